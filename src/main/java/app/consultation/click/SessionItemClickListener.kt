/*
 * Handles taps on a GarlaNix session row. Mode 0 builds a non-cancelable rating dialog, wires its
 * rating bar and close button, and hands submit to RatingSubmitClickListener mode 0 with the
 * session id and position. Any other mode opens GarlaNixHistoryActivity for that session. The
 * position is fixed when the listener is created and indexes adapter.sessions at click time.
 */
package app.consultation.click

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.callbacks2.AlertDismissListener
import app.tarot.listeners.RatingChangeListener
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.garlanix.activity.GarlaNixHistoryActivity
import com.valmedor.garlanix.adapter.SessionAdapter
import com.valmedor.garlanix.model.SessionItems
import com.valmedor.tarot.card.reading.numerology.R

class SessionItemClickListener(
    private val adapter: SessionAdapter,
    private val position: Int,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // The id is stringified because the submit listener posts the review with a String
                // session id.
                val sessionId = adapter.sessions[position].id.toString()

                val mResources: Context = adapter.context
                val alert = AlertDialog.Builder(mResources)
                val context = mResources
                val inflater = LayoutInflater.from(context)
                val dialogView: View = inflater.inflate(R.layout.prive_ra_rating_dialog, null)
                alert.setView(dialogView)
                // bind can return null; each later use of dialogBinding is null-guarded, so the
                // dialog then shows without rating, submit or close wiring.
                val dialogBinding = DataBindingUtil.bind<PriveRaRatingDialogBinding>(dialogView)
                val dialog = alert.create()
                // Back presses and outside taps cannot close it, leaving submit and ivClose as the
                // exits.
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // background is drawn.
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
                dialog.show()
                // The "not now" option is hidden for this entry point after the dialog is shown.
                dialogBinding?.tvNotNow?.visibility = View.GONE
                if (dialogBinding != null) {
                    dialogBinding.rating?.onRatingBarChangeListener = RatingChangeListener(dialogBinding, 1)
                }
                if (dialogBinding != null) {
                    // Mode 0 selects the GarlaNix branch, which casts this adapter back to
                    // SessionAdapter.
                    dialogBinding.submit?.setOnClickListener(RatingSubmitClickListener(dialog, adapter, dialogBinding, sessionId, position, 0))
                }
                dialogBinding?.ivClose?.setOnClickListener(AlertDismissListener(dialog, 3))
            }

            else -> {
                adapter.context.startActivity(Intent(adapter.context, GarlaNixHistoryActivity::class.java).apply {
                    // The raw id is passed under "sessionId", not its string form, so the activity
                    // must read it with the matching type.
                    putExtra("sessionId", adapter.sessions[position].id)
                })
            }
        }
    }
}
