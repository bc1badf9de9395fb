package com.valmedor.activities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.databinding.ActivityPsyMessagesBinding
import com.valmedor.databinding.DialogPsychicBlockBinding
import com.valmedor.interfaces.MessageReportListener
import com.valmedor.interfaces.OnMessageClickListener
import com.valmedor.model.request.MessageEditorViewModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.MessageViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.viewModel.ApiViewModelGetPsyMessageProceed
import com.valmedor.rest.viewModel.ApiViewModelGetPsyMessagesOptimizedProceed
import com.valmedor.rest.viewModel.ApiViewModelGetPsyMessagesProceed
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.PsyMessagesAdapter
import com.valmedor.util.StringUtils
import java.util.Date

/**
 * The message thread with one expert, opened with the expert's card under "psy_model" (the profile's and the expert
 * lists' message buttons). Pages load newest first (a swipe loads the older one above), the field at the bottom sends
 * a new message (PsyMessagesObserver handles each stream), and while this screen is in front MyFirebaseMessagingService
 * sends a new message's id as the "message_action" broadcast (extra "msg_id"), which is fetched and added.
 */
class PsyMessagesActivity : BaseActivity(), MessageReportListener, OnMessageClickListener {
    @JvmField
    val tag = "PsyMessagesActivity"
    lateinit var binding: ActivityPsyMessagesBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var messagesAdapter: PsyMessagesAdapter
    val messages = ArrayList<MessageViewModel>()
    var layoutManager: LinearLayoutManager? = null
    val pageSize = 20
    var pageNumber = 1
    var isLoading = false
    @JvmField
    var psychicId = 0
    /** The time of the last message sent, shown under the list. */
    val currentDate = Date()
    var lastMessageId = 0L

    private val messageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lastMessageId = intent.getLongExtra("msg_id", 0L)
            AppController.getInstance().logger.writeLog(tag, "new message id: $lastMessageId")
            AccessTokenStatus(this@PsyMessagesActivity)
                .checkTokenAndProceed(ApiViewModelGetPsyMessageProceed(apiViewModel, lastMessageId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPsyMessagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The push service broadcasts a new message instead of notifying while this screen is current (as EmailConversation).
        AppController.getInstance().currentUserId = PsyMessagesActivity::class.java.name
        psychicId = Gson().fromJson(intent.getStringExtra("psy_model"), Items::class.java)?.eid ?: 0
        // The block dialog (DialogSubmitClickListener type 0) reads the expert under "psy_id".
        intent.putExtra("psy_id", psychicId)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        messagesAdapter = PsyMessagesAdapter(this, messages, this, this)
        messagesAdapter.loggedInUserId = userInfo?.user?.userId ?: 0
        layoutManager = LinearLayoutManager(this)
        binding.rvMessages.layoutManager = layoutManager
        binding.rvMessages.adapter = messagesAdapter
        apiViewModel.psyMessageResult.observe(this, PsyMessagesObserver(this, 0))
        apiViewModel.psyMessagesResult.observe(this, PsyMessagesObserver(this, 1))
        apiViewModel.psyMessagesOptimizedResult.observe(this, PsyMessagesObserver(this, 2))
        apiViewModel.sendMessagesResult.observe(this, PsyMessagesObserver(this, 3))
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            if (!isLoading) getMessagesOptimized()
        }
        binding.tvSend.setOnClickListener { sendMessage() }
        val filter = IntentFilter("message_action")
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(messageReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(messageReceiver, filter)
        }
        dialog.showLoader()
        getMessagesOptimized()
    }

    /** The next page of the thread as a list (psyMessagesResult). */
    fun getMessages() {
        isLoading = true
        AccessTokenStatus(this).checkTokenAndProceed(ApiViewModelGetPsyMessagesProceed(apiViewModel, psychicId, pageNumber, pageSize))
    }

    /** The next page of the thread with the expert's block state (psyMessagesOptimizedResult). */
    fun getMessagesOptimized() {
        isLoading = true
        AccessTokenStatus(this).checkTokenAndProceed(
            ApiViewModelGetPsyMessagesOptimizedProceed(apiViewModel, psychicId, pageNumber, pageSize))
    }

    /** A loaded page is older than the shown messages (page 1 is the newest), so it goes above them. */
    fun addMessages(page: List<MessageViewModel>) {
        messages.addAll(0, page)
        messagesAdapter.notifyDataSetChanged()
    }

    /** Sends the typed text (cleaned as SendMsgActivity cleans it) to the expert; blank text sends nothing. */
    fun sendMessage() {
        val text = binding.etMessage.text.toString().trim()
        if (text.isEmpty()) return
        dialog.showLoader()
        apiViewModel.sendMessages(MessageEditorViewModel(psychicId,
            StringUtils.escapeHtml(StringUtils.collapseSpaces(StringUtils.removeEmoji(text)))))
    }

    /** A message's menu (report or block): the reason dialog, whose button blocks the expert. */
    fun reportOrBlockMessage(position: Int, isReport: Boolean) {
        AppController.getInstance().logger.writeLog(tag, "report=$isReport message at $position")
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_psychic_block, null)
        val dialogBinding = DialogPsychicBlockBinding.bind(dialogView)
        val alert = androidx.appcompat.app.AlertDialog.Builder(this).setView(dialogView).create()
        alert.show()
        dialogBinding.closeImage.setOnClickListener { alert.dismiss() }
        dialogBinding.blockButton.setOnClickListener(DialogSubmitClickListener(dialogBinding, this, alert, 0))
    }

    override fun onDestroy() {
        unregisterReceiver(messageReceiver)
        AppController.getInstance().currentUserId = null
        super.onDestroy()
    }
}
