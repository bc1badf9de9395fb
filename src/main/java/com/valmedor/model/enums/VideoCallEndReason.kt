package com.valmedor.model.enums

/**
 * Gives each reason a video call ended a Long code from 1 to 11, the same codes AudioCallEndReason
 * uses for those names.
 */
enum class VideoCallEndReason(val value: Long){
    Hangup(1),
    Decline(2),
    NoResponse(3),
    Cancel(4),
    Error(5),
    InsufficientFund(6),
    LowBalanceRefusedByExpert(7),
    FreeSurplusRefusedByExpert(8),
    ManualEnd(9),
    CustomerOnSession(10),
    Timeout(11)
}
