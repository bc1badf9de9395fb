/*
 * Maps each reason an audio call ended to a Long code, from Hangup 1 through PoorConnection 12.
 */
package com.valmedor.model.enums

enum class AudioCallEndReason(val value: Long) {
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
    Timeout(11),
    PoorConnection(12)
}
