package com.valmedor.valmedor.askquestion.stripepay;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.payintent.Item;

import java.util.ArrayList;

import app.puja.history.CheckedChangeDispatcher;
import app.puja.history.ToggleCardCheckListener;

import app.payment.chat.CardDeleteClickListener;

/**
 * Adapter class for displaying the list of saved cards using RecyclerView.
 * Supports selecting a card via radio button and deleting a card.
 */
public class StripeSaveCardListAdapter extends RecyclerView.Adapter<StripeSaveCardListAdapter.MyViewHolder> {
    public Dialog dialog;
    public StripeSaveCardListActivity activity2;
    public ItemClickListener listener;
    public ArrayList<Item> items;
    // Selected position
    public int selectedPosition;
    public StripeSaveCardListActivity activity;

    // Create view holder and inflate item layout
    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false lets RecyclerView size the row and
        // attach it itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_save_card_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        holder.radioButton = (RadioButton) view.findViewById(R.id.radioSelectCard);
        holder.deleteButton = (AppCompatImageView) view.findViewById(R.id.ivDeleteCard);
        AppCompatImageView saveCard = (AppCompatImageView) view.findViewById(R.id.ivSaveCard);
        holder.cardNameView = (TextView) view.findViewById(R.id.tvCardName);
        holder.expiryView = (TextView) view.findViewById(R.id.tvExpireDate);
        return holder;
    }

    // Bind data to the views
    @Override
    public final void onBindViewHolder(MyViewHolder vh, int position) {
        // Display card info
        vh.cardNameView.setText(items.get(position).getBrand() + "xxxx" + items.get(position).getLast4());
        // The expiry label is followed directly by month and year; for example, month 3 and year
        // 2027 give the label then "3/2027".
        vh.expiryView.setText(activity.getString(R.string.expiry)  + items.get(position).getExpMonth() + "/" + items.get(position).getExpYear());

        // Handle radio button logic
        if (StripeSaveCardListActivity.newCardRadio.isChecked()) {
            vh.radioButton.setChecked(false);
        } else {
            vh.radioButton.setChecked(position == selectedPosition);
            if (selectedPosition == 0 && position == selectedPosition) {
                String cardId = items.get(position).getId();
                listener.onCardSelected(cardId);
            }
        }

        // Listen for changes on the new-card option
        StripeSaveCardListActivity.newCardRadio.setOnCheckedChangeListener(new ToggleCardCheckListener(this, vh, 3));

        // Handle checked change
        vh.radioButton.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, vh, position, 3));

        // Delete button click
        vh.deleteButton.setOnClickListener(new CardDeleteClickListener(this, position, 0));

    }

    // Return total number of items
    @Override
    public final int getItemCount() {
        // items must be set before the adapter is attached; the count follows its current size.
        return items.size();
    }

    // ViewHolder class for card items
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RadioButton radioButton;
        public TextView cardNameView, expiryView;
        public AppCompatImageView deleteButton;

        /**
         * The row views are assigned in onCreateViewHolder, not here.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
