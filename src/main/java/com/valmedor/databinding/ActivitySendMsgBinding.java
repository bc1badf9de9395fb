/*
 * Declares the typed view fields of the send-message layout and the static factories that build it
 * through the data binding runtime. That runtime creates the concrete subclass for
 * activity_send_msg, which fills these fields from the inflated views, and the factories return it
 * as this base type. Both inflate and bind use the default DataBindingComponent, so they build the
 * binding the same way.
 */
package com.valmedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the send-message screen: expert header, message box, character count and the sent panel.
 */
public abstract class ActivitySendMsgBinding extends ViewDataBinding {
    public final Button btnOk;
    public final Button btnSubmit;
    public final TextView category;
    public final EditText etMsg;
    public final ImageView ivDoneTickk;
    public final LinearLayout llMsgSent;
    public final LinearLayout llSendMsg;
    public final TextView name;
    public final ImageView psyImg;
    public final RelativeLayout rlUpper;
    public final RelativeLayout rlUpperSendMsg;
    public final TextView titleTv;
    public final TextView tvChars;
    public final TextView tvSuccess;
    /**
     * Set by the Impl from the view map (the cancel icon, the validation error line and the header shown once sent).
     */
    public ImageView ivCancel;
    public TextView tvValidationError;
    public RelativeLayout rlUpperMsgSent;

    public ActivitySendMsgBinding(DataBindingComponent _bindingComponent, View _root, Button btnOk, Button btnSubmit, TextView category, EditText etMsg, ImageView ivDoneTickk, LinearLayout llMsgSent, LinearLayout llSendMsg, TextView name, ImageView psyImg, RelativeLayout rlUpper, RelativeLayout rlUpperSendMsg, TextView titleTv, TextView tvChars, TextView tvSuccess) {
        // The third argument is the count of observable local fields the binding tracks; 0 means
        // it registers no property-change listeners for variables.
        super(_bindingComponent, _root, 0);
        this.btnOk = btnOk;
        this.btnSubmit = btnSubmit;
        this.category = category;
        this.etMsg = etMsg;
        this.ivDoneTickk = ivDoneTickk;
        this.llMsgSent = llMsgSent;
        this.llSendMsg = llSendMsg;
        this.name = name;
        this.psyImg = psyImg;
        this.rlUpper = rlUpper;
        this.rlUpperSendMsg = rlUpperSendMsg;
        this.titleTv = titleTv;
        this.tvChars = tvChars;
        this.tvSuccess = tvSuccess;
    }

    public static ActivitySendMsgBinding inflate(LayoutInflater inflater) {
        // A null root with false leaves the view detached and without layout params from any
        // parent; the caller adds it wherever it belongs.
        return inflate(inflater, null, false);
    }

    public static ActivitySendMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates activity_send_msg and returns the binding created for it; with
        // attachToRoot true the runtime adds the view to root, so root must then be non-null.
        return ViewDataBinding.<ActivitySendMsgBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.activity_send_msg, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySendMsgBinding bind(View view) {
        // The view must be the root of an activity_send_msg inflation; the runtime picks the
        // binding class registered for that layout, and the cast assumes it extends this type.
        return (ActivitySendMsgBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.activity_send_msg);
    }
}
