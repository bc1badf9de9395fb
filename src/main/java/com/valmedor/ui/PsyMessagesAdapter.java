/*
 * Renders a chat thread, using a right-aligned layout for messages sent by the logged-in user and
 * a left-aligned one for all others. getItemViewType compares each message's sender with
 * loggedInUserId, and onCreateViewHolder inflates the matching layout and caches its views on the
 * holder. onBindViewHolder fills in the timestamp and text and wires two click handlers. The menu
 * icon hands the holder and position to MessageMenuClickListener. Tapping the text asks
 * UtilsKotlin for an app-link intent built from the hosting activity's psychicId and the message
 * content.
 */
package com.valmedor.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;


import com.valmedor.activities.PsyMessagesActivity;
import com.valmedor.interfaces.MessageReportListener;
import com.valmedor.interfaces.OnMessageClickListener;
import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.model.response.MessageViewModel;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.Logger;
import com.valmedor.util.UtilsKotlin;

import java.util.ArrayList;
import java.util.Date;

/**
 * Adapter for displaying chat messages between user and psychic.
 * Supports two view types:
 * - Sent message view (right-aligned)
 * - Received message view (left-aligned)
 */
public class PsyMessagesAdapter extends RecyclerView.Adapter<PsyMessagesAdapter.MessageViewHolder> {

    public final ArrayList messages;
    public final MessageReportListener reportListener;
    public final OnMessageClickListener clickListener;
    public final Date date = new Date(); // Reused for every bound timestamp
    public final Context context;
    /**
     * Stays 0 until the caller sets it, so until then any message whose sender id is 0 is drawn as
     * a sent message; view types are read from it as rows are laid out.
     */
    public int loggedInUserId = 0;

    public PsyMessagesAdapter(Context context, ArrayList messages, MessageReportListener reportListener, OnMessageClickListener clickListener) {
        this.messages = messages;
        this.reportListener = reportListener;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        MessageViewModel message = (MessageViewModel) this.messages.get(position);
        // 1 selects layout_my_message_item_right and 0 selects the left layout in
        // onCreateViewHolder.
        return message.getFrom() == this.loggedInUserId ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        PsyMessagesAdapter.MessageViewHolder viewHolder = holder;
        MessageViewModel messageViewModelBean = (MessageViewModel) this.messages.get(position);

        // The Date is shared. When tm is null no timestamp is shown.
        if (messageViewModelBean.getTm() != null) {
            this.date.setTime(messageViewModelBean.getTm());
            // Format and set the timestamp
            viewHolder.timestampText.setText(ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME).format(this.date));
        } else {
            // Clearing the text matters because holders are recycled and would otherwise keep the
            // previous message's time.
            viewHolder.timestampText.setText("");
        }
        viewHolder.messageText.setText(messageViewModelBean.getCntnt());
        viewHolder.menuIcon.setOnClickListener(new MessageMenuClickListener(this, viewHolder, position));

        viewHolder.messageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.getAbsoluteAdapterPosition();
                // The click listener is the hosting activity
                PsyMessagesActivity activity = (PsyMessagesActivity) clickListener;
                // Null content is passed as an empty string. Any exception from building or
                // starting the intent, such as no app handling it, is caught and logged under the
                // activity's tag, so the tap does not crash the screen.
                try {
                    String content = messageViewModelBean.getCntnt();
                    Intent intent = UtilsKotlin.Companion.getIntentForAppLink(activity, activity.psychicId, content == null ? "" : content);
                    if (intent != null) {
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.writeLog(activity.tag, "No app can handle the action.");
                }
            }
        });
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(
                viewType == 1 ? R.layout.layout_my_message_item_right : R.layout.layout_my_message_item_left,
                parent, false);

        MessageViewHolder viewHolder = new MessageViewHolder(view);
        // The view references are filled in here rather than in the constructor, so the holder is
        // usable only after this method returns.
        viewHolder.rootView = view;
        viewHolder.messageText = view.findViewById(com.razorpay.R.id.message);
        viewHolder.timestampText = view.findViewById(R.id.timestamp);
        viewHolder.menuIcon = view.findViewById(R.id.iv_menu);
        return viewHolder;
    }

    // ViewHolder class to hold references to view components
    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public AppCompatImageView menuIcon;
        public View rootView;
        public TextView messageText;
        public TextView timestampText;

        public MessageViewHolder(View view) {
            super(view); // Initialize with the root view
        }
    }
}
