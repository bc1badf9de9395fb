/*
 * Lists saved payment cards, each showing brand, last four digits, expiry, a checkbox and a delete
 * button. Only one box is meant to be checked at a time: selectedPosition marks the chosen card,
 * and mNewCardIsChecked means the new-card option is chosen, in which case every box is unchecked.
 * Checking a box reports the card id to the ItemClickListener and tells the
 * IStripeCardListListener to hide the new-card entry. Delete passes the position to
 * showDeleteDialog. unselectAll sets a flag that the next bind consumes.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.tarot.card.reading.numerology.askjennifer.AIAgent.AskJenniferActivity;
import com.valmedor.tarot.card.reading.numerology.askjennifer.listener.IStripeCardListListener;
import com.valmedor.tarot.card.reading.numerology.awschat.model.payintent.Item;
import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ItemClickListener;

import java.util.ArrayList;

import databinding.StripeCardBinding;

public class StripeCardListAdapterForJennifer extends RecyclerView.Adapter<StripeCardListAdapterForJennifer.MyViewHolder> {
    private static final String TAG = "StripeCardListAdapterForJennifer";
    private final IStripeCardListListener cardListListener;
    private final Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so a null argument makes
     * getItemCount throw NullPointerException.
     */
    private ArrayList<Item> arrayList = new ArrayList<>();
    ItemClickListener itemClickListener;
    boolean mNewCardIsChecked;
    private Dialog dialog;
    public long mLastClickTime = 0;
    /**
     * Starts at 0, so the first card is checked by default unless the new card is checked.
     */
    int selectedPosition = 0;
    AskJenniferActivity askJenniferActivity;
    private boolean unselectAll = false;


    public StripeCardListAdapterForJennifer(Context context, ArrayList<Item> items, ItemClickListener itemClickListener, boolean newCardIsChecked, IStripeCardListListener cardListListener) {
        this.context = context;
        arrayList = items;
        this.itemClickListener = itemClickListener;
        mNewCardIsChecked = newCardIsChecked;
        this.cardListListener = cardListListener;
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.stripe_card, parent, false);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        StripeCardBinding listBinding = (StripeCardBinding) t1.d_2.b(layoutInflater, R.layout.stripe_card, null);
        return new MyViewHolder(listBinding);
    }

    // Returns true when a second click arrives within 2 seconds of the previous one.
    public boolean multipleClicked() {
        long currentClickTime = SystemClock.elapsedRealtime();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The timestamp is updated even for a rejected click, so repeated taps stay rejected until
        // a 2 s gap.
        mLastClickTime = SystemClock.elapsedRealtime();
        if (elapsedTime < 2000) {
            return true;
        }
        return false;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int i) {

        // The first row bound after unselectAll consumes the flag. It resets the selection to 0
        // and marks the new card as checked, so that bind and every later one leave all boxes
        // unchecked until a box is checked again.
        if (unselectAll) {
            selectedPosition = 0;
            mNewCardIsChecked = true;
            unselectAll = false;
        }

        // E.g. brand "visa" and last4 "4242" show as "visaxxxx4242".
        holder.listBinding.brandText.setText(arrayList.get(i).getBrand() + "xxxx" + arrayList.get(i).getLast4());
        holder.listBinding.expiryText.setText(context.getString(R.string.exp_date) + arrayList.get(i).getExpMonth() + "/" + arrayList.get(i).getExpYear());

        // The old listener is removed before setChecked, so restoring the state of a recycled
        // holder does not fire the selection callback.
        holder.listBinding.checkBox.setOnCheckedChangeListener(null);
        if (mNewCardIsChecked) {
            holder.listBinding.checkBox.setChecked(false);
        } else {
            holder.listBinding.checkBox.setChecked(i == selectedPosition);
            // While selectedPosition is 0, binding row 0 reports its card id to
            // itemClickListener.
            if (selectedPosition == 0 && i == 0) {
                itemClickListener.onClick(arrayList.get(i).getId());
            }
        }

        // The listener is notified on every bind, once per row.
        cardListListener.setCheckedChangeListener();
        holder.listBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only checking acts; unchecking a box leaves selectedPosition and mNewCardIsChecked
            // as they are.
            if (isChecked) {
                selectedPosition = holder.getAbsoluteAdapterPosition();
                itemClickListener.onClick(arrayList.get(i).getId());
                mNewCardIsChecked = false;
                cardListListener.hideNewCard();
            }
        });

        holder.listBinding.deleteButton.setOnClickListener(view -> {
            // Passes the position captured when this row was bound.
            cardListListener.showDeleteDialog(i);
        });



    }



    /**
     * Sets the flag first so the rebind triggered by notifyDataSetChanged performs the reset.
     */
    public void unselectAll() {
        unselectAll = true;
        notifyDataSetChanged();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        StripeCardBinding listBinding;

        public MyViewHolder(StripeCardBinding binding) {
            super(binding.getRoot());
            listBinding = binding;
        }
    }
}
