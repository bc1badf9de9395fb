package com.valmedor.agora.helper.permissions

import android.content.Context

/**
 * Remembers which permissions the app has already asked for, so a refusal without a rationale can
 * be told apart from a first request.
 */
class PermissionPreference(context: Context) {
    private val prefs = context.getSharedPreferences("permission_requests", Context.MODE_PRIVATE)

    fun setPermissionRequested(permission: String) {
        prefs.edit().putBoolean(permission, true).apply()
    }

    fun isPermissionRequestedBefore(permission: String): Boolean = prefs.getBoolean(permission, false)
}
