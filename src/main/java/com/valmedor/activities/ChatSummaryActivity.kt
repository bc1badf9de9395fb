/*
 * Shows the summary screen after a chat, video call or audio call session: minutes, per-minute and
 * total charges, start and end times, the end reason, deals consumed, bonus amount, and the review
 * and profile actions. onCreate reads the operation type and JSON extras from the intent and picks
 * one source: a ChatReadingItem, a ChatViewModel, a VideoCallHistoryItems entry, or a session
 * summary requested through ApiViewModel. The matching setup path then fills the shared layout.
 * Chat transcripts load only when the history toggle is tapped, from the AppPref cache, an S3
 * download or the chat history API. Setup writes fields such as operationType, currencyId,
 * astrologerName, psychicId and psyModel, which the click handlers read later.
 */
package com.valmedor.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.asynctask.GetFromLocalDb
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.databinding.ChatSummaryBinding
import com.valmedor.di.CustomerOfferLoader
import com.valmedor.di.EventTracking
import com.valmedor.interfaces.RatingDialogListener
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.model.enums.DateFormatterEnum
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.UserRoleEnum
import com.valmedor.model.enums.VideoCallEndReason
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.response.AwsInfo
import com.valmedor.model.response.ChatMessage
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.model.response.ChatViewModel
import com.valmedor.model.response.EndVideoCallResponseModel
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.model.response.VideoCallHistoryItems
import com.valmedor.referandearn.activity.ReferAndEarnActivity
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.s3helper.S3BucketData
import com.valmedor.s3helper.S3Credentials
import com.valmedor.s3helper.S3Util
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.ChatViewAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.buildPsychicSummary
import com.valmedor.util.createDateFormatter
import com.valmedor.util.isLowPriceOffer
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.io.Serializable
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.json.JSONTokener

@AndroidEntryPoint
class ChatSummaryActivity : Hilt_ChatSummaryActivity(), View.OnClickListener {

    /**
     * Inflated and set as the content view in onCreate. Because it is lateinit, every method that
     * touches the layout must run after onCreate.
     */
    lateinit var binding: ChatSummaryBinding
    /**
     * Built only in setupChatAdapter, and rebuilt each time a transcript is loaded. It wraps the
     * chatMessages list rather than a copy of it.
     */
    lateinit var chatAdapter: ChatViewAdapter
    /**
     * Obtained from ViewModelProvider, so every lookup in this activity returns the same instance
     * and its results reach the observers registered on it.
     */
    lateinit var apiViewModel: ApiViewModel
    lateinit var walletAmountLayout: LinearLayout
    lateinit var dealsConsumedText: AppCompatTextView
    lateinit var dealsConsumedLayout: LinearLayout
    /**
     * Set by loadChatHistory from the size of the history-map entry for the current room id. A
     * value of zero or less makes loadChatHistory show the not-available toast instead of the
     * list.
     */
    var chatHistorySize = 0
    /**
     * onChatViewClick reads this flag to choose between loading the transcript (false) and hiding
     * it (true). setupChatAdapter sets it to true, showChatNotAvailable and the hide path set it
     * to false, and updateHistoryToggle draws the arrow, label and scroll behaviour from it.
     */
    var chatHistoryVisible = false
    /**
     * Created in onCreate. onBackPressed posts backRunnable on it with a delay, and it goes
     * straight to MainActivity only when this is null.
     */
    var handler: Handler? = null
    /**
     * Decoded from the vc_history or ac_history extra. Both extras write this one field;
     * ac_history is read second, so it wins if both are present. Video and audio history screens
     * therefore share setupViewsByVideoCallHistory.
     */
    var videoCallHistoryItem: VideoCallHistoryItems? = null
    /**
     * trackCallEnded dereferences this with !!, so it must be set before that call. onReviewClick
     * reads its id only when it is non-null.
     */
    var endVideoCallResponse: EndVideoCallResponseModel? = null

    /**
     * True when a non-empty vc_history extra arrived. It sends onCreate to
     * setupViewsByVideoCallHistory, keeps onBackPressed out of the video-call dashboard branch,
     * and makes the profile and review handlers use the history entry's ids.
     */
    var fromVideoCallHistory = false
    var chatViewModel: ChatViewModel? = null
    /**
     * Defaults to the customer role. setupViewsByVideoCallHistory overwrites it with the entry's
     * ustype (0 when missing), and the value is passed to the video and audio end-message helpers.
     */
    var userRole = UserRoleEnum.CUSTOMER.value
    /**
     * Read from extra_operation_type in onCreate, defaulting to chat. Almost every method branches
     * on it to choose strings, ids and request types.
     */
    var operationType = OperationType.CHAT.getValue()
    var okayCancelDialog: CustomOkayCancelAlertDialog? = null
    var cachedText: String? = null
    var chatReadingItem: ChatReadingItem? = null
    var eventTracking: EventTracking? = null
    /**
     * Filled only on the psy_model path of onCreate, from the long extra end_reason truncated to
     * Int. It is compared with 3 and with VideoCallEndReason.InsufficientFund to decide whether
     * the add-fund button replaces the fund row.
     */
    var endReason = 0
    var customerOfferLoader: CustomerOfferLoader? = null

    /**
     * Assigned only on the psy_model path of onCreate. onProfileClick and onReviewClick check
     * ::psyModel.isInitialized first. onActivityResult with request 257 and the tracking block in
     * setupViewsByEndVideoCall read it directly.
     */
    lateinit var psyModel: PsychicSummaryViewModel

    /**
     * Decoded from the psy_model extra. An eid above 0 makes onCreate build psyModel from it with
     * buildPsychicSummary, and trackCallEnded reads isAiEnabled from it to label the expert type.
     */
    var items: Items? = null
    var fromHistory = false
    var fromAudioHistory = false
    val logTag = ChatSummaryActivity::class.java.simpleName
    /**
     * Taken from the use_cdn_prefix_to_load_image extra, defaulting to true. When true, the
     * CDN_PREFIX preference is prepended to the expert picture path; for example, prefix "cdn/"
     * and picture "x.png" load "cdn/x.png". When false, the picture value is loaded as it is.
     */
    var useCdnPrefix = true

