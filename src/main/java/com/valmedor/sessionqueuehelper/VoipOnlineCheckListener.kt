/*
 * Watches an expert's online-status value. When it reports Online or Busy, it posts the prepared
 * VoIP notification to the notification service and passes the result to VoipSendCallback for
 * logging. Any other status, a missing node or a cancelled listener sends nothing.
 */
package com.valmedor.sessionqueuehelper

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.valmedor.model.VoipDataNotificationModelToExpert
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface

class VoipOnlineCheckListener(
    private val helper: UserSessionQueueHelper,
    private val notification: VoipDataNotificationModelToExpert
) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        if(snapshot.exists() && snapshot.value != null){
            val statusValue = (snapshot.value as Long)

            // The enum values are widened to Long because the database returns whole numbers as
            // Long; if connectVoipToExpert returns null, no request is enqueued.
            if(statusValue == PsyOnlineStatus.Online.value.toLong() || statusValue == PsyOnlineStatus.Busy.value.toLong()){
                RetrofitFactory.createRetrofit(helper.context, "http://notify.service.example/")
                    .create(ApiInterface::class.java)
                    .connectVoipToExpert(notification)?.enqueue(VoipSendCallback())
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {

    }

}
