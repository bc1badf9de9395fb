// Stand-in for FeatureCoverFlow (it.moondroid.coverflow, not served by the registries here): a horizontal,
// centre-locked list of the adapter's views on the platform Gallery (an AdapterView), with no 3D cover effect
// and no endless looping. setCoverWidth/Height size every item; taps go to the OnItemClickListener and do
// nothing while the view is disabled. Like the library's container, it reports no selected position until a
// position is chosen (scrollToPosition/setSelection or a tap), though the Gallery centres item 0 at once.
package it.moondroid.coverflow.components.ui.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

@SuppressWarnings("deprecation")
public class FeatureCoverFlow extends Gallery {
    private int coverWidth;
    private int coverHeight;
    private boolean shouldRepeat;

    public FeatureCoverFlow(Context context) {
        super(context);
    }

    public FeatureCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeatureCoverFlow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCoverWidth(int coverWidth) {
        this.coverWidth = coverWidth;
        requestLayout();
    }

    public void setCoverHeight(int coverHeight) {
        this.coverHeight = coverHeight;
        requestLayout();
    }

    /** Kept for the caller; this stand-in does not loop. */
    public void setShouldRepeat(boolean shouldRepeat) {
        this.shouldRepeat = shouldRepeat;
    }

    private boolean chosen;

    @Override
    public int getSelectedItemPosition() {
        return chosen ? super.getSelectedItemPosition() : INVALID_POSITION;
    }

    @Override
    public void setSelection(int position) {
        chosen = true;
        super.setSelection(position);
    }

    @Override
    public void setSelection(int position, boolean animate) {
        chosen = true;
        super.setSelection(position, animate);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        chosen = true;
        return super.performItemClick(view, position, id);
    }

    public void scrollToPosition(int position) {
        int count = getCount();
        if (count > 0) setSelection(Math.max(0, Math.min(position, count - 1)), true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled() && super.onTouchEvent(event);
    }

    /** Gives each item view the cover size, when one is set. */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params,
            boolean preventRequestLayout) {
        if (coverWidth > 0) params.width = coverWidth;
        if (coverHeight > 0) params.height = coverHeight;
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }
}
