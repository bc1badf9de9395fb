/*
 * Handles a click in AskQuestionOptimizedActivity with the action picked by mode. Modes 0, 1 and 3
 * call onFormFieldClick, and modes 5 to 7 call onFormOptionClick only while the form is editable.
 * Mode 2 cancels a showing popup before going back, mode 4 opens the city picker, and any other
 * mode clears the question text.
 */
package com.valmedor.activities

import android.content.Intent
import android.view.View
import com.valmedor.tarot.card.reading.numerology.R

class AskQuestionClickListener(val context : AskQuestionOptimizedActivity, val mode : Int) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (mode) {
            0 -> { context.onFormFieldClick() }
            1 -> { context.onFormFieldClick() }
            2 -> { val dialog = context.popupDialog
                if (dialog != null && dialog.isShowing) dialog.cancel()
                context.onBackPressed () }
            3 -> { context.onFormFieldClick() }
            4 -> { val i = Intent(context, SelectCityActivity::class.java)
                i.putExtra("Title", context.getString (R.string.pob))
                i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // Request code 100 identifies the city result when it comes back.
                context.startActivityForResult(i, 100) }

            5 -> { if (context.isFormEditable) context.onFormOptionClick() }
            6 -> { if (context.isFormEditable) context.onFormOptionClick() }
            7 -> { if (context.isFormEditable) context.onFormOptionClick() }
            else -> {
                val binding = context.binding
                binding.etQuestion.getText().clear()
            }
        }
    }
}
