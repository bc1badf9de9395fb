package com.valmedor.expertgallery

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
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
     * Opens the gallery full screen at position: one page per item, swiped sideways. Pictures load
     * from imageUrl + the item's path; a video page shows its picture from videoUrl + the path.
     */
    fun showDialog(position: Int, context: Context, items: ArrayList<PsyGlry>, imageUrl: String, videoUrl: String) {
        dismissDialog()
        val pager = RecyclerView(context)
        pager.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(pager)
        val pages = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val image = ImageView(parent.context)
                image.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                image.scaleType = ImageView.ScaleType.FIT_CENTER
                return object : RecyclerView.ViewHolder(image) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                val base = if (item.mdt == DefaultMediaType.Video.value) videoUrl else imageUrl
                Glide.with(holder.itemView.context).load(base + item.mdp).into(holder.itemView as ImageView)
            }
        }
        adapter = pages
        pager.adapter = pages
        if (position in items.indices) pager.scrollToPosition(position)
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
