/*
 * Listener on the chat screen for two events: a submitted rating, and a download request for a
 * message attachment. A rating updates the rating widgets and sends the review through the
 * activity's API view model. A download resolves the attachment to a file under the app's
 * documents directory and opens it if it already exists; otherwise it fetches the file from
 * Firebase Storage, with a progress dialog that the Download* listeners update and close.
 */
package com.valmedor.communication.activities;

import com.google.firebase.storage.StorageReference;
import com.valmedor.AppController;
import com.valmedor.communication.interfaces.OnFileDownload;
import com.valmedor.communication.model.ChatMessage;
import com.valmedor.interfaces.RatingDialogListener;
import com.valmedor.model.request.ReviewEditorViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.ui.ProgressBarDialog;
import com.valmedor.util.ConstantKt;

import java.io.File;
import java.io.IOException;

public final class ChatAttachmentListener implements RatingDialogListener, OnFileDownload {

    public final ChatActivity activity;

    public ChatAttachmentListener(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override // com.valmedor.interfaces.RatingDialogListener
    public void onRatingSubmitted(ReviewEditorViewModel reviewEditorViewModel) {
        int i = ChatActivity.messageIndex;
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        // The rating is shown, the review layout is disabled, and lastRating keeps the value
        // before the request goes out.
        int rating = reviewEditorViewModel.getRating();
        chatActivity.chatScreen.ratingBar.setRating(rating);
        chatActivity.chatScreen.reviewLayout.setEnabled(false);
        chatActivity.lastRating = rating;
        chatActivity.apiViewModel.submitReview(chatActivity.roomKey, reviewEditorViewModel);
        // The response is observed with the activity as lifecycle owner and its requestCode field
        // as the observer.
        chatActivity.apiViewModel.reviewResponse.observe(chatActivity, chatActivity.requestCode);
    }

    @Override // com.valmedor.communication.interfaces.OnFileDownload
    public void onDownload(ChatMessage chatMessage) {
        int i = ChatActivity.messageIndex;
        ChatActivity chatActivity = this.activity;
        chatActivity.getClass();
        // The attachment's stored filename is joined onto the documents directory. The containment
        // check below rejects a name such as ../x that would resolve outside it.
        File file = new File(AppController.getInstance().documentsDirectory, chatMessage.getFilename());
        File baseDir = new File(AppController.getInstance().documentsDirectory, "");
        if (!isInsideDirectory(baseDir, file)) {
            return;
        }
        if (file.exists()) {
            ConstantKt.openFile(chatActivity, file);
        } else {
            // Without a download URL there is nothing to fetch, so the request ends silently.
            if (chatMessage.getFileUrl() == null) {
                return;
            }
            StorageReference referenceFromUrl = AppController.getInstance().firebaseStorage.getReferenceFromUrl(chatMessage.getFileUrl());
            // The dialog is created before the listeners are attached because each listener
            // dismisses or updates it.
            chatActivity.uploadProgressDialog = new ProgressBarDialog(chatActivity);
            chatActivity.uploadProgressDialog.updateTitle(chatActivity.getString(R.string.downloading));
            referenceFromUrl.getFile(file).addOnSuccessListener(new DownloadSuccessListener(chatActivity, file, 1)).addOnCanceledListener(new DownloadCancelListener(chatActivity, 1)).addOnProgressListener(new DownloadProgressListener(chatActivity, 1)).addOnFailureListener(new DownloadFailureListener(chatActivity, 2));
        }
    }

    private static boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A trailing separator is added to the base so that a sibling such as /docs2/a does
            // not pass as inside /docs. An IOException while resolving counts as outside.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
}
