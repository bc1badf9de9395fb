/*
 * Holds one day's panchang calendar entry decoded from JSON by Gson, which matches each JSON key
 * to a field through its @SerializedName annotation. Most fields are private and read-only; a few
 * camelCase properties expose the names and rise/set times that callers need. Nested timing blocks
 * arrive as their own model objects or lists. The hand-written equals and hashCode walk the same
 * fields in the same order, so two entries decoded from identical JSON compare equal and hash
 * alike.
 */
package com.valmedor.calrolix.model.calrolixResultPanchangModel

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson can use it, which lets a key that is absent from the JSON keep its default (null for
 * scalars, an empty list for the list fields, a freshly built object for the nested period
 * fields). Fields keep the JSON's capitalised names because the SerializedName strings are spelled
 * the same way, and they stay private unless exposed below.
 */
class Calender(
@SerializedName("GregDate")
private val GregDate: Long? = null,
@SerializedName("HinduDay")
private val HinduDay: Int? = null,
@SerializedName("Tithi")
private val Tithi: Int? = null,
@SerializedName("TithiName")
private val TithiName: String? = null,
@SerializedName("Paksha")
private val Paksha: String? = null,
@SerializedName("HinduSunRise")
private val HinduSunRise: Double? = null,
@SerializedName("HinduSunSet")
private val HinduSunSet: Double? = null,
@SerializedName("HinduMoonRise")
private val HinduMoonRise: Double? = null,
@SerializedName("HinduMoonSet")
private val HinduMoonSet: Double? = null,
@SerializedName("TithiEndsOn")
private val TithiEndsOn: Double? = null,
@SerializedName("FirstKaran")
private val FirstKaran: Int? = null,
@SerializedName("FirstKaranName")
private val FirstKaranName: String? = null,
@SerializedName("SecondKaran")
private val SecondKaran: Int? = null,
@SerializedName("SecondKaranName")
private val SecondKaranName: String? = null,
@SerializedName("Nakshtra")
private val Nakshtra: Int? = null,
@SerializedName("NakshtraName")
private val NakshtraName: String? = null,
@SerializedName("MoonSign")
private val MoonSign: Int? = null,
@SerializedName("MoonSignName")
private val MoonSignName: String? = null,
@SerializedName("SunSign")
private val SunSign: Int? = null,
@SerializedName("SunSignName")
private val SunSignName: String? = null,
@SerializedName("Yoga")
private val Yoga: Int? = null,
@SerializedName("YogaName")
private val YogaName: String? = null,
@SerializedName("SkippedTithi")
private val SkippedTithi: Int? = null,
@SerializedName("SkippedTithiName")
private val SkippedTithiName: String? = null,
@SerializedName("SkippedYoga")
private val SkippedYoga: Int? = null,
@SerializedName("SkippedYogaName")
private val SkippedYogaName: String? = null,
@SerializedName("SkippedNakshtra")
private val SkippedNakshtra: Int? = null,
@SerializedName("SkippedNakshtraName")
private val SkippedNakshtraName: String? = null,
@SerializedName("SkippedKaran")
private val SkippedKaran: Int? = null,
@SerializedName("SkippedKaranName")
private val SkippedKaranName: String? = null,
@SerializedName("DayOfWeek")
private val DayOfWeek: Int? = null,
@SerializedName("AmantaMonth")
private val AmantaMonth: Int? = null,
@SerializedName("AmantaMonthName")
val amantaMonthName: String? = null,
@SerializedName("PurnimantaMonth")
private val PurnimantaMonth: Int? = null,
@SerializedName("PurnimantaMonthName")
private val PurnimantaMonthName: String? = null,
@SerializedName("ShakaSamvat")
private val ShakaSamvat: Int? = null,
@SerializedName("ShakaSamvatName")
val shakaSamvatName: String? = null,
@SerializedName("ShakaSamvatYear")
private val ShakaSamvatYear: Int? = null,
@SerializedName("RahuKalam")
private val RahuKalam: RahuKalam? = RahuKalam(),
@SerializedName("GuliKalam")
private val GuliKalam: GuliKalam? = GuliKalam(),
@SerializedName("YamaGandamKalam")
private val YamaGandamKalam: YamaGandamKalam? = YamaGandamKalam(),
@SerializedName("DurmuhurthamsKalam")
private val DurmuhurthamsKalam: ArrayList<DurmuhurthamsKalam> = ArrayList(),
@SerializedName("AbhijitMahurat")
private val AbhijitMahurat: AbhijitMahurat? = AbhijitMahurat(),
@SerializedName("AmritGadiya")
private val AmritGadiya: ArrayList<AmritGadiya> = ArrayList(),
@SerializedName("FestivalNames")
private val FestivalNames: ArrayList<String> = ArrayList(),
@SerializedName("NakshatraEndTime")
private val NakshatraEndTime: Double? = null,
@SerializedName("YogaEndTime")
private val YogaEndTime: Double? = null,
@SerializedName("FirstKaranEndTime")
private val FirstKaranEndTime: Double? = null,
@SerializedName("SecondKaranEndTime")
private val SecondKaranEndTime: Double? = null,
@SerializedName("MoonSignEndTime")
private val MoonSignEndTime: Double? = null,
@SerializedName("SkippedTithiEndTime")
private val SkippedTithiEndTime: Int? = null,
@SerializedName("SkippedNakshtraEndTime")
private val SkippedNakshtraEndTime: Int? = null,
@SerializedName("SkippedYogaEndTime")
private val SkippedYogaEndTime: Int? = null,
@SerializedName("SkippedKaranEndTime")
private val SkippedKaranEndTime: Int? = null
) {
    // Read-only view of the private first karan name under a camelCase name; nothing is stored,
    // each read returns the backing field, which may be null when the JSON had no such key.
    val firstKaranName: String? get() = FirstKaranName
    val secondKaranName: String? get() = SecondKaranName
    // The rise and set times are passed through as the raw Double the JSON carried; no unit
    // conversion or formatting is applied here, so callers must interpret the number themselves.
    val hinduSunrise: Double? get() = HinduSunRise
    val hinduSunset: Double? get() = HinduSunSet
    val hinduMoonrise: Double? get() = HinduMoonRise
    val hinduMoonset: Double? get() = HinduMoonSet
    // Exposes the tithi name; the numeric Tithi and its end time stay private and are reachable
    // only through toString, equals and hashCode.
    val tithiName: String? get() = TithiName
    val yogaName: String? get() = YogaName
    // Prints every field, including the private ones, in declaration order, so it is the only way
    // to inspect the hidden values when logging. Nested period objects and lists appear through
    // their own toString, and a missing value prints as the word null.
    override fun toString(): String {
        return "Calender(GregDate=$GregDate, HinduDay=$HinduDay, Tithi=$Tithi, TithiName=$TithiName, Paksha=$Paksha, HinduSunRise=$HinduSunRise, HinduSunSet=$HinduSunSet, HinduMoonRise=$HinduMoonRise, HinduMoonSet=$HinduMoonSet, TithiEndsOn=$TithiEndsOn, FirstKaran=$FirstKaran, FirstKaranName=$FirstKaranName, SecondKaran=$SecondKaran, SecondKaranName=$SecondKaranName, Nakshtra=$Nakshtra, NakshtraName=$NakshtraName, MoonSign=$MoonSign, MoonSignName=$MoonSignName, SunSign=$SunSign, SunSignName=$SunSignName, Yoga=$Yoga, YogaName=$YogaName, SkippedTithi=$SkippedTithi, SkippedTithiName=$SkippedTithiName, SkippedYoga=$SkippedYoga, SkippedYogaName=$SkippedYogaName, SkippedNakshtra=$SkippedNakshtra, SkippedNakshtraName=$SkippedNakshtraName, SkippedKaran=$SkippedKaran, SkippedKaranName=$SkippedKaranName, DayOfWeek=$DayOfWeek, AmantaMonth=$AmantaMonth, AmantaMonthName=$amantaMonthName, PurnimantaMonth=$PurnimantaMonth, PurnimantaMonthName=$PurnimantaMonthName, ShakaSamvat=$ShakaSamvat, ShakaSamvatName=$shakaSamvatName, ShakaSamvatYear=$ShakaSamvatYear, RahuKalam=$RahuKalam, GuliKalam=$GuliKalam, YamaGandamKalam=$YamaGandamKalam, DurmuhurthamsKalam=$DurmuhurthamsKalam, AbhijitMahurat=$AbhijitMahurat, AmritGadiya=$AmritGadiya, FestivalNames=$FestivalNames, NakshatraEndTime=$NakshatraEndTime, YogaEndTime=$YogaEndTime, FirstKaranEndTime=$FirstKaranEndTime, SecondKaranEndTime=$SecondKaranEndTime, MoonSignEndTime=$MoonSignEndTime, SkippedTithiEndTime=$SkippedTithiEndTime, SkippedNakshtraEndTime=$SkippedNakshtraEndTime, SkippedYogaEndTime=$SkippedYogaEndTime, SkippedKaranEndTime=$SkippedKaranEndTime)"
    }

    // Folds each field into a running total with the usual multiply-by-31 pattern, in the same
    // field order equals uses. A null field contributes 0, so a missing value still shifts the
    // total through the multiplication. Example: GregDate null gives 0, HinduDay 5 gives 31*0+5 =
    // 5, Tithi 3 gives 31*5+3 = 158, and so on down the list.
    override fun hashCode(): Int {
        // Starts from GregDate rather than from a fixed seed, so an entry whose fields are all
        // null hashes to 0.
        var result = GregDate?.hashCode() ?: 0
        result = 31 * result + (HinduDay?.hashCode() ?: 0)
        result = 31 * result + (Tithi?.hashCode() ?: 0)
        result = 31 * result + (TithiName?.hashCode() ?: 0)
        result = 31 * result + (Paksha?.hashCode() ?: 0)
        // Reads the rise and set times through the public getters rather than the fields; both
        // return the same value, and equals does the same, so the two methods stay in step.
        result = 31 * result + (hinduSunrise?.hashCode() ?: 0)
        result = 31 * result + (hinduSunset?.hashCode() ?: 0)
        result = 31 * result + (hinduMoonrise?.hashCode() ?: 0)
        result = 31 * result + (hinduMoonset?.hashCode() ?: 0)
        result = 31 * result + (TithiEndsOn?.hashCode() ?: 0)
        result = 31 * result + (FirstKaran?.hashCode() ?: 0)
        result = 31 * result + (FirstKaranName?.hashCode() ?: 0)
        result = 31 * result + (SecondKaran?.hashCode() ?: 0)
        result = 31 * result + (SecondKaranName?.hashCode() ?: 0)
        result = 31 * result + (Nakshtra?.hashCode() ?: 0)
        result = 31 * result + (NakshtraName?.hashCode() ?: 0)
        result = 31 * result + (MoonSign?.hashCode() ?: 0)
        result = 31 * result + (MoonSignName?.hashCode() ?: 0)
        result = 31 * result + (SunSign?.hashCode() ?: 0)
        result = 31 * result + (SunSignName?.hashCode() ?: 0)
        result = 31 * result + (Yoga?.hashCode() ?: 0)
        result = 31 * result + (YogaName?.hashCode() ?: 0)
        result = 31 * result + (SkippedTithi?.hashCode() ?: 0)
        result = 31 * result + (SkippedTithiName?.hashCode() ?: 0)
        result = 31 * result + (SkippedYoga?.hashCode() ?: 0)
        result = 31 * result + (SkippedYogaName?.hashCode() ?: 0)
        result = 31 * result + (SkippedNakshtra?.hashCode() ?: 0)
        result = 31 * result + (SkippedNakshtraName?.hashCode() ?: 0)
        result = 31 * result + (SkippedKaran?.hashCode() ?: 0)
        result = 31 * result + (SkippedKaranName?.hashCode() ?: 0)
        result = 31 * result + (DayOfWeek?.hashCode() ?: 0)
        result = 31 * result + (AmantaMonth?.hashCode() ?: 0)
        result = 31 * result + (amantaMonthName?.hashCode() ?: 0)
        result = 31 * result + (PurnimantaMonth?.hashCode() ?: 0)
        result = 31 * result + (PurnimantaMonthName?.hashCode() ?: 0)
        result = 31 * result + (ShakaSamvat?.hashCode() ?: 0)
        result = 31 * result + (shakaSamvatName?.hashCode() ?: 0)
        result = 31 * result + (ShakaSamvatYear?.hashCode() ?: 0)
        // The nested period objects are hashed by their own hashCode, so whether two equal-looking
        // periods hash alike depends on how RahuKalam, GuliKalam and the others define it.
        result = 31 * result + (RahuKalam?.hashCode() ?: 0)
        result = 31 * result + (GuliKalam?.hashCode() ?: 0)
        result = 31 * result + (YamaGandamKalam?.hashCode() ?: 0)
        // The list fields are non-null in the type, so no null fallback is used; an ArrayList hash
        // depends on element order, so the same entries in a different order give a different
        // result.
        result = 31 * result + DurmuhurthamsKalam.hashCode()
        result = 31 * result + (AbhijitMahurat?.hashCode() ?: 0)
        result = 31 * result + AmritGadiya.hashCode()
        // FestivalNames is a list of plain strings, so two entries with the same festivals in a
        // different order hash and compare as different.
        result = 31 * result + FestivalNames.hashCode()
        result = 31 * result + (NakshatraEndTime?.hashCode() ?: 0)
        result = 31 * result + (YogaEndTime?.hashCode() ?: 0)
        result = 31 * result + (FirstKaranEndTime?.hashCode() ?: 0)
        result = 31 * result + (SecondKaranEndTime?.hashCode() ?: 0)
        result = 31 * result + (MoonSignEndTime?.hashCode() ?: 0)
        result = 31 * result + (SkippedTithiEndTime?.hashCode() ?: 0)
        result = 31 * result + (SkippedNakshtraEndTime?.hashCode() ?: 0)
        result = 31 * result + (SkippedYogaEndTime?.hashCode() ?: 0)
        result = 31 * result + (SkippedKaranEndTime?.hashCode() ?: 0)
        return result
    }

    // Compares field by field and returns false at the first mismatch. Every field that hashCode
    // folds in is checked here, which keeps the rule that equal entries must have equal hashes; a
    // field added to the constructor has to be added to equals, hashCode and toString together.
    override fun equals(other: Any?): Boolean {
        // Same instance short-cuts the whole field walk.
        if (this === other) return true
        // The type check also rejects null, and the smart cast that follows lets this method read
        // other's private fields, which is allowed because both objects are Calender.
        if (other !is Calender) return false

        // Kotlin's != on nullable values treats two nulls as equal, so fields missing from both
        // JSON sources do not make the entries differ.
        if (GregDate != other.GregDate) return false
        if (HinduDay != other.HinduDay) return false
        if (Tithi != other.Tithi) return false
        if (TithiName != other.TithiName) return false
        if (Paksha != other.Paksha) return false
        // Uses the getters, matching hashCode; the other fields are read directly because they are
        // private and have no getter.
        if (hinduSunrise != other.hinduSunrise) return false
        if (hinduSunset != other.hinduSunset) return false
        if (hinduMoonrise != other.hinduMoonrise) return false
        if (hinduMoonset != other.hinduMoonset) return false
        if (TithiEndsOn != other.TithiEndsOn) return false
        if (FirstKaran != other.FirstKaran) return false
        if (FirstKaranName != other.FirstKaranName) return false
        if (SecondKaran != other.SecondKaran) return false
        if (SecondKaranName != other.SecondKaranName) return false
        if (Nakshtra != other.Nakshtra) return false
        if (NakshtraName != other.NakshtraName) return false
        if (MoonSign != other.MoonSign) return false
        if (MoonSignName != other.MoonSignName) return false
        if (SunSign != other.SunSign) return false
        if (SunSignName != other.SunSignName) return false
        if (Yoga != other.Yoga) return false
        if (YogaName != other.YogaName) return false
        if (SkippedTithi != other.SkippedTithi) return false
        if (SkippedTithiName != other.SkippedTithiName) return false
        if (SkippedYoga != other.SkippedYoga) return false
        if (SkippedYogaName != other.SkippedYogaName) return false
        if (SkippedNakshtra != other.SkippedNakshtra) return false
        if (SkippedNakshtraName != other.SkippedNakshtraName) return false
        if (SkippedKaran != other.SkippedKaran) return false
        if (SkippedKaranName != other.SkippedKaranName) return false
        if (DayOfWeek != other.DayOfWeek) return false
        if (AmantaMonth != other.AmantaMonth) return false
        if (amantaMonthName != other.amantaMonthName) return false
        if (PurnimantaMonth != other.PurnimantaMonth) return false
        if (PurnimantaMonthName != other.PurnimantaMonthName) return false
        if (ShakaSamvat != other.ShakaSamvat) return false
        if (shakaSamvatName != other.shakaSamvatName) return false
        if (ShakaSamvatYear != other.ShakaSamvatYear) return false
        // Nested period objects are compared through their own equals, so the result here depends
        // on how those types define equality.
        if (RahuKalam != other.RahuKalam) return false
        if (GuliKalam != other.GuliKalam) return false
        if (YamaGandamKalam != other.YamaGandamKalam) return false
        // ArrayList equality is element by element in order, so two lists holding the same periods
        // in a different sequence are unequal.
        if (DurmuhurthamsKalam != other.DurmuhurthamsKalam) return false
        if (AbhijitMahurat != other.AbhijitMahurat) return false
        if (AmritGadiya != other.AmritGadiya) return false
        if (FestivalNames != other.FestivalNames) return false
        if (NakshatraEndTime != other.NakshatraEndTime) return false
        if (YogaEndTime != other.YogaEndTime) return false
        if (FirstKaranEndTime != other.FirstKaranEndTime) return false
        if (SecondKaranEndTime != other.SecondKaranEndTime) return false
        if (MoonSignEndTime != other.MoonSignEndTime) return false
        if (SkippedTithiEndTime != other.SkippedTithiEndTime) return false
        if (SkippedNakshtraEndTime != other.SkippedNakshtraEndTime) return false
        if (SkippedYogaEndTime != other.SkippedYogaEndTime) return false
        if (SkippedKaranEndTime != other.SkippedKaranEndTime) return false

        // Reached only when every field has matched.
        return true
    }
}
