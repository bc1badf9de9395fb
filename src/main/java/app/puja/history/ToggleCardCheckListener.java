/*
 * Handles the checked change of a new-card or filter control that sits outside a saved-card row.
 * For card kinds, checking it unchecks the row's own radio, checks the screen's new-card radio,
 * shows the add-card form and then notifies the adapter's listener. This mirrors
 * CheckedChangeDispatcher, which does the reverse when a saved card is checked. Unchecking does
 * nothing for any kind.
 */
package app.puja.history;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.adapter.PujaFilterAdapter;
import com.valmedor.valmedor.adapters.StripePaymentCardListAdapter;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListAdapter;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;

/**
 * The kind decides the casts. Kind 0 expects a filter adapter (its listener is told of the change), and the
 * other kinds expect a card adapter with its view holder in item. A mismatch throws
 * ClassCastException.
 */
public final class ToggleCardCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    /**
     * Untyped so that one class serves several adapters; kinds 1 and above cast it to the matching
     * view holder, and kind 0 never reads it.
     */
    public final Object item;

    public ToggleCardCheckListener(RecyclerView.Adapter adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                // Kind 0 only reports that something was selected, passing no position or id.
                if (isChecked) {
                    ((PujaFilterAdapter) this.adapter).listener.onOptionSelect();
                    return;
                }
                return;
            case 1:
                StripePaymentCardListAdapter stripePaymentCardListAdapter = (StripePaymentCardListAdapter) this.adapter;
                stripePaymentCardListAdapter.getClass();
                // The row radio is reached through item, while the new-card radio and form are
                // static fields of StripePaymentGatwayActivity, which must already be set.
                if (isChecked) {
                    ((StripePaymentCardListAdapter.MyViewHolder) this.item).selectRadio.setChecked(false);
                    StripePaymentGatwayActivity.radioLinkNewCard.setChecked(true);
                    StripePaymentGatwayActivity.linear_add_new_card.setVisibility(View.VISIBLE);
                    // The listener is called last, after the radio and form have switched.
                    stripePaymentCardListAdapter.itemClickListener.onCardSelected("");
                    return;
                }
                return;
            case 2:
                NewChatStripeSaveCardListAdapter newChatStripeSaveCardListAdapter = (NewChatStripeSaveCardListAdapter) this.adapter;
                newChatStripeSaveCardListAdapter.getClass();
                if (isChecked) {
                    ((NewChatStripeSaveCardListAdapter.MyViewHolder) this.item).radioButton.setChecked(false);
                    // Views come from chatActivity and null results are skipped, so a missing view
                    // does not stop the listener call below.
                    android.widget.RadioButton radioNewCard = newChatStripeSaveCardListAdapter.chatActivity.findViewById(R.id.radioLinkNewCard);
                    if (radioNewCard != null) {
                        radioNewCard.setChecked(true);
                    }
                    android.view.View newCardLayout = newChatStripeSaveCardListAdapter.chatActivity.findViewById(R.id.layoutAddNewCard);
                    if (newCardLayout != null) {
                        newCardLayout.setVisibility(View.VISIBLE);
                    }
                    newChatStripeSaveCardListAdapter.itemClickListener.onCardSelected("");
                    return;
                }
                return;
            // Any kind other than 0, 1 or 2 takes the StripeSaveCardListAdapter path, using that
            // activity's static newCardRadio and addNewCardLayout.
            default:
                StripeSaveCardListAdapter stripeSaveCardListAdapter = (StripeSaveCardListAdapter) this.adapter;
                stripeSaveCardListAdapter.getClass();
                if (isChecked) {
                    ((StripeSaveCardListAdapter.MyViewHolder) this.item).radioButton.setChecked(false);
                    StripeSaveCardListActivity.newCardRadio.setChecked(true);
                    StripeSaveCardListActivity.addNewCardLayout.setVisibility(View.VISIBLE);
                    stripeSaveCardListAdapter.listener.onCardSelected("");
                    return;
                }
                return;
        }
    }
}
