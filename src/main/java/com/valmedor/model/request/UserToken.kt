/*
 * Holds login credentials and role; OS version defaults to the running Android release.
 */
package com.valmedor.model.request

import android.os.Build

data class UserToken(
    val email: String,
    val password: String,
    val role: Int,
    val appVersion: String = "13.42",
    val osVersion: String? = Build.VERSION.RELEASE
)
