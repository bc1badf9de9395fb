/*
 * Renders a chat transcript as a RecyclerView list, splitting entries into sent bubbles (agent
 * false, the user's question) and received bubbles (agent true). getItemViewType and
 * onBindViewHolder both branch on the same agent flag of the same entry, so the cast in
 * onBindViewHolder matches the holder built in onCreateViewHolder. Received rows choose which
 * panels to show from the entry's systemMsg, answer text and selection flags, and may show one
 * action button. That button's taps are throttled through the shared mLastClickTime and then
 * passed to the two listener interfaces. Plan taps arrive through ChatPlanClickListener and are
 * written to app-wide debug logs and saved preferences.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter

import android.content.Context
import android.os.SystemClock
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.TarotApp
import com.valmedor.tarot.card.reading.numerology.askjennifer.AISessionModel
import com.valmedor.tarot.card.reading.numerology.askjennifer.listener.IAddInsertChatApiResponseGuruJiCallback
import com.valmedor.tarot.card.reading.numerology.askjennifer.listener.IAskJenniferAdapterListener
import com.valmedor.tarot.card.reading.numerology.awschat.model.ChatPurchasePlanModel
import com.valmedor.tarot.card.reading.numerology.enums.ChatContentType
import com.valmedor.tarot.card.reading.numerology.enums.ChatOfferType
import com.valmedor.tarot.card.reading.numerology.util.AppState
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import com.valmedor.tarot.card.reading.numerology.util.AppUtils

import listener.ChatPlanClickListener

import databinding.ReceivedMessageBinding
import databinding.SentMessageBinding

import oa.p_2

/**
 * chatList may be null, in which case the adapter shows no rows; context supplies every string,
 * drawable, Glide request and preference access made by the holders.
 */
