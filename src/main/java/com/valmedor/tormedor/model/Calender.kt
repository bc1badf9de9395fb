/*
 * Holds one day's panchang values as Gson reads them from JSON, with each constructor property
 * bound to its own JSON key through @SerializedName. Since every constructor parameter has a
 * default, a key missing from the JSON keeps its default. Scalars default to null, the three kalam
 * objects and AbhijitMahurat default to fresh instances, and the list fields default to empty
 * ArrayLists. The lower-case properties in the body are computed getters. They return the
 * constructor fields' current values, so they reflect later writes to those vars and share the
 * same object and list references.
 */
package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

/**
 * Only the constructor properties take part in the generated equals, hashCode, toString and copy.
 * The body getters store nothing, so two instances with equal JSON fields compare equal.
 */
data class Calender (
    @SerializedName("GregDate") var GregDate
    : Long? = null,

    @SerializedName("HinduDay") var HinduDay
    : Int? = null,

    @SerializedName("Tithi") var Tithi
    : Int? =null,
    @SerializedName("TithiName") var TithiName
    :String?=null,

    @SerializedName("Paksha") var Paksha
    :String? =null,

    @SerializedName("HinduSunRise") var HinduSunRise
    :Double? =null,


    @SerializedName("HinduSunSet") var HinduSunSet
    :Double? =null,

    @SerializedName("HinduMoonRise") var HinduMoonRise
    :Double? = null,

    @SerializedName("HinduMoonSet") var HinduMoonSet
    :Double? = null,

    @SerializedName("TithiEndsOn") var TithiEndsOn
    :Double? = null,

    @SerializedName("FirstKaran") var FirstKaran
    :Int? = null,

    @SerializedName("FirstKaranName") var FirstKaranName   //Karan Name
    :String? = null,

    @SerializedName("SecondKaran") var SecondKaran
    :Int? = null,

    @SerializedName("SecondKaranName") var SecondKaranName
    :String? = null,

    @SerializedName("Nakshtra") var Nakshtra
    :Int? = null,
    @SerializedName("NakshtraName") var NakshtraName      //Nakshtra Name
    :String? = null,
    @SerializedName("MoonSign") var MoonSign
    :Int? = null,

    @SerializedName("MoonSignName") var MoonSignName      //Moon Sign Name
    :String? = null,

    @SerializedName("SunSign") var SunSign
    :Int? = null,

    @SerializedName("SunSignName") var SunSignName       //Sun Sign Name
    :String? = null,

    @SerializedName("Yoga") var Yoga
    :Int? = null,

    @SerializedName("YogaName") var YogaName         //Yoga Name
    :String? = null,

    @SerializedName("SkippedTithi") var SkippedTithi
    :Int? = null,

    @SerializedName("SkippedTithiName") var SkippedTithiName
    : String?=null,

    @SerializedName("SkippedYoga") var SkippedYoga
    :Int? = null,

    @SerializedName("SkippedYogaName") var SkippedYogaName
    : String? = null,

    @SerializedName("SkippedNakshtra")  var SkippedNakshtra
    :Int? = null,

    @SerializedName("SkippedNakshtraName") var SkippedNakshtraName
    :String?=null,

    @SerializedName("SkippedKaran") var SkippedKaran
    :Int? = null,

    @SerializedName("SkippedKaranName")var SkippedKaranName
    :String?=null,

    @SerializedName("DayOfWeek") var DayOfWeek
    : Int? = null,

    @SerializedName("AmantaMonth") var AmantaMonth
    :Int? = null,

    @SerializedName("AmantaMonthName") var AmantaMonthName
    :String? = null,

    @SerializedName("PurnimantaMonth") var PurnimantaMonth
    :Int? = null,

    @SerializedName("PurnimantaMonthName") var PurnimantaMonthName
    :String? = null,

    @SerializedName("ShakaSamvat") var ShakaSamvat
    :Int? = null,

    @SerializedName("ShakaSamvatName") var ShakaSamvatName
    :String? = null,

    @SerializedName("ShakaSamvatYear") var ShakaSamvatYear
    :Int? = null,



    @SerializedName("RahuKalam") var RahuKalam:RahuKalam? = RahuKalam(),

    @SerializedName("GuliKalam") var GuliKalam: GuliKalam? = GuliKalam(),

    @SerializedName("YamaGandamKalam") var YamaGandamKalam
    :YamaGandamKalam? = YamaGandamKalam(),

    @SerializedName("DurmuhurthamsKalam") var DurmuhurthamsKalam
    :ArrayList<DurmuhurthamsKalam> = arrayListOf(),

    @SerializedName("AbhijitMahurat") var AbhijitMahurat
    :AbhijitMahurat? = AbhijitMahurat(),

    @SerializedName("AmritGadiya") var AmritGadiya
    :ArrayList<AmritGadiya> = arrayListOf(),

    @SerializedName("VarjyamKalam") var VarjyamKalam
    :ArrayList<VarjyamKalam> = arrayListOf(),

    @SerializedName("FestivalNames") var FestivalNames
    :ArrayList<String> = arrayListOf(),

    @SerializedName("NakshatraEndTime") var NakshatraEndTime
    :Double? = null,

    @SerializedName("YogaEndTime") var YogaEndTime
    :Double? = null,

    @SerializedName("FirstKaranEndTime") var FirstKaranEndTime
    :Double? = null,

    @SerializedName("SecondKaranEndTime") var SecondKaranEndTime
    :Double? = null,

    @SerializedName("MoonSignEndTime") var MoonSignEndTime
    :Double? = null,

    @SerializedName("SkippedTithiEndTime") var SkippedTithiEndTime
    :Int? = null,

    @SerializedName("SkippedNakshtraEndTime") var SkippedNakshtraEndTime
    :Int? = null,

    @SerializedName("SkippedYogaEndTime")var SkippedYogaEndTime
    :Int? = null,

    @SerializedName("SkippedKaranEndTime")var SkippedKaranEndTime
    :Int? = null
) {
    // Names the panchang pages read (the fields above keep the JSON names)
    val gregorianDate: Long? get() = GregDate
    // The getter of this property and the getter of TithiName would both be named getTithiName on
    // the JVM, so @get:JvmName renames this one to tithiNameOf. Every @get:JvmName in this block
    // resolves the same kind of clash with a capitalised field.
    @get:JvmName("tithiNameOf") val tithiName: String? get() = TithiName
    // The name differs from TithiEndsOn, so no JvmName is needed here.
    val tithiEnd: Double? get() = TithiEndsOn
    val nakshatraName: String? get() = NakshtraName
    // This getter reads NakshatraEndTime, which is spelled with "Nakshatra", while the name getter
    // above reads NakshtraName.
    val nakshatraEnd: Double? get() = NakshatraEndTime
    @get:JvmName("yogaNameOf") val yogaName: String? get() = YogaName
    val yogaEnd: Double? get() = YogaEndTime
    @get:JvmName("firstKaranNameOf") val firstKaranName: String? get() = FirstKaranName
    val firstKaranEnd: Double? get() = FirstKaranEndTime
    @get:JvmName("secondKaranNameOf") val secondKaranName: String? get() = SecondKaranName
    val secondKaranEnd: Double? get() = SecondKaranEndTime
    // This getter returns the Int year in ShakaSamvatYear, not the ShakaSamvat code.
    val shakaYear: Int? get() = ShakaSamvatYear
    val shakaName: String? get() = ShakaSamvatName
    // This getter returns the month's name string and not the Int code in AmantaMonth. The three
    // getters after it likewise return the name fields rather than the numeric PurnimantaMonth,
    // SunSign and MoonSign.
    val amantaMonth: String? get() = AmantaMonthName
    val purnimantaMonth: String? get() = PurnimantaMonthName
    val sunSign: String? get() = SunSignName
    val moonSign: String? get() = MoonSignName
    @get:JvmName("pakshaOf") val paksha: String? get() = Paksha
    // This getter and sunRise below both read HinduSunRise, so the two always return the same
    // value.
    @get:JvmName("hinduSunRiseOf") val hinduSunRise: Double? get() = HinduSunRise
    val sunRise: Double? get() = HinduSunRise
    val sunSet: Double? get() = HinduSunSet
    // The rise and set getters pass through the Doubles unchanged, and they are null wherever the
    // JSON omitted the key.
    val moonRise: Double? get() = HinduMoonRise
    val moonSet: Double? get() = HinduMoonSet
    // This getter returns the same RahuKalam object held in the field, so edits made through it
    // change the stored value.
    @get:JvmName("rahuKalamOf") val rahuKalam: RahuKalam? get() = RahuKalam
    @get:JvmName("guliKalamOf") val guliKalam: GuliKalam? get() = GuliKalam
    @get:JvmName("yamaGandamKalamOf") val yamaGandamKalam: YamaGandamKalam? get() = YamaGandamKalam
    @get:JvmName("abhijitMahuratOf") val abhijitMahurat: AbhijitMahurat? get() = AbhijitMahurat
    // This getter returns the field's own ArrayList. Adding to or clearing the result therefore
    // changes DurmuhurthamsKalam, and the same holds for varjyams and amritGadiyas.
    val durmuhurthams: ArrayList<DurmuhurthamsKalam> get() = DurmuhurthamsKalam
    val varjyams: ArrayList<VarjyamKalam> get() = VarjyamKalam
    // The three list getters are declared non-null, unlike the other getters, because their fields
    // are declared non-null with empty-list defaults.
    val amritGadiyas: ArrayList<AmritGadiya> get() = AmritGadiya
}
