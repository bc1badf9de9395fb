package com.valmedor.activities

import android.content.Intent
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.zegocloud.JoinChannelActivity
import org.json.JSONObject

/**
 * The "expert is waiting" dialog of the splash: "OK" goes back into the live session saved in
 * sessionDetail (the record the live screen stores under connectedLiveSessionDetailKey, keyed by
 * the same string resources) and closes the splash. The dialog shows no cancel button.
 */
class OngoingSessionAlertListener(
    private val sessionDetail: JSONObject,
    private val splashActivity: SplashActivityKtNew
) : CustomOkayCancelAlertDialog.AlertDialogListener {
    override fun okay() {
        val res = splashActivity.resources
        val intent = Intent(splashActivity, JoinChannelActivity::class.java)
            .putExtra(res.getString(R.string.audience_uid_agora), sessionDetail.optInt(res.getString(R.string.audience_uid_agora)))
            .putExtra(res.getString(R.string.expert_uid_agora), sessionDetail.optInt(res.getString(R.string.expert_uid_agora)))
            .putExtra(res.getString(R.string.is_on_call_accept), sessionDetail.optBoolean(res.getString(R.string.is_on_call_accept), true))
            .putExtra(res.getString(R.string.channel_id), sessionDetail.optInt(res.getString(R.string.channel_id)))
            .putExtra(res.getString(R.string.expert_name_agora), sessionDetail.optString(res.getString(R.string.expert_name_agora)))
            .putExtra(res.getString(R.string.expert_profile_pic_agora), sessionDetail.optString(res.getString(R.string.expert_profile_pic_agora)))
            .putExtra(res.getString(R.string.schd_date), sessionDetail.optString(res.getString(R.string.schd_date)))
            .putExtra(res.getString(R.string.is_audio_enabled), sessionDetail.optBoolean(res.getString(R.string.is_audio_enabled), true))
            .putExtra("blRelaunchToConnect", true)
        splashActivity.startActivity(intent)
        splashActivity.finish()
    }

    override fun cancel() {
        splashActivity.checkNotificationPermission3()
    }
}
