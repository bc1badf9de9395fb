/*
 * Performs one chat step on GarlaNixActivity, chosen by the action code, when run. Action 1
 * appends the user's question text as a chat message. Action 2 opens the personal info screen.
 * Action 0 rewrites the newest message in place. Any other code appends an "answer is being
 * prepared" placeholder. The appended messages pass disabled user detail, chat, category and
 * payment sections with empty lists and strings. Only the message text, timestamp and
 * QuestionDetail flags differ between them.
 */
package app.tarot.listeners

import androidx.recyclerview.widget.DefaultItemAnimator
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R

class GarlaNixRunnable(val activity: GarlaNixActivity, val action: Int) :
    Runnable {
    override fun run() {
        with(activity) {
            when (action) {
                1 -> {
                    // QuestionDetail is built with both flags true here, which marks this entry as
                    // the question; the placeholder below passes both as false.
                    addChatMessage(
                        Message(questionText, "", true),
                        0,
                        UserDetail(false, false, false),
                        ChatNow(false, false, ""),
                        CategoryItem(false, false, ArrayList<GarlaNixCategoryItemModel>()),
                        CategoryItemQuestion(false, false, ArrayList<GarlaNixCategoryItemModel>()),
                        PaymentNow(false, false, "", false, false),
                        GarlaNixActivity.currentTimeMillis(),
                        QuestionDetail(true, true, "")
                    )
                }

                2 -> {
                    openUserPersonalInfo()
                }

                0 -> {
                    // Replaces the last chat entry with the asked question in bold
                    binding.rvChat.itemAnimator = DefaultItemAnimator()
                    val messageData =
                        "<html><strong>${if (questionText.isNotEmpty()) questionText else selectedCategory}</strong></html>"
                    // The messages list must not be empty, since lastIndex would be -1 and the
                    // indexing would throw.
                    messages[messages.lastIndex].msg.computerMsg = messageData
                    messages[messages.lastIndex].msg.questionDescription = questionDetails.trim()
                    messages[messages.lastIndex].msg.isQuestionDescription = true
                    // Only the changed row is rebound, then the list scrolls so the rewritten
                    // question is visible.
                    chatMsgAdapterBinding.notifyItemChanged(messages.lastIndex)
                    binding.rvChat.scrollToPosition(messages.lastIndex)
                }

                else -> {
                    addChatMessage(
                        Message(
                            getString(R.string.answer_is_being_prepared),
                            "",
                            true
                        ),
                        0,
                        UserDetail(false, false, false),
                        ChatNow(false, false, ""),
                        CategoryItem(false, false, ArrayList<GarlaNixCategoryItemModel>()),
                        CategoryItemQuestion(false, false, ArrayList<GarlaNixCategoryItemModel>()),
                        PaymentNow(false, false, "", false, false),
                        GarlaNixActivity.currentTimeMillis(),
                        QuestionDetail(false, false, "")
                    )
                }
            }
        }
    }
}
