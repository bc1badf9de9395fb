/*
 * Lists the user's saved payment cards in a RecyclerView, with a radio button and a delete icon on
 * each row. Selection is shared with the activity's static radioNewCard. While that "new card"
 * option is checked, every saved-card radio is drawn unchecked; otherwise only the row at
 * selectedPosition is checked. Check changes and delete taps are handed to listener objects that
 * receive this adapter, the holder and the row position. The selected card's id reaches the
 * activity through itemClickListener.
 */
package com.valmedor.valmedor.askquestion.adapter;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.askquestion.stripepay.ItemClickListener;

import java.util.ArrayList;

import app.chat2.SaveCardClickListener;
import app.puja.history.CheckedChangeDispatcher;
import app.puja.history.ToggleCardCheckListener;

public class NewChatStripeSaveCardListAdapter extends RecyclerView.Adapter<NewChatStripeSaveCardListAdapter.MyViewHolder> {
    /**
     * Starts at 0, so the first saved card is preselected whenever the new-card option is not
     * checked.
     */
    public int selectedPosition = 0;
    public NewChatActivity activity;
    public ArrayList<Item> items;

    public Dialog dialog;
    public NewChatActivity chatActivity;

    @Override
    public final int getItemCount() {
        // items must be assigned before the list is attached, since size() is called on it
        // directly.
        return items.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cardNameView;
        public TextView expireDateView;
        public RadioButton radioButton;
        public AppCompatImageView deleteButton;

        public MyViewHolder(View view) {
            super(view);
        }
    }


    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_save_card_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        viewHolder.radioButton = (RadioButton) view.findViewById(R.id.radioSelectCard);
        viewHolder.deleteButton = (AppCompatImageView) view.findViewById(R.id.ivDeleteCard);
        AppCompatImageView ivSaveCard = (AppCompatImageView) view.findViewById(R.id.ivSaveCard);
        viewHolder.cardNameView = (TextView) view.findViewById(R.id.tvCardName);
        viewHolder.expireDateView = (TextView) view.findViewById(R.id.tvExpireDate);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(MyViewHolder holder, int position) {

        // The label is brand, then the literal "xxxx", then the last four digits, with no spaces
        // between them.
        holder.cardNameView.setText(items.get(position).getBrand() + "xxxx" + items.get(position).getLast4());
        // The month is not zero-padded, so month 3 appears as "3", after the R.string.expired
        // prefix and before the slash and year.
        String expireDate = activity.getString(R.string.expired) + items.get(position).getExpMonth() + "/" + items.get(position).getExpYear();
        holder.expireDateView.setText(expireDate);

        // radioNewCard is static on NewChatActivity, so its state applies to every row of every
        // instance of this adapter.
        if (NewChatActivity.radioNewCard.isChecked()) {
            holder.radioButton.setChecked(false);
        } else {
            holder.radioButton.setChecked(position == selectedPosition);
            // The default selection (row 0) is reported through itemClickListener each time row 0
            // is bound, so the same id can be reported several times. The listener must be set
            // before the first bind.
            if (selectedPosition == 0 && position == selectedPosition) {
                String Id = items.get(position).getId();
                itemClickListener.onCardSelected(Id);
            }
        }


        // The shared new-card radio gets a new listener on every bind, so it ends up tied to the
        // most recently bound holder.
        NewChatActivity.radioNewCard.setOnCheckedChangeListener(new ToggleCardCheckListener(this, holder, 2));

        // Row listeners are replaced on each bind so they carry the row's current position rather
        // than one from an earlier bind.
        holder.radioButton.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, holder, position, 2));
        SaveCardClickListener longClickListener = new SaveCardClickListener(this, position, 0);
        holder.deleteButton.setOnClickListener(longClickListener);

    }

    public ItemClickListener itemClickListener;
}
