@file:JvmName("NetworkAvailable")

package com.valmedor.util

import android.content.Context

/**
 * isNetworkAvailable(context) in the receiver form the Flow bodies of com.valmedor.api use.
 */
@JvmName("isNetworkAvailableOn")
fun Context.isNetworkAvailable(): Boolean = isNetworkAvailable(this)
