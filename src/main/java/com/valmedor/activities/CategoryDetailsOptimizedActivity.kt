/*
 * Shows the experts of one category as a paged card list. onCreate binds the views, builds the
 * adapter and scroll listener, clears the list state and requests the first page. Each response
 * reaches responseObserver, which appends the page's items to expertList and one display value per
 * item to expertValueList, registers live-status listeners for them and advances pageNumber.
 * pageNumber, isPageLoading and isRequestPending are shared by the scroll listener,
 * loadPsychicCardList and the observer, and they decide when the next page is requested. Card
 * callbacks lead to login, to a balance check before chat or a call request, or to the expert's
 * profile screen.
 */
package com.valmedor.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.communication.activities.ChatActivity
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.enums.PsychicOrderBy
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable

/**
 * The activity itself is handed to the adapter as the listener for every card interface it
 * implements, so all card clicks arrive in the overrides below.
 */
class CategoryDetailsOptimizedActivity : Hilt_CategoryDetailsOptimizedActivity(), OnItemCardListClick<Items>,
    InitiateChatPsychicCardList, FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList,
    CallNavigationPsychicCardList, InitiateVideoPsychicCardList, OnProfileImageClicked {

    /**
     * Only used to hide mainLayout during the first onCreate; the observer shows it again once a
     * page with items arrives.
     */
    var isFirstLoad: Boolean = true
    /**
     * Read from the "category_id" extra, defaulting to 0; it is sent in every page request and
     * used to find the matching entry in getCategoryList.
     */
    var categoryId : Int = 0
    var apiViewModel: ApiViewModel? = null
    var psychicCardListAdapter: PsychicCardListAdapterNew? = null
    var selectedItem: Items? = null
    var expertAppVersion = 0
    /**
     * Holds the first page's response only; later pages leave it unchanged.
     */
    var psychicCardListResponse: GetPsychicCardListAsyncResponse? = null
    var categoryName: String? = ""
    var config : Config? = null
    var selectedCategory : CategoryViewModel?= null


    lateinit var swipeRefresh : SwipeRefreshLayout
    lateinit var mainLayout : RelativeLayout
    lateinit var categoryList : RecyclerView
    lateinit var noRecordsLayout : LinearLayout
    lateinit var noRecordsImage: ImageView
    lateinit var noRecordsTitle: TextView
    lateinit var noRecordsDescription: TextView
    lateinit var categoryDescription : TextView
    lateinit var bgImage : ImageView
    lateinit var walletAmountLayout: LinearLayout

    val TAG: String = CategoryDetailsOptimizedActivity::class.java.name

    var isTestUser = false
    /**
     * One-based page index sent with each request; the observer increments it only after a page
     * has been fully handled.
     */
    var pageNumber = 1
    /**
     * While true, the scroll listener requests no further pages.
     */
    var isPageLoading = false
    /**
     * While false, onCreate clears the lists and loadPsychicCardList shows the progress dialog;
     * the observer sets it false on every response.
     */
    var isRequestPending = false

    /**
     * Items and display values are appended in step, so index i of expertValueList belongs to
     * index i of expertList. Both lists are cleared together.
     */
    val expertList = ArrayList<Items?>()
    val expertValueList = ArrayList<PsychicAdapterValue?>()
    /**
     * Status listeners are registered here per item, and removed each time the lists are cleared
     * and in onDestroy.
     */
    val firebaseDatabaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    /**
     * Prefixed to each item's image path when the card values are built.
     */
    var cdnPrefix = ""

    /**
     * Copied into the title of every PsychicAdapterValue; set from the matched category in
     * onCreate.
     */
    var categoryTitle =""


    /**
     * The views are looked up only after the layout overload of onCreate has run with
     * category_details.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onCreate(savedInstanceState, R.layout.category_details)
        sharedPrefUtil = SharedPrefUtil(this)
        AccessTokenStatus(this)

        cdnPrefix = sharedPrefUtil!!.getGenericString("CDN_PREFIX")

        swipeRefresh = findViewById(R.id.category_details_swipe)
        mainLayout = findViewById(R.id.mainView)
        categoryList = findViewById(R.id.category_list)
        noRecordsLayout = findViewById(R.id.no_records_linear)
        noRecordsImage = findViewById(R.id.no_records_img)
        noRecordsTitle = findViewById(R.id.no_records_title)
        noRecordsDescription = findViewById(R.id.no_records_description)
        categoryDescription = findViewById(R.id.category_desc)
        bgImage = findViewById(R.id.bg_img)
        walletAmountLayout = findViewById(R.id.ll_wallet_amount)

        // The notification icon shows only when a user is signed in.
        notificationRl.visibility = if (userInfo == null) View.GONE else View.VISIBLE
        walletAmountLayout.visibility = View.VISIBLE
        menuImg.visibility = View.GONE

        // ViewModelProvider scopes the view model to this activity. Its context is used for
        // network checks and new intents.
        this!!.apiViewModel = ViewModelProvider(this).get<ApiViewModel>(ApiViewModel::class.java)
        apiViewModel!!.context = this
        if (userInfo != null) apiViewModel!!.userId = userInfo!!.user.userId
        // The title falls back to app_name when the extra is missing or empty. A category matched
        // in getCategoryList replaces it below.
        categoryName = getIntent().getStringExtra("category_name")
        categoryId = getIntent().getIntExtra("category_id",0)
        if (categoryName != null && !categoryName!!.isEmpty()) setTitle(categoryName!!)
        else setTitle(resources.getString(R.string.app_name))

        // The adapter keeps references to both lists, so the in-place changes made by the observer
        // appear after notifyDataSetChanged.
        this!!.psychicCardListAdapter = PsychicCardListAdapterNew(this.expertList,this.expertValueList, this, this,this,this,this,this,this,this).also { it.initPreferences() }
        categoryList.layoutManager = LinearLayoutManager(this)
        categoryList.adapter = psychicCardListAdapter
        categoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Example: with 10 cards loaded, scrolling down until index 9 is completely
                // visible requests page pageNumber. Horizontal or upward scrolls, where dy is not
                // greater than dx, do nothing.
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager?
                if (!isPageLoading) {
                    // Load the next page once the last item is visible
                    if (dy > dx && linearLayoutManager != null && linearLayoutManager.findLastCompletelyVisibleItemPosition() == expertList.size - 1) {
                        loadPsychicCardList()
                        // This is set after the load call returns, and only when the network is
                        // available so that a request was sent. The observer clears it only
                        // when a page comes back with items, so an empty page stops any further
                        // paging.
                        isPageLoading = isNetworkAvailable(apiViewModel!!.context)
                    }
                }
            }
        })

        // Resets paging so that the first request asks for page 1 with empty lists and no leftover
        // listeners.
        pageNumber = 1
        expertList.clear()
        expertValueList.clear()
        firebaseDatabaseUtil.removeAllListeners()
        if (psychicCardListAdapter != null) psychicCardListAdapter!!.notifyDataSetChanged()

        // Stored as a long and narrowed to Int for the comparison below.
        expertAppVersion = sharedPrefUtil!!.getGenericLong("SHOW_EXPERT_APP_VERSION").toInt()
        val showTestExpert = sharedPrefUtil!!.getGenericLong("SHOW_TEST_EXPERT").toInt()
        if (362 == expertAppVersion && showTestExpert == 1) isTestUser = true

        isTestUser = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getBoolean("IS_TEST_USER",false)

        // Keeps the list area hidden until the first response with items makes it visible.
        if (isFirstLoad){
            mainLayout.visibility = View.GONE
            isFirstLoad = false
        }

        if (!isRequestPending) {
            expertList.clear()
            expertValueList.clear()
            firebaseDatabaseUtil.removeAllListeners()
            try {
                psychicCardListAdapter!!.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Requests the first page; the response is handled asynchronously by responseObserver.
        loadPsychicCardList()

        walletAmountLayout.setOnClickListener(CategoryClickListener(this, 0))
        notificationRl.setOnClickListener(CategoryClickListener(this, 1))
        swipeRefresh.setOnRefreshListener(ActivityCallback(this, 4))

        // Only the first category whose id matches is used. If none matches, the title stays as
        // set above and selectedCategory stays null.
        for (tempModel in getCategoryList) {
            if (categoryId == tempModel.id) {
                setTitle(tempModel.name)
                selectedCategory = tempModel
                setTitle(tempModel.name)

                // Example: with prefix P and icon a.png the URL is P/categories/anytimeapp/a.png.
                val fullUrl = (sharedPrefUtil!!.getGenericString("CDN_PREFIX"))+"/categories/anytimeapp/"+tempModel.icon
                Glide.with(this).load(fullUrl).into(bgImage)

                if (!TextUtils.isEmpty(tempModel.bannerText)) {
                    // The banner text is rendered as HTML. An empty banner leaves the description
                    // view unchanged.
                    categoryDescription.text = Html.fromHtml(tempModel.bannerText)
                }

                if (this!!.psychicCardListAdapter != null) {
                    this.categoryTitle = tempModel.name
                }
                break
            }
        }
    }

    /**
     * Sends a request for the current page, with 10 items per page, and observes the result.
     * Offline, it shows the no-internet state and sends nothing.
     */
    fun loadPsychicCardList(){
        if (isNetworkAvailable(apiViewModel!!.context)) {
            showNoInternetState(false)

            // A missing stored user id is sent as 0.
            val pref = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
            val userId = pref.getInt("user_id", 0)
            val cultureId = sharedPrefUtil!!.getGenericInt("CULTURE_CODE")
            apiViewModel!!.psychicCardListAsyncResponse(
                GetPsychicCardListAsyncRequest(
                    categoryId,
                    pageNumber, 10, isTestUser,
                    userId,
                    cultureId, "",
                    false,
                    ExpertFeatureType.BOTH.value,
                    referInfoAndTracking.getUtmSource(),
                    defaultValue.toDouble(), Constants.masterOfferType, true,
                    false,PsychicOrderBy.Online.value,
                    sharedPrefUtil!!.getGenericBoolean("IS_AI_CHAT_ENABLED"))
            )

            // The progress dialog shown here is hidden again at the start of every response.
            if (!isRequestPending) dialog.showProgress()
            // LiveData ignores a second observe call with the same owner and observer, so calling
            // this on every page does not stack handlers.
            @Suppress("UNCHECKED_CAST")
            (apiViewModel!!.psychicCardListResult as LiveData<GetPsychicCardListAsyncResponse?>).observe(this, responseObserver)

        } else {
            // No request is made, so isPageLoading stays false and the next qualifying scroll
            // tries again.
            showNoInternetState(true)
        }
    }

    /**
     * Handles every page response. Ends of handling: a null response, a first page without items,
     * a completed append or an exception. pageNumber advances only in the completed case.
     */
    val responseObserver: Observer<GetPsychicCardListAsyncResponse?> =
        object : Observer<GetPsychicCardListAsyncResponse?> {
            override fun onChanged(response: GetPsychicCardListAsyncResponse?) {
                try {
                    dialog.hideProgress()
                    // Only the first page replaces the cached response; the item checks below read
                    // that cached response.
                    if (pageNumber == 1 && response != null) psychicCardListResponse = response
                    // During a pull-to-refresh, the cards, values and listeners are cleared before
                    // the new page is appended, so the response replaces the list.
                    if (swipeRefresh.isRefreshing) {
                        swipeRefresh.setRefreshing(false)
                        expertList.clear()
                        expertValueList.clear()
                        firebaseDatabaseUtil.removeAllListeners()
                        psychicCardListAdapter!!.notifyDataSetChanged()
                    }
                    isRequestPending = false
                    // A null response hides the empty state and returns without touching
                    // pageNumber or isPageLoading.
                    if (response == null) {
                        AppController.getInstance().logger.writeDebugLog(TAG, "category details response blank")
                        showNoRecords(this@CategoryDetailsOptimizedActivity, false)
                        return
                    }
                    showNoRecords(this@CategoryDetailsOptimizedActivity, false)
                    // Both a null and an empty item list show the no-data state and return before
                    // pageNumber is incremented.
                    if (psychicCardListResponse!!.card.items == null) {
                        showNoRecords(this@CategoryDetailsOptimizedActivity, true)
                        return
                    }
                    if (psychicCardListResponse!!.card.items.size == 0) {
                        showNoRecords(this@CategoryDetailsOptimizedActivity, true)
                        return
                    }

                    showNoRecords(this@CategoryDetailsOptimizedActivity, false)
                    mainLayout.visibility = View.VISIBLE

                    // A copy of the page's items; it is both appended to expertList and walked to
                    // build the matching values.
                    var itemLists = ArrayList<Items>(response.card.items)

                    // Stored in the inherited currencyId field from preferences, defaulting to 0.
                    currencyId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt(
                        "CURRENCY_ID", 0)

                    if (response!!.config != null) {
                        config = response.config
                        // This adapter loads each card image from the value's detail URL and shows
                        // the rate-converted description built below, so only the currency
                        // symbol is handed over.
                        if(response.config.cusybl !=null){
                            // The currency symbol is set only when config carries one; otherwise
                            // the adapter keeps its previous symbol.
                            psychicCardListAdapter!!.currencySymbol = response.config.cusybl!!
                        }
                    }

                    // Set to chat on every response, whatever feature type the request asked for.
                    psychicCardListAdapter!!.featureType = ExpertFeatureType.CHAT.value

                    // These are read from config without a null check. If config is null, the
                    // catch below ends the handler before any item is added.
                    val earningPercent = response.config.eipx.toString()
                    // A null rate throws here, and the catch below handles it.
                    val currencyRate = response.config.ucr!!.toFloat()
                    expertList.addAll(itemLists)
                    // Passes the full accumulated list, not just this page, to the status util.
                    firebaseDatabaseUtil.refreshCardList(expertList)

                    val sharedPrefStore = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                    val isULoggedIn = sharedPrefStore.getBoolean("is_logged_in",false)
                    for (i in itemLists.indices) {
                        val item = itemLists[i]
                        if (item != null) {
                            // Null items get no status listener, but they still get a value in the
                            // loop so the indexes stay aligned.
                            firebaseDatabaseUtil.registerPsychicForListeners(item, psychicCardListAdapter)
                        }

                        val adapterValue = PsychicAdapterValue()
                        // A missing fm is passed as 0; the result marks the card as free-eligible
                        // for this user and login state.
                        adapterValue.selected = UtilsKotlin.isFreeExpertEligible(this@CategoryDetailsOptimizedActivity,
                            item?.fm ?: 0,item.ifree,isULoggedIn)
                        // iscal is compared to true, so null and false both leave the card
                        // collapsed.
                        adapterValue.expanded = response.config.iscal == true
                        // Example: a chat charge of 2.0 at rate 1.5 passes 3.0 to formatAmount.
                        adapterValue.description = StringUtils.formatAmount(this@CategoryDetailsOptimizedActivity,(item.chchr * currencyRate))

                        // A blank or null ep leaves detail at its default. Otherwise detail is
                        // cdnPrefix, then the earning value's text, then ep, joined with no
                        // separator.
                        if (item.ep != null && !item.ep.trim().isEmpty()) {
                            adapterValue.detail = cdnPrefix + earningPercent + item.ep
                        }
                        adapterValue.title = this@CategoryDetailsOptimizedActivity.categoryTitle
                        expertValueList.add(adapterValue)
                    }
                    // The adapter is notified once, after every item of the page has its value.
                    psychicCardListAdapter!!.notifyDataSetChanged()
                    if (!response.card.items.isEmpty()) isPageLoading = false
                    // The next qualifying scroll will request the following page.
                    pageNumber++
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Clearing the flag lets a later scroll retry the same page number, because
                    // pageNumber was not advanced.
                    isPageLoading = false
                }
            }
        }

    /**
     * The no-internet image and texts are set even when hiding. Hiding removes the shared
     * empty-state layout, so it also hides a no-records message.
     */
    fun showNoInternetState(isShow: Boolean) {
        if (isShow) noRecordsLayout.visibility = View.VISIBLE
        else noRecordsLayout.visibility = View.GONE
        noRecordsImage.setImageResource(R.mipmap.no_internet_connections)
        noRecordsTitle.text = getString(R.string.no_internet_title)
        noRecordsDescription.text = getString(R.string.no_internet_desc)
    }


    /**
     * Saves the chosen expert, then either sends a signed-out user to login with the expert
     * attached, or runs the balance check before opening chat.
     */
    override fun onInitiateChat(f_data: Items) {
        // Repeated taps within the debounce window are ignored.
        if (CheckButtonClick.isClickTooSoon()) return
        AppController.getInstance().logger.writeDebugLog(TAG, "click on lets chat button from list")
        selectedItem = f_data
        // The expert is stored as JSON under "psy_module", while intents carry it under
        // "psy_model".
        AppPref.putStringPref(apiViewModel!!.context, "psy_module", Gson().toJson(selectedItem))
        if (userInfo == null) {
            AppController.getInstance().logger.writeDebugLog(TAG, "user is not logged in and navigate to login activity")
            startActivity(
                TarotUtils.getLoginIntent(
                    mContext,
                )!!.putExtra(
                    "psy_model",
                    Gson().toJson(selectedItem)
                )
            )
            return
        } else {
            this.callTrackEvent(
                apiViewModel!!,
                javaClass.simpleName,
                "Profile-click",
                "profile_chat_click",
                "chat_initiate",
                "chat_initiate_from_profile_" + selectedItem!!.edn
            )
            try {
                val mLogger = AppController.getInstance().logger
                mLogger.writeReleaseLog(
                    javaClass.simpleName,
                    "Action: chat_initiate" + ", " + "chat_initiate_from_profile_" + selectedItem!!.edn ?: ""
                )
            } catch (ex: Exception) {
                ex.message
            }

            AppController.getInstance().logger.writeDebugLog(TAG, "user is logged in and navigate to chat activity")
            val pendingIntent = Intent(
                this,
                ChatActivity::class.java
            ).putExtra("psy_model", Gson().toJson(selectedItem))

            // On completion, a positive cost replaces the item's chat charge. The expert is
            // serialized again and the extra overwritten, so ChatActivity receives the checked
            // cost.
            UserBlockCheck(this@CategoryDetailsOptimizedActivity, object : UserBlockCheck.UserBlockCheckListener {
                override fun onCheckComplete(cost: Float) {
                    if (cost > 0f) {
                        selectedItem!!.chchr = cost
                    }
                    val model = Gson().toJson(selectedItem)
                    pendingIntent.putExtra("psy_model", model)
                    startActivity(pendingIntent)
                }
            }).checkBalance(selectedItem!!.eid,selectedItem!!,1,FromNavigation.FromBlockCheckChat.value,OperationType.CHAT.value,config)

        }
    }

    /**
     * Video requests from a card are ignored.
     */
    override fun onInitiateVideo(f_data: Items) {

    }

    /**
     * This is the call path. A signed-out user is sent to login, while a signed-in one is
     * balance-checked before the call request form opens.
     */
    override fun onItemSelected(f_data: Items?) {
        if (CheckButtonClick.isClickTooSoon()) return

        selectedItem = f_data
        if (userInfo == null) {
            startActivity(
                TarotUtils.getLoginIntent(
                    mContext
                )!!.putExtra("from_navigation", FromNavigation.ForLogin.value)
            )
        } else {
            this.callTrackEvent(
                apiViewModel!!,
                javaClass.simpleName,
                "Profile-click",
                "profile_call_click",
                "call_initiate",
                "call_initiate_from_profile_" + selectedItem!!.edn
            )
            try {
                val mLogger = AppController.getInstance().logger
                mLogger.writeReleaseLog(
                    javaClass.simpleName,
                    "Action: call_initiate" + ", " + "call_initiate_from_profile_" + selectedItem!!.edn ?: ""
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            val pendingIntent = Intent(
                this,
                CallRequestFormActivity::class.java
            ).putExtra("psy_model", Gson().toJson(selectedItem))

            UserBlockCheck(this@CategoryDetailsOptimizedActivity, object : UserBlockCheck.UserBlockCheckListener {
                override fun onCheckComplete(cost: Float) {
                    if (cost > 0f) {
                        // A positive checked cost replaces the call charge before the expert is
                        // serialized into the intent.
                        selectedItem!!.clchr = cost
                    }
                    val model = Gson().toJson(selectedItem)
                    pendingIntent.putExtra("psy_model", model)
                    startActivity(pendingIntent)
                }
            }).checkBalance(selectedItem!!.eid,selectedItem!!,3,FromNavigation.FromBlockCheckCall.value,OperationType.CALL.value,config)

        }
    }

    /**
     * Opens the expert's profile for a result, passing the id, category, category name and a
     * combined online status.
     */
    override fun onItemCardClick(item: Items) {
        if (CheckButtonClick.isClickTooSoon()) return
        selectedItem = item
        // Example: if all three status fields are Online the status is Online; if any one is not,
        // it is Unavailable.
        val isOnline =
            if (item!!.ostFromFirebaseUserNamesOnline == PsyOnlineStatus.Online.value
                && item!!.ostFromFirebaseUsersInviteNode == PsyOnlineStatus.Online.value
                && item!!.ostFromFirebaseUsersCallInviteNode == PsyOnlineStatus.Online.value
            ) PsyOnlineStatus.Online.value

            else PsyOnlineStatus.Unavailable.value

        // The tapped expert is saved as JSON before navigation, as in the chat path.
        AppPref.putStringPref(this@CategoryDetailsOptimizedActivity, "psy_module", Gson().toJson(selectedItem))

        this.callTrackEvent(
            apiViewModel!!,
            javaClass.simpleName,
            "Profile-click",
            "profile_show_from_category_details",
            "expert_profile_open",
            "expert_profile_open_" + selectedItem!!.edn
        )
        try {
            val mLogger = AppController.getInstance().logger
            mLogger.writeReleaseLog(
                javaClass.simpleName,
                "Action: profile_show_from_category_details" + ", " + "expert_profile_open_" + selectedItem!!.edn ?: ""
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        AppController.getInstance().logger.writeDebugLog(TAG, "Navigate to psy detail activity")
        // The profile screen gets the expert id, the item's category id, the category name from
        // the intent, and the status computed above.
        startActivityForResult(
            Intent(this, PsyDetailActivity::class.java).putExtra("psy_id", selectedItem!!.eid)
                .putExtra("cat_id", selectedItem!!.ctid)
                .putExtra("cat_name_extra", categoryName)
                .putExtra("extra_psy_online_status", isOnline), 854
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 257 that carries data opens chat, using the returned
        // "psy_model" JSON unchanged.
        if (resultCode == RESULT_OK && requestCode == 257 && data != null) {
            val model = data.getStringExtra("psy_model")
            startActivity(
                Intent(apiViewModel!!.context,
                    ChatActivity::class.java).putExtra("psy_model", model)
            )
        }
    }

    override fun onBackPressed() {
        // When the extra NOTIFICATION_ACTION is 2, MainActivity is started before this activity
        // finishes. Any other value just finishes.
        if (intent.getIntExtra("NOTIFICATION_ACTION", 0) == 2) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removing the listeners stops status updates from reaching the adapter after the activity
        // is gone.
        firebaseDatabaseUtil.removeAllListeners()
    }

    /**
     * Passes the matched category as JSON. When no category matched, Gson serializes the null
     * value as the text null.
     */
    fun onReadMore(v: View?) {
        if (CheckButtonClick.isClickTooSoon()) return
        val pendingIntent = Intent(this, CategoryQuestionsWebview::class.java).putExtra(
            "category_model",Gson().toJson(selectedCategory))
        startActivity(pendingIntent)
    }

    companion object {
        @JvmField
        val defaultValue : Int = 0

        @JvmStatic
        fun showNoRecords(activity: CategoryDetailsOptimizedActivity, isShow: Boolean) {
            if (isShow) {
                activity.noRecordsLayout.visibility = View.VISIBLE
                activity.noRecordsImage.setImageResource(R.mipmap.no_experts)
                activity.noRecordsTitle.text = activity.getString(R.string.no_data_found)
                activity.noRecordsDescription.visibility = View.GONE
            } else {
                activity.noRecordsLayout.visibility = View.GONE
            }
        }
    }

}
