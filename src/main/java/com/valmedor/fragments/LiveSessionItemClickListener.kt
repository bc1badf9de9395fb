/*
 * Handles a tap on a live-session row in the dashboard. With no network it shows a message and
 * stops. Otherwise it looks up the tapped schedule item. If the session is not live, it opens the
 * expert's detail screen. If it is live, it either starts the camera-and-audio permission flow or
 * asks for an app update, depending on the configured streaming platform.
 */
package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.agora.adapter.ChannelListAdapter
import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.model.enums.LiveStreamPlatform
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppUpdateAlertDialogForLiveStreamPlatform
import com.valmedor.util.Constants
import com.valmedor.util.PermissionsListSealedClass
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

class LiveSessionItemClickListener(
    private val dashboard: Dashboard
) : ChannelListAdapter.OnItemClickListener {

    override fun onClick(channelId: String?, position: Int?) {
        val isNetworkAvailable = dashboard.activityInstance.isNetworkAvailable
        if (!isNetworkAvailable) {
            dashboard.activityInstance.showTitledMessageDialog(
                dashboard.getString(R.string.no_internet_title),
                dashboard.getString(R.string.no_internet_desc)
            )
            return
        }
        // The tapped index is stored on the fragment as given, even when it is null.
        dashboard.selectedLiveIndex = position
        // A null position falls back to the first item, and the item must be a
        // LiveAstroScheduledItems or the cast throws.
        val item = dashboard.liveAstroItems[position ?: 0] as LiveAstroScheduledItems
        // Any item not marked live, including one with no status, opens the detail screen instead
        // of joining.
        if (item.cstatus == null || item.cstatus != AstroStatus.Live.status) {
            val intent = Intent(dashboard.context, PsyDetailActivity::class.java)
            intent.putExtra("psy_id", "${(dashboard.liveAstroItems[position ?: 0] as LiveAstroScheduledItems).expid}")
            intent.putExtra("NOTIFICATION_ACTION", 5)
            dashboard.startActivity(intent)
        } else {
            // Only the ZegoCloud platform joins here, and any other configured platform gets the
            // update dialog.
            if (Constants.liveStreamPlatform.toInt() != LiveStreamPlatform.ZegoCloud.value) {
                AppUpdateAlertDialogForLiveStreamPlatform(dashboard.activityInstance).showUpdateDialog()
            } else {
                // permissionUtils is nullable, so when it is null all three calls are skipped and
                // the tap does nothing further.
                dashboard.permissionUtils?.permissions = PermissionsListSealedClass.fromLabel("Camera_and_Audio").permissionList
                dashboard.permissionUtils?.permissionType = PermissionsListSealedClass.fromLabel("Camera_and_Audio").label
                dashboard.permissionUtils?.handlePermissionStatus()
            }
        }
    }
}
