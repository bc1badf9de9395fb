package com.valmedor.model.enums

/**
 * Lists the subscription lifecycle states with Int codes from 1 to 8.
 */
enum class SubscriptionStatus(val value: Int) {
    ACTIVE(1),
    PENDING(2),
    ON_HOLD(3),
    RENEWED(4),
    PAUSED(5),
    CANCELLED(6),
    FAILED(7),
    EXPIRED(8);

    /**
     * The empty companion serves as a receiver for extensions.
     */
    companion object
}
