/*
 * Runs a live group puja screen on the Zego Express SDK. onCreate parses the puja details, derives
 * the room and expert ids, wires observers and clicks, starts the sankalp and gift loads, and
 * joins the room last. Chat and gift messages travel as JSON objects broadcast in the room;
 * sendMessage writes them and the event handler reads them back with the same keys. The gift and
 * recharge buttons follow the wallet balance kept in AppPref. The token classes at the end resend
 * a gift or reread the wallet after a token refresh.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.adapter.PujaMessageAdapter
import com.valmedor.adapter.SankalpListAdapter
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.adapter.SendGiftPujaAdapter
import com.valmedor.agora.enums.ChatMsgItemType
import com.valmedor.agora.model.MessagingModel
import com.valmedor.api.ReqResponse
import com.valmedor.databinding.ActivityJoinGroupPujaBinding
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.SendGiftRequestModel
import com.valmedor.model.request.WalletRequest
import com.valmedor.model.response.GiftItems
import com.valmedor.model.response.PujaFormModel
import com.valmedor.model.response.SchedulePujaDetailsResponseModel
import com.valmedor.model.response.WalletViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.rest.client.RetrofitFactory
import com.valmedor.rest.interfaces.ApiInterface
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.viewmodel.JoinGroupPujaViewModel
import im.zego.zegoexpress.ZegoExpressEngine
import im.zego.zegoexpress.callback.IZegoEventHandler
import im.zego.zegoexpress.entity.ZegoBroadcastMessageInfo
import im.zego.zegoexpress.entity.ZegoEngineProfile
import im.zego.zegoexpress.entity.ZegoRoomConfig
import im.zego.zegoexpress.entity.ZegoUser
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Group puja live session: joins the puja's room, shows the room chat, lets the user send
 * messages and gifts, and lists the booked sankalps. Started with the puja details as JSON in the
 * "getScheduledPujaDetail" extra (from PujaDetailActivity and LiveAstrologersFrag).
 */
class JoinGroupPujaActivity : Hilt_JoinGroupPujaActivity(), SendGiftAdapter.SendGiftListener {

    companion object {
        const val NONE = 0
    }

    @JvmField
    val logTag = "JoinGroupPujaActivity"

    lateinit var binding: ActivityJoinGroupPujaBinding
    lateinit var apiViewModel: ApiViewModel
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * Null when the extra is missing or its JSON fails to parse; expertId and roomId then fall
     * back to 0 and "0".
     */
    var pujaDetails: SchedulePujaDetailsResponseModel? = null
    var giftSheetDialog: BottomSheetDialog? = null
    var bottomSheetBinding: BottomSheetDialog? = null
    var bottomSheet: View? = null
    var bottomSheetSankalpListBehavior: BottomSheetBehavior<View>? = null

    var messagingList = ArrayList<MessagingModel>()
    var messageAdapter: PujaMessageAdapter? = null

    var isSankalpShown = false
    var isSendingGift = false
    var isSessionActive = false
    var selectedGiftName = "Gift"
    var giftId = 0
    /**
     * Price of the selected gift, 0.0 until one is picked; it sets both button states and is the
     * charge amount and expertRate sent to the server.
     */
    var giftPrice = 0.0
    var expertId = 0
    /**
     * Read from the "user_id" pref in onCreate; used as the room user id, the uid in each message
     * and the wallet request's userId.
     */
    internal var userId = 0

