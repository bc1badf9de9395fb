/*
 * Models a response with a status code, success flag, list of Results and currentTime, all
 * nullable and private, named for Gson through @SerializedName and also marked for
 * kotlinx.serialization. equals and hashCode cover the same four fields, so two instances are
 * equal only when all four match, and toString prints them.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

import kotlinx.serialization.Serializable

@Serializable
class ConcernData(
   @SerializedName("statusCode")
   private var statusCode: Int? = null,

   @SerializedName("success")
   private var success: Boolean? = null,

   @SerializedName("result")
   private var result: List<Results>? = null,

   @SerializedName("currentTime")
   private var currentTime: Int? = null
)
{
   override fun equals(other: Any?): Boolean
   {
       if (this === other) return true
       if (other !is ConcernData) return false

       if (statusCode != other.statusCode) return false
       if (success != other.success) return false
       // List equality checks elements in order with Results.equals, and a null list never equals
       // an empty one.
       if (result != other.result) return false
       if (currentTime != other.currentTime) return false

      return true
   }

   override fun hashCode(): Int
   {
      // A null field contributes 0, so an all-null instance hashes to 0.
      var hash = statusCode?.hashCode() ?: 0
      hash = 31 * hash + (success?.hashCode() ?: 0)
      hash = 31 * hash + (result?.hashCode() ?: 0)
      hash = 31 * hash + (currentTime?.hashCode() ?: 0)
      return hash
   }

   override fun toString(): String
   { return "ConcernData(statusCode=${statusCode}, success=${success}, result=${result}, currentTime=${currentTime})" }

}
