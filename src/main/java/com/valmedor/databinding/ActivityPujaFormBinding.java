/*
 * Declares typed references to the views of the activity_puja_form layout, plus inflate and bind
 * entry points for it. The constructor copies each supplied view into a final field;
 * ActivityPujaFormBindingImpl provides those views from its slot array. The included toolbar is
 * exposed as its own ToolbarBinding, which the subclass invalidates and rebinds together with this
 * one.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPujaFormBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView pujaNameText;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final ConstraintLayout dateLayout;
    @NonNull
    public final AppCompatEditText dobInput;
    @NonNull
    public final AppCompatTextView appCompatTextView4;
    @NonNull
    public final AppCompatEditText emailInput;
    @NonNull
    public final AppCompatTextView appCompatTextView3;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final AppCompatEditText participantInput;
    @NonNull
    public final AppCompatTextView residenceText;
    @NonNull
    public final AppCompatTextView requireFieldText;
    @NonNull
    public final ShapeableImageView pujaImage;
    /**
     * In ActivityPujaFormBindingImpl this field receives slot 7, the view with id pujaVariant.
     */
    @NonNull
    public final AppCompatEditText puja;
    @NonNull
    public final ConstraintLayout paymentDetailsContainer;
    @NonNull
    public final AppCompatEditText gotraInput;
    @NonNull
    public final AppCompatEditText sLastNameInput;
    @NonNull
    public final AppCompatEditText sNameInput;
    @NonNull
    public final AppCompatCheckBox switchCheckBox;
    @NonNull
    public final AppCompatEditText purposeInput;
    /**
     * ActivityPujaFormBindingImpl forwards invalidateAll, hasPendingBindings and executeBindings
     * to this included binding.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final AppCompatTextView shippingDetailsText;
    @NonNull
    public final ConstraintLayout timeLayout;
    @NonNull
    public final AppCompatEditText tobInput;
    @NonNull
    public final AppCompatEditText addressInput;
    @NonNull
    public final AppCompatEditText pobInput;
    @NonNull
    public final ConstraintLayout paymentStatusLayout;

    /**
     * Parameter name suffixes do not match field names: appCompatTextView goes to
     * appCompatTextView3, appCompatTextView2 to appCompatTextView4, and appCompatTextView3 to
     * residenceText. The assignments below are the only reliable map from position to field.
     */
    public ActivityPujaFormBinding(DataBindingComponent component, View view, AppCompatEditText appCompatEditText, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, ShapeableImageView shapeableImageView, AppCompatEditText appCompatEditText4, ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, AppCompatEditText appCompatEditText5, AppCompatEditText appCompatEditText6, AppCompatEditText appCompatEditText7, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, ToolbarBinding toolbarBinding, AppCompatTextView appCompatTextView4, AppCompatEditText appCompatEditText8, AppCompatEditText appCompatEditText9, AppCompatEditText appCompatEditText10, AppCompatEditText appCompatEditText11, AppCompatTextView appCompatTextView5, ConstraintLayout constraintLayout4, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView6) {
        // This declares one observable local field slot, yet the subclass's onFieldChange returns
        // false for every change.
        super(component, view, 1);
        this.gotraInput = appCompatEditText;
        this.submitButton = appCompatButton;
        this.appCompatTextView3 = appCompatTextView;
        this.puja = appCompatEditText2;
        this.purposeInput = appCompatEditText3;
        this.pujaImage = shapeableImageView;
        this.participantInput = appCompatEditText4;
        this.paymentStatusLayout = constraintLayout;
        this.formLayout = linearLayout;
        this.dateLayout = constraintLayout2;
        this.timeLayout = constraintLayout3;
        this.dobInput = appCompatEditText5;
        this.tobInput = appCompatEditText6;
        this.pobInput = appCompatEditText7;
        this.appCompatTextView4 = appCompatTextView2;
        this.residenceText = appCompatTextView3;
        this.toolbarBinding = toolbarBinding;
        this.requireFieldText = appCompatTextView4;
        this.emailInput = appCompatEditText8;
        this.sNameInput = appCompatEditText9;
        this.sLastNameInput = appCompatEditText10;
        this.addressInput = appCompatEditText11;
        this.shippingDetailsText = appCompatTextView5;
        this.paymentDetailsContainer = constraintLayout4;
        this.switchCheckBox = appCompatCheckBox;
        this.pujaNameText = appCompatTextView6;
    }

    public static ActivityPujaFormBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the root comes back detached, and its layout_ attributes
        // are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static ActivityPujaFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through ViewDataBinding with the default DataBindingUtil component; with
        // attachToRoot true, the view is added to root.
        return ViewDataBinding.<ActivityPujaFormBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_puja_form, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPujaFormBinding bind(View view) {
        // Returns the binding for a view already inflated from activity_puja_form.
        return (ActivityPujaFormBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_puja_form);
    }
}
