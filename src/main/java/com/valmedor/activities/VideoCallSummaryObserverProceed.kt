/*
 * Token callbacks for the summary screen. A valid token loads the audio summary when operationType
 * equals the VIDEOCALL value and the video summary otherwise, and an expired one logs out when
 * user info exists.
 */
package com.valmedor.activities

import com.valmedor.model.enums.OperationType
import com.valmedor.rest.classes.AccessTokenStatus

class VideoCallSummaryObserverProceed(val activity: ChatSummaryActivity) : AccessTokenStatus.Proceed {
    override fun onCall() {
        if(activity.operationType == OperationType.VIDEOCALL.value) {
            activity.loadAudioSummaryBySession()
        } else {
            activity.loadVideoSummaryBySession()
        }
    }

    override fun expired() {
        activity.userInfo?.let { MainActivity.logOut(it.user.userId, activity) }
    }
}
