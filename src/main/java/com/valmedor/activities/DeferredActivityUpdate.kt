package com.valmedor.activities

import com.valmedor.util.b_2
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.JoinChannelActivitySetEventHandler1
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
class DeferredActivityUpdate(private val intParam: Int, private val target: Any, private val giftId: String?, private val senderName: String?, private val senderId: String?, private val messageText: String?, private val kind: Int) : Runnable {
    override fun run() {
        // kind picks the target type: 0 is JoinGroupPujaActivity, 1 is JoinChannelActivity, and
        // any other value is ZegoLiveSessionFragment. target must match that type or the cast
        // throws.
        when (kind) {
            0 -> {
                val activity = target as JoinGroupPujaActivity
                // An incoming gift animates only when no session is active and this device is not
                // sending a gift itself. The sender already played its own animation.
                if (intParam == ChatMsgItemType.Gift.type && !activity.isSessionActive) {
                    if (!activity.isSendingGift) {
                        // A gift message reaching this call must carry giftId, or !! throws.
                        activity.playAnimation(giftId!!)
                    }
                }
                // Only gift messages with a giftId that passes this check get an icon URL. Every
                // other message stores an empty string.
                val giftIconUrl = if (intParam == ChatMsgItemType.Gift.type && giftId != null && b_2.c(giftId) > 0) {
                    activity.getGiftIconUrl(giftId.toInt())
                } else {
                    ""
                }
                activity.messagingList.add(MessagingModel(senderName, senderId, messageText, intParam, giftIconUrl))
                val information = activity.messagingList
                // Add the item before notifying. lastIndex then points at the new row, for example
                // 4 after the fifth message.
                activity.messageAdapter?.notifyItemInserted(information.lastIndex)
                activity.binding.chatRecyclerView.o0(information.lastIndex)
            }

            1 -> JoinChannelActivitySetEventHandler1.dispatchBroadcastMessage(intParam, target as JoinChannelActivity, giftId, senderName, senderId, messageText)
            else -> ZegoLiveSessionFragmentSetEventHandler1.dispatchBroadcastMessage(intParam, target as ZegoLiveSessionFragment, giftId, senderName, senderId, messageText)
        }
    }
}
