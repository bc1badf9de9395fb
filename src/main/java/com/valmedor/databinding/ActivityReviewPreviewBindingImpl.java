package com.valmedor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;

public class ActivityReviewPreviewBindingImpl extends ActivityReviewPreviewBinding  {

    /**
     * Five slots, matching the 5 passed below: index 0 is the root, 1 the toolbar include, and 2
     * to 4 the views with ids.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root, slot 0, contains one include named "toolbar" at index 1, inflated from
        // R.layout.toolbar.
        sIncludes.a(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.rating_bar, 2);
        sViewsWithIds.put(R.id.tv_review, 3);
        sViewsWithIds.put(R.id.rv_rating_preview, 4);
    }
    /**
     * -1 sets every bit. The constructor's call to h() then sets it to 1.
     */
    public long mDirtyFlags = -1L;
    public final ToolbarBinding toolbar;

    public ActivityReviewPreviewBindingImpl(View root) {
        this(root, ViewDataBinding.j(root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The indices cast here must match sViewsWithIds. Changing one without the other casts the
     * wrong view or fails the cast.
     */
    private ActivityReviewPreviewBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (AppCompatRatingBar) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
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
     * Reports pending work if either this binding or its toolbar has any. Its own flags are read
     * under the lock first.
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
     * Marks the single dirty bit 1, then passes the request on to the toolbar.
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
