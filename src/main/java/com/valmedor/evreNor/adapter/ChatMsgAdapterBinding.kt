/*
 * Renders each chat message as one row whose look is built from flags on its MessageItems entry.
 * onBindViewHolder first hides and resets shared views, then places the bubble by msgType. It then
 * applies sections in a fixed order: message text, user details, category list, question list,
 * question input, payment, and payment success. Later sections overwrite heading text, visibility
 * and button labels set by earlier ones. Taps go to Listeners, and category rows are shown by a
 * nested CategoryItemAdapter that reports to OnClickCategoryListener.
 */
package com.valmedor.evreNor.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.EvreNorMessageItemBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.evreNor.model.MessageItems
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils

class ChatMsgAdapterBinding(val context: BaseActivity,
                            private val list: ArrayList<MessageItems>,
                            val listeners: Listeners,
                            private val onClickCategoryListener: OnClickCategoryListener
) : RecyclerView.Adapter<ChatMsgAdapterBinding.ViewHolder>() {

    class ViewHolder(val binding: EvreNorMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Resolved once at construction, this is the empty gap on the far side that pushes a bubble
     * toward one edge.
     */
    private val messagePadding: Int = context.resources.getDimensionPixelSize(R.dimen._70sdp)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = EvreNorMessageItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.evre_nor_message_item, parent, false))
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Hide all the views before showing another
        holder.binding.tvHeading.visibility = View.GONE
        holder.binding.btnTypeReading.visibility = View.GONE
        holder.binding.btn.visibility = View.GONE
        holder.binding.categoryItems.visibility = View.GONE
        holder.binding.llMessageContainer.setPaddingRelative(0,0,0,0)
        // Re-enables the main button, because a recycled row may have been disabled by a previous
        // item's isEnable flag.
        holder.binding.btnTypeReading.isEnabled = true
        holder.binding.timer.visibility = View.GONE
        holder.binding.tvAskAQuestionMsg1.visibility = View.GONE
        holder.binding.tvQuestionDescription.visibility = View.GONE
        holder.binding.etQuestion.visibility = View.GONE
        // The regular font is loaded on every bind and applied, so the message text starts each
        // bind in that font whatever the row showed before.
        val typeface = ResourcesCompat.getFont(context, R.font.segoe_regular)
        holder.binding.tvAskAQuestionMsg.typeface = typeface
        holder.binding.llTypingAnimationContainer.visibility = View.GONE
        // Let the question field scroll its own text inside the list
        holder.binding.etQuestion.setOnTouchListener { view, _ ->
            view.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the edit text still handle the touch itself after the list has
            // been told not to intercept it.
            false
        }

        val messageTime = Utils.formatDateLocal(list[position].time, DateFormatterEnum.TIME_2.value)
        holder.binding.time.text = messageTime

        val messageType = list[position].msgType // 0-left, 1-right

        // Any value other than 0 is treated as the right side. For example, msgType 0 puts the
        // padding on the end side, gravity START and the left bubble background.
        if(messageType == 0){
            holder.binding.rlMessageItemLeftContainer.setPaddingRelative(0, 0, messagePadding, 0)
            holder.binding.rlMessageItemLeftContainer.gravity = Gravity.START
            holder.binding.llMessageContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_left_msg)
        }
        else{
            holder.binding.rlMessageItemLeftContainer.setPaddingRelative( messagePadding, 0, 0, 0)
            holder.binding.rlMessageItemLeftContainer.gravity = Gravity.END
            holder.binding.llMessageContainer.background = ContextCompat.getDrawable(context, R.drawable.bg_right_msg)

        }

        val showLeftMsg = list[position].msg.isShow
        // This flag applies to both sides. When it is false, the container is set GONE, and no
        // later section in this method makes it visible again.
        if(showLeftMsg) {
            holder.binding.rlMessageItemLeftContainer.visibility = View.VISIBLE
            holder.binding.tvAskAQuestionMsg.visibility = View.VISIBLE

            val text = list[position].msg.text

            holder.binding.tvAskAQuestionMsg.text = StringUtils.fromHtml(text)

            if(list[position].msg.showAction) {
                holder.binding.tvQuestionDescription.visibility = View.VISIBLE
                val actionText = list[position].msg.actionText
                holder.binding.tvQuestionDescription.text = actionText
            }else{
                holder.binding.tvQuestionDescription.visibility = View.GONE
            }

            // The loader replaces the text with the typing animation, but later sections such as
            // question input or payment success can set the text visible again.
            if(list[position].msg.showLoader){
                holder.binding.llTypingAnimationContainer.visibility = View.VISIBLE
                holder.binding.tvAskAQuestionMsg.visibility = View.GONE
            }else{
                holder.binding.llTypingAnimationContainer.visibility = View.GONE
            }
        }
        else{
            holder.binding.rlMessageItemLeftContainer.visibility = View.GONE
            holder.binding.tvAskAQuestionMsg.visibility = View.GONE
        }

        val chatNow = list[position].chatNow
        val showUserDetails = list[position].userDetail.isShow
        // When details are pending and the section is enabled, the heading and both buttons show.
        // When pending and disabled, only the heading shows. When not pending, the main button is
        // labelled with the about-yourself text.
        if(showUserDetails){
            holder.binding.btnTypeReading.isEnabled = list[position].userDetail.isEnable
            holder.binding.btn.isEnabled = list[position].userDetail.isEnable
            holder.binding.llMessageContainer.setPaddingRelative(0,0,0,0)
            holder.binding.btnTypeReading.visibility = View.VISIBLE

            val userDetail = list[position].userDetail.isDetailsPending
            if(userDetail){
                if(list[position].userDetail.isEnable){
                    holder.binding.btn.visibility = View.VISIBLE
                    holder.binding.tvHeading.visibility = View.VISIBLE
                    holder.binding.tvHeading.text = context.getString(R.string.str_confirm_details)
                    holder.binding.btn.text = context.getString(R.string.str_change_details)
                    holder.binding.btnTypeReading.text = context.getString(R.string.str_continue)

                }else{
                    holder.binding.llMessageContainer.setPaddingRelative(0,0,0,0)
                    holder.binding.tvHeading.text = context.getString(R.string.str_confirm_details)
                    holder.binding.tvHeading.visibility = View.VISIBLE
                    holder.binding.btn.visibility = View.GONE
                    holder.binding.btnTypeReading.visibility = View.GONE
                }
            }
            else{
                holder.binding.btnTypeReading.text = context.getString(R.string.str_about_yourself)
            }
        }

        val showCategory = list[position].categoryItems
        val categoryListener = onClickCategoryListener
        // Shows msg.text as the heading with the plain text hidden, and builds a fresh nested
        // adapter on every bind. The section's isEnable is passed as the nested adapter's
        // isResponse flag.
        if(showCategory.isShow){
            holder.binding.tvHeading.visibility = View.VISIBLE
            holder.binding.tvAskAQuestionMsg.visibility = View.GONE
            holder.binding.tvHeading.text = list[position].msg.text
            holder.binding.categoryItems.visibility = View.VISIBLE
            holder.binding.categoryItems.adapter = CategoryItemAdapter(list[position].categoryItems.categoryList as ArrayList<EvreNorCategoryItemModel>, context, categoryListener, list[position].categoryItems.isEnable)
        }

        val showQuestionCategory = list[position].categoryItemQuestions
        // This uses the same nested list as the category section. If both flags are set, this
        // adapter replaces the category one because it is assigned later.
        if(showQuestionCategory.isShow){
            holder.binding.tvHeading.visibility = View.VISIBLE
            holder.binding.tvAskAQuestionMsg.visibility = View.GONE
            holder.binding.tvHeading.text = list[position].msg.text
            holder.binding.categoryItems.visibility = View.VISIBLE
            holder.binding.categoryItems.adapter = CategoryItemAdapter(list[position].categoryItemQuestions.categoryQuestionList as ArrayList<EvreNorCategoryItemModel>, context, categoryListener, list[position].categoryItemQuestions.isEnable)
        }

        val showQuestion = list[position].questionDetail
        // Shows msg.text in bold under a fixed heading, and enables the field and the main button
        // only when isEnable is true.
        if(showQuestion.isShow){
            holder.binding.tvHeading.visibility = View.VISIBLE
            holder.binding.tvAskAQuestionMsg.visibility = View.VISIBLE
            holder.binding.tvHeading.text = context.getString(R.string.ask_your_question_in_detail)
            holder.binding.tvAskAQuestionMsg.text = StringUtils.fromHtml("<b>${list[position].msg.text}</b>")
            holder.binding.tvAskAQuestionMsg.typeface = typeface

            holder.binding.etQuestion.visibility = View.VISIBLE
            holder.binding.btnTypeReading.visibility = View.VISIBLE

            val questiondetail = list[position].questionDetail

            // Question
            holder.binding.etQuestion.setText("")
            holder.binding.btnTypeReading.text = context.getString(R.string.submit_n_continue)
            holder.binding.llMessageContainer.setPaddingRelative(0,0,0,0)
            holder.binding.etQuestion.isEnabled = list[position].questionDetail.isEnable
            holder.binding.btnTypeReading.isEnabled = list[position].questionDetail.isEnable
        }

        val showPayment = list[position].paymentNow
        if(showPayment.isShow){
            holder.binding.btnTypeReading.isEnabled = list[position].paymentNow.isEnable
            holder.binding.llMessageContainer.setPaddingRelative(0,0,0,0)
            holder.binding.btnTypeReading.visibility = View.VISIBLE

            // Label precedence: amountDeducted gives the confirm text, otherwise isTryAgain gives
            // the retry text, otherwise the amount string is shown as HTML.
            if(list[position].paymentNow.amountDeducted)
                holder.binding.btnTypeReading.text = context.getString(R.string.str_confim)
            else if(list[position].paymentNow.isTryAgain)
                holder.binding.btnTypeReading.text = context.getString(R.string.str_retry_payment)
            else
                holder.binding.btnTypeReading.text = StringUtils.fromHtml(list[position].paymentNow.amount)

        }

        val paymentSuccess = list[position].paymentSuccess
        if(paymentSuccess){
            // The text is split on every comma, and the first piece becomes the heading. For
            // example, "Paid,Amount 5,Session 12" gives heading "Paid" and body "Amount
            // 5<br/>Session 12". With four pieces, "A,B,C,D" gives heading A and body
            // "B<br/>C<br/>D". With a single piece, the body is empty.
            val successText = list[position].msg.text.split(",")
            holder.binding.tvHeading.visibility = View.VISIBLE
            holder.binding.tvAskAQuestionMsg.visibility = View.VISIBLE
            holder.binding.tvHeading.text = successText[0]
            if(successText.size == 3){
                holder.binding.tvAskAQuestionMsg.text = StringUtils.fromHtml("${successText[1]}<br/>${successText[2]}")
            }
            else{
                holder.binding.tvAskAQuestionMsg.text = StringUtils.fromHtml(successText.drop(1).joinToString("<br/>"))
            }
        }

        // Listeners are set on every bind. onAction receives whatever the question field holds at
        // tap time, including when that field is hidden.
        holder.binding.btnTypeReading.setOnClickListener {
            listeners.onAction(holder.binding.etQuestion.text.toString())
        }
        // onDetail receives the button's current label, such as the change-details text set in the
        // user detail section.
        holder.binding.btn.setOnClickListener {
            listeners.onDetail(holder.binding.btn.text.toString())
        }
    }
}
