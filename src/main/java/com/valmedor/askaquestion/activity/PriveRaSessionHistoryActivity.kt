/*
 * Shows one past question session as a chat. onCreate loads the local category list, builds the
 * chat adapter over messageItems, and requests the session named by the "sessionId" extra; when
 * offline it shows a no-internet state instead. answerObserver then rebuilds the conversation in a
 * set order. The user's question comes first, then the chat title as an answer, then an optional
 * clarification prompt with follow-up messages sorted by timestamp, and last the expert answer.
 * Each entry goes through addMessage or an explicit range notification, which keeps messageItems
 * and the adapter in step.
 */
package com.valmedor.askaquestion.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.BaseActivity
import app.observer.ResultObserver
import com.valmedor.askaquestion.adapter.ChatMsgAdapterBinding
import com.valmedor.askaquestion.adapter.Listeners
import com.valmedor.askaquestion.adapter.OnClickCategoryListener
import com.valmedor.askaquestion.model.CategoryItem
import com.valmedor.askaquestion.model.CategoryItemModel
import com.valmedor.askaquestion.model.CategoryItemQuestion
import com.valmedor.askaquestion.model.CategoryQuestions
import com.valmedor.askaquestion.model.ChatNow
import com.valmedor.askaquestion.model.Items
import com.valmedor.askaquestion.model.Message
import com.valmedor.askaquestion.model.MessageItems
import com.valmedor.askaquestion.model.PaymentNow
import com.valmedor.askaquestion.model.UserDetail
import com.valmedor.databinding.ActivityPriveRaHistoryBinding
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable

