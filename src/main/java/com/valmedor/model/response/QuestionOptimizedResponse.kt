/*
 * Gson-mapped response holding a Config and a QuestionReading under same-named JSON keys.
 */
package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class QuestionOptimizedResponse(
    @SerializedName("config")
    var config: Config,
    @SerializedName("questionReading")
    var questionReading: QuestionReading
)
