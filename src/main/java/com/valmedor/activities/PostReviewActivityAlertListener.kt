/*
 * Tapping OK on the post-review dialog opens MainActivity with CLEAR_TOP, which drops screens
 * above an existing MainActivity, and then closes the review screen. Cancel does nothing.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog

class PostReviewActivityAlertListener(private val activity : PostReviewActivity) : CustomOkayCancelAlertDialog.AlertDialogListener
{
    override fun okay()
    {
        activity.startActivity(
                Intent(activity, MainActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
        )
        activity.finish()
    }

    override fun cancel()
    {

    }
}
