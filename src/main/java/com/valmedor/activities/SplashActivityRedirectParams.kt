/*
 * Copies every entry with a non-null key and value into redirectParams as strings, then runs the
 * force-update check.
 */
package com.valmedor.activities

fun SplashActivityKtNew.storeRedirectParamsAndCheckUpdate(values: Map<*, *>) {
    for ((key, value) in values) {
        if (key != null && value != null) redirectParams[key.toString()] = value.toString()
    }
    checkAppForceUpdate()
}
