/*
 * Appends one bot chat message to PriveRaActivity when run: kind 0 chooses the str_msg_nine text
 * and any other kind the str_msg_four text. Both messages carry empty category, question and
 * payment parts, with every show and enable flag false and false as the eighth argument.
 */
package app.privera

import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R

/**
 * Runnable that posts a bot message to the PriveRa chat.
 */
class PriveRaActionTask(
    private val activity: PriveRaActivity,
    private val kind: Int
) : Runnable {

    /**
     * The string lookup and the message objects are made on each run, so running the task twice
     * posts two separate messages.
     */
    override fun run() {
        when (kind) {
            0 -> {
                // Sender 0 is used here, as for the bot lines in PriveRaObserver; sender 1 carries
                // the user's own answers there. The timestamp is taken when the task runs, not
                // when it is created.
                activity.addChatMessage(
                    Message(activity.getString(R.string.str_msg_nine)),
                    0,
                    UserDetail(false, false, false),
                    ChatNow(),
                    CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                    CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                    PaymentNow(isShow = false, isEnable = false, amount = "", amountDeducted = false, isTryAgain = false),
                    false,
                    PriveRaActivity.getCurrentTime()
                )
            }
            else -> {
                // Unlike kind 0, the UserDetail here is built with its first two flags true; the
                // sender, the source of the timestamp and the empty parts are the same.
                activity.addChatMessage(
                    Message(activity.getString(R.string.str_msg_four)),
                    0,
                    UserDetail(true, true, false),
                    ChatNow(),
                    CategoryItem(isShow = false, isEnable = false, categoryList = ArrayList()),
                    CategoryItemQuestion(isShow = false, isEnable = false, categoryQuestionList = ArrayList()),
                    PaymentNow(isShow = false, isEnable = false, amount = "", amountDeducted = false, isTryAgain = false),
                    false,
                    PriveRaActivity.getCurrentTime()
                )
            }
        }
    }
}
