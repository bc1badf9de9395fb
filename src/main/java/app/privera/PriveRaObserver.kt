/*
 * Receives androidx.lifecycle Observer updates for PriveRaActivity, and kind fixes which value
 * type the cast expects: 0 a review result, 1 a wallet, 2 a stored question count, anything else a
 * list of stored questions. The wallet branch requests the table size and the size branch requests
 * the stored question data, both through apiViewModel. The list branch rebuilds the chat one entry
 * at a time, writing each entry's fields into the activity and appending messages in a fixed
 * order. A value not of the expected class throws at the cast.
 */
package app.privera

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.askaquestion.activity.PostReviewAccessTokenStatus
import com.valmedor.askaquestion.activity.PostReviewAlertListener
import com.valmedor.askaquestion.activity.PostReviewProceed
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.data.local.roomdb.entity.AskQuestionEntity
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.showMessageDialog
import com.valmedor.util.ScreenHelpers

/**
 * Lifecycle observers for PriveRa ViewModels: review result (0), wallet (1),
 * stored question count (2) and stored questions (any other kind).
 */
class PriveRaObserver(
    private val activity: PriveRaActivity,
    private val kind: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val host: PriveRaActivity = activity
        when (kind) {
            0 -> {
                val reviewViewModel: ReviewViewModel? = value as ReviewViewModel?

                if (AppController.pendingCount == StatusCode.Unauthorized.getValue()) {
                    // The unauthorized check on AppController.pendingCount comes before the null
                    // check. In that state the token is refreshed with PostReviewProceed even when
                    // a review result arrived, and no dialog is shown.
                    PostReviewAccessTokenStatus(host).refreshToken(PostReviewProceed(host))
                } else if (reviewViewModel == null) {
                    // A null result with any other pending count only shows the generic error
                    // message.
                    showMessageDialog(host, host.getString(R.string.something_wrong))
                } else {
                    // On success a single-button dialog is shown: the cancel button is hidden, the
                    // okay text is set before showDialog, and the title passed is empty.
                    CustomOkayCancelAlertDialog(
                        host,
                        PostReviewAlertListener(host)
                    ).apply {
                        setOkayText(host.getString(R.string.ok))
                        hideCancelButton = true
                        showDialog("", host.getString(R.string.review_success))
                    }
                }
            }
            1 -> {
                // Null shows the issue message; non-null wallets with null or no plans change
                // nothing and request no table size.
                val walletViewModel: WalletViewModel? = value as WalletViewModel?

                if (walletViewModel == null) {
                    host.showIssueMessage()
                } else if (!walletViewModel.rechargePlans.isNullOrEmpty()) {
                    // Only the first recharge plan is used. An element that is not a PlanViewModel
                    // throws ClassCastException.
                    host.planViewModel = walletViewModel.rechargePlans!![0]
                    // The plan's id becomes categoryId. The table size is requested only after
                    // planViewModel, categoryId and walletViewModel are set, and not at all when
                    // apiViewModel is null.
                    host.categoryId = walletViewModel.rechargePlans!![0].id
                    host.walletViewModel = walletViewModel
                    host.apiViewModel?.getAskQuestionTableSize()
                }
            }
            2 -> {
                // A null size, or any count of 1 or more, requests the stored question data. A
                // count of 0 or below resets the selected plan index to -1 and shows the intro, so
                // size 0 gives the intro and null gives the data request.
                val tableSize: Int? = value as Int?

                if (tableSize == null || tableSize >= 1) {
                    host.apiViewModel?.getAskQuestionData()
                } else {
                    Constants.selectedPlanIndex = -1
                    host.showIntroMessage()
                }
            }
            else -> {
                // The cast checks only that the value is a List; element types are not checked
                // here. Null and empty lists both show the intro instead.
                val questionDetails: List<AskQuestionEntity>? = value as List<AskQuestionEntity>?

                if (questionDetails.isNullOrEmpty()) {
                    host.showIntroMessage()
                } else {
                    // Every entry overwrites the same activity fields. Once the loop ends they
                    // hold the last entry's values, including isSessionEnded, chatSessionId,
                    // questionId and the selected question and category.
                    for (questionDetail in questionDetails) {
                        val isAnswerAvailable: Boolean = questionDetail.answerAvailable
                        host.isSessionEnded = isAnswerAvailable
                        // The welcome message below follows an entry whose indexOf result equals
                        // lastIndex, e.g. position 2 of three entries.
                        val position: Int = questionDetails.indexOf(questionDetail)
                        val lastPosition: Int = questionDetails.lastIndex
                        val sessionId: Int = questionDetail.sessionId
                        host.chatSessionId = sessionId
                        // The session id is also written to the global
                        // Constants.selectedPlanIndex, the same value that kind 2 resets to -1
                        // when no questions are stored.
                        Constants.selectedPlanIndex = sessionId
                        host.questionId = questionDetail.qid
                        val question: String = questionDetail.categoryQuestion
                        host.selectedQuestion = question
                        val answer: String = questionDetail.category
                        host.selectedCategory = answer
                        host.lastSessionTime = questionDetail.time
                        host.categoryIndex = questionDetail.categoryId
                        host.isUserReplying = questionDetail.manual

                        // Each entry replays the chat in order: the bot prompt with the category
                        // list shown, the category reply, the question prompt when it applies, the
                        // question reply, then the payment receipt.
                        host.addChatMessage(
                            Message(host.getString(R.string.str_msg_two)),
                            0,
                            UserDetail(false, false, false),
                            ChatNow(),
                            CategoryItem(isShow = true, isEnable = false, categoryList = host.categoryItems),
                            CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                            PaymentNow(false, false, "", false, false),
                            false,
                            PriveRaActivity.getCurrentTime()
                        )
                        // User replies use sender 1 and keep the stored time.
                        host.addChatMessage(
                            Message(answer),
                            1,
                            UserDetail(false, false, false),
                            ChatNow(),
                            CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                            CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                            PaymentNow(false, false, "", false, false),
                            false,
                            questionDetail.time
                        )

                        // For a category equal to other in any letter case, such as Other, the
                        // prompt listing the category's questions is skipped. Otherwise that list
                        // is built from the categoryIndex set above.
                        if (!answer!!.equals("other", ignoreCase = true)) {
                            host.addChatMessage(
                                Message(host.getString(R.string.str_msg_three)),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                                CategoryItemQuestion(isShow = true, isEnable = false, categoryQuestionList = host.buildCategoryItems(host.categoryIndex)),
                                PaymentNow(false, false, "", false, false),
                                false,
                                PriveRaActivity.getCurrentTime()
                            )
                        }

                        host.addChatMessage(
                            Message(question),
                            1,
                            UserDetail(false, false, false),
                            ChatNow(),
                            CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                            CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                            PaymentNow(false, false, "", false, false),
                            false,
                            questionDetail.time
                        )

                        val successMessage: String = host.getString(R.string.payment_success_from_wallet_content)
                        // The debit text fills wallet_debited_content with a value that
                        // ScreenHelpers.builderOf starts from the currency symbol and a space,
                        // with amountCharged then appended.
                        val walletDebitedMessage: String = host.getString(
                            R.string.wallet_debited_content,
                            ScreenHelpers.builderOf(host.getCurrencySymbol(), " ").append(questionDetail.amountCharged).toString()
                        )
                        val supportEmail: String = Constants.getSupportEmail()
                        val transactionId: String? = questionDetail.transactionId
                        // The receipt joins its parts with commas and labels, e.g. S,D,Transaction
                        // ID- T1,Support Email- E,Question - Q. A null transactionId is written as
                        // null.
                        val currentQuestion = StringBuilder()
                            .append(successMessage)
                            .append(",")
                            .append(walletDebitedMessage)
                            .append(",Transaction ID- ")
                            .append(transactionId)
                            .append(",Support Email- ")
                            .append(supportEmail)
                            .append(",Question - ")
                            .append(host.selectedQuestion)
                            .toString()
                        // This receipt is the only message in this observer sent with true as the
                        // eighth argument.
                        host.addChatMessage(
                            Message(currentQuestion),
                            0,
                            UserDetail(false, false, false),
                            ChatNow(),
                            CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                            CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                            PaymentNow(false, false, "", false, false),
                            true,
                            PriveRaActivity.getCurrentTime()
                        )

                        // A stored answer is shown at once through showAnswerLines with true. An
                        // entry without one gets the typing indicator, a waiting message and a
                        // listener instead.
                        if (isAnswerAvailable) {
                            host.showAnswerLines(questionDetail.answer, true)
                            if (lastPosition == position) {
                                host.showWelcomeMessage()
                            }
                        } else {
                            // The typing indicator is made visible here and is not hidden anywhere
                            // in this class.
                            host.binding.llTyping.visibility = View.VISIBLE
                            host.addChatMessage(
                                Message(host.getString(R.string.str_msg_nine)),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                                CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                                PaymentNow(false, false, "", false, false),
                                false,
                                PriveRaActivity.getCurrentTime()
                            )

                            val listener = host.configFilesUpdateHelper
                            // No listener is registered when configFilesUpdateHelper is null, and
                            // a null questionId is sent as 0.
                            if (listener != null) {
                                listener.listenForPriveRaAnswerAvailable(
                                    host.userId,
                                    host.questionId ?: 0
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
