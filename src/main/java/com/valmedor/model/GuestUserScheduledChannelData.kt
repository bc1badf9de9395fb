/*
 * Gson maps one scheduled-channel JSON object onto this class, and each @SerializedName gives the
 * JSON key for its constructor property. Only ER, expimg and expnme are public; the other
 * properties are private. The class writes equals, hashCode and toString by hand in place of the
 * data-class versions. All three walk the same eighteen properties in constructor order, so
 * instances that compare equal also hash alike.
 */
package com.valmedor.model

import com.google.gson.annotations.SerializedName

data class GuestUserScheduledChannelData(
    @SerializedName("ER") val ER: ER,
    @SerializedName("chnlid") private val chnlid: Int,
    @SerializedName("cimg") private val cimg: String,
    @SerializedName("cname") private val cname: String,
    @SerializedName("cstatus") private val cstatus: Int,
    @SerializedName("desc") private val desc: String,
    @SerializedName("expid") private val expid: Int,
    @SerializedName("expimg") val expimg: String,
    @SerializedName("expnme") val expnme: String,
    @SerializedName("isaudio") private val isaudio: Boolean,
    @SerializedName("isvdeo") private val isvdeo: Boolean,
    @SerializedName("schdt") private val schdt: String,
    @SerializedName("schfrm") private val schfrm: String,
    @SerializedName("schto") private val schto: String,
    @SerializedName("sestpe") private val sestpe: Int,
    @SerializedName("tname") private val tname: String,
    @SerializedName("lsthumb") private val lsthumb: String,
    @SerializedName("lspre") private val lspre: String

) {
    override fun hashCode(): Int {
        // Int fields are added directly because an Int hashes to itself. Booleans go through
        // hashCode, which on the JVM gives 1231 for true and 1237 for false.
        var result = ER.hashCode()
        // If ER hashes to h and chnlid is 7, the running value becomes 31 * h + 7 before cimg is
        // folded in.
        result = 31 * result + chnlid
        result = 31 * result + cimg.hashCode()
        result = 31 * result + cname.hashCode()
        result = 31 * result + cstatus
        result = 31 * result + desc.hashCode()
        result = 31 * result + expid
        result = 31 * result + expimg.hashCode()
        result = 31 * result + expnme.hashCode()
        result = 31 * result + isaudio.hashCode()
        result = 31 * result + isvdeo.hashCode()
        result = 31 * result + schdt.hashCode()
        result = 31 * result + schfrm.hashCode()
        result = 31 * result + schto.hashCode()
        result = 31 * result + sestpe
        result = 31 * result + tname.hashCode()
        result = 31 * result + lsthumb.hashCode()
        result = 31 * result + lspre.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuestUserScheduledChannelData) return false

        // ER is compared through its own equals, so equality of the whole record depends on how
        // that type defines it.
        if (ER != other.ER) return false
        if (chnlid != other.chnlid) return false
        if (cimg != other.cimg) return false
        if (cname != other.cname) return false
        if (cstatus != other.cstatus) return false
        if (desc != other.desc) return false
        if (expid != other.expid) return false
        if (expimg != other.expimg) return false
        if (expnme != other.expnme) return false
        if (isaudio != other.isaudio) return false
        if (isvdeo != other.isvdeo) return false
        if (schdt != other.schdt) return false
        if (schfrm != other.schfrm) return false
        if (schto != other.schto) return false
        if (sestpe != other.sestpe) return false
        if (tname != other.tname) return false
        if (lsthumb != other.lsthumb) return false
        if (lspre != other.lspre) return false

        return true
    }

    override fun toString(): String {
        // Lists all eighteen properties, the private ones included, in constructor order.
        return "GuestUserScheduledChannelData(ER=$ER, chnlid=$chnlid, cimg=$cimg, cname=$cname, cstatus=$cstatus, desc=$desc, expid=$expid, expimg=$expimg, expnme=$expnme, isaudio=$isaudio, isvdeo=$isvdeo, schdt=$schdt, schfrm=$schfrm, schto=$schto, sestpe=$sestpe, tname=$tname, lsthumb=$lsthumb, lspre=$lspre)"
    }
}
