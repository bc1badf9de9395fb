package com.valmedor.activities

import com.valmedor.util.SharedSteps
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.JoinChannelEventHandler
import com.valmedor.zegocloud.ZegoLiveSessionFragment
import com.valmedor.zegocloud.ZegoLiveSessionFragmentSetEventHandler1

/**
 * Deferred UI-update runnable for chat events.
 *
 * Activities:
 * • [JoinGroupPujaActivity]
 * • [JoinChannelActivity]
 *
 * Fragments:
 * • [ZegoLiveSessionFragment]
 */
class DeferredActivityUpdate(private val chatMessageType: Int, private val activity: Any, private val giftID: String?, private val nicknameInitialTxt: String?, private val chatTxt: String?, private val userImageUrl: String?, private val kind: Int) : Runnable {
    override fun run() {
        // kind picks the activity type: 0 is JoinGroupPujaActivity, 1 is JoinChannelActivity, and
        // any other value is ZegoLiveSessionFragment. activity must match that type or the cast
        // throws.
        when (kind) {
            0 -> {
                val activity = activity as JoinGroupPujaActivity
                // An incoming gift animates only when no session is active and this device is not
                // sending a gift itself. The sender already played its own animation.
                if (chatMessageType == ChatMsgItemType.Gift.type && !activity.isSessionActive) {
                    if (!activity.isSendingGift) {
                        // A gift message reaching this call must carry giftID, or !! throws.
                        activity.playAnimation(giftID!!)
                    }
                }
                // Only gift messages with a giftID that passes this check get an icon URL. Every
                // other message stores an empty string.
                val giftIconUrl = if (chatMessageType == ChatMsgItemType.Gift.type && giftID != null && SharedSteps.trimmedLength(giftID) > 0) {
                    activity.getGiftIconUrl(giftID.toInt())
                } else {
                    ""
                }
                activity.messagingList.add(MessagingModel(nicknameInitialTxt, chatTxt, userImageUrl, chatMessageType, giftIconUrl))
                val information = activity.messagingList
                // Add the item before notifying. lastIndex then points at the new row, for example
                // 4 after the fifth message.
                activity.messageAdapter?.notifyItemInserted(information.lastIndex)
                activity.binding.messagesRecycler.smoothScrollToPosition(information.lastIndex)
            }

            1 -> JoinChannelEventHandler.dispatchBroadcastMessage(chatMessageType, activity as JoinChannelActivity, giftID, nicknameInitialTxt, chatTxt, userImageUrl)
            else -> ZegoLiveSessionFragmentSetEventHandler1.dispatchBroadcastMessage(chatMessageType, activity as ZegoLiveSessionFragment, giftID, nicknameInitialTxt, chatTxt, userImageUrl)
        }
    }
}
