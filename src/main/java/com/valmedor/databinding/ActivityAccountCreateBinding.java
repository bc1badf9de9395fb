/*
 * Holds typed references to the sign-up screen's views so callers reach them without lookups by
 * id. The static inflate and bind methods pass the activity_account_create layout and the default
 * component to the data binding runtime, which creates the concrete subclass and supplies the
 * views. This base class only stores what it is handed.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the sign-up screen: name, e-mail and password fields, toolbar and the sign-up button.
 */
public abstract class ActivityAccountCreateBinding extends ViewDataBinding {
    /**
     * Every view field is final and set once in the constructor. pass and cPass share the
     * AppCompatEditText type and differ only in name, so reading the wrong one still compiles.
     */
    public final AppCompatEditText cPass;
    public final EditText email;
    public final AppCompatImageView ivBack;
    public final EditText lastname;
    public final EditText name;
    public final AppCompatEditText pass;
    public final RelativeLayout rootLayout;
    public final TextView signup;
    /**
     * The toolbar is typed as ToolbarBinding rather than as a View, so its views are reached
     * through that object's own fields.
     */
    public final ToolbarBinding toolbar;
    public final TextView tvPrivacy;
    public final AppCompatTextView tvSkip;

    public ActivityAccountCreateBinding(DataBindingComponent _bindingComponent, View _root, AppCompatEditText cPass, EditText email, AppCompatImageView ivBack, EditText lastname, EditText name, AppCompatEditText pass, RelativeLayout rootLayout, TextView signup, ToolbarBinding toolbar, TextView tvPrivacy, AppCompatTextView tvSkip) {
        // The zero is the count of observable local fields, so the runtime tracks no field changes
        // for this binding.
        super(_bindingComponent, _root, 0);
        this.cPass = cPass;
        this.email = email;
        this.ivBack = ivBack;
        this.lastname = lastname;
        this.name = name;
        this.pass = pass;
        this.rootLayout = rootLayout;
        this.signup = signup;
        this.toolbar = toolbar;
        this.tvPrivacy = tvPrivacy;
        this.tvSkip = tvSkip;
    }

    public static ActivityAccountCreateBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ActivityAccountCreateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ActivityAccountCreateBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_account_create, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountCreateBinding bind(View view) {
        // Takes a view already inflated from activity_account_create. The cast relies on the
        // runtime returning this layout's binding type.
        return (ActivityAccountCreateBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_account_create);
    }
}
