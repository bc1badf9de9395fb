/*
 * Reacts to a Firebase value read before a chat is opened from the expert profile. The checks run
 * in a fixed order, and each failing one shows a message or navigates, then returns: an existing
 * snapshot, a click that comes too soon, the chat flag, no login, a chat block, no network. Only
 * when all of them pass is the profile item marked for emergency chat, given to validateOperation
 * and tracked. It prefers fallbackItems and falls back to expertItems.
 */
package com.valmedor.activities

import android.widget.Toast
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog

class LiveSessionCheckListener(private val ctx: PsyDetailActivity) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        // Step 1: If there's an active live session, block the action
        if (snapshot.exists()) {
            Toast.makeText(
                ctx.mContext,
                R.string.expert_busy_in_emergency,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        // Step 2: Ignore rapid repeated clicks
        if (CheckButtonClick.isClickTooSoon()) return

        // Step 3: Block chat if IP is restricted
        if (Constants.isChatOpen) {
            // When the flag is set, the banned-IP message is shown with an empty title and chat
            // does not start.
            val builder = CustomMessageAlertDialog(ctx)
            val msg = ctx.resources.getString(R.string.msg_for_banned_ip)
            builder.showMessageDialog("", msg)
            return
        }

        // Step 4: Chat logic
        val opValue = OperationType.CHAT
        // This call runs before the login check, so onOperationSelected is called even when the
        // user is then sent to the login screen.
        ctx.onOperationSelected(opValue.value)

        // Step 5: Check login
        if (ctx.userInfo == null) {
            AppController.getInstance().logger
                .writeDebugLog(ctx.logTag, "user is not logged in and navigate to login activity")

            val intent = TarotUtils.getLoginIntent(ctx)
            // The profile item goes with the login intent as JSON under psy_model; if
            // fallbackItems is null, Gson writes the string null.
            intent.putExtra("psy_model", Gson().toJson(ctx.fallbackItems))
            ctx.startActivity(intent)
            return
        }

        // Step 6: Chat is blocked for this user
        if (ctx.fallbackItems?.ibc == true) {
            val msg = ctx.getString(R.string.user_block_chat, null)
            showMessageDialog(ctx, msg)
            return
        }

        // Step 7: Network check
        if (!isNetworkAvailable(ctx)) {
            val title = ctx.getString(R.string.no_internet_title)
            val desc = ctx.getString(R.string.no_internet_desc)
            showTitledMessageDialog(ctx, title, desc)
            return
        }

        // Step 8: Valid user, open chat flow
        val item: Items? = ctx.fallbackItems
        if (item != null) {
            item.isEmergencyChat = true
            item.isRateChanged = true
            // During happy hour the chat charge rate chrt is replaced by
            // happyHourChatDealChargeRate and the flag is cleared, so the item passed on carries
            // the deal rate as its ordinary rate.
            if (item.isInHappyHour) {
                item.chrt = item.happyHourChatDealChargeRate
                item.isInHappyHour = false
            }
            ctx.validateOperation(item, opValue.value)
            // The label ends with the expert's edn: for example, edn "luna" gives
            // chat_initiate_from_profile_luna. The !! holds because fallbackItems was non-null
            // just above.
            ctx.callTrackEvent(
                ctx.apiViewModel,
                "PsyDetailActivity",
                "Profile-click",
                "profile_chat_click",
                "chat_initiate",
                "chat_initiate_from_profile_${ctx.fallbackItems!!.edn}"
            )
        } else {
            val expert = ctx.expertItems
            if (expert != null) {
                expert.isEmergencyChat = true
                expert.isRateChanged = true
                if (expert.isInHappyHour) {
                    expert.chrt = expert.happyHourChatDealChargeRate
                    expert.isInHappyHour = false
                }
                // This mirrors the fallbackItems branch exactly, so a change to one branch needs
                // the same change in the other.
                ctx.validateOperation(expert, opValue.value)
                val item = ctx.expertItems
                ctx.callTrackEvent(
                    ctx.apiViewModel,
                    "PsyDetailActivity",
                    "Profile-click",
                    "profile_chat_click",
                    "chat_initiate",
                    "chat_initiate_from_profile_${item!!.edn}"
                )
            }
        }
    }

    override fun onCancelled(error: DatabaseError) {
    }
}
