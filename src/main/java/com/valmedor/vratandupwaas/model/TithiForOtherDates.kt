/*
 * Holds one Gson-parsed tithi entry: its name, date text, date, end time and list of Festivals,
 * with read-only getters for the name, date text and festivals. Equality and hash cover all five
 * fields, so two entries match only when every field matches, including the festival list.
 */
package com.valmedor.vratandupwaas.model

import com.google.gson.annotations.SerializedName

class TithiForOtherDates(
    @SerializedName("TithiName")
    private var TithiName:String? = null,
    @SerializedName("DateString")
    private var DateString:String? = null,
    @SerializedName("TithiDate")
    private var TithiDate:String? =null,
    @SerializedName("TithiEndTime")
    private var TithiEndTime:Int? = null,
    @SerializedName("Festivals")
    private var Festivals:ArrayList<Festivals>  = arrayListOf()
){
    /**
     * @return The DateString
     */
    val dateString: String?
        get() = DateString
    /**
     * @return The Festivals
     */
    val festivals: ArrayList<Festivals>
        get() = Festivals
    val tithiName: String?
        get() = TithiName

    /**
     * Prints all five fields, including each nested Festivals through its own toString.
     */
    override fun toString() = "TithiForOtherDates(TithiName=$TithiName, DateString=$DateString, TithiDate=$TithiDate, TithiEndTime=$TithiEndTime, Festivals=$Festivals)"

    //generated code to support equals "==" operator , target all fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TithiForOtherDates) return false

        // compare every field하나하나 all mutable var(=field)
        if (TithiName != other.TithiName) return false
        if (DateString != other.DateString) return false
        if (TithiDate != other.TithiDate) return false
        if (TithiEndTime != other.TithiEndTime) return false
        // List equality needs the same size and, in order, each Festivals equal by its own
        // field-by-field equals.
        if (Festivals != other.Festivals) return false
        return true
    }

    /**
     * Null fields add 0 through Kotlin's nullable hashCode. With every field null and an empty
     * list, the steps give 0, 0, 0, 0, then 31*0+1 = 1, because an empty list hashes to 1.
     */
    override fun hashCode(): Int {
        // compute hash value using multiplication by a prime number
        var result = TithiName.hashCode()
        result = 31 * result + DateString.hashCode()
        result = 31 * result + TithiDate.hashCode()
        result = 31 * result + TithiEndTime.hashCode()
        result = 31 * result + Festivals.hashCode()
        return result
    }
}
