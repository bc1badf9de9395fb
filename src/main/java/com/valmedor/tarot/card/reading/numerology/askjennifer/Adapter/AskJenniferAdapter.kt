/*
 * Displays a chat conversation in a RecyclerView, splitting rows into sent questions and received
 * replies by each model's agent flag. getItemViewType picks the row kind, onCreateViewHolder
 * inflates the matching binding, and onBindViewHolder hands the model to that holder's bind
 * method. Received rows choose their layout from systemMsg, ans and noOfCard, and may show a
 * button that opens SelectCardActivity for a result. Both holders share the adapter's context,
 * pos, listener and click timestamp. The adapter also receives plan taps through
 * OnPlanItemClickListener and records them in the app's debug log.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.Adapter

import V0.j_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.TarotApp
import com.valmedor.tarot.card.reading.numerology.askjennifer.AISessionModel
import com.valmedor.tarot.card.reading.numerology.askjennifer.listener.IAskJenniferAdapterListener
import com.valmedor.tarot.card.reading.numerology.awschat.model.ChatPurchasePlanModel
import com.valmedor.tarot.card.reading.numerology.chat.SelectCardActivity
import com.valmedor.tarot.card.reading.numerology.enums.ChatContentType
import com.valmedor.tarot.card.reading.numerology.enums.ChatOfferType
import com.valmedor.tarot.card.reading.numerology.util.AppState
import com.valmedor.tarot.card.reading.numerology.util.SharedPrefUtil
import com.valmedor.tarot.card.reading.numerology.util.AppUtils

import plans.OnPlanItemClickListener

import databinding.ReceivedMessageBinding
import databinding.SentMessageBinding

import oa.p_2

/**
 * Rows come from chatList, which may be null until getItemCount replaces it with an empty list;
 * the listener supplies notification text, offer type, chat-time visibility and card state to the
 * received rows.
 */
