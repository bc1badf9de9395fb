/*
 * Holds one month's horoscope reply as decoded by Gson. It pairs the text body with page metadata
 * (Meta, OG_ and DC_ keys), an error message, and numeric sign, month, year, template and language
 * values.
 */
package com.valmedor.horoscope.model.response

import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName maps one exact, case-sensitive JSON key to its property. A renamed key
 * leaves that property at its default. Every parameter has a default, so Kotlin generates a
 * no-argument constructor that Gson can use.
 */
data class MonthHoroScopeResponse(
    @SerializedName("MetaTitle")
    val metaTitle: String = "",

    @SerializedName("ZodiacSign")
    val zodiacSign: Int = 0,

    @SerializedName("Month")
    val month: Int = 0,

    @SerializedName("Year")
    val year: Int = 0,

    @SerializedName("MetaDescription")
    val metaDescription: String = "",

    @SerializedName("MetaKeyWords")
    val metaKeyWords: String = "",

    @SerializedName("Content")
    val content: String = "",

    @SerializedName("TemplateId")
    val templateId: Int = 0,

    @SerializedName("SecurityKey")
    val securityKey: String = "",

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
    val languageCode: Int = 0
)
