/*
 * Closes the dashboard's review dialog when clicked. MODE_REVIEW does nothing if no dialog is set,
 * while any other mode throws a NullPointerException in that case.
 */
package app.callbacks2

import android.view.View
import com.valmedor.fragments.Dashboard

class DialogDismissListener(
    private val dashboard: Dashboard,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            MODE_REVIEW -> {
                val dialog = this.dashboard.reviewDialog
                dialog?.dismiss()
            }

            else -> {
                val dialog = this.dashboard.reviewDialog
                dialog!!.dismiss()
            }
        }
    }

    companion object {
        const val MODE_REVIEW: Int = 0
    }
}
