/*
 * Gson-mapped response carrying a success flag, a status code and an optional nested result with
 * isBlockedCustomer, minimumPaidMins and freeMinsBalance; setters are private, so callers only
 * read these values.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class CheckBlockedUser
{
   @SerializedName("success")

   var isSuccess = false
      private set

   @SerializedName("statusCode")
   private var statusCode = 0

   @SerializedName("result")
   var result: Result? = null
      private set

   class Result
   {
      @SerializedName("isBlockedCustomer")
      var isBlockedCustomer: Boolean = false
         private set

      @SerializedName("minimumPaidMins")
      var minimumPaidMins: Int = 0
         private set

      @SerializedName("freeMinsBalance")
      var freeMinsBalance: Int = 0
         private set
   }
}
