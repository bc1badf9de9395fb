/*
 * Assigns each internal notification kind a distinct Int code. The kinds cover chat, call, video
 * and audio call events, puja and gems links, referral rewards and offers.
 */
package com.valmedor.model.enums

enum class InternalNotificationType(val value: Int) {
    /**
     * Codes run from 1 to 29 in declaration order, so each entry's ordinal is one less than its
     * value; for example, IncomingChatMsg has ordinal 10 and value 11.
     */
    CancelledChat(1),
    NotifyMissedChat(2),
    MissedChatExpert(3),
    DeclinedByExpert(4),
    ChatInviteToExpert(5),
    CallInviteToExpert(6),
    MissedChatToExpert(7),
    MissedCallToExpert(8),
    EndCallToCustomer(9),
    CancelledByCustomer(10),
    IncomingChatMsg(11),
    NewMessageToExpert(12),
    SendPujaLinkToCustomer(13),
    SharePujaLinkToCustomer(14),
    ReferralRechargeBonus(15),
    ReferralSignup(16),
    RejectedByExpert(17),
    InstantMsgToExpert(18),
    MissedVideoCallExpert(19),
    DeclineVideoCallByExpert(20),
    NotifyMissedVideoCallCustomer(21),
    EndCallBonusToCustomer(22),
    NotifyOfferToCustomer(23),
    MissedAudioCallExpert(24),
    DeclineAudioCallByExpert(25),
    NotifyMissedAudioCallCustomer(26),
    SendGemsLinkToCustomer(27),
    ShareGemsLinkToCustomer(28),
    NotifyDiscountOfferToCustomer(29);

    /**
     * This empty companion object gives extension functions a receiver, in the form
     * InternalNotificationType.Companion.
     */
    companion object
}