class AskJenniferAdapter(
    private val context: Context,
    private var chatList: List<AISessionModel.QuestionModel>?,
    var psychicChargePerMin: Double,
    val astroName: String,
    private val iAskJenniferAdapterListener: IAskJenniferAdapterListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnPlanItemClickListener {
    companion object {
        /**
         * The card picker's result comes back to the hosting activity's onActivityResult under
         * this code, so the activity must check for the same value.
         */
        const val REQUEST_CODE_SELECT_CARDS = 1001
        private const val TAG = "AskJenniferAdapter"
        /**
         * onCreateViewHolder tests only for VIEW_TYPE_MESSAGE_SENT, so any other value produces a
         * received holder.
         */
        private const val VIEW_TYPE_MESSAGE_SENT = 1
        private const val VIEW_TYPE_MESSAGE_RECEIVED = 2
    }

    /**
     * Holds the position passed to onBindViewHolder, set just before bind; getItemViewType also
     * overwrites it. The first-row check in ReceivedMessageHolder and the TimeUP position both
     * read this value.
     */
    var pos: Int = 0
    var lastTickTimerValue = 0L
    private var mIsFreeUser = false
    fun isFreeUser(mIsFreeUser: Boolean) {
        this.mIsFreeUser = mIsFreeUser

    }

    /**
     * Uptime in milliseconds of the last call to multipleClicked; zero means it has not been
     * called yet.
     */
    var mLastClickTime: Long = 0L
    /**
     * Returns true when under 600 ms have passed since the previous call. The timestamp is updated
     * on every call, even a rejected one, so taps at 10,000, 10,400 and 10,900 ms are rejected
     * twice (gaps of 400 and 500). With the initial value of zero, elapsed equals the whole
     * uptime, so the first call normally returns false.
     */
    fun multipleClicked(): Boolean {
        val elapsed = SystemClock.elapsedRealtime() - mLastClickTime
        mLastClickTime = SystemClock.elapsedRealtime()
        return elapsed < 600
    }

    /**
     * The null list is replaced with an empty one here, so later calls read a non-null list and
     * report zero rows.
     */
    override fun getItemCount(): Int {
        if (chatList == null) {
            chatList = ArrayList()
        }
        return chatList!!.size

    }

    /**
     * A model whose agent flag is false is shown as a sent row; an agent model, or a null list,
     * gives a received row. The fetched model is also stored in questionModel.
     */
    override fun getItemViewType(position: Int): Int {
        pos = position
        if (chatList != null) {
            questionModel = chatList!![position]
            if (!questionModel!!.agent) {
                return VIEW_TYPE_MESSAGE_SENT
            }
        }
        return VIEW_TYPE_MESSAGE_RECEIVED
    }


    // Inflates the appropriate layout according to the ViewType.
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both branches inflate without a parent view group; only the binding class differs
        // between the two row kinds.
        return if (viewType == VIEW_TYPE_MESSAGE_SENT) {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: SentMessageBinding = SentMessageBinding.inflate(layoutInflater)

            SentMessageHolder(binding)
        } else {
            val layoutInflater = LayoutInflater.from(viewGroup.context)
            val binding: ReceivedMessageBinding = ReceivedMessageBinding.inflate(layoutInflater)
            ReceivedMessageHolder(binding)
        }
    }


    // Passes the message object to a ViewHolder so that the contents can be bound to UI.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast below relies on getItemViewType having used the same agent test, so a model
        // whose agent flag changes between the two calls would meet the wrong holder class and
        // throw ClassCastException.
        if (chatList != null) {
            val mMessage = chatList!![position]
            pos = position
            if (!mMessage.agent) {
                (holder as SentMessageHolder).bind(mMessage)
            } else {
                (holder as ReceivedMessageHolder).bind(mMessage)
            }
        }
    }

    /**
     * Ids equal the position, so a row's id changes whenever rows are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Written by getItemViewType with the model at the requested position; both bind methods take
     * a parameter of the same name, which shadows this field.
     */
    private var questionModel: AISessionModel.QuestionModel? = null
    private var selectedPlanModel: ChatPurchasePlanModel? = null
    /**
     * Replaced on each sent-row bind that has cards, so it refers to the adapter of the most
     * recently bound card row.
     */
    private var chatListCardAdapter: ChatListCardAdapter? = null

    inner class SentMessageHolder(var mBinding: SentMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Shows either the question text or a horizontal strip of the chosen cards, never both,
         * and resets both views on each bind because holders are recycled.
         */
        fun bind(questionModel: AISessionModel.QuestionModel) {

            mBinding.timeSlotLayout.visibility = View.GONE

            //Time
            mBinding.tvTime.text = AppUtils.formatMessageTime(questionModel.messageTime)


            // A new horizontal layout manager is set on every bind, so a recycled holder gets a
            // fresh one each time.
            val llManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            mBinding.rvCards.layoutManager = llManager
            mBinding.rvCards.isNestedScrollingEnabled = false

            mBinding.tvQuestion.text = questionModel.addQuestion
            // The card ids are copied into a new list in order; for a crd of three cards the strip
            // gets three ids, and since the list is never empty when crd is not, the check below
            // always passes here.
            if (questionModel.crd != null && !questionModel.crd!!.isEmpty()) {
                val cards: MutableList<Int> = ArrayList()
                for (i in questionModel.crd.indices) {
                    cards.add(questionModel.crd[i].id)
                }
                if (!cards.isEmpty()) {
                    mBinding.layoutCards.visibility = View.VISIBLE

                    chatListCardAdapter = ChatListCardAdapter(context, cards)
                    mBinding.rvCards.adapter = chatListCardAdapter

                    // The question text is hidden only when cards are shown; the else branch makes
                    // it visible again for rows without cards.
                    mBinding.tvQuestion.visibility = View.GONE
                }
            } else {
                mBinding.tvQuestion.visibility = View.VISIBLE
                mBinding.layoutCards.visibility = View.GONE
            }
        }

    }


    inner class ReceivedMessageHolder(var mBinding: ReceivedMessageBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        /**
         * Lays out a reply row in one of three ways: the first row with its date and system
         * message, a system-message row chosen by systemMsg, or an answer row with an optional
         * card-selection button.
         */
        fun bind(questionModel: AISessionModel.QuestionModel) {
            mBinding.timeSlotLayout.text = AppUtils.formatMessageTime(questionModel.messageTime)
            mBinding.timeSlotLayout.visibility = View.VISIBLE

            //Psychic image
            if (questionModel.jenifferImage != null) {
                // The image path is the fixed base plus jenifferImage; when jenifferImage is null
                // no load is started, so a recycled holder keeps whatever imgPsychic showed
                // before.
                val imageUrl =
                    "https://cdn.app.example/images/psychics/" + questionModel.jenifferImage
                Glide.with(context).load(imageUrl)
                    .e().j(R.drawable.croatia_image)
                    .f(R.drawable.croatia_image).into(mBinding.imgPsychic)
            }


            // cardSelected alone decides whether the button is enabled and which background it
            // uses; the click listener set in showCardSelectionBtn is attached separately, and a
            // disabled button does not deliver clicks.
            if (questionModel.cardSelected) {
                mBinding.btnSelectCard.isEnabled = true
                mBinding.btnSelectCard.isClickable = true
                mBinding.btnSelectCard.setBackgroundDrawable(
                    j_2.getDrawable(
                        context,
                        R.drawable.selectcard_button_bg
                    )
                )
            } else {
                mBinding.btnSelectCard.isEnabled = false
                mBinding.btnSelectCard.isClickable = false
                mBinding.btnSelectCard.setBackgroundDrawable(
                    j_2.getDrawable(
                        context,
                        R.drawable.dissable_button
                    )
                )
            }




            // The first row shows the date and systemMsg and hides the offer, title, answer and
            // select-card views before the answer check below may show the answer area again.
            if (pos == 0) {
                mBinding.tvDate.text = questionModel.strMessageTime
                mBinding.tvDate.visibility = View.VISIBLE
                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                mBinding.tvSystemMsg.text = questionModel.systemMsg
                mBinding.layoutOffer.visibility = View.GONE
                mBinding.tvSystemTitle.visibility = View.GONE
                mBinding.layoutSelectCard.visibility = View.GONE
                mBinding.tvAnswer.visibility = View.GONE
                mBinding.layoutAnswer.visibility = View.GONE
                mBinding.imgPsychic.visibility = View.VISIBLE
                // The answer area is shown again when the p_2.d1 test on ans and the listener's
                // notification message passes, or when the model asks for at least one card.
                if (p_2.d1(
                        questionModel.ans,
                        iAskJenniferAdapterListener.getNotificationMessage(),
                        false
                    ) || questionModel.noOfCard > 0
                ) {
                    showAiNotificationMsg(
                        questionModel.noOfCard,
                        questionModel.ans
                    )
                }
            } else {
                mBinding.tvDate.visibility = View.GONE
                // Any exception thrown while laying out a non-first row is logged, and the row
                // keeps the visibility set before the throw.
                try {
                    if (questionModel.systemMsg != null && questionModel.systemMsg!!
                            .isNotEmpty()
                    ) {
                        mBinding.tvAnswer.visibility = View.GONE
                        mBinding.layoutAnswer.visibility = View.GONE

                        // The first matching branch wins, so TimeUP is checked before the
                        // ChatResume, plan-time, payment and paid-user messages; a systemMsg that
                        // matches none leaves only the answer views hidden.
                        when {
                            // TimeUP is matched with plain string equality on the enum's toString,
                            // unlike the later branches, which go through p_2.C1.
                            questionModel.systemMsg == ChatContentType.TimeUP.toString() -> {
                                mBinding.tvSystemTitle.visibility = View.GONE
                                mBinding.layoutOffer.visibility = View.GONE
                                mBinding.imgPsychic.visibility = View.GONE
                                mBinding.btnSelectCard.isEnabled = false
                                mBinding.btnSelectCard.isClickable = false
                                mBinding.layoutSystemMsg.visibility = View.GONE
                                mBinding.timeSlotLayout.visibility = View.GONE
                                // Records the row position where TimeUP appeared. It uses pos,
                                // which holds the position being bound.
                                questionModel.showPaymentPlanPosition = pos
                                Log.d(TAG, "setShowPaymentPlanPosition: $pos")
                                Log.e(TAG, "ReceivedMessageHolder  @Time_Up ")
                            }

                            // ChatResume rows show a title built from the paid-diamond format
                            // string filled with the resume string, and use paymentMsg as the body
                            // text.
                            p_2.C1(
                                questionModel.systemMsg!!,
                                ChatContentType.ChatResume.toString(),
                                false
                            ) -> {
                                mBinding.tvSystemTitle.visibility = View.VISIBLE
                                mBinding.layoutOffer.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.imgPsychic.visibility = View.GONE
                                mBinding.tvSystemTitle.text = context.resources.getString(
                                    R.string.ask_psychic_paid_diamond,
                                    context.resources.getString(R.string.astrology_ask_resume)
                                )
                                mBinding.tvSystemMsg.text = questionModel.paymentMsg

                            }

                            // Both offer types put paymentMsg in the body; plan-time and paid-user
                            // messages share this layout.
                            p_2.C1(questionModel.systemMsg!!, ChatContentType.SendPlanTime.toString(), false) ||
                                    p_2.C1(questionModel.systemMsg!!, ChatContentType.PaidUser.toString(), false) -> {
                                mBinding.tvSystemTitle.visibility = View.GONE
                                mBinding.layoutOffer.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.imgPsychic.visibility = View.GONE
                                if (iAskJenniferAdapterListener.getChatOfferType() == ChatOfferType.BuyOneGetOne.chatOfferType) {
                                    mBinding.tvSystemMsg.text = questionModel.paymentMsg
                                } else {
                                    mBinding.tvSystemMsg.text = questionModel.paymentMsg
                                }
                            }

                            // Payment success is compared with a string resource, so it matches
                            // only when the stored systemMsg equals that resource's text in the
                            // current locale.
                            questionModel.systemMsg == context.resources.getString(R.string.payment_sucess) ||
                                    questionModel.systemMsg == ChatContentType.PaymentFailed.toString() -> {
                                mBinding.layoutOffer.visibility = View.GONE
                                mBinding.tvSystemTitle.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                // On success the stored systemMsg itself is shown; on failure
                                // paymentMsg is shown in its place.
                                if (questionModel.systemMsg == context.resources.getString(R.string.payment_sucess)) {
                                    mBinding.tvSystemMsg.text = questionModel.systemMsg
                                } else {
                                    mBinding.tvSystemMsg.text = questionModel.paymentMsg
                                }
                                mBinding.imgPsychic.visibility = View.GONE
                            }

                            // A message matching the paid-user chat string is shown as is, with
                            // the title, offer and image hidden.
                            p_2.C1(questionModel.systemMsg!!, context.resources.getString(R.string.chat_with_paid_user), false) -> {
                                mBinding.tvSystemTitle.visibility = View.GONE
                                mBinding.layoutOffer.visibility = View.GONE
                                mBinding.layoutSystemMsg.visibility = View.VISIBLE
                                mBinding.imgPsychic.visibility = View.GONE
                                mBinding.tvSystemMsg.text = questionModel.systemMsg
                            }
                        }
                    } else if (questionModel.ans != null && questionModel.ans.isNotEmpty() ||
                        questionModel.noOfCard > 0
                    ) {
                        // Reached when there is no system message but there is an answer or a card
                        // count; with ans empty and noOfCard 2, the answer text is hidden while
                        // layoutAnswer stays visible and the button asks for 2 cards.
                        mBinding.imgPsychic.visibility = View.VISIBLE
                        mBinding.layoutSystemMsg.visibility = View.GONE
                        mBinding.tvSystemTitle.visibility = View.GONE
                        mBinding.layoutOffer.visibility = View.GONE

                        if (questionModel.ans.isNotEmpty()) {
                            mBinding.tvAnswer.text = questionModel.ans
                            mBinding.tvAnswer.visibility = View.VISIBLE
                        } else {
                            mBinding.tvAnswer.visibility = View.GONE
                        }
                        mBinding.layoutAnswer.visibility = View.VISIBLE
                        showCardSelectionBtn(questionModel.noOfCard)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.printLog("$TAG", "Exception SentMessageHolder " + e.message)
                }
            }
        }

        /**
         * Applies the same answer layout as the non-first answer branch, used for the first row
         * when its notification test or card count calls for it.
         */
        private fun showAiNotificationMsg(qn: Int, msg: String) {
            mBinding.imgPsychic.visibility = View.VISIBLE
            mBinding.layoutSystemMsg.visibility = View.GONE
            mBinding.tvSystemTitle.visibility = View.GONE
            mBinding.layoutOffer.visibility = View.GONE
            if (msg.isNotEmpty()) {
                mBinding.tvAnswer.text = msg
                mBinding.tvAnswer.visibility = View.VISIBLE
            } else {
                mBinding.tvAnswer.visibility = View.GONE

            }
            mBinding.layoutAnswer.visibility = View.VISIBLE
            showCardSelectionBtn(qn)
        }

        /**
         * A count of zero or less hides the whole select-card section; one card uses the singular
         * string and larger counts the total string, each formatted with the count.
         */
        private fun showCardSelectionBtn(totalCard: Int) {
            if (totalCard > 0) {
                mBinding.layoutSelectCard.visibility =
                    View.VISIBLE
                mBinding.btnSelectCard.visibility = View.VISIBLE
                if (totalCard == 1) {
                    mBinding.btnSelectCard.text = context.getString(
                        R.string.astrology_chat_select_cards,
                        totalCard
                    )
                } else {
                    mBinding.btnSelectCard.text =
                        context.getString(
                            R.string.astrology_chat_select_cards_total,
                            totalCard
                        )
                }


                // The listener is set again on each bind, so it captures the current row's card
                // count and replaces the one left from the holder's previous row.
                mBinding.btnSelectCard.setOnClickListener {
                    if (multipleClicked()) {
                        return@setOnClickListener
                    }
                    // Double taps are dropped by multipleClicked, and the picker opens only while
                    // the listener reports chat time as available.
                    if (iAskJenniferAdapterListener.isChatTimeAvailableVisible()) {
                        // The card state is set to 1 before the picker starts; the context must be
                        // an Activity or the cast throws, and the picker receives the card count
                        // as card_type and 1 as screen_type.
                        iAskJenniferAdapterListener.setCardState(1)
                        (context as Activity).startActivityForResult(
                            Intent(
                                context,
                                SelectCardActivity::class.java
                            )
                                .putExtra(
                                    "card_type",
                                    totalCard
                                )
                                .putExtra(
                                    "screen_type",
                                    1
                                ), REQUEST_CODE_SELECT_CARDS
                        )
                    }
                }

            } else {
                // Only the outer section is hidden here; btnSelectCard's own visibility is set
                // only in the branch above.
                mBinding.layoutSelectCard.visibility =
                    View.GONE
            }
        }


    }

    /**
     * Stores the tapped plan, marks AppState as having a plan click and writes the tap to the
     * debug log; any exception is caught and logged so a failing log write does not reach the
     * caller.
     */
    override fun onItemClicked(
        position: Int,
        chatPurchasePlanModel: ChatPurchasePlanModel,
        totalPrice: String,
        cashback: String,
        discountPercentage: String,
        isSelectedFreePlan: Boolean,
    ) {
        try {
            AppUtils.printLog("$TAG", "onItemClicked")
            Log.e(TAG, "onItemClicked pos $position")
            selectedPlanModel = chatPurchasePlanModel
            AppState.isPlanClicked = true
            // The marker is appended to debugLog, then both debugLogBuffer and debugLog are saved
            // through the shared-preferences helper.
            TarotApp.debugLog.append("-----AWS Screen")
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(
                    context,
                    TarotApp.debugLogBuffer
                )
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLog)



            // trimIndent drops the blank first and last lines and the common four-space indent, so
            // the appended text is a blank line followed by the price label and the plan's
            // chargesOffered.
            TarotApp.debugLog.append(
                ("\n    " +
                        "\n    Tap on Plan Price--> " + selectedPlanModel!!.chargesOffered + "\n    ").trimIndent()
            )


            // Both logs are saved again so the stored copy includes the price line just appended.
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(
                    context,
                    TarotApp.debugLogBuffer
                )
            SharedPrefUtil.getInstance(context)
                .saveDebugLog(context, TarotApp.debugLog)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.printLog("$TAG", "Exception onItemClicked " + e.message)
        }
    }


}
