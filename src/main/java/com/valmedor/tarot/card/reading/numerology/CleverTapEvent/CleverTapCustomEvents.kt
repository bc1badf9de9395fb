/*
 * Builds attribute maps from method arguments and locally stored preferences, then sends them to
 * CleverTap either as named events or as user profile updates. Events are pushed on the calling
 * thread, while each profile push is launched on an IO-dispatcher coroutine from a new scope, so
 * those methods return before the push runs. Profile fields are read from the "tarot_login" and
 * "Dashaspeaks" preference files and from AppPref and SharedPrefUtil, then mapped to readable
 * labels. One shared instance is handed out by getInstance.
 */
package com.valmedor.tarot.card.reading.numerology.CleverTapEvent

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.Utils

import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CleverTapCustomEvents(context: Context) {
    /**
     * Only the application context is kept, so the long-lived shared instance never holds on to an
     * Activity passed in by a caller.
     */
    val appContext: Context = context.applicationContext

    /**
     * Currency ID 1 gives a rate of 1.0; any other ID uses the stored "usd_to_inr" integer, so a
     * stored 83 becomes 83.0 and fractional rates cannot be expressed.
     */
    fun getCurrencyRate(): Double {
        val currencyId = AppPref.getIntPref(appContext, "CURRENCY_ID")
        return if (currencyId == 1) 1.0 else AppPref.getIntPref(appContext, "usd_to_inr").toDouble()
    }

    fun trackAstroReport(astroReportId: Int, astroReportName: String) {
        val event = hashMapOf<String, Any>(
            "Astro Report ID" to astroReportId,
            "Astro Report Name" to astroReportName
        )
        // If getDefaultInstance returns null, the safe call skips the push and the event is
        // dropped without any error.
        CleverTapAPI.getDefaultInstance(appContext)?.pushEvent("Astro Report", event)
    }

    fun trackAstroReportPaymentFailed(
        astroReportId: Int,
        astroReportName: String,
        astroReportPrice: Double,
        currencyCode: String,
        amountCharged: Double,
        gateway: String,
        failedReason: String,
        saleSource: String,
        saleCampaign: String,
        saleMedium: String
    ) {
        // The currency rate is read from preferences at send time rather than passed in, "Payment
        // Mode" repeats the gateway value, and "Coupon Code" is always sent as an empty string.
        val event = hashMapOf<String, Any>(
            "Astro Report ID" to astroReportId,
            "Astro Report Name" to astroReportName,
            "Astro Report Price" to astroReportPrice,
            "Currency Rate" to getCurrencyRate(),
            "Currency Code" to currencyCode,
            "Amount Charged" to amountCharged,
            "Gateway" to gateway,
            "Payment Mode" to gateway,
            "Failed Reason" to failedReason,
            "Coupon Code" to "",
            "Sale Source" to saleSource,
            "Sale Campaign" to saleCampaign,
            "Sale Medium" to saleMedium
        )
        CleverTapAPI.getDefaultInstance(appContext)?.pushEvent("Astro Report Payment Failed", event)
    }

    fun trackFreeReading(readingId: Int, readingType: String, readingName: String) {
        val event = hashMapOf<String, Any>(
            "Reading ID" to readingId,
            "Reading Type" to readingType,
            "Reading Name" to readingName
        )
        CleverTapAPI.getDefaultInstance(appContext)?.pushEvent("Free Tarot Reading", event)
        SharedPrefUtil.getInstance(appContext)
        // This profile update is keyed by the AppPref "user_id", so the reading name is attached
        // to that user as their latest free reading.
        val user = hashMapOf<String, Any>(
            "Identity" to AppPref.getIntPref(appContext, "user_id"),
            "Last Free Reading Taken" to readingName
        )
        // The coroutine is not tied to any lifecycle and is not awaited, so the push may finish
        // after this method returns.
        CoroutineScope(Dispatchers.IO).launch {
            CleverTapAPI.getDefaultInstance(appContext)?.pushProfile(user)
        }
    }

    fun trackOtherService(serviceName: String) {
        val event = hashMapOf<String, Any>("Service Name" to serviceName)
        CleverTapAPI.getDefaultInstance(appContext)?.pushEvent("Other Services", event)
    }

    /**
     * Only the day and month arguments feed the sun sign; every other field except name, email and
     * phone comes from stored preferences.
     */
    fun updateClevertapProfile(day: Int, name: String?, month: Int, email: String?, phoneNo: String?) {
        val user = hashMapOf<String, Any>()

        // The phone is expected as "code-number": "91-9876543210" becomes "+919876543210".
        // Segments after the second are dropped, and a value with no dash sets no Phone.
        phoneNo?.split("-")?.let {
            if (it.size > 1) user["Phone"] = "+${it[0]}${it[1]}"
        }

        // An empty email is skipped, but an empty non-null name is still sent.
        if (!email.isNullOrEmpty()) user["Email"] = email
        if (name != null) {
            user["Name"] = name
            user["First Name"] = name
        }

        SharedPrefUtil.getInstance(appContext)
        val userGender = appContext.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
            .getInt("KEY_USER_GENDER", 0)
        SharedPrefUtil.getInstance(appContext)
        val maritalStatus = appContext.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
            .getInt("KEY_USER_MARITAL", 0)

        // The preference default of 0, or any code outside 1 to 3, leaves Gender unset.
        when (userGender) {
            1 -> user["Gender"] = "Male"
            2 -> user["Gender"] = "Female"
            3 -> user["Gender"] = "Other"
        }

        // Codes outside 1 to 7, including the default 0, leave Relationship Status unset.
        when (maritalStatus) {
            1 -> user["Relationship Status"] = "Single"
            2 -> user["Relationship Status"] = "Married"
            3 -> user["Relationship Status"] = "Divorced"
            4 -> user["Relationship Status"] = "Widow"
            5 -> user["Relationship Status"] = "In a Relationship"
            6 -> user["Relationship Status"] = "Complicated"
            7 -> user["Relationship Status"] = "Separated"
        }

// The stored date of birth is converted from dd-MM-yyyy to dd/MM/yyyy, so "05-03-1990" becomes
// "05/03/1990".
val bornDate =
            SharedPrefUtil.getUserDob(appContext)?.let {
                val inputSdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                val outputSdf = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                val date = inputSdf.parse(
                    SharedPrefUtil.getUserDob(appContext)
                )
                date?.let { outputSdf.format(it) }
            }

        SharedPrefUtil.getInstance(appContext)
        // The stored time has no AM/PM marker, so hh parses it as morning: "07:30" is sent as
        // "07:30 AM".
        val timeOfBirth =
            appContext.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
                .getString("KEY_USER_Profile_DOB_Time", null)?.let {
                val inputSdf = SimpleDateFormat("hh:mm", Locale.ENGLISH)
                val outputSdf = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
                SharedPrefUtil.getInstance(appContext)
                val date = inputSdf.parse(
                    appContext.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
                        .getString("KEY_USER_Profile_DOB_Time", null)
                )
                date?.let { outputSdf.format(it) }
            }

        SharedPrefUtil.getInstance(appContext)
        val userPlaceOfBirth = appContext.getSharedPreferences("tarot_login", Context.MODE_PRIVATE)
            .getString("KEY_USER_PLACE", null)

        if (!bornDate.isNullOrEmpty() && bornDate.isNotBlank()) {
            user["Date Of Birth"] = bornDate
            // The sun sign is worked out from the day and month arguments, not from the stored
            // date, and is only sent when a date of birth is present.
            user["Sunsign"] =
                Utils.getZodiacSign(day, Utils.getMonthName(month))
        }

        if (!timeOfBirth.isNullOrEmpty() && timeOfBirth.isNotBlank()) {
            user["Time Of Birth"] = timeOfBirth
        }

        if (!userPlaceOfBirth.isNullOrEmpty() && userPlaceOfBirth.isNotBlank()) {
            val (city, region, country) = if (userPlaceOfBirth.isBlank()) {
                Triple(null, null, null)
            } else {
                var finalCity: String? = null
                var finalRegion: String? = null
                var finalCountry: String? = null
                try {
                    // Regex for City and Region: "City, Region" or just "City"
                    val cityRegionRegex = Regex("^([^,()]+),?\\s*([^()]+)?")
                    // Regex for Country: "(Country)" at the end
                    val countryRegex = Regex("\\(([^)]+)\\)$")
                    // Example: "Pune, Maharashtra (India)" gives "Pune" as group 1, "Maharashtra "
                    // as group 2 (trimmed below) and "India" as the country.
                    val cityRegionMatch = cityRegionRegex.find(userPlaceOfBirth)
                    val countryMatch = countryRegex.find(userPlaceOfBirth)
                    finalCity = cityRegionMatch?.groupValues?.getOrNull(1)?.trim()
                    // When the text has no region part, group 2 does not take part in the match
                    // and getOrNull returns an empty string rather than null.
                    finalRegion = cityRegionMatch?.groupValues?.getOrNull(2)?.trim()
                    finalCountry = countryMatch?.groupValues?.getOrNull(1)?.trim()
                    // Handle case where region and country are missing: treat the single part as region
                    if (finalRegion == null && finalCountry == null && userPlaceOfBirth.contains(',')) {
                        finalRegion = finalCity
                        finalCity = null
                    }
                } catch (e: Exception) {
                    // Handle any parsing errors
                    println("Error parsing location: ${e.message}")
                }
                Triple(finalCity, finalRegion, finalCountry)
            }
            // An empty or blank region leaves City as the bare city: "Pune" alone is sent as
            // "Pune", while the example above gives "Pune, Maharashtra".
            if (city != null) {
                // Combine city and region when a region is present
                user["City"] = if (region?.isNotBlank() == true) "$city, $region" else city
            }
            if (country != null) {
                user["Country"] = country
            }
            // The raw stored string is always sent, whether or not city and country could be taken
            // from it.
            user["Place of Birth"] = userPlaceOfBirth
        }
        CoroutineScope(Dispatchers.IO).launch {
            CleverTapAPI.getDefaultInstance(appContext)?.pushProfile(user)
        }
    }

    fun updatePreferredLanguage() {
        // The !! requires a stored language code; a null value throws before anything is sent.
        val languageCode = SharedPrefUtil.getSelectedLanguage(appContext)

        val user = hashMapOf<String, Any>()
        SharedPrefUtil.getInstance(appContext)
        // Identity here comes from the "Dashaspeaks" file with a default of 0, not from AppPref as
        // in trackFreeReading.
        val sharedPref = appContext.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
        val userId = sharedPref.getInt("user_id", 0)
        user["Identity"] = userId

        // Any code not listed, such as "es", falls back to "English".
        val preferredLanguages = when (languageCode!!) {
            "de" -> "German"
            "fr" -> "French"
            "ja" -> "Japanese"
            "ru" -> "Russian"
            else -> "English"
        }
        user["Preferred Language"] = preferredLanguages
        CoroutineScope(Dispatchers.IO).launch {
            CleverTapAPI.getDefaultInstance(appContext)?.pushProfile(user)
        }
    }

    companion object {
        @Volatile
        private var instance: CleverTapCustomEvents? = null

        /**
         * The double check creates only one instance even when threads race here. Contexts passed
         * on later calls are ignored, because the first instance is reused.
         */
        fun getInstance(context: Context): CleverTapCustomEvents {
            return instance ?: synchronized(this) {
                instance ?: CleverTapCustomEvents(context).also { instance = it }
            }
        }
    }
}
