/*
 * Observes each animated preview load. On success it limits the GIF to one loop and registers the
 * callback that shows the static picture again. Failures are not handled here.
 */
package com.valmedor.agora.adapter

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ThumbnailRequestListener(private val holder: ChannelListAdapter.ViewHolder) :
    RequestListener<GifDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<GifDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false leaves Glide to show the error drawable as usual.
        return false
    }

    override fun onResourceReady(
        resource: GifDrawable,
        model: Any,
        target: Target<GifDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // With a single loop, the animation ends, so onAnimationEnd can restore the static
        // picture.
        resource.setLoopCount(1)
        resource.registerAnimationCallback(ThumbnailAnimationCallback(holder))
        return false
    }

}