class PriveRaSessionHistoryActivity : BaseActivity(), Listeners, View.OnClickListener,
    OnClickCategoryListener {

    lateinit var binding: ActivityPriveRaHistoryBinding

    private var viewModel: ApiViewModel? = null
    private var categoryList: List<*>? = null
    private lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    private var sessionId: Int? = null

    /**
     * Backing list shared with the adapter; every change to it is followed by an adapter
     * notification.
     */
    private val messageItems = ArrayList<MessageItems>()
    private var categoryQuestions: ArrayList<CategoryQuestions> = ArrayList()
    /**
     * Holds the last matched category name and is not reset between lookups.
     */
    private var categoryName = ""

    private val categoryItemModels: ArrayList<CategoryItemModel> = ArrayList()

    /**
     * Indexed by category id minus one in onCreate, so id 1 maps to ic_love and id 6 to
     * ic_other_category.
     */
    private val categoryIcons = arrayOf(
        R.drawable.ic_love,
        R.drawable.ic_lifepath,
        R.drawable.ic_carrer,
        R.drawable.ic_money,
        R.drawable.ic_family,
        R.drawable.ic_other_category
    )

    /**
     * Runs when expertNameText emits. It dismisses the loading dialog first and adds nothing when
     * responseObject is null.
     */
    val answerObserver = object : ResultObserver<AskQuestionHistoryResponse>(this) {
        override val onSuccess = { result: AskQuestionHistoryResponse? ->
            dialog.dismiss()
            if (result?.responseObject != null) {
                val resultData = result.responseObject
                // The chat title is shown as an answer bubble, but only later and only when an
                // expert answer exists.
                val message = Message(resultData?.chatTitle)
                val userDetail = UserDetail(
                    hasFilled = false,
                    isEnable = false,
                    isfillAgain = false,
                )

                val chatNow = ChatNow()
                val categoryItem = CategoryItem(
                    isCategoryEnable = false,
                    ishowLimitExceeded = false,
                    categories = ArrayList()
                )
                val categoryItemQuestion = CategoryItemQuestion(
                    isQuestionEnable = false,
                    ishowLimitExceeded = false,
                    yourQuestions = ArrayList()
                )
                val paymentNow = PaymentNow(
                    isButtonEnable = false,
                    isPaymentEnable = true,
                    paymentText = "",
                    isError = false,
                    isSuccess = false,
                    isClarification = false
                )

                val message1 = Message(resultData?.questionAsked)
                val userDetail1 = UserDetail(
                    hasFilled = false,
                    isEnable = false,
                    isfillAgain = false
                )

                // The asked question is always added first, tagged with its category name through
                // findCategoryName.
                addMessage(message1, ChatViewType.TYPE_USER, userDetail1, ChatNow(), CategoryItem(
                    isCategoryEnable = false,
                    ishowLimitExceeded = false,
                    categories = findCategoryName(resultData)
                ), CategoryItemQuestion(
                    isQuestionEnable = false,
                    ishowLimitExceeded = false,
                    yourQuestions = ArrayList()
                ), PaymentNow(
                    isButtonEnable = false,
                    isPaymentEnable = false,
                    isError = false,
                    paymentText = "",
                    isSuccess = false,
                    isClarification = false
                ), false, PriveRaActivity.currentTimeMillis())

                // A null or empty answer skips everything below, leaving only the question in the
                // list.
                if (resultData?.expertAnswer != null && !TextUtils.isEmpty(resultData.expertAnswer)) {
                    addMessage(message, ChatViewType.TYPE_ANSWER, userDetail, chatNow, categoryItem, categoryItemQuestion, paymentNow, false, PriveRaActivity.currentTimeMillis())

                    // Only an explicit true adds the clarification prompt; null counts as not
                    // allowed.
                    if (resultData.isClarificationAllowed == true) {
                        val tempList: ArrayList<MessageItems> =
                            ArrayList()

                        val userDetail2 = UserDetail(
                            hasFilled = false,
                            isEnable = true,
                            isfillAgain = false
                        )

                        val paymentNow2 = PaymentNow(
                            isButtonEnable = true,
                            isPaymentEnable = true,
                            isClarification = true,
                            isSuccess = false,
                            isError = false,
                            paymentText = getString(R.string.str_ask_clarification)
                        )

                        // The clarification prompt has no message body and carries a payment card
                        // labelled with the ask-clarification string, with both button and payment
                        // enabled.
                        tempList.add(
                            0, MessageItems(
                                null,
                                ChatViewType.TYPE_SEEK,
                                userDetail2,
                                ChatNow(),
                                CategoryItem(),
                                CategoryItemQuestion(),
                                paymentNow2,
                                false,
                                PriveRaActivity.currentTimeMillis()
                            )
                        )
                        messageItems.addAll(tempList)
                        // Notifies only the range just appended; with 3 items before and one
                        // added, this gives start 3 and count 1.
                        chatMsgAdapterBinding.notifyItemRangeInserted(messageItems.size - tempList.size, tempList.size)
                        resultData.messages?.let {
                            // Follow-ups are sorted by ascending timestamp; entries with a null
                            // key sort first, and null entries are skipped below.
                            val sortedMessageItems = it.sortedBy { it?.timestamp }
                            sortedMessageItems.forEach {
                                it?.let {
                                    // Every follow-up is set to the user view type before display,
                                    // replacing any actualModel it had.
                                    it.actualModel = ChatViewType.TYPE_USER
                                    val userDetail3 = UserDetail(
                                        hasFilled = false,
                                        isEnable = false,
                                        isfillAgain = false
                                    )
                                    addMessage(
                                        it,
                                        it.actualModel,
                                        userDetail3,
                                        ChatNow(),
                                        CategoryItem(
                                            isCategoryEnable = false,
                                            ishowLimitExceeded = false,
                                            categories = ArrayList()
                                        ),
                                        CategoryItemQuestion(
                                            isQuestionEnable = false,
                                            ishowLimitExceeded = false,
                                            yourQuestions = ArrayList()
                                        ),
                                        PaymentNow(
                                            isButtonEnable = false,
                                            isPaymentEnable = false,
                                            isError = false,
                                            paymentText = "",
                                            isSuccess = false,
                                            isClarification = false
                                        ),
                                        false, PriveRaActivity.currentTimeMillis()
                                    )
                                }
                            }
                        }
                    }

                    val userDetail2 = UserDetail(
                        hasFilled = false,
                        isEnable = false,
                        isfillAgain = false
                    )

                    // The expert answer is copied into a SpannableStringBuilder and passed as
                    // constructedText with withLinks set.
                    val msg = SpannableStringBuilder()
                    val result4 = resultData.expertAnswer
                    if (!TextUtils.isEmpty(result4)) {
                        msg.append(result4)
                    }

                    val message2 = Message(constructedText = msg, withLinks = true)
                    // The expert answer closes the list, after any clarification entries, with a
                    // payment card whose last flag is true.
                    addMessage(message2, ChatViewType.TYPE_ANSWER, userDetail2, ChatNow(), CategoryItem(), CategoryItemQuestion(), PaymentNow(false,false,"", false, true), false, PriveRaActivity.currentTimeMillis()
                    )
                }
            }
        }

        // A failed request only dismisses the dialog; no empty state is shown.
        override val onFailure = { message : String? ->
            dialog.dismiss()
        }
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns the name of the first category whose id equals items.categoryId. With no match or a
     * null categoryId it returns the previous match, or "" if there was none. For example,
     * categoryId 2 with categories 1 to 6 returns the name of entry 2.
     */
    private fun findCategoryName(items: Items): String {
        for (question in categoryQuestions) {
            val id = question.id
            val i = items.categoryId
            if (i != null && id == i) {
                categoryName = question.name
                break
            }
        }
        return categoryName
    }

    override fun onItemAction(text: String) {

    }

    /**
     * The no-internet image is set in both cases; only the title and description texts differ.
     */
    private fun showEmptyState(isNoInternet: Boolean) {
        binding.noRecords.noRecordsLayout.visibility = View.VISIBLE
        binding.historyLayout.visibility = View.GONE

        binding.noRecords.noDataImage.setImageResource(R.mipmap.no_internet_connections)
        if (isNoInternet) {
            binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
        } else {
            binding.noRecords.noRecordsTitle.text = getString(R.string.nothing_found_here)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_data_found)
        }
    }

    /**
     * Appends one entry at the end and notifies only that position, so entries appear in call
     * order.
     */
    private fun addMessage(
        computerMsg: Message,
        type: Int,
        mUserDetail: UserDetail,
        mChatNow: ChatNow,
        mCategoryItem: CategoryItem,
        mCategoryItemQuestion: CategoryItemQuestion,
        mPaymentNow: PaymentNow,
        showProgressbar: Boolean,
        time: Long
    ) {
        messageItems.add(
            MessageItems(
                computerMsg, type, mUserDetail,
                mChatNow, mCategoryItem, mCategoryItemQuestion, mPaymentNow,
                showProgressbar, time
            )
        )
        chatMsgAdapterBinding.notifyItemInserted(messageItems.size - 1)
    }

    override fun onCategoryChecked(categoryQuestion: String, isChecked: Boolean) {

    }

    override fun onCategoryClick(
        categoryId: Int,
        category: String,
        isClicked: Boolean
    ) {

    }

    override fun onClick(v: View?) {
        // Only a click from a view with id iv_back does anything, and it goes back.
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPriveRaHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(this)

        viewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // Completion callbacks from the view model are routed to this activity.
        viewModel?.activityCompletionListener = this

        // Categories load before the icon models below are built and before the observer looks up
        // names in findCategoryName.
        categoryQuestions = Utils.loadQuestionCategories(this)

        categoryQuestions.forEach {
            val id = it.id
            // The id is used as the position, so ids must lie between 1 and 6 to index
            // categoryIcons.
            val position = it.id
            categoryItemModels.add(
                CategoryItemModel(
                    id, ContextCompat.getDrawable(this, categoryIcons[position - 1]), it.name
                )
            )
        }

        // The adapter is given the same messageItems list, so later additions show once they are
        // notified.
        chatMsgAdapterBinding = ChatMsgAdapterBinding(this, messageItems, this, this)
        binding.chatList.adapter = chatMsgAdapterBinding

        // A missing extra gives session 0.
        sessionId = intent.getIntExtra("sessionId", 0)

        // The dialog stays up until the observer's success or failure handler dismisses it, or is
        // dismissed at once when offline.
        dialog.show()
        if (isNetworkAvailable(this)) {
            viewModel?.getAskQuestionResponse(sessionId ?: DEFAULT_INDEX)
            // The observer is attached after the request is started.
            viewModel?.expertNameText?.observe(this, answerObserver)
        } else {
            dialog.dismiss()
            showEmptyState(true)
        }
    }
}
