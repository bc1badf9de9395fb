/*
 * Holds one chat session's state as a java.io.Serializable value object: timestamps, minute
 * counts, charges, review, offer and wallet data. Every setter is private and no method here
 * assigns a field, so past the declared defaults the values come only from code that writes fields
 * directly, such as Java deserialization. toString, hashCode and equals each cover the same 34
 * fields, private ones included, which keeps them consistent with one another.
 */
package com.valmedor.model.response

import java.io.Serializable

class ChatViewModel : Serializable
{
   var beginTimestamp : Long = 0
      private set

   // The charge fields are Float and equals compares them with Float.compare rather than !=, so a
   // NaN charge equals itself and 0.0f differs from -0.0f, matching floatToIntBits in hashCode.
   var chargePaid = 0f
      private set

   var chargePerMinute = 0f
      private set

   var chargePerMinuteCustomer = 0f
      private set

   // Null and an empty list are different states: equals treats them as unequal, and hashCode adds
   // 0 for null but the list's own hash, 1, for an empty list.
   var consumeddeals : List<PurchasedDeal>? = null
      private set

   // currencyId and the other private fields with no getter still take part in toString, equals
   // and hashCode.
   private var currencyId = 0

   var endReason : Long = 0
      private set

   var endTimestamp : Long = 0
      private set

   var freeMinConsumed = 0
      private set

   var freeMinutes = 0
      private set

   // id, userDisplayName and userPicture are lateinit, and toString, hashCode and
   // equals read them all. Calling any of those three before these are set throws
   // UninitializedPropertyAccessException.
   lateinit var id : String
      private set

   private var inviteTimestamp : Long = 0

   private var isAccepted = false

   var isActive = false
      private set

   var isReviewAllowed = false
      private set

   var offerMinConsumed = 0
      private set

   private var offerMinute = 0

   var offerPrice = 0.0
      private set

   var paidMinutes = 0
      private set

   var rating = 0
      private set

   private var reply : String = ""

   private var review : String = ""

   var sessionBonusAmount = 0.0
      private set

   lateinit var userDisplayName : String
      private set

   var userId = 0
      private set

   lateinit var userPicture : String
      private set

   // wallet and user are compared and hashed through their own equals and hashCode, so equality
   // here depends on those types.
   var wallet : WalletViewModel? = null
      private set
   private var user : UserProfile? = null
   var isOfferRedeemed : Boolean? = null
      private set
   private var offerId : Int? = null
   var isLowPriceExpert = 0
      private set
   private var isAIChat = false
   var ihh : Boolean? = null
      private set
   private var eb : Int? = null
   // Interpolation prints null for any unset nullable field, and nested objects appear through
   // their own toString.
   override fun toString(): String
   { return "ChatViewModel(id=$id, userId=$userId, currencyId=$currencyId, userDisplayName=$userDisplayName, inviteTimestamp=$inviteTimestamp, isAccepted=$isAccepted, beginTimestamp=$beginTimestamp, endTimestamp=$endTimestamp, endReason=$endReason, freeMinutes=$freeMinutes, freeMinConsumed=$freeMinConsumed, paidMinutes=$paidMinutes, chargePerMinute=$chargePerMinute, chargePerMinuteCustomer=$chargePerMinuteCustomer, chargePaid=$chargePaid, rating=$rating, userPicture=$userPicture, review=$review, reply=$reply, isReviewAllowed=$isReviewAllowed, wallet=${wallet}, user=${user}, isOfferRedeemed=${isOfferRedeemed}, offerId=${offerId}, consumeddeals=${consumeddeals}, offerMinute=$offerMinute, offerMinConsumed=$offerMinConsumed, offerPrice=$offerPrice, sessionBonusAmount=$sessionBonusAmount, isActive=$isActive, isAIChat=$isAIChat, ihh=${ihh}, eb=${eb}, isLowPriceExpert=${isLowPriceExpert})" }
   // Builds the multiply-by-31 polynomial over the same fields equals compares, so equal instances
   // always hash equal; Int overflow wraps silently.
   override fun hashCode(): Int
   {
      // The nested form is four result*31+x steps folded together: id hash 1, userId 2, currencyId
      // 3 and name hash 4 give 33, then 1026, then 31810.
      var result = 31 * (31 * (31 * id.hashCode() + userId) + currencyId) + userDisplayName.hashCode()
      result =
         31 * result + (inviteTimestamp xor (inviteTimestamp ushr 32)).toInt()
       // 1231 and 1237 are what java.lang.Boolean.hashCode returns for true and false.
       result = 31 * result + if (isAccepted) 1231 else 1237
       result = 31 * result + (beginTimestamp xor (beginTimestamp ushr 32)).toInt()
       result = 31 * result + (endTimestamp xor (endTimestamp ushr 32)).toInt()
       result = 31 * result + (endReason xor (endReason ushr 32)).toInt()
       result = 31 * result + freeMinutes
       result = 31 * result + freeMinConsumed
       result = 31 * result + paidMinutes
       result = 31 * result + java.lang.Float.floatToIntBits(chargePerMinute)
       result = 31 * result + java.lang.Float.floatToIntBits(chargePerMinuteCustomer)
       result = 31 * result + java.lang.Float.floatToIntBits(chargePaid)
       result = 31 * result + rating
       result = 31 * (31 * (31 * (31 * result + userPicture.hashCode()) + review.hashCode()) + reply.hashCode()) +
          if (isReviewAllowed) 1231 else 1237
       // A null member adds 0, the same as a member whose hashCode is 0, while equals still tells
       // them apart.
       result = result * 31 + (wallet?.hashCode() ?: 0)
       result = result * 31 + (user?.hashCode() ?: 0)
       result = result * 31 + (isOfferRedeemed?.hashCode() ?: 0)
       result = result * 31 + (offerId?.hashCode() ?: 0)
       result = result * 31 + (consumeddeals?.hashCode() ?: 0)
       // Doubles go through doubleToLongBits, then the same high-XOR-low fold as the Long fields.
       result = 31 * (31 * (31 * result + offerMinute) + offerMinConsumed) +
          (
             (java.lang.Double.doubleToLongBits(
                offerPrice
             ) xor (java.lang.Double.doubleToLongBits(
                offerPrice
             ) ushr 32)).toInt()
          )
       result = 31 * result + (
          (java.lang.Double.doubleToLongBits(
             sessionBonusAmount
          ) xor (java.lang.Double.doubleToLongBits(
             sessionBonusAmount
          ) ushr 32)).toInt()
       )
       result = 31 * result + if (isActive) 1231 else 1237
       result = 31 * result + if (isAIChat) 1231 else 1237
       result = result * 31 + (ihh?.hashCode() ?: 0)
       result = result * 31 + (eb?.hashCode() ?: 0)
       result = result * 31 + isLowPriceExpert
       return result
   }

