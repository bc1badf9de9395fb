/*
 * Handles the result of a Firebase sign-in task started from LoginActivityNew and turns it into
 * the activity's next step. On success it closes the progress indicator, sets loginType and passes
 * the current user with the original email and password to handleFirebaseUser. On failure it
 * either shows a non-cancelable account-exists dialog for a user-collision error or calls
 * handleFirebaseUser with all nulls. The progress indicator is closed on both failure paths.
 */
package com.valmedor.activities

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

class FirebaseSignInListener(
    val loginActivity: LoginActivityNew,
    val email: String?,
    val password: String?
) : OnCompleteListener<AuthResult> {

    override fun onComplete(task: Task<AuthResult>) {
        val activity = loginActivity
        if (task.isSuccessful) {
            // -----------------------------
            // Sign In success
            // -----------------------------
            TarotUtils.dismissProgress()
            // firebaseAuth2 must be non-null when the task completes, or the !! throws; the user
            // is read from the auth instance, not from the task's AuthResult.
            val firebaseUser = activity.firebaseAuth2!!.currentUser
            activity.loginType = 1

            activity.handleFirebaseUser(firebaseUser, email, password)
        } else {
            task.exception

            val exception = task.exception
            // Collision errors get their own dialog and never reach handleFirebaseUser.
            if (exception is FirebaseAuthUserCollisionException) {
                activity.loginType = 2
                val googleSignInClient = AppController.googleSignInClient
                // Sign-out is skipped when AppController holds no Google client.
                googleSignInClient?.signOut()

                exception.message
                val dialog = Dialog(activity.activityContext!!)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                if (dialog.window != null) {
                    dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                }
                dialog.setContentView(R.layout.dialog_user_already_exit)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.window?.setGravity(Gravity.CENTER)

                val txtMsg = dialog.findViewById<TextView>(R.id.txtMsg)
                txtMsg.text = activity.activityContext!!.getString(
                    R.string.account_already_exists,
                    "Google"
                )

                val btnOk = dialog.findViewById<View>(R.id.btnOk)
                btnOk.setOnClickListener(
                    DialogDismissClickListener(dialog, 0)
                )

                // The dialog is shown only while the activity is not finishing, so a callback that
                // arrives after finish() does not try to open a window.
                if (!activity.isFinishing && !dialog.isShowing) {
                    dialog.show()
                }
                activity.socialLoginInProgress = false
            } else {
                activity.handleFirebaseUser(null, null, null)
            }

            TarotUtils.dismissProgress()
        }
    }

}
