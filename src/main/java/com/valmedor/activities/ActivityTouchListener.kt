package com.valmedor.activities

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Touch listener that hides the keyboard in the ask-question screens; [dispatchCase] selects the screen. */
class ActivityTouchListener(
    val activity: BaseActivity,
    val dispatchCase: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (dispatchCase) {
            // Cases 0 to 2 (AskQuestionActivity) are not kept: that screen is not in the tree and
            // nothing creates this listener for it. Every case requires an
            // AskQuestionOptimizedActivity, otherwise the cast throws.
            else -> {
                // Calling performClick keeps accessibility click handling on a view that has a
                // touch listener.
                v.performClick()
            var view: View? = (activity as AskQuestionOptimizedActivity).currentFocus
            // With no focused view there is no window token, so the keyboard is not hidden.
            if (view != null) {
                view.clearFocus()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            }
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false
    }
}
