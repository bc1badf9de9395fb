/*
 * Classifies a set of runtime permissions as allowed, not yet given or permanently denied, asks
 * the host to request the missing ones and, for permanent denial, offers a dialog leading to the
 * app's settings screen. Callers load the list with setPermissions before checkPermissions or
 * handlePermissionStatus; request demands and results leave through RequestPermissionsInterface,
 * so the host activity performs the actual system request.
 */
package com.valmedor.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.valmedor.agora.helper.permissions.PermissionPreference
import com.valmedor.agora.helper.permissions.PermissionResult
import com.valmedor.agora.helper.permissions.PermissionStatus
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.tarot.card.reading.numerology.R

class PermissionUtils(
    private val context: Context,
    private val permissionCallback: RequestPermissionsInterface,
    private val activity: Activity,
) {

    /**
     * Filled by setPermissions, which copies the entries; an empty list makes checkPermissions
     * report ALLOWED without requesting anything.
     */
    private val permissions: ArrayList<String> = ArrayList()

    var permissionType: String = ""

    fun setPermissions(permissionList: ArrayList<String>) {
        permissions.clear()
        permissions.addAll(permissionList)
    }

    /**
     * Runs the check with requesting enabled, so missing permissions are requested first;
     * NOT_GIVEN then shows nothing, ALLOWED reports true to the callback and DENIED_PERMANENTLY
     * opens the settings dialog.
     */
    fun handlePermissionStatus() {
        val result = checkPermissions(false)
        val dialogPermissionType = when (result.finalStatus) {
            PermissionStatus.ALLOWED -> PermissionStatus.ALLOWED
            PermissionStatus.DENIED_PERMANENTLY -> PermissionStatus.DENIED_PERMANENTLY
            else -> PermissionStatus.NOT_GIVEN
        }
        showPermissionDialog(dialogPermissionType)
    }

    fun checkPermissions(skipRequest: Boolean): PermissionResult {
        val permissionPreference = PermissionPreference(context)
        val result = PermissionResult()

        val permissionStatusMap = HashMap<String, PermissionStatus>()
        for (permission in permissions) {
            permissionStatusMap[permission] = when {
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) == PackageManager.PERMISSION_GRANTED
                -> PermissionStatus.ALLOWED

                // A shown rationale means the user denied the permission but can still be
                // prompted, so it counts as NOT_GIVEN; before Android 6.0 there is no runtime
                // prompt, and the same status is used.
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.shouldShowRequestPermissionRationale(
                    permission
                )
                -> PermissionStatus.NOT_GIVEN

                // Reached only when no rationale is shown, so this gives NOT_GIVEN for a
                // permission not yet recorded as requested; one already requested with no
                // rationale falls to DENIED_PERMANENTLY.
                !permissionPreference.isPermissionRequestedBefore(
                    permission
                ) ||
                        (permissionPreference.isPermissionRequestedBefore(
                            permission
                        ) && activity.shouldShowRequestPermissionRationale(
                            permission
                        ))
                -> PermissionStatus.NOT_GIVEN

                else
                -> PermissionStatus.DENIED_PERMANENTLY
            }
        }

        result.permissionStatus = permissionStatusMap

        // Permanent denial outranks the rest: with CAMERA allowed and RECORD_AUDIO never
        // requested, the result is NOT_GIVEN and only RECORD_AUDIO is requested with code 0, but
        // if either were DENIED_PERMANENTLY nothing is requested.
        result.finalStatus = when {
            permissionStatusMap.values.any { it == PermissionStatus.DENIED_PERMANENTLY }
            -> {
                PermissionStatus.DENIED_PERMANENTLY
            }

            permissionStatusMap.values.any { it == PermissionStatus.NOT_GIVEN } -> {
                if (!skipRequest) {
                    val permissions =
                        permissionStatusMap.filter { it.value == PermissionStatus.NOT_GIVEN }
                    permissionCallback.requestPermissions(permissions.keys.toList(), 0)
                }
                PermissionStatus.NOT_GIVEN
            }

            else
            -> PermissionStatus.ALLOWED
        }

        return result
    }

    /**
     * NOT_GIVEN and any other status return without calling the callback or showing anything.
     */
    fun showPermissionDialog(permissionStatus: PermissionStatus) {
        when (permissionStatus) {

            PermissionStatus.ALLOWED -> {
                permissionCallback.getPermissionResult(true)
            }

            PermissionStatus.DENIED_PERMANENTLY -> {
                val desc = if (permissionType == PermissionsListSealedClass.CAMERA_AND_AUDIO.label)
                    context.getString(R.string.move_settings_desc)
                else
                    context.getString(R.string.move_settings_desc_call)

                // The dialog title is empty; OK opens this app's system details screen, where the
                // user can grant the permission by hand, and cancel does nothing.
                CustomOkayCancelAlertDialog(context, object : CustomOkayCancelAlertDialog.AlertDialogListener {
                    override fun okay() {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri = Uri.fromParts(
                            "package",
                            context.packageName,
                            null,
                        )
                        intent.data = uri
                        context.startActivity(intent)
                    }

                    override fun cancel() {
                    }
                }).apply {
                    setOkayText(context.getString(R.string.go_to_settings))
                    setCancelText(context.getString(R.string.no))
                }.showDialog(
                    "",
                    desc,
                )
            }

            else -> {
                return
            }
        }
    }

    /**
     * requestPermissions receives only the NOT_GIVEN permissions, always with code 0; this class
     * calls getPermissionResult only with true.
     */
    interface RequestPermissionsInterface {
        fun requestPermissions(permissionArrayList: List<String>, requestCode: Int)
        fun getPermissionResult(allGranted: Boolean)
    }
}
