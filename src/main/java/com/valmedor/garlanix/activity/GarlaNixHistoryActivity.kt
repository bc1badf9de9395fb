/*
 * Shows one past free-consultation session as a read-only chat list. onCreate loads the
 * categories, builds their icon models, attaches the adapter over messages and reads the session
 * id from the intent. With network it requests that session and observes the result with
 * questionObserver; without network it shows the no-internet state. questionObserver turns each
 * returned item into rows through addMessage, which appends to messages and tells the adapter the
 * new position. The loading dialog is shown before the request and is dismissed either in the
 * offline branch or once the observer runs.
 */
package com.valmedor.garlanix.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityPriveRaHistoryBinding
import com.valmedor.garlanix.adapter.ChatMsgAdapterBinding
import com.valmedor.garlanix.adapter.Listeners
import com.valmedor.garlanix.adapter.OnClickCategoryListener
import com.valmedor.garlanix.model.CategoryItem
import com.valmedor.garlanix.model.CategoryItemQuestion
import com.valmedor.garlanix.model.ChatNow
import com.valmedor.garlanix.model.GarlaNixCategoryItemModel
import com.valmedor.garlanix.model.GarlaNixCategoryQuestions
import com.valmedor.garlanix.model.GarlaNixChatGptApiResponse
import com.valmedor.garlanix.model.Message
import com.valmedor.garlanix.model.MessageItems
import com.valmedor.garlanix.model.PaymentNow
import com.valmedor.garlanix.model.QuestionDetail
import com.valmedor.garlanix.model.UserDetail
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable

/**
 * Implements the adapter's listener interfaces so it can be handed to ChatMsgAdapterBinding. Here
 * those callbacks have empty bodies, and only the back button acts.
 */
