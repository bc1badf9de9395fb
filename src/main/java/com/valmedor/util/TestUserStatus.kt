package com.valmedor.util

import android.content.Context

/**
 * 1 when the signed-in account is flagged as a test user (saved under IS_TEST_USER at sign-in),
 * else 0. Payment requests pass it on as isTestUser.
 */
fun getTestUserStatus(context: Context?): Int {
    if (context == null) return 0
    return if (AppPref.getBooleanPref(context, "IS_TEST_USER")) 1 else 0
}
