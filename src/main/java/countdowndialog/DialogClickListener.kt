/*
 * Handles clicks on a promotional offer dialog in one of two modes, fixed by which constructor
 * built the listener. Both modes remove pending timerRunnable callbacks from the handler and
 * dismiss the dialog, in opposite order. Back mode then calls proceedAfterOffer. Begin mode marks
 * payments as a repayment offer, reads the stored offer code, and applies it with the plan id.
 */
package countdowndialog

import android.app.Dialog
import android.os.Handler
import android.view.View
import com.valmedor.activities.RepaymentOfferClickHandler
import com.valmedor.communication.dialog.PromoTimerRunnable

class DialogClickListener : View.OnClickListener {
    val dialog: Dialog
    val handler: Handler
    val timerRunnable: PromoTimerRunnable
    val checkoutAllPayments: RepaymentOfferClickHandler
    /**
     * Only OPTION_BACK is matched explicitly; any other value takes the begin branch.
     */
    val type: Int

    /**
     * The two constructors differ only in parameter order: dialog first selects back mode, handler
     * first selects begin mode.
     */
    constructor(
        dialog: Dialog,
        handler: Handler,
        timerRunnable: PromoTimerRunnable,
        checkoutAllPayments: RepaymentOfferClickHandler,
    ) {
        this.type = OPTION_BACK
        this.dialog = dialog
        this.handler = handler
        this.timerRunnable = timerRunnable
        this.checkoutAllPayments = checkoutAllPayments
    }

    constructor(
        handler: Handler,
        timerRunnable: PromoTimerRunnable,
        dialog: Dialog,
        checkoutAllPayments: RepaymentOfferClickHandler,
    ) {
        this.type = OPTION_BEGIN
        this.handler = handler
        this.timerRunnable = timerRunnable
        this.dialog = dialog
        this.checkoutAllPayments = checkoutAllPayments
    }

    override fun onClick(v: View?) {
        when (this.type) {
            OPTION_BACK -> {
                this.dialog.dismiss()
                // Removing the callbacks keeps the timer runnable from firing after the dialog is
                // gone.
                this.handler.removeCallbacks(this.timerRunnable)
                this.checkoutAllPayments.proceedAfterOffer()
            }
            else -> {
                this.handler.removeCallbacks(this.timerRunnable)
                this.dialog.dismiss()
                this.checkoutAllPayments.payments.isRepaymentOffer = true
                // A null sharedPrefUtil throws here. A missing code then fails at the !! below,
                // after the repayment flag is already set.
                val repaymentOfrCode: String? =
                    (
                        this.checkoutAllPayments.payments.sharedPrefUtil
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property sharedPrefUtil has not been initialized",
                            )
                    ).getGenericString("RepaymentOfrCode")
                // getPlanId must be non-null, or this throws a NullPointerException before the
                // offer is applied.
                val planId: Long = this.checkoutAllPayments.plan.getPlanId()!!.toLong()
                this.checkoutAllPayments.payments.applyOffer(planId, repaymentOfrCode!!)
            }
        }
    }

    companion object {
        private const val OPTION_BACK: Int = 0
        private const val OPTION_BEGIN: Int = 1
    }
}