class GarlaNixHistoryActivity : BaseActivity(), Listeners, View.OnClickListener,
    OnClickCategoryListener {
    private lateinit var binding: ActivityPriveRaHistoryBinding
    private var apiViewModel: ApiViewModel? = null
    private lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    /**
     * Session id used when the intent has no sessionId extra or when sessionId is null.
     */
    private val defaultId = 0

    private var sessionId: Int? = null

    /**
     * Both cases show the no-records layout, hide the history and reuse the no-internet image;
     * only the title and description differ.
     */
    private fun showErrorState(isNoInternet: Boolean) {
        binding.noRecords.noRecordsLayout.visibility = View.VISIBLE
        binding.historyLayout.visibility = View.GONE
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNoInternet) {
            binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
        } else {
            binding.noRecords.noRecordsTitle.text = getString(R.string.nothing_found_here)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_data_found)
        }
    }

    private var pendingItems: ArrayList<Any> = ArrayList()
    private val messages: ArrayList<MessageItems> = ArrayList()
    private var categories: ArrayList<GarlaNixCategoryQuestions> = ArrayList()
    private var userText = ""
    private val categoryItems: ArrayList<GarlaNixCategoryItemModel> = ArrayList()
    /**
     * Indexed by category id minus one, so ids must lie in 1..6. Id 1 maps to ic_love and id 6 to
     * ic_other_category, and an id outside that range throws ArrayIndexOutOfBoundsException in
     * onCreate.
     */
    private val categoryIcons = arrayOf(
        R.drawable.ic_love,
        R.drawable.ic_lifepath,
        R.drawable.ic_carrer,
        R.drawable.ic_money,
        R.drawable.ic_family,
        R.drawable.ic_other_category
    )

    override fun onCategoryClicked(int: Int, category: String, isCategory: Boolean) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPriveRaHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener(this)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel?.activity = this
        // The cast needs Utils.loadFreeConsultCategories to return an ArrayList. The list is kept
        // for the name lookups in questionObserver.
        categories = Utils.loadFreeConsultCategories(this) as ArrayList<GarlaNixCategoryQuestions>
        // Builds one picker model per category, pairing its id and name with the icon at id - 1.
        for (i in categories) {
            categoryItems.add(
                GarlaNixCategoryItemModel(
                    i.id,
                    ContextCompat.getDrawable(this, categoryIcons[i.id - 1]),
                    i.name
                )
            )
        }
        // The activity is passed in both listener positions.
        chatMsgAdapterBinding = ChatMsgAdapterBinding(this, messages, this, this)
        binding.chatList.adapter = chatMsgAdapterBinding
        // A missing extra yields defaultId 0.
        sessionId = intent.getIntExtra("sessionId", defaultId)

        // Shown before either branch runs; the online branch dismisses it only once
        // questionObserver runs.
        dialog.show()
        if (this.isNetworkAvailable()) {
            apiViewModel?.getFreeQuestionResponse(sessionId ?: defaultId)
            apiViewModel?.freeQuestionResult?.observe(this, questionObserver)
        } else {
            dialog.dismiss()
            showErrorState(true)
        }
    }

    /**
     * A null response or one without items shows the nothing-found state. For each item of the
     * session these rows are added in this order: the category header with the picker (type 0),
     * the user's question (type 1), then the answer's non-blank lines (type 0) or, while there is
     * no answer yet, the answer-being-prepared row (type 0). The dialog is dismissed either way.
     */
    private val questionObserver = Observer<Any?> { result ->
        val questionDetailResponse = result as? GarlaNixChatGptApiResponse
        // The safe cast turns a value of any other type into null, which ends in the nothing-found
        // state just like a null response.
        val items = questionDetailResponse?.items
        if (!items.isNullOrEmpty()) {
            binding.historyLayout.visibility = View.VISIBLE
            binding.noRecords.noRecordsLayout.visibility = View.GONE
            for (item in items) {
                // The category name is found by matching categoryId against the loaded categories,
                // and an unmatched id gives an empty bold header.
                val categoryName = categories.firstOrNull { it.id == item.categoryId }?.name ?: ""
                addMessage(
                    message = Message("<html><strong>${categoryName}</strong></html>", "", true),
                    messageType = 0,
                    userDetail = UserDetail(false, false, false),
                    chatNow = ChatNow(false, false, ""),
                    categoryItem = CategoryItem(true, false, categoryItems),
                    categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
                    paymentNow = PaymentNow(false, false, "", false, false),
                    time = Utils.currentTimestamp()
                )
                addMessage(
                    message = Message(
                        "<html><strong>${item.question ?: ""}</strong></html>",
                        "",
                        true
                    ),
                    messageType = 1,
                    userDetail = UserDetail(false, false, false),
                    chatNow = ChatNow(false, false, ""),
                    categoryItem = CategoryItem(false, false, arrayListOf()),
                    categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
                    paymentNow = PaymentNow(false, false, "", false, false),
                    time = item.CreateStamp ?: Utils.currentTimestamp()
                )
                val answer = item.answer
                if (!answer.isNullOrBlank()) {
                    // Like the chat screen, the answer is shown one row per non-blank line.
                    for (line in answer.split("\n")) {
                        if (line.trim().isNotEmpty()) {
                            addMessage(
                                message = Message(line, "", true),
                                messageType = 0,
                                userDetail = UserDetail(false, false, false),
                                chatNow = ChatNow(false, false, ""),
                                categoryItem = CategoryItem(false, false, arrayListOf()),
                                categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
                                paymentNow = PaymentNow(false, false, "", false, false),
                                time = item.AnswerStamp ?: Utils.currentTimestamp()
                            )
                        }
                    }
                } else {
                    addMessage(
                        message = Message(getString(R.string.answer_is_being_prepared), "", true),
                        messageType = 0,
                        userDetail = UserDetail(false, false, false),
                        chatNow = ChatNow(false, false, ""),
                        categoryItem = CategoryItem(false, false, arrayListOf()),
                        categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
                        paymentNow = PaymentNow(false, false, "", false, false),
                        time = Utils.currentTimestamp()
                    )
                }
            }
        } else {
            showErrorState(false)
        }
        // Placed after both outcomes, so the dialog shown in onCreate closes once any result
        // arrives.
        dialog.dismiss()
    }

    /**
     * Every row gets paymentSuccess and endSession set to false and an empty QuestionDetail.
     * Callers control only the listed parts.
     */
    private fun addMessage(
        message: Message,
        messageType: Int,
        userDetail: UserDetail,
        chatNow: ChatNow,
        categoryItem: CategoryItem,
        categoryItemQuestion: CategoryItemQuestion,
        paymentNow: PaymentNow,
        time: Long
    ) {
        messages.add(
            MessageItems(
                msg = message,
                msgType = messageType,
                userDetail = userDetail,
                chatNow = chatNow,
                categoryItems = categoryItem,
                categoryItemQuestions = categoryItemQuestion,
                paymentNow = paymentNow,
                paymentSuccess = false,
                endSession = false,
                time = time,
                questionDetail = QuestionDetail(false, false, "")
            )
        )

        // messages.lastIndex is the position just appended; with three rows before the call it is
        // 3.
        chatMsgAdapterBinding.notifyItemInserted(messages.lastIndex)
    }

    /**
     * Adds a type 1 row whose text is userText and whose detail is item. A null time is stored as
     * 0.
     */
    private fun addUserMessage(item: String, time: Long?) {
        addMessage(
            message = Message(
                userText,
                "",
                true, true, item
            ),
            messageType = 1,
            userDetail = UserDetail(false, false, false),
            chatNow = ChatNow(false, false, ""),
            categoryItem = CategoryItem(false, false, arrayListOf()),
            categoryItemQuestion = CategoryItemQuestion(false, false, arrayListOf()),
            paymentNow = PaymentNow(false, false, "", false, false),
            time = time ?: 0
        )

    }

    override fun onClick(v: View?) {
        // Only clicks from a view with id iv_back navigate back; other views are ignored.
        when (v?.id) {
            R.id.iv_back -> {
                onBackPressed()
            }
        }
    }

    override fun onContinue(text: String) {
    }

    override fun onCategoryQuestionClicked(categoryId: Int, question: String, isQuestion: Boolean) {
    }

    override fun onChangeDetails(text: String) {
    }
}
