package com.valmedor.util

import android.content.Context
import com.valmedor.model.response.Items

/**
 * The experts whose happy hour runs now, on the server clock (device time plus
 * Constants.serverTimeDifference): a discount above zero and now between startTimeStamp and
 * endTimeStamp. Null entries are left out. The expert list gives these the happy-hour rate.
 */
fun filterActiveItems(context: Context, items: List<Items?>): List<Items?> {
    val now = System.currentTimeMillis() + Constants.serverTimeDifference
    return items.filter { item ->
        item != null && item.happyHourDiscount > 0 &&
                item.startTimeStamp <= now && now < (item.endTimeStamp ?: 0L)
    }
}
