package com.valmedor.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Class to fix expandable list view nested inside ScrollView.
 * Updates the list view height explicitly.
 */
public class NonScrollExpandableListView extends ExpandableListView {

	public NonScrollExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NonScrollExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NonScrollExpandableListView(Context context) {
        super(context);
    }
	
	@Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
		// it can carry. AT_MOST with this size lets every group and child be measured, so the list
		// takes its full height and never scrolls itself.
		int heightMeasureSpec_custom = MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec_custom);
		// set the listview layout params heights to the computed heights after measure()
		android.view.ViewGroup.LayoutParams par= getLayoutParams();
		// This needs layout params from a parent; a view without them throws here.
		par.height = getMeasuredHeight();
    }
}
