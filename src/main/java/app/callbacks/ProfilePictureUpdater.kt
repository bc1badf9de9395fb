/*
 * Packs a finished image request's result into an ImageResponse and passes it, when run, to the
 * ProfilePictureView behind the callback.
 */
package app.callbacks

import android.graphics.Bitmap
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import widgets.ProfilePictureCallback

class ProfilePictureUpdater(
    private val request: ImageRequest,
    private val exception: Exception?,
    private val isCached: Boolean,
    private val bitmap: Bitmap?,
    private val callback: ImageRequest.Callback
) : Runnable {
    override fun run() {
        val response = ImageResponse(request, exception, isCached, bitmap)
        // The callback must be a ProfilePictureCallback whose view is a ProfilePictureView, or
        // these casts throw.
        ProfilePictureView.a((callback as ProfilePictureCallback).view as ProfilePictureView, response)
    }
}
