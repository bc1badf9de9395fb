/*
 * Dismisses the hosting activity's dialog, if one is set, from a PsychicFragment.
 */
package com.valmedor.fragments

fun PsychicFragment.dismissLoadingDialog() {
    activityInstance.dialog?.apply {
       dismiss()
    }
}
