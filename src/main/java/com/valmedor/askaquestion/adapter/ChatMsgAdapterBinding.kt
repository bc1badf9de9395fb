/*
 * Renders the chat as a list of bubbles, one per MessageItems entry. A bubble can show plain text,
 * a details prompt with buttons, a nested list of categories or questions, a payment button, or a
 * payment receipt. onCreateViewHolder builds each row's binding by hand and checks every child
 * view. onBindViewHolder first hides the optional parts, then applies the item's sections in a
 * fixed order, so later sections override text and visibility set by earlier ones. Nested lists
 * get a new CategoryItemAdapter wired to categoryListener, and both buttons report clicks through
 * ChatMessageClickListener.
 */
package com.valmedor.askaquestion.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valmedor.util.SharedSteps
import com.valmedor.activities.BaseActivity
import com.valmedor.askaquestion.model.MessageItems
import com.valmedor.databinding.GurujiMessageItemLeftBinding
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import askquestion.listeners.ChatMessageClickListener

class ChatMsgAdapterBinding(
    val activity: BaseActivity,
    val items: ArrayList<MessageItems>,
    val listeners: Listeners,
    val categoryListener: OnClickCategoryListener
) :
    RecyclerView.Adapter<ChatMsgAdapterBinding.ViewHolder>() {
    /**
     * Pixel sizes read once from dimension resources. sideMargin indents a bubble away from the
     * opposite edge. bottomPadding is added under the message container whenever the details or
     * payment section is shown.
     */
    val sideMargin: Int
    val bottomPadding: Int

    init {
        sideMargin = activity.resources.getDimensionPixelSize(R.dimen._70sdp)
        bottomPadding = activity.resources.getDimensionPixelSize(R.dimen._40sdp)

    }

    override fun getItemCount() = items.size
    /**
     * Rows are recycled, so the first lines reset headings, buttons, the nested list, the timer,
     * padding and the enabled state. Without this reset, a row could still show buttons or a list
     * from an item bound to it earlier. Bottom padding goes back to zero here and returns only
     * through the details or payment section.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vh = holder
        vh.binding.tvHeading.visibility = View.GONE
        vh.binding.btnTypeReading.visibility = View.GONE
        vh.binding.btn.visibility = View.GONE
        vh.binding.categoryItems.visibility = View.GONE
        vh.binding.llMessageContainer.setPaddingRelative(0, 0, 0, 0)
        vh.binding.btnTypeReading.isEnabled = true
        vh.binding.timer.visibility = View.GONE
        vh.binding.tvAskAQuestionMsg1.visibility = View.GONE
        // The item's time is formatted with the TIME_2 pattern from DateFormatterEnum.
        vh.binding.time.text = items[position].time.run {
            Utils.formatDateLocal(
                this,
                DateFormatterEnum.TIME_2.value
            )
        }
        // msgType 0 places the bubble at the start edge, with sideMargin as end padding and the
        // left background. Any other value, such as 1, mirrors this to the end edge with the right
        // background.
        if (items[position].msgType == 0) {
            vh.binding.rlMessageItemLeftContainer.setPaddingRelative(0, 0, sideMargin, 0)
            vh.binding.rlMessageItemLeftContainer.setGravity(Gravity.START)
            vh.binding.llMessageContainer.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_left_msg)
        } else {
            vh.binding.rlMessageItemLeftContainer.setPaddingRelative(sideMargin, 0, 0, 0)
            vh.binding.rlMessageItemLeftContainer.setGravity(Gravity.END)
            vh.binding.llMessageContainer.background =
                ContextCompat.getDrawable(activity, R.drawable.bg_right_msg)
        }
        // Both branches set the message text visibility, which is why it is left out of the reset
        // list above. When msg is hidden, the whole bubble container is hidden as well.
        if (items[position].msg.isShow) {
            vh.binding.rlMessageItemLeftContainer.visibility = View.VISIBLE
            vh.binding.tvAskAQuestionMsg.visibility = View.VISIBLE
            vh.binding.tvAskAQuestionMsg.text = StringUtils.toHtml(items[position].msg.computerMsg)
        } else {
            vh.binding.rlMessageItemLeftContainer.visibility = View.GONE
            vh.binding.tvAskAQuestionMsg.visibility = View.GONE
        }
        // Details section. One isEnable flag drives both buttons. With isfillAgain and enabled, it
        // shows the confirm heading plus change and continue buttons. With isfillAgain but
        // disabled, only the heading remains and the bottom padding is taken away again. Without
        // isfillAgain, only the about-yourself button shows.
        if (items[position].userDetail.isShow) {
            vh.binding.btnTypeReading.isEnabled = items[position].userDetail.isEnable
            vh.binding.btn.isEnabled = items[position].userDetail.isEnable
            vh.binding.llMessageContainer.setPaddingRelative(0, 0, 0, bottomPadding)
            vh.binding.btnTypeReading.visibility = View.VISIBLE
            if (items[position].userDetail.isfillAgain) {
                if (items[position].userDetail.isEnable) {
                    vh.binding.btn.visibility = View.VISIBLE
                    vh.binding.tvHeading.visibility = View.VISIBLE
                    vh.binding.tvHeading.text = activity.getString(R.string.str_confirm_details)
                    vh.binding.btn.text = activity.getString(R.string.str_change_details)
                    vh.binding.btnTypeReading.text = activity.getString(R.string.str_continue)
                } else {
                    vh.binding.llMessageContainer.setPaddingRelative(0, 0, 0, 0)
                    vh.binding.tvHeading.text = activity.getString(R.string.str_confirm_details)
                    vh.binding.tvHeading.visibility = View.VISIBLE
                    vh.binding.btn.visibility = View.GONE
                    vh.binding.btnTypeReading.visibility = View.GONE
                }
            } else {
                vh.binding.btnTypeReading.text = activity.getString(R.string.str_about_yourself)
            }
        }
        // Category section. The plain message text is hidden, and the same computerMsg becomes the
        // heading above a nested list. A new CategoryItemAdapter is built on every bind, and its
        // selectable flag comes from the section's isEnable.
        if (items[position].categoryItems.isShow) {
            vh.binding.tvHeading.visibility = View.VISIBLE
            vh.binding.tvAskAQuestionMsg.visibility = View.GONE
            vh.binding.tvHeading.text = items[position].msg.computerMsg
            vh.binding.categoryItems.visibility = View.VISIBLE
            vh.binding.categoryItems.adapter = CategoryItemAdapter(
                items[position].categoryItems.categoryList,
                activity,
                categoryListener,
                items[position].categoryItems.isEnable
            )
        }
        // Question section, built the same way. If both this and the category section are marked
        // shown, the question list wins because its adapter is assigned last.
        if (items[position].categoryItemQuestions.isShow) {
            vh.binding.tvHeading.visibility = View.VISIBLE
            vh.binding.tvAskAQuestionMsg.visibility = View.GONE
            vh.binding.tvHeading.text = items[position].msg.computerMsg
            vh.binding.categoryItems.visibility = View.VISIBLE
            vh.binding.categoryItems.adapter = CategoryItemAdapter(
                items[position].categoryItemQuestions.categoryQuestionList,
                activity,
                categoryListener,
                items[position].categoryItemQuestions.isEnable
            )
        }
        // Payment section. It reuses btnTypeReading, so its label and enabled state replace any
        // set by the details section. The label is chosen in order: amountDeducted gives the
        // confirm text, otherwise isTryAgain gives the retry text, otherwise the amount string is
        // rendered as HTML.
        if (items[position].paymentNow.isShow) {
            vh.binding.btnTypeReading.isEnabled = items[position].paymentNow.isEnable
            vh.binding.llMessageContainer.setPaddingRelative(0, 0, 0, bottomPadding)
            vh.binding.btnTypeReading.visibility = View.VISIBLE
            if (items[position].paymentNow.amountDeducted)
                vh.binding.btnTypeReading.text = activity.getString(R.string.str_confim)
            else if (items[position].paymentNow.isTryAgain)
                vh.binding.btnTypeReading.text = activity.getString(R.string.str_retry_payment)
            else vh.binding.btnTypeReading.text =
                StringUtils.toHtml(items[position].paymentNow.amount)
        }
        // split always returns at least one element, so split[0] is safe even without commas. A
        // message with no comma shows entirely as the heading, and drop(1) leaves an empty body.
        // This section runs last, so its heading and body visibility override the category and
        // question sections.
        if (items[position].paymentSuccess) {
            // Comma-separated message: heading first, then the detail lines
            val split = items[position].msg.computerMsg.split(",")
            vh.binding.tvHeading.visibility = View.VISIBLE
            vh.binding.tvAskAQuestionMsg.visibility = View.VISIBLE
            vh.binding.tvHeading.text = split[0]
            // Three parts become two body lines. For example, "Paid,Amount 100,Ref 7" gives
            // heading "Paid" and body "Amount 100<br/>Ref 7". Any other count shows at most the
            // next four parts as body lines. A comma inside a field also
            // splits it.
            if (split.size == 3)
                vh.binding.tvAskAQuestionMsg.text =
                    StringUtils.toHtml(split[1] + "<br/>" + split[2])
            else
                vh.binding.tvAskAQuestionMsg.text =
                    StringUtils.toHtml(split.drop(1).take(4).joinToString("<br/>"))


        }

        // Click listeners are reset on every bind and receive the holder rather than the position.
        // btnTypeReading uses tag 0 and btn uses tag 1. Both listeners are attached even while
        // their buttons are hidden.
        vh.binding.btnTypeReading.setOnClickListener(
            ChatMessageClickListener(
                this,
                holder,
                0
            )
        )
        vh.binding.btn.setOnClickListener(ChatMessageClickListener(this, holder, 1))
    }

    /**
     * Binds the row by hand. Each lookup first stores its id in missingId, so if a view is absent
     * the exception names the first one not found rather than a later one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = SharedSteps.inflateRow(parent, "parent", R.layout.guruji_message_item_left, parent, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.btn
        val btn = ViewBindings.findChildViewById<View>(view, R.id.btn) as TextView?
        if (btn != null) {
            missingId = R.id.btnTypeReading
            val btnTypeReading = ViewBindings.findChildViewById<View>(view, R.id.btnTypeReading) as TextView?
            if (btnTypeReading != null) {
                missingId = R.id.categoryItems
                val categoryItems = ViewBindings.findChildViewById<View>(view, R.id.categoryItems) as RecyclerView?
                if (categoryItems != null) {
                    missingId = R.id.ll_message_container
                    val llMessageContainer =
                        ViewBindings.findChildViewById<View>(view, R.id.ll_message_container) as LinearLayout?
                    if (llMessageContainer != null) {
                        missingId = R.id.rl_end_session
                        // rl_end_session, tv_answer_available_in and tv_timer are only checked for
                        // presence. They are not passed into the binding.
                        if ((ViewBindings.findChildViewById<View>(view, R.id.rl_end_session) as RelativeLayout?) != null) {
                            missingId = R.id.rl_message_item_left_container
                            val rlMessageItemLeftContainer =
                                ViewBindings.findChildViewById<View>(view, R.id.rl_message_item_left_container) as RelativeLayout?
                            if (rlMessageItemLeftContainer != null) {
                                // The time view is looked up by an id from the Razorpay library's
                                // R class, not the app's own R.
                                missingId = com.razorpay.R.id.time
                                val time =
                                    ViewBindings.findChildViewById<View>(view, com.razorpay.R.id.time) as AppCompatTextView?
                                if (time != null) {
                                    missingId = R.id.timer
                                    val timer = ViewBindings.findChildViewById<View>(view, R.id.timer) as RelativeLayout?
                                    if (timer != null) {
                                        missingId = R.id.tv_answer_available_in
                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_answer_available_in) as TextView?) != null) {
                                            missingId = R.id.tvAskAQuestionMsg
                                            val tvAskAQuestionMsg =
                                                ViewBindings.findChildViewById<View>(view, R.id.tvAskAQuestionMsg) as TextView?
                                            if (tvAskAQuestionMsg != null) {
                                                missingId = R.id.tvAskAQuestionMsg1
                                                val tvAskAQuestionMsg1 =
                                                    ViewBindings.findChildViewById<View>(view, R.id.tvAskAQuestionMsg1) as TextView?
                                                if (tvAskAQuestionMsg1 != null) {
                                                    missingId = R.id.tvHeading
                                                    val tvHeading =
                                                        ViewBindings.findChildViewById<View>(view, R.id.tvHeading) as TextView?
                                                    if (tvHeading != null) {
                                                        missingId = R.id.tv_timer
                                                        if ((ViewBindings.findChildViewById<View>(view, R.id.tv_timer) as AppCompatTextView?) != null) {
                                                            // The inflated root must be a LinearLayout. Any
                                                            // other root type fails here with
                                                            // ClassCastException.
                                                            val binding = GurujiMessageItemLeftBinding(
                                                                view as LinearLayout,
                                                                btn,
                                                                btnTypeReading,
                                                                categoryItems,
                                                                llMessageContainer,
                                                                rlMessageItemLeftContainer,
                                                                time,
                                                                timer,
                                                                tvAskAQuestionMsg,
                                                                tvAskAQuestionMsg1,
                                                                tvHeading
                                                            )
                                                            return ViewHolder(binding)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Holds the row's binding, which onBindViewHolder uses for every view change.
     */
    class ViewHolder(val binding: GurujiMessageItemLeftBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
    }
}
