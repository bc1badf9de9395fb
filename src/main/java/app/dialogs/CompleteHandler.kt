/*
 * Handles the end of a Play services Task in one of three ways picked by mode: 0 finishes a Google
 * sign-in on LoginViaOtherOptionsActivity, 1 posts an uploaded file as a chat message in
 * ChatActivity, and any other value does the same in ChatAiActivity. activity and payload are cast
 * in each branch, so each mode needs its matching activity and payload (a String for mode 0, a
 * File otherwise) or a ClassCastException is thrown.
 */
package app.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.activities.ChatAiActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import java.io.File

/** Completion handler for the Google sign-in and for chat file uploads. */
class CompleteHandler(
    val activity: BaseActivity, val key: String, val payload: Any, val mode: Int
) : OnCompleteListener<Any> {

    /**
     * Called once the task has ended, whether it succeeded or failed, so each branch checks the
     * outcome itself.
     */
    override fun onComplete(task: Task<Any>) {

        when (mode) {
            0 -> {
                activity as LoginViaOtherOptionsActivity

                if (task.isSuccessful) {
                    // sign in succeeded, pass on the signed-in user
                    TarotUtils.dismissProgress()
                    val firebaseUser = activity.firebaseAuth3!!.currentUser
                    // 1: signed in, 2: account already exists
                    activity.socialProvider = 1
                    activity.handleFirebaseUser(firebaseUser, key, payload as String)
                } else {
                    // Only a user-collision failure, where an account already exists for this
                    // credential, gets the explanatory dialog.
                    if (task.exception is FirebaseAuthUserCollisionException) {
                        activity.socialProvider = 2

                        AppController.googleSignInClient?.signOut()
                        val dialog = Dialog(activity.activityContext!!)
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        if (dialog.window != null) {
                            if (dialog.window != null) {
                                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            }
                        }
                        dialog.setContentView(R.layout.dialog_user_already_exit)
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        dialog.window!!.setGravity(Gravity.CENTER)
                        val txtMsg: TextView = dialog.findViewById(R.id.txtMsg)
                        txtMsg.text = activity.activityContext!!.getString(R.string.account_already_exists, "Google")
                        val btnOk = dialog.findViewById<View>(R.id.btnOk)
                        btnOk.setOnClickListener(DialogDismissListener(dialog, 0))
                        // A dialog cannot be shown on a finishing activity's window, so it is
                        // skipped then.
                        if (!activity.isFinishing) {
                            if (!dialog.isShowing) dialog.show()
                        }
                        // Only the collision path clears this flag in this handler.
                        activity.socialSignInInProgress = false
                    } else {
                        // Any other failure still calls handleFirebaseUser, with a null user and
                        // an empty key and payload.
                        activity.handleFirebaseUser(null, "", "")
                    }
                    // Reached on both failure paths; the success path already dismissed the
                    // progress above.
                    TarotUtils.dismissProgress()
                }
            }
            1 -> {
                payload as File
                activity as ChatActivity
                try {
                    // The dialog is dismissed first so it closes even if sending fails.
                    // task.result throws for a failed task, and the catch reports that.
                    activity.uploadProgressDialog.dismiss()
                    // The upload task's result must be a Uri; its string form is sent with the
                    // file's name under the given key.
                    activity.chatScreen.sendFileMessage(key, payload.name, (task.result as Uri).toString())
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Prefers the task's own error message, which also covers a failed task whose
                    // result access threw; otherwise the caught exception's message is shown.
                    Toast.makeText(activity, task.exception?.localizedMessage ?: e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                activity as ChatAiActivity
                payload as File
                try {
                    // Both properties are nullable here; a null one throws inside the try and is
                    // reported by the same toast.
                    activity.progressBarDialog!!.dismiss()
                    activity.chatScreen!!.sendFileMessage(
                        key,
                        payload.name,
                        (task.result as Uri).toString()
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Toast.makeText(activity, task.exception?.localizedMessage ?: e.localizedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
