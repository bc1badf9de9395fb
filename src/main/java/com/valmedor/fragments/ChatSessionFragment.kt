/*
 * Shows the signed-in user's past chat sessions as a paged list that grows as the user scrolls,
 * and lets them review, hide or reopen sessions. onViewCreated builds the view model and adapter
 * and asks for page 1 through fetchChatReading. chatReadingObserver, attached in
 * onActivityCreated, appends each returned page to chatItems and switches between the list and the
 * empty layout. ChatScrollListener asks for the next page when the last row shows, and a swipe
 * refresh clears the list and starts again at page 1. chatItems is the same list object the
 * adapter holds, so it is mutated in place; pageNumber and isLoadingMore pace the paging.
 */
package com.valmedor.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.callbacks2.ChatSessionObserver
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.activities.UiHelpers
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.FragmentChatSessionBinding
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.model.response.ChatReadingResponse
import com.valmedor.model.response.Config
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.receivers.ConnectivityReceiver
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ChatHistoryAdapterNew
import com.valmedor.util.AppPref
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.isNetworkAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 * Must be hosted by MainActivity: onCreate casts the host activity to it, and a different host
 * throws ClassCastException there.
 */
class ChatSessionFragment : Fragment(), OnItemClick<ChatReadingItem>, ConnectivityReceiver.ConnectivityReceiverListener, View.OnClickListener {


    private val TAG: String? = ChatSessionFragment::class.simpleName
    lateinit var binding: FragmentChatSessionBinding

    lateinit var activityInstance: MainActivity
    var sharedPrefUtil: SharedPrefUtil? = null
    lateinit var apiViewModel: ApiViewModel
    /**
     * One-based page index sent with every chat reading request; refresh and onViewCreated reset
     * it to 1, and the scroll listener advances it.
     */
    var pageNumber = 1
    internal val pageSize = 10
    var showReviewWithSurvey = true
    internal lateinit var chatHistoryAdapter: ChatHistoryAdapterNew
    /**
     * Cleared on every non-null chat reading response.
     */
    internal val pendingItems = ArrayList<ChatReadingItem>()
    /**
     * The adapter is built over this exact list, so after that point it must only be cleared or
     * appended to; assigning a new list would leave the adapter showing the old one.
     */
    internal var chatItems = ArrayList<ChatReadingItem>()
    /**
     * Index in chatItems of the session whose review is being posted.
     */
    var selectedPosition: Int = 0
    internal lateinit var refreshListener: OnRefreshListener
    internal var isLoading: Boolean = false

    /**
     * Set once a next-page request is sent and reset by chatReadingObserver, so scrolling cannot
     * stack more page requests while one is pending.
     */
    internal var isLoadingMore: Boolean = false

    override fun onClick(v: View?) {
        // Matches by view identity, so only the empty layout's button reacts; it reveals the
        // bottom bar and switches it to the chat tab.
        when (v) {
            binding.noRecordsLayout.favAddPsy -> {
                activityInstance.showBottomBar()
                activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
            }
        }
    }

    /**
     * Token callback for a failed chat reading load: onCall fetches again with the current
     * pageNumber, and expired sends the user back to the main screen with their account.
     */
    class ChatReadingProceed(internal var fragment: ChatSessionFragment) : AccessTokenStatus.Proceed {

        override fun onCall() {
            fragment.fetchChatReading()
        }

        override fun expired() {
            UiHelpers.openMainWithAccount(fragment.activityInstance.userInfo, fragment.activityInstance)
        }
    }

    /**
     * Token checker used only by chatReadingObserver's null branch.
     */
    class ChatReadingTokenStatus(context: Context) : AccessTokenStatus(context)

    override fun onConnectivityChanged() {
    }

    /**
     * The progress dialog is skipped during a swipe refresh because the swipe layout shows its own
     * spinner; chatReadingObserver hides the dialog under the same condition.
     */
    fun fetchChatReading() {
        if (!binding.chatHistorySwipe.isRefreshing) activityInstance.dialog.showProgress()
        apiViewModel.chatReading(pageNumber, pageSize)
    }

    internal class PostReviewProceed(internal var fragment: ChatSessionFragment) : AccessTokenStatus.Proceed {

        override fun onCall() {}

