/*
 * Handles the overflow menu on the expert profile screen, acting on the report and unfollow items
 * for PsyDetailActivity. Users who are not logged in are sent to the login screen instead.
 * Reporting either blocks the expert at once or first opens a confirmation dialog, depending on
 * the shared counter, which the click handler then hands on. Unfollowing unsubscribes from the
 * expert's messaging topic and drops the expert from the cached list of notified experts.
 */
package com.valmedor.activities

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.WindowManager
import android.widget.PopupMenu
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.valmedor.AppController
import com.valmedor.databinding.DialogPsychicBlockBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.UtilsKotlin
import kotlin.jvm.internal.Ref

/**
 * counter is a mutable box shared with the caller; only its current element is read here, when an
 * item is clicked.
 */
class PsyDetailMenuListener(val psyActivity: PsyDetailActivity, val counter: Ref.IntRef) :
    PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // Without userInfo no menu action runs; the click only opens the login intent.
        if (psyActivity.userInfo == null) {
            psyActivity.startActivity(TarotUtils.getLoginIntent(psyActivity))
        } else {
            if (menuItem.itemId == R.id.report_profile) {
                // Only a counter value of 2 shows the confirmation dialog; every other value goes
                // straight to blockPsychic with an empty reason.
                if (counter.element == 2) {
                    val builder = AlertDialog.Builder(psyActivity)
                    val inflater = LayoutInflater.from(psyActivity)
                    val dialogView = inflater.inflate(R.layout.dialog_psychic_block, null)
                    builder.setView(dialogView)
                    val dialogBinding = DialogPsychicBlockBinding.bind(dialogView)
                    val dialog = builder.create()
                    // The transparent window background lets the dialog layout draw its own shape,
                    // and adjust-pan keeps input fields visible above the keyboard.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                    // Touching outside does not close the dialog; it closes only through the close
                    // image or whatever the block button's listener does.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    var ep= ""
                    var edn = ""
                    // Name and picture come from expertItems when it exists, otherwise from
                    // fallbackItems, and stay empty strings when both are null.
                    val expertItems = psyActivity.expertItems
                    if (expertItems != null) {
                        edn = expertItems.edn.toString()
                        ep = psyActivity.expertItems?.ep.toString()
                    } else {
                        val fallbackItems = psyActivity.fallbackItems
                        if (fallbackItems != null) {
                            edn = fallbackItems.edn.toString()
                            ep = psyActivity.fallbackItems?.ep.toString()
                        }
                    }
                    dialogBinding.astroNameText.text = edn
                    // The avatar URL is imageBaseUrl, then avatarKey, then ep, with no separators
                    // added; failed loads fall back to the placeholder, cropped to a circle.
                    val profileUrl = psyActivity.imageBaseUrl + psyActivity.avatarKey + ep
                    Glide.with(psyActivity.applicationContext)
                        .load(profileUrl)
                        .placeholder(R.drawable.ic_placeholder_new).error(R.drawable.ic_placeholder_new).circleCrop()
                        .into(dialogBinding.profileImage)
                    dialogBinding.closeImage.setOnClickListener { dialog.dismiss() }
                    // The counter value is copied into the listener when the dialog is built, so
                    // later changes to counter do not reach this dialog.
                    dialogBinding.blockButton.setOnClickListener(
                        PsyBlockConfirmClickListener(dialogBinding, psyActivity, dialog, counter.element)
                    )
                } else {
                    psyActivity.blockPsychic(counter.element, "")
                }
            }
            if (menuItem.itemId == R.id.unfollow) {
                // The topic id prefers expertItems' eid, then fallbackItems' eid, and uses 0 when
                // neither exists; eid 57 gives topic "tpc_expert_profile_57".
                val expId: Int = psyActivity.expertItems?.eid ?: psyActivity.fallbackItems?.eid ?: 0
                val topic = "tpc_expert_profile_" + expId
                FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)

                // The cached list is searched for fallbackItems' eid, or 0 when fallbackItems is
                // null.
                val eid = psyActivity.fallbackItems?.eid ?: 0

                // drop the expert from the cached list of notified experts
                val sharedPrefUtil = SharedPrefUtil(psyActivity)
                val cachedList = UtilsKotlin.cachedList
                // The preference "notify_experts_array" is rewritten only when the eid was
                // actually in the list; the list's toString form is what gets saved.
                if (cachedList != null && cachedList.contains(eid)) {
                    cachedList.remove(eid)
                    sharedPrefUtil.saveGenericString("notify_experts_array", cachedList.toString())
                }
                psyActivity.updateFavoriteState()
                AppController.getInstance().logger.writeLog(psyActivity.tag, "Unsubscribe to topic:$topic")
            }
        }
        // Every click is reported as handled, including items other than report and unfollow and
        // the not-logged-in case.
        return true
    }
}
