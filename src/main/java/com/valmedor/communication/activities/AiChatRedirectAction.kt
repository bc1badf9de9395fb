/*
 * Serves as the result and download listener for ChatAiActivity, writing its results back into the
 * activity's fields and views. When an async result arrives, it builds an image URL from a stored
 * CDN prefix, the result text and the psychic summary's picture, keeps it in activity.paymentId
 * and loads it into the chat screen image with Glide. For a download request, it resolves the
 * message's filename inside the documents directory and ignores names that land outside it. It
 * opens a file already on disk; otherwise it starts a Firebase Storage download. The progress
 * dialog it creates is stored on the activity, where the success and cancel handlers look it up
 * and dismiss it.
 */
package com.valmedor.communication.activities

import com.bumptech.glide.Glide
import com.google.firebase.storage.FirebaseStorage
import com.valmedor.AppController
import com.valmedor.communication.interfaces.OnFileDownload
import com.valmedor.communication.model.ChatMessage
import com.valmedor.interfaces.AsyncCompleteListener
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ProgressBarDialog
import com.valmedor.util.openFile
import app.ui.AppUiHelpers
import java.io.File

class AiChatRedirectAction(val activity: ChatAiActivity) : AsyncCompleteListener, OnFileDownload {


    override fun onAsyncComplete(result: Any?) {
        val cdnPrefix = SharedPrefUtil(activity.applicationContext).getGenericString("CDN_PREFIX")
        if (result != null) {
            var psychicImageName = result.toString()
            // The URL is cdnPrefix, then the result text, then the picture, in that order;
            // psychicSummary must be set, or the !! throws.
            activity.paymentId = AppUiHelpers.concat3(cdnPrefix, psychicImageName, activity.psychicSummary!!.picture)

            val image = activity.applicationContext
            // The same placeholder drawable is used while loading and on failure.
            Glide.with(image).load(activity.paymentId)
                    .placeholder(R.drawable.photo_placeholder_new).error(R.drawable.photo_placeholder_new)
                    .into(activity.chatScreen!!.psyImage)
        }
    }

    override fun onDownload(msg: ChatMessage) {
        val documentsDirectory = AppController.getInstance().documentsDirectory
        val file = File(documentsDirectory, msg.filename)
        // A filename such as "../x" resolves outside the documents directory after
        // canonicalisation, so the request is dropped silently.
        if (!isWithinDirectory(File(documentsDirectory, "."), file)) return
        if (file.exists()) openFile(activity, file) else {
            // A message with no fileUrl and no local copy does nothing.
            if (msg.fileUrl != null) {
                val storage: FirebaseStorage = AppController.getInstance().firebaseStorage
                val storageReference = storage.getReferenceFromUrl(msg.fileUrl!!)
                val progressBarDialog = ProgressBarDialog(activity)
                // Must be assigned before the listeners run, because DownloadCallback and
                // DownloadCancelListener2 dereference activity.progressBarDialog with !!.
                activity.progressBarDialog = progressBarDialog
                progressBarDialog.updateTitle(activity.getString(R.string.downloading))
                // One handler per task, so each callback adds only the bytes since the last one.
                val progressHandler = ChatAiResultHandler(activity, 2)

                //Downloads file to local storage using Firebase Storage Helper object
                storageReference.getFile(file)
                        .addOnSuccessListener { snapshot -> DownloadCallback(activity, file, 1).invoke(snapshot) }
                        .addOnCanceledListener(DownloadCancelListener2(activity, 1))
                        .addOnProgressListener { snapshot -> progressHandler.invoke(snapshot) }
                        .addOnFailureListener(ChatAiFailureListener(activity, 3))
            }
        }
    }

    private fun isWithinDirectory(base: File, file: File): Boolean {
        // A trailing separator is added so that only true children match: with base "/data/docs",
        // "/data/docs2/a" fails because it lacks "/data/docs/". trimEnd keeps a root base "/" from
        // becoming "//".
        val basePath = base.canonicalPath.trimEnd(File.separatorChar) + File.separator
        return file.canonicalPath.startsWith(basePath)
    }

}
