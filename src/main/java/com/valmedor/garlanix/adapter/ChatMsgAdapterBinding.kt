/*
 * Binds chat rows where each MessageItems can show a text bubble, a user-detail prompt with
 * buttons, a category or question list, or a question-entry box. onBindViewHolder first resets
 * every optional view to hidden or default. It then picks the bubble side from msgType and applies
 * each section in a fixed order, so a later section overrides heading text, visibility and padding
 * set by an earlier one. Category and question lists are nested CategoryItemAdapter instances
 * sharing this adapter's OnClickCategoryListener. Both buttons get a ChatSubmitClickListener built
 * from the holder and this adapter.
 */
package com.valmedor.garlanix.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.TouchFocusListener
import app.consultation.click.ChatSubmitClickListener
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.GarlaNixMessageItemBinding
import com.valmedor.garlanix.model.MessageItems
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class ChatMsgAdapterBinding(
    val context: BaseActivity,
    private val list: ArrayList<MessageItems>,
    listeners: Listeners,
    onClickCategoryListener: OnClickCategoryListener
):RecyclerView.Adapter<ChatMsgAdapterBinding.ViewHolder>() {

    class ViewHolder(val binding: GarlaNixMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    var listeners: Listeners? = null
    private var onClickCategoryListener: OnClickCategoryListener? = null

    /**
     * Pixel sizes are resolved once from dimension resources. messagePadding pushes a bubble away
     * from the opposite edge, and detailPadding adds bottom room under the message when buttons
     * are shown.
     */
    private val messagePadding = context.resources.getDimensionPixelSize(R.dimen._70sdp)
    private val detailPadding = context.resources.getDimensionPixelSize(R.dimen._40sdp)

    init {
        this.listeners = listeners
        this.onClickCategoryListener = onClickCategoryListener
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(vh: ViewHolder, position: Int) {
        // These are local aliases for binding views, all assigned in the let block below before
        // any use.
        lateinit var tv: TextView
        lateinit var btnTypeReading: TextView
        lateinit var btn: TextView
        lateinit var rlan: RelativeLayout
        lateinit var llMsg: LinearLayout
        lateinit var categoryItems: RecyclerView
        lateinit var tvHeading: TextView
        lateinit var llTypingAnimation: LinearLayout
        lateinit var etQuestion: AppCompatEditText
        lateinit var tvQuestoinDescription: TextView
        vh.binding.etQuestion.isEnabled = false
        vh.binding.let {
            tv = it.tvAskAQuestionMsg
            btnTypeReading = it.btnTypeReading
            btn = it.btn
            rlan = it.rlMessageItemLeftContainer
            llMsg = it.llMessageContainer
            categoryItems = it.categoryItems
            tvHeading = it.tvHeading
            llTypingAnimation = it.llTypingAnimationContainer
            etQuestion = it.etQuestion
            tvQuestoinDescription = it.tvQuestionDescription
        }

        // Every optional view is reset before any section is applied, because holders are recycled
        // and a view shown for an earlier row would otherwise stay visible.
        etQuestion.visibility = View.GONE
        tvHeading.visibility = View.GONE
        btnTypeReading.visibility = View.GONE
        btn.visibility = View.GONE
        categoryItems.visibility = View.GONE
        llMsg.setPaddingRelative(0, 0, 0, 0)
        btnTypeReading.isEnabled = true
        vh.binding.timer.visibility = View.GONE
        vh.binding.tvAskAQuestionMsg1.visibility = View.GONE
        vh.binding.tvQuestionDescription.visibility = View.GONE
        val face = ResourcesCompat.getFont(context, R.font.segoe_regular)
        tv.typeface = face
        llTypingAnimation.visibility = View.GONE
        // A new touch listener object is attached on every bind, replacing the one from the
        // previous bind.
        vh.binding.etQuestion.setOnTouchListener(TouchFocusListener(3))

        val date = Utils.formatDateLocal(list[position].time, DateFormatterEnum.TIME_2.value)
        vh.binding.time.text = date

        // msgType 0 puts the bubble at the start, with the left background and padding on the end
        // side. Any other value mirrors this to the end.
        when (list[position].msgType) {
            0 -> {
                rlan.setPaddingRelative(0, 0, messagePadding, 0)
                rlan.gravity = Gravity.START
                llMsg.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_left_msg)
            }
            else -> {
                rlan.setPaddingRelative(messagePadding, 0, 0, 0)
                rlan.gravity = Gravity.END
                llMsg.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_right_msg)
            }
        }

        // When msg.isShow is false, both the row container and the text view are hidden.
        if (list[position].msg.isShow) {
            rlan.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
            tv.text = StringUtils.fromHtml(list[position].msg.computerMsg)
            if(list[position].msg.isQuestionDescription){
                tvQuestoinDescription.visibility = View.VISIBLE
                tvQuestoinDescription.text = list[position].msg.questionDescription
            }
            // The typing indicator takes the place of the text view, while a question description
            // set just above stays visible.
            if(list[position].msg.showTypingAnimation){
                llTypingAnimation.visibility = View.VISIBLE
                tv.visibility = View.GONE
            }
        } else {
            rlan.visibility = View.GONE
            tv.visibility = View.GONE
        }


        // There are three outcomes. A non-fill-again prompt shows only btnTypeReading with the
        // about-yourself label. A fill-again prompt that is enabled shows the heading, the change
        // button and the continue button. A fill-again prompt that is disabled shows only the
        // heading and drops the bottom padding.
        if (list[position].userDetail.isShow) {
            btnTypeReading.isEnabled = list[position].userDetail.isEnable
            btn.isEnabled = list[position].userDetail.isEnable

            llMsg.setPaddingRelative(0, 0, 0, detailPadding)
            btnTypeReading.visibility = View.VISIBLE
            if (list[position].userDetail.isfillAgain) {
                if (list[position].userDetail.isEnable) {
                    btn.visibility = View.VISIBLE
                    tvHeading.visibility = View.VISIBLE
                    tvHeading.text = context.getString(R.string.str_confirm_details)
                    btn.text = context.getString(R.string.str_change_details)
                    btnTypeReading.text = context.getString(R.string.str_continue)
                }else{
                    llMsg.setPaddingRelative(0, 0, 0, 0)
                    tvHeading.text = context.getString(R.string.str_confirm_details)
                    tvHeading.visibility = View.VISIBLE
                    btn.visibility = View.GONE
                    btnTypeReading.visibility = View.GONE
                }
            } else {
                btnTypeReading.text = context.getString(R.string.str_about_yourself)
            }
        }

        // The category list and the question list share one RecyclerView. If both flags are set,
        // the question adapter replaces the category one because it is assigned second. Either way
        // the heading shows msg.computerMsg as plain text in place of the HTML text view.
        if (list[position].categoryItems.isShow) {
            tvHeading.visibility = View.VISIBLE
            tv.visibility = View.GONE
            tvHeading.text = list[position].msg.computerMsg
            categoryItems.visibility = View.VISIBLE
            // A new CategoryItemAdapter is built on every bind and carries this row's isEnable
            // flag into each tap.
            categoryItems.adapter = CategoryItemAdapter(list[position].categoryItems.categoryList, context, onClickCategoryListener as OnClickCategoryListener, list[position].categoryItems.isEnable)
        }
        if (list[position].categoryItemQuestions.isShow) {
            tvHeading.visibility = View.VISIBLE
            tv.visibility = View.GONE
            tvHeading.text = list[position].msg.computerMsg
            categoryItems.visibility = View.VISIBLE
            categoryItems.adapter = CategoryItemAdapter(list[position].categoryItemQuestions.categoryQuestionList, context, onClickCategoryListener as OnClickCategoryListener, list[position].categoryItemQuestions.isEnable)
        }

        // This section runs last, so it overrides the heading text, tv visibility, button label
        // and padding set earlier. The prompt is wrapped in bold tags before HTML parsing, and
        // etQuestion is refilled from questionDetail.text on each bind.
        if (list[position].questionDetail.isShow) {
            tvHeading.visibility = View.VISIBLE
            tv.visibility = View.VISIBLE
            tvHeading.text = context.getString(R.string.ask_your_question_in_detail)
            tv.text = StringUtils.fromHtml("<b>" + list[position].msg.computerMsg + "</b>")
            tv.typeface = face
            etQuestion.visibility = View.VISIBLE
            btnTypeReading.visibility = View.VISIBLE
            etQuestion.setText(list[position].questionDetail.text)
            btnTypeReading.text = context.getString(R.string.submit_n_continue)
            llMsg.setPaddingRelative(0, 0, 0, detailPadding)
            etQuestion.isEnabled = list[position].questionDetail.isEnable
            btnTypeReading.isEnabled = list[position].questionDetail.isEnable
        }
        // The two buttons get ChatSubmitClickListener with the holder and adapter in opposite
        // argument order, which calls a different constructor for each button.
        btnTypeReading.setOnClickListener(ChatSubmitClickListener(vh,this))
        btn.setOnClickListener(ChatSubmitClickListener(this, vh))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(GarlaNixMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

}
