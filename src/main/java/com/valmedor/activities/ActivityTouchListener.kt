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
            // Cases 0 to 2 behave the same and require an AskQuestionActivity. Any other case
            // requires an AskQuestionOptimizedActivity, otherwise the cast throws.
            0 -> {
                // Calling performClick keeps accessibility click handling on a view that has a
                // touch listener.
                v.performClick()
            (activity as AskQuestionActivity).hideKeyboard()
            }
            1 -> {
                v.performClick()
            (activity as AskQuestionActivity).hideKeyboard()
            }
            2 -> {
                v.performClick()
            (activity as AskQuestionActivity).hideKeyboard()
            }

            else -> {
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
