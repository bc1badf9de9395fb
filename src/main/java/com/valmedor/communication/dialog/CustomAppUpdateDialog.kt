/*
 * Holds one optional AppUpdateCustomAlert reference and has no behaviour.
 */
package com.valmedor.communication.dialog

import com.valmedor.activities.AppUpdateCustomAlert

class CustomAppUpdateDialog {
    var customAlert: AppUpdateCustomAlert? = null
}
