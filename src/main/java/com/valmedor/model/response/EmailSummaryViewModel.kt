/*
 * Mutable summary of an email chain holding counts, timestamps and a public profile; numeric
 * fields start at zero and nullable timestamps at null.
 */
package com.valmedor.model.response

class EmailSummaryViewModel {
    private var from: Int = 0
    private var offerCount: Int = 0
    private var offerExpiredCount: Int = 0
    private var serviceCount: Int = 0
    private var hireCount: Int = 0
    private var offerStatus: Int = 0
    var timestamp: Long? = null
    private var emailChainId = 0L
    private var offerTimestamp: Long? = null
    private var hireTimestamp: Long? = null
    private var serviceTimestamp: Long? = null
    private var offerExpiryTimestamp: Long? = null
    private var isPaid: Boolean = false

    /**
     * Reading any lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subject: String
    lateinit var body: String
    lateinit var user: UserPublicProfileViewModel
    private var unseenCount: Int = 0
}
