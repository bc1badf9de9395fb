/*
 * Carries an int argument, a kind and a target object as one Runnable, and applies the argument to
 * the target when run. Depending on kind it refreshes an adapter row or a card list, adds a
 * category question message to one of three chat screens, reports a font failure, updates a viewer
 * count, shows a bonus dialog, or updates a session queue. The target is cast only inside run(),
 * so a wrong type fails at run time, not at construction. Branches that touch views must run on
 * the Android main thread.
 */
package app.dispatch

import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.valmedor.AppController
import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.model.enums.OperationType
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.sessionqueuehelper.UserSessionQueueHelper
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.SelectCardActivity
import com.valmedor.util.UtilsKotlin
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.JoinChannelEventHandler
import com.valmedor.zegocloud.ZegoLiveSessionFragment
import java.io.IOException

/**
 * The meaning of argument depends on kind: a list position in kind 1 and the else branch, the
 * lookup key for question items in kinds 2, 3 and 9, and the value passed to the count updaters in
 * kinds 5 and 6.
 */
class CallbackDispatcher(val argument: Int, val kind: Int, val target: Any) :
    Runnable {

    /**
     * Fixes kind 7, so the target must be a String; argument is later passed as its decimal text.
     */
    constructor(argument: Int, target: String) : this(argument, 7, target)

    override fun run() {
        when (kind) {
            1 -> {
                val experts = target as ExpertImageDialogHelper
                // Does nothing when the adapter is null, and redraws only the row at argument.
                experts.adapter?.notifyItemChanged(argument)
            }
            2 -> {
                val garlaNix = target as GarlaNixActivity
                val str_msg_three = garlaNix.getString(R.string.str_msg_three)
                // Text comes from str_msg_three, and only the category question part is filled in,
                // with both flags true and items for category argument. Every other part is built
                // empty or false.
                garlaNix.addChatMessage(
                    Message(str_msg_three, "", true),
                    0,
                    UserDetail(false, false, false),
                    ChatNow(false, false, ""),
                    CategoryItem(false, false, ArrayList<GarlaNixCategoryItemModel>()),
                    CategoryItemQuestion(
                        true,
                        true,
                        garlaNix.getQuestionItemsForCategory(argument)
                    ),
                    PaymentNow(false, false, "", false, false),
                    GarlaNixActivity.currentTimeMillis(),
                    QuestionDetail(false, false, "")
                )
                garlaNix.binding.bottomBarContainer.visibility = View.GONE
            }
            3 -> {
                val defaultIndex = EvreNorActivity.defaultIndex
                val evreNor = target as EvreNorActivity
                val str_msg_three = evreNor.getString(R.string.str_msg_three)
                // Follows the same layout as kind 2, but builds this screen's own model classes
                // and adds an extra false flag.
                evreNor.addChatMessage(
                    com.valmedor.evreNor.model.Message(56, str_msg_three, null, false),
                    0,
                    com.valmedor.evreNor.model.UserDetail(false, false, false),
                    com.valmedor.evreNor.model.ChatNow(),
                    com.valmedor.evreNor.model.CategoryItem(false, false, ArrayList()),
                    com.valmedor.evreNor.model.CategoryItemQuestion(
                        true,
                        true,
                        evreNor.getQuestionItemsByCategory(argument)
                    ),
                    com.valmedor.evreNor.model.PaymentNow(false, false, "", false, false),
                    false,
                    EvreNorActivity.currentTimeMillis(),
                    com.valmedor.evreNor.model.QuestionDetail(false, false)
                )
                // Hidden, as in the free consultation flow.
                evreNor.binding.bottomBarContainer.visibility = View.GONE
            }
            4 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                // argument is passed as the failure reason code.
                fontCallback.onFontRetrievalFailed(argument)
            }
            5 -> {
                val joinChannel = target as JoinChannelActivity
                JoinChannelEventHandler.updateOnlineUserCount(joinChannel, argument)
            }
            6 -> {
                // The fragment twin of kind 5: shows the live viewer count.
                val liveFragment = target as ZegoLiveSessionFragment
                liveFragment.updateAndShowViewerCount(argument)
            }
            7 -> {
                // The current activity is looked up when run() executes, not when the dispatcher
                // is built, so the dialog attaches to whichever activity is current at that
                // moment.
                val currentActivity = AppController.getInstance().currentAppCompatActivity
                UtilsKotlin.Companion.showBonusDialog(
                    currentActivity,
                    argument.toString(),
                    target as String,
                    OperationType.CALL.value
                )
            }
            8 -> {
                val sessionMap = UserSessionQueueHelper.sessionMap
                val sessionQueueHelper = target as UserSessionQueueHelper
                try {
                    // The three calls run in this order with the same argument. An IOException
                    // stops the remaining calls and is rethrown wrapped in a RuntimeException, so
                    // it escapes run() to the thread that ran it.
                    sessionQueueHelper.updateSessionQueue(argument)
                    sessionQueueHelper.notifyQueueChange(argument)
                    sessionQueueHelper.refreshQueueState(argument)
                } catch (e: IOException) {
                    throw RuntimeException(e)
                }
            }
            9 -> {
                val defaultIndex = PriveRaActivity.PLACEHOLDER_ID
                val priveRa = target as PriveRaActivity
                val str_msg_three = priveRa.getString(R.string.str_msg_three)
                // Follows the same layout as kind 2, with items from buildCategoryItems and no
                // QuestionDetail argument.
                priveRa.addChatMessage(
                    com.valmedor.askaquestion.model.Message(str_msg_three),
                    0,
                    com.valmedor.askaquestion.model.UserDetail(false, false, false),
                    com.valmedor.askaquestion.model.ChatNow(),
                    com.valmedor.askaquestion.model.CategoryItem(false, false, ArrayList()),
                    com.valmedor.askaquestion.model.CategoryItemQuestion(
                        true,
                        true,
                        priveRa.buildCategoryItems(argument)
                    ),
                    com.valmedor.askaquestion.model.PaymentNow(false, false, "", false, false),
                    false,
                    PriveRaActivity.getCurrentTime()
                )
                // Shown, unlike the consultation flows, which hide the input.
                priveRa.binding.bottomBarContainer.visibility = View.VISIBLE
            }
            else -> {
                // Takes every kind outside 1 to 9, kind 0 included.
                val cardSelectActivity = target as SelectCardActivity
                // A null adapter skips both the scroll and the refresh.
                if (cardSelectActivity.cardAdapter != null) {
                    // Scrolls to argument first, then redraws the whole list.
                    cardSelectActivity.cardRecycler.smoothScrollToPosition(argument)
                    cardSelectActivity.cardAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
