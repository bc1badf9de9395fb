package com.valmedor.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Class to fix recycler view nested inside ScrollView.
 * Updates the recycler view height explicitly.
 */
public class NonScrollRecyclerView extends RecyclerView {

	public NonScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NonScrollRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NonScrollRecyclerView(Context context) {
        super(context);
    }
	
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
		// it can carry. AT_MOST with this size lets all items be measured, so the list takes its
		// full height and leaves scrolling to the outer container.
		int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
		// set the recycler view layout params height to the computed height after measure()
		android.view.ViewGroup.LayoutParams par= getLayoutParams();
		// This needs layout params from a parent; a view without them throws here.
		par.height= getMeasuredHeight();
    }
}
