/*
 * Handles the submit button of a reason dialog that can be shown over three screens, and `type`
 * picks which one. Each branch reads the trimmed reason and rejects an empty one with a toast.
 * Type 0 sends a block request for the expert on the messages screen. Type 1 closes the dialog and
 * hides the keyboard on the audio call screen. Any other type reports an issue for the video call
 * session after a token check. The two branches that call the network record the LiveData's
 * current value first and toast only when a different, non-null value arrives.
 */
package com.valmedor.activities

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.SubmitUserIssueProceed
import com.valmedor.databinding.DialogPsychicBlockBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.PsychicBlockRequest
import com.valmedor.model.request.SubmitUserIssueRequestModel
import com.valmedor.tarot.card.reading.numerology.R

/**
 * `type` decides which activity subclass `activity` is cast to on click, so the two must be passed
 * in agreement.
 */
class DialogSubmitClickListener(private val binding: DialogPsychicBlockBinding, private val activity: BaseActivity, private val dialog: AlertDialog, private val type: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0 needs a PsyMessagesActivity, 1 a PsyAudioCallActivity, and every other value a
        // PsyVideoCallActivity; any other pairing throws ClassCastException at the cast.
        when (type) {
            0 -> (activity as PsyMessagesActivity).apply {
                // Whitespace-only input trims to an empty string and is rejected below.
                val reason = this@DialogSubmitClickListener.binding.reviewInput.text?.trim().toString()
                // On an empty reason the dialog stays open so the user can type one and submit
                // again.
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    this@DialogSubmitClickListener.dialog.dismiss()
                    // A missing stored user id falls back to 0.
                    val userId: Int = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("user_id", 0)
                    // The messages screen is opened with the expert's id under "psy_id".
                    val emp_id: Int = intent.getIntExtra("psy_id", 0)
                    // ViewModelProvider(this) scopes the view model to the activity, so repeated
                    // submits reuse one ApiViewModel instance and its LiveData.
                    val apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
                    apiViewModel.context = this

                    val blockPsychicRequest = PsychicBlockRequest(
                        userId,
                        emp_id,
                        2,
                        reason
                    )

                    // The LiveData re-delivers its held value to each new observer, so this
                    // snapshot lets the observer skip it. For example, if an earlier block left R1
                    // stored, the new observer gets R1 at once (same instance, no toast), and only
                    // the next result R2 shows the toast.
                    val previousResult = apiViewModel.blockPsychicResult.value
                    apiViewModel.blockPsychic(blockPsychicRequest)
                    // Clearing earlier observers stops each new submit from stacking another
                    // observer, which would toast once per past click.
                    apiViewModel.blockPsychicResult.removeObservers(this)
                    apiViewModel.blockPsychicResult.observe(this) { result ->
                        if (result != null && result !== previousResult) {
                            Toast.makeText(this, resources.getString(R.string.astrologer_block_successfully), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
            1 -> (activity as PsyAudioCallActivity).apply {
                val reason = this@DialogSubmitClickListener.binding.reviewInput.text?.trim().toString()
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    this@DialogSubmitClickListener.dialog.dismiss()


                    // Hiding the keyboard uses the decor view's window token, so it works
                    // whichever view held focus.
                    val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)



                }
            }
            else -> (activity as PsyVideoCallActivity).apply {
                val reason = this@DialogSubmitClickListener.binding.reviewInput.text?.trim().toString()
                if (reason.isEmpty()) {
                    Toast.makeText(this, resources.getString(R.string.val_err_reason), Toast.LENGTH_LONG).show()
                } else {
                    this@DialogSubmitClickListener.dialog.dismiss()

                    val inputManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                    inputManager.hideSoftInputFromWindow(window.decorView.windowToken, 0)

                    // The video call screen is opened with its session id under "sessionId".
                    val request = SubmitUserIssueRequestModel(
                        1,
                        reason,
                        OperationType.VIDEOCALL.value, intent.getStringExtra("sessionId")
                    )

                    val apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
                    apiViewModel.context = this
                    // Snapshot taken before the request so a stale stored response is told apart
                    // from the new one, as in the block branch above.
                    val previousResponse = apiViewModel.submitUserIssueLiveData.value
                    // The submission is wrapped in SubmitUserIssueProceed and handed to
                    // AccessTokenStatus rather than sent straight away.
                    AccessTokenStatus(this).checkTokenAndProceed(SubmitUserIssueProceed(apiViewModel, request))

                    // Replacing observers keeps one toast per response no matter how often the
                    // dialog is submitted.
                    apiViewModel.submitUserIssueLiveData.removeObservers(this)
                    apiViewModel.submitUserIssueLiveData.observe(this) { response ->
                        if (response != null && response !== previousResponse) {
                            Toast.makeText(this, resources.getString(R.string.issue_reported_success), Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            }
        }
    }
}
