/*
 * Runs one of six chat steps on an EvreNorActivity, chosen by the taskId fixed at construction, so
 * the same class can be posted to a handler for different steps. Steps 0 and 5 append the
 * submitted-details message and then show the payment message. Step 1 appends the current
 * question, and step 2 opens the personal-info screen. Steps 3 and 4 rewrite the last chat item as
 * a bold question title with the user's question as its action text, and step 3 then schedules a
 * confirmation of the stored details two seconds later. Every other id appends an
 * answer-being-prepared message.
 */
package app.evrenor.tasks

import androidx.recyclerview.widget.DefaultItemAnimator

import app.tasks2.TaskRunnable

import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils

class EvreNorTask(
    private val activity: EvreNorActivity,
    private val taskId: Int
) : Runnable {

    override fun run() {

        when (taskId) {

            0 -> {

                activity.addChatMessage(
                    Message(56, activity.buildSubmittedDetailsHtml(), null, false),
                    1,
                    UserDetail(false, false, false),
                    ChatNow(),
                    CategoryItem(false, false, ArrayList()),
                    CategoryItemQuestion(false, false, ArrayList()),
                    PaymentNow(false, false, "", false, false),
                    false,
                    EvreNorActivity.currentTimeMillis(),
                    QuestionDetail(false, false)
                )
                // Called after addChatMessage, so the payment message follows the submitted
                // details in the chat.
                activity.showPaymentMessage(
                )
            }

            1 -> {
                // Unlike steps 0 and 5, this passes 0 as the second argument and
                // QuestionDetail(true, true), and shows no payment message afterwards.
                activity.addChatMessage(
                    Message(56, activity.currentQuestion, null, false),
                    0,
                    UserDetail(false, false, false),
                    ChatNow(),
                    CategoryItem(false, false, ArrayList()),
                    CategoryItemQuestion(false, false, ArrayList()),
                    PaymentNow(false, false, "", false, false),
                    false,
                    EvreNorActivity.currentTimeMillis(),
                    QuestionDetail(true, true)
                )
            }

            2 -> {
                activity.openPersonalInfoScreen()
            }

            3 -> {
                // Falls back to the selected category when no question text was entered; for
                // example, an empty currentQuestion with category Love gives the title Love.
                val questionTitle = activity.currentQuestion.ifEmpty {
                    activity.selectedCategory
                }
                // run makes the activity the receiver, so messageItems, userQuestion,
                // chatMsgAdapterBinding and binding below resolve to the activity's members.
                activity.run {
                    val formattedText =
                        "<html><strong>$questionTitle</strong></html>"

                    with(messageItems) {
                        // The last item is changed in place, which needs messageItems to be
                        // non-empty, since lastIndex is -1 on an empty list and indexing it
                        // throws; the adapter learns of the change only through notifyItemChanged
                        // below.
                        this[this.lastIndex].msg.text = formattedText

                        (this[this.lastIndex].msg).actionText =
                            userQuestion.trim()
                        (this[this.lastIndex].msg).showAction = true

                        chatMsgAdapterBinding.notifyItemChanged(this.lastIndex)
                        binding.rvChat.scrollToPosition(this.lastIndex)
                    }
                }

                // Confirm the stored details, including the partner's for love and marriage questions
                val pref = activity.customerPreference
                val firstName = pref?.firstNamePartner
                // A null preference and a partner date of 0 both count as having no partner birth
                // date.
                val hasPartnerDOB = (pref?.dobPartner ?: 0L) != 0L

                // The partner template is used only when all three hold: a partner birth date, a
                // non-empty partner first name, and a category equal to the love or marriage
                // string; otherwise only the user's own name and date are shown.
                val logMsg = if (hasPartnerDOB
                    && !firstName.isNullOrEmpty()
                    && (activity.selectedCategory == activity.getString(R.string.str_love)
                            || activity.selectedCategory == activity.getString(R.string.str_marriage))
                ) {
                    activity.getString(
                        R.string.str_existing_details_with_partner,
                        pref?.firstName,
                        Utils.formatDateWithPattern(pref?.dob ?: 0L, "dd-MM-yyyy"),
                        pref?.firstNamePartner,
                        Utils.formatDateWithPattern(pref?.dobPartner ?: 0L, "dd-MM-yyyy")
                    )
                } else {
                    activity.getString(
                        R.string.str_existing_details,
                        pref?.firstName,
                        Utils.formatDateWithPattern(pref?.dob ?: 0L, "dd-MM-yyyy")
                    )
                }

                // The message is handed to TaskRunnable with id 21 and posted on the activity's
                // main handler 2000 ms later, after the title update above has already been
                // applied.
                activity.mainHandler.postDelayed(
                    TaskRunnable(
                        21,
                        activity,
                        logMsg
                    ), 2000
                )
            }

            4 -> {
                activity.run {
                    val questionTitle = activity.currentQuestion.ifEmpty {
                        activity.selectedCategory
                    }
                    // Setting a DefaultItemAnimator before notifyItemChanged lets the rewritten
                    // last item animate; otherwise this step matches step 3's title update,
                    // without the delayed confirmation.
                    binding.rvChat.itemAnimator = DefaultItemAnimator()

                    val formattedText =
                        "<html><strong>$questionTitle</strong></html>"

                    with(messageItems) {
                        this[size - 1].msg.text = formattedText
                        (this[size - 1].msg).actionText =
                            userQuestion.trim()

                        (this[size - 1].msg).showAction =
                            true

                        chatMsgAdapterBinding.notifyItemChanged(
                            size - 1
                        )
                        binding.rvChat.scrollToPosition(
                            size - 1
                        )

                    }
                }
            }

            5 -> {

                activity.addChatMessage(
                    Message(56, activity.buildSubmittedDetailsHtml(), null, false),
                    1,
                    UserDetail(false, false, false),
                    ChatNow(),
                    CategoryItem(false, false, ArrayList()),
                    CategoryItemQuestion(false, false, ArrayList()),
                    PaymentNow(false, false, "", false, false),
                    false,
                    EvreNorActivity.currentTimeMillis(),
                    QuestionDetail(false, false)
                )
                activity.showPaymentMessage(

                )
            }

            else -> {
                // Any id outside 0 to 5, including negative ones, lands here.
                activity.addChatMessage(
                    Message(24, activity.getString(R.string.answer_is_being_prepared), null, false),
                    0,
                    UserDetail(false, false, false),
                    ChatNow(),
                    CategoryItem(false, false, ArrayList()),
                    CategoryItemQuestion(false, false, ArrayList()),
                    PaymentNow(false, false, "", false, false),
                    false,
                    EvreNorActivity.currentTimeMillis(),
                    QuestionDetail(false, false)
                )
            }
        }
    }
}