   // Returns false at the first mismatching field; reading the lateinit fields of other throws if
   // other was never filled either.
   override fun equals(other: Any?): Boolean
   {
      if (this === other) return true
      // ChatViewModel is not open, so this check admits only this exact class and equality stays
      // symmetric.
      if (other !is ChatViewModel) return false

      if (id != other.id) return false
      if (userId != other.userId) return false
      if (currencyId != other.currencyId) return false
      if (userDisplayName != other.userDisplayName) return false
      if (inviteTimestamp != other.inviteTimestamp) return false
      if (isAccepted != other.isAccepted) return false
      if (beginTimestamp != other.beginTimestamp) return false
      if (endTimestamp != other.endTimestamp) return false
      if (endReason != other.endReason) return false
      if (freeMinutes != other.freeMinutes) return false
      if (freeMinConsumed != other.freeMinConsumed) return false
      if (paidMinutes != other.paidMinutes) return false
      if (java.lang.Float.compare(chargePerMinute, other.chargePerMinute) != 0) return false
      if (java.lang.Float.compare(chargePerMinuteCustomer, other.chargePerMinuteCustomer) != 0) return false
      if (java.lang.Float.compare(chargePaid, other.chargePaid) != 0) return false
      if (rating != other.rating) return false
      if (userPicture != other.userPicture) return false
      if (review != other.review) return false
      if (reply != other.reply) return false
      if (isReviewAllowed != other.isReviewAllowed) return false
      // Kotlin's != on nullable references treats two nulls as equal and calls equals otherwise.
      if (wallet != other.wallet) return false
      if (user != other.user) return false
      if (isOfferRedeemed != other.isOfferRedeemed) return false
      if (offerId != other.offerId) return false
      if (consumeddeals != other.consumeddeals) return false
      if (offerMinute != other.offerMinute) return false
      if (offerMinConsumed != other.offerMinConsumed) return false
      if (java.lang.Double.compare(offerPrice, other.offerPrice) != 0) return false
      if (java.lang.Double.compare(sessionBonusAmount, other.sessionBonusAmount) != 0) return false
      if (isActive != other.isActive) return false
      if (isAIChat != other.isAIChat) return false
      if (ihh != other.ihh) return false
      if (eb != other.eb) return false
      return isLowPriceExpert == other.isLowPriceExpert
   }

}
