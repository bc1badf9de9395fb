/*
 * Draws one filled circle and pulses its opacity: onSizeChanged fits the circle to the view,
 * onDraw paints it in currentColor, and startDotAnimation fades alpha from idle to full and back,
 * after which DotAnimationEndListener restores the idle state.
 */
package com.valmedor.chattypingindicatorview

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import kotlin.math.min

class ChatDotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultIndex
) : View(context, attrs, defStyleAttr) {
    internal var baseColor = Color.RED
    @ColorInt
    internal var currentColor: Int = 0
    private var animationDuration: Long = 600
    private val paint: Paint = Paint()
    private val bounds = RectF()
    private var centerX: Int = 0
    private var centerY: Int = 0

    private val activeAlpha = 1.0f
    internal val idleAlpha = 0.3f

    private var animator = ObjectAnimator()

    init {
        alpha = idleAlpha
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = currentColor
        canvas.drawOval(bounds, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = width / 2
        centerY = height / 2
        // Half the shorter side is the radius; e.g. a 40×30 view gives center (20, 15), radius 15
        // and bounds 5,0 to 35,30.
        val dotSize = min(width, height) / 2f
        bounds.left = centerX - dotSize
        bounds.top = centerY - dotSize
        bounds.right = centerX + dotSize
        bounds.bottom = centerY + dotSize
    }

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setColor(color: Int) {
        baseColor = color
        currentColor = baseColor
    }

    fun setSecondColor(color: Int) {
    }

    // Fades the dot in and back out, then restores its idle state
    internal fun startDotAnimation() {
        // Runs 0.3 → 1.0 → 0.3 through the view's alpha property within one run of
        // animationDuration.
        animator = ObjectAnimator.ofFloat(this, "alpha", idleAlpha, activeAlpha, idleAlpha)
        animator.duration = animationDuration
        animator.addListener(DotAnimationEndListener(this))
        animator.start()
    }

    companion object {
        private const val defaultIndex = 0
    }
}
