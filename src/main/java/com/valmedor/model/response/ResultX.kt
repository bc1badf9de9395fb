/*
 * Holds fifteen values passed once through the constructor, all private, non-null and without
 * serialization annotations. Other code can read them only through toString. Two instances are
 * equal only when all fifteen fields match, and hashCode folds the same fields in the same order,
 * so equal instances always hash alike.
 */
package com.valmedor.model.response

/**
 * The properties are private vars with no methods that assign them, so after construction they do
 * not change from inside this class.
 */
class ResultX(
    private var chnlid:Int,
    private var cimg:String,
    private var cname:String,
    private var cstatus:Int,
    private var desc:String,
    private var expid:Int,
    private var expimg:String,
    private var expnme:String,
    private var isaudio:Boolean,
    private var isvdeo:Boolean,
    private var schdt:String,
    private var schfrm:String,
    private var schto:String,
    private var sestpe:Int,
    private var tname:String,
) {
    override fun hashCode(): Int {
        // The Int fields chnlid, cstatus, expid and sestpe are added as their raw values, not
        // through hashCode, which for an Int gives the same number.
        var result = chnlid
        result = 31 * result + cimg.hashCode()
        result = 31 * result + cname.hashCode()
        result = 31 * result + cstatus
        result = 31 * result + desc.hashCode()
        result = 31 * result + expid
        result = 31 * result + expimg.hashCode()
        result = 31 * result + expnme.hashCode()
        // The Boolean flags add 1231 when true and 1237 when false before the next multiply by 31.
        result = 31 * result + isaudio.hashCode()
        result = 31 * result + isvdeo.hashCode()
        result = 31 * result + schdt.hashCode()
        result = 31 * result + schfrm.hashCode()
        result = 31 * result + schto.hashCode()
        result = 31 * result + sestpe
        result = 31 * result + tname.hashCode()
        return result
    }

    override fun toString(): String {
        return "ResultX(chnlid=$chnlid, cimg=$cimg, cname=$cname, cstatus=$cstatus, desc=$desc, expid=$expid, expimg=$expimg, expnme=$expnme, isaudio=$isaudio, isvdeo=$isvdeo, schdt=$schdt, schfrm=$schfrm, schto=$schto, sestpe=$sestpe, tname=$tname)"
    }

    /**
     * Fields are compared in declaration order and the method returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultX) return false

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

        return true
    }

}
