package com.valmedor.expertgallery

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.databinding.ExpertImageViewPagerItemBinding
import com.valmedor.model.response.PsyGlry
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.UtilsKotlin
import java.util.ArrayList

/**
 * The expert profile's gallery row: one thumbnail per entry, with a play icon on video and YouTube
 * entries. A tap opens the full-screen gallery (ExpertImageDialogHelper) at that entry. imageUrl
 * and videoUrl are the config's egpx and evpx prefixes.
 */
class ExpertImageListAdapter(private val galleryItems: ArrayList<PsyGlry>, private val context: Context, private val listener: ViewExpertImageListener, private val imageUrl: String?, private val videoUrl: String?) : RecyclerView.Adapter<ExpertImageListAdapter.VH>() {

    /** Holds the full-screen gallery opened from this row. */
    val dialogHelper = ExpertImageDialogHelper()

    override fun getItemCount(): Int = galleryItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ExpertImageViewPagerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The pager page layout fills its parent; in the row each thumbnail is a square, side by side.
        val side = (96 * parent.resources.displayMetrics.density).toInt()
        binding.root.layoutParams = RecyclerView.LayoutParams(side, side)
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = galleryItems[position]
        // The row shows thumbnails only; videos play in the full-screen gallery.
        holder.binding.pvExpStatus.visibility = View.GONE
        holder.binding.ivPic.setZoomable(false)
        holder.binding.play.visibility = if (item.mdt == DefaultMediaType.Image.value) View.GONE else View.VISIBLE

        // Paths are built as the gallery pager builds them: prefix, expert id, "/", path. A
        // YouTube entry's path is already a full link.
        val mediaPath = when (item.mdt) {
            DefaultMediaType.Image.value -> "${imageUrl.orEmpty()}${item.eid}/${item.mdp.trim()}"
            DefaultMediaType.Video.value -> "${videoUrl.orEmpty()}${item.eid}/${item.mdp.trim()}"
            else -> item.mdp.trim()
        }
        val thumbnailUrl = if (item.medtmb.isNotEmpty()) "${imageUrl.orEmpty()}${item.eid}/${item.medtmb.trim()}"
        else if (item.mdt == DefaultMediaType.YouTubeVideo.value) UtilsKotlin.youtubeThumbnailUrl(mediaPath)
        else mediaPath
        Glide.with(context).`as`(Drawable::class.java).load(thumbnailUrl).placeholder(R.drawable.photo_placeholder_new).into(holder.binding.ivPic)

        holder.itemView.setOnClickListener {
            dialogHelper.showDialog(position, context, galleryItems, imageUrl.orEmpty(), videoUrl.orEmpty())
        }
    }

    class VH(val binding: ExpertImageViewPagerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
