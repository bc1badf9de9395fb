/*
 * Holds the id returned for a submitted issue.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

class SubmitUserIssueResponseModel {
    @SerializedName("id")
    var id: Int? = null
        /**
         * Gson writes the field directly, so only deserialization sets it; other code can only
         * read it.
         */
        private set
}
