/*
 * Handles three kinds of Play services task completion in one listener, chosen by mode: fetching
 * in-app review info, the end of the review flow, and a Firebase sign-in started from
 * TutorialActivity. Mode 0 stores the ReviewInfo on the manager and launches the review flow,
 * registering a new listener in mode 1 for its end. Mode 1 logs the result and either returns to
 * MainActivity or opens the store listing, finishing the current activity in both cases. The
 * TutorialActivity constructor fixes the mode at 2. On success the current user is handed to the
 * activity; on a user-collision failure a blocking dialog explains that the account already
 * exists.
 */
package com.valmedor.util

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.TextView
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import app.dialogs.DialogDismissListener

class TaskResultListener : OnCompleteListener<Any?> {

    /**
     * Selects the branch in onComplete: 0 and 1 cast target to GPlayReviewManagerUtil, any other
     * value casts it to TutorialActivity.
     */
    val mode: Int
    val target: Any

    constructor(activity: TutorialActivity, email: String?, displayName: String?) {
        mode = 2
        target = activity
    }

    /**
     * Mode 0 expects a task whose result is a ReviewInfo; mode 1 is meant for the task returned by
     * launchReviewFlow.
     */
    constructor(manager: GPlayReviewManagerUtil, mode: Int) {
        this.mode = mode
        target = manager
    }

    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            0 -> {
                val manager = target as GPlayReviewManagerUtil
                if (task.isSuccessful) {
                    val reviewInfo = task.getResult() as ReviewInfo
                    manager.reviewInfo = reviewInfo
                    // The follow-up listener in mode 1 lets this same class handle the end of the
                    // review flow, reusing the same manager.
                    manager.reviewManager.launchReviewFlow(manager.context as Activity, reviewInfo).addOnCompleteListener(TaskResultListener(manager, 1) as OnCompleteListener<Void>)
                } else {
                    AppController.getInstance().logger
                    Logger.writeLog("GPlayReviewManagerUtil", "In App ReviewFlow failed to start")
                }
            }
            1 -> {
                val manager = target as GPlayReviewManagerUtil
                AppController.getInstance().logger
                val taskResult = task.getResult()
                val logString  = "In App ReviewFlow finished, task result is: $taskResult"
                Logger.writeLog("GPlayReviewManagerUtil", logString)
                val context = manager.context
                // ratingCompleted decides where the user goes next; the activity behind the review
                // flow is finished on either path.
                if (manager.ratingCompleted) {
                    val mainActivityIntent = Intent(context, MainActivity::class.java).addFlags(67108864)
                    context.startActivity(mainActivityIntent)
                    (context as Activity).finish()
                } else run {
                    // setPackage limits the view intent to the store app instead of letting any
                    // browser handle it.
                    val openInPlayStore = Intent(Intent.ACTION_VIEW).setData( Uri.parse( "https://play.google.com/store/apps/details?id=com.valmedor.tarot.card.reading.numerology" )).setPackage("com.android.vending")
                    context.startActivity(openInPlayStore)
                    (context as Activity).finish()
                }
            }
            else -> {
                val activity = target as TutorialActivity
                if (task.isSuccessful) {
                    TarotUtils.dismissProgress()
                    val currentUser = activity.firebaseAuth!!.currentUser
                    // signInType is set before handleFirebaseUser so the activity reads it as 1
                    // while handling this user.
                    activity.signInType = 1
                    activity.handleFirebaseUser(currentUser)
                } else {
                    task.getException()
                    val taskException = task.getException()
                    // A collision means Firebase already has this identity linked to a different
                    // credential, so the sign-in is not completed.
                    if (taskException is FirebaseAuthUserCollisionException) {
                        activity.signInType = 2
                        // Signs the Google client out so it does not remain signed in to the
                        // account that collided.
                        AppController.googleSignInClient?.signOut()
                        taskException.message
                        val activityContext = activity.activityContext!!
                        val accountExitDialog = Dialog(( activityContext ))
                        accountExitDialog.requestWindowFeature(1)
                        if (accountExitDialog.getWindow() != null) {
                            val dialogWindow: Window? = accountExitDialog.getWindow()
                            if (dialogWindow != null) {
                                dialogWindow.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                            }
                        }
                        accountExitDialog.setContentView(R.layout.dialog_user_already_exit)
                        // Neither back nor an outside touch closes the dialog, so the OK button
                        // with its DialogDismissListener is the only way out.
                        accountExitDialog.setCancelable(false)
                        accountExitDialog.setCanceledOnTouchOutside(false)
                        val alertDialogWindow: Window? = accountExitDialog.getWindow()
                        if (alertDialogWindow != null) {
                            alertDialogWindow.setGravity(17)
                        }
                        val msgTextView: TextView = ( accountExitDialog.findViewById<View>(R.id.txtMsg) as TextView)
                        val alertContext = activity.activityContext!!
                        // The provider name is passed as a format argument into the localized
                        // warning string.
                        val googleAccountExistsWarning = alertContext.getString(R.string.account_already_exists, "Google")
                        msgTextView.setText(googleAccountExistsWarning)
                        accountExitDialog.findViewById<View>(R.id.btnOk).setOnClickListener(DialogDismissListener(accountExitDialog, 1))
                        // Skips showing while the activity is finishing, since a dialog cannot
                        // attach to a window that is being torn down.
                        if (!activity.isFinishing() && !accountExitDialog.isShowing()) accountExitDialog.show()
                        activity.socialLoginPending = false
                    } else {
                        // Any other failure hands a null user to the activity.
                        activity.handleFirebaseUser(null)
                    }
                    // Progress is dismissed after both failure paths; the success path dismisses
                    // it before handling the user.
                    TarotUtils.dismissProgress()
                }
            }
        }

    }
}
