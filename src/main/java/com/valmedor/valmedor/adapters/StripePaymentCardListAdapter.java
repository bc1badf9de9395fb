/*
 * Lists saved payment cards, each with a radio button and a delete icon, and coordinates selection
 * with the static radioLinkNewCard button on StripePaymentGatwayActivity. selectedPosition marks
 * the checked row, and while the new-card option is checked every row is drawn unchecked. Each
 * bind reattaches listeners to the row's radio, its delete icon and the shared new-card radio,
 * passing the adapter, holder and position to handlers that hold the selection logic.
 * itemClickListener receives the id of a card chosen during binding.
 */
package com.valmedor.valmedor.adapters;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.puja.history.CheckedChangeDispatcher;
import app.puja.history.ToggleCardCheckListener;
import app.payment.ui2.CardDeleteClickListener;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.askquestion.stripepay.ItemClickListener;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;

import java.util.ArrayList;

public class StripePaymentCardListAdapter extends RecyclerView.Adapter<StripePaymentCardListAdapter.MyViewHolder> {

    /**
     * Raw list of Item; each field read casts the element again.
     */
    public ArrayList cards;
    public StripePaymentGatwayActivity activity;
    /**
     * Index of the row whose radio is drawn checked when the new-card radio is unchecked.
     */
    public int selectedPosition;
    public ItemClickListener itemClickListener;
    public Dialog dialog;
    public StripePaymentGatwayActivity host;

    @Override
    public final MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from
                (activity).inflate(R.layout.item_save_card_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        myViewHolder.selectRadio = (RadioButton) itemView.findViewById
                (R.id.radioSelectCard);
        myViewHolder.deleteButton = (AppCompatImageView) itemView.findViewById
                (R.id.ivDeleteCard);
        AppCompatImageView ivSaveCard = (AppCompatImageView) itemView.findViewById(R.id.ivSaveCard);
        myViewHolder.cardName = (TextView) itemView.findViewById(R.id.tvCardName);
        myViewHolder.expireDate = (TextView) itemView.findViewById(R.id.tvExpireDate);
        return myViewHolder;
    }

    @Override
    public final void onBindViewHolder(MyViewHolder recyclerViewHolder, int position) {
        MyViewHolder myViewHolder = recyclerViewHolder;
        // Example: brand Visa and last4 4242 give Visaxxxx4242, with no spaces added.
        myViewHolder.cardName.setText(((Item) this.cards.get(position)).getBrand() + "xxxx" + ((Item) this.cards.get(position)).getLast4());

        // The expired string is followed directly by month, a slash and year, for example 3/2027
        // appended; no padding is added here.
        String expiryDateString = this.activity.getString(R.string.expired) + ((Item) this.cards.get(position)).getExpMonth() + "/" + ((Item) this.cards.get(position)).getExpYear();
        myViewHolder.expireDate.setText(expiryDateString);

        // A checked new-card option deselects every saved card
        if (StripePaymentGatwayActivity.radioLinkNewCard.isChecked()) {
            myViewHolder.selectRadio.setChecked(false);
        } else {
            // Only the row at selectedPosition comes up checked.
            myViewHolder.selectRadio.setChecked(position == this.selectedPosition);
            // While selectedPosition is 0, the first row, bound with the checkbox unchecked, reports
            // its id to itemClickListener.
            if (selectedPosition == 0 && position == selectedPosition)
                this.itemClickListener.onCardSelected(((Item) this.cards.get(position)).getId());
        }

        // radioLinkNewCard is static and shared, so each bind replaces its listener; after a pass
        // it holds the listener built with the last bound holder.
        StripePaymentGatwayActivity.radioLinkNewCard.setOnCheckedChangeListener(new ToggleCardCheckListener(this, myViewHolder, 1));

        // Listeners are attached after setChecked, so the state set above does not reach this
        // bind's new dispatcher.
        myViewHolder.selectRadio.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, myViewHolder, position, 1));

        // The delete handler gets the position at bind time and is rebuilt on each bind.
        myViewHolder.deleteButton.setOnClickListener(new CardDeleteClickListener(this, position, 0));
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView cardName;
        public TextView expireDate;
        public AppCompatImageView deleteButton;
        public RadioButton selectRadio;

        public MyViewHolder(View view) {
            super(view);
        }
    }
}
