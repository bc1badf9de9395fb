package com.valmedor.activities

import android.app.Dialog
import android.view.View
import com.valmedor.databinding.DialogPsychicBlockBinding

/**
 * The block button of the report-and-block dialog on the expert profile: blocks the expert with
 * the reason typed in the dialog and closes it. reasonId is the menu's action (2 report and block).
 */
class PsyBlockConfirmClickListener(
    private val dialogBinding: DialogPsychicBlockBinding,
    private val activity: PsyDetailActivity,
    private val dialog: Dialog,
    private val reasonId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val reason = dialogBinding.reviewInput.text?.toString()?.trim() ?: ""
        dialog.dismiss()
        activity.blockPsychic(reasonId, reason)
    }
}
