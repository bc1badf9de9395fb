/*
 * Holds a dashboard banner's title, id and offer text, with equality and hashing based on all
 * three fields, so two instances with equal fields compare and hash alike.
 */
package com.valmedor.valmedor.models

class DashBoardItemModel(bannerTitle: String?, bannerId: Int?, offerText: String?) {
    /**
     * Only offerText is mutable, and changing it changes equals and hashCode, so an instance
     * should not be changed while it is a hash set member or map key.
     */
    val bannerTitle: String?
    var offerText: String?
    val bannerId: Int?

    init {
        this.bannerTitle = bannerTitle
        this.bannerId = bannerId
        this.offerText = offerText
    }

    override fun toString(): String {
        return "DashBoardItemModel(bannerId=$bannerId, bannerTitle=$bannerTitle, offerText=$offerText)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DashBoardItemModel) {
            return false
        }
        if (bannerId != other.bannerId) {
            return false
        }
        if (bannerTitle != other.bannerTitle) {
            return false
        }
        if (offerText != other.offerText) {
            return false
        }
        return true
    }

    /**
     * Nulls contribute 0, so an instance with all three fields null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = bannerId?.hashCode() ?: 0
        result = result * 31 + (bannerTitle?.hashCode() ?: 0)
        result = result * 31 + (offerText?.hashCode() ?: 0)
        return result
    }

}
