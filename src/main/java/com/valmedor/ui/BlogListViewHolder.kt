/*
 * Exposes the title, image, author and publish-date views of a blog row from its binding, for
 * BlogListAdapter to fill.
 */
package com.valmedor.ui

import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.BlogListItemViewBinding

open class BlogListViewHolder(
    view: BlogListItemViewBinding
) : RecyclerView.ViewHolder(view.root) {
    val blogName = view.tvBlogName
    val blogImage = view.ivBlogImg
    val bloggerName = view.tvBloggerName
    val publishDate = view.tvBlogPublishDate

}
