/*
 * Request body with one field, written under the "question" key.
 */
package com.valmedor.askaquestion.model

import com.google.gson.annotations.SerializedName

data class QuestionIdRequest(
        @SerializedName("question")
        private var question: String? = null
 ) {


}
