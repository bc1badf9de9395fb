/*
 * Builds and shows a two-button alert asking the user to update the app: the positive button opens
 * the app's own store listing, and the negative one only dismisses. The context is nullable, so
 * every use of it goes through safe calls.
 */
package com.valmedor.util

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.valmedor.tarot.card.reading.numerology.R

class AppUpdateAlertDialogForLiveStreamPlatform(val context: Context?) {

  fun showUpdateDialog() {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(context?.resources?.getString(R.string.update_required))
    builder.setMessage(context?.resources?.getString(R.string.you_need_to_update_the_app))
      .setPositiveButton(context?.resources?.getString(R.string.update)) { _, _ ->
        val appPackageName: String? = context?.packageName
        // The market scheme targets an installed store app; when nothing handles it,
        // ActivityNotFoundException sends the user to the web listing for the same package name
        // instead.
        try {
          context?.startActivity(
            Intent(
              Intent.ACTION_VIEW, Uri.parse(
                "market://details?id=$appPackageName"
              )
            )
          )
        } catch (anfe: ActivityNotFoundException) {
          context?.startActivity(
            Intent(
              Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/details?id=$appPackageName"
              )
            )
          )
        }
      }.setNegativeButton(context?.resources?.getString(R.string.cancel)) { dialog, _ ->
        dialog.dismiss()
      }

    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(true)
    dialog.show()
  }
}
