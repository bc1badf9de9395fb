/*
 * Binds the account-creation screen's views. The static tables tell mapBindings which slot of a
 * 21-entry array receives each tagged view and the included toolbar layout. The constructors then
 * cast those slots into the typed fields held by the parent class. The binding declares no
 * variables and observes no fields, so its bind cycle only tracks a dirty flag and passes
 * invalidation and execution on to the included toolbar binding. Construction ends with
 * invalidateAll, which schedules the first rebind.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityAccountCreateBindingImpl extends ActivityAccountCreateBinding {

    /**
     * Include table sized for slots 0..20: the include belongs to the root view (index 0), and the
     * toolbar layout's binding is placed in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the mapBindings array, covering slots 2 through 20; for
     * example R.id.c_pass goes to slot 18, which the private constructor casts to the
     * confirm-password field.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_lbl_signature, 3);
        sViewsWithIds.put(R.id.tv_skip, 4);
        sViewsWithIds.put(R.id.tv_log_des, 5);
        sViewsWithIds.put(R.id.ll_form, 6);
        sViewsWithIds.put(R.id.ll_name, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.ll_lastname, 9);
        sViewsWithIds.put(R.id.lastname, 10);
        sViewsWithIds.put(R.id.ll_signup_email, 11);
        sViewsWithIds.put(R.id.email, 12);
        sViewsWithIds.put(R.id.ll_signup_password, 13);
        sViewsWithIds.put(R.id.tl_pass, 14);
        sViewsWithIds.put(R.id.pass, 15);
        sViewsWithIds.put(R.id.ll_con_password, 16);
        sViewsWithIds.put(R.id.tl_c_pass, 17);
        sViewsWithIds.put(R.id.c_pass, 18);
        sViewsWithIds.put(R.id.signup, 19);
        sViewsWithIds.put(R.id.tv_privacy, 20);
    }
    /**
     * Pending-work bits, read and written only under synchronized(this): invalidateAll sets 2 and
     * executeBindings resets it to 0.
     */
    public long dirtyFlags;
    /**
     * Walks the inflated tree once to fill the 21-slot array, then hands the array to the private
     * constructor.
     */
    public ActivityAccountCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    /**
     * The cast order must match the parameter order of the public constructor below; a slot
     * holding a different view type fails here with ClassCastException. setRootTag links the root
     * view back to this binding, and invalidateAll queues the first bind pass.
     */
    private ActivityAccountCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        this(bindingComponent, root, (AppCompatEditText) bindings[18], (EditText) bindings[12], (AppCompatImageView) bindings[2], (EditText) bindings[10], (EditText) bindings[8], (AppCompatEditText) bindings[15], (RelativeLayout) bindings[0], (TextView) bindings[19], (ToolbarBinding) bindings[1], (TextView) bindings[20], (AppCompatTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Forwards every view and the toolbar binding to the abstract parent, which stores them in its
     * final fields.
     */
    public ActivityAccountCreateBindingImpl(DataBindingComponent bindingComponent, View view,
        AppCompatEditText confirmPasswordInput, EditText emailInput, AppCompatImageView backButton,
        EditText lastNameInput, EditText nameInput, AppCompatEditText passwordInput, RelativeLayout rootLayout,
        TextView signupButton, ToolbarBinding toolbar, TextView privacyText, AppCompatTextView skipText) {
        super(bindingComponent, view, confirmPasswordInput, emailInput, backButton, lastNameInput, nameInput,
            passwordInput, rootLayout, signupButton, toolbar, privacyText, skipText);
    }
    /**
     * Clears the flag before running the toolbar, so an invalidation that arrives during this pass
     * sets the flag again and causes another pass.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(toolbar);
    }
    /**
     * Reports pending work if this binding's own flag is non-zero, checked under the lock, or if
     * the included toolbar still has unexecuted bindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Marks this binding and the toolbar dirty before requestRebind, so the scheduled pass finds
     * work in both.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is reported as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
