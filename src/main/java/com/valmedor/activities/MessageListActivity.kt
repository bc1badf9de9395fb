package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.databinding.ActivityMessageListBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.MessagesResponse
import com.valmedor.model.response.MsgsItems
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.MessagesOptimizedProceed
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.MessagesOptimizedAdapter
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

/**
 * The chat list: one row per expert the user has exchanged messages with. Pages of PAGE_SIZE
 * rows load from the customer messages API as the list is scrolled to its end; pull to refresh
 * (ActivityCallback case 7) starts again from page 1. A row opens the messages screen with that
 * expert.
 */
class MessageListActivity : BaseActivity(), OnItemClick<Int> {

    companion object {
        const val PAGE_SIZE = 20
    }

    val tag = "MessageListActivity"
    lateinit var binding: ActivityMessageListBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var adapter: MessagesOptimizedAdapter
    val messageList = ArrayList<MsgsItems>()
    var pageNumber = 1
    var isLoading = false

    /**
     * Appends one page. An Unauthorized status refreshes the token and asks for the same page
     * again; a null page only ends the loading state.
     */
    private val messagesObserver = Observer<Any?> { value ->
        binding.swipeRefresh.isRefreshing = false
        dialog.hideLoader()
        if (AppController.pendingCount == StatusCode.Unauthorized.value) {
            AccessTokenStatus(this).refreshToken(object : AccessTokenStatus.Proceed {
                override fun onCall() {
                    loadMessages()
                }

                override fun expired() {
                    userInfo?.let { MainActivity.logOut(it.user.userId, this@MessageListActivity) }
                }
            })
            return@Observer
        }
        isLoading = false
        val items = (value as MessagesResponse?)?.msgs?.items
        if (items != null && items.isNotEmpty()) {
            messageList.addAll(items)
            adapter.notifyDataSetChanged()
            pageNumber++
        } else {
            AppController.getInstance().logger.writeLog(tag, "No chat history")
        }
        binding.noChatHistoryText.visibility = if (messageList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.activity = this
        userInfo?.let { apiViewModel.userId = it.user.userId }
        apiViewModel.optimizedMessagesLiveData.observe(this, messagesObserver)

        adapter = MessagesOptimizedAdapter(this, messageList, this)
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.adapter = adapter
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading && dy > 0 && layoutManager != null
                    && layoutManager.findLastVisibleItemPosition() == messageList.size - 1
                ) {
                    loadMessages()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener(ActivityCallback(this, 7))

        dialog.showLoader()
        loadMessages()
    }

    /**
     * Requests page pageNumber. Offline, the no-internet message is shown and nothing is sent.
     */
    fun loadMessages() {
        if (!isNetworkAvailable(this)) {
            binding.swipeRefresh.isRefreshing = false
            dialog.hideLoader()
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            return
        }
        isLoading = true
        val cultureId = SharedPrefUtil(this).getGenericInt("CULTURE_CODE")
        // The proceed passes its arguments on in this order as page, page size and culture.
        AccessTokenStatus(this).checkTokenAndProceed(
            MessagesOptimizedProceed(apiViewModel, pageNumber, PAGE_SIZE, cultureId)
        )
    }

    /**
     * Opens the messages screen with the expert of the tapped row; the row's unseen count is
     * cleared.
     */
    override fun onItemClick(item: Int?) {
        val position = item ?: return
        if (position < 0 || position >= messageList.size) return
        val row = messageList[position]
        row.resetUnseenCount()
        adapter.notifyItemChanged(position)
        // The same JSON keys as an Items entry, which is what the messages screen reads.
        val psy = mapOf("eid" to row.eid, "edn" to row.displayName, "ep" to row.img, "slg" to row.slg, "iact" to row.isActive)
        startActivity(Intent(this, PsyMessagesActivity::class.java).putExtra("psy_model", Gson().toJson(psy)))
    }
}
