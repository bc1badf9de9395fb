package com.valmedor.tormedor.model

import com.google.gson.annotations.SerializedName

/**
 * Request model for Today's Panchang.
 *
 * @property Day Day of the month.
 * @property Month Month number.
 * @property Year Year value.
 * @property GeoId Geographical location ID.
 * @property IPAdress IP address.
 * @property CalcMethod Calculation method.
 * @property MonthId Month ID for the calendar.
 * @property IsSendFastival Flag to include festivals.
 */
data class TodayRequest(

    @SerializedName(value = "Day")
    private var Day: Int = 0,

    @SerializedName(value = "Month")
    private var Month: Int = 0,

    @SerializedName(value = "Year")
    private var Year: Int = 0,

    @SerializedName(value = "GeoId")
    private var GeoId: Int = 0,

    @SerializedName(value = "IPAdress")
    private var IPAdress: String = "",

    @SerializedName(value = "CalcMethod")
    private var CalcMethod: Int = 0,

    @SerializedName(value = "MonthId")
    private var MonthId: Int = 0,

    @SerializedName(value = "IsSendFastival")
    private var IsSendFastival: Boolean = false
)
