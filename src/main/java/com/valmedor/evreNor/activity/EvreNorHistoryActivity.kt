/*
 * Shows the chat history of one paid consultation session. onCreate loads the paid categories and
 * their icons, binds ChatMsgAdapterBinding to the shared messageItems list, and reads the session
 * id from the intent. If the network is up, it requests the session's paid question and observes
 * the result with answerObserver. addQuestionMessage turns an Items into a chat row through
 * addMessage, which appends to messageItems and notifies the adapter. showEmptyState replaces the
 * list with a no-records panel when there is no network or nothing is found.
 */
package com.valmedor.evreNor.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.valmedor.activities.BaseActivity
import com.valmedor.databinding.ActivityPriveRaHistoryBinding
import com.valmedor.evreNor.adapter.ChatMsgAdapterBinding
import com.valmedor.evreNor.adapter.Listeners
import com.valmedor.evreNor.adapter.OnClickCategoryListener
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Items
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.MessageItems
import com.valmedor.evreNor.model.EvreNorCategoryItemModel
import com.valmedor.evreNor.model.EvreNorCategoryQuestions
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import app.activityresult.dispatch.ResultObserver

class EvreNorHistoryActivity : BaseActivity(), Listeners,
    View.OnClickListener, OnClickCategoryListener {

    private lateinit var binding: ActivityPriveRaHistoryBinding
    private var apiViewModel: ApiViewModel? = null
    private var items: List<Items>? = null
    private lateinit var chatMsgAdapterBinding: ChatMsgAdapterBinding
    /**
     * Filled from the "sessionId" intent extra in onCreate, which yields 0 when the extra is
     * absent.
     */
    private var sessionId: Int? = null
    /**
     * The adapter holds this same list, so rows must be added through addMessage so that the
     * insert notification matches the list.
     */
    private val messageItems = ArrayList<MessageItems>()
    private var categoryQuestions: List<EvreNorCategoryQuestions> = ArrayList()
    /**
     * Holds the result of the last successful findCategoryName lookup and starts as an empty
     * string.
     */
    private var selectedCategory = ""
    private val categoryItemModels = ArrayList<EvreNorCategoryItemModel>()
    /**
     * Six icons, looked up by category id minus one in onCreate.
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
     * Registered on paidQuestionResult only after the request is issued, and only when the network
     * is available.
     */
    private val answerObserver = ResultObserver(this, 20)


    /**
     * Scans categoryQuestions for the first entry whose id equals items.categoryId. If nothing
     * matches, it returns the name found by an earlier call, or "" if there was none.
     */
    private fun findCategoryName(items: Items): String {

        for (item in categoryQuestions) {
            if (item.id == items.categoryId) {
                selectedCategory = item.name
                break
            }
        }

        return selectedCategory
    }

    /**
     * Both cases use the same no-internet image; only the title and description strings differ.
     */
    fun showEmptyState(isNetworkError: Boolean) {
        binding.noRecords.noRecordsLayout.visibility = View.VISIBLE
        binding.historyLayout.visibility = View.GONE
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)

        if (isNetworkError)
        {
            binding.noRecords.noRecordsTitle.text = getString(R.string.no_internet_title)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_internet_desc)
        }
        else
        {
            binding.noRecords.noRecordsTitle.text = getString(R.string.nothing_found_here)
            binding.noRecords.noRecordsDescription.text = getString(R.string.no_data_found)
        }

    }

    /**
     * Every row gets QuestionDetail(false, false). The adapter must already exist, so this may
     * only be called after onCreate has created chatMsgAdapterBinding.
     */
    fun addMessage(message: Message, type: Int, userDetail: UserDetail, chatNow: ChatNow,
                   categoryItem: CategoryItem, categoryItemQuestion: CategoryItemQuestion,
                   paymentNow: PaymentNow, typingEffect: Boolean, stamp: Long){
        messageItems.add(MessageItems(message, type, userDetail, chatNow, categoryItem, categoryItemQuestion, paymentNow, typingEffect, stamp, QuestionDetail(false, false)))
        chatMsgAdapterBinding.notifyItemInserted(messageItems.lastIndex)
    }

    /**
     * Builds a type 1 row with placeholder user, payment and category parts. Only the message
     * text, which is the category name plus the question, comes from the item.
     */
    fun addQuestionMessage(items: Items)
    {
        val message = Message(32, findCategoryName(items), items.question, true)
        val userDetail = UserDetail(false, false, false)
        val chatNow = ChatNow()
        val categoryItem =
            CategoryItem(false, false, ArrayList())
        val categoryItemQuestion =
            CategoryItemQuestion(false, false, ArrayList())
        val paymentNow =
            PaymentNow(false, false, "", false, false)
        // A missing AnswerStamp falls back to 0L.
        addMessage(message, 1, userDetail, chatNow, categoryItem, categoryItemQuestion, paymentNow, false, items.AnswerStamp?:0L)
    }

    override fun onAction(text: String) {
    }

    override fun onDetail(text: String) {
    }

    override fun onCategorySelected(
        categoryPosition: Int,
        category: String,
        isOfferApplied: Boolean,
    ) {

    }

    override fun onCategoryClick(categoryPosition: Int, categoryQuestion: String, isOfferApplied: Boolean) {}


    /**
     * Only the R.id.iv_back id triggers back navigation; clicks on any other view id are ignored.
     */
    override fun onClick(view: View?) {
        when(view?.id)
        {
            R.id.iv_back ->{
                onBackPressed()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPriveRaHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.backButton.setOnClickListener(this)

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        // The view model gets a reference to this activity.
        apiViewModel?.activity = this

        // The result is cast without a check to a list of EvreNorCategoryQuestions.
        categoryQuestions = Utils.loadPaidConsultCategories(this) as List<EvreNorCategoryQuestions>
        // Category ids start at 1, icons are indexed from 0
        for(i in categoryQuestions)
        {
            // With six icons, an id below 1 or above 6 throws ArrayIndexOutOfBoundsException here.
            categoryItemModels.add(EvreNorCategoryItemModel(i.id, ContextCompat.getDrawable(this, categoryIcons[i.id - 1]), i.name))
        }

        // The adapter is created after the categories load and before any message can be added.
        chatMsgAdapterBinding = ChatMsgAdapterBinding(this, messageItems, this, this)
        binding.chatList.adapter = chatMsgAdapterBinding

        sessionId = intent.getIntExtra("sessionId", 0)

        // The progress dialog is shown before the network check. It is dismissed here only on the
        // offline path.
        dialog.show()
        if (isNetworkAvailable(this))
        {
            apiViewModel?.getPaidQuestionResponse(sessionId ?: 0)
            // Observation starts after the request call, on the lifecycle of this activity.
            apiViewModel?.paidQuestionResult?.observe(this, answerObserver)
        }
        else{
            dialog.dismiss()
            showEmptyState(true)
        }
    }
}
