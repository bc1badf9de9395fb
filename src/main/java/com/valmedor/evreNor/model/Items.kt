/*
 * Holds one Gson-mapped JSON record of optional Int, String, Boolean, Long and Double values, and
 * gives it value semantics through hand-written toString, equals and hashCode. All three methods
 * visit the fourteen properties in declaration order, so a new constructor property has to be
 * added to each of them to keep equal instances hashing alike. Properties are read-only and of
 * immutable types, so an instance's hash cannot change after construction.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

/**
 * Each property reads the JSON key with exactly its own spelling, including the capitalised
 * CreateStamp, AnswerStamp, OrderStamp, TransactionStamp and SessionStamp, so incoming keys must
 * match that case. Every default is null, so when the parameterless constructor is used, a key
 * missing from the JSON leaves its property null.
 */
class Items(
    @SerializedName(value = "id")
    val id: Int? = null,
    @SerializedName(value = "question")
    val question: String? = null,
    @SerializedName(value = "isManual")
    val isManual: Boolean? = null,
    @SerializedName(value = "CreateStamp")
    val CreateStamp: Long? = null,
    @SerializedName(value = "answer")
    val answer: String? = null,
    @SerializedName(value = "AnswerStamp")
    val AnswerStamp: Long? = null,
    @SerializedName(value = "orderId")
    val orderId: String? = null,
    @SerializedName(value = "OrderStamp")
    val OrderStamp: Long? = null,
    @SerializedName(value = "transactionId")
    val transactionId: Int? = null,
    @SerializedName(value = "TransactionStamp")
    val TransactionStamp: Long? = null,
    @SerializedName(value = "sessionId")
    val sessionId: Int? = null,
    @SerializedName(value = "categoryId")
    val categoryId: Int? = null,
    @SerializedName(value = "SessionStamp")
    val SessionStamp: Long? = null,
    @SerializedName(value = "chargeAmount")
    val chargeAmount: Double? = null
) {
    /**
     * A null property prints as the text null, and chargeAmount uses Double's own text form, so
     * 12.5 prints as 12.5.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("Items(")
            .append("id=").append(id).append(", ")
            .append("question=").append(question).append(", ")
            .append("isManual=").append(isManual).append(", ")
            .append("CreateStamp=").append(CreateStamp).append(", ")
            .append("answer=").append(answer).append(", ")
            .append("AnswerStamp=").append(AnswerStamp).append(", ")
            .append("orderId=").append(orderId).append(", ")
            .append("OrderStamp=").append(OrderStamp).append(", ")
            .append("transactionId=").append(transactionId).append(", ")
            .append("TransactionStamp=").append(TransactionStamp).append(", ")
            .append("sessionId=").append(sessionId).append(", ")
            .append("categoryId=").append(categoryId).append(", ")
            .append("SessionStamp=").append(SessionStamp).append(", ")
            .append("chargeAmount=").append(chargeAmount).append(")")
            .toString()
    }
    
    /**
     * The identity check returns true for the same instance, and the type check rejects null and
     * other types. The class is final, so the comparison stays symmetric.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is Items -> return false
        }
        other as Items
        
        // Returns false at the first differing property in declaration order. For the Int, Long,
        // String and Boolean properties, != calls equals on the boxed values, so null matches only
        // null.
        when {
            id != other.id -> return false
            question != other.question -> return false
            isManual != other.isManual -> return false
            CreateStamp != other.CreateStamp -> return false
            answer != other.answer -> return false
            AnswerStamp != other.AnswerStamp -> return false
            orderId != other.orderId -> return false
            OrderStamp != other.OrderStamp -> return false
            transactionId != other.transactionId -> return false
            TransactionStamp != other.TransactionStamp -> return false
            sessionId != other.sessionId -> return false
            categoryId != other.categoryId -> return false
            SessionStamp != other.SessionStamp -> return false
            // chargeAmount is compared as Any?, so != uses Double.equals rather than IEEE comparison: NaN
            // equals NaN, and 0.0 differs from -0.0.
            (chargeAmount as Any?) != (other.chargeAmount as Any?) -> return false
        }
        return true
    }
    
    /**
     * Uses the same 31-multiplier fold and the same order as equals, with null counted as 0 and
     * Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (isManual?.hashCode() ?: 0)
        result = 31 * result + (CreateStamp?.hashCode() ?: 0)
        result = 31 * result + (answer?.hashCode() ?: 0)
        result = 31 * result + (AnswerStamp?.hashCode() ?: 0)
        result = 31 * result + (orderId?.hashCode() ?: 0)
        result = 31 * result + (OrderStamp?.hashCode() ?: 0)
        result = 31 * result + (transactionId?.hashCode() ?: 0)
        result = 31 * result + (TransactionStamp?.hashCode() ?: 0)
        result = 31 * result + (sessionId?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (SessionStamp?.hashCode() ?: 0)
        // Double.hashCode agrees with the boxed comparison in equals, so two NaN amounts hash
        // alike, while 0.0 and -0.0 hash to 0 and -2147483648. Worked example: with only
        // chargeAmount = 1.0 set, the result stays 0 through the thirteen earlier steps and ends
        // as 1072693248, the hash of 1.0.
        result = 31 * result + (chargeAmount?.hashCode() ?: 0)
        return result
    }
}
