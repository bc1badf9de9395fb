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
   override fun equals(o: Any?): Boolean
   {
       if (this === o) return true
       if (o !is ConcernData) return false

       if (statusCode != o.statusCode) return false
       if (success != o.success) return false
       if (result != o.result) return false
       if (currentTime != o.currentTime) return false

      return true
   }

   /**
    * A null field adds 0. result hashes element by element, so Results needs equals and hashCode
    * that agree with each other.
    */
   override fun hashCode(): Int
   {
      var r = statusCode?.hashCode() ?: 0
      r = 31 * r + (success?.hashCode() ?: 0)
      r = 31 * r + (result?.hashCode() ?: 0)
      r = 31 * r + (currentTime?.hashCode() ?: 0)
      return r
   }

   override fun toString(): String
   { return "ConcernData(statusCode=${statusCode}, success=${success}, result=${result}, currentTime=${currentTime})" }

}
