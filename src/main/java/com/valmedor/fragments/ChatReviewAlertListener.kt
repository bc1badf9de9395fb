package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

/** The chat history's token refresh and retry after a review post are the fragment's own classes. */
internal typealias ChatReviewTokenRefresh = ChatSessionFragment.PostReviewTokenStatus
internal typealias ChatReviewRetry = ChatSessionFragment.PostReviewProceed

/** OK on the chat history's "review success" dialog reopens the main screen. */
class ChatReviewAlertListener(private val fragment: ChatSessionFragment): CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        fragment.startActivity(Intent(fragment.activityInstance, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        fragment.activityInstance.finish()
    }

    override fun cancel() {
    }
}
