/*
 * Time range with an id, read from the JSON keys id, from and to. It implements Serializable so it
 * can pass through Java serialization, and it is compared by all three fields.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ScheduleModel(
    @SerializedName("id") private val id: Int,
    @SerializedName("from") val from: Long,
    @SerializedName("to") val to: Long
) : Serializable {

    /**
     * Reduces each Long to an Int by xoring its high and low 32 bits. For example, from = 1 gives
     * 1 xor 0 = 1 before the 31 multiplier is applied.
     */
    override fun hashCode(): Int = 31 * (31 * id + (from xor (from ushr 32)).toInt()) + (to xor (to ushr 32)).toInt()

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ScheduleModel -> false
            id != other.id -> false
            from != other.from -> false
            else -> to == other.to
        }
    }

    override fun toString(): String = "ScheduleModel(id=$id, from=$from, to=$to)"
}
