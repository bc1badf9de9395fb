/*
 * Builds the puja form binding from an inflated layout. One include table places the toolbar
 * layout under the root, and a view table maps 37 ids to slots 2 to 38. mapBindings fills a
 * 41-slot array, and the private constructor casts its entries into the superclass parameter
 * order. Invalidation and rebinding are applied to this binding and then forwarded to the included
 * toolbar binding, while variables and field changes are always rejected.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityPujaFormBindingImpl extends ActivityPujaFormBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The toolbar include sits under slot 0, the root, and its binding is stored at slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        // Slots 39 and 40 are not listed here, though the constructor reads them for
        // participantInput and emailInput.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_puja_payment_detail_status, 2);
        sViewsWithIds.put(R.id.nestedScrollView, 3);
        sViewsWithIds.put(R.id.payment_details_container, 4);
        sViewsWithIds.put(R.id.ivPuja, 5);
        sViewsWithIds.put(R.id.pujaName, 6);
        sViewsWithIds.put(R.id.pujaVariant, 7);
        sViewsWithIds.put(R.id.ll_form, 8);
        sViewsWithIds.put(R.id.pujaDetails, 9);
        sViewsWithIds.put(R.id.appCompatTextView3, 10);
        sViewsWithIds.put(R.id.requireField, 11);
        sViewsWithIds.put(R.id.purposePuja, 12);
        sViewsWithIds.put(R.id.paticipantName, 13);
        sViewsWithIds.put(R.id.gotra, 14);
        sViewsWithIds.put(R.id.pName, 15);
        sViewsWithIds.put(R.id.residence, 16);
        sViewsWithIds.put(R.id.ll_date, 17);
        sViewsWithIds.put(R.id.dob, 18);
        sViewsWithIds.put(R.id.ll_time, 19);
        sViewsWithIds.put(R.id.tob, 20);
        sViewsWithIds.put(R.id.switchBtn, 21);
        sViewsWithIds.put(R.id.pob, 22);
        sViewsWithIds.put(R.id.eamilAddress, 23);
        sViewsWithIds.put(R.id.guideline15, 24);
        sViewsWithIds.put(R.id.guideline16, 25);
        sViewsWithIds.put(R.id.shippingDetails, 26);
        sViewsWithIds.put(R.id.appCompatTextView4, 27);
        sViewsWithIds.put(R.id.sName, 28);
        sViewsWithIds.put(R.id.sLastName, 29);
        sViewsWithIds.put(R.id.address, 30);
        sViewsWithIds.put(R.id.searchCity, 31);
        sViewsWithIds.put(R.id.landMark, 32);
        sViewsWithIds.put(R.id.pinCode, 33);
        sViewsWithIds.put(R.id.guideline17, 34);
        sViewsWithIds.put(R.id.guideline18, 35);
        sViewsWithIds.put(R.id.guideline13, 36);
        sViewsWithIds.put(R.id.guideline14, 37);
        sViewsWithIds.put(R.id.btn_submit, 38);
    }

    public ActivityPujaFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 slots cover indexes 0 to 40, including 39 and 40, which this table does not map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    private ActivityPujaFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in superclass parameter order. Slot 14 becomes gotraInput, slot 7 becomes
        // puja, slot 1 becomes toolbarBinding, and slots 39 and 40 become participantInput and
        // emailInput.
        this(bindingComponent, root, (AppCompatEditText) bindings[14], (AppCompatButton) bindings[38], (AppCompatTextView) bindings[10], (AppCompatEditText) bindings[7], (AppCompatEditText) bindings[12], (ShapeableImageView) bindings[5], (AppCompatEditText) bindings[39], (ConstraintLayout) bindings[2], (LinearLayout) bindings[8], (ConstraintLayout) bindings[17], (ConstraintLayout) bindings[19], (AppCompatEditText) bindings[18], (AppCompatEditText) bindings[20], (AppCompatEditText) bindings[22], (AppCompatTextView) bindings[27], (AppCompatTextView) bindings[16], (ToolbarBinding) bindings[1], (AppCompatTextView) bindings[11], (AppCompatEditText) bindings[40], (AppCompatEditText) bindings[28], (AppCompatEditText) bindings[29], (AppCompatEditText) bindings[30], (AppCompatTextView) bindings[26], (ConstraintLayout) bindings[4], (AppCompatCheckBox) bindings[21], (AppCompatTextView) bindings[6]);
        // Tags the root before invalidateAll, which also dereferences toolbarBinding, so slot 1
        // must already be set.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Takes already resolved views and passes them to the superclass unchanged, with no tagging or
     * invalidation.
     */
    public ActivityPujaFormBindingImpl(DataBindingComponent component, View view, AppCompatEditText gotraInput,
            AppCompatButton submitButton, AppCompatTextView appCompatTextView3, AppCompatEditText puja,
            AppCompatEditText purposeInput, ShapeableImageView pujaImage, AppCompatEditText participantInput,
            ConstraintLayout paymentStatusLayout, LinearLayout formLayout, ConstraintLayout dateLayout,
            ConstraintLayout timeLayout, AppCompatEditText dobInput, AppCompatEditText tobInput,
            AppCompatEditText pobInput, AppCompatTextView appCompatTextView4, AppCompatTextView residenceText,
            ToolbarBinding toolbarBinding, AppCompatTextView requireFieldText, AppCompatEditText emailInput,
            AppCompatEditText sNameInput, AppCompatEditText sLastNameInput, AppCompatEditText addressInput,
            AppCompatTextView shippingDetailsText, ConstraintLayout paymentDetailsContainer,
            AppCompatCheckBox switchCheckBox, AppCompatTextView pujaNameText) {
        super(component, view, gotraInput, submitButton, appCompatTextView3, puja, purposeInput, pujaImage,
                participantInput, paymentStatusLayout, formLayout, dateLayout, timeLayout, dobInput, tobInput,
                pobInput, appCompatTextView4, residenceText, toolbarBinding, requireFieldText, emailInput,
                sNameInput, sLastNameInput, addressInput, shippingDetailsText, paymentDetailsContainer,
                switchCheckBox, pujaNameText);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 2 is the single flag used here; hasPendingBindings only tests for nonzero.
            this.dirtyFlags = 2;
        }
        // The toolbar is invalidated too, so its own bindings rerun on the next pass.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are read under the lock; the toolbar check follows outside it.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar makes the whole form report pending.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all of this binding's own work; executeBindingsOn then runs
            // the toolbar's pending bindings.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
