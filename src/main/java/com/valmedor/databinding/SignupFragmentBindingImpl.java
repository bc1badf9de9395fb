/*
 * Concrete binding for signup_fragment. The public constructor has the data binding library
 * collect the layout's views into a sixteen-slot array using the fifteen id-to-index entries in
 * viewIds. The private constructor passes only slot 0 on, as the LinearLayout field. With no
 * variables or observed fields, the dirty flag only records a requested rebind, which
 * executeBindings clears without updating any view.
 */
package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.valmedor.tarot.card.reading.numerology.R;

public class SignupFragmentBindingImpl extends SignupFragmentBinding {

    // View ids of the layout mapped to their binding indexes.
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Indexes run from 1 to 15 with no gaps, one per id; a new entry would take index 16, and
        // the array size passed to mapBindings would have to rise to 17.
        viewIds.put(R.id.scrollView, 1);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.card, 2);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.registerView, 3);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.name_tils, 4);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.name, 5);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.email_tils, 6);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.email, 7);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pass_tils, 8);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.pass, 9);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.confirmpass_tils, 10);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.c_pass, 11);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.term_chk, 12);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.text_terms_privacy, 13);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.signup, 14);
        viewIds.put(com.valmedor.tarot.card.reading.numerology.R.id.login_now, 15);
    }
    // Non-zero while bindings are pending.
    public long dirtyFlags;

    public SignupFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is one more than the highest index in viewIds, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, viewIds));
    }

    private SignupFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 0 is passed on, and it must hold a LinearLayout or the cast throws.
        this(bindingComponent, root, (LinearLayout) bindings[0]);
        setRootTag(root);
        invalidateAll();
    }

    public SignupFragmentBindingImpl(DataBindingComponent bindingComponent, View root, LinearLayout rootLayout) {
        super(bindingComponent, root, rootLayout);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction until the first executeBindings, since the private
     * constructor calls invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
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
