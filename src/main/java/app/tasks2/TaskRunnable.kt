/*
 * Runs one of several actions chosen by the integer `type`, casting the two untyped arguments
 * differently in each branch. Cases 5 and 21 add a user chat message to a chat activity. Case 6
 * downloads JSON on the calling thread and posts a new TaskRunnable of type 7 through a Handler;
 * case 7 saves that text, or a bundled asset when the download failed. Case 10 fills a shopping
 * cart's shipping address, case 11 renders an order summary for each ReqResponse state, and case
 * 28 stores an IP string. Any other code closes a pending dialog and shows a payment-failed toast.
 */
package app.tasks2

import app.gems.SummaryClickListener
import com.valmedor.api.ReqResponse
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.gemsservice.SummaryActivity
import com.valmedor.gemsservice.adapter.ShoppingCartAdapter
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.request.UpdateShippingAddressRequestModel
import com.valmedor.model.response.OrderResultModel
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.service.CallMultipleAPIsAndSaveLocalService
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.setLegitClickListener
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat

/**
 * The meaning of firstArg and secondArg depends on `type`, and their order differs between
 * branches. Each branch casts with `as`, so a wrong argument throws ClassCastException when run()
 * executes, not when the object is built.
 */
class TaskRunnable(
    val type: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    /**
     * Dispatches on `type`. Any code without its own branch, not only one, falls to the else
     * branch and is treated as a payment failure.
     */
    override fun run() {
        when (type) {





            5 -> {
                // Case 5 expects the activity first and the question text second.
                val garlaNixActivity = firstArg as GarlaNixActivity
                val questionText = secondArg as String
                // The current time in milliseconds is passed as the index argument of
                // addChatMessage.
                val randomIndex = GarlaNixActivity.currentTimeMillis()
                // Only the message carries the question text. The companion models are built with
                // false flags and empty values, except UserDetail, whose three flags are all true.
                val uuidMessage =
                    Message(questionText, "", true)
                val uuidUserDetail = UserDetail(true, true, true)
                val uuidChatNow = ChatNow(false, false, "")
                val uuidCategoryItem =
                    CategoryItem(false, false, arrayListOf())
                val uuidCategoryItemQuestion =
                    CategoryItemQuestion(false, false, arrayListOf())
                val uuidPaymentNow =
                    PaymentNow(false, false, "", false, false)
                val uuidQuestionDetail = QuestionDetail(false, false, "")
                garlaNixActivity.addChatMessage(
                    uuidMessage,
                    0,
                    uuidUserDetail,
                    uuidChatNow,
                    uuidCategoryItem,
                    uuidCategoryItemQuestion,
                    uuidPaymentNow,
                    randomIndex,
                    uuidQuestionDetail
                )

            }

            6 -> {
                // Case 6 does blocking network I/O inline, so it must run off the main thread. The
                // result goes back through the handler.
                val service = firstArg as CallMultipleAPIsAndSaveLocalService
                val handler = secondArg as Handler
                // Stays null on a non-200 status or any exception, which tells case 7 to use the
                // bundled fallback.
                var response: String? = null
                try {
                    val url =
                        URL("https://cdn.example/hor/review/review_v2.json")
                    // The connection is opened through BackendHostInterceptor.openConnection, not
                    // directly from the URL.
                    val urlConnection = com.valmedor.di.BackendHostInterceptor.openConnection(url) as HttpURLConnection
                    urlConnection.setAllowUserInteraction(false)
                    urlConnection.setInstanceFollowRedirects(true)
                    urlConnection.requestMethod = "GET"
                    urlConnection.connect()
                    // Only exactly 200 counts, so any other status, even another 2xx, leaves
                    // response null.
                    if (urlConnection.responseCode == 200) {
                        val inputStream = urlConnection.inputStream
                        response = TarotUtils.readStream(inputStream)
                    }
                } catch (e: Exception) {
                    // The exception is swallowed so that the handler post below always happens.
                    e.printStackTrace()
                    e.message
                }
                // Posts type 7 with the order swapped: response first, service second. It then
                // runs on the handler's looper thread.
                handler.post(TaskRunnable(7, response, service))
            }

            7 -> {
                // Cast as nullable because case 6 passes null when the download failed.
                var response = firstArg as String?
                var service = secondArg as CallMultipleAPIsAndSaveLocalService
                if (response != null) {
                    // A successful download overwrites the "generic_data" entry with the
                    // downloaded text.
                    service.sharedPrefs.saveGenericString("generic_data", response)
                } else {
                    var json: String? = null
                    val perfs = service.sharedPrefs
                    val context = service.applicationContext
                    try {
                        // Fallback path: reads the bundled Review.json asset instead.
                        val inputStream = context.assets.open("Review.json")
                        val size = inputStream.available()
                        val buffer = ByteArray(size)
                        inputStream.read(buffer)
                        inputStream.close()
                        // The bytes read are decoded as UTF-8.
                        json = String(buffer, charset("UTF-8"))
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                    // If reading the asset throws IOException, json is still null and null is
                    // saved under the same key.
                    perfs.saveGenericString("generic_data", json)
                }
            }



            10 -> {
                // Case 10 casts secondArg straight to SUCCESS, so passing LOADING or ERROR throws
                // ClassCastException. Callers must filter by state first.
                var responseS = (secondArg as ReqResponse.SUCCESS<*>)
                var address = responseS.response as List<UpdateShippingAddressRequestModel>
                // Only the first address is used. An empty list throws IndexOutOfBoundsException.
                var model = address[0]
                var shoppingCartActivity = firstArg as ShoppingCartActivity
                shoppingCartActivity.shippingAddress = model
                // populateAddress is called on the binding inside the activity's scope. It comes
                // after the shippingAddress assignment so it sees the new model.
                with(shoppingCartActivity) { binding.populateAddress() }
            }

            11 -> {
                // Case 11 takes the response first and the activity second, the reverse of case
                // 10.
                var res: ReqResponse<*> = firstArg as ReqResponse<*>
                var summaryActivity = secondArg as SummaryActivity
                when (res) {
                    // LOADING shows the dialog. SUCCESS and ERROR each dismiss it.
                    ReqResponse.LOADING -> {
                        summaryActivity.dialog.show()
                    }

                    is ReqResponse.SUCCESS<*> -> {
                        summaryActivity.dialog.dismiss()
                        // takeIf yields null for an empty detail list, so the forEach below is
                        // skipped.
                        val orderItems = (res.response as OrderResultModel).orderDetailList.takeIf { it.isNotEmpty() }
                        val orderNav = res.response as OrderResultModel
                        // Mutates each item in place. For example, cdnImgUrl "base/" and img
                        // "a.png" become "base/a.png". Handling the same result object twice would
                        // prefix it twice.
                        orderItems?.forEach { item -> item.img = orderNav.cdnImgUrl + item.img }
                        // Stored before the lines below read summaryActivity.order.
                        summaryActivity.order = orderNav
                        summaryActivity.binding.tvOrderId.text = orderNav.refOrderId
                        summaryActivity.binding.tvOrderDate.text = SummaryActivity.formatTimestamp(
                            orderNav.OrderDate, DateFormatterEnum.GEM_DATA_FORMAT.value
                        )
                        summaryActivity.setAmountText(
                            summaryActivity.binding.totalOrderAmount,
                            summaryActivity.order.netAmount
                        )
                        // The adapter gets only in-stock items. Out-of-stock lines are left out of
                        // the list shown.
                        summaryActivity.binding.rvOrderItems.adapter =
                            ShoppingCartAdapter(
                                summaryActivity,
                                summaryActivity.order.orderDetailList.filterTo(ArrayList()) { item -> !item.isOutOfStock },
                                summaryActivity,
                                true
                            )
                        // The placed, shipped and delivered dates use GEM_ORDER_DATE_FORMET,
                        // unlike tvOrderDate above.
                        summaryActivity.binding.tvOrderPlacedDate.text = SummaryActivity.formatTimestamp(
                            summaryActivity.order.OrderDate,
                            DateFormatterEnum.GEM_ORDER_DATE_FORMET.value
                        )
                        summaryActivity.binding.tvShippedDate.text = SummaryActivity.formatTimestamp(
                            summaryActivity.order.shippingDate,
                            DateFormatterEnum.GEM_ORDER_DATE_FORMET.value
                        )
                        summaryActivity.binding.tvDeliveredDate.text = SummaryActivity.formatTimestamp(
                            summaryActivity.order.deliveryDate,
                            DateFormatterEnum.GEM_ORDER_DATE_FORMET.value
                        )
                        summaryActivity.binding.tvCustomerName.text =
                            "${summaryActivity.customer.firstName} ${summaryActivity.customer.lastName}"
                        summaryActivity.binding.tvPhone.text =
                            "${summaryActivity.getString(R.string.phone_number)} : ${summaryActivity.customer.mobCode}-${summaryActivity.customer.phone}"
                        summaryActivity.binding.tvEmail.text =
                            "${summaryActivity.getString(R.string.email)} : ${summaryActivity.customer.email}"
                        summaryActivity.binding.tvAddress.text = "${summaryActivity.getString(R.string.address)} : ${summaryActivity.customer.addresss}, ${summaryActivity.customer.city}, ${summaryActivity.customer.state} ${summaryActivity.customer.postal}"
                        // A zero timestamp means the stage has no date. Each nonzero date adds 45
                        // to progressValue, so with both set, a starting value p becomes p + 90.
                        // The field is never reset here, so repeated SUCCESS results keep adding.
                        if (summaryActivity.order.shippingDate != 0L) {
                            summaryActivity.progressValue += 45
                            summaryActivity.binding.shippedIndicator.setBackground(
                                ContextCompat.getDrawable(
                                    summaryActivity,
                                    R.drawable.circle_red
                                )
                            )
                        }

                        if (summaryActivity.order.deliveryDate != 0L) {
                            summaryActivity.progressValue += 45
                            summaryActivity.binding.deliveredIndicator.setBackground(
                                ContextCompat.getDrawable(
                                    summaryActivity,
                                    R.drawable.circle_red
                                )
                            )
                        }
                        // Applied after both increments so the bar shows their sum.
                        summaryActivity.binding.orderProgress.progress = summaryActivity.progressValue
                        // These views are only ever made visible here, never hidden, so empty URLs
                        // rely on the layout's initial visibility.
                        if (!summaryActivity.order.trackingUrl.isNullOrEmpty()) summaryActivity.binding.clTrackShippingDetail.visibility =
                            View.VISIBLE
                        if (!summaryActivity.order.invoiceUrl.isNullOrEmpty()) summaryActivity.binding.invoice.visibility =
                            View.VISIBLE

                        // When currencyId is 1, the total label gets the round_off text appended.
                        if (summaryActivity.currencyId == 1) summaryActivity.binding.tvTotalAmountLabel.text =
                            "${summaryActivity.getString(R.string.totalamount)} ${summaryActivity.getString(R.string.round_off)}"
                        summaryActivity.setAmountText(
                            summaryActivity.binding.tvSubtotal,
                            summaryActivity.order.grossAmount
                        )
                        summaryActivity.setAmountText(
                            summaryActivity.binding.tvDiscount,
                            summaryActivity.order.discountAmount
                        )
                        summaryActivity.setAmountText(
                            summaryActivity.binding.tvTax,
                            summaryActivity.order.taxAmount
                        )
                        summaryActivity.setAmountText(
                            summaryActivity.binding.tvShipping,
                            summaryActivity.order.shipping
                        )
                        summaryActivity.setAmountText(
                            summaryActivity.binding.tvTotal,
                            summaryActivity.order.netAmount
                        )

                        // The tax row stays visible only when countryCode is "IN" and taxAmount is
                        // above zero. Otherwise both label and value are hidden.
                        if (summaryActivity.countryCode != "IN" || summaryActivity.order.taxAmount <= 0.0) {
                            summaryActivity.binding.tvTaxLabel.visibility = View.GONE
                            summaryActivity.binding.tvTax.visibility = View.GONE
                        }

                        summaryActivity.binding.orderDetailsLayout.visibility = View.VISIBLE
                        summaryActivity.binding.priceDetailsLayout.visibility = View.VISIBLE
                        // Listeners are assigned again on every SUCCESS, replacing earlier ones
                        // rather than stacking.
                        summaryActivity.binding.actionButton.setOnClickListener(SummaryClickListener(summaryActivity, 1))
                        summaryActivity.binding.clTrackShippingDetail.setLegitClickListener {
                            summaryActivity.handleClick(it)
                        }
                        summaryActivity.binding.invoice.setLegitClickListener {
                            summaryActivity.downloadInvoice()
                        }


                    }

                    is ReqResponse.ERROR -> {
                        // ERROR only closes the dialog. No message is shown to the user.
                        summaryActivity.dialog.dismiss()
                    }
                }
            }










            21 -> {
                // Case 21 mirrors case 5 for EvreNorActivity, using the evreNor model classes and
                // an extra false argument. Its index comes from EvreNorActivity.randomIndex().
                var randomIndex = EvreNorActivity.randomIndex()
                var garlaNixActivity = firstArg as EvreNorActivity
                var questionDetailTitle = secondArg as String
                garlaNixActivity.addChatMessage(
                    com.valmedor.evreNor.model.Message(56, questionDetailTitle, null, false),
                    0,
                    com.valmedor.evreNor.model.UserDetail(true, true, true),
                    com.valmedor.evreNor.model.ChatNow(),
                    com.valmedor.evreNor.model.CategoryItem(
                        false,
                        false,
                        arrayListOf()
                    ),
                    com.valmedor.evreNor.model.CategoryItemQuestion(
                        false,
                        false,
                        arrayListOf()
                    ),
                    com.valmedor.evreNor.model.PaymentNow(
                        false,
                        false,
                        "",
                        false,
                        false
                    ),
                    false,
                    randomIndex,
                    com.valmedor.evreNor.model.QuestionDetail(
                        false,
                        false
                    )
                )

            }




            28 -> {
                var parentAdActivity = firstArg as ParentAdActivity
                // Logs before the null check, so it also fires when the IP is missing.
                parentAdActivity.logMessageType("execute POST Response IP : ")
                var ip = secondArg as String?
                if (!ip.isNullOrEmpty()) {
                    val sharedPrefUtil: SharedPrefUtil =
                        SharedPrefUtil.getInstance(parentAdActivity.mContext)
                    // Stores the trimmed address in the generic_data preferences
                    val editor = parentAdActivity.mContext
                        .getSharedPreferences("generic_data", Context.MODE_PRIVATE).edit()
                    // The trim predicate drops leading and trailing characters at or below the
                    // space character, which covers whitespace and control characters.
                    editor.putString("key_ip", ip.trim { it <= ' ' })
                    editor.apply()
                }
            }

            else -> {
                // Fallback for every unmatched type: the activity first and a Context second.
                var parentAdActivity = firstArg as ParentAdActivity
                var context = secondArg as Context
                // The dismiss is skipped once the activity is finishing. pendingDialog!! throws
                // NullPointerException if the dialog was never set.
                if (!parentAdActivity.isFinishing) {
                    if (parentAdActivity.pendingDialog!!.isShowing) {
                        parentAdActivity.pendingDialog!!.dismiss()
                    }
                }
                // The toast is shown even when the activity is finishing, because it uses the
                // separately passed context.
                Toast.makeText(
                    context,
                    context.getString(R.string.payment_failed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