class PriveRaJiAdapter(
    private val context: Context,
    private var chatList: List<AISessionModel.QuestionModel>?,
    var psychicChargePerMin: Double,
    val astroName: String,
    private val iAskJenniferAdapterListener: IAskJenniferAdapterListener,
    private val iAddInsertChatApiResponseGuruJiCallback: IAddInsertChatApiResponseGuruJiCallback


) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ChatPlanClickListener {
    private var questionModel: AISessionModel.QuestionModel? = null
    /**
     * Holds the elapsedRealtime value in milliseconds of the last action-button tap; it is one
     * field on the adapter, so a tap on any row's button also throttles taps on every other row.
     */
    var mLastClickTime: Long = 0
    /**
     * Written by onItemClicked with the plan the user tapped.
     */
    private var selectedPlanModel: ChatPurchasePlanModel? = null
    private var mIsFreeUser: Boolean = false
    var lastTickTimerValue: Long = 0
    var pos: Int = 0

    /**
     * The two view types returned by getItemViewType and read by onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
        private val TAG: String = "AskGurujiActivity"
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        return if (chatList != null) chatList!!.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        // pos is written only here and holds whatever position this method saw last;
        // ReceivedMessageHolder.bind uses the position passed to it.
        this.pos = position
        // With a null list the received type is returned, so onCreateViewHolder builds a
        // ReceivedMessageHolder.
        val model = chatList?.get(position) ?: return VIEW_TYPE_MESSAGE_RECEIVED
        questionModel = model

        // agent false marks the user's own message and selects the sent layout.
        return if (!model.agent) {
            VIEW_TYPE_MESSAGE_SENT
        } else {
            VIEW_TYPE_MESSAGE_RECEIVED
        }
    }

    /**
     * Stores the flag passed in by the caller in mIsFreeUser.
     */
    fun isFreeUser(b: Boolean) {
        mIsFreeUser = b
    }

    // True when called again within the throttle time of the previous call.
    fun multipleClicked(): Boolean {
        val DEFAULT_THROTTLE_TIME = 600
        // Example: previous tap at 10000 ms and this tap at 10450 ms gives 450, which is under
        // 600, so the tap is rejected. The stamp is updated even for rejected taps, so a steady
        // run of taps closer than 600 ms apart keeps being rejected.
        val ellapsedTime = SystemClock.elapsedRealtime() - mLastClickTime
        // On the first call mLastClickTime is 0, so the elapsed value is the time since boot,
        // which is normally far above 600, and the tap is accepted.
        mLastClickTime = SystemClock.elapsedRealtime()
        return ellapsedTime < DEFAULT_THROTTLE_TIME
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null list gives a null model, and then nothing is bound, leaving the recycled view as
        // it was.
        val model: AISessionModel.QuestionModel? = chatList?.get(position)
        // The whole entry is serialized with Gson on every bind just for this log line.
        Log.e(TAG, "onBindViewHolder: position = " + position + " chatListItem ---> " + Gson().toJson(model))
        if (model != null) {
            if (!model.agent) {
                (holder as SentMessageHolder).bind(model)
            } else {
                (holder as ReceivedMessageHolder).bind(model, position)
            }
        }
    }


    // Inflates the appropriate layout according to the ViewType.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than the sent one, including the received one, gets the received
        // layout.
        if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            val mBinding = SentMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SentMessageHolder(mBinding)
        } else {
            val mBinding = ReceivedMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ReceivedMessageHolder(mBinding)
        }
    }


    /**
     * The id is the row index, not something tied to the entry, so an entry that moves to another
     * position gets a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Shows the question text and its formatted time, and always hides the message status view.
     */
    inner class SentMessageHolder(
        private var mBinding: SentMessageBinding
    ) : RecyclerView.ViewHolder(mBinding.root) {
    fun bind(questionModel: AISessionModel.QuestionModel) {
        mBinding!!.viewMessageStatus.visibility = View.GONE
        mBinding!!.tvMessageTime.text = AppUtils.getFormattedTime(questionModel.messageTime)
        mBinding!!.tvQuestion.text = questionModel.addQuestion
    }
    fun getMBinding(): SentMessageBinding {
        return mBinding
    }

    /**
     * Only the stored reference changes; itemView stays the root of the binding given to the
     * constructor, because RecyclerView.ViewHolder fixes itemView at construction.
     */
    fun setMBinding(mBinding: SentMessageBinding) {
        this.mBinding = mBinding
    }
}


    /**
     * One layout serves the session header, system notices, payment status and answers. Because
     * holders are recycled, each branch of bind sets the visibility of the panels it uses; any
     * panel a branch leaves alone keeps its state from the row bound before.
     */
    inner class ReceivedMessageHolder(private var mBinding: ReceivedMessageBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Shows the answer panel with plain answer text and at most one action button, chosen in
         * the order date of birth, location, payment.
         */
        private fun showAiNotificationMsg(noOfDOB: Int, answer: String, isShowLocView: Boolean, isShowPaymentPlan: Boolean) {
            mBinding.ivPsychicImage.visibility = View.VISIBLE
            mBinding.layoutSystemMsg.visibility = View.GONE
            mBinding.tvPaymentStatus.visibility = View.GONE
            mBinding.tvWaitingMsg.visibility = View.GONE
            if (answer.isNotEmpty()) {
                mBinding.tvAnswer.text = answer
                mBinding.tvAnswer.visibility = View.VISIBLE
            } else
                mBinding.tvAnswer.visibility = View.GONE
            mBinding.layoutAnswer.visibility = View.VISIBLE
            // Example: noOfDOB 2 with isShowLocView true shows only the date-of-birth button,
            // because the first matching branch wins.
            if (noOfDOB > 0) {
                showDOBSelectionBtn()
            } else if (isShowLocView) {
                showLOCSelectionBtn()
            } else if (isShowPaymentPlan) {
                showPaymentSelectionBtn()
            } else {
                mBinding.layoutActionButton.visibility = View.GONE
            }
        }


        /**
         * The date-of-birth, location and payment helpers all reuse the single btnAction,
         * replacing its text and click listener, so the helper called last decides what a tap
         * does.
         */
        private fun showDOBSelectionBtn() {
            mBinding.layoutActionButton.visibility = View.VISIBLE
            mBinding.btnAction.visibility = View.VISIBLE
            mBinding.btnAction.text = context.getString(R.string.btn_enter_dob)
            mBinding.btnAction.setOnClickListener(View.OnClickListener {
                    // A rejected fast repeat tap returns here before the listener is asked
                    // anything.
                    if (multipleClicked())
                        return@OnClickListener
                    // The tap reaches the callback only while the listener reports that chat time
                    // is available; otherwise it is dropped silently, though the throttle stamp
                    // was already updated.
                    if (iAskJenniferAdapterListener.isChatTimeAvailableVisible())
                        iAddInsertChatApiResponseGuruJiCallback.getDOBBtn()

            })

        }

        private fun showLOCSelectionBtn() {
            mBinding.layoutActionButton.visibility = View.VISIBLE
            mBinding.btnAction.visibility = View.VISIBLE
            mBinding.btnAction.text = context.getString(R.string.btn_enter_location)
            mBinding.btnAction.setOnClickListener(View.OnClickListener {
                    if (multipleClicked())
                        return@OnClickListener
                    if (iAskJenniferAdapterListener.isChatTimeAvailableVisible())
                        iAddInsertChatApiResponseGuruJiCallback.getLOCBtn()
            })
        }

        /**
         * Unlike the date-of-birth and location buttons, this one does not check chat-time
         * availability before calling the callback.
         */
        private fun showPaymentSelectionBtn() {
            mBinding.layoutActionButton.visibility = View.VISIBLE
            mBinding.btnAction.visibility = View.VISIBLE
            mBinding.btnAction.text = context.getString(R.string.btn_go_to_payment)
            mBinding.btnAction.setOnClickListener(View.OnClickListener {
                    if (multipleClicked())
                        return@OnClickListener
                    else
                        iAddInsertChatApiResponseGuruJiCallback.getPaymentBtn()
            })
        }

        /**
         * A null model leaves the holder untouched; otherwise the time stamp is always refreshed
         * and shown before the row type is chosen.
         */
        fun bind(model: AISessionModel.QuestionModel?, position: Int) {
            model?.let {
                Log.e(TAG, "bind: position = " + position + " questionModel ---> " + Gson().toJson(model))
                mBinding.tvMessageTime.text = AppUtils.getFormattedTime(model.messageTime)
                mBinding.tvMessageTime.visibility = View.VISIBLE
                // The image is requested only when jenifferImage is non-null; its file name is
                // appended to a fixed base path and loaded into ivPsychicImage with Glide.
                if (model.jenifferImage != null) {
                    val imagePath: String =
                        "https://cdn.psychics.example/images/psychics/" + model.jenifferImage
                    Glide.with(context).load(imagePath).e().j(R.drawable.placeholder_psychic)
                        .f(R.drawable.placeholder_psychic).into(mBinding.ivPsychicImage)
                }

                // The button's enabled state and background are set here for every row from the
                // three selection flags, before the row-type branches. The TimeUP branch later
                // disables the button again.
                if (model.isDOBSelected || model.isLocSelected || model.isEnablePaymentPlan) {
                    mBinding.btnAction.isEnabled = true
                    mBinding.btnAction.isClickable = true
                    mBinding.btnAction.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_ask_btn_dash_color
                        )
                    )
                } else {
                    mBinding.btnAction.isEnabled = false
                    mBinding.btnAction.isClickable = false
                    mBinding.btnAction.setBackgroundDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_ask_btn_blue_color
                        )
                    )
                }


                // Position 0 is the session header: it shows the date header and the system
                // message and hides the answer and action panels. It switches to the answer layout
                // only when the p_2.d1 check of ans against the listener's notification message
                // passes or noOfDOB is positive.
                if (position == 0) {
                    mBinding.tvDateHeader.text = model.strMessageTime
                    mBinding.tvDateHeader.visibility = View.VISIBLE
                    mBinding.layoutSystemMsg.visibility = View.VISIBLE
                    mBinding.tvSystemMsg.text = model.systemMsg
                    mBinding.tvWaitingMsg.visibility = View.GONE
                    mBinding.tvPaymentStatus.visibility = View.GONE
                    mBinding.layoutActionButton.visibility = View.GONE
                    mBinding.tvAnswer.visibility = View.GONE
                    mBinding.layoutAnswer.visibility = View.GONE
                    mBinding.ivPsychicImage.visibility = View.VISIBLE
                    if (p_2.d1(model.ans, iAskJenniferAdapterListener.getNotificationMessage(), false) || model.noOfDOB > 0) {
                        // The location argument here is isLocSelected, while later rows use
                        // isShowLocView to decide on the location button.
                        showAiNotificationMsg(model.noOfDOB, model.ans, model.isLocSelected, model.isShowPaymentPlan)
                    }
                } else {
                    mBinding.tvDateHeader.visibility = View.GONE
                    // Any exception thrown while choosing a layout is logged, and the row keeps
                    // whatever visibilities were set before it was thrown.
                    try {
                        // A non-empty systemMsg marks a notice row. Its text is compared against
                        // each content type in turn and the first match wins; when nothing
                        // matches, only the answer panels are hidden.
                        if (model.systemMsg != null && model.systemMsg.isNotEmpty()) {
                            mBinding.tvAnswer.visibility = View.GONE
                            mBinding.layoutAnswer.visibility = View.GONE
                            // Message Content Type
                            if (model.systemMsg == ChatContentType.TimeUP.toString()) {
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.ivPsychicImage.visibility = View.GONE
                                mBinding.btnAction.isEnabled = false
                                mBinding.btnAction.isClickable = false
                                mBinding.layoutSystemMsg.visibility = View.GONE
                                mBinding.tvMessageTime.visibility = View.GONE
                                model.setShowPaymentPlanPosition(position)
                                Log.d(TAG, "setShowPaymentPlanPosition: $position")
                                Log.e(TAG, "ReceivedMessageHolder  @Time_Up ")
                            } else if (model.systemMsg == ChatContentType.PaySet.toString()) {
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.ivPsychicImage.visibility = View.VISIBLE
                                mBinding.layoutSystemMsg.visibility = View.GONE
                            } else if (p_2.C1(
                                    model.systemMsg,
                                    ChatContentType.ChatResume.toString(),
                                    false
                                )
                            ) {
                                // Chat-resume rows show a payment status line built from
                                // payment_status_msg2 filled with the success string, with
                                // paymentMsg as the notice text.
                                mBinding.tvPaymentStatus.visibility = View.VISIBLE
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.ivPsychicImage.visibility = View.GONE
                                mBinding.tvPaymentStatus.text =
                                    context.resources.getString(R.string.payment_status_msg2, context.resources.getString(R.string.transact_status_success))
                                mBinding.tvSystemMsg.text = model.paymentMsg
                            } else if (p_2.C1(
                                    model.systemMsg,
                                    ChatContentType.SendPlanTime.toString(),
                                    false
                                ) || p_2.C1(
                                    model.systemMsg,
                                    ChatContentType.PaidUser.toString(),
                                    false
                                )
                            ) {
                                Log.d(TAG, "bind: Success Msg-->" + model.paymentMsg)
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.ivPsychicImage.visibility = View.GONE
                                // The offer type is read from the listener, and in both cases the
                                // notice shows paymentMsg.
                                if (iAskJenniferAdapterListener.getChatOfferType() == ChatOfferType.BuyOneGetOne.getChatOfferType()) {
                                    mBinding.tvSystemMsg.text = model.paymentMsg
                                } else {
                                    mBinding.tvSystemMsg.text = model.paymentMsg
                                }
                            } else if (model.systemMsg == context.resources.getString(R.string.payment_cancelled) || model.systemMsg == ChatContentType.PaymentFailed.toString()) {
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                if (model.systemMsg == context.resources.getString(R.string.payment_cancelled)) {
                                    Log.d(TAG, "bind: Canceled Msg-->" + model.systemMsg)
                                    mBinding.tvSystemMsg.text = model.systemMsg
                                } else {
                                    Log.d(TAG, "bind: Failed Msg-->" + model.paymentMsg)
                                    mBinding.tvSystemMsg.text = model.paymentMsg
                                }
                                mBinding.ivPsychicImage.visibility = View.GONE
                            } else if (p_2.C1(
                                    model.systemMsg,
                                    context.resources.getString(2131953918),
                                    false
                                )
                            ) {
                                mBinding.tvWaitingMsg.visibility = View.GONE
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.ivPsychicImage.visibility = View.GONE
                                mBinding.tvSystemMsg.text = model.systemMsg
                            } else if (p_2.C1(
                                    model.systemMsg,
                                    ChatContentType.WaitingMsg.toString(),
                                    false
                                )
                            ) {
                                mBinding.tvPaymentStatus.visibility = View.GONE
                                // Waiting rows show only tvWaitingMsg, filled from paymentMsg, and
                                // hide the notice panel and image.
                                mBinding.tvWaitingMsg.visibility = View.VISIBLE
                                mBinding.layoutSystemMsg.visibility = View.GONE
                                mBinding.ivPsychicImage.visibility = View.GONE
                                mBinding.tvWaitingMsg.text = model.paymentMsg
                            }
                        } else if (model.ans != null && model.ans.isNotEmpty() || model.noOfDOB > 0 || model.isLocSelected || model.isShowPaymentPlan) {
                            mBinding.ivPsychicImage.visibility = View.VISIBLE
                            mBinding.layoutSystemMsg.visibility = View.GONE
                            mBinding.tvPaymentStatus.visibility = View.GONE
                            mBinding.tvWaitingMsg.visibility = View.GONE
                            if (model.ans.isNotEmpty()) {
                                mBinding.tvAnswer.visibility = View.VISIBLE
                                mBinding.tvAnswer.isClickable = true
                                // LinkMovementMethod makes links inside the spanned answer text
                                // respond to taps.
                                mBinding.tvAnswer.movementMethod = LinkMovementMethod.getInstance()
                                mBinding.tvAnswer.text = AppUtils.getSpannedText(model.ans)
                            } else {
                                mBinding.tvAnswer.visibility = View.GONE
                            }
                            mBinding.layoutAnswer.visibility = View.VISIBLE
                            // Same button priority as showAiNotificationMsg: date of birth first,
                            // then location, then payment, else no action row.
                            if (model.noOfDOB > 0) {
                                showDOBSelectionBtn()
                            } else if (model.isShowLocView) {
                                showLOCSelectionBtn()
                            } else if (model.isShowPaymentPlan) {
                                showPaymentSelectionBtn()
                            } else {
                                mBinding.layoutActionButton.visibility = View.GONE
                            }
                        }
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                        AppUtils.printLog(TAG, "Exception SentMessageHolder " + exception.message)
                    }

                }
                if (AppState.chatFlag) {
                }
            }
        }
    }


    /**
     * Stores the tapped plan, raises AppState.isPlanPriceTapped, and records the tap in
     * TarotApp.debugLog. Both debug buffers are saved before and after the plan line is appended,
     * and any exception is logged and swallowed. The pos parameter hides the adapter's pos field
     * inside this method.
     */
    override fun onItemClicked(pos: Int, item: ChatPurchasePlanModel, strPlanPrice: String, strChatCashback: String, strDiscountPrice: String, b: Boolean) {
        try {
            AppUtils.printLog("" + TAG, "onItemClicked")

            Log.e(TAG, "onItemClicked pos " + pos)
            selectedPlanModel = item
            AppState.isPlanPriceTapped = true
            TarotApp.debugLog.append("-----AWS Screen")
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLogBuffer)
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLog)
            // trimIndent drops the blank first and last lines and the four-space indent, so a plan
            // with chargesOffered 4.99 appends a line break followed by "Tap on Plan Price-->
            // 4.99".
            TarotApp.debugLog.append(("\n    " +
                    "\n    " +
                    "Tap on Plan Price--> " + selectedPlanModel!!.chargesOffered +
                    "\n    ").trimIndent())
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLogBuffer)
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLog)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.printLog("" + TAG, "Exception onItemClicked " + e.message)
        }
    }
}
