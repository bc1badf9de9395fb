/*
 * Fills the send-message screen's binding from eighteen slots. mapBindings gets no include table,
 * the root sits in slot 0, and the seventeen id-tagged views fill slots 1 to 17 per sViewsWithIds.
 * Fourteen of those views go through the base constructor, and three more are assigned to
 * inherited fields afterwards. The layout has no variables, so binding work is limited to setting
 * and clearing a single dirty flag.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySendMsgBindingImpl extends ActivitySendMsgBinding  {

    /**
     * Maps each view id to its slot index; for example, btn_ok sits in slot 17 and becomes
     * okButton, and et_msg in slot 9 becomes messageInput.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_upper, 1);
        sViewsWithIds.put(R.id.rl_upper_send_msg, 2);
        sViewsWithIds.put(R.id.iv_cancel, 3);
        sViewsWithIds.put(R.id.psy_img, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.titleTv, 7);
        sViewsWithIds.put(R.id.tv_validation_error, 8);
        sViewsWithIds.put(R.id.et_msg, 9);
        sViewsWithIds.put(R.id.tv_chars, 10);
        sViewsWithIds.put(R.id.rl_upper_msg_sent, 11);
        sViewsWithIds.put(R.id.iv_done_tickk, 12);
        sViewsWithIds.put(R.id.tv_success, 13);
        sViewsWithIds.put(R.id.ll_send_msg, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(R.id.ll_msg_sent, 16);
        sViewsWithIds.put(R.id.btn_ok, 17);
    }
    public long mDirtyFlags;

    public ActivitySendMsgBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is root slot 0 plus the 17 ids above; null means the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivitySendMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's, not slot order: slots 17, 15, 6, 9, 12, 16,
        // 14, 5, 4, 1, 2, 7, 10, 13.
        this(bindingComponent, root, (Button) bindings[17], (Button) bindings[15], (TextView) bindings[6], (EditText) bindings[9], (ImageView) bindings[12], (LinearLayout) bindings[16], (LinearLayout) bindings[14], (TextView) bindings[5], (ImageView) bindings[4], (RelativeLayout) bindings[1], (RelativeLayout) bindings[2], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[13]);
        // iv_cancel (3), tv_validation_error (8) and rl_upper_msg_sent (11) are not constructor
        // parameters, so they are set on the inherited fields after the base constructor has run.
        this.ivCancel = (ImageView) bindings[3];
        this.tvValidationError = (TextView) bindings[8];
        this.rlUpperMsgSent = (RelativeLayout) bindings[11];
        // Tagging and invalidation come last, after every field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards the fourteen views unchanged; used on its own, it neither tags the root nor
     * invalidates.
     */
    public ActivitySendMsgBindingImpl(DataBindingComponent bindingComponent, View root, Button okButton,
            Button submitButton, TextView categoryText, EditText messageInput, ImageView iconView,
            LinearLayout msgSentLayout, LinearLayout sendMsgLayout, TextView nameText, ImageView profileImage,
            RelativeLayout upperLayout, RelativeLayout upperMsgLayout, TextView titleText, TextView charsText,
            TextView statusText) {
        super(bindingComponent, root, okButton, submitButton, categoryText, messageInput, iconView, msgSentLayout,
                sendMsgLayout, nameText, profileImage, upperLayout, upperMsgLayout, titleText, charsText, statusText);
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so executing only marks the binding clean.
        synchronized(this) {
                mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
