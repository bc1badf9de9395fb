/*
 * Fixed permission groups, each pairing a label string with the Android permissions it needs;
 * fromLabel maps a stored label back to its group.
 */
package com.valmedor.util

import android.Manifest

sealed class PermissionsListSealedClass(
    val label: String,
    val permissionList: ArrayList<String>,
) {
    companion object {
        /**
         * Unknown labels give EXCEPTION, whose empty list makes PermissionUtils.checkPermissions
         * report ALLOWED.
         */
        fun fromLabel(permission: String): PermissionsListSealedClass {
            return when (permission) {
                CAMERA_AND_AUDIO.label -> CAMERA_AND_AUDIO
                AUDIO.label -> AUDIO
                else -> EXCEPTION
            }
        }
    }

    object CAMERA_AND_AUDIO : PermissionsListSealedClass("Camera_and_Audio", arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
    ))

    object AUDIO : PermissionsListSealedClass("Audio", arrayListOf(
        Manifest.permission.RECORD_AUDIO,
    ))

    object EXCEPTION : PermissionsListSealedClass("Error", arrayListOf<String>())
}
