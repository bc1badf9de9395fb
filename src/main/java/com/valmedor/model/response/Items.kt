package com.valmedor.model.response

import com.google.gson.annotations.SerializedName

data class Items(
    @SerializedName("ait") var ait: Int = 0,
    @SerializedName("eid") var eid: Int = 0,
    @SerializedName("edn") var edn: String = "",
    @SerializedName("ep") var ep: String = "",
    @SerializedName("lng") var lng: Int = 0,
    @SerializedName("slng") var slng: String = "",
    @SerializedName("exp") var exp: Int = 0,
    @SerializedName("rnk") var rnk: Int = 300,
    @SerializedName("frnk") var frnk: Int = 300,
    @SerializedName("lpornk") var lpornk: Int = 300,
    @SerializedName("chchr") var chchr: Float = 0f,
    @SerializedName("ctid") var ctid: Int = 0,
    @SerializedName("rt") var rt: Float = 0f,
    @SerializedName("iact") var iact: Boolean = false,
    @SerializedName("rcnt") var rcnt: Int = 0,
    @SerializedName("ost") var ost: Int = 0,
    @SerializedName("ifv") var ifv: Boolean = false,
    @SerializedName("ibc") var ibc: Boolean = false,

    @SerializedName("dcht")
    var dcht: Boolean = false, // Is Deal Chat Disabled

    @SerializedName("slg") var slg: String = "",
    @SerializedName("pcst") var pcst: Int = 0, // Price Customized
    @SerializedName("rfcd")
    var rfcd: String = "",   // Referral Code
    @SerializedName("clchr")
    var clchr: Float = 0f,  // Call Charge Rate
    @SerializedName("vclchr")
    var vclchr: Float = 0f,    // Video Call Charge Rate
    @SerializedName("aclchr")
    var aclchr: Float = 0f,    // Audio Call Charge Rate
    @SerializedName("fm")
    var fm: Int = 0,      // Factor Multiplier
    @SerializedName("ice")
    var ice: Int = 0, // isChatEnabled
    @SerializedName("iche")
    var iche: Int = 0,   // isCallEnabled
    @SerializedName("iace")
    var iace: Int = 0,    // isAudioEnabled
    @SerializedName("ite")
    var ite: Int = 0, //is Video enabled
    @SerializedName("tgl") var tgl: String = "",

    var ostFromFirebaseUserNamesOnline: Int = 0, // this field will save user status which will send by firebase

    var ostFromFirebaseUsersInviteNode: Int = 0, // this field will save user status which will send by firebase
    var ostFromFirebaseUsersCallInviteNode: Int = 0, // this field will save reader status which will send by firebase
    var ostForObserver: Int = 0,
    @SerializedName("mt")

    var mt: Boolean = false, // min talk time enabled

    //channel preferred factor Multiplier
    @SerializedName("clfm")
    var clfm: Int = 0,


    @SerializedName("fme")
    var fme: Int = 0, // free rate enabled
    @SerializedName("ifree")
    var ifree: Int = 0,// is First Free consultation

    @SerializedName("gno")
    var gno: Int = 0,    // Gender None
    @SerializedName("inh")
    var inh: Boolean = false, // isNormal Hour


    @SerializedName("badge") var badge: Int = 0,
    @SerializedName("isblk") var isblk: Boolean? = null,
    @SerializedName("podr") var podr: Int? = null,
    @SerializedName("brt") var brt: Double? = null,
    @SerializedName("dnt") var dnt: Double? = null,
    @SerializedName("crt") var crt: Double? = null,
    @SerializedName("frt") var frt: Double? = null,
    @SerializedName("chbrt") var chbrt: Double? = null,
    @SerializedName("chdnt") var chdnt: Double? = null,
    @SerializedName("chrt") var chrt: Double? = null,
    @SerializedName("clbrt") var clbrt: Double? = null,
    @SerializedName("cldnt") var cldnt: Double? = null,
    @SerializedName("clrt") var clrt: Double? = null,
    @SerializedName("ivce")
    var ivce: Int? = null,
    @SerializedName("vclbrt")
    var vclbrt: Double? = null,
    @SerializedName("vcldnt")
    var vcldnt: Double? = null,
    @SerializedName("vclrt")
    var vclrt: Double? = null,
    @SerializedName("vcfm")
    var vcfm: Int? = null,
    @SerializedName("aclbrt")
    var aclbrt: Double? = null,
    @SerializedName("acldnt")
    var acldnt: Double? = null,
    @SerializedName("aclrt")
    var aclrt: Double? = null,

    @SerializedName("acfm")
    var acfm: Int = 0,

    //ischovr = is Charge Override
    @SerializedName("ischovr")
    var ischovr: Boolean? = null,

    //hasdeal = hasDiscount
    @SerializedName("hasdeal")
    var hasDeal: Boolean? = null,

    //rateChanged = isRateChanged
    @SerializedName("ratechanged")
    var rateChanged: Boolean? = null,

    //isfac = Is Factor Enabled
    @SerializedName("isfac")
    var isFactorEnabled: Boolean? = false,

    //ovfac = is Override Factor Rate
    @SerializedName("ovfac")
    var overrideRateFactor: Double? = null,


    //is First Free Consultation
    var isFirstGarlaNix: Boolean = false,

    /***
     * device base flag
     */
    var isFactorApplied: Boolean = false,

    @SerializedName("gndr") var gndr: Int? = null,

    //lprc = Low Price
    @SerializedName("lprc")
    var lprc: Int? = null,

    //use = isDealUsed
    @SerializedName("use")
    var use: Boolean? = null,


    /**
     * {"lowPriceApplied",is for identifying that at least one of the expert has low price or not
     * */
    @SerializedName("lowPriceApplied")
    var lowPriceApplied: Boolean = false,

    /**
     * {"edlnk",is for media file path
     * */
    @SerializedName("edlnk")
    var edlnk: String? = null,


    /**{"wt",is for waitingTime
     * */
    @SerializedName("wt")
    var wt: Int = 0,


    /**
     * {"tmpOfferPrice"}, its for temp offer price
     * */
    @SerializedName("tmpOfferPrice")
    var tmpOfferPrice: Double? = null,


    @SerializedName("wtstmp")
    var wtstmp: Long? = null,


    @SerializedName("nfdt") var nfdt: Long? = null,

    /**
     * {Used to show starting timer for chat
     * */
    @SerializedName("startChatTime")
    var startChatTime: Int = 0,


    /**
     * factor for offer price, default 1
     * */
    @SerializedName("newFactor")
    var newFactor: Double = 1.0,


    /**
     *is set when there is a previous session
     * */
    @SerializedName("havePreviousSession")
    var havePreviousSession: Boolean = false,


    /**
     *is set when archived filter applied, default is true
     * */
    @SerializedName("isArchivedExpert")
    var isArchivedExpert: Boolean = true,

    /**
     *is free customer, recharge only first time
     * */
    @SerializedName("frc")
    var freeRechargeCustomer: Int = 0,


    /**
     * defaultMediaType
     * */
    @SerializedName("dftmt")
    var defaultMediaType: Int = 0,

    /**
     * defaultMediaPath
     * */
    @SerializedName("dftmp")
    var defaultMediaPath: String = "",

    /**
     * default filter categoryId
     *
     * */
    @SerializedName("fctid")
    var filterCategoryId: Int = 0,


    /**
     *is emergency chat enabled
     * */
    @SerializedName("isechenbled")
    var isEmergencyChatEnabled: Boolean = false,


    @SerializedName("echatfact")
    var emergencyChatFactor: Double = 1.0,


    /**
     *is current session of emergency chat.
     * */
    @SerializedName("isEmergencyChat")
    var isEmergencyChat: Boolean = false,


    /*
    iaie: is AI Enabled
     */
    @SerializedName("iaie")
    var isAiEnabled: Boolean = false,

    @SerializedName("hhd")
    var happyHourDiscount: Double = 0.0,


    @SerializedName("hhs")
    var startTimeStamp: Long = 0L, //Start time of happy hour.

    @SerializedName("isInHappyHour")
    var isInHappyHour: Boolean = false,

    @SerializedName("hhe")
    var endTimeStamp: Long? = 0L,


    /**
     * happyHourCustomCommunicationRates
     * */


    @SerializedName("hhchdcr")
    var happyHourChatDealChargeRate: Double = 0.0,

    @SerializedName("hhcldcr")
    var happyHourCallDealChargeRate: Double = 0.0,


    @SerializedName("hhvcdcr")
    var happyHourVideoCallDealChargeRate: Double = 0.0,

    @SerializedName("sedb")
    var sedb: Int = -1,

) : Cloneable {
    // Names the screens use for the "ratechanged" and "lowPriceApplied" flags (no own backing
    // field, so Gson keeps reading and writing the two fields above).
    var isRateChanged: Boolean?
        get() = rateChanged
        @JvmName("setIsRateChanged") set(value) {
            rateChanged = value
        }

    var isLowPriceApplied: Boolean
        get() = lowPriceApplied
        @JvmName("setIsLowPriceApplied") set(value) {
            lowPriceApplied = value
        }

    // Device-side flag read by the queue and discount helpers in UtilsKotlin; the expert lists
    // keep premium experts in a separate response, so nothing in the item JSON sets it.
    var isPremiumExpert: Boolean = false


    // Sets endTimeStamp to 0L, not null. Code reading it afterwards sees a non-null zero, the same
    // as the declared default.
    fun resetEndTimeStamp() {
        endTimeStamp = 0L
    }

    // Sets exp to 1, not to the default of 0, so a reset item differs from one freshly constructed
    // with defaults.
    fun resetExp() {
        exp = 1
    }

    // Object.clone makes a field-by-field copy. Every property is a primitive, a boxed number or
    // Boolean, or a String, and all of these are immutable. Reassigning any property on the copy
    // therefore never affects the original. The Cloneable supertype is what keeps super.clone()
    // from throwing CloneNotSupportedException.
    public override fun clone(): Items {
        return super.clone() as Items
    }

    // This flag is one-way; nothing in this class sets it back to false. Call it on a clone() if
    // the original must stay unmarked.
    fun markFactorApplied() {
        isFactorApplied = true
    }

    // isFactorEnabled is nullable because the server may send null. After this call it is always
    // non-null true.
    fun markFactorEnabled() {
        isFactorEnabled = true
    }

    // Only sets dcht to true; nothing in this class clears it, so re-enabling needs a direct
    // assignment.
    fun markDcht() {
        dcht = true
    }
}
