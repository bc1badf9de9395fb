/*
 * Holds one JSON record mapped by Gson, with every value optional, and gives it value semantics
 * through hand-written toString, equals and hashCode. All three methods walk the same thirty
 * properties in declaration order. A property added to the constructor must therefore be added to
 * all three methods. Otherwise two records that differ only in that property would print alike,
 * compare equal and hash alike. Every property is a read-only val of an immutable type, so an
 * instance's hash cannot change after it is built and it can serve as a map key or set element.
 */
package com.valmedor.evreNor.model

import com.google.gson.annotations.SerializedName

class IntakeDetail(
    @SerializedName(value = "ot")
    val ot: Int? = null,
    @SerializedName(value = "eid")
    val eid: Int? = null,
    @SerializedName(value = "uid")
    val uid: Int? = null,
    @SerializedName(value = "fn")
    val fn: String? = null,
    @SerializedName(value = "ln")
    val ln: String? = null,
    @SerializedName(value = "gdr")
    val gdr: Int? = null,
    @SerializedName(value = "dob")
    val dob: Long? = null,
    @SerializedName(value = "tob")
    val tob: String? = null,
    @SerializedName(value = "pob")
    val pob: String? = null,
    @SerializedName(value = "ms")
    val ms: Int? = null,
    @SerializedName(value = "mext")
    val mext: String? = null,
    @SerializedName(value = "mob")
    val mob: String? = null,
    @SerializedName(value = "em")
    val em: String? = null,
    @SerializedName(value = "pfn")
    val pfn: String? = null,
    @SerializedName(value = "pln")
    val pln: String? = null,
    @SerializedName(value = "pgdr")
    val pgdr: Int? = null,
    @SerializedName(value = "pdob")
    val pdob: Long? = null,
    @SerializedName(value = "ptob")
    val ptob: String? = null,
    @SerializedName(value = "ppob")
    val ppob: String? = null,
    @SerializedName(value = "pobgeoId")
    val pobgeoId: Int? = null,
    @SerializedName(value = "pobpartnergeoId")
    val pobpartnergeoId: Int? = null,
    @SerializedName(value = "ischkd")
    val ischkd: Boolean? = null,
    @SerializedName(value = "dobtimestamp")
    val dobtimestamp: Long? = null,
    @SerializedName(value = "pdobtimestamp")
    val pdobtimestamp: Long? = null,
    @SerializedName(value = "aliasCulture")
    val aliasCulture: Int? = null,
    @SerializedName(value = "concernId")
    val concernId: Int? = null,
    @SerializedName(value = "concernName")
    val concernName: String? = null,
    @SerializedName(value = "pic")
    val pic: String? = null,
    @SerializedName(value = "dknTob")
    val isKnowTOB: Boolean? = false,
    @SerializedName(value = "dknTobp")
    val isKnowTOBP: Boolean? = false
) {
    // Appends each name=value pair in declaration order, and a null property prints as the text
    // null. A default instance therefore yields IntakeDetail(ot=null, eid=null, … isKnowTOB=false,
    // isKnowTOBP=false).
    override fun toString(): String {
        return StringBuilder()
            .append("IntakeDetail(")
            .append("ot=").append(ot).append(", ")
            .append("eid=").append(eid).append(", ")
            .append("uid=").append(uid).append(", ")
            .append("fn=").append(fn).append(", ")
            .append("ln=").append(ln).append(", ")
            .append("gdr=").append(gdr).append(", ")
            .append("dob=").append(dob).append(", ")
            .append("tob=").append(tob).append(", ")
            .append("pob=").append(pob).append(", ")
            .append("ms=").append(ms).append(", ")
            .append("mext=").append(mext).append(", ")
            .append("mob=").append(mob).append(", ")
            .append("em=").append(em).append(", ")
            .append("pfn=").append(pfn).append(", ")
            .append("pln=").append(pln).append(", ")
            .append("pgdr=").append(pgdr).append(", ")
            .append("pdob=").append(pdob).append(", ")
            .append("ptob=").append(ptob).append(", ")
            .append("ppob=").append(ppob).append(", ")
            .append("pobgeoId=").append(pobgeoId).append(", ")
            .append("pobpartnergeoId=").append(pobpartnergeoId).append(", ")
            .append("ischkd=").append(ischkd).append(", ")
            .append("dobtimestamp=").append(dobtimestamp).append(", ")
            .append("pdobtimestamp=").append(pdobtimestamp).append(", ")
            .append("aliasCulture=").append(aliasCulture).append(", ")
            .append("concernId=").append(concernId).append(", ")
            .append("concernName=").append(concernName).append(", ")
            .append("pic=").append(pic).append(", ")
            .append("isKnowTOB=").append(isKnowTOB).append(", ")
            .append("isKnowTOBP=").append(isKnowTOBP).append(")")
            .toString()
    }
    
    // The identity check returns true at once for the same instance, and the type check rejects
    // null and any other type. The class is final, so no subclass can make the comparison
    // asymmetric.
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is IntakeDetail -> return false
        }
        other as IntakeDetail
        
        // Compares properties in declaration order and returns false at the first difference. Here
        // != calls equals on the boxed values, so null matches only null, and a default false in
        // isKnowTOB does not match a null read from JSON.
        when {
            ot != other.ot -> return false
            eid != other.eid -> return false
            uid != other.uid -> return false
            fn != other.fn -> return false
            ln != other.ln -> return false
            gdr != other.gdr -> return false
            dob != other.dob -> return false
            tob != other.tob -> return false
            pob != other.pob -> return false
            ms != other.ms -> return false
            mext != other.mext -> return false
            mob != other.mob -> return false
            em != other.em -> return false
            pfn != other.pfn -> return false
            pln != other.pln -> return false
            pgdr != other.pgdr -> return false
            pdob != other.pdob -> return false
            ptob != other.ptob -> return false
            ppob != other.ppob -> return false
            pobgeoId != other.pobgeoId -> return false
            pobpartnergeoId != other.pobpartnergeoId -> return false
            ischkd != other.ischkd -> return false
            dobtimestamp != other.dobtimestamp -> return false
            pdobtimestamp != other.pdobtimestamp -> return false
            aliasCulture != other.aliasCulture -> return false
            concernId != other.concernId -> return false
            concernName != other.concernName -> return false
            pic != other.pic -> return false
            isKnowTOB != other.isKnowTOB -> return false
            isKnowTOBP != other.isKnowTOBP -> return false
        }
        // Reached only when every one of the thirty properties matched.
        return true
    }
    
    // Folds the properties in the same order equals uses, multiplying by 31 before each addition
    // and letting Int overflow wrap. A null contributes 0, so instances that equals accepts always
    // produce the same result.
    override fun hashCode(): Int {
        var result = ot?.hashCode() ?: 0
        result = 31 * result + (eid?.hashCode() ?: 0)
        result = 31 * result + (uid?.hashCode() ?: 0)
        result = 31 * result + (fn?.hashCode() ?: 0)
        result = 31 * result + (ln?.hashCode() ?: 0)
        result = 31 * result + (gdr?.hashCode() ?: 0)
        result = 31 * result + (dob?.hashCode() ?: 0)
        result = 31 * result + (tob?.hashCode() ?: 0)
        result = 31 * result + (pob?.hashCode() ?: 0)
        result = 31 * result + (ms?.hashCode() ?: 0)
        result = 31 * result + (mext?.hashCode() ?: 0)
        result = 31 * result + (mob?.hashCode() ?: 0)
        result = 31 * result + (em?.hashCode() ?: 0)
        result = 31 * result + (pfn?.hashCode() ?: 0)
        result = 31 * result + (pln?.hashCode() ?: 0)
        result = 31 * result + (pgdr?.hashCode() ?: 0)
        result = 31 * result + (pdob?.hashCode() ?: 0)
        result = 31 * result + (ptob?.hashCode() ?: 0)
        result = 31 * result + (ppob?.hashCode() ?: 0)
        result = 31 * result + (pobgeoId?.hashCode() ?: 0)
        result = 31 * result + (pobpartnergeoId?.hashCode() ?: 0)
        result = 31 * result + (ischkd?.hashCode() ?: 0)
        result = 31 * result + (dobtimestamp?.hashCode() ?: 0)
        result = 31 * result + (pdobtimestamp?.hashCode() ?: 0)
        result = 31 * result + (aliasCulture?.hashCode() ?: 0)
        result = 31 * result + (concernId?.hashCode() ?: 0)
        result = 31 * result + (concernName?.hashCode() ?: 0)
        result = 31 * result + (pic?.hashCode() ?: 0)
        // Worked example for IntakeDetail(): every earlier property is null, so the result is
        // still 0 here. The result then becomes Boolean false's hash, 1237, and the next line
        // gives 31 * 1237 + 1237 = 39584.
        result = 31 * result + (isKnowTOB?.hashCode() ?: 0)
        result = 31 * result + (isKnowTOBP?.hashCode() ?: 0)
        return result
    }
}
