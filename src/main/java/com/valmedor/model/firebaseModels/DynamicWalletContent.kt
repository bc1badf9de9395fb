/*
 * Randomizes the counts and prices shown in wallet templates and saves the results as JSON.
 * generateDisplayStrings walks each item in d and replaces every <count> in the plain template
 * with a bold random value, writing it back into c. It then fills the HTML template's markers from
 * the updated c, so both strings show the same numbers. Prices follow the same two passes, using
 * the integer lists i/iv when CURRENCY_ID is 1 and the decimal lists o/ov otherwise.
 * getCurrencyWithPrice formats each price with its currency symbol.
 */
package com.valmedor.model.firebaseModels

import android.content.Context
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import kotlin.math.roundToLong
import kotlin.random.Random

class DynamicWalletContent {
    
    var v: Long = 0L
        private set
    
    /**
     * Nullable, so every read below goes through ?. or ?:.
     */
    val d: ArrayList<DynamicWalletContentItem>? = ArrayList()
    
    data class DynamicWalletContentItem(
        val c: ArrayList<Long>? = ArrayList(),
        val d: String? = "",
        val dh: String? = "",
        val p: P? = null,
        val v: ArrayList<Long>? = ArrayList()
    ) {
        // i and iv are used when CURRENCY_ID is 1, o and ov otherwise; each index pairs a base
        // value with its variance.
        data class P(
            val i: ArrayList<Long>? = ArrayList(),
            val iv: ArrayList<Long>? = ArrayList(),
            val o: ArrayList<Double>? = ArrayList(),
            val ov: ArrayList<Double>? = ArrayList()
        )
    }
    
    /**
     * Reads CURRENCY_ID through AppController rather than the passed context; with ID 1 it rounds
     * up to a whole number, so 199.2 becomes the rupee symbol plus 200.
     */
    private fun getCurrencyWithPrice(context: Context, amtDbl: Double): String {
        return if (AppPref.getIntPref(AppController.getInstance(), "CURRENCY_ID") == 1) {
            val price = Math.ceil(amtDbl).roundToLong().toString()
            "${context.getString(R.string.inr_currency_symbol)}$price"
        } else {
            "${context.getString(R.string.usd_currency_symbol)}${StringUtils.formatPrice(amtDbl)}"
        }
    }
    
    /**
     * Lists are changed in place and the new minimum is the previous result, so each repeated call
     * can only keep or raise a count or price.
     */
    fun generateDisplayStrings(context: Context, sharedPrefUtil: SharedPrefUtil) {
        // Generate random variations and formatted strings for display
        val displayStrings = ArrayList<String>()
        val displayStringsHtml = ArrayList<String>()
        
        val isIndia = AppPref.getIntPref(context, "CURRENCY_ID") == 1
        
        // A null d adds nothing, and empty string lists are saved.
        d?.forEach { item ->
            val template = item.d ?: ""
            // Falls back to the plain template when dh is null.
            val htmlTemplate = item.dh ?: item.d ?: ""
            // When c exists this is the item's own list, so later writes change the item that gets
            // saved.
            val counts = item.c ?: ArrayList()
            val values = item.v ?: ArrayList()
            val priceConfig = item.p
            val prices = priceConfig?.i ?: ArrayList()
            val priceVariances = priceConfig?.iv ?: ArrayList()
            val decimalPrices = priceConfig?.o ?: ArrayList()
            val decimalPriceVariances = priceConfig?.ov ?: ArrayList()
            
            // Replace <count> placeholders with random values generated at runtime
            val countRegex = Regex("<count>")
            var countIndex = 0
            // The lambda runs once per match in order, so the nth marker uses c[n] and v[n].
            var processedTemplate = countRegex.replace(template) { _ ->
                var randomizedCount = counts.getOrNull(countIndex) ?: 0L
                val variance = values.getOrNull(countIndex) ?: 0L
                
                if (variance > 0) {
                    val min = if (randomizedCount < 0) 0L else randomizedCount
                    // With c = 10 and v = 5, nextLong(10, 16) yields 10 to 15.
                    val max = randomizedCount + variance + 1 // +1 for exclusive upper bound
                    val value = Random.nextLong(min, max)
                    randomizedCount = value
                }
                // Only existing indexes are overwritten; a marker beyond c is shown but not
                // stored.
                if (counts.getOrNull(countIndex)!=null){
                    counts[countIndex] = randomizedCount
                }
                countIndex++
                "<b>$randomizedCount</b>"
            }
            
            // Replace <count> placeholders in HTML template with final count values
            countIndex = 0
            // Reads the stored values, so a marker without a c entry shows 0 here.
            var processedHtmlTemplate = countRegex.replace(htmlTemplate) { _ ->
                val randomizedCount = counts.getOrNull(countIndex) ?: 0L
                countIndex++
                "<b>$randomizedCount</b>"
            }
            
            // Replace <price> placeholders with random prices generated at runtime
            val priceRegex = Regex("<price>")
            var priceIndex = 0
            processedTemplate = priceRegex.replace(processedTemplate) { _ ->
                var randomizedPrice: Double = if (isIndia) {
                    prices.getOrNull(priceIndex)?.toDouble() ?: 0.0
                } else {
                    decimalPrices.getOrNull(priceIndex) ?: 0.0
                }
                
                val variance: Double = if (isIndia) {
                    priceVariances.getOrNull(priceIndex)?.toDouble() ?: 0.0
                } else {
                    decimalPriceVariances.getOrNull(priceIndex) ?: 0.0
                }
                
                // nextDouble excludes max, so 4.99 with variance 1.0 gives a value from 4.99 up
                // to, but not including, 5.99.
                if (variance > 0) {
                    val min = if (randomizedPrice < 0) 0.0 else randomizedPrice
                    val max = randomizedPrice + variance
                    val value: Double = Random.nextDouble(min, max)
                    randomizedPrice = value
                }
                if (isIndia) {
                    if (prices.getOrNull(priceIndex) != null) {
                        // Rounded up like the plain string, so 199.7 is stored and shown as 200.
                        prices[priceIndex] = Math.ceil(randomizedPrice).toLong()
                    }
                } else {
                    // Decimal prices are stored unrounded; both passes format them through the
                    // same helper.
                    if (decimalPrices.getOrNull(priceIndex)!=null){
                        decimalPrices[priceIndex] = randomizedPrice
                    }
                }
                priceIndex++
                
                "<b>${getCurrencyWithPrice(context, randomizedPrice)}</b>"
            }
            
            // Replace <price> placeholders in HTML template with final price values
            priceIndex = 0
            // For ID 1 this reads the rounded-up value stored above, so the HTML price matches the
            // plain one.
            processedHtmlTemplate = priceRegex.replace(processedHtmlTemplate) { _ ->
                val randomizedPrice = if (isIndia) {
                    prices.getOrNull(priceIndex)?.toDouble() ?: 0.0
                } else {
                    decimalPrices.getOrNull(priceIndex) ?: 0.0
                }
                priceIndex++
                "<b>${getCurrencyWithPrice(context, randomizedPrice)}</b>"
            }
            
            displayStringsHtml.add(processedHtmlTemplate)
            displayStrings.add(processedTemplate)

        }
        
        // Persist the randomized content and the generated display strings
        sharedPrefUtil.saveGenericString("WALLET_DYNAMIC_CONTENT", Gson().toJson(this))
        // Only the plain strings are saved; the content JSON just before it carries the changed c,
        // i and o lists for later loads.
        sharedPrefUtil.saveGenericString("WALLET_DYNAMIC_STRINGS", Gson().toJson(displayStrings))
    }
}
