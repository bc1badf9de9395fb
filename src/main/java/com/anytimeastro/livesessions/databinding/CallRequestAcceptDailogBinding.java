/*
 * Is the abstract data-binding base for the call request dialog, holding the two buttons, the
 * expert picture and the expert name. inflate and bind do not build a subclass themselves: they go
 * through the data-binding runtime, which produces the concrete binding registered for
 * call_request_accept_dailog, and the result is cast to this type.
 */
package com.anytimeastro.livesessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the call request dialog (expert and the accept/reject buttons).
 */
public abstract class CallRequestAcceptDailogBinding extends ViewDataBinding {
    public final AppCompatButton btnAccept;
    public final AppCompatButton btnReject;
    public final AppCompatImageView ivExpertProfile;
    public final AppCompatTextView tvExpertName;

    public CallRequestAcceptDailogBinding(DataBindingComponent _bindingComponent, View _root, AppCompatButton btnAccept, AppCompatButton btnReject, AppCompatImageView ivExpertProfile, AppCompatTextView tvExpertName) {
        // The final 0 is the number of observable fields this binding watches; the layout has
        // none.
        super(_bindingComponent, _root, 0);
        this.btnAccept = btnAccept;
        this.btnReject = btnReject;
        this.ivExpertProfile = ivExpertProfile;
        this.tvExpertName = tvExpertName;
    }

    public static CallRequestAcceptDailogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallRequestAcceptDailogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout through the runtime's mapper and returns the
        // concrete binding; attachToRoot true needs a non-null root.
        return ViewDataBinding.<CallRequestAcceptDailogBinding>inflateInternal(inflater, com.valmedor.tarot.card.reading.numerology.R.layout.call_request_accept_dailog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CallRequestAcceptDailogBinding bind(View view) {
        // ViewDataBinding.bind looks up the binding class registered for this layout id and the
        // view. The cast fails if that lookup yields an object of another type.
        return (CallRequestAcceptDailogBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, com.valmedor.tarot.card.reading.numerology.R.layout.call_request_accept_dailog);
    }
}
