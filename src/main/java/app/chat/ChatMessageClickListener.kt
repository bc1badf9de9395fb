/*
 * Handles taps on a chat message, with kind choosing the action: 0 opens the image viewer on the
 * message's URL, 1 opens an attached document from the app's documents directory, and any other
 * value opens the image viewer with the message text passed as a base64 image. For documents, it
 * checks that the local path lies under the documents directory before reading or downloading
 * anything, and it downloads from Firebase Storage only when no local copy exists.
 */
package app.chat

import android.content.Intent
import android.view.View
import com.valmedor.AppController
import com.valmedor.activities.ActivityFailureListener
import com.valmedor.activities.ActivityImageViewer
import com.valmedor.activities.ActivityResultHandler2
import com.valmedor.activities.ChatSummaryActivity
import com.valmedor.activities.ChatSummaryCancelListener
import com.valmedor.model.response.ChatMessage
import com.valmedor.ui.ChatViewAdapter
import com.valmedor.util.openFile
import java.io.File

class ChatMessageClickListener(
    val adapter: ChatViewAdapter,
    val message: ChatMessage,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val chatMessage = message
                val adapter1 = adapter

                // Uses fileUrl, and falls back to u when fileUrl is null.
                val url = chatMessage.fileUrl ?: chatMessage.u
                adapter1.activity.startActivity(
                    Intent(adapter1.activity, ActivityImageViewer::class.java)
                        .putExtra("img_url", url),
                )
            }
            1 -> {
                val chatMessage = message

                // Throws ClassCastException unless the callback's activity is a
                // ChatSummaryActivity.
                val chatSummaryListener = adapter.callback.activity as ChatSummaryActivity

                chatSummaryListener.showChatLoadingDialog()
                // fileName!! throws when the message has no file name; the name is joined onto the
                // documents directory exactly as given.
                val localFile = File(
                    AppController.getInstance().documentsDirectory,
                    chatMessage.fileName!!,
                )
                // Appending "." still canonicalizes to the directory itself, so it can be compared
                // with the ancestors of the target file.
                val documentsDir = File(AppController.getInstance().documentsDirectory, ".")
                // A name such as "../x" resolves outside the directory; the loading dialog shown
                // above is hidden and nothing is opened or downloaded.
                if (!isInsideDirectory(documentsDir, localFile)) {
                    chatSummaryListener.hideChatLoadingDialog()
                    return
                }
                if (localFile.exists()) {
                    openFile(chatSummaryListener, localFile)
                    chatSummaryListener.hideChatLoadingDialog()
                } else {
                    // Downloads into localFile; this branch does not hide the loading dialog
                    // itself and hands the activity to the success, cancel and failure listeners.
                    AppController.getInstance().firebaseStorage
                        .getReferenceFromUrl(chatMessage.fileUrl!!)
                        .getFile(localFile)
                        .addOnSuccessListener { ActivityResultHandler2(1, chatSummaryListener, localFile).invoke(it) }
                        .addOnCanceledListener(ChatSummaryCancelListener(chatSummaryListener))
                        .addOnFailureListener(ActivityFailureListener(chatSummaryListener, 1))
                }
            }
            else -> {
                adapter.activity.startActivity(
                    Intent(adapter.activity, ActivityImageViewer::class.java)
                        .putExtra("base64Image", message.message),
                )
            }
        }
    }

    /**
     * Canonicalizes both paths, then climbs the file's parent chain and returns true once an
     * ancestor equals the directory. Example: docs/a/b.pdf passes, while docs/../b.pdf resolves
     * beside docs and fails.
     */
    private fun isInsideDirectory(directory: File, file: File): Boolean {
        val base = directory.canonicalFile
        var current: File? = file.canonicalFile.parentFile
        while (current != null) {
            if (current == base) return true
            current = current.parentFile
        }
        return false
    }

}
