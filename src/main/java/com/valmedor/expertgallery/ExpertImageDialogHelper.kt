package com.valmedor.expertgallery

import android.app.Dialog
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.valmedor.model.response.PsyGlry

/**
 * Holds the full-screen gallery dialog of an expert's (or a product's) pictures and videos, and
 * the adapter that pages through them. Screens close it when they pause or come back.
 */
class ExpertImageDialogHelper {

    /** The gallery dialog while it is open. */
    var dialog: Dialog? = null

    /** The pager adapter of the open gallery; item changes are forwarded to it. */
    var adapter: RecyclerView.Adapter<*>? = null

    /**
     * Opens the gallery full screen at position: one ExpertImageViewPagerAdapter page per item,
     * swiped sideways (pictures zoom, videos play in the page).
     */
    fun showDialog(position: Int, context: Context, items: ArrayList<PsyGlry>, imageUrl: String, videoUrl: String) {
        dismissDialog()
        val pager = ViewPager2(context)
        val pages = ExpertImageViewPagerAdapter(ArrayList<Any>(items), context, imageUrl, videoUrl)
        adapter = pages
        pager.adapter = pages
        if (position in items.indices) pager.setCurrentItem(position, false)
        dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(pager)
            setOnDismissListener { if (dialog === this) dialog = null }
            show()
        }
    }

    /** Closes the gallery if it is showing; safe to call when it was never opened. */
    fun dismissDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }
}