    /**
     * Receives S3 transfer callbacks for one transcript download. It keeps the activity, room key,
     * psychic id and target file so it can cache and show the transcript, or fall back to the chat
     * history API.
     */
    class DownloadListener(
        val activity: ChatSummaryActivity,
        val roomKey: String,
        val psychicId: Int,
        val chatFile: File
    ) :
        TransferListener, Serializable {
        /**
         * Only FAILED and COMPLETED lead to action; every other state is just logged. FAILED falls
         * back to the server, and COMPLETED reads the file and hands its text on.
         */
        override fun onStateChanged(id: Int, state: TransferState) {
            AppController.getInstance().logger.writeLog("ChatHistoryDownload", "onStateChanged: $id, $state")
            if (state == TransferState.FAILED) {
                activity.fetchChatHistoryFromServer(psychicId, roomKey)
            } else if (state == TransferState.COMPLETED) {
                // Stays empty if reading throws before the assignment below, and an empty text
                // routes to the server fallback.
                var text = ""
                try {
                    // the lines read so far are kept when reading fails part way
                    var fileContent = ""
                    try {
                        // use closes the reader and the file stream even when readLine throws.
                        BufferedReader(InputStreamReader(FileInputStream(chatFile))).use { bufferedReader ->
                        var receiveString: String? = bufferedReader.readLine()
                        while (receiveString != null) {
                            // Lines are joined with no separator. For JSON this only drops
                            // whitespace between tokens, for example "{\"a\":" and "1}" become
                            // "{\"a\":1}".
                            fileContent += receiveString
                            receiveString = bufferedReader.readLine()
                        }
                        }
                    } catch (ex: FileNotFoundException) {
                        ex.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    text = fileContent
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
                if (text.isNotEmpty()) {
                    try {
                        // The text is cached under the room key before it is parsed. The next
                        // history tap then reads it from AppPref instead of downloading again,
                        // even if loadChatHistory throws afterwards.
                        AppPref.putString(activity, roomKey, text)
                        activity.loadChatHistory(text)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // An empty or unreadable file is treated like a failed download.
                    activity.fetchChatHistoryFromServer(psychicId, roomKey)
                }
            }
        }

        /**
         * Progress is only logged. Nothing in the UI follows the byte counts.
         */
        override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
            AppController.getInstance().logger.writeLog(
                "ChatHistoryDownload",
                String.format(
                    "onProgressChanged: %d, total: %d, current: %d",
                    id, bytesTotal, bytesCurrent
                )
            )
        }

        override fun onError(id: Int, ex: Exception) {

        }

    }

    /**
     * Starts an S3 download of the chat transcript into app-specific external storage. The bucket,
     * region and keys come from the AwsInfo JSON stored under ATA_AWS_ENCRYPTED. For user_id 42
     * and room "r1", the object key is anytimeastro/chat_transcript/live/client/42/r1.json and the
     * local file is r1.txt in the external files directory. If no AwsInfo is stored, no download
     * starts and no fallback is called from here.
     */
    fun downloadService(psychicId: Int, roomKey: String) {
        val chatFile = File("${getExternalFilesDir(null)}/$roomKey.txt")
        val chatTranscriptPathLive =
            "anytimeastro/chat_transcript/live/client/${
                AppPref.getStoredValue(
                    AppController.getInstance(),
                    "user_id"
                )
            }/${roomKey}.json"

        val awsInfo = Gson().fromJson(
            SharedPrefUtil(mContext).getString("ATA_AWS_ENCRYPTED"),
            AwsInfo::class.java
        )
        awsInfo?.let {
            val downloadBucket = S3BucketData.Builder().data.apply {
                credentials = S3Credentials(
                    it.awsAccessKeyID,
                    it.awsAccessSecret
                )
                path = chatTranscriptPathLive
                bucket = it.bucketName
                region = it.awsAccessRegion
            }
            // The listener is attached to the returned transfer observer right after the download
            // begins. All later results, including failures, arrive through DownloadListener.
            val transferUtility =
                S3Util(downloadBucket).getTransferUtility(mActivity).download(chatTranscriptPathLive, chatFile)
            transferUtility.setTransferListener(
                DownloadListener(
                    this,
                    roomKey,
                    psychicId,
                    chatFile
                )
            )
        }
    }

    /**
     * Parses a transcript JSON object whose keys are room ids and whose values are message lists,
     * then shows the list for the current chat. DownloadListener calls it after a download, and
     * onChatViewClick calls it with the cached text. Work runs in two phases, sizing and then
     * filling chatMessages. An exception in either phase ends in showChatNotAvailable.
     */
    fun loadChatHistory(chatString: String?) {
        AppController.getInstance().logger.writeDebugLog(logTag, "deSerializeFile begin")
        var historyMap: HashMap<String?, ArrayList<ChatMessage?>?>? = null
        var e: Exception? = null
        try {
            AppController.getInstance().logger.writeDebugLog(logTag, "CHAT_TEXT==$chatString ")
            // The tokenizer is used only to check that the top level is an object. An array or a
            // plain value returns with no UI change, while an empty string makes nextValue throw,
            // which ends in the not-available toast.
            val json = JSONTokener(chatString).nextValue()
            if (json is JSONObject) {
                AppController.getInstance().logger.writeDebugLog(logTag, "json is  JSONObject")
                val type = object : TypeToken<HashMap<String?, ArrayList<ChatMessage?>?>>() {}.type
                historyMap =
                    Gson().fromJson<HashMap<String?, ArrayList<ChatMessage?>?>>(chatString, type)
                historyMap.size
                if (chatReadingItem != null) {
                    // A room id with no entry in the map fails on !! here. The exception is caught
                    // below and ends in showChatNotAvailable.
                    chatHistorySize = historyMap[chatReadingItem!!.id]!!.size
                }
                if (chatViewModel != null) {
                    // When both models are set, the chatViewModel entry's size replaces the one
                    // from chatReadingItem.
                    chatHistorySize = historyMap[chatViewModel!!.id]!!.size
                }
                AppController.getInstance().logger.writeDebugLog(logTag, "chat historySize====$chatHistorySize")
                AppController.getInstance().logger.writeDebugLog(logTag, "chat history====" + Gson().toJson(historyMap))
                // An empty list for the room shows the toast and stops before chatMessages is
                // touched.
                if (chatHistorySize <= 0) {
                    showChatNotAvailable()
                    return
                }
            } else {
                return
            }
        } catch (ex: Exception) {
            e = ex
        }
        if (e == null) {
            val messageList = chatMessages
            try {
                // The shared list is cleared first so a second load replaces the old messages
                // instead of adding to them.
                messageList.clear()
                if (chatReadingItem != null) {
                    val list = historyMap!![chatReadingItem!!.id]
                    if (list != null) {
                        messageList.addAll(list)
                    }
                }
                // When both models are present, both room entries are appended to the list in this
                // order.
                if (chatViewModel != null) {
                    val list = historyMap!![chatViewModel!!.id]
                    if (list != null) {
                        messageList.addAll(list)
                    }
                }
                if (messageList.size > 1) {
                    // Sorted by id; compareValues puts null ids first. setupChatAdapter sorts
                    // again with the same key, so this order holds either way.
                    messageList.sortBy { it?.id }
                }
                setupChatAdapter()
                return
            } catch (ex: java.lang.Exception) {
                e = ex
            }
        }
        // Reached only after an exception in parsing, sizing or filling. The returns above skip
        // it.
        showChatNotAvailable()
        AppController.getInstance().logger.writeDebugLog(logTag, "deSerializeFileexception==" + e?.message)
        e?.printStackTrace()
    }

    /**
     * Applies chatHistoryVisible to the layout. It swaps the arrow icon and the label, shows or
     * hides the list, and sets the collapsing toolbar's scroll flags.
     */
    fun updateHistoryToggle() {
        if (chatHistoryVisible) {
            binding.enableChat.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.up_arrow_color,
                0
            )
            binding.chatHistory.visibility = View.VISIBLE
            binding.enableChat.text = resources.getString(R.string.hide_chat_history)
            val params: AppBarLayout.LayoutParams =
                binding.collapsingToolBar.layoutParams as AppBarLayout.LayoutParams
            // With SCROLL and EXIT_UNTIL_COLLAPSED, the toolbar scrolls away with the visible
            // transcript until it is collapsed. The flags value 0 in the other branch keeps it
            // fixed while the list is hidden.
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            binding.collapsingToolBar.layoutParams = params
        } else {
            binding.enableChat.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.down_arrow_white,
                0
            )
            binding.chatHistory.visibility = View.GONE
            binding.enableChat.text = resources.getString(R.string.view_chat_history)
            val params: AppBarLayout.LayoutParams =
                binding.collapsingToolBar.layoutParams as AppBarLayout.LayoutParams
            params.scrollFlags = 0
            binding.collapsingToolBar.layoutParams = params
        }
        // Returns the summary to the top after every toggle, so the newly shown or hidden section
        // starts from the header.
        binding.chatSummaryLayout.scrollTo(0, 0)
    }

    /**
     * Posted by onBackPressed one second after the progress dialog is shown.
     */
    val backRunnable = ActivityUiRunnable(this, 2)
    var astrologerName: String? = ""
    var psychicId = 0
    /**
     * The single list instance handed to ChatViewAdapter. loadChatHistory refills it in place, and
     * scrollToReplyMessage searches it by position.
     */
    val chatMessages: ArrayList<ChatMessage?> = ArrayList()
    /**
     * Holds the star value of the last chat review submitted in onReviewClick.
     */
    var rating = 0
    /**
     * Read from the show_review_with_survey preference in onCreate, defaulting to true. It decides
     * whether a chat review submission always shows the progress dialog.
     */
    var showReviewWithSurvey = true

    /**
     * Registered on referralConfigResult in onCreate, before any summary setup runs.
     */
    val apiResponseObserver = ChatSummaryObserver(this, 0)

    /**
     * Finds the first message whose messageID or id equals the reply id, ignoring case, then
     * scrolls the list there. With no match it scrolls to position 0; for example, a match at
     * index 3 scrolls to 3. Two ChatUpdateRunnable tasks for that position are posted, one at once
     * and one after 1000 ms.
     */
    fun scrollToReplyMessage(replyMessageID: String) {
        var firstEntry = 0
        for (m in chatMessages.indices) {
            if (chatMessages[m]?.messageID.equals(
                    replyMessageID,
                    ignoreCase = true
                ) ||
                chatMessages[m]?.id.equals(replyMessageID, ignoreCase = true)
            ) {
                firstEntry = m
                break
            }
        }
        binding.chatHistory.scrollToPosition(firstEntry)
        Handler().post(ChatUpdateRunnable(this, firstEntry, 0))
        Handler().postDelayed(ChatUpdateRunnable(this, firstEntry, 1), 1000)
    }

    /**
     * Sends a video or audio review keyed by consultation id. The result reaches
     * reviewEditorObserver through submitReviewResult.
     */
    fun submitReview(consultationId: Int, editorViewModel: ReviewEditorViewModel) {
        apiViewModel.getSubmitReviewResponse(consultationId, editorViewModel)
        apiViewModel.submitReviewResult.observe(this, reviewEditorObserver)
    }

    /**
     * Receives the chat review result that onReviewClick observes on postReviewResult.
     */
    val reviewResponseObserver = ChatSummaryObserver(this, 1)

    var cachedRoomKey = ""
    var cachedChatString = ""
    /**
     * Receives the call summary requested by the two load…SummaryBySession methods.
     */
    val endCallResponseObserver = ChatSummaryObserver(this, 2)

    /**
     * Builds a Retrofit client on each call and fetches the transcript asynchronously.
     * UserChatHistoryCallback receives the response along with the room key. The parameter hides
     * the cachedRoomKey field of the same name.
     */
    fun fetchChatHistoryFromServer(psychicId: Int, cachedRoomKey: String) {
        val apiInterface =
            RetrofitFactory.createRetrofit(this, "https://api.reading-app.example/api/").create(ApiInterface::class.java)
        apiInterface.getChatHistory(psychicId, cachedRoomKey)
            .enqueue(UserChatHistoryCallback(this, cachedRoomKey))
    }

    /**
     * Shows the session bonus only when it is above zero; null, zero or negative values leave the
     * views unchanged. The amount is cut, not rounded, to two decimals, so 12.349 shows as 12.34
     * and 0.005 shows as 0.00. The bonus row is filled and then the bonus dialog opens.
     */
    fun showWalletAmount(walletAmount: Double?) {
        var walletAmount = walletAmount
        if (walletAmount != null) {
            walletAmount = walletAmount.takeIf { it > 0 }
            if (walletAmount != null) {
                val decimal = DecimalFormat("0.00")
                decimal.roundingMode = RoundingMode.FLOOR
                val displayValue = decimal.format(walletAmount)
                val amountString = StringUtils.formatWithCurrency(
                    this,
                    currencyId, displayValue
                )

                binding.llBonusAmount.visibility = View.VISIBLE
                binding.tvBonusAmnt.text = amountString

                // The dialog is skipped while the activity is finishing, because showing a window
                // then cannot attach to it.
                if (!isFinishing) {
                    UtilsKotlin.showBonusDialog(
                        this,
                        psychicId.toString(),
                        amountString,
                        operationType
                    )
                }
            }

        }
    }


    /**
     * Builds the deals label as the bold count followed by a tappable view-deals text that opens
     * MyDealsActivity. For value 4 the text is "4 " plus the label: the bold span covers index 0
     * to 1, and the clickable span runs from 1 to the end.
     */
    fun showDealsConsumed(value: Int) {
        val boldStyle: StyleSpan = StyleSpan(Typeface.BOLD)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@ChatSummaryActivity,
                    com.valmedor.activities.newdesign.MyDealsActivity::class
                        .java
                )
                startActivity(intent)
            }
        }
        val valueLoyaltyPoint: SpannableStringBuilder = SpannableStringBuilder()
        valueLoyaltyPoint.append(value.toString())
        valueLoyaltyPoint.setSpan(
            boldStyle, 0, value.toString().length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        valueLoyaltyPoint.append(" ")
        valueLoyaltyPoint.append(resources.getString(R.string.view_deals))
        // The clickable range starts right after the digits, so the separating space and the label
        // are both tappable. EXCLUSIVE_EXCLUSIVE keeps text inserted at its edges out of the span.
        valueLoyaltyPoint.setSpan(
            clickableSpan, value.toString().length,
            valueLoyaltyPoint.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        dealsConsumedText.text = valueLoyaltyPoint

        // A ClickableSpan gets taps only with LinkMovementMethod set. The transparent highlight
        // hides the pressed-state colour behind the link.
        dealsConsumedText.movementMethod = LinkMovementMethod.getInstance()
        dealsConsumedText.setHighlightColor(Color.TRANSPARENT)
    }


    /**
     * Shows the progress dialog and, when the sessionId extra is present, requests the audio call
     * summary. The result arrives at endCallResponseObserver. onCreate calls this for audio calls
     * that were not opened from history. Without a sessionId the dialog is shown and no request is
     * made.
     */
    fun loadVideoSummaryBySession() {
        AppController.getInstance().logger.writeLog(logTag, "showVideoSummary")
        dialog.show()
        val chatEndExtendCounter = tinyDB
            .getInt("chat_end_payment_success_counter")
        AppController.getInstance().logger.writeLog(logTag, "chatEndExtendCounter: $chatEndExtendCounter")
        val sessionID = intent.getStringExtra("sessionId")
        if (sessionID != null) {
            apiViewModel.getAudioCallSummaryApiResponse(UserRoleEnum.CUSTOMER.value, sessionID ?: "")
            apiViewModel.callSummaryResult.observe(this, endCallResponseObserver)
        }
    }

    /**
     * Same flow as the method above with the other summary request. The response arrives through
     * the same callSummaryResult observer.
     */
    fun loadAudioSummaryBySession() {
        AppController.getInstance().logger.writeLog(logTag, "showVideoSummary")
        dialog.show()
        val chatEndExtendCounter = tinyDB
            .getInt("chat_end_payment_success_counter")
        AppController.getInstance().logger.writeLog(logTag, "chatEndExtendCounter: $chatEndExtendCounter")
        val sessionID = intent.getStringExtra("sessionId")
        if (sessionID != null) {
            // Requests the video call summary; onCreate calls this method for video calls that
            // were not opened from history.
            apiViewModel.getVideoCallSummaryApiResponse(UserRoleEnum.CUSTOMER.value, sessionID ?: "")
            apiViewModel.callSummaryResult.observe(this, endCallResponseObserver)
        }
    }

    /**
     * Hides the loading state, marks the history as visible and binds a new adapter over
     * chatMessages. userInfo must be non-null here because of the !!. Sender name and expert id
     * come from the fields written during setup, so a setup path must have run first.
     */
    fun setupChatAdapter() {
        hideChatLoadingDialog()
        chatHistoryVisible = true
        chatMessages.sortWith { o1: ChatMessage?, o2: ChatMessage? ->
            compareValues(o1?.id, o2?.id)
        }
        chatAdapter = ChatViewAdapter(
            chatMessages,
            userInfo!!.user.userId.toString(),
            this, ActivityCallback(this, 5), this
        )
        chatAdapter.senderName = astrologerName ?: ""
        chatAdapter.expertId = psychicId
        binding.chatHistory.adapter = chatAdapter
        updateHistoryToggle()
    }

    /**
     * Ends a failed or empty transcript load. It clears the loading state, marks the history
     * hidden and shows a short toast, without calling updateHistoryToggle.
     */
    fun showChatNotAvailable() {
        hideChatLoadingDialog()
        chatHistoryVisible = false
        Toast.makeText(this, getString(R.string.chat_not_available), Toast.LENGTH_SHORT).show()
    }

    /**
     * Fills the summary from chatViewModel and does nothing when it is null. onCreate calls it
     * when that model is present, including when chatReadingItem exists but from_history is false.
     */
    fun setupViewsByChatViewModel() {
        //@formatter:off
        val freeMinVal = findViewById<TextView>(R.id.free_min_val)
        val paidMinVal = findViewById<TextView>(R.id.paid_min_val)
        val perMinChargeVal = findViewById<TextView>(R.id.per_min_charge_val)
        val totalChargeVal = findViewById<TextView>(R.id.total_charge_val)
        val startTimeVal = findViewById<TextView>(R.id.start_time_val)
        val endTimeVal = findViewById<TextView>(R.id.end_time_val)
        val tvChatFundEnd = findViewById<TextView>(R.id.tv_chat_fund_end)
        val chatFundEndDesc = findViewById<TextView>(R.id.chat_fund_end_desc)
        val chatEndReason = findViewById<TextView>(R.id.chat_end_reason)
        //@formatter:on
        if (chatViewModel != null) {
            val paidMinute = chatViewModel!!.paidMinutes
            freeMinVal.setText(
                (chatViewModel?.freeMinutes ?: 0).toString()
            )
            paidMinVal.text = paidMinute.toString()

            val offerMinute: Int = chatViewModel?.offerMinConsumed ?: 0
            val offerPrice: Float = chatViewModel?.offerPrice?.toFloat() ?: 0f
            // With offer minutes, the free row is relabelled as offer minutes and the paid count
            // is reduced by them. For example, 10 paid minutes with 3 offer minutes shows 3 and 7,
            // and the offer price row appears.
            if (offerMinute > 0) {
                binding.freeMinLabel.text = resources.getString(R.string.offer_minutes)
                freeMinVal.setText(offerMinute.toString())
                paidMinVal.setText((paidMinute - offerMinute).toString())
                binding.llOfferMinutes.visibility = View.VISIBLE
                val offerPriceString =
                    StringUtils.formatAmount(offerPrice)
                val priceWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId,
                    offerPriceString
                )
                binding.offerMinChargeVal.text = priceWithCurrency
            }

            val bonusAmount = chatViewModel?.sessionBonusAmount ?: 0.0
            val bonusMin = chatViewModel?.isOfferRedeemed ?: false

            // A free-session event is tracked only when there is a positive session bonus and the
            // offer was redeemed.
            if (bonusAmount > 0 && bonusMin) {
                eventTracking?.trackFreeSession(this)
            }

            var perMin: Float
            // Currency 1 shows chargePerMinuteCustomer and every other currency shows
            // chargePerMinute. Both use !!, so the chosen field must be present.
            if (currencyId == 1) {
                perMin = chatViewModel?.chargePerMinuteCustomer!!
                val perMinuteString = StringUtils.formatAmount(perMin)
                val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId, perMinuteString
                )
                perMinChargeVal.text = perMinuteWithCurrency
            } else {
                perMin = chatViewModel?.chargePerMinute!!
                val perMinuteString = StringUtils.formatAmount(perMin)
                val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId, perMinuteString
                )
                perMinChargeVal.text = perMinuteWithCurrency
            }
            val totalCharge = chatViewModel?.chargePaid

            val formattedCharge = StringUtils.formatAmount(totalCharge!!)
            val totalWithCurrency = StringUtils.formatWithCurrency(
                this,
                currencyId, formattedCharge
            )


            totalChargeVal.text = totalWithCurrency

            startTimeVal.text = "${
                chatViewModel?.let { formatDate(it.beginTimestamp, DateFormatterEnum.DATE_TIME) }
            }"

            endTimeVal.text = "${
                chatViewModel?.let { formatDate(it.endTimestamp, DateFormatterEnum.DATE_TIME) }
            }"

            AppController.getInstance().logger.writeDebugLog(
                "5_MINS_OFFER",
                "5_MINS_OFFER: ChatSummaryActivity: setupViewsByChatViewModel: chatViewModel?.isOfferRedeemed: "
                        + chatViewModel?.isOfferRedeemed.toString()
            )

            val walletAmount = AppPref.getFloat(
                mActivity,
                "wallet_balance"
            )
            // The free-session text appears only for a redeemed offer with zero charge and zero
            // stored wallet balance. Any charge or balance, or no redeemed offer, shows the funded
            // text.
            if (chatViewModel?.isOfferRedeemed == true) {
                if ((totalCharge > 0.0f) || (walletAmount > 0.0f)) {
                    tvChatFundEnd.text = getString(R.string.chat_end_fund)
                } else {
                    tvChatFundEnd.text = getString(R.string.chat_end_free)
                }
            } else {

                tvChatFundEnd.text = getString(R.string.chat_end_fund)
            }


            chatFundEndDesc.text = getString(R.string.chat_end_fund_desc)
            // The review button appears only when reviewing is allowed and no rating exists yet
            // (rating 0).
            if (chatViewModel?.isReviewAllowed == true && chatViewModel?.rating == 0) {
                binding.review.visibility = View.VISIBLE
            } else {
                binding.review.visibility = View.GONE
            }
            binding.psyName.text = chatViewModel?.userDisplayName
            astrologerName = chatViewModel?.userDisplayName
            // Stored for the adapter's expertId and the bonus dialog that showWalletAmount opens
            // later in this method.
            psychicId = chatViewModel!!.userId
            binding.beginChatTimeStamp.text =
                chatViewModel?.let { formatDate(it.beginTimestamp, DateFormatterEnum.DATE_TIME) }
            if (chatViewModel?.ihh == true) {
                binding.tvHappyHourDiscount.visibility = View.VISIBLE
            } else {
                binding.tvHappyHourDiscount.visibility = View.GONE
            }

            val CDN_PREFIX = SharedPrefUtil(this).getString(
                "CDN_PREFIX"
            )

            var magentoString = ""

            runBlocking {
                magentoString = if (useCdnPrefix)
                    CDN_PREFIX + (chatViewModel?.userPicture ?: "")
                else
                    chatViewModel?.userPicture ?: ""
                // Glide starts an asynchronous load. The placeholder shows until the image
                // arrives.
                Glide.with(applicationContext)
                    .load(magentoString)
                    .placeholder(R.drawable.ic_placeholder_new)
                    .into(binding.psyImg)
            }

            // getEndReasonText needs a non-null endReason; see its cast.
            chatEndReason.text = getEndReasonText(chatViewModel?.endReason)


            binding.contentLayout.visibility = View.VISIBLE
            // The content is made visible before the deals and bonus views are filled, so the
            // bonus dialog opens over a populated screen.
            updateDealsConsumed()
            showWalletAmount(chatViewModel?.sessionBonusAmount)
        }
    }


    /**
     * Fills the summary from a session summary response for a video or audio call. A blank or
     * whitespace-only expert name becomes "Astrologer". Otherwise the name is used untrimmed, so "
     * Ana " stays " Ana ". Free minutes start at "0", and paid minutes are not reduced by offer
     * minutes, unlike the chat path.
     */
    fun setupViewsByEndVideoCall(viewModel: EndVideoCallResponseModel) {
        val trimmedName = viewModel.expertName?.trim()
        astrologerName =
            if (!trimmedName.isNullOrEmpty()) viewModel.expertName else "Astrologer"

        psychicId = viewModel.expId ?: 0
        //@formatter:off
        val freeMinVal = findViewById<TextView>(R.id.free_min_val)
        val paidMinVal = findViewById<TextView>(R.id.paid_min_val)
        val perMinChargeVal = findViewById<TextView>(R.id.per_min_charge_val)
        val totalChargeVal = findViewById<TextView>(R.id.total_charge_val)
        val startTimeVal = findViewById<TextView>(R.id.start_time_val)
        val endTimeVal = findViewById<TextView>(R.id.end_time_val)
        val tvChatFundEnd = findViewById<TextView>(R.id.tv_chat_fund_end)
        val chatFundEndDesc = findViewById<TextView>(R.id.chat_fund_end_desc)
        val chatEndReason = findViewById<TextView>(R.id.chat_end_reason)
        //@formatter:on
        val paidMinute = viewModel.paidMinutes ?: 0
        paidMinVal.text = paidMinute.toString()
        freeMinVal.text = "0"

        // Overwrites the screen's currency with the response's value, or 0 when missing. Every
        // amount formatted below uses it.
        currencyId = viewModel.currencyId ?: 0
        var perMinuteString: String

        val offerMinute = viewModel.offerDetail?.offerMinuts ?: 0

        val offerPrice: Number = viewModel.offerDetail?.offerPrice ?: 0

        val offerRedeemState = viewModel.ihh ?: false

        // The offer row appears only when there are offer minutes and the offer type is non-null
        // and non-zero. A free offer type keeps the free-minutes label, and any other type
        // relabels it as offer minutes.
        if (offerMinute > 0) {
            val offerType = viewModel.offerDetail?.offerType
            if (offerType != null && offerType != 0) {
                val offerTypeNew = viewModel.offerDetail?.offerType!!
                if (!UtilsKotlin.isOfferTypeFree(offerTypeNew)) {
                    binding.freeMinLabel.text = resources.getString(R.string.offer_minutes)
                }
                freeMinVal.setText(offerMinute.toString())
                paidMinVal.setText(paidMinute.toString())

                binding.llOfferMinutes.visibility = View.VISIBLE
                val offerPriceString =
                    StringUtils.formatAmount(offerPrice.toFloat())
                val priceWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId,
                    offerPriceString
                )
                binding.offerMinChargeVal.text = priceWithCurrency
            }
        }


        // Both branches show crpm. Only currency 1 keeps perMinuteString; other currencies pass an
        // empty string to the call-ended tracking below.
        if (currencyId == 1) {
            val perMin = viewModel.crpm ?: 0f
            perMinuteString = StringUtils.formatAmount(perMin.toFloat())
            val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                this,
                currencyId, perMinuteString
            )
            perMinChargeVal.text = perMinuteWithCurrency
        } else {
            val perMin = viewModel.crpm ?: 0f
            val otherCurrencyString = StringUtils.formatAmount(perMin.toFloat())
            val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                this,
                currencyId, otherCurrencyString
            )
            perMinChargeVal.text = perMinuteWithCurrency
            perMinuteString = ""
        }

        // A missing charge counts as 0. totalString is reused for tracking, so the screen and the
        // event carry the same formatted total.
        val totalCharge = viewModel.customerTotalCharge ?: 0f
        val totalString = StringUtils.formatAmount(totalCharge)
        val totalWithCurrency = StringUtils.formatWithCurrency(
            this,
            currencyId, totalString
        )
        totalChargeVal.text = totalWithCurrency

        startTimeVal.text = "${
            viewModel.startTime?.toLong()?.let { formatDate(it, DateFormatterEnum.DATE_TIME) }
        }"

        endTimeVal.text = "${
            viewModel.endTime?.toLong()?.let { formatDate(it, DateFormatterEnum.DATE_TIME) }
        }"


        val walletAmount = AppPref.getFloat(
            mActivity,
            "wallet_balance"
        )
        // With an offer present, a positive charge or a positive stored wallet balance picks the
        // funded text, and zero for both picks the free text. Without an offer, the funded text is
        // always used. Video and audio each have their own strings.
        if (viewModel.offerDetail != null) {
            if ((totalCharge > 0.0f) || (walletAmount > 0.0f)) {
                if (operationType == OperationType.VIDEOCALL.getValue()) {
                    tvChatFundEnd.text = getString(R.string.video_end_fund)
                } else
                    tvChatFundEnd.text = getString(R.string.audio_end_fund)
            } else {
                if (operationType == OperationType.VIDEOCALL.getValue()) {
                    tvChatFundEnd.text = getString(R.string.video_end_free)
                } else
                    tvChatFundEnd.text = getString(R.string.audio_end_free)
            }
        } else {
            if (operationType == OperationType.VIDEOCALL.getValue()) {
                tvChatFundEnd.text = getString(R.string.video_end_fund)
            } else
                tvChatFundEnd.text = getString(R.string.audio_end_fund)
        }

        if (operationType == OperationType.VIDEOCALL.getValue()) {
            chatFundEndDesc.text = getString(R.string.video_end_fund_desc, astrologerName)
        } else
            chatFundEndDesc.text = getString(R.string.audio_end_fund_desc, astrologerName)


        val isOfferChat = viewModel.constat

        // The review button shows only when constat is 1.
        if (isOfferChat == 1) {
            binding.review.visibility = View.VISIBLE
        } else {
            binding.review.visibility = View.GONE
        }

        binding.psyName.text = astrologerName


        val isOfferred = viewModel.ihh

        if (isOfferred == true) {
            binding.tvHappyHourDiscount.visibility = View.VISIBLE
        } else {
            binding.tvHappyHourDiscount.visibility = View.GONE
        }

        val date = viewModel.startTime?.
        toLong()?.let { formatDate(it, DateFormatterEnum.DATE_TIME) }

        binding.beginChatTimeStamp.text = date

        val profilePic = viewModel.epic?.takeIf { it.isNotEmpty() }

        // A non-empty picture starts a local-database task with ChatImageListener. Glide below
        // loads epic directly in every case.
        if (null != profilePic) {
            GetFromLocalDb(this, 1, 3, 0, ChatImageListener(this, profilePic)).execute()
        }

        val url: String? = viewModel.epic
        Glide.with(applicationContext)
            .load(url)
            .placeholder(R.drawable.ic_placeholder_new)
            .into(binding.psyImg)

        // A missing end reason is passed as 0. The helpers get the role from userRole and the
        // expert name, with "Astrologer" as the fallback.
        if (operationType == OperationType.VIDEOCALL.getValue()) {
            chatEndReason.text = UtilsKotlin.getVideoCallEndMessage(
                this,
                viewModel.endReason
                    ?: 0L,
                userRole,
                false,
                astrologerName ?: "Astrologer"
            )
        } else {
            chatEndReason.text = UtilsKotlin.getAudioCallEndMessage(
                viewModel.endReason
                    ?: 0L,
                astrologerName ?: "Astrologer",
                false,
                userRole,
                this
            )
        }

        binding.contentLayout.visibility = View.VISIBLE
        val dealsConsumed = viewModel.dealConsumed

        // A missing deal count hides the deals row; a missing bonus is skipped by
        // showWalletAmount.
        showDealsConsumedCount(dealsConsumed ?: 0)
        showWalletAmount(viewModel.bonusAmount)


        try {
            if (viewModel.offerDetail != null) {
                val offerRedeemStatus: Int = viewModel.offerDetail?.offerType ?: 0
                // A free-session event fires only for a free offer type with offer minutes above
                // zero and a redeemed offer. bonusAmount holds the offer minute count.
                if (UtilsKotlin.isOfferTypeFree(offerRedeemStatus)) {
                    val bonusAmount: Int = offerMinute
                    if (bonusAmount > 0) {
                        val callRedeem = viewModel.offerDetail?.isOfferRedeemed
                        if (callRedeem == true) {
                            eventTracking?.trackFreeSession(this)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



        // Reports the ended call with total minutes equal to offer minutes plus paid minutes, for
        // example 3 + 7 sends "10". psyModel is read inside this try, so when it is uninitialized
        // the exception is caught and the event is skipped.
        try {
            var sku = ""

            if (operationType == OperationType.VIDEOCALL.getValue()) {
                sku = "Video Call Completed"
            } else {
                sku = "Call Completed"
            }
            val totalMinutes = offerMinute + paidMinute
            cleverTapTrackingEvent?.trackCallEnded(
                sku,
                astrologerName ?: "",
                "" + psyModel.psychicId,
                perMinuteString,
                "" + totalMinutes,
                totalString,
                offerRedeemState
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Fills the summary from a video or audio history entry and does nothing when the entry is
     * null. It also overwrites userRole, uses its own review rule, opens no bonus dialog, and
     * loads the expert picture only through the local-database task.
     */
    fun setupViewsByVideoCallHistory() {
        if (videoCallHistoryItem != null) {
            val trimmedName = videoCallHistoryItem!!.ename?.trim()
            astrologerName =
                if (!trimmedName.isNullOrEmpty()) videoCallHistoryItem!!.ename else "Astrologer"

            userRole = videoCallHistoryItem!!.ustype ?: 0

            //@formatter:off
            val freeMinVal = findViewById<TextView>(R.id.free_min_val)
            val paidMinVal = findViewById<TextView>(R.id.paid_min_val)
            val perMinChargeVal = findViewById<TextView>(R.id.per_min_charge_val)
            val totalChargeVal = findViewById<TextView>(R.id.total_charge_val)
            val startTimeVal = findViewById<TextView>(R.id.start_time_val)
            val endTimeVal = findViewById<TextView>(R.id.end_time_val)
            val tvChatFundEnd = findViewById<TextView>(R.id.tv_chat_fund_end)
            val chatFundEndDesc = findViewById<TextView>(R.id.chat_fund_end_desc)
            val chatEndReason = findViewById<TextView>(R.id.chat_end_reason)
            //@formatter:on
            val paidMinute = videoCallHistoryItem?.pm ?: 0
            paidMinVal.text = paidMinute.toString()
            freeMinVal.text = "0"

            currencyId = videoCallHistoryItem!!.curid ?: 0
            var perMinuteString: String

            val offerMinute = videoCallHistoryItem!!.ofr?.offerMinuts ?: 0

            val offerPrice: Number = videoCallHistoryItem!!.ofr?.offerPrice ?: 0


            if (offerMinute > 0) {
                // When offer minutes exist, the offer type must be non-null because of the !!.
                val offerTypeNew = videoCallHistoryItem!!.ofr?.offerType!!
                if (!UtilsKotlin.isOfferTypeFree(offerTypeNew)) {
                    binding.freeMinLabel.text = resources.getString(R.string.offer_minutes)
                }
                freeMinVal.setText(offerMinute.toString())
                paidMinVal.setText(paidMinute.toString())

                binding.llOfferMinutes.visibility = View.VISIBLE
                val offerPriceString =
                    StringUtils.formatAmount(offerPrice.toFloat())
                val priceWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId,
                    offerPriceString
                )
                binding.offerMinChargeVal.text = priceWithCurrency
            }


            if (currencyId == 1) {
                val perMin = videoCallHistoryItem!!.crpm ?: 0f
                perMinuteString = StringUtils.formatAmount(perMin.toFloat())
                val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId, perMinuteString
                )
                perMinChargeVal.text = perMinuteWithCurrency
            } else {
                val perMin = videoCallHistoryItem!!.crpm ?: 0f
                perMinuteString = StringUtils.formatAmount(perMin.toFloat())
                val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                    this,
                    currencyId, perMinuteString
                )
                perMinChargeVal.text = perMinuteWithCurrency
            }

            val totalCharge = videoCallHistoryItem!!.ctc ?: 0f
            val totalString = StringUtils.formatAmount(totalCharge)
            val totalWithCurrency = StringUtils.formatWithCurrency(
                this,
                currencyId, totalString
            )
            totalChargeVal.text = totalWithCurrency

            startTimeVal.text = "${
                videoCallHistoryItem!!.st?.toLong()?.let {
                    formatDate(
                        it,
                        DateFormatterEnum.DATE_TIME
                    )
                }
            }"

            endTimeVal.text = "${
                videoCallHistoryItem!!.et?.toLong()?.let {
                    formatDate(
                        it,
                        DateFormatterEnum.DATE_TIME
                    )
                }
            }"


            val costumerOfferredApplied = videoCallHistoryItem!!.constat

            // The review button shows only for constat 1 with no rating yet; a null rating counts
            // as 0. For example, rating 4 hides it and rating 0 shows it.
            if (costumerOfferredApplied != null && costumerOfferredApplied == 1) {
                val minUsed = videoCallHistoryItem!!.rating ?: 0

                if (minUsed > 0) {
                    binding.review.visibility = View.GONE
                } else {
                    binding.review.visibility = View.VISIBLE
                }
            } else {
                binding.review.visibility = View.GONE
            }


            val walletAmount = AppPref.getFloat(
                mActivity,
                "wallet_balance"
            )
            // Same funded-or-free choice as setupViewsByEndVideoCall, using the entry's ctc charge
            // and the stored wallet balance.
            if (videoCallHistoryItem!!.ofr != null) {
                if (operationType == OperationType.VIDEOCALL.getValue()) {
                    if ((totalCharge > 0.0f) || (walletAmount > 0.0f)) {
                        tvChatFundEnd.text = getString(R.string.video_end_fund)
                    } else {
                        tvChatFundEnd.text = getString(R.string.video_end_free)
                    }
                } else {
                    if ((totalCharge > 0.0f) || (walletAmount > 0.0f)) {
                        tvChatFundEnd.text = getString(R.string.audio_end_fund)
                    } else {
                        tvChatFundEnd.text = getString(R.string.audio_end_free)
                    }

                }
            } else {
                if (operationType == OperationType.VIDEOCALL.getValue()) {
                    tvChatFundEnd.text = getString(R.string.video_end_fund)
                } else
                    tvChatFundEnd.text = getString(R.string.audio_end_fund)
            }

            if (operationType == OperationType.VIDEOCALL.getValue()) {
                chatFundEndDesc.text = getString(R.string.video_end_fund_desc, astrologerName)
            } else
                chatFundEndDesc.text = getString(R.string.audio_end_fund_desc, astrologerName)


            binding.psyName.text = astrologerName

            val date = videoCallHistoryItem!!.st?.
            toLong()?.let { formatDate(it, DateFormatterEnum.DATE_TIME) }

            binding.beginChatTimeStamp.text = date


            val isOfferred = videoCallHistoryItem!!.ihh

            if (isOfferred == true) {
                binding.tvHappyHourDiscount.visibility = View.VISIBLE
            } else {
                binding.tvHappyHourDiscount.visibility = View.GONE
            }


            if (videoCallHistoryItem!!.epic != null &&
                videoCallHistoryItem!!.epic.toString().trim().isNotEmpty()
            ) {
                GetFromLocalDb(
                    this, 1, 3, 0,
                    ChatImageListener(this, videoCallHistoryItem!!.epic ?: "")
                ).execute()
            }

            if (operationType == OperationType.VIDEOCALL.getValue()) {
                chatEndReason.text = UtilsKotlin.getVideoCallEndMessage(
                    this,
                    videoCallHistoryItem!!.er?.toLong()
                        ?: 0L,
                    userRole,
                    false,
                    astrologerName ?: "Astrologer"
                )
            } else {
                chatEndReason.text = UtilsKotlin.getAudioCallEndMessage(
                    videoCallHistoryItem!!.er?.toLong()
                        ?: 0L,
                    astrologerName ?: "Astrologer",
                    false,
                    userRole,
                    this
                )
            }

            binding.contentLayout.visibility = View.VISIBLE
            val dealsConsumed = videoCallHistoryItem!!.dc

            showDealsConsumedCount(dealsConsumed ?: 0)
        }

    }


    /**
     * Shows the deals row with the tappable count when the count is positive, and hides it
     * otherwise.
     */
    fun showDealsConsumedCount(dealsConsumed: Int) {
        if (dealsConsumed > 0) {
            dealsConsumedLayout.visibility = View.VISIBLE
            showDealsConsumed(dealsConsumed)
        } else {
            dealsConsumedLayout.visibility = View.GONE
        }
    }

    /**
     * Acts only when the end-call response's offer was redeemed, and requires endVideoCallResponse
     * to be non-null. Low-price offer types send a CleverTap event and a session event. The
     * minutes sent are offer minutes plus paid minutes, and the expert type is AI or HUMAN from
     * items. isLowPriceOfferTaken is set for every redeemed offer, low-price or not.
     */
    fun trackCallEnded() {

        if (endVideoCallResponse!!.offerDetail?.isOfferRedeemed == true) {
            if (isLowPriceOffer(endVideoCallResponse!!.offerDetail?.offerType ?: 0)) {
                val expertType = if (items?.isAiEnabled == true) "AI" else "HUMAN"
                CleverTapTrackingEvent.trackLowPriceOfferTaken(
                    this,
                    "Call",
                    Constants.CLEVERTAP_EVENT_PARAM_CONCERN_VALUE,
                    endVideoCallResponse!!.expertName ?: "",
                    (endVideoCallResponse!!.expId ?: 0).toString(),
                    endVideoCallResponse!!.offerDetail?.offerPrice?.toDouble() ?: 0.0,
                    endVideoCallResponse!!.crpm?.toDouble() ?: 0.0,
                    (endVideoCallResponse!!.offerDetail?.offerMinuts ?: 0) + (endVideoCallResponse!!.paidMinutes ?: 0),
                    expertType,
                    endVideoCallResponse!!.offerDetail?.offerType ?: 0
                )
                eventTracking?.trackLpoSession(this)
            }
            Constants.isLowPriceOfferTaken = true
        }
    }

    val walletObserver = ChatSummaryObserver(this, 3)

    val reviewEditorObserver = ChatSummaryObserver(this, 4)

    /**
     * Counts deals for chat summaries: the size of chatViewModel's consumeddeals when that model
     * exists, otherwise chatReadingItem's dcc, and 0 when neither gives a value.
     */
    fun updateDealsConsumed() {
        val dealsConsumed = if (chatViewModel != null)
            chatViewModel!!.consumeddeals?.size ?: 0
        else
            chatReadingItem?.dcc ?: 0
        if (dealsConsumed > 0) {
            dealsConsumedLayout.visibility = View.VISIBLE
            showDealsConsumed(dealsConsumed)
        } else {
            dealsConsumedLayout.visibility = View.GONE
        }
    }

    /**
     * date is read as epoch milliseconds, following java.util.Date(long), and formatted with the
     * pattern chosen by the enum.
     */
    fun formatDate(date: Long, formatter: DateFormatterEnum): String {
        val millis = Date(date)
        val fmt = createDateFormatter(formatter)
        return fmt.format(millis)
    }

    /**
     * Acts only on RESULT_OK and finishes the activity for any request code once that holds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Request 257 saves psyModel as JSON under psy_module and reopens ChatActivity with
            // CLEAR_TOP. psyModel must already be initialized.
            if (requestCode == 257) {
                AppPref.putString(
                    this,
                    "psy_module",
                    Gson().toJson(psyModel)
                )
                startActivity(
                    Intent(this, ChatActivity::class.java)
                        .putExtra("psy_model", Gson().toJson(psyModel))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                )
            } else if (requestCode == 854 && data != null && data.hasExtra("psy_model")) {
                // Request 854 passes the returned psy_model string back to this activity's caller.
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("psy_model", data.getStringExtra("psy_model"))
                )
            }
            finish()
        }
    }

    /**
     * Sets up the toolbar, the wallet and notification views and the ApiViewModel. It then reads
     * the intent extras and sends control to one setup path: chatReadingItem (inline when
     * from_history is set), chatViewModel, or the call flow. The call flow uses a history entry or
     * a session summary request and needs a network connection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.chat_summary)
        binding = ChatSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBackShow(true)
        AppController.getInstance().logger.writeDebugLog(logTag, "in onCreate method of chat summary")
        hasMenuHome = false
        menuImg.visibility = View.GONE
        dealsConsumedLayout =
            findViewById<View>(R.id.ll_deals_consumed) as LinearLayout
        dealsConsumedText =
            findViewById<View>(R.id.tv_deals_consumed) as AppCompatTextView
        walletAmountLayout =
            findViewById<View>(R.id.ll_wallet_amount) as LinearLayout
        walletAmountLayout.visibility = View.GONE
        notificationRl.visibility = View.GONE
        handler = Handler()
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this
        // The referral-config observer is registered before any summary setup, so its result can
        // arrive while the screen is still filling.
        apiViewModel.referralConfigResult.observe(this, apiResponseObserver)
        walletAmountLayout.setOnClickListener(this)
        notificationRl.setOnClickListener(this)
        binding.lytReferEarn.setOnClickListener(this)
        val intent = intent
        operationType = intent.getIntExtra(
            "extra_operation_type",
            OperationType.CHAT.getValue()
        )
        // Chat keeps the transcript section, while video and audio hide it. Any other operation
        // type leaves the title and end-reason label as they are.
        if (operationType == OperationType.CHAT.getValue()) {
            binding.tvEndReason.text = getString(R.string.chat_end_reason)
            setTitle(getString(R.string.chat_summary))
        } else if (operationType == OperationType.VIDEOCALL.getValue()) {
            binding.tvEndReason.text = getString(R.string.vc_end_reason)
            setTitle(getString(R.string.video_summary))
            binding.tvChatHistoryStored.visibility = View.GONE
            binding.chatHistoryLayout.visibility = View.GONE
        } else if (operationType == OperationType.AUDIOCALL.getValue()) {
            binding.tvEndReason.text = getString(R.string.ac_end_reason)
            setTitle(getString(R.string.audio_summary))
            binding.tvChatHistoryStored.visibility = View.GONE
            binding.chatHistoryLayout.visibility = View.GONE
        }

        val chatString = getIntent().getStringExtra("chat_msg_model")
        val chatViewModelString = getIntent().getStringExtra("chat_view_model")
        AppController.getInstance().logger.writeDebugLog(logTag, "chatString===$chatString")
        AppController.getInstance().logger.writeDebugLog(logTag, "chatViewModelString===$chatViewModelString")
        fromHistory = getIntent().getBooleanExtra("from_history", false)

        // Either history extra sets its flag and decodes into videoCallHistoryItem, so later code
        // knows the summary comes from a stored entry.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("vc_history"))) {
            fromVideoCallHistory = true

            videoCallHistoryItem = Gson().fromJson(
                getIntent().getStringExtra("vc_history"),
                com.valmedor.model.response.VideoCallHistoryItems::class.java
            )
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("ac_history"))) {
            fromAudioHistory = true

            videoCallHistoryItem = Gson().fromJson(
                getIntent().getStringExtra("ac_history"),
                com.valmedor.model.response.VideoCallHistoryItems::class.java
            )
        }


        useCdnPrefix = intent.getBooleanExtra("use_cdn_prefix_to_load_image", true)
        // Both models are decoded from extras here, and the branch below uses the first one that
        // is present, in this order.
        chatReadingItem = com.valmedor.util.SharedSteps.fromJson(
            ChatReadingItem::class.java,
            chatString
        )


        chatViewModel = com.valmedor.util.SharedSteps.fromJson(
            ChatViewModel::class.java,
            chatViewModelString
        )


        binding.contentLayout.visibility = View.GONE
        // ViewModelProvider returns the same ApiViewModel for this activity. Repeating the lookup
        // therefore keeps the referralConfigResult observer registered above.
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this
        showReviewWithSurvey = sharedPrefUtil?.getBoolean(
            "show_review_with_survey"
        ) ?: true
        if (chatReadingItem != null) {
            AppController.getInstance().logger.writeDebugLog(logTag, "chatReadingItem NOT NULL")
            // With from_history, the chat item is drawn inline below; otherwise
            // setupViewsByChatViewModel runs, which does nothing if chatViewModel is absent.
            if (fromHistory) {
                //@formatter:off
                val freeMinVal = findViewById<TextView>(R.id.free_min_val)
                val paidMinVal = findViewById<TextView>(R.id.paid_min_val)
                val perMinChargeVal = findViewById<TextView>(R.id.per_min_charge_val)
                val totalChargeVal = findViewById<TextView>(R.id.total_charge_val)
                val startTimeVal = findViewById<TextView>(R.id.start_time_val)
                val endTimeVal = findViewById<TextView>(R.id.end_time_val)
                val chatfundEndDesc = findViewById<TextView>(R.id.chat_fund_end_desc)
                val chatEndReason = findViewById<TextView>(R.id.chat_end_reason)
                //@formatter:on

                if (chatReadingItem != null) {
                    val paidMinute = chatReadingItem!!.paidMinutes
                    freeMinVal.setText((chatReadingItem!!.freeMinutes ?: 0).toString())
                    paidMinVal.text = paidMinute.toString()

                    val offerMinute: Int = chatReadingItem!!.ofmc ?: 0
                    val offerPrice: Number = chatReadingItem!!.ofp ?: 0
                    // Same offer handling as the chat view model path: 10 paid and 3 offer minutes
                    // show 3 and 7.
                    if (offerMinute > 0) {
                        binding.freeMinLabel.text = resources.getString(R.string.offer_minutes)
                        freeMinVal.setText(offerMinute.toString())
                        paidMinVal.setText((paidMinute - offerMinute).toString())
                        binding.llOfferMinutes.visibility = View.VISIBLE
                        val offerPriceString =
                            StringUtils.formatAmount(offerPrice.toFloat())
                        val priceWithCurrency = StringUtils.formatWithCurrency(
                            this,
                            currencyId,
                            offerPriceString
                        )
                        binding.offerMinChargeVal.text = priceWithCurrency
                    }

                    // Both branches show chargePerMinuteCustomer. Currency 1 requires it non-null;
                    // other currencies fall back to chatViewModel's value and then to 0.
                    if (currencyId == 1) {
                        val perMinuteString =
                            StringUtils.formatAmount(chatReadingItem!!.chargePerMinuteCustomer!!)
                        val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                            this,
                            currencyId, perMinuteString
                        )
                        perMinChargeVal.text = perMinuteWithCurrency
                    } else {
                        val perMinuteString = StringUtils.formatAmount(
                            chatReadingItem?.chargePerMinuteCustomer ?: (chatViewModel?.chargePerMinuteCustomer ?: 0f)
                        )
                        val perMinuteWithCurrency = StringUtils.formatWithCurrency(
                            this,
                            currencyId, perMinuteString
                        )
                        perMinChargeVal.text = perMinuteWithCurrency
                    }
                    // The total is converted with toString instead of formatAmount, so 12.5
                    // reaches the currency formatter as "12.5".
                    val totalCharge = StringUtils.formatWithCurrency(
                        this,
                        currencyId,
                        chatReadingItem?.chargePaid.toString()
                    )
                    totalChargeVal.text = totalCharge

                    startTimeVal.text =
                        "${chatReadingItem?.let { formatDate(it.beginTimestamp, DateFormatterEnum.DATE_TIME) }}"

                    endTimeVal.text =
                        "${chatReadingItem?.let { formatDate(it.endTimestamp, DateFormatterEnum.DATE_TIME) }}"

                    val isInsuffuciantOfferActive =
                        chatReadingItem?.oft == OfferType.FreeWizardAIOffer.value

                    // The arrow is hidden for the FreeWizardAIOffer type and shown for every other
                    // type.
                    if (chatReadingItem != null && isInsuffuciantOfferActive)
                        binding.ivArrow.visibility = View.GONE
                    else
                        binding.ivArrow.visibility = View.VISIBLE
                    chatfundEndDesc.text = getString(R.string.chat_end_fund_desc)

                    if (chatReadingItem!!.isReviewAllowed && chatReadingItem!!.rating == 0) {
                        binding.review.visibility = View.VISIBLE
                    } else {
                        binding.review.visibility = View.GONE
                    }
                    binding.psyName.text = chatReadingItem?.userDisplayName
                    astrologerName = chatReadingItem?.userDisplayName
                    psychicId = chatReadingItem!!.userId
                    binding.beginChatTimeStamp.text =
                        chatReadingItem?.let { formatDate(it.beginTimestamp, DateFormatterEnum.DATE_TIME) }
                    if (chatReadingItem?.ihh == true) {
                        binding.tvHappyHourDiscount.visibility = View.VISIBLE
                    } else {
                        binding.tvHappyHourDiscount.visibility = View.GONE
                    }

                    val CDN_PREFIX = SharedPrefUtil(this).getString(
                        "CDN_PREFIX"
                    )

                    var magentoString = ""

                    runBlocking {
                        magentoString = if (useCdnPrefix)
                            CDN_PREFIX + (chatReadingItem?.userPicture ?: "")
                        else
                            chatReadingItem?.userPicture ?: ""
                        Glide.with(applicationContext)
                            .load(magentoString)
                            .placeholder(R.drawable.ic_placeholder_new)
                            .into(binding.psyImg)
                    }

                    chatEndReason.text = getEndReasonText(chatReadingItem?.endReason)
                    binding.contentLayout.visibility = View.VISIBLE
                    updateDealsConsumed()
                }
            } else {
                setupViewsByChatViewModel()
            }
        } else if (chatViewModel != null) {
            AppController.getInstance().logger.writeDebugLog(logTag, "chatViewModel NOT NULL")
            setupViewsByChatViewModel()
        } else {
            AppController.getInstance().logger.writeDebugLog(logTag, "chatReadingItem NULL")
            // Screens not opened from call history need a psy_model extra. Without one, onCreate
            // stops here before the end-reason, network and summary steps.
            if (!fromVideoCallHistory && !fromAudioHistory) {
                if (TextUtils.isEmpty(getIntent().getStringExtra("psy_model"))) {
                    AppController.getInstance().logger.writeDebugLog(logTag, "psy model NULL")
                    return
                }
                endReason =
                    getIntent().getLongExtra("end_reason", 0L).toInt()

                items = Gson().fromJson(
                    getIntent().getStringExtra("psy_model"),
                    Items::class.java
                )

                // An Items payload with an eid above 0 is turned into a summary model. Otherwise
                // the same JSON is decoded directly as a PsychicSummaryViewModel.
                psyModel = if (items != null && items!!.eid > 0) {
                    buildPsychicSummary(this, items!!, operationType)
                } else {
                    Gson().fromJson(
                        getIntent().getStringExtra(
                            "psy_model"
                        ),
                        PsychicSummaryViewModel::class.java
                    ) as PsychicSummaryViewModel
                }

            }
            // End reason 3 or the insufficient-fund value swaps the fund row for the add-fund
            // button. On the history paths endReason is still 0, so this does not apply there.
            if (endReason == 3 || endReason == VideoCallEndReason.InsufficientFund.value.toInt()) {
                binding.fundLinear.visibility = View.GONE
                binding.addFundNew.visibility = View.VISIBLE
            }
            binding.addFundNew.setOnClickListener(
                ActivityClickListener(
                    this, 7
                )
            )
            // apiViewModel gets the user id only for a logged-in user; otherwise the id is left
            // unset.
            if (userInfo != null) {
                apiViewModel.userId = userInfo!!.user.userId
            }
            AppController.getInstance().logger.writeDebugLog(logTag, "endReason==$endReason ")
            // Video from history and audio from history both use setupViewsByVideoCallHistory.
            // Other video calls go through loadAudioSummaryBySession, which requests the video
            // summary, and other audio calls go through loadVideoSummaryBySession, which requests
            // the audio summary. Chat requests nothing here.
            if (isNetworkAvailable(this)) {
                if (operationType != OperationType.CHAT.getValue()) {
                    if (operationType == OperationType.VIDEOCALL.getValue()) {
                        if (fromVideoCallHistory) {
                            setupViewsByVideoCallHistory()
                        } else {
                            loadAudioSummaryBySession()
                        }
                    } else if (fromAudioHistory) {
                        setupViewsByVideoCallHistory()
                    } else {
                        loadVideoSummaryBySession()
                    }
                }
            } else {
                val title = getString(R.string.no_internet_title)
                val msg = getString(R.string.no_internet_desc)
                showTitledMessageDialog(this, title, msg)
            }
        }
    }

    /**
     * Video summaries not opened from history leave through the puja popup or the dashboard.
     * History screens for an unredeemed offer, when other activities are below in the task, use
     * the normal back. Everything else shows the progress dialog and runs backRunnable one second
     * later.
     */
    override fun onBackPressed() {
        val intent = intent
        val fromHistory = intent.getBooleanExtra("from_history", false)
        AppController.getInstance().logger.writeDebugLog(logTag, "PraChatSummary: $fromHistory")
        if (operationType == OperationType.VIDEOCALL.getValue() && !fromVideoCallHistory) {
            // The puja flag is used once: the popup is shown and the flag is cleared, so the next
            // back press opens the dashboard.
            if (sharedPrefUtil!!.getBoolean("IS_PUJA_PURCHASED_FROM_VIDEO")) {
                UtilsKotlin.showPujaPurchasePopup(this, this, false)
                sharedPrefUtil!!.putBoolean(
                    "IS_PUJA_PURCHASED_FROM_VIDEO",
                    false
                )
            } else {
                UtilsKotlin.openDashboard(this, this)
            }
        } else {
            if (fromHistory) {
                if (chatViewModel?.isOfferRedeemed != true && !isTaskRoot) {
                    // An open confirmation dialog is dismissed first, so no window is left
                    // attached to the finishing activity.
                    if (okayCancelDialog != null && okayCancelDialog!!.getDialog().isShowing) {
                        okayCancelDialog?.getDialog()?.dismiss()
                    }
                    super.onBackPressed()
                    return
                }
            }
            if (handler != null) {
                if (!isFinishing) dialog?.show()
                handler?.postDelayed(backRunnable, 1000)
            } else {
                startActivity(
                    Intent(
                        this,
                        MainActivity::class.java
                    )
                )
                finishAffinity()
            }
        }
    }

    /**
     * Loads and shows the transcript when it is hidden, and hides it when it is shown. The room
     * key and psychic id come from the intent and fall back to the chat models. The transcript is
     * taken from the AppPref cache, then an S3 download, then the server. Without a network
     * connection only the offline dialog appears.
     */
    fun onChatViewClick(view: View) {
        AppController.getInstance().logger.writeDebugLog(logTag, "onChatViewClick====")
        if (isNetworkAvailable(this)) {
            if (!chatHistoryVisible) {
                showChatLoadingDialog()
                var roomKey: String? = getIntent().getStringExtra("room_key")
                var psychicId = getIntent().getIntExtra("psychic_id", 0)
                if (TextUtils.isEmpty(roomKey)) {
                    roomKey = chatReadingItem?.id
                        ?: if (chatViewModel != null) chatViewModel!!.id else ""
                }
                if (psychicId == 0) {
                    psychicId =
                        if (chatReadingItem != null) {
                            chatReadingItem!!.userId
                        } else {
                            chatViewModel?.userId ?: 0
                        }
                }
                // AppPref.getString must return non-null here because of the !!; an empty string
                // means nothing is cached for this room.
                val chatHistory = AppPref.getString(this, roomKey)!!
                if (chatHistory.length == 0) {
                    if (roomKey != null) {
                        try {
                            // Only exceptions thrown while starting the download fall back to the
                            // server here. Later transfer failures arrive in DownloadListener.
                            downloadService(psychicId, roomKey)
                        } catch (e: Exception) {
                            fetchChatHistoryFromServer(psychicId, roomKey)
                        }
                    }
                } else {
                    loadChatHistory(chatHistory)
                }
            } else {
                chatHistoryVisible = false
                updateHistoryToggle()
            }
        } else {
            val title = getString(R.string.no_internet_title)
            val msg = getString(R.string.no_internet_desc)
            showTitledMessageDialog(this, title, msg)
        }
    }

    /**
     * Opens the expert profile for request 854 and then finishes. From history it returns early
     * for an inactive expert, for the FreeWizardAIOffer type, and for FreeExpertWithWizardAIOffer
     * when iaic is true.
     */
    fun onProfileClick(view: View) {
        if (getIntent().getBooleanExtra("from_history", false)) {

            if (chatReadingItem != null && !chatReadingItem!!.iact) {
                return
            }


            if (chatViewModel != null) if (!chatViewModel!!.isActive) {
                return
            }

            if (chatReadingItem != null && chatReadingItem!!.oft == OfferType.FreeWizardAIOffer.value) {
                return
            }
            if (chatReadingItem != null && chatReadingItem!!.oft == OfferType.FreeExpertWithWizardAIOffer.value) {
                if (chatReadingItem!!.iaic == true) {
                    return
                }
            }
        }
        callTrackEvent(
            apiViewModel, "ChatSummaryActivity", "Profile-click",
            "profile_show_from_chat_summery",
            "expert_profile_open", "expert_profile_open_" + chatViewModel?.userDisplayName
        )
        val expertDetailIntent =
            Intent(this, PsyDetailActivity::class.java)
        // Chat uses the item's or view model's user id. Video and audio use psyModel's id, and a
        // history entry's eid replaces it when the screen came from history.
        if (operationType == OperationType.CHAT.getValue()) {
            val psychicId: Int =
                if (chatReadingItem != null) {
                    chatReadingItem!!.userId
                } else {
                    chatViewModel?.userId ?: 0
                }
            expertDetailIntent.putExtra("psy_id", psychicId)
        } else if (operationType == OperationType.VIDEOCALL.getValue()) {
            if (::psyModel.isInitialized) expertDetailIntent.putExtra(
                "psy_id",
                psyModel.psychicId
            )
            if (fromVideoCallHistory) {
                if (videoCallHistoryItem != null)
                    expertDetailIntent.putExtra("psy_id", videoCallHistoryItem!!.eid)
            }
        } else {
            if (::psyModel.isInitialized) expertDetailIntent.putExtra(
                "psy_id",
                psyModel.psychicId
            )
            if (fromAudioHistory) {
                if (videoCallHistoryItem != null)
                    expertDetailIntent.putExtra("psy_id", videoCallHistoryItem!!.eid)
            }
        }
        startActivityForResult(expertDetailIntent, 854)
        finish()
    }

    /**
     * Collects the name, picture and id for the rating dialog, then shows it. For chat,
     * chatFeedbackPsyId holds the chat item's id, and postReview is keyed by it. For calls, the
     * consultation id comes from the history entry or the end-call response, and stays 0 when
     * neither is available.
     */
    fun onReviewClick(view: View) {
        // Taps that come too soon after the previous one are ignored, so one review dialog opens
        // per burst of taps.
        if (CheckButtonClick.isClickTooSoon()) return
        var chatFeedbackPsyId: String? = ""
        var consultId = 0
        var psyDisplayName: String? = ""
        var psyImage: String? = ""

        if (operationType == OperationType.CHAT.getValue()) {
            chatFeedbackPsyId = chatReadingItem?.id
                ?: if (chatViewModel != null) chatViewModel!!.id else ""

            psyDisplayName = chatReadingItem?.userDisplayName
                ?: if (chatViewModel != null) chatViewModel!!.userDisplayName else ""

            psyImage = chatReadingItem?.userPicture
                ?: if (chatViewModel != null) chatViewModel!!.userPicture else ""

        } else if (operationType == OperationType.VIDEOCALL.getValue()) {
            var modelImage = ""
            if (::psyModel.isInitialized) {
                psyDisplayName = psyModel.displayName
                modelImage = psyModel.picture ?: ""
            }
            if (fromVideoCallHistory && videoCallHistoryItem != null) {
                consultId = videoCallHistoryItem!!.id ?: 0
                psyDisplayName = videoCallHistoryItem!!.ename ?: ""
                psyImage = videoCallHistoryItem!!.epic ?: ""
            } else {
                if (endVideoCallResponse != null)
                    consultId = endVideoCallResponse!!.id ?: 0
                psyImage = modelImage
            }
        } else {
            var modelImage = ""
            if (::psyModel.isInitialized) {
                psyDisplayName = psyModel.displayName
                modelImage = psyModel.picture ?: ""
            }
            if (fromAudioHistory && videoCallHistoryItem != null) {
                consultId = videoCallHistoryItem!!.id ?: 0
                psyDisplayName = videoCallHistoryItem!!.ename ?: ""
                psyImage = videoCallHistoryItem!!.epic ?: ""
            } else {
                if (endVideoCallResponse != null)
                    consultId = endVideoCallResponse!!.id ?: 0
                psyImage = modelImage
            }
        }


        // A copy of the consultation id is taken for the listener object below.
        val finalConsultId = consultId
        val customFeedbackListener = object : RatingDialogListener {
            override fun onRatingSubmitted(model: ReviewEditorViewModel) {
                if (operationType == OperationType.CHAT.getValue()) {
                    rating = model.rating
                    val apiViewModelTemp =
                        ViewModelProvider(this@ChatSummaryActivity)[ApiViewModel::class.java]
                    apiViewModelTemp.activity = this@ChatSummaryActivity
                    apiViewModelTemp.userId = userInfo!!.user.userId

                    // With the survey flag on, every submission shows the progress dialog. With it
                    // off, only ratings below 4 do; for example, a 5-star review sends with no
                    // dialog.
                    if (showReviewWithSurvey) {
                        dialog.setMessage(getString(R.string.please_wait))
                        dialog.show()
                    } else
                        if (rating < 4) {
                            dialog.setMessage(getString(R.string.please_wait))
                            dialog.show()
                        }


                    apiViewModelTemp.postReview(chatFeedbackPsyId!!, model)
                    apiViewModelTemp.postReviewResult.observe(
                        this@ChatSummaryActivity,
                        reviewResponseObserver
                    )
                } else if (operationType == OperationType.VIDEOCALL.getValue()) {
                    submitReview(finalConsultId, model)
                } else {
                    submitReview(finalConsultId, model)
                }
            }
        }

        val customRatingDialog = CustomRatingDialog(
            this,
            psyDisplayName ?: "",
            psyImage,
            operationType,
            customFeedbackListener
        )
        customRatingDialog.show()
    }

    /**
     * Views are matched by reference to the ones registered in onCreate.
     */
    override fun onClick(v: View) {
        if (v === notificationRl) {
            val messageIntent = Intent(
                this,
                MessageListActivity::class.java
            )
            startActivity(messageIntent)
        } else if (v === walletAmountLayout) {
            // A user who is not logged in is sent to the login screen with CLEAR_TOP instead of
            // the wallet.
            if (userInfo == null) {
                val authIntent = TarotUtils.getLoginIntent(this)
                authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(authIntent)
            } else {
                try {
                    val sharedPrefUtil = SharedPrefUtil(this)
                    // The purchase source is saved before the wallet opens. A failure here is
                    // printed and the wallet still opens.
                    sharedPrefUtil.setPurchaseSource(3, "purchase_manual")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                startActivity(
                    Intent(
                        this,
                        WalletActivityNewUI::class.java
                    )
                        .putExtra(
                            "from_navigation",
                            FromNavigation.ToAddMoneyInWallet
                        )
                        .putExtra(
                            "insu_tit",
                            getString(R.string.insufficient_title_login)
                        )
                        .putExtra(
                            "insu_desc",
                            getString(R.string.available_plans_for_activity)
                        )
                )
            }
        } else if (v == binding.lytReferEarn) {
            CleverTapTrackingEvent.trackReferEarnView(this, "ChatSummary")
            startActivity(Intent(this, ReferAndEarnActivity::class.java))
        }
    }

    companion object {
        /**
         * Maps a numeric end reason to a chat end message, with this activity as receiver. reason
         * must be non-null because the cast throws on null. Several codes share one message: 3 and
         * 6 both map to the insufficient-fund text, and 2 and 15 both map to the psychic hang-up
         * text. Any code not listed gets the default text.
         */
        fun BaseActivity.getEndReasonText(reason: Long?): String {
            val text: String = when ((reason as Long).toInt()) {
                1 -> getString(R.string.chat_end_by_client_hungup)
                3, 6 -> getString(R.string.chat_end_by_insuff_fund)
                2, 15 -> getString(R.string.chat_end_by_psychic_hungup)
                5 -> getString(R.string.chat_end_by_psychic_exception)
                4, 8 -> getString(R.string.chat_end_by_idle_exception)
                7 -> getString(R.string.chat_end_by_automatic)
                else -> getString(R.string.chat_end_by_default)
            }
            return text
        }
    }
}
