package com.valmedor.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.valmedor.databinding.DialogPsychicBlockBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.tarot.card.reading.numerology.R

/**
 * type picks the host: 0 PsyMessagesActivity, 1 PsyAudioCallActivity, anything else
 * PsyVideoCallActivity. A mismatched activity throws ClassCastException at the cast.
 */
class DialogSubmitClickListener(private val binding: DialogPsychicBlockBinding, private val activity: BaseActivity, private val dialog: AlertDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> (activity as PsyMessagesActivity).apply {
                // The reason is trimmed, so whitespace alone counts as empty and only shows the
                // error toast.
                val reason = this@DialogSubmitClickListener.binding.etReason.text?.trim().toString()
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    // Two dialogs are in play: the listener's AlertDialog is dismissed, then the
                    // activity's own loader dialog is shown.
                    this@DialogSubmitClickListener.dialog.dismiss()
                    this.dialog.showLoader()
                    // A user id missing from preferences is sent as 0.
                    val userId: Int = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
                    // The item's empId is preferred, and psychicId is used only when psychicItem
                    // or its empId is null.
                    val emp = psychicItem?.empId ?: psychicId
                    val emp_id: Int = emp

                    val blockPsychicRequest = PsychicBlockRequest(
                        userId,
                        emp_id,
                        2,
                        reason
                    )

                    apiViewModel.blockPsychic(blockPsychicRequest)
                    // The observer is attached after the request on each submit, with emp_id
                    // passed along for handling the reply.
                    apiViewModel.blockPsychicResponse.observe(
                        this,
                        ObserverCallback(
                            this, emp_id
                        )
                    )
                }
            }
            1 -> (activity as PsyAudioCallActivity).apply {
                val reason = this@DialogSubmitClickListener.binding.etReason.text?.trim().toString()
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    this@DialogSubmitClickListener.dialog.dismiss()


                    val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    // toggleSoftInput flips the keyboard state: it hides the keyboard if shown and
                    // shows it otherwise.
                    inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)



                }
            }
            else -> (activity as PsyVideoCallActivity).apply {
                val reason = this@DialogSubmitClickListener.binding.etReason.text?.trim().toString()
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    this@DialogSubmitClickListener.dialog.dismiss()

                    val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    inputManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)

                    val request = SubmitUserIssueRequestModel(
                        1,
                        reason,
                        OperationType.VIDEOCALL.value, sessionId
                    )

                    apiViewModel.getSubmitUserIssueResponse(request)

                    apiViewModel.submitUserIssueResponse.observe(this,callLauncher )

                }
            }
        }
    }
}
