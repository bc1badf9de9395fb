/*
 * Handles a click on one row of the session list. It looks the session up by position in
 * adapter.sessionList at click time rather than holding the item. In mode 0 it builds a
 * non-cancelable rating dialog and hands the rating bar, submit button and close icon to separate
 * listeners. In the other mode it opens EvreNorHistoryActivity with the session id as the
 * "sessionId" extra.
 */
package evrenor.listeners

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.callbacks2.AlertDismissListener
import app.consultation.click.RatingSubmitClickListener
import app.tarot.listeners.RatingChangeListener
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.evreNor.activity.EvreNorHistoryActivity
import com.valmedor.evreNor.adapter.SessionAdapter
import com.valmedor.tarot.card.reading.numerology.R

// mode 0: opens the rating dialog for the session, otherwise opens its history
class SessionItemClickListener(val adapter: SessionAdapter, val position: Int,val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The session is read when clicked, so position must still be a valid index into
                // sessionList or this throws IndexOutOfBoundsException.
                val session = this.adapter.sessionList[this.position]
                val id = session.id.toString()
                val builder = AlertDialog.Builder(this.adapter.context)

                val inflator =
                    LayoutInflater.from(this.adapter.context);

                // Inflated with a null root because the dialog supplies the parent; the same view
                // is then bound, so the binding fields point at the dialog's views.
                val view = inflator.inflate(R.layout.prive_ra_rating_dialog, null);
                builder.setView(view)
                val dialogBinding =
                    DataBindingUtil.bind<PriveRaRatingDialogBinding>(view)

                val alertDialog = builder.create()
                // Back press and outside touches do not close it; closing is left to the listeners
                // wired below.
                alertDialog.setCancelable(false)
                val window = alertDialog.window
                if (window != null) {
                    // Color 0 is fully transparent, so the layout's own background shows instead
                    // of the default dialog frame.
                    window.setBackgroundDrawable(ColorDrawable(0))
                }
                alertDialog.show()

                // The binding is nullable, so each of these calls is skipped if bind returned
                // null.
                dialogBinding?.tvNotNow?.visibility = View.GONE

                dialogBinding?.rating?.onRatingBarChangeListener =
                    RatingChangeListener(dialogBinding, 3)
                // Receives the dialog, the adapter, the binding, the session id as a string and
                // the row position, plus the fixed mode value 2.
                dialogBinding?.submit?.setOnClickListener(
                    RatingSubmitClickListener(
                        alertDialog,
                        adapter,
                        dialogBinding,
                        id,
                        position,
                        2
                    )
                )
                dialogBinding?.ivClose?.setOnClickListener(
                    AlertDismissListener(
                        alertDialog,
                        6
                    )
                )
            }

           else -> {
               // Passes the id as it is stored, not the string form used in mode 0.
               this.adapter.context.startActivity(
                   Intent(
                       this.adapter.context,
                       EvreNorHistoryActivity::class.java
                   ).putExtra("sessionId", adapter.sessionList[position].id)
               )
            }

        }
    }
}
