/*
 * Shows a mail conversation in a RecyclerView, one row per Mails object, with a right-hand layout
 * for mails sent by currentUserId and a left-hand layout for all others. The caller must set
 * mails, currentUserId, the two names and the two image paths before the list binds, because
 * getItemCount, getItemViewType and onBindViewHolder all read them directly. A mail can hold its
 * sender, time and body under two getters each (getFrom/getFrm, getTimestamp/getTm,
 * getBody/getBdy), and the first one that is set wins. Binding fills the time, name, body, avatar,
 * a nested attachment list and an offer block whose status picks one visible label. A tap on the
 * hire label goes to the listener, cast to EmailConversation.
 */
package com.valmedor.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmedor.activities.EmailConversation;
import com.valmedor.model.enums.DateFormatterEnum;
import com.valmedor.model.response.Mails;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.util.ConstantKt;
import com.valmedor.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;


public class EmailConversationAdapter extends RecyclerView.Adapter<EmailConversationAdapter.VH> {

    public final Context context;
    public String otherImagePath;
    public String myImagePath;
    public String otherName;
    public String myName;
    /**
     * Passed to StringUtils.getChargeLabel on every bind, so it picks how an offer's charge is
     * labelled.
     */
    public final int viewerType;
    public int currentUserId;
    /**
     * onBindViewHolder casts this to EmailConversation when the hire label is tapped, so the
     * object passed in must be an EmailConversation.
     */
    public final OnItemClick clickListener;
    /**
     * Raw list of Mails. It must be non-null before the RecyclerView asks for the item count, and
     * each element is cast to Mails where it is read.
     */
    public ArrayList mails;
    public final String baseUrl;
    /**
     * A single Date is reused by every bind. Its value only matters when the mail has a time;
     * otherwise the time text is set to empty and the stale value is never shown.
     */
    public final Date scratchDate = new Date();

    public interface OnItemClick {
    }


    public EmailConversationAdapter(Context context, OnItemClick onItemClick, int viewerType, String baseURL) {
        this.context = context;
        this.clickListener = onItemClick;
        this.viewerType = viewerType;
        this.baseUrl = baseURL;
    }

    public class VH extends RecyclerView.ViewHolder {

        public TextView contentView;
        public RelativeLayout offerLayout;
        public TextView chargeView;
        public TextView timeView;
        public TextView hireMeView;
        public ImageView image;
        public TextView name;
        public NonScrollRecyclerView attachmentList;
        public TextView hiredView, servedView, expiredView;

        public VH(View itemView) {
            super(itemView);
        }
    }

