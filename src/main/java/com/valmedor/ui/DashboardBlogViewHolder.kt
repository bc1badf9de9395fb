/*
 * Exposes the blog card's name, image, description and read-more views from a
 * DashboardBlogListItemBinding, so the adapter binds them without repeated lookups.
 */
package com.valmedor.ui

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.DashboardBlogListItemBinding

open class DashboardBlogViewHolder(view: DashboardBlogListItemBinding ) : RecyclerView.ViewHolder(view.root) {
    val nameText: TextView = view.tvBlogName
    val image: ImageView = view.ivBlogImg
    val descText: TextView = view.tvBlogDesc
    val readMoreLayout: LinearLayout = view.llReadMore
}
