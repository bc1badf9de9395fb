/*
 * Concrete data binding for the chat payment layout. Its constructor has mapBindings place 34 id'd
 * views into a 35-slot array but keeps only slot 0, cast to RelativeLayout, as rootLayout. With no
 * variables or expressions, binding work comes down to setting and clearing one dirty flag.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class LayoutChatStripePaymentBindingImpl extends LayoutChatStripePaymentBinding  {

    /**
     * Slots 1 to 34 for the views with ids; mapBindings fills all of them during its single walk
     * of the tree, even though only the root is passed on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlHeading, 1);
        sViewsWithIds.put(R.id.iv_card_close_payment, 2);
        sViewsWithIds.put(R.id.tarot_heading, 3);
        sViewsWithIds.put(R.id.iv_securePayment, 4);
        sViewsWithIds.put(R.id.nsvMain, 5);
        sViewsWithIds.put(R.id.rlSavings, 6);
        sViewsWithIds.put(R.id.tvSavings, 7);
        sViewsWithIds.put(R.id.llOrderSummary, 8);
        sViewsWithIds.put(R.id.llAskQuestionData, 9);
        sViewsWithIds.put(R.id.llCardType, 10);
        sViewsWithIds.put(R.id.tvCardName, 11);
        sViewsWithIds.put(R.id.llTypeOfReading, 12);
        sViewsWithIds.put(R.id.tvReadingType, 13);
        sViewsWithIds.put(R.id.llActualPrice, 14);
        sViewsWithIds.put(R.id.tvPrice, 15);
        sViewsWithIds.put(R.id.tvActualPlanPrice, 16);
        sViewsWithIds.put(R.id.ivEffectivePrice, 17);
        sViewsWithIds.put(R.id.llEffectivePrice, 18);
        sViewsWithIds.put(R.id.tvEffectivePrice, 19);
        sViewsWithIds.put(R.id.linearCardList, 20);
        sViewsWithIds.put(R.id.rvSaveCards, 21);
        sViewsWithIds.put(R.id.llCardNewLink, 22);
        sViewsWithIds.put(R.id.radioLinkNewCard, 23);
        sViewsWithIds.put(R.id.layoutAddNewCard, 24);
        sViewsWithIds.put(R.id.et_name, 25);
        sViewsWithIds.put(R.id.etEmail, 26);
        sViewsWithIds.put(R.id.cardInputWidget, 27);
        sViewsWithIds.put(R.id.chkSaveCard, 28);
        sViewsWithIds.put(R.id.llTermAndConditionMsg, 29);
        sViewsWithIds.put(R.id.txtPayNow, 30);
        sViewsWithIds.put(R.id.tvEula, 31);
        sViewsWithIds.put(R.id.llPrivacyPolicyMsg, 32);
        sViewsWithIds.put(R.id.tvTerms, 33);
        sViewsWithIds.put(R.id.tvPrivacyPolicy, 34);
    }

    /**
     * Nonzero means a rebind is pending; each access to it in this class holds the lock on this.
     */
    public long mDirtyFlags;
    public LayoutChatStripePaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 35 slots cover index 0 for the root plus the 34 mapped ids; null means there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, null, sViewsWithIds));
    }

    private LayoutChatStripePaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not in sViewsWithIds; this cast assumes the layout's root is a RelativeLayout.
        this(bindingComponent, root, (RelativeLayout) bindings[0]);
        // The root is tagged after the field is assigned, then invalidateAll marks the binding
        // dirty so executeBindings runs on the next rebind.
        setRootTag(root);
        invalidateAll();
    }

    public LayoutChatStripePaymentBindingImpl(DataBindingComponent bindingComponent, View root, RelativeLayout rootLayout1) {
        super(bindingComponent, root, rootLayout1);
    }

    // No bound expressions; only clears the pending flags.
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    // Reports whether a rebind is pending.
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Zero means executeBindings has run since the last invalidateAll.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    // Marks the binding dirty and schedules a rebind.
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
