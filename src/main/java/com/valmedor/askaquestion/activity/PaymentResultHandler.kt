/*
 * Handles the result of a screen launched from the chat activity and updates that activity's chat
 * list according to the result code. RESULT_OK ends a details step: the last message's user-detail
 * card is disabled, its text may be rewritten from the stored customer details, and payment
 * options are shown. Code 100 (payment completed) and 400 (payment failed) both disable the last
 * message's payment card and append a new computer message with its own payment card. Every branch
 * works on the last item of activity.messageItems, and errors are printed rather than thrown.
 */
package com.valmedor.askaquestion.activity

import android.app.Activity.RESULT_OK
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils

class PaymentResultHandler(
    private val activity: PriveRaActivity
) : ActivityResultCallback<ActivityResult>  {
    override fun onActivityResult(result: ActivityResult) {
        try {
            when (result.resultCode) {
                RESULT_OK -> {
                    // Reading the last item throws when the list is empty; the branch then returns
                    // before changing the adapter or showing payment options.
                    val isFillAgain = try {
                        activity.messageItems[activity.messageItems.size - 1].userDetail.isfillAgain
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    val messageItems = activity.messageItems
                    try {
                        if (isFillAgain) {
                            // This is called before customerPreference is read below.
                            activity.getCustomerDetails()
                            val preference = activity.customerPreference
                            // The partner wording is used only when there is both a non-zero
                            // partner birth date and a non-empty partner first name. A partner
                            // name with date 0 falls back to the single-person text.
                            val text = if ((preference?.dobPartner ?: 0L) != 0L &&
                                !activity.customerPreference?.firstNamePartner.isNullOrEmpty()
                            ) {
                                activity.getString(
                                    R.string.str_existing_details_with_partner,
                                    activity.customerPreference?.firstName,
                                    Utils.formatDate(activity.customerPreference?.dob ?: 0L, "dd-MM-yyyy"),
                                    activity.customerPreference?.firstNamePartner,
                                    Utils.formatDate(activity.customerPreference?.dobPartner ?: 0L, "dd-MM-yyyy")
                                )
                            } else {
                                activity.getString(
                                    R.string.str_existing_details,
                                    activity.customerPreference?.firstName,
                                    Utils.formatDate(activity.customerPreference?.dob ?: 0L, "dd-MM-yyyy")
                                )
                            }
                            // The card is disabled and its text replaced in place, and then only
                            // that row is redrawn.
                            messageItems[messageItems.size - 1].userDetail.isEnable = false
                            messageItems[messageItems.size - 1].msg.computerMsg = text
                            activity.chatMsgAdapterBinding.notifyItemChanged(messageItems.size - 1)
                        } else {
                            messageItems[messageItems.size - 1].userDetail.isEnable = false
                            activity.chatMsgAdapterBinding.notifyItemChanged(messageItems.size - 1)
                        }
                        // Payment options are shown in both cases, after the card has been
                        // updated.
                        activity.showPaymentOptions()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // payment completed
                100 -> {
                    try {
                        // If the list is empty this throws and the branch returns, so no order
                        // data is saved and no confirmation message is added.
                        activity.messageItems[activity.messageItems.size - 1].paymentNow.isEnable =
                            false
                        activity.chatMsgAdapterBinding.notifyItemChanged(activity.messageItems.size - 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    val data = result.data
                    try {
                        // Missing extras leave an empty order reference and a zero timestamp.
                        activity.orderReference = data?.getStringExtra("orderId") ?: ""
                        activity.orderTimestamp = data?.getLongExtra("orderDate", 0) ?: 0
                        val paymentText = activity.planViewModel?.amount
                        // The amount is joined to the currency symbol with one space; for example,
                        // symbol "$" and amount "10" give "$ 10".
                        val computerMsg = Message(activity.getString(R.string.str_payment_deducted_from_payment_getway, activity.getCurrencySymbol() +" "+paymentText))
                        val mUserDetail = UserDetail(isShow = false, isEnable = false, isfillAgain = false)
                        val mChatNow = ChatNow()
                        val mCategoryItem = CategoryItem(
                            isShow = false, isEnable = false, categoryList = arrayListOf())
                        val mCategoryItemQuestion = CategoryItemQuestion(
                            isShow = false, isEnable = false, categoryQuestionList = arrayListOf()
                        )
                        // The last two flags are true,false here and false,true in the failure
                        // branch; these flags are the only difference between the two appended
                        // payment cards.
                        val mPaymentNow = PaymentNow(true, true, "", true, false)
                        // The new message is appended with view type 0 and no progress bar.
                        activity.addChatMessage(
                            computerMsg,
                            0,
                            mUserDetail,
                            mChatNow,
                            mCategoryItem,
                            mCategoryItemQuestion,
                            mPaymentNow,
                            false,
                            PriveRaActivity.getCurrentTime()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // payment failed
                400 -> try {
                    // Unlike the success branch, a throw here does not return early from a
                    // separate block. It skips the rest of this block, including the retry
                    // message.
                    activity.messageItems[activity.messageItems.size - 1].paymentNow.isEnable = false

                    activity.chatMsgAdapterBinding.notifyItemChanged(activity.messageItems.size - 1)

                    val computerMsg = Message(
                        activity.getString(
                            R.string.str_please_try_again
                        )
                    )
                    val mUserDetail = UserDetail(isShow = false, isEnable = false, isfillAgain = false)
                    val mChatNow = ChatNow()
                    val mCategoryItem = CategoryItem(
                        isShow = false, isEnable = false, categoryList = arrayListOf())
                    val mCategoryItemQuestion = CategoryItemQuestion(
                        isShow = false, isEnable = false, categoryQuestionList = arrayListOf()
                    )
                    val mPaymentNow = PaymentNow(true, true, "", false, true)
                    activity.addChatMessage(computerMsg, 0, mUserDetail, mChatNow, mCategoryItem, mCategoryItemQuestion, mPaymentNow, false, PriveRaActivity.getCurrentTime())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            // Anything the branches do not catch is printed here, so no exception leaves
            // onActivityResult.
            e.printStackTrace()
        }
    }
}
