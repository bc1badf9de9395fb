/*
 * Click handler for one chat message in a MessagesAdapter list. Action type 0 opens
 * ActivityImageViewer with the message's file URL under "img_url", and 1 opens it with the message
 * text under "base64Image". Any other type hands the message to the adapter's file download
 * listener. Both image cases start the viewer from the adapter's context.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.ActivityImageViewer;
import com.valmedor.communication.interfaces.OnFileDownload;
import com.valmedor.communication.model.ChatMessage;
import com.valmedor.communication.ui.MessagesAdapter;

public final class MessageClickListener implements View.OnClickListener {

    public final int actionType;
    public final MessagesAdapter adapter;
    public final ChatMessage object;

    public MessageClickListener(MessagesAdapter adapter, ChatMessage object, int actionType) {
        this.actionType = actionType;
        this.adapter = adapter;
        this.object = object;
    }

    @Override
    public final void onClick(View view) {
        final int actionType = this.actionType;

        // 0: open image by URL, 1: open inline base64 image, otherwise download the file
        switch(actionType) {
            case 0:
            {
                final ChatMessage message = this.object;
                final MessagesAdapter adapter = this.adapter;
                adapter.getClass();
                adapter.getContext().startActivity(
                        new Intent(adapter.getContext(), ActivityImageViewer.class).putExtra("img_url",
                                message.getFileUrl()));
                return;
            }
            case 1:
            {
                final ChatMessage message = this.object;
                final MessagesAdapter adapter = this.adapter;
                adapter.getClass();
                // Here the message text itself, not getFileUrl, is sent under the base64Image key.
                adapter.getContext().startActivity(
                        new Intent(adapter.getContext(), ActivityImageViewer.class).putExtra(
                                "base64Image", message.getMessage()));
                return;
            }
            default:
        }
        final OnFileDownload onFileDownload = this.adapter.getFileDownloadListener();
        // Without a download listener on the adapter, a click that reaches this path does nothing.
        if(onFileDownload != null) {
            onFileDownload.onDownload(this.object);
        }
    }
}
