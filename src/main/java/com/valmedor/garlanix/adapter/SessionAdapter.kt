/*
 * Lists past sessions, each showing an id, a category name with date, the question count with
 * charge, and a rating. The category name is looked up by categoryId minus one, so ids act as
 * 1-based positions in the categories list. Taps on rate and view-detail go to the
 * GarlaNixHistoryFrag passed in, with either the row index or the session id.
 */
package com.valmedor.garlanix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.PriveRaHistoryItemBinding
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.SessionItems
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class SessionAdapter(
    val sessions : ArrayList<SessionItems>,
    val context: Context,
    val categories : ArrayList<GarlaNixCategoryItemModel>,
    val ratingChangeListener: GarlaNixHistoryFrag
):RecyclerView.Adapter<SessionAdapter.VH>(){

    override fun getItemCount(): Int {
        return sessions.size
    }

    override fun onBindViewHolder(vh: VH, index: Int) {
        val historyList = sessions
        vh.binding.let {
            try {
                it.tvSessionId.text = context.getString(R.string.str_session_id, historyList[index].id.toString())
                // For example, categoryId 3 reads categories[2]. A null id reads index 0, while an
                // id of 0 or one past the list end gives null, which is shown as an empty name. A
                // null createStamp is formatted as 0.
                it.tvCategory.text = StringUtils.fromHtml(context.getString(R.string.str_category, categories.getOrNull(if(historyList[index].categoryId != null) (historyList[index].categoryId?.toInt()?.minus(1)?: 0) else 0)?.categoryName ?: "", Utils.formatDateLocal(historyList[index].createStamp ?: 0L, DateFormatterEnum.DATE.value)))
                it.tvCharged.text = StringUtils.fromHtml(context.getString(R.string.str_charged, historyList[index].questionCount.toString(),  historyList[index].totalCharge.toString()))
            }catch (e:Exception) {
                e.printStackTrace()
                return
            }
            try {
                // Rating is possible only when the value truncates to 0 as an Int. For example,
                // 0.5 counts as 0 and enables rate, while 1.0 or a null rating disables it.
                if(historyList[index].rating != null && historyList[index].rating?.toInt() == 0){
                    it.rating.rating = historyList[index].rating?: 0f
                    it.rate.isEnabled = true
                }else{
                    it.rating.rating = historyList[index].rating?: 0f
                    it.rate.isEnabled = false
                }

                // The index captured at bind time is what showOption receives.
                it.rate.setOnClickListener {
                    ratingChangeListener.showOption(index)
                }

                it.tvViewDetail.setOnClickListener {
                    // Opens the session's chat history.
                    ratingChangeListener.goToChat(historyList[index].id)
                }
            }catch (ex:Exception) {
                ex.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(PriveRaHistoryItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class VH(val binding : PriveRaHistoryItemBinding):RecyclerView.ViewHolder(binding.root)
}
