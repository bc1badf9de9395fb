/*
 * Handles taps on chat history rows for an adapter position fixed at construction, with the action
 * picked by a kind value. Kind 0 hands the row's chat item to the adapter's item click callback.
 * Kind 1 either previews the existing review or opens a rating dialog. Any other kind opens the
 * chat summary screen with the item serialized as JSON. Every branch does nothing when the
 * adapter's list is empty.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.valmedor.activities.ChatSummaryActivity;
import com.valmedor.activities.newdesign.ReviewPreviewActivity;
import com.valmedor.communication.dialog.CustomRatingDialog;
import com.valmedor.model.ReviewPreviewModel;
import com.valmedor.model.enums.OperationType;
import com.valmedor.model.response.ChatReadingItem;
import com.valmedor.ui.ChatHistoryAdapterNew;
import com.valmedor.ui.ReviewRatingListener;

import java.util.ArrayList;

public final class ChatHistoryClickListener implements View.OnClickListener {
    public final ChatHistoryAdapterNew adapter;
    /**
     * An index into the adapter's chat history list, used as-is at click time rather than read
     * again from a view holder.
     */
    public final int position;
    public final int kind;

    public ChatHistoryClickListener(ChatHistoryAdapterNew chatHistoryAdapterNew, int position, int kind) {
        this.kind = kind;
        this.adapter = chatHistoryAdapterNew;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.kind) {
            case 0:
                ArrayList items = this.adapter.getChatHistoryItems();
                if (!items.isEmpty()) {
                    // Only kind 0 delegates to the adapter's callback; the other kinds start a
                    // screen or dialog themselves.
                    this.adapter.getOnItemClick().onItemClick((ChatReadingItem) items.get(this.position));
                }
                return;
            case 1:
                ChatHistoryAdapterNew ratingAdapter = this.adapter;
                ArrayList ratingItems = ratingAdapter.getChatHistoryItems();
                int ratingPosition = this.position;
                if (!ratingItems.isEmpty()) {
                    // A rating above zero means the chat was already reviewed. Zero or below falls
                    // through to the rating dialog.
                    if (((ChatReadingItem) ratingItems.get(ratingPosition)).getRating() > 0) {
                        // A rated item whose review JSON is empty or null opens nothing.
                        if (!TextUtils.isEmpty(((ChatReadingItem) ratingItems.get(ratingPosition)).getReviewJson())) {
                            // The preview model carries the display name, the rating as a Float,
                            // the review text and the review JSON, serialized with Gson under
                            // review_preview_model.
                            ratingAdapter.getContext().startActivity(new Intent(ratingAdapter.getContext(), (Class<?>) ReviewPreviewActivity.class).putExtra("review_preview_model", new Gson().toJson(new ReviewPreviewModel(((ChatReadingItem) ratingItems.get(ratingPosition)).getUserDisplayName(), Float.valueOf(((ChatReadingItem) ratingItems.get(ratingPosition)).getRating()), ((ChatReadingItem) ratingItems.get(ratingPosition)).getReview(), ((ChatReadingItem) ratingItems.get(ratingPosition)).getReviewJson() == null ? "" : ((ChatReadingItem) ratingItems.get(ratingPosition)).getReviewJson()))));
                            return;
                        }
                        return;
                    }
                    // The dialog gets a ReviewRatingListener built with this adapter and this
                    // position.
                    new CustomRatingDialog(ratingAdapter.getContext(), ((ChatReadingItem) ratingItems.get(ratingPosition)).getUserDisplayName(), ((ChatReadingItem) ratingItems.get(ratingPosition)).getUserPicture(), OperationType.CHAT.getValue(), new ReviewRatingListener(ratingAdapter, ratingPosition)).show();
                    return;
                }
                return;
            default:
                ChatHistoryAdapterNew chatHistoryAdapterNew = this.adapter;
                int summaryPosition = this.position;
                ArrayList summaryItems = chatHistoryAdapterNew.getChatHistoryItems();
                Context context = chatHistoryAdapterNew.getContext();
                try {
                    if (!summaryItems.isEmpty()) {
                        // The summary screen receives the from_history and isFromChatActivity
                        // flags, the chat operation type, and the item as Gson JSON under
                        // chat_msg_model.
                        context.startActivity(new Intent(context, (Class<?>) ChatSummaryActivity.class).putExtra("from_history", true).putExtra("isFromChatActivity", true).putExtra("extra_operation_type", OperationType.CHAT.getValue()).putExtra("chat_msg_model", new Gson().toJson(summaryItems.get(summaryPosition))));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
