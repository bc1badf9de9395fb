/*
 * Shows attachment records in a RecyclerView, one row each with the file name, a formatted size,
 * and either a Glide-loaded image thumbnail or a file-type icon. onCreateViewHolder inflates a row
 * and looks up its views once into the holder; onBindViewHolder fills them from the
 * AttachmentViewModel at that position. Taps on a row's delete button are passed to
 * itemClickListener as an adapter position; the adapter itself never changes its list.
 */
package com.valmedor.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valmedor.AppController;
import com.valmedor.interfaces.OnItemClick;
import com.valmedor.model.response.AttachmentViewModel;
import com.valmedor.tarot.card.reading.numerology.R;

import java.util.ArrayList;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.VH> {
    /**
     * Raw list whose elements must be AttachmentViewModel, since onBindViewHolder casts them; the
     * two-argument constructor keeps the caller's list object rather than a copy.
     */
    public final ArrayList items;
    public final Context context;
    /**
     * When null, delete taps are ignored.
     */
    public OnItemClick itemClickListener;
    /**
     * True from both constructors; set false to hide the delete button on bound rows.
     */
    public boolean showDeleteButton;


    /**
     * The view fields stay null until onCreateViewHolder assigns them.
     */
    public class VH extends RecyclerView.ViewHolder {
        public ImageButton deleteButton;
        public ImageView thumbnail, pdfIcon;
        public TextView nameText;
        public TextView sizeText;

        public VH(View view) {
            super(view);
        }
    }


    public AttachmentsAdapter(Context context, ArrayList items) {
        new ArrayList();
        this.showDeleteButton = true;
        this.context = context;
        this.items = items;
    }

    public AttachmentsAdapter(Context context) {
        this.items = new ArrayList();
        this.showDeleteButton = true;
        this.context = context;
    }


    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(final VH attachmentViewHolder, final int position) {
        // Throws ClassCastException if the list holds anything other than an AttachmentViewModel.
        AttachmentViewModel item = (AttachmentViewModel) this.items.get(position);
        attachmentViewHolder.nameText.setText(item.getFileName());
        CharSequence size = AppController.formatFileSize(item.getContentLength());
        attachmentViewHolder.sizeText.setText(size);
        // getContentType must not be null, or the equals calls throw NullPointerException. PNG and
        // JPEG types get an image thumbnail.
        if (item.getContentType().equals("image/png") || item.getContentType().equals("image/jpeg") || item.getContentType().equals("image/jpg")) {
            attachmentViewHolder.thumbnail.setVisibility(View.VISIBLE);
            attachmentViewHolder.pdfIcon.setVisibility(View.GONE);
            // Loads through the application context, and shows the placeholder both while loading
            // and when the load fails.
            Glide.with(this.context.getApplicationContext()).load(item.getUrl()).placeholder(R.mipmap.image_placeholder).error(R.mipmap.image_placeholder).into(attachmentViewHolder.thumbnail);
        } else if (item.getContentType().equals("application/pdf") || item.getContentType().equals("audio/mpeg") || item.getContentType().equals("audio/mp4") || item.getContentType().equals("audio/mp3")) {
            attachmentViewHolder.thumbnail.setVisibility(View.GONE);
            attachmentViewHolder.pdfIcon.setVisibility(View.VISIBLE);
            if (item.getContentType().equals("application/pdf")) {
                attachmentViewHolder.pdfIcon.setImageResource(R.mipmap.pdf_icon);
            } else if (item.getContentType().equals("audio/mpeg") || item.getContentType().equals("audio/mp4") || item.getContentType().equals("audio/mp3")) {
                attachmentViewHolder.pdfIcon.setImageResource(R.mipmap.musicfile);
            }
        } else {
            // Any other type shows neither a thumbnail nor an icon, only the name and size.
            attachmentViewHolder.thumbnail.setVisibility(View.GONE);
            attachmentViewHolder.pdfIcon.setVisibility(View.GONE);
        }
        if (!this.showDeleteButton) {
            attachmentViewHolder.deleteButton.setVisibility(View.GONE);
        }
        attachmentViewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time, not the bound position, so it stays correct
                // after rows move; NO_POSITION means the holder is no longer tied to a row.
                int position = attachmentViewHolder.getAdapterPosition();
                if (AttachmentsAdapter.this.itemClickListener != null && position != RecyclerView.NO_POSITION) {
                    // Reports the holder's current adapter position at click time.
                    AttachmentsAdapter.this.itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching, as RecyclerView adds the row itself.
        View view = com.valmedor.util.ScreenHelpers.inflate(viewGroup, R.layout.attachment_item, viewGroup, false);
        VH attachmentViewHolder = new VH(view);
        attachmentViewHolder.pdfIcon = (ImageView) view.findViewById(R.id.pdf_icon);
        attachmentViewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        attachmentViewHolder.nameText = (TextView) view.findViewById(R.id.name);
        attachmentViewHolder.sizeText = (TextView) view.findViewById(R.id.size);
        attachmentViewHolder.deleteButton = (ImageButton) view.findViewById(R.id.del);
        return attachmentViewHolder;
    }


}
