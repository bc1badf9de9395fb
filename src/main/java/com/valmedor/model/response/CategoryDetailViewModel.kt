/*
 * Serializable holder of a category and its questions, which throw if read before being set.
 */
package com.valmedor.model.response

import java.io.Serializable

class CategoryDetailViewModel : Serializable {

    lateinit var category: Category
        private set
    lateinit var questions: List<CategoryQuestion>
        private set

    private lateinit var psychics: PagedListOfPsychicSummaryViewModel

}
