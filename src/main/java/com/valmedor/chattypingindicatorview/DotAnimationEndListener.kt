/*
 * Resets a ChatDotView to its idle look once its pulse ends: the base color comes back, alpha
 * returns to the idle level, and a redraw is requested.
 */
package com.valmedor.chattypingindicatorview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class DotAnimationEndListener(private val view: ChatDotView): AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
        view.currentColor = view.baseColor;
        view.setAlpha(view.idleAlpha);
        view.invalidate();
    }
}
