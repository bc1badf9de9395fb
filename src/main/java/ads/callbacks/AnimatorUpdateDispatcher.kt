/*
 * Forwards each ValueAnimator frame to one UI target, picking the action from the integer kind
 * given at construction and casting target to the type that action needs. The actions set drawer
 * arrow progress, a view height, a subscription card colour, the card-select layout, or a
 * typing-dot alpha. Kinds with no branch, such as 1, 2 and 6, do nothing. The animated value must
 * match each cast: Float for kinds 0 and 7, Int for kinds 3 and 4, or the frame throws
 * ClassCastException.
 */
package ads.callbacks

import android.animation.ValueAnimator
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.valmedor.chattypingindicatorview.ChatDotView
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.SubManageActivity
import com.valmedor.valmedor.askquestion.SelectCardActivity

class AnimatorUpdateDispatcher(
    val target: Any?,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> (target as DrawerArrowDrawable).setProgress(
                animation.animatedValue as Float
            )

            3 -> {
                val v = target as View
                // The height is changed in place on the existing LayoutParams, which does not
                // start a new layout pass by itself, so requestLayout follows.
                v.layoutParams.height = animation.animatedValue as Int
                v.requestLayout()
            }

            4 -> {
                val a = target as SubManageActivity
                // A clickSubIndex of 1 animates the second (astro weekly) card. Any other value
                // animates the first (ad-free) card.
                if (a.clickSubIndex == 1)
                    a.binding.cardAstroWeekly.setCardBackgroundColor(animation.animatedValue as Int)
                else
                    a.binding.cardAdView.setCardBackgroundColor(animation.animatedValue as Int)
            }

            // Kind 5 never reads the animated value, so every frame repeats the same switch. For
            // example, height 400 and translationY -100 give 300, so the top padding becomes 450.
            5 -> {
                val a = target as SelectCardActivity
                val panelHeight = a.animatedLayout.height.toFloat()
                val finalPanelHeight = (a.animatedLayout.translationY + panelHeight).toInt()
                a.animatedLayout.visibility = View.GONE
                a.shuffleImage.visibility = View.VISIBLE
                a.continueButton.visibility = View.VISIBLE
                a.findViewById<View>(R.id.pick_card_text_ll).visibility = View.GONE
                a.findViewById<View>(R.id.card_select_layout)
                    .setPadding(50, finalPanelHeight + 150, 50, 0)
            }

            7 -> {
                val chatDotView = target as ChatDotView
                chatDotView.setAlpha(animation.animatedValue as Float)
                chatDotView.invalidate()
            }
        }
    }
}
