/*
 * Draws one small dot view per ViewPager page and highlights the dot for the current page.
 * Attributes read at construction set the dot size, margin, drawables, orientation and gravity,
 * with dp defaults for any left unset. setViewPager must run first: it stores the pager that the
 * refresh code, the page listener and the public dataSetObserver all read, and the lateinit field
 * throws if it is used before that. After that, page changes only swap the background of two dots,
 * while the adapter observer rebuilds all dots when the page count changes.
 */
package com.valmedor.util

import android.content.Context
import android.content.res.TypedArray
import android.database.DataSetObserver
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.valmedor.tarot.card.reading.numerology.R.styleable
import com.valmedor.tarot.card.reading.numerology.R

class DotsIndicators : LinearLayout {

    lateinit var mViewpager: ViewPager

    /**
     * -1 marks a size not given in XML; initAttributes replaces it with the default.
     */
    private var dotWidth = -1
    private var dotHeight = -1
    private var dotMargin = -1

    private var selectedDotRes = R.drawable.ic_dot_darkgrey
    private var unselectedDotRes = R.drawable.ic_dot_lightgrey

    /**
     * Index of the highlighted child view, or -1 when none is tracked yet.
     */
    private var currentPosition = -1

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            // attribute indices within styleable.DotsIndicator
            val typedArray: TypedArray =
                context.obtainStyledAttributes(attrs, styleable.DotsIndicator)
            dotWidth = typedArray.getDimensionPixelSize(
                13,
                -1
            )
            dotHeight = typedArray.getDimensionPixelSize(
                10,
                -1
            )
            dotMargin = typedArray.getDimensionPixelSize(
                11,
                -1
            )
            selectedDotRes = typedArray.getResourceId(
                7,
                R.drawable.ic_dot_darkgrey
            )
            unselectedDotRes = typedArray.getResourceId(
                8,
                R.drawable.ic_dot_lightgrey
            )
            // Only the value 1 (VERTICAL) gives a vertical layout; any other or missing value
            // gives horizontal.
            orientation =
                if (typedArray.getInt(12, -1) ==
                    VERTICAL
                ) VERTICAL
                else HORIZONTAL
            val gravity = typedArray.getInt(9, -1)
            // A missing gravity (-1) becomes CENTER.
            setGravity(if (gravity >= 0) gravity else Gravity.CENTER)
            typedArray.recycle()
        }

        // Converts DEFAULT_DOT_HEIGHT from dp to pixels with +0.5 rounding, so a density of 2.0
        // gives 10.5, which truncates to 10 px. Width, height and margin all fall back to this
        // same value.
        dotWidth = if (dotWidth < 0) (DEFAULT_DOT_HEIGHT.toFloat() * resources.displayMetrics.density + 0.5f).toInt() else dotWidth
        dotHeight = if (dotHeight < 0) (DEFAULT_DOT_HEIGHT.toFloat() * resources.displayMetrics.density + 0.5f).toInt() else dotHeight
        dotMargin = if (dotMargin < 0) (DEFAULT_DOT_HEIGHT.toFloat() * resources.displayMetrics.density + 0.5f).toInt() else dotMargin
        // A resource id of 0 means none was given, so the unselected drawable falls back to the
        // selected one.
        selectedDotRes = if (selectedDotRes == 0) R.drawable.ic_dot_lightgrey else selectedDotRes
        unselectedDotRes = if (unselectedDotRes == 0) selectedDotRes else unselectedDotRes
    }

    fun setViewPager(viewPager: ViewPager) {
        this.mViewpager = viewPager

        // With no adapter the pager is still stored, but no dots are drawn and no listener is
        // attached.
        viewPager.adapter?.let {
            currentPosition = -1
            refreshDots()

            // The listener is removed before it is added, so calling setViewPager again never
            // registers it twice.
            viewPager.removeOnPageChangeListener(mInternalPageChangeListener)
            viewPager.addOnPageChangeListener(mInternalPageChangeListener)
            // Records the current page as the selected index so that later page changes can clear
            // the right dot.
            mInternalPageChangeListener.onPageSelected(viewPager.currentItem)
        }
    }

    private fun refreshDots() {
        // Rebuilds every dot from scratch; an adapter with zero pages leaves the layout empty.
        removeAllViews()

        val pagerAdapter = mViewpager.adapter
        val dotsCount = pagerAdapter?.count ?: 0
        if (dotsCount <= 0) {
            return
        }

        val activePosition = mViewpager.currentItem
        for (i in 0 until dotsCount) {
            if (activePosition == i) {
                addDot(selectedDotRes)
            } else {
                addDot(unselectedDotRes)
            }
        }
    }

    /**
     * addView with a width and height creates LinearLayout.LayoutParams, so the cast holds.
     * Because the margin is applied on every side, adjacent dots end up two margins apart.
     */
    private fun addDot(dotRes: Int) {
        val dot = View(context)
        dot.setBackgroundResource(dotRes)

        addView(dot, dotWidth, dotHeight)
        val dotLayoutParams = dot.layoutParams as LayoutParams
        dotLayoutParams.leftMargin = dotMargin
        dotLayoutParams.rightMargin = dotMargin
        dotLayoutParams.topMargin = dotMargin
        dotLayoutParams.bottomMargin = dotMargin
        dot.layoutParams = dotLayoutParams
    }

    /**
     * This class does not register the observer; the caller must add it to the pager adapter, and
     * only after setViewPager has run.
     */
    val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()

            val viewPagerCount = mViewpager.adapter?.count ?: 0
            // An unchanged page count means the existing dots still fit, so no rebuild is done.
            if (viewPagerCount == childCount) {
                return
            }

            // Since currentPosition is -1 or a valid index, this usually takes the pager's current
            // item; -1 is kept only when the old index is past the new count.
            currentPosition =
                if (currentPosition < viewPagerCount) mViewpager.currentItem else -1
            refreshDots()
        }
    }

    private val mInternalPageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) { /** Not Implemented */
            }

            // Clears only the previously highlighted dot and highlights the new one. getChildAt
            // returns null for an out-of-range index, and the safe calls then skip it.
            override fun onPageSelected(position: Int) {
                mViewpager.let {
                    val currentDotCount = it.adapter?.count ?: 0
                    if (currentDotCount <= 0) {
                        return
                    }

                    if (currentPosition >= 0) {
                        val currentDot = getChildAt(currentPosition)
                        currentDot?.setBackgroundResource(unselectedDotRes)
                    }

                    val newDot = getChildAt(position)
                    newDot?.setBackgroundResource(selectedDotRes)

                    currentPosition = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) { /** Not Implemented */
            }
        }


    companion object {
        /**
         * These match LinearLayout's HORIZONTAL (0) and VERTICAL (1), so the orientation check in
         * initAttributes compares against the platform values.
         */
        const val HORIZONTAL = 0
        const val VERTICAL = 1
        /**
         * Measured in dp and used as the default for the dot width, height and margin.
         */
        const val DEFAULT_DOT_HEIGHT = 5
    }
}
