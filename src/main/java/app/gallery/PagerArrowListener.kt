/*
 * Moves the expert image pager one page back for type 0 and one page forward otherwise, starting
 * from the position read from pos at click time.
 */
package app.gallery

import android.view.View
import com.valmedor.databinding.ExpertImageViewLayoutBinding
import kotlin.jvm.internal.Ref

class PagerArrowListener(
    private val binding: ExpertImageViewLayoutBinding,
    private val pos: Ref.IntRef,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 ->
                binding.viewPagerExpertImage.currentItem = pos.element - 1
            else ->
                binding.viewPagerExpertImage.currentItem = pos.element + 1
        }
    }
}
