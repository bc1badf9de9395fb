/*
 * Question prompt state whose three fields all stay reassignable after construction.
 */
package com.valmedor.garlanix.model

data class QuestionDetail(
    var isShow : Boolean,
    var isEnable  : Boolean,
    var text : String
) {
}
