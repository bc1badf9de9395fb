/*
 * Routes a checked-state change from a list row to one of four adapters, chosen by the action code
 * fixed at construction: a filter option list or one of three saved-card lists. Each branch acts
 * only when the button becomes checked: it records the row as the adapter's selection, clears or
 * overrides the previous choice, and tells the adapter's listener. The card branches also uncheck
 * a separate new-card radio and hide the add-card form. ToggleCardCheckListener does the reverse
 * when that radio is picked, so together they keep the saved-card and new-card choices exclusive.
 */
package app.puja.history;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.activities.FilterBottomSheet;
import com.valmedor.adapter.FilterOptionAdapter;
import com.valmedor.model.FilterOptionModel;
import com.valmedor.valmedor.adapters.StripePaymentCardListAdapter;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListAdapter;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;

import java.util.ArrayList;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is filter options, 1 and 2 are specific card
     * adapters, and any other value takes the StripeSaveCardListAdapter branch. The adapter and
     * holder must be of the types that branch casts to, or a ClassCastException is thrown.
     */
    public final int action;
    public final RecyclerView.Adapter adapter;
    /**
     * Row index captured when the listener was built; item lookups use it, while the stored
     * selection uses the holder's live adapter position, so the two can differ if rows move after
     * binding.
     */
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public CheckedChangeDispatcher(RecyclerView.Adapter adapter, RecyclerView.ViewHolder viewHolder, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int optionId = 0;
        RecyclerView.Adapter adapter;
        int position;
        RecyclerView.ViewHolder viewHolder;
        switch (this.action) {
            case 0:
                FilterOptionModel filterOptionModel;
                adapter = this.adapter;
                viewHolder = this.holder;
                position = this.position;
                if (isChecked) {
                    // The selected index lives in the companion, so every FilterOptionAdapter
                    // shares it; -1 means nothing is selected and the uncheck step is skipped.
                    // Example: with 2 selected, checking row 4 sets option 2 unchecked and the
                    // selection becomes 4.
                    if (FilterOptionAdapter.Companion.getSelectedPosition() > -1) {
                        ArrayList arrayList = ((FilterOptionAdapter) adapter).getOptions();
                        if (arrayList != null) {
                            filterOptionModel = (FilterOptionModel) arrayList.get(FilterOptionAdapter.Companion.getSelectedPosition());
                            if (filterOptionModel != null) {
                                filterOptionModel.setChecked(false);
                            }
                        }
                    }
                    FilterOptionAdapter.Companion.setSelectedPosition(((FilterOptionAdapter.ViewHolder) viewHolder).getAbsoluteAdapterPosition());
                    FilterBottomSheet filterBottomSheet = ((FilterOptionAdapter) adapter).getListenerOption();
                    ArrayList options = ((FilterOptionAdapter) adapter).getOptions();
                    // optionId stays 0 when the options list or the entry at this position is
                    // null, and 0 is then reported.
                    if (options != null) {
                        filterOptionModel = (FilterOptionModel) options.get(position);
                        if (filterOptionModel != null) {
                            optionId = filterOptionModel.getOptionId();
                        }
                    }
                    // The third argument is always true here, because an uncheck never reaches the
                    // sheet.
                    filterBottomSheet.onOptionSelected(position, optionId, true);
                } else {
                    // An uncheck only reads the companion and changes nothing.
                    FilterOptionAdapter.Companion companion = FilterOptionAdapter.Companion;
                }
                return;
            case 1:
                StripePaymentCardListAdapter stripePaymentCardListAdapter = (StripePaymentCardListAdapter) this.adapter;
                stripePaymentCardListAdapter.getClass();
                if (isChecked) {
                    stripePaymentCardListAdapter.selectedPosition = ((StripePaymentCardListAdapter.MyViewHolder) this.holder).getAbsoluteAdapterPosition();
                    String id = ((Item) stripePaymentCardListAdapter.cards.get(this.position)).getId();
                    stripePaymentCardListAdapter.itemClickListener.onCardSelected(id);
                    // These are static views on StripePaymentGatwayActivity, so they must already
                    // be assigned when a card is checked.
                    StripePaymentGatwayActivity.radioLinkNewCard.setChecked(false);
                    StripePaymentGatwayActivity.linear_add_new_card.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                NewChatStripeSaveCardListAdapter newChatStripeSaveCardListAdapter = (NewChatStripeSaveCardListAdapter) this.adapter;
                viewHolder = this.holder;
                position = this.position;
                newChatStripeSaveCardListAdapter.getClass();
                if (isChecked) {
                    newChatStripeSaveCardListAdapter.selectedPosition = ((NewChatStripeSaveCardListAdapter.MyViewHolder) viewHolder).getAbsoluteAdapterPosition();
                    String id2 = newChatStripeSaveCardListAdapter.items.get(position).getId();
                    newChatStripeSaveCardListAdapter.itemClickListener.onCardSelected(id2);
                    // Unlike the other card branches, this one looks up the views on the adapter's
                    // chatActivity and skips any that are absent, so a layout without them only
                    // loses this UI update.
                    android.widget.RadioButton radioNewCard = newChatStripeSaveCardListAdapter.chatActivity.findViewById(R.id.radioLinkNewCard);
                    if (radioNewCard != null) {
                        radioNewCard.setChecked(false);
                    }
                    android.view.View newCardLayout = newChatStripeSaveCardListAdapter.chatActivity.findViewById(R.id.layoutAddNewCard);
                    if (newCardLayout != null) {
                        newCardLayout.setVisibility(View.GONE);
                    }
                    return;
                }
                return;
            default:
                StripeSaveCardListAdapter stripeSaveCardListAdapter = (StripeSaveCardListAdapter) this.adapter;
                viewHolder = this.holder;
                position = this.position;
                stripeSaveCardListAdapter.getClass();
                if (isChecked) {
                    stripeSaveCardListAdapter.selectedPosition = ((StripeSaveCardListAdapter.MyViewHolder) viewHolder).getAbsoluteAdapterPosition();
                    String id3 = stripeSaveCardListAdapter.items.get(position).getId();
                    stripeSaveCardListAdapter.listener.onCardSelected(id3);
                    // Static views of StripeSaveCardListActivity, with the same precondition as
                    // the action 1 branch.
                    StripeSaveCardListActivity.newCardRadio.setChecked(false);
                    StripeSaveCardListActivity.addNewCardLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
