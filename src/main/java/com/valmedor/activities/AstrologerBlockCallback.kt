/*
 * Handles the result of a block or unblock request for an expert, called with a nullable status
 * code. The dialog is dismissed on every call, but only a CREATED status updates the blocked flag,
 * the availability row and the toast.
 */
package com.valmedor.activities

import android.view.View
import android.widget.Toast
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.jvm.internal.Ref

class AstrologerBlockCallback(
    private val activity: PsyDetailActivity,
    private val mode: Int,
    private val toastShown: Ref.BooleanRef,
) : (Int?) -> Unit {

    override fun invoke(status: Int?) {

        activity.dialog.dismiss()

        if (status?.equals(StatusCode.CREATED.value) == true) {

            // Mode 2 means block. Any other mode is treated as unblock.
            val block = (mode == 2)

            val toastText =
                if (block) activity.resources.getString(R.string.astrologer_block_successfully)
                else activity.resources.getString(R.string.astrologer_unblock_successfully)

            val expertItems: Items? = activity.expertItems
            // The flag is stored on expertItems when it exists, otherwise on fallbackItems. If
            // both are null, nothing is stored.
            if (expertItems != null) {
                expertItems.isblk = block
            } else {
                activity.fallbackItems?.isblk = block
            }

            if (block) {
                activity.rlAvailability.visibility = View.VISIBLE
            } else {
                activity.rlAvailability.visibility = View.GONE
            }

            // The shared reference lets only the first success show a toast, across all callbacks
            // that hold the same reference.
            if (!toastShown.element) {
                toastShown.element = true
                Toast.makeText(activity, toastText, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
