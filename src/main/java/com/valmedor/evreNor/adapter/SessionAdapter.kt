/*
 * Lists past sessions. Each row shows the session id, the category name with the creation date,
 * the question count with the total charge, and a rating. The category name is looked up by
 * position in categoryList using categoryId minus one. Taps on the rating area and on the
 * view-detail link both go to the fragment's onClickRatingChange with the row position, passing
 * false for rating and true for detail. Any exception while binding is caught and printed, which
 * can leave the row partly filled.
 */
package com.valmedor.evreNor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.PriveRaHistoryItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.evreNor.fragment.EvreNorHistoryFrag
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.evreNor.model.EvreNorSessionItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class SessionAdapter(
    val sessionList: ArrayList<EvreNorSessionItems>,
    val context: Context,
    private val categoryList: ArrayList<EvreNorCategoryItemModel>,
    val onClickRatingChangeListener: EvreNorHistoryFrag
) : RecyclerView.Adapter<SessionAdapter.VH>() {

    override fun getItemCount(): Int = sessionList.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        try {
            val binding = holder.binding

            binding.tvSessionId.text = context.getString(R.string.str_session_id, sessionList[position].id.toString())

            binding.tvCategory.text = StringUtils.fromHtml(
                context.getString(
                    R.string.str_category,
                    categoryList.getOrNull((sessionList[position].categoryId)?.minus(1) ?: 0)?.categoryName ?: "",
                    Utils.formatDateLocal(sessionList[position].createStamp ?: 0L, DateFormatterEnum.DATE.value)
                )
            )

            binding.tvCharged.text = StringUtils.fromHtml(
                context.getString(
                    R.string.str_charged,
                    sessionList[position].questionCount.toString(),
                    sessionList[position].totalCharge.toString()
                )
            )

            val ratingBar = binding.rating
            val rateLayout = binding.rate

            // Rating is allowed only when the stored rating truncates to 0. For example, 0.5 gives
            // toInt 0, so the area is enabled, while 3.0 disables it. A null rating compares as
            // null, not 0, so the area is disabled and the bar shows 0.
            if (sessionList[position].rating?.toInt() == 0) {
                ratingBar.rating = sessionList[position].rating ?: 0f
                rateLayout.isEnabled = true
            } else {
                ratingBar.rating = sessionList[position].rating ?: 0f
                rateLayout.isEnabled = false
            }

            // The listener is set regardless of state, but while the area is disabled the view
            // does not deliver taps.
            rateLayout.setOnClickListener {
                onClickRatingChangeListener.onClickRatingChange(position, false)
            }
            binding.tvViewDetail.setOnClickListener {
                onClickRatingChangeListener.onClickRatingChange(position, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = PriveRaHistoryItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.prive_ra_history_item, parent, false))
        return VH(binding)
    }

    class VH(val binding: PriveRaHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)
}
