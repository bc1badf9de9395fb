/*
 * Holds a user-like record in plain constructor properties with no serialization annotations. Only
 * isActive is non-null, and the rest may be null. Equality and hashing cover all eight fields, so
 * changing the public var picture changes both.
 */
package com.valmedor.model.response

class Result (
    private var isActive:Boolean,
    private var stripeCustId:String?,
    private var email:String?,
    private var onlineStatus: Boolean?,
    var picture:String?,
    private var displayName:String?,
    private var userId:Int?,
    val img:String?,
){
    override fun hashCode(): Int {
        // Boolean.hashCode is 1231 for true and 1237 for false, and each null field after it adds
        // 0 after the multiply by 31.
        var result = isActive.hashCode()
        result = 31 * result + (stripeCustId?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (onlineStatus?.hashCode() ?: 0)
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (displayName?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (img?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Result(isActive=$isActive, stripeCustId=$stripeCustId, email=$email, onlineStatus=$onlineStatus, picture=$picture, displayName=$displayName, userId=$userId, img=$img)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Result) return false

        if (isActive != other.isActive) return false
        if (stripeCustId != other.stripeCustId) return false
        if (email != other.email) return false
        // onlineStatus is a nullable Boolean, so null, true and false are three distinct values
        // here.
        if (onlineStatus != other.onlineStatus) return false
        if (picture != other.picture) return false
        if (displayName != other.displayName) return false
        if (userId != other.userId) return false
        if (img != other.img) return false

        return true
    }

}
