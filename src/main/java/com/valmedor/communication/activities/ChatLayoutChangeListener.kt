/*
 * Keeps the newest chat messages in view when the watched view shrinks, as when the soft keyboard
 * opens, for either ChatActivity or ChatAiActivity. The constructor used fixes the mode, and each
 * layout change compares the view's height with lastViewHeight held on that activity and then
 * updates it.
 */
package com.valmedor.communication.activities

import android.graphics.Rect
import android.view.View
import com.valmedor.activities.BaseActivity

class ChatLayoutChangeListener : View.OnLayoutChangeListener {
    private val activity: BaseActivity
    private val view: View
    private val mode: Int

    /**
     * The two constructors take the same kinds of arguments in swapped order; that order alone
     * picks the mode, and with it the activity type cast to later.
     */
    constructor(activity: ChatActivity, view: View) {
        mode = CHAT_ACTIVITY_VIEW
        this.activity = activity
        this.view = view
    }

    constructor(view: View, activity: ChatAiActivity) {
        mode = AI_CHAT_ACTIVITY_VIEW
        this.view = view
        this.activity = activity
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (mode) {
            CHAT_ACTIVITY_VIEW -> {
                val context = activity as ChatActivity
                val r = Rect()

                view.getWindowVisibleDisplayFrame(r)
                // Scrolling happens only on shrinking: with lastViewHeight 1800 and a new height
                // 1000 the list scrolls down by 800 px, while growth just records the new height.
                if (context.lastViewHeight > view.height) {
                    context.chatScreen!!.messagesList
                        .scrollBy(0, context.lastViewHeight - view.height)
                }
                context.lastViewHeight = view.height
            }
            AI_CHAT_ACTIVITY_VIEW -> {
                val context = activity as ChatAiActivity
                val r = Rect()

                view.getWindowVisibleDisplayFrame(r)
                // Same rule as above, on the AI chat's list.
                if (context.lastViewHeight > view.height) {
                    context.chatScreen!!.messagesList
                        .scrollBy(0, context.lastViewHeight - view.height)
                }
                context.lastViewHeight = view.height
            }
        }
    }

    companion object {
        private const val CHAT_ACTIVITY_VIEW = 0
        private const val AI_CHAT_ACTIVITY_VIEW = 1
    }
}
