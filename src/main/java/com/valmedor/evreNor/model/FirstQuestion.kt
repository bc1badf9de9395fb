/*
 * Question record mapped by Gson, with id, question text and creation stamp, all nullable. The
 * no-argument constructor leaves every field null. The fields are private with no getters, so
 * outside code sees them only through toString, equals and hashCode.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

class FirstQuestion {
    @SerializedName("id")
    private var id: Int? = null

    @SerializedName("question")
    private var question: String? = null

    /**
     * The JSON key is capitalised, unlike the other two, yet it still maps to createStamp.
     */
    @SerializedName("CreateStamp")
    private var createStamp: Long? = null

    constructor(
        id: Int?,
        question: String?,
        createStamp: Long?
    ) {
        this.id = id
        this.question = question
        this.createStamp = createStamp
    }

    constructor()

    override fun toString(): String {
        return "FirstQuestion(id=$id, question=$question, createStamp=$createStamp)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass means a subclass instance never equals a FirstQuestion.
        if (javaClass != other?.javaClass) return false

        other as FirstQuestion

        if (id != other.id) return false
        if (question != other.question) return false
        if (createStamp != other.createStamp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0; for example, id 1 with the other fields null gives 1, then 31, then
        // 961.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (createStamp?.hashCode() ?: 0)
        return result
    }
}
