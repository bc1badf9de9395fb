package com.valmedor.vratandupwaas.model

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped festival entry; the serialized names match the JSON keys.
 */
class Festivals(
    @SerializedName("Day")
    private var Day: Int? = null,
    @SerializedName("Id")
    private var Id: Int? = null,
    @SerializedName("Name")
    private var Name: String? = null
){
    /**
     * @return The Name
     */
    val name: String?
        get() = Name

    override fun toString() = "Festivals(Day=$Day, Id=$Id, Name=$Name)"

    //generated code to support equals "==" operator , target all fields
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Festivals) return false

        // compare every field하나하나 all mutable var(=field)
        if (Day != other.Day) return false
        if (Id != other.Id) return false
        if (Name != other.Name) return false
        return true
    }

    /**
     * Null fields hash as 0 through Kotlin's nullable hashCode, so two entries with the same null
     * fields still hash alike.
     */
    override fun hashCode(): Int {
        // compute hash value using multiplication by a prime number
        var result = Day.hashCode()
        result = 31 * result + Id.hashCode()
        result = 31 * result + Name.hashCode()
        return result
    }
}
