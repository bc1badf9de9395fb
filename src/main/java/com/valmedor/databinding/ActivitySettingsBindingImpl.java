package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Five slots: index 0 is the root, 1 the toolbar include, and 2 to 4 the three card views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.a(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.account_setting_view, 2);
        sViewsWithIds.put(R.id.pass_setting_view, 3);
        sViewsWithIds.put(R.id.email_setting_view, 4);
    }
    /**
     * -1 sets every bit. The constructor's call to h() then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;

    public ActivitySettingsBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(View root, Object[] bindings) {
        super(0, root, null);
        // The card views are only type-checked; they are not kept.
        CardView accountSettingView = (CardView) bindings[2];
        CardView emailSettingView = (CardView) bindings[4];
        CardView passSettingView = (CardView) bindings[3];
        // Index 1 is the toolbar include slot declared in sIncludes above.
        this.toolbar = (ToolbarBinding) bindings[1];
        // The back-reference is set only when the include was found.
        if (this.toolbar != null) {
            this.toolbar.h = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        l(root);
        h();
    }

    /**
     * Clears this binding's flags under its lock, then hands off to the toolbar outside the lock.
     */
    @Override
    public final void d() {
        synchronized(this) {
                mDirtyFlags = 0L;
        }
        toolbar.e();
    }

    /**
     * Reports pending work if either this binding or its toolbar has any.
     */
    @Override
    public final boolean g() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.g()) {
            return true;
        }
        return false;
    }

    /**
     * Marks dirty bit 1, then passes the request on to the toolbar.
     */
    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        toolbar.h();
        k();
    }
}