    /**
     * Created in joinRoom; if it is never set, the ?. calls in sendMessage and onDestroy do
     * nothing.
     */
    private var engine: ZegoExpressEngine? = null
    private var roomId = ""
    private var iconUrl = ""
    private val giftItemsList = ArrayList<GiftItems>()
    private val sankalpList = ArrayList<PujaFormModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJoinGroupPujaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userId = AppPref.getIntPref(this, "user_id")
        // registerForActivityResult has to run before the activity is started, hence here in
        // onCreate; the callback uses apiViewModel, assigned just below, only when a result comes
        // back.
        resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Back from a recharge: refresh the balance; the wallet observer resends a pending gift.
            apiViewModel.refreshWalletWithoutTxn()
        }
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        giftSheetDialog = BottomSheetDialog(this, R.style.SheetDialog)

        val json = intent.getStringExtra("getScheduledPujaDetail")
        // Gson returns null for a null string and throws on malformed JSON, so in either case
        // pujaDetails ends up null instead of crashing.
        pujaDetails = try {
            Gson().fromJson(json, SchedulePujaDetailsResponseModel::class.java)
        } catch (e: Exception) {
            null
        }
        expertId = pujaDetails?.agentId ?: 0
        // channelId wins over id: for example, channelId null and id 42 give room "42", and no
        // details at all give "0".
        roomId = (pujaDetails?.channelId ?: pujaDetails?.id ?: 0).toString()
        binding.pujaTitleText.text = pujaDetails?.itemName ?: ""
        binding.sankalpListButton.text = getString(R.string.str_sankalp_booking)
        binding.walletBalanceText.text = StringUtils.formatWithCurrency(this, currencyId, StringUtils.formatAmount(this, AppPref.getFloatPref(this, "wallet_balance")))

        setObservers()
        setClickListeners()
        loadSankalpList()
        // Cached gifts fill the gift row at once; the fresh list from getGiftsResponse arrives
        // later through the giftsResult observer.
        if (AppController.getInstance().giftsListBackup != null) setGiftResponseList()
        apiViewModel.getGiftsResponse(0, 50)
        // Joining is the last step of onCreate, once the title, buttons and observers are set.
        joinRoom()
    }

    /**
     * The three LiveData are cast to LiveData<Any?> so one observer class serves them all, told
     * apart by kind 0 for the gift list, 1 for send-gift results and 2 for wallet refreshes.
     */
    private fun setObservers() {
        (apiViewModel.giftsResult as LiveData<Any?>).observe(this, JoinGroupPujaObserver(this, 0))
        (apiViewModel.sendGiftLiveData as LiveData<Any?>).observe(this, JoinGroupPujaObserver(this, 1))
        (apiViewModel.walletRefreshResult as LiveData<Any?>).observe(this, JoinGroupPujaObserver(this, 2))
    }

    private fun setClickListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.sendMessageButton.setOnClickListener {
            // Input is trimmed, and blank or whitespace-only text is neither sent nor cleared; a
            // chat line goes out with gift id "0" and no icon.
            val text = binding.messageEdit.text?.toString()?.trim() ?: ""
            if (text.isNotEmpty()) {
                sendMessage(text, "0", ChatMsgItemType.Regular.type, "")
                binding.messageEdit.text?.clear()
            }
        }
        binding.giftButton.setOnClickListener {
            binding.giftLayout.visibility = if (binding.giftLayout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.sendGiftButton.setOnClickListener {
            // The loader is shown here; the send-gift result goes to observer kind 1, and after a
            // token refresh JoinGroupPujaActivityGetSendGiftsResponseObserver12 calls
            // callSendGiftApi again.
            isSankalpShown = true
            binding.loader.visibility = View.VISIBLE
            callSendGiftApi()
        }
        binding.rechargeButton.setOnClickListener {
            isSankalpShown = true
            loadRechargePlans()
        }
        binding.sankalpListButton.setOnClickListener { runOnUiThread(JoinGroupPujaUiUpdater(this, 3)) }
        // Sets the initial button states: with giftPrice still 0.0, send starts disabled and
        // recharge enabled.
        setGiftSendButtonVisibility()
        setGiftRechargeButtonVisibility()
    }

    /** Joins the puja room; the login result arrives in [ZegoRoomLoginCallback] (type 0). */
    private fun joinRoom() {
        val profile = ZegoEngineProfile()
        profile.application = application
        // eventHandler is a property declared below, but property initializers run when the
        // activity is constructed, so it is already set when onCreate calls this.
        engine = ZegoExpressEngine.createEngine(profile, eventHandler)
        // The room user shows the display name, while chat messages prefer the first name; both
        // fall back to "User".
        val name = userInfo?.user?.displayName ?: "User"
        val user = ZegoUser(userId.toString(), name)
        val config = ZegoRoomConfig()
        config.isUserStatusNotify = true
        engine?.loginRoom(roomId, user, config, ZegoRoomLoginCallback(this, 0))
    }

    private val eventHandler = object : IZegoEventHandler() {
        override fun onRoomOnlineUserCountUpdate(roomID: String, count: Int) {
            // Posted to the main looper so the viewer count is applied on the main thread.
            Handler(Looper.getMainLooper()).post(ChatUpdateRunnable(this@JoinGroupPujaActivity, count, 2))
        }

        override fun onIMRecvBroadcastMessage(roomID: String, messageList: ArrayList<ZegoBroadcastMessageInfo>) {
            // Each message is parsed on its own. A null message is skipped, and malformed JSON is
            // printed and skipped. Missing keys fall back to Regular type, gift id "0", name
            // "User", and empty text and image. The "uid" key is not read.
            for (info in messageList) {
                try {
                    val json = JSONObject(info.message ?: continue)
                    runOnUiThread(
                        DeferredActivityUpdate(
                            json.optInt("typ", ChatMsgItemType.Regular.type), this@JoinGroupPujaActivity,
                            json.optString("gid", "0"), json.optString("nm", "User"),
                            json.optString("msg", ""), json.optString("img", ""), 0
                        )
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Called once the room is joined: sets up the message list and shows the screen. */
    fun loadMessages(messages: List<MessagingModel>?) {
        // A null list adds nothing, so the screen still opens with an empty chat.
        if (messages != null) messagingList.addAll(messages)
        messageAdapter = PujaMessageAdapter().also {
            it.messages = messagingList
            it.activity = this
        }
        binding.messagesRecycler.layoutManager = LinearLayoutManager(this)
        val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(this, R.drawable.transparent_divider)?.let { divider.setDrawable(it) }
        // Kind 2 runs right away on the calling thread with the divider, while kind 0 is posted
        // through runOnUiThread.
        ActivityUiTask(2, this, divider).run()
        runOnUiThread(JoinGroupPujaUiUpdater(this, 0))
    }

    /** Broadcasts a chat or gift message to the room and adds it to the list. */
    fun sendMessage(msg: String, giftId: String, type: Int, giftIcon: String) {
        // The chat name prefers firstName, then displayName, then "User"; the image falls back to
        // empty.
        val name = userInfo?.user?.firstName ?: userInfo?.user?.displayName ?: "User"
        val img = userInfo?.user?.picture ?: ""
        try {
            val jsonData = JSONObject()
            jsonData.put("img", img)
            jsonData.put("nm", name)
            jsonData.put("uid", userId.toString())
            jsonData.put("msg", msg)
            jsonData.put("typ", type)
            jsonData.put("gid", giftId)
            // The send callback ignores its result, so the message is added to the local list
            // below whether or not the broadcast succeeds; on a JSON error the exception is
            // printed and the local add still happens.
            engine?.sendBroadcastMessage(roomId, jsonData.toString()) { _, _ -> }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        messagingList.add(MessagingModel(name, msg, img, type, giftIcon, giftId))
        messageAdapter?.notifyItemInserted(messagingList.lastIndex)
        binding.messagesRecycler.scrollToPosition(messagingList.lastIndex)
        // Reset after every sent message, chat line or gift alike.
        isSendingGift = false
    }

    fun getGiftIconUrl(giftId: Int): String {
        // Linear search by id. An unknown id gives an empty string; otherwise the result is base
        // plus file, for example iconUrl "base/" and giftIcon "rose.png" give "base/rose.png".
        val item = giftItemsList.firstOrNull { it.id == giftId } ?: return ""
        return iconUrl + (item.giftIcon ?: "")
    }

    /** Shows the gift's icon over the screen for a moment. */
    fun playAnimation(giftId: String) {
        // A gift id that isn't numeric becomes 0 and is looked up as such.
        val url = getGiftIconUrl(giftId.toIntOrNull() ?: 0)
        binding.giftAnimationView.visibility = View.VISIBLE
        Glide.with(this).load(url).placeholder(R.drawable.ic_baseline_card_giftcard_24)
            .error(R.drawable.ic_baseline_card_giftcard_24).into(binding.giftAnimationView)
        binding.giftAnimationView.postDelayed({ binding.giftAnimationView.visibility = View.GONE }, 2000)
    }

    fun setGiftResponseList() {
        // Reads only the cached list in AppController, so it shows whatever was stored there last;
        // the adapter is replaced only when that list has items.
        val gifts = AppController.getInstance().giftsListBackup ?: return
        iconUrl = gifts.iconUrl ?: ""
        giftItemsList.clear()
        giftItemsList.addAll(gifts.giftItems)
        if (giftItemsList.isNotEmpty()) {
            binding.giftsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            binding.giftsRecycler.adapter = SendGiftPujaAdapter(this, giftItemsList, iconUrl, gifts.animationUrl ?: "", this)
        }
    }

    override fun onGiftClicked(pos: Int, animation_url: Double, gift_id: Int, gift_name: String?) {
        // The Double passed as animation_url is stored as the gift price, and both button states
        // are recomputed right after.
        giftPrice = animation_url
        giftId = gift_id
        selectedGiftName = gift_name ?: "Gift"
        setGiftSendButtonVisibility()
        setGiftRechargeButtonVisibility()
    }

    /**
     * Read from AppPref on each call, so both button checks use the latest stored balance.
     */
    private fun walletBalance(): Float = AppPref.getFloatPref(this, "wallet_balance")

    fun setGiftSendButtonVisibility() {
        val balance = walletBalance()
        // Send is enabled only when the balance is nonzero, the balance is at least the price, and
        // the price is nonzero; for example, balance 50 and price 100 disable it.
        binding.sendGiftButton.isEnabled = balance != 0.0F && !(balance < giftPrice || giftPrice == 0.0)
    }

    fun setGiftRechargeButtonVisibility() {
        val balance = walletBalance()
        // Mirrors the send rule: recharge is enabled whenever sending isn't allowed, so balance 50
        // with price 100 enables it and balance 150 disables it.
        binding.rechargeButton.isEnabled = !(balance != 0.0F && balance >= giftPrice && giftPrice != 0.0)
    }

    fun callSendGiftApi() {
        // sessionId is the room id and sessionType is GIFT; the amount is the current giftPrice,
        // so a resend after a token refresh charges the gift selected at that moment.
        val request = SendGiftRequestModel(
            expertId = expertId, giftId = giftId, currency = currencyId, chargeAmount = giftPrice,
            userPlatform = 1, sessionType = OperationType.GIFT.value, sessionId = roomId,
            isMobileView = true, osVersion = "${Build.VERSION.SDK_INT}"
        )
        apiViewModel.sendGift(request)
    }

    /** Fetches the recharge plans and shows them in the gift sheet (ActivityUiTask kind 1). */
    private fun loadRechargePlans() {
        val walletRequest = WalletRequest()
        walletRequest.IncludeCustomPlan = false
        walletRequest.platForm = 1
        walletRequest.currencyId = currencyId
        walletRequest.userId = userId
        walletRequest.expertId = expertId
        walletRequest.expertRate = giftPrice
        walletRequest.couponCode = ""
        val apiService: ApiInterface =
            RetrofitFactory.createRetrofit(this, "https://api.app-backend.example/api/").create(ApiInterface::class.java)
        apiService.getAstroMobilePlansCall(walletRequest).enqueue(object : Callback<ApiResponse<WalletViewModel>> {
            override fun onResponse(call: Call<ApiResponse<WalletViewModel>>, response: Response<ApiResponse<WalletViewModel>>) {
                // A missing body, result or plan list returns without any change on screen; only
                // transport failures reach onFailure and the log.
                val plans = response.body()?.getResult()?.rechargePlans ?: return
                runOnUiThread(ActivityUiTask(1, this@JoinGroupPujaActivity, plans))
            }

            override fun onFailure(call: Call<ApiResponse<WalletViewModel>>, t: Throwable) {
                AppController.getInstance().logger.writeLog(logTag, "recharge plans failed: ${t.message}")
            }
        })
    }

    /** Loads the sankalps booked for this puja into the sankalp sheet's list. */
    private fun loadSankalpList() {
        // Without a network repository the sankalp list is never loaded.
        val repository = networkRepository ?: return
        // ViewModelProvider keeps one JoinGroupPujaViewModel per activity, so this factory runs
        // only when none exists yet.
        val viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = JoinGroupPujaViewModel(repository) as T
        })[JoinGroupPujaViewModel::class.java]
        viewModel.sankalpList.observe(this) { result ->
            if (result is ReqResponse.SUCCESS<*>) {
                sankalpList.clear()
                (result.response as? List<*>)?.filterIsInstance<PujaFormModel>()?.let { sankalpList.addAll(it) }
                binding.sankalpListBottomSheet.rvSankalpList.adapter?.notifyDataSetChanged()
            }
        }
        // A missing puja id asks for the list of puja 0.
        viewModel.getPujaSankalpList(pujaDetails?.id ?: 0)
    }

    /** Fills the sankalp sheet with the sankalps booked for this puja. */
    fun setupSankalpList() {
        binding.sankalpListBottomSheet.rvSankalpList.layoutManager = LinearLayoutManager(this)
        // Each call makes a new adapter over sankalpList.
        binding.sankalpListBottomSheet.rvSankalpList.adapter = SankalpListAdapter(this, sankalpList)
    }

    fun updateAndShowViewerCount(count: Long) {
        binding.viewerCountText.text = count.toString()
    }

    override fun onDestroy() {
        // Leaves the room and dismisses the gift sheet before super.onDestroy, so the dialog
        // doesn't outlive the activity window.
        engine?.logoutRoom(roomId)
        giftSheetDialog?.dismiss()
        super.onDestroy()
    }
}

/** The ApiViewModel names this call walletRefreshWithoutTxn; the puja screen's callers use this name. */
fun ApiViewModel.refreshWalletWithoutTxn() = walletRefreshWithoutTxn()

/** Token check before the send-gift observer's refresh. */
class JoinGroupPujaActivityGetSendGiftsResponseObserver11(activity: JoinGroupPujaActivity) : AccessTokenStatus(activity)

/** After a token refresh the gift is sent again; an expired token logs the user out. */
class JoinGroupPujaActivityGetSendGiftsResponseObserver12(private val activity: JoinGroupPujaActivity) : AccessTokenStatus.Proceed {
    override fun expired() {
        // Logs out only when userInfo is set; otherwise an expired token does nothing here.
        if (activity.userInfo != null) MainActivity.logOut(activity.userId, activity)
    }

    override fun onCall() {
        // Resends with whatever giftId and giftPrice the activity holds at this point.
        activity.callSendGiftApi()
    }
}

/** Token check before the wallet-refresh observer's refresh. */
class JoinGroupPujaActivityWalletRefreshObserver11(activity: JoinGroupPujaActivity) : AccessTokenStatus(activity)

/** After a token refresh the wallet is read again; an expired token logs the user out. */
class JoinGroupPujaActivityWalletRefreshObserver12(private val activity: JoinGroupPujaActivity) : AccessTokenStatus.Proceed {
    override fun expired() {
        // Same rule as the gift observer: logout happens only with userInfo present.
        if (activity.userInfo != null) MainActivity.logOut(activity.userId, activity)
    }

    override fun onCall() {
        activity.apiViewModel.refreshWalletWithoutTxn()
    }
}
