/*
 * Shows the static picture again and hides the animated one once a preview finishes playing.
 */
package com.valmedor.agora.adapter

import android.graphics.drawable.Drawable
import android.view.View

import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class ThumbnailAnimationCallback(private val holder: ChannelListAdapter.ViewHolder) :
    Animatable2Compat.AnimationCallback() {
    override fun onAnimationEnd(drawable: Drawable) {
        holder.binding.ivPic.visibility = View.VISIBLE
        holder.binding.ivGifPic.visibility = View.GONE
    }
}
