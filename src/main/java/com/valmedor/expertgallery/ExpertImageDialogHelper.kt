package com.valmedor.expertgallery

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the full-screen gallery dialog of an expert's (or a product's) pictures and videos, and
 * the adapter that pages through them. Screens close it when they pause or come back.
 */
class ExpertImageDialogHelper {

    /** The gallery dialog while it is open. */
    var dialog: Dialog? = null

    /** The pager adapter of the open gallery; item changes are forwarded to it. */
    var adapter: RecyclerView.Adapter<*>? = null

    /** Closes the gallery if it is showing; safe to call when it was never opened. */
    fun dismissDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
