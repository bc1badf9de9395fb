/*
 * Holds one review's data in nullable read-only properties that all start as null.
 */
package com.valmedor.model.response

public class ReviewViewModel {

    /**
     * No constructor sets these vals, so Kotlin code cannot assign them.
     */
    public val customerId: Int? = null
    public val customerName: String? = null
    public val rating: Float? = null
    public val review: String? = null
    public val reviewTimestamp:Long? = null
    public val showIdentity: Int? = null
    public val id:Int? = null

}
