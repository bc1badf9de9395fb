/*
 * Serializable summary of one psychic. It carries pricing, rating, category, status flags and
 * three separate ost values. The constructor sets most state, and a few vars can be changed after
 * that. Two reset methods zero the free-minute and lprc counters.
 */
package com.valmedor.model.response

import java.io.Serializable

/**
 * Every constructor value is fixed except charge, freeMinutes, lprc and the private vars. The
 * three ost values are kept as separate fields and are never merged into one.
 */
class PsychicSummaryViewModel(
    val psychicId: Int,

    val displayName: String,

    val picture: String?,

    var charge: Float?,

    val rating: Float?,

    val reviewCount: Int,

    private var onlineStatus: Int?,

    val category: CategoryViewModel,

    private var isFavorite: Boolean,

    private var isBlockedCustomer: Boolean,

    private var isActive: Boolean,

    var freeMinutes: Int?,

    private val experience: Int?,

    val currencyId: Int,
    private val language: String,
    private val isShowCallNow: Boolean,
    private val isTestPsychic: Boolean,

    private var callCharge: Float?,

    private var ostFromFirebaseUserNamesOnline: Int,

    private var ostFromFirebaseUsersInviteNode: Int,

    private var ostFromFirebaseUsersCallInviteNode: Int,

    private var clfm: Int,

    var lprc: Int,
    val tmpOfferPrice: Double,
    val isEmergencyChat: Boolean,
    val emergencyChatFactor: Double,
    val isAiEnabled: Boolean
) : Serializable {
    /**
     * The properties below are not constructor parameters. Each starts from its initializer, and
     * no code shown here assigns any of them.
     */
    private var shortDesc: String = ""
    private val longDesc: String = ""
    private val categories: List<CategoryViewModel>? = null
    /**
     * Declared as a val holding 0f, so callCharge, which can change, does not affect it.
     */
    val localCallCharge: Float? = 0f
    private val workExp: String = ""
    private val startingYear: Int = 0
    private val showTestPsyhic: Boolean = true
    private val other: String = ""
    /**
     * Sets freeMinutes to 0, not null, so callers that check for null will still see a value.
     */
    fun resetFreeMinutes() {
        freeMinutes = 0
    }
    /**
     * Sets lprc to 0, leaving tmpOfferPrice and charge as they were.
     */
    fun resetLastRecordedPrice() {
        lprc = 0
    }
}
