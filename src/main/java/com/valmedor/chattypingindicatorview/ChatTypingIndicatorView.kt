/*
 * Lays out a row of ChatDotView children from XML attributes and pulses them one at a time in a
 * loop. A self-reposting Runnable on this view's Handler asks SequenceGenerator for the next index
 * every cycleDuration milliseconds. The attach, visibility and window-focus callbacks start the
 * loop only while the running flag is false, and they stop it by clearing the flag and every
 * pending callback.
 */
package com.valmedor.chattypingindicatorview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.valmedor.tarot.card.reading.numerology.R.styleable

class ChatTypingIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var running = false
    private val dots = ArrayList<ChatDotView>()
    private var dotCount = 3
    private var dotSpacing = 20
    private var dotSize = 36
    private var dotColor = Color.LTGRAY
    private var secondColor = Color.LTGRAY
    private var animationDuration = 400
    private var cycleDuration = 100

    private val sequenceGenerator = SequenceGenerator()
    private val handler = Handler()

    private val animationRunnable: Runnable = object : Runnable {
        override fun run() {
        // animate the next dot in sequence
        if (dots.isNotEmpty()) {
            // Indices run 0, 1, 2, 0 for three dots; the isNotEmpty check keeps nextInt from
            // taking a modulo by zero when circleCount is 0.
            val index: Int = sequenceGenerator.nextInt(dots.size)
            dots[index].startDotAnimation()
        }

        // The runnable reposts itself, so the loop lasts until a stop path removes the callbacks.
        handler.postDelayed(this, cycleDuration.toLong())
        }
    }
    init {
        // Set up the attributes
        context.theme.obtainStyledAttributes(attrs, styleable.TypingIndicatorView, 0, 0)?.apply {
            try {
                dotSize = getDimensionPixelSize(styleable.TypingIndicatorView_circleSize, dotSize)
                dotCount = getInteger(styleable.TypingIndicatorView_circleCount, dotCount)
                dotSpacing = getDimensionPixelSize(styleable.TypingIndicatorView_circleSpacing, dotSpacing)
                dotColor = getColor(styleable.TypingIndicatorView_circleColor, dotColor)
                secondColor = getColor(6, dotColor)
                animationDuration = getInteger(styleable.TypingIndicatorView_circleAnimationDuration, animationDuration)
                getColor(styleable.TypingIndicatorView_circleColorAnimationDuration, Color.LTGRAY)
                // Without circleInitialDelay the period is max(400, 100) = 400 ms by default,
                // matching one pulse, so a three-dot sweep takes 1200 ms.
                cycleDuration = getInteger(styleable.TypingIndicatorView_circleInitialDelay, Math.max(animationDuration, cycleDuration))
            } finally {
                recycle()
            }
        }

        clipToPadding = false
        clipChildren = false

        // Half the spacing goes on each side of every dot; with 20 px, neighbours sit 10 + 10 = 20
        // px apart and the end dots keep 10 px.
        val dotCenterSpacing = dotSpacing / 2
        for (i in 0 until dotCount) {
            val iv = ChatDotView(context).apply {
                setAnimationDuration(animationDuration.toLong())
                setColor(dotColor)
                setSecondColor(secondColor)
            }
            val llParams = LinearLayout.LayoutParams(dotSize, dotSize).apply {
                gravity = Gravity.CENTER_VERTICAL
                setMargins(dotCenterSpacing, 0, dotCenterSpacing, 0)
            }
            this.addView(iv, llParams)
            dots.add(iv)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (visibility == VISIBLE && !running) {
            running = true
            handler.post(animationRunnable)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        running = false
        // A null token removes every callback and message on this view's handler, which ends the
        // loop.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // visibility is that of changedView, which may be this view or an ancestor.
        if (visibility == VISIBLE) {
            if (!running) {
                running = true
                handler.post(animationRunnable)
            }
        } else {
            running = false
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            if (visibility == VISIBLE && !running) {
                running = true
                handler.post(animationRunnable)
            }
        } else {
            running = false
            handler.removeCallbacksAndMessages(null)
        }
    }
}
