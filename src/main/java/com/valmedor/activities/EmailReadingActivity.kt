/*
 * Shows email readings as a paged list. Each request goes through
 * AccessTokenStatus.checkTokenAndProceed with EmailsOptimizedProceed, and its answer arrives in
 * emailsObserver through apiViewModel.emailsOptimizedLiveData. pageNumber and isLoading are shared
 * by the scroll listener, the pull-to-refresh handler and the observer: the listener only fires
 * while no request is outstanding, and the observer advances the page only when rows came back. A
 * refresh resets the page and empties the list before loading again.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.AppController
import com.valmedor.databinding.ActivityMessageListBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.StatusCode
import com.valmedor.model.response.EmailOptimizedResponse
import com.valmedor.model.response.EmailReadingItems
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.EmailsOptimizedProceed
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.EmailsAdapter
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog

/**
 * The email readings list: one row per email chain. Pages of PAGE_SIZE load as the list is
 * scrolled to its end and pull to refresh starts again from page 1. A row opens its chain in
 * EmailConversation. It shares the list layout of MessageListActivity.
 */
class EmailReadingActivity : BaseActivity(), OnItemClick<EmailReadingItems> {

    companion object {
        /**
         * Rows asked for per request, sent with pageNumber.
         */
        const val PAGE_SIZE = 20
    }

    val tag = "EmailReadingActivity"
    lateinit var binding: ActivityMessageListBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var adapter: EmailsAdapter
    val emailList = ArrayList<EmailReadingItems>()
    var pageNumber = 1
    /**
     * True from the moment a request is sent until its answer arrives. It blocks repeat
     * scroll-triggered requests in the meantime.
     */
    var isLoading = false

    /**
     * Appends one page. An Unauthorized status refreshes the token and asks for the same page
     * again; a null page only ends the loading state.
     */
    private val emailsObserver = Observer<Any?> { value ->
        binding.swipeRefresh.isRefreshing = false
        dialog.hideLoader()
        // The Unauthorized case is read from AppController.pendingCount rather than from the
        // value. The rows are ignored, and loadEmails runs again with an unchanged pageNumber.
        if (AppController.pendingCount == StatusCode.Unauthorized.value) {
            AccessTokenStatus(this).refreshToken(object : AccessTokenStatus.Proceed {
                override fun onCall() {
                    loadEmails()
                }

                override fun expired() {
                    userInfo?.let { MainActivity.logOut(it.user.userId, this@EmailReadingActivity) }
                }
            })
            return@Observer
        }
        isLoading = false
        val items = (value as EmailOptimizedResponse?)?.emailReading?.listEmailReadingItem
        // pageNumber only advances when rows came back. After two full pages it is 3, and an empty
        // page leaves it unchanged, so the next scroll asks for that page again.
        if (items != null && items.isNotEmpty()) {
            emailList.addAll(items)
            adapter.notifyDataSetChanged()
            pageNumber++
        } else {
            AppController.getInstance().logger.writeLog(tag, "No email readings")
        }
        binding.noChatHistoryText.visibility = if (emailList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMessageListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = this
        apiViewModel.activity = this
        userInfo?.let { apiViewModel.userId = it.user.userId }
        apiViewModel.emailsOptimizedLiveData.observe(this, emailsObserver)

        adapter = EmailsAdapter(this, emailList, this)
        binding.rvMessages.layoutManager = LinearLayoutManager(this)
        binding.rvMessages.adapter = adapter
        binding.rvMessages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading && dy > 0 && layoutManager != null
                    && layoutManager.findLastVisibleItemPosition() == emailList.size - 1
                ) {
                    loadEmails()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            // The page is reset and the list emptied before loading, so the observer appends page
            // 1 to an empty list.
            pageNumber = 1
            emailList.clear()
            adapter.notifyDataSetChanged()
            loadEmails()
        }

        // The loader stays up until the first answer, or the offline message, hides it.
        dialog.showLoader()
        loadEmails()
    }

    /**
     * Requests page pageNumber. Offline, the no-internet message is shown and nothing is sent.
     */
    fun loadEmails() {
        if (!isNetworkAvailable(this)) {
            binding.swipeRefresh.isRefreshing = false
            dialog.hideLoader()
            showTitledMessageDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_desc))
            return
        }
        // isLoading is set before the request goes out, so scroll events that come in meanwhile
        // are ignored.
        isLoading = true
        AccessTokenStatus(this).checkTokenAndProceed(EmailsOptimizedProceed(apiViewModel, pageNumber, PAGE_SIZE))
    }

    /**
     * Opens the tapped chain; its unseen count is cleared.
     */
    override fun onItemClick(item: EmailReadingItems?) {
        val email = item ?: return
        // The adapter is refreshed before the chain opens, so the cleared count is already gone
        // from the row on return.
        email.clearUnseenCount()
        adapter.notifyDataSetChanged()
        startActivity(Intent(this, EmailConversation::class.java).putExtra("email_chain_id", email.id))
    }
}
