/*
 * Token counts Gson reads from prompt_tokens, completion_tokens and total_tokens, and any key
 * missing from the JSON leaves its field null.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class Usage(

    @SerializedName("prompt_tokens")
    private  var promptTokens: Int? = null,

    @SerializedName("completion_tokens")
    private var completionTokens: Int? = null,

    @SerializedName("total_tokens")
    private var totalTokens: Int? = null
) {

}
