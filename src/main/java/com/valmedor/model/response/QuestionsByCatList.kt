/*
 * Wraps a read-only list of question choices in one private field.
 */
package com.valmedor.model.response

class QuestionsByCatList(

    private var questionsByCatList : List<QuestionsByCatIdResponse>

) {

}
