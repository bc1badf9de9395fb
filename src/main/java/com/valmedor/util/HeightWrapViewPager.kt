/*
 * ViewPager that, when inflated from XML, reads the first HeightWrapViewPager styleable attribute
 * as a pixel size defaulting to 0, then recycles the TypedArray.
 */
package com.valmedor.util

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager
import com.valmedor.tarot.card.reading.numerology.R

class HeightWrapViewPager:ViewPager {

    // let's provide the two constructors
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.HeightWrapViewPager, 0, 0)
        attributes.getDimensionPixelSize(0, 0)
        attributes.recycle()
    }
}
