/*
 * Handles the transaction-detail reply for the card payment screen of StripeSaveCardListActivity
 * and drives that screen's result views. A reply with ec 200, aec 0 and a non-null rv records the
 * charge id, clears the form and caches the wallet balance. It then shows the amount, order id and
 * date, and finishes the activity three seconds later. A non-zero aec shows a toast mapped through
 * AEC. A non-200 ec dismisses the timer dialog and shows the failure dialog and a toast.
 */
package app.payment.chat

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.airbnb.lottie.LottieAnimationView
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity
import com.valmedor.valmedor.askquestion.usertrans.CustomerTransactionDetailResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.tracking.SharedPrefUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PaymentResultListener2(
    val activity: StripeSaveCardListActivity,
    val txtProgress: TextView?,
    val txtMsg: TextView,
    val txtSubText: TextView?,
    val animationView: LottieAnimationView,
    val animationViewSuccess: LottieAnimationView,
    val llPaymentStatus: LinearLayout?,
    val txtOrderId: TextView,
    val txtDate: TextView,
    val txtPaymentSucess: TextView,
) : RetroService.SuccessListener<Any?> {

    override fun onSuccess(response: Any?) {
        // The cast is to a nullable type, so a null response reaches the last else branch instead
        // of throwing.
        val withInfoResult = response as CustomerTransactionDetailResult?
        val activity = activity
        if (withInfoResult != null) {
            if (withInfoResult.ec.toInt() == 200) {
                // With ec 200, any non-zero aec is treated as an error code, and only aec 0
                // reaches the success path.
                if (withInfoResult.aec != 0) {
                    TarotUtils.hideProgressDialog()
                    val forErrorCode = AEC.forErrorCode(withInfoResult.aec)
                    // A code that AEC.forErrorCode maps to null shows no toast, so only the
                    // progress dialog is hidden.
                    if (forErrorCode != null) {
                        Toast.makeText(
                            activity,
                            "" + activity.activity.getString(forErrorCode.message),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else if (withInfoResult.rv != null) {
                    // The charge id kept as pendingPaymentNote is also shown below as the order
                    // id.
                    activity.pendingPaymentNote = withInfoResult.rv.chargeId
                    activity.emailEditText.setText("")
                    activity.nameEditText.setText("")
                    activity.emailEditText.error = null
                    activity.nameEditText.error = null
                    activity.cardInputWidget.clear()
                    val wallet = withInfoResult.rv.walletViewModel
                    if (wallet != null) {
                        // The balance is stored twice: as a double under wallet_balance, and as
                        // the currency symbol joined to TarotUtils.formatDecimal of the balance
                        // under wallet_balance_with_currency.
                        SharedPrefUtil.getInstance(activity).saveDouble(wallet.balance, "wallet_balance")
                        val prefUtil = SharedPrefUtil.getInstance(activity)
                        // Locale.ENGLISH fixes the locale used by String.format, and %s%s puts the
                        // symbol directly before the formatted amount with no space.
                        val balanceWithCurrency = String.format(
                            Locale.ENGLISH,
                            "%s%s",
                            wallet.currencySymbol,
                            TarotUtils.formatDecimal(wallet.balance)
                        )
                        val editor = prefUtil.defaultEditor
                        editor.putString("wallet_balance_with_currency", balanceWithCurrency)
                        // commit() writes the string synchronously before the UI updates below
                        // run.
                        editor.commit()
                    }
                    txtProgress!!.visibility = View.GONE
                    val cashback: Double = activity.userRechargePlan.cashbackAmount
                    val flatCashback: Double = activity.userRechargePlan.flatCashbackAmount
                    // rechargePlan must already be set when a success reply arrives, since it is
                    // read with !!.
                    val currencySymbol: String = activity.rechargePlan!!.currencySymbole
                    val payableAmount = withInfoResult.rv.planPrice
                    val context = activity.activity
                    val applyCoupon = activity.applyCoupon
                    // Percentage cashback is checked before flat cashback. With cashback 10,
                    // flatCashback 5 and applyCoupon true, the cashback text is used. With
                    // applyCoupon false, only the plan price is shown.
                    val message: String = if(cashback>0&&applyCoupon){
                        context.resources.getString(R.string.your_payment_successfull_with_amount_chat, "$currencySymbol${TarotUtils.formatDecimal(payableAmount)} + $currencySymbol${TarotUtils.formatDecimal(cashback)}(${context.getString(R.string.cashback)})")
                    } else if(flatCashback>0&&applyCoupon){
                        context.resources.getString(R.string.your_payment_successfull_with_amount_chat, "$currencySymbol${TarotUtils.formatDecimal(payableAmount)} + $currencySymbol${TarotUtils.formatDecimal(flatCashback)}(${context.getString(R.string.flatcashback)})")
                    } else {
                        context.resources.getString(R.string.your_payment_successfull_with_amount_chat, "$currencySymbol${TarotUtils.formatDecimal(payableAmount)}")
                    }
                    txtMsg!!.text = message
                    txtSubText!!.visibility = View.GONE
                    animationViewSuccess.visibility = View.VISIBLE
                    txtPaymentSucess!!.visibility = View.VISIBLE
                    llPaymentStatus!!.visibility = View.VISIBLE
                    var format =
                        "" + activity.activity.getString(R.string.your_order_id) + ":  " + withInfoResult.rv.chargeId
                    txtOrderId.text = format
                    // The date comes from the device clock, not from the reply, and
                    // SimpleDateFormat without a locale uses the device's default locale for the
                    // month name.
                    format =
                        "" + activity.activity.getString(R.string.date) + ":  " + SimpleDateFormat(
                            "MMM dd, yyyy"
                        ).format(
                            Date()
                        )
                    txtDate.text = format
                    animationView.visibility = View.GONE
                    // The delayed post on the main looper keeps the success views visible for 3000
                    // ms before the activity closes.
                    Handler(Looper.getMainLooper()).postDelayed({
                        activity.finish()
                    }, 3000)
                }
            } else {
                TarotUtils.hideProgressDialog()
                // The isFinishing check stops the code from dismissing a dialog that belongs to an
                // activity that is already closing.
                if (!activity.isFinishing && activity.timerDialog.isShowing) {
                    activity.timerDialog.dismiss()
                }
                activity.showPaymentFailedDialog()
                Toast.makeText(
                    activity,
                    activity.getString(R.string.something_wrong_please_try_again_chat),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // A null reply only hides the dialogs and shows no failure dialog or toast, unlike the
            // non-200 branch.
            TarotUtils.hideProgressDialog()
            if (!activity.isFinishing && activity.timerDialog.isShowing) {
                activity.timerDialog.dismiss()
            }
        }
    }
}
