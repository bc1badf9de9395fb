/*
 * Holds one daily horoscope record decoded by Gson, where each @SerializedName maps a PascalCase
 * or OG_/DC_ prefixed JSON key to a camel-case Kotlin property. Beside the general text it carries
 * separate love, career, finance and health texts, lucky values, page metadata and an error
 * message.
 */
package com.valmedor.horoscope.model.response

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which Gson
 * uses, so a key missing from the JSON leaves its property at "", 0 or 0L. LuckyNumber is kept as
 * a String, and the date comes both as text and as a Long.
 */
data class DailyHoroScopeResponse(
    @SerializedName("MetaTitle")
    val metaTitle: String = "",
    @SerializedName("ZodiacSign")
    val zodiacSign: Int = 0,
    @SerializedName("HoroscopeDate")
    val horoscopeDate: String = "",
    @SerializedName("HoroscopeDateLong")
    val horoscopeDateLong: Long = 0L,
    @SerializedName("MetaDescription")
    val metaDescription: String = "",
    @SerializedName("MetaKeyWords")
    val metaKeyWords: String = "",
    @SerializedName("Content")
    val content: String= "",
    @SerializedName("TemplateId")
    val templateId: Int = 0,
    @SerializedName("SecurityKey")
    val securityKey: String= "",
    @SerializedName("LuckyColor")
    val luckyColor: String = "",
    @SerializedName("LuckyNumber")
    val luckyNumber: String = "",
    @SerializedName("RahuKaal")
    val rahuKaal: String = "",
    @SerializedName("Classification")
    val classification: String = "",
    @SerializedName("OG_Title")
    val oG_Title: String = "",
    @SerializedName("OG_Image_Url")
    val oG_Image_Url: String = "",
    @SerializedName("OG_Site_Name")
    val oG_Site_Name: String = "",
    @SerializedName("OG_Description")
    val oG_Description: String = "",
    @SerializedName("DC_title")
    val dC_title: String = "",
    @SerializedName("DC_Description")
    val dC_Description: String = "",
    @SerializedName("DC_Subject")
    val dC_Subject: String = "",
    @SerializedName("ErrorMessage")
    val errorMessage: String = "",
    @SerializedName("LanguageCode")
    val languageCode: Int = 0,
    @SerializedName("LoveContent")
    val loveContent: String = "",
    @SerializedName("CareerContent")
    val careerContent: String = "",
    @SerializedName("FinanceContent")
    val financeContent: String = "",
    @SerializedName("HealthContent")
    val healthContent: String = "",
    @SerializedName("TodayNumerology")
    val todayNumerology: String = "",
)