    @Override
    public EmailConversationAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 1 comes from getItemViewType when the current user sent the mail, and it
        // inflates email_right. Any other value inflates email_left. Both layouts are searched for
        // the same view ids below.
        int viewId = viewType == 1 ? R.layout.email_right : R.layout.email_left;
        View view = LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false);
        VH viewHolder = new VH(view);
        viewHolder.image = view.findViewById(R.id.img);
        viewHolder.attachmentList = view.findViewById(R.id.attachment_list);
        viewHolder.name = view.findViewById(R.id.name);
        viewHolder.timeView = view.findViewById(R.id.conv_time);
        viewHolder.contentView = view.findViewById(R.id.content);
        viewHolder.chargeView = view.findViewById(R.id.charge);
        viewHolder.hireMeView = view.findViewById(R.id.hire_me);
        viewHolder.hiredView = view.findViewById(R.id.hired);
        viewHolder.servedView = view.findViewById(R.id.served);
        viewHolder.expiredView = view.findViewById(R.id.expired);
        viewHolder.offerLayout = view.findViewById(R.id.offer_rl);
        return viewHolder;
    }

    /**
     * Resolves the avatar URL for a row. The sender is getFrom, or getFrm when getFrom is 0. For
     * the other party the URL is baseUrl followed by otherImagePath, so "base/" and "a.jpg" give
     * "base/a.jpg". For the current user it is myImagePath as stored, with no prefix. When both
     * sender ids are 0 the result is null.
     */
    public String getImageUrl(int position) {
        Mails mail = (Mails) mails.get(position);
        String imageUrl = null;
        if (mail.getFrom() != 0) {
            if (mail.getFrom() != currentUserId) {
                imageUrl = new StringBuilder(baseUrl).append(otherImagePath).toString();
            } else {
                imageUrl = myImagePath;
            }
        } else if (mail.getFrm() != 0) {
            if (mail.getFrm() != currentUserId) {
                imageUrl = new StringBuilder(baseUrl).append(otherImagePath).toString();
            } else {
                imageUrl = myImagePath;
            }
        }
        return imageUrl;
    }


    @Override
    public void onBindViewHolder(@NonNull EmailConversationAdapter.VH holder, int position) {

        VH vh = holder;
        Mails mail = (Mails) mails.get(position);
        // getTimestamp takes priority over getTm. When both are null, scratchDate keeps its
        // earlier value, but the text below is then empty.
        if (mail.getTimestamp() != null) {
            scratchDate.setTime(mail.getTimestamp());
        } else if (mail.getTm() != null) {
            scratchDate.setTime((mail.getTm()));
        }
        // A new DATE_TIME formatter is built on every bind. The row shows an empty string when the
        // mail has neither time.
        vh.timeView.setText(mail.getTimestamp() == null && mail.getTm() == null ? ""
                : ConstantKt.createDateFormatter(DateFormatterEnum.DATE_TIME).format(scratchDate));
        String senderName = null;
        // Same item as mail. The sender is resolved as in getImageUrl. When both ids are 0 the
        // name stays null, and the TextView shows nothing.
        Mails mail2 = (Mails) mails.get(position);
        if (mail2.getFrom() != 0) {
            if (mail2.getFrom() == currentUserId) {
                senderName = myName;
            } else {
                senderName = otherName;
            }
        } else if (mail2.getFrm() != 0) {
            if (mail2.getFrm() == currentUserId) {
                senderName = myName;
            } else {
                senderName = otherName;
            }
        }
        vh.name.setText(senderName);

        if (mail.getBody() != null)
            vh.contentView.setText(mail.getBody());
        else if (mail.getBdy() != null)
            vh.contentView.setText(mail.getBdy());
        else
            vh.contentView.setText(null);

        // An empty or null URL, for example when both sender ids are 0, loads the placeholder
        // resource directly instead of requesting a URL. The application context keeps the request
        // independent of the activity's lifecycle.
        if (!TextUtils.isEmpty(getImageUrl(position))) {
            Glide.with(context.getApplicationContext())
                    .load(getImageUrl(position))
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .dontAnimate()
                    .into(vh.image);
        } else {
            Glide.with(context.getApplicationContext())
                    .load(R.mipmap.image_placeholder)
                    .placeholder(R.mipmap.image_placeholder)
                    .error(R.mipmap.image_placeholder)
                    .into(vh.image);
        }
        // Attachments are copied into a new list for a fresh AttachmentsAdapter with its delete
        // button hidden. Clearing the adapter when there are none stops a recycled row from
        // showing the previous mail's attachments.
        if (mail.getAttachments() != null) {
            ArrayList list = new ArrayList(mail.getAttachments());
            AttachmentsAdapter adapter = new AttachmentsAdapter(context, list);
            adapter.showDeleteButton = false;
            vh.attachmentList.setAdapter(adapter);
        } else {
            vh.attachmentList.setAdapter(null);
        }
        // Offer status 4 shows "served", 3 shows "hired", 5 shows "expired", and any other value
        // shows the hire label. Every branch sets all four views, so a recycled row never keeps an
        // earlier status. With no offer, only the outer layout is hidden.
        if (mail.getOfr() != null) {
            vh.offerLayout.setVisibility(View.VISIBLE);
            String chg = StringUtils.formatAmount(mail.getOfr().getChg());
            String jk = StringUtils.getChargeLabel(context, viewerType, chg);
            vh.chargeView.setText(jk);
            if (mail.getOfr().getOfst() == 4) {
                vh.servedView.setVisibility(View.VISIBLE);
                vh.hireMeView.setVisibility(View.GONE);
                vh.hiredView.setVisibility(View.GONE);
                vh.expiredView.setVisibility(View.GONE);
            } else if (mail.getOfr().getOfst() == 3) {
                vh.servedView.setVisibility(View.GONE);
                vh.hireMeView.setVisibility(View.GONE);
                vh.expiredView.setVisibility(View.GONE);
                vh.hiredView.setVisibility(View.VISIBLE);
            } else if (mail.getOfr().getOfst() == 5) {
                vh.servedView.setVisibility(View.GONE);
                vh.hireMeView.setVisibility(View.GONE);
                vh.expiredView.setVisibility(View.VISIBLE);
                vh.hiredView.setVisibility(View.GONE);
            } else {
                vh.servedView.setVisibility(View.GONE);
                vh.hireMeView.setVisibility(View.VISIBLE);
                vh.hiredView.setVisibility(View.GONE);
                vh.expiredView.setVisibility(View.GONE);
            }
        } else {
            vh.offerLayout.setVisibility(View.GONE);
        }
        // The listener is set on every bind and captures this mail and the position at bind time.
        // The offer passed on is whatever getOfr returns at the moment of the click.
        vh.hireMeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EmailConversation) clickListener).onHireMeClicked(mail.getOfr(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mails.size();
    }


    @Override
    public int getItemViewType(int position) {
        Mails mail = (Mails) mails.get(position);
        // The sender is read from getFrom, and from getFrm only when getFrom is 0, as in
        // getImageUrl.
        int sender = mail.getFrom() != 0 ? mail.getFrom() : mail.getFrm();
        // Returns 1 for the current user's own mails and 0 otherwise, which matches the layout
        // choice in onCreateViewHolder.
        if (sender == currentUserId) {
            return 1;
        } else {
            return 0;
        }
    }
}