        override fun expired() {
            UiHelpers.openMainWithAccount(fragment.activityInstance.userInfo, fragment.activityInstance)
        }
    }

    internal class PostReviewTokenStatus(context: Context) : AccessTokenStatus(context)

    /**
     * Handed to the adapter so rows can post reviews and force a redraw without holding the
     * fragment's internals.
     */
    inner class AdapterHandler {
        /** The fragment that owns this handler (read by the adapter's rating listener). */
        val fragment: ChatSessionFragment get() = this@ChatSessionFragment

        /** Posts the review for chat session [reportId]; ChatSessionObserver (selector 0) handles the reply. */
        fun sendReviewToServer(reportId: String, reviewEditorViewModel: ReviewEditorViewModel) {
            // indexOfFirst gives -1 when no item has this id, and coerceAtLeast maps it to 0; for
            // example, an id missing from a ten-item list selects position 0.
            selectedPosition = chatItems.indexOfFirst { it.id == reportId }.coerceAtLeast(0)
            reviewEditorViewModel.operationType = OperationType.CHAT.value
            activityInstance.dialog.showProgress()
            apiViewModel.postReview(reportId, reviewEditorViewModel)
        }

        /**
         * Posts the redraw to the main thread, so this can be called from a background thread; any
         * exception is only printed.
         */
        fun handlerMethod() {
            try {
                activityInstance.runOnUiThread { chatHistoryAdapter.notifyDataSetChanged() }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    class ChatScrollListener(internal var fragment: ChatSessionFragment) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // The cast matches the NpaLinearLayoutManager set in onViewCreated.
            val layoutManager = recyclerView.layoutManager as NpaLinearLayoutManager?
            if (!fragment.isLoadingMore && dy > dx && layoutManager != null) {
                //bottom of list!
                if (layoutManager.findLastVisibleItemPosition() == fragment.chatItems.size - 1) {
                    if (!fragment.isLoading) {
                        // For example, page 1 becomes page 2 here and fetchChatReading asks for
                        // items 11 to 20 at pageSize 10.
                        fragment.pageNumber++

                        fragment.fetchChatReading()

                        // Set after the request is issued; the response arrives asynchronously, so
                        // the flag is in place before chatReadingObserver can reset it.
                        fragment.isLoadingMore = true
                    }
                }
            }
        }
    }

    fun showEmptyState() {
        // getString throws IllegalStateException when the fragment is no longer attached; the
        // catch only prints it.
        try {
            binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
            binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_no_session_found)
            binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_chat_yet)
            binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_chat_desc)
            binding.let {
                it.noRecordsLayout.favAddPsy.visibility = View.VISIBLE
                it.noRecordsLayout.favAddPsy.text = getString(R.string.startchat)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //chat reading//
    internal val chatReadingObserver = Observer<ChatReadingResponse?> { data ->
        if (data != null) {
            // The config is saved in the background without waiting, so the list updates whether
            // or not the save succeeds.
            GlobalScope.launch {
                saveConfigInLocalDb(data.config)
            }
            isLoading = false
            isLoadingMore = false
            if (!binding.chatHistorySwipe.isRefreshing)
                activityInstance.dialog.hideProgress()
            pendingItems.clear()
            // Pages are appended, so the list holds every page loaded since the last refresh.
            chatItems.addAll(data.chatReading.listChatReadingItem)
            binding.chatHistorySwipe.setRefreshing(false)
            chatHistoryAdapter.notifyDataSetChanged()
            // Judged by the total list, not by this page: if page 2 returns nothing while ten
            // items are loaded, the empty layout stays hidden.
            if (chatItems.size > 0) {
                binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
            } else {
                showEmptyState()
            }
        } else {
            isLoading = false
            isLoadingMore = false
            if (!binding.chatHistorySwipe.isRefreshing)
                activityInstance.dialog.hideProgress()
            binding.chatHistorySwipe.setRefreshing(false)
            if (chatItems.size > 0) {
                binding.noRecordsLayout.noRecordsLayout.visibility = View.GONE
            } else {
                showEmptyState()
            }
            // A null response is handled as a token problem only while the access token has
            // expired: onCall retries the same pageNumber after the refresh, and expiry sends the
            // user back to the main screen with the account. A failure with a valid token is not
            // retried.
            val tokenStatus = ChatReadingTokenStatus(activityInstance)
            if (tokenStatus.isTokenExpired()) tokenStatus.checkTokenAndProceed(ChatReadingProceed(this))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // the view model is only set up for a signed-in user
        if (isNetworkAvailable(activityInstance) && ::apiViewModel.isInitialized)
            // Observes with this fragment as lifecycle owner, so delivery follows the fragment's
            // lifecycle rather than its view.
            (apiViewModel.chatReadingResult as LiveData<ChatReadingResponse?>).observe(this, chatReadingObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pageNumber = 1
        // Keeps the host as MainActivity for the dialog, user info and bottom navigation used
        // throughout.
        activityInstance = activity as MainActivity
        sharedPrefUtil = SharedPrefUtil(activityInstance)
    }

    /**
     * The layout is inflated first and then bound, so binding is ready before onViewCreated runs.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_chat_session, container, false)
        binding = FragmentChatSessionBinding.bind(v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no user, no view model, listeners or adapter are created, so apiViewModel and
        // chatHistoryAdapter stay uninitialised and later code that uses them depends on this
        // branch not having been taken.
        if (activityInstance.userInfo == null) {
            showEmptyState()
        } else {
            chatItems = ArrayList()
            pageNumber = 1
            // Scoped to this fragment, so it lives as long as the fragment rather than the
            // activity.
            apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
            apiViewModel.activity = activityInstance
            if (activityInstance.userInfo != null)
                apiViewModel.userId = activityInstance.userInfo!!.user.userId

            // Falls back to true when sharedPrefUtil is null or the lookup returns null.
            showReviewWithSurvey = sharedPrefUtil?.getGenericBoolean("show_review_with_survey") ?: true

            try {
                binding.noRecordsLayout.favAddPsy.setOnClickListener(this)
                // Clears the shared list in place and restarts paging so the fresh page 1 replaces
                // the old pages rather than joining them.
                refreshListener = OnRefreshListener {
                    pageNumber = 1
                    chatItems.clear()
                    fetchChatReading()
                }
                binding.chatHistorySwipe.setOnRefreshListener(refreshListener)
                binding.chatHistory.addOnScrollListener(ChatScrollListener(this))
                // Review and hide replies go to ChatSessionObserver, told apart by the selector: 0
                // for posted reviews and 1 for hidden sessions.
                apiViewModel.postReviewResult.observe(viewLifecycleOwner, ChatSessionObserver(this, 0))
                apiViewModel.hideFeatureResult.observe(viewLifecycleOwner, ChatSessionObserver(this, 1))
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Offline, no adapter is created and no request is made; the swipe layout is hidden,
            // so its refresh listener cannot fire.
            if (isNetworkAvailable(activityInstance)) {
                chatHistoryAdapter = ChatHistoryAdapterNew(activityInstance, chatItems,
                        this, AdapterHandler(), this)
                val layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
                binding.chatHistory.setLayoutManager(layoutManager)
                binding.chatHistory.setAdapter(chatHistoryAdapter)

                fetchChatReading()
            } else {
                try {
                    binding.noRecordsLayout.noRecordsLayout.visibility = View.VISIBLE
                    binding.noRecordsLayout.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
                    binding.noRecordsLayout.noRecordsTitle.text = getString(R.string.no_internet_title)
                    binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_internet_desc)
                    binding.chatHistorySwipe.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun onItemClick(value: ChatReadingItem?) {

    }

    /** Opens the expert's profile; only active experts (iact) have one. */
    fun onViewProfileClick(item: ChatReadingItem) {
        if (item.iact) {
            // The profile screen receives the expert's userId as a string under psy_id.
            startActivity(Intent(activityInstance, PsyDetailActivity::class.java)
                .putExtra("psy_id", item.userId.toString()).putExtra("NOTIFICATION_ACTION", 5))
        }
    }

    /** A long press on a row asks whether to delete that chat session. */
    fun onLongPressItem(item: ChatReadingItem) {
        showDeletePopup(item.id)
    }

    /**
     * Confirming sends a hide request for this session; ChatSessionObserver with selector 1
     * handles the reply. The dialog has an empty title.
     */
    fun showDeletePopup(sessionId: String) {
        val customAlert = object : CustomOkayCancelAlertDialog.AlertDialogListener {
            override fun okay() {
                apiViewModel.getHideFeatureResponse(OperationType.CHAT.value, sessionId)
            }

            override fun cancel() {}
        }
        CustomOkayCancelAlertDialog(activityInstance, customAlert).showDialog("", getString(R.string.delete_history_msg))
    }

    private val lifecycleObserver = Observer<String?> { }

    //post review response//
    // Typed Any?: postReview answers with the posted review's model, any non-null reply is a success.
    private val postReviewObserver = Observer<Any?> { data ->
        if (data != null) {
            chatItems[selectedPosition].showReviewWithSurvey = false
            chatHistoryAdapter.notifyDataSetChanged()
            val customAlert = object : CustomOkayCancelAlertDialog.AlertDialogListener {
                override fun okay() {
                    startActivity(Intent(activityInstance, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                    activityInstance.finish()
                }

                override fun cancel() {}
            }
            CustomOkayCancelAlertDialog(activityInstance, customAlert).showDialog(
                getString(R.string.review_added), getString(R.string.app_reviewed)
            )
        } else {
            PostReviewTokenStatus(activityInstance).checkTokenAndProceed(PostReviewProceed(this))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result for request 854 that carries data is handled; all others are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 854 && data != null) {
            if (data.hasExtra("psy_model")) {
                // The model is parsed and re-serialised with Gson, so only fields known to
                // PsychicSummaryViewModel are kept in the stored preference and in the extras
                // passed on.
                val psychicSummaryViewModel: PsychicSummaryViewModel = Gson().fromJson(data.getStringExtra("psy_model"), PsychicSummaryViewModel::class.java)
                AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psychicSummaryViewModel))

                // Either branch finishes the host activity: a signed-out user goes to login with
                // the model attached, and a signed-in user goes straight to ChatActivity.
                if (activityInstance.userInfo == null) {
                    val intent = TarotUtils.getLoginIntent(requireActivity())
                    intent.putExtra("psy_model", Gson().toJson(psychicSummaryViewModel))
                    startActivity(intent)
                    activityInstance.finish()
                } else {
                    startActivity(Intent(activityInstance, ChatActivity::class.java).putExtra("psy_model", Gson().toJson(psychicSummaryViewModel)))
                    activityInstance.finish()
                }
            }
        }
    }

    //save the config values into local store//
    private suspend fun saveConfigInLocalDb(config: Config) {
        try {
            config.resetId()
            // The database work runs on the IO dispatcher and is awaited, so this suspends until
            // the write finishes or fails. An exception inside the block, such as a null offtime
            // hitting the !! operator, is rethrown by await and printed by the catch, and no row
            // is written.
            val valueDeferred = CoroutineScope(Dispatchers.IO).async {
                val database = DatabaseClient.getInstance(activityInstance).database
                // An existing row is updated and a missing one is inserted. The full update needs
                // both uc and cusybl; otherwise only offtime, eipx and espx are changed.
                if (database.configDao().hasConfig()) {
                    AppController.getInstance().logger.writeDebugLog(TAG, "config exist")
                    if (config.uc != null && config.cusybl != null) {
                        AppController.getInstance().logger.writeDebugLog(TAG, "uc or cur sbl not null")
                        // ucr is converted with toFloat, and a null ucr is stored as 0f.
                        database.configDao().updateConfig(config.uc, config.ucr?.toFloat() ?: 0f, config.eipx, config.espx, config.cusybl, config.offtime!!)
                    } else {
                        AppController.getInstance().logger.writeDebugLog(TAG, "uc or cur sybl null")
                        database.configDao().updateOffTime(config.offtime!!, config.eipx, config.espx)
                    }

                } else {
                    AppController.getInstance().logger.writeDebugLog(TAG, "config insert, as it was not exist")
                    // Inserts with the same field mapping as the full update, including the 0f
                    // default for a null ucr.
                    database.configDao().insertConfig(config.uc, config.ucr?.toFloat() ?: 0f, config.eipx, config.espx, config.cusybl, config.offtime!!)
                }
            }
            valueDeferred.await()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
