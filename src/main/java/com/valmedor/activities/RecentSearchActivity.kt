/*
 * Runs the expert search screen. It shows saved recent searches and most-searched category chips,
 * and on a search action it asks ApiViewModel for pages of expert cards; the LiveData result is
 * handled by searchListingObserver. Each response adds its cards to psyCardList, moves pageNumber
 * on, rebuilds the matching adapterValueList of display values and gives psyAdapter its currency
 * settings, while a coroutine writes the response config to the local database. A scroll listener
 * asks for the next page when the last card is fully visible, and both swipe-to-refresh and a new
 * search reset to page 1 and empty the list first. Opening a profile records the expert in two
 * index-aligned recent-search lists, stored as JSON in preferences and read back in onResume.
 */
package com.valmedor.activities

import androidx.recyclerview.widget.GridLayoutManager
import androidx.lifecycle.LiveData
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.adapter.MostSearchedAdapter
import com.valmedor.adapter.PsychicCardSearchListAdapter
import com.valmedor.adapter.RecentSearchesAdapter
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.databinding.ActivityRecentSearchBinding
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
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
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Handles clicks for its own header rows and buttons, receives category clicks from
 * MostSearchedAdapter, and is passed to both list adapters as their
 * ProfileNavigationPsychicCardList.
 */
class RecentSearchActivity : BaseActivity(), View.OnClickListener,
    ProfileNavigationPsychicCardList,
    MostSearchedAdapter.OnMostSearchedClickListener {

    /**
     * Created in onCreate through ViewModelProvider and given this activity as context and the
     * user's id; fetchPsychicCards sends every card request through it.
     */
    private lateinit var apiViewModel: ApiViewModel
    /**
     * Read in onCreate from a long preference cut to Int; it is used only to decide isTestUser.
     */
    var expertAppVersion = 0
    /**
     * onCreate overwrites this from the intent extra, which defaults to 0. It selects which
     * free-minutes field and pricing helpers apply to each card, and it is forwarded to
     * MainActivity on category clicks.
     */
    var expertFeatureType = ExpertFeatureType.CHAT.value
    /**
     * Holds one display entry for each non-null card in psyCardList, in the same order.
     * populateAdapterValues rebuilds it from scratch on each response, and psyAdapter reads this
     * same list object.
     */
    private val adapterValueList = ArrayList<PsychicAdapterValue?>()
    /**
     * populateAdapterValues registers a listener for each card when the expert-list listener
     * setting is on; all listeners are removed before each rebuild and again in onDestroy.
     */
    val psychicFirebaseUtil = PsychicFirebaseDatabaseUtil()
    /**
     * Runs for each card-list result. The dialog, the refresh spinner and the paging guard are
     * reset first, so a null or config-less response still leaves the screen ready for the next
     * fetch.
     */
    val searchListingObserver = Observer<GetPsychicCardListAsyncResponse?> { response ->
        dialog.dismiss()
        binding.searchSwipeLayout.isRefreshing = false
        isLoadingMore = false
        if (response == null || response.config == null) {
            showNoExpertsView()
            return@Observer
        }
        // The config is saved in a new Main-dispatcher scope that is not tied to the activity
        // lifecycle; the database work itself moves to IO inside saveConfigInLocalDb.
        CoroutineScope(Dispatchers.Main).launch {
            saveConfigInLocalDb(this@RecentSearchActivity, response.config)
        }
        // The page's cards join the listed ones; the next fetch (paging) asks for the following page.
        psyCardList.addAll(response.card?.items ?: emptyList())
        pageNumber++
        populateAdapterValues(response)
        bindAdapterData(response)
        psyAdapter.notifyDataSetChanged()
        // The empty check runs on the whole accumulated list, so an empty later page keeps earlier
        // results on screen.
        if (psyCardList.isEmpty()) showNoExpertsView() else binding.noRecords.noRecordsLayout.visibility = View.GONE
    }
    private val logTag = RecentSearchActivity::class.simpleName
    private lateinit var mostSearchedAdapter: MostSearchedAdapter
    private lateinit var recentSearchesAdapter: RecentSearchesAdapter
    lateinit var psyModelItems: Items
    /**
     * Kept index-aligned with recentPsychicItems: entries are added in pairs in
     * saveAndOpenProfile, and both lists are cleared and reloaded together.
     */
    private val recentSearchItems = ArrayList<Items?>()
    private val recentPsychicItems = ArrayList<PsychicAdapterValue?>()
    lateinit var psyAdapter: PsychicCardSearchListAdapter
    /**
     * Collects cards across pages and is handed to psyAdapter by reference. A new search or a
     * refresh clears it; paging only appends to it.
     */
    val psyCardList = ArrayList<Items?>()
    /**
     * Each request asks for 10 cards. pageNumber starts at 1 and goes up once per response, so
     * after a search and one scroll-triggered load it is 3.
     */
    private val pageSize = 10
    var pageNumber = 1
    /**
     * The scroll listener sets this once it fires a page fetch, and the observer clears it. This
     * stops further scroll events from asking for the same page again.
     */
    var isLoadingMore = false
    var isTestUser = false
    lateinit var binding: ActivityRecentSearchBinding

    /**
     * The recent-search header and its clear button show when either recent list has an entry and
     * hide only when both are empty.
     */
    fun updateRecentSearchVisibility() {
        if (recentSearchItems.isEmpty() && recentPsychicItems.isEmpty()) {
            binding.llRecentSearch.visibility = View.GONE
            binding.clearSearch.visibility = View.GONE
        } else {
            binding.llRecentSearch.visibility = View.VISIBLE
            binding.clearSearch.visibility = View.VISIBLE
        }
    }

    /**
     * Called when a search is submitted, so the recent and most-searched section gives way to the
     * results list.
     */
    fun hideSearchResults() {
        binding.layRecyclers.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
    }

    /**
     * Builds a request from the trimmed search text, the current pageNumber, pageSize, the
     * test-user flag, the user id, the culture code and the AI-chat setting, for both chat and
     * call experts. It is called by the search action, swipe-to-refresh, the paging scroll
     * listener and ListingProceedCallback.
     */
    fun fetchPsychicCards() {
        // While the swipe spinner is already showing, the dialog stays hidden so only one loading
        // indicator appears.
        if (!binding.searchSwipeLayout.isRefreshing) {
            dialog.show()
        }
        val query = binding.searchView.text.toString().trim()
        val cultureCode = sharedPrefUtil!!.getGenericInt("CULTURE_CODE")
        apiViewModel.getPsychicCardListAsync(
            GetPsychicCardListAsyncRequest(
                0, pageNumber,
                pageSize, isTestUser, apiViewModel.userId,
                cultureCode,
                query, false, ExpertFeatureEnum.BOTH.value,
                isAi = sharedPrefUtil.getGenericBoolean("IS_AI_CHAT_ENABLED")
            )
        )
        // Prints the items of the last held result when the LiveData has observers; any exception
        // here, including a result with no card, is caught and printed.
        try {
            if (apiViewModel.psychicCardListResult.hasObservers()) {
                val psychicCardListResponse =
                    apiViewModel.psychicCardListResult.value as? GetPsychicCardListAsyncResponse
                val card = psychicCardListResponse?.card
                println("val======" + card!!.items)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // LiveData ignores a repeat observe call with the same observer and owner, so calling this
        // on each fetch leaves one handler attached.
        @Suppress("UNCHECKED_CAST")
        (apiViewModel.psychicCardListResult as LiveData<GetPsychicCardListAsyncResponse?>).observe(this, searchListingObserver)
    }

    /**
     * The in-memory lists are replaced only when both stored JSON strings are non-blank. Blank
     * values, such as those written by the clear button, keep the current lists and then just
     * update visibility.
     */
    fun loadSavedSearches() {
        try {
            val savedSearchesJson =
                sharedPrefUtil.getString("savedSearchesDataModel")
            val savedPsychicModelsJson =
                sharedPrefUtil.getString("savedSearchesPsychicModel")
            // If either stored value is null, the !! throws; the catch below prints it and the
            // visibility update is skipped.
            if (!savedSearchesJson!!.isBlank() && !savedPsychicModelsJson!!.isBlank()) {
                recentSearchItems.clear()
                recentPsychicItems.clear()
                // The TypeToken keeps the element type for Gson. A stored JSON null parses to a
                // null list, which adds nothing.
                val savedSearchesList: List<Items?>? =
                    Gson().fromJson<List<Items?>?>(
                        savedSearchesJson, object : TypeToken<List<Items?>?>() {}.type
                    )
                recentSearchItems.addAll(
                    savedSearchesList ?: emptyList()
                )
                val savedPsychicModelsList: List<PsychicAdapterValue?>? =
                    Gson().fromJson<List<PsychicAdapterValue?>?>(
                        savedPsychicModelsJson,
                        object : TypeToken<List<PsychicAdapterValue?>?>() {}.type
                    )
                recentPsychicItems.addAll(
                    savedPsychicModelsList ?: emptyList()
                )
                recentSearchesAdapter.notifyDataSetChanged()
            }
            updateRecentSearchVisibility()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens MainActivity with action 6, the current feature type and the chosen category id.
     * Unlike openMainWithFeature, this screen stays in the back stack.
     */
    override fun onCategoryClick(item: CategoryViewModel) {
        val categoryId = item.id
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("NOTIFICATION_ACTION", 6)
            putExtra(
                "from_navigation_extra_expert_feature_type",
                expertFeatureType
            )
            putExtra("category_id", categoryId)
        }
        startActivity(intent)
    }

    /**
     * Opens MainActivity with action 1 and the given feature type, asks it to show the blog web
     * view on back, then finishes this screen.
     */
    fun openMainWithFeature(featureType: Int) {
        val intent = Intent(this@RecentSearchActivity, MainActivity::class.java)
        intent.putExtra("NOTIFICATION_ACTION", 1)
        intent.putExtra(
            "from_navigation_extra_expert_feature_type",
            featureType
        )
        intent.putExtra("extra_show_blog_webview_on_back", true)
        startActivity(intent)
        finish()
    }

    /**
     * Shows the empty-result block with its image, title and description. onCreate sets up the
     * same block with the title hidden, and this call makes all of its parts visible.
     */
    fun showNoExpertsView() {
        binding.noRecords.noRecordsLayout.visibility = View.VISIBLE
        binding.noRecords.noRecordsImg.visibility = View.VISIBLE
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_experts)
        binding.noRecords.noRecordsTitle.text = getString(R.string.no_expert)
        binding.noRecords.noRecordsDescription.text = getString(R.string.search_expert_desc)
        binding.noRecords.noRecordsTitle.visibility = View.VISIBLE
        binding.noRecords.noRecordsDescription.visibility = View.VISIBLE
    }

    /**
     * System back goes through the ivBack click branch, so toolbar back and system back share one
     * path.
     */
    override fun onBackPressed() {
        binding.ivBack.performClick()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_chat -> openMainWithFeature(ExpertFeatureType.CHAT.value)
            R.id.rl_call -> openMainWithFeature(ExpertFeatureType.CALL.value)
            // Builds a query string for the support web page from user, device and culture values.
            // With a user who has an email, it starts "em=…&uid=…". With an empty email it starts
            // "uid=…". With no user it starts with app_version.
            R.id.rl_support -> {
                val stringBuilder = StringBuilder()
                val cultureCode =
                    sharedPrefUtil.getGenericInt("CULTURE_CODE")
                val deviceName = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                userInfo?.let {
                    val userId = it.user.userId.toString()
                    // First and last name are joined with no separator, and the pair is added only
                    // when the result is non-empty.
                    val fullName = it.user.firstName + it.user.lastName
                    val email = it.user.email
                    // The email is Base64-encoded without line breaks and then URL-encoded,
                    // because Base64 output can contain +, / and =, which carry meaning in a query
                    // string.
                    if (email.length > 0) {
                        val emailEncoded = java.net.URLEncoder.encode(Base64.encodeToString(email.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "UTF-8")
                        stringBuilder.append("em=").append(emailEncoded)
                    }
                    // The first parameter gets no leading "&": uid follows "em=…" only when an
                    // email was added.
                    if (stringBuilder.length > 0) {
                        stringBuilder.append("&uid=").append(userId)
                    } else {
                        stringBuilder.append("uid=").append(userId)
                    }
                    if (fullName.length > 0) {
                        stringBuilder.append("&nme=${java.net.URLEncoder.encode(fullName, "UTF-8")}")
                    }

                    stringBuilder.append("&app_version=13.42")
                } ?: stringBuilder.append("app_version=13.42")
                // Example with no user: brand "Acme", model "X1", release "14" and culture 3 give
                // "app_version=…&device_type=Acme+X1&os_version=14&cul=3", since URLEncoder turns
                // the space into "+".
                stringBuilder.append("&device_type=${java.net.URLEncoder.encode(deviceName, "UTF-8")}")
                    .append("&os_version=$osVersion")
                    .append("&cul=$cultureCode")
                val supportUrl = "https://www.readings.example/mobile/feedback?$stringBuilder"
                val intent = Intent(this@RecentSearchActivity, WebInformation::class.java)
                intent.putExtra("url", supportUrl)
                intent.putExtra("title", getString(R.string.support))
                startActivity(intent)
            }

            // Opens MainActivity with action 31; the VIP and group puja rows in onCreate send the
            // same action.
            R.id.rl_remedies -> {
                val intent = Intent(this@RecentSearchActivity, MainActivity::class.java)
                intent.putExtra(
                    "NOTIFICATION_ACTION",
                    31
                )
                startActivity(intent)
            }

            // The wallet needs a user. Without one, the login screen opens with CLEAR_TOP and
            // nothing else happens.
            R.id.rl_wallet -> {
                if (userInfo == null) {
                    val loginIntent = TarotUtils.getLoginIntent(this@RecentSearchActivity)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(loginIntent)
                    return
                }
                try {
                    // Stores 3 under "purchase_manual" before the wallet opens; a failure to save
                    // is printed and the wallet still opens.
                    sharedPrefUtil.saveGenericInt(
                        3,
                        "purchase_manual"
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                val walletIntent =
                    Intent(this@RecentSearchActivity, WalletActivityNewUI::class.java)
                    .putExtra(
                        "from_navigation",
                        FromNavigation.ToAddMoneyInWallet.value.toInt()
                    )
                    .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                    .putExtra("insu_desc", getString(R.string.available_plans_for_activity))
                startActivity(walletIntent)
            }

            R.id.iv_notification -> {
                // Repeated taps within CheckButtonClick's interval are dropped before the login
                // check.
                if (CheckButtonClick.isClickTooSoon()) return
                if (userInfo == null) {
                    val loginIntent = TarotUtils.getLoginIntent(this@RecentSearchActivity)
                    loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(loginIntent)
                    return
                }
                startActivity(Intent(this@RecentSearchActivity, MessageListActivity::class.java))
            }

            // Ends any refresh, clears and unfocuses the search box, shows the main section and
            // hides the keyboard, then decides whether to close the screen.
            R.id.ivBack -> {
                binding.searchSwipeLayout.isRefreshing = false
                binding.searchView.setText("")
                binding.searchView.clearFocus()
                binding.layRecyclers.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
                // If results or the empty-result view are showing, back collapses them and reveals
                // the recent searches when there are any. A later back press finds both hidden and
                // finishes the activity.
                if (binding.recyclerRecentSearch.visibility == View.VISIBLE ||
                    binding.noRecords.noRecordsLayout.visibility == View.VISIBLE
                ) {
                    binding.noRecords.noRecordsLayout.visibility = View.GONE
                    binding.recyclerRecentSearch.visibility = View.GONE
                    if (recentSearchItems.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.recycler_quick_link).visibility = View.VISIBLE
                        binding.llRecentSearch.visibility = View.VISIBLE
                        binding.clearSearch.visibility = View.VISIBLE
                    }
                } else {
                    if (recentSearchItems.isNotEmpty()) {
                        findViewById<RecyclerView>(R.id.recycler_quick_link).visibility = View.VISIBLE
                        binding.llRecentSearch.visibility = View.VISIBLE
                        binding.clearSearch.visibility = View.VISIBLE
                    }
                    finish()
                }
            }

            // Empties both in-memory lists and blanks both preference keys, so the next
            // loadSavedSearches in onResume has nothing to restore.
            R.id.clear_search -> {
                recentSearchItems.clear() // Clear the data list
                recentPsychicItems.clear()
                recentSearchesAdapter.notifyDataSetChanged() // Notify the adapter that data has changed
                binding.llRecentSearch.visibility = View.GONE
                binding.clearSearch.visibility = View.GONE
                sharedPrefUtil.saveGenericString("savedSearchesDataModel", "")
                sharedPrefUtil.saveGenericString("savedSearchesPsychicModel", "")
            }

            // The text watcher would also hide the icon once the text is empty; it is hidden here
            // directly as well.
            R.id.iv_clear_text -> {
                binding.searchView.setText("")
                binding.ivClearText.visibility = View.GONE
            }
        }
    }

    /**
     * Sets up the view, user and test flags, the three adapters, the click handlers, the search
     * action and swipe-to-refresh. Saved searches are loaded later, in onResume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentSearchBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        binding.searchView.clearFocus()

        // Keeps the keyboard closed on entry, even though the search box is on screen.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        // The feature type comes from the "extra_expert_feature_type" extra, defaulting to 0 when
        // it is missing.
        if (intent != null) {
            expertFeatureType = intent.getIntExtra(
                "extra_expert_feature_type",
                0
            )
            AppController.getInstance().logger.writeLog(
                logTag,
                "expertFeatureType: $expertFeatureType"
            )
        }
        sharedPrefUtil = SharedPrefUtil.getInstance(this)
        apiViewModel = ViewModelProvider(this).get(
            ApiViewModel::class.java
        )
        apiViewModel.context = this
        expertAppVersion =
            sharedPrefUtil?.getGenericLong("SHOW_EXPERT_APP_VERSION")!!
                .toInt()
        val showTestExpert = sharedPrefUtil?.getGenericLong(
            "SHOW_TEST_EXPERT"
        )!!.toInt()
        // A user is a test user when the stored expert app version equals 362 and the test-expert
        // flag is 1. Otherwise the boolean "IS_TEST_USER" from a named preferences file decides.
        if (362 == expertAppVersion && showTestExpert == 1) {
            isTestUser = true
        } else {
            isTestUser = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                .getBoolean("IS_TEST_USER", false)
        }
        // A logged-in user's id goes into every card request; without a user the notification icon
        // is hidden.
        if (userInfo != null) {
            apiViewModel.userId = userInfo!!.user.userId
        } else {
            binding.ivNotification.visibility = View.GONE
        }

        // The call row shows only when the stored country code is "IN".
        if (sharedPrefUtil.getString("COUNTRY_CODE") != "IN") {
            binding.rlCall.visibility = View.GONE
        }

        // The adapter gets psyCardList and adapterValueList by reference, so changes made by the
        // observer appear after notifyDataSetChanged.
        psyAdapter = PsychicCardSearchListAdapter(
            psyCardList, adapterValueList,
            this, this
        )
        // Prepare the adapter's preference and tracking helpers
        if (psyAdapter.sharedPrefUtil == null) {
            psyAdapter.sharedPrefUtil = SharedPrefUtil(psyAdapter.context)
        }
        if (psyAdapter.cleverTapTrackingEvent == null) {
            psyAdapter.cleverTapTrackingEvent = CleverTapTrackingEvent(psyAdapter.context)
        }
        AppPref.getIntPref(psyAdapter.context, "CURRENCY_ID")
        AppPref.getBooleanPref(psyAdapter.context, "IS_TEST_USER")
        AppPref.getBooleanPref(psyAdapter.context, "is_logged_in")
        // The chips leave out the category named "All" (matched case-insensitively) and the
        // category whose id is Constants.noExpertId.
        val allowedCategories: MutableList<CategoryViewModel> = ArrayList()
        for (category in getCategoryList!!) {
            if (!category.name.equals(getString(R.string.all), true) && category.id != Constants.noExpertId) {
                allowedCategories.add(category)
            }
        }
        mostSearchedAdapter =
            MostSearchedAdapter(this, ArrayList(allowedCategories), this)
        recentSearchesAdapter =
            RecentSearchesAdapter(
                recentSearchItems, recentPsychicItems, this, this
            )

        binding.noRecords.noRecordsLayout.visibility = View.GONE
        binding.noRecords.noRecordsImg.visibility = View.GONE
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_experts)
        binding.noRecords.noRecordsDescription.text = getString(R.string.search_expert_desc)
        binding.noRecords.noRecordsTitle.visibility = View.GONE
        binding.noRecords.noRecordsDescription.visibility = View.VISIBLE

        // Chips of the most searched categories, in rows that wrap (three to a row).
        val flexboxLayoutManager = GridLayoutManager(this, 3)
        binding.recyclerMostSearched.layoutManager = flexboxLayoutManager
        binding.recyclerMostSearched.adapter = mostSearchedAdapter

        // recycler_quick_link lists the recent searches; it is looked up by id rather than through
        // the binding.
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_quick_link).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.recycler_quick_link).adapter = recentSearchesAdapter
        // The paging listener sits on the results list, which also hosts psyAdapter once a search
        // is submitted.
        binding.recyclerRecentSearch.addOnScrollListener(initiateList())

        binding.clearSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivNotification.setOnClickListener(this)
        binding.rlCall.setOnClickListener(this)
        binding.rlChat.setOnClickListener(this)
        binding.rlRemedies.setOnClickListener(this)
        binding.rlWallet.setOnClickListener(this)
        binding.rlSupport.setOnClickListener(this)
        binding.ivClearText.setOnClickListener(this)
        binding.rlVipPuja.setOnClickListener {
            val intent = Intent(this@RecentSearchActivity, MainActivity::class.java)
            intent.putExtra("NOTIFICATION_ACTION", 31)
            startActivity(intent)
        }
        binding.rlGroupPuja.setOnClickListener {
            val intent = Intent(this@RecentSearchActivity, MainActivity::class.java)
            intent.putExtra("NOTIFICATION_ACTION", 31)
            startActivity(intent)
        }


        // Only onTextChanged does work: the clear icon shows while the box has text. Typing alone
        // never starts a search.
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {

            }
        })
        binding.searchView.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?,
                actionId: Int,
                event: KeyEvent?
            ): Boolean {
                // Only the keyboard's search action runs a search. Other actions return false, so
                // the default editor handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSearchResults()
                    pageNumber = 1
                    // As SearchEditorActionListener does: the results list is emptied, shown and given the results adapter.
                    psyCardList.clear()
                    binding.recyclerRecentSearch.layoutManager = LinearLayoutManager(this@RecentSearchActivity)
                    binding.recyclerRecentSearch.visibility = View.VISIBLE
                    binding.recyclerRecentSearch.adapter = psyAdapter
                    fetchPsychicCards()
                    return true
                }
                return false
            }
        })
        // A refresh restarts at page 1 and clears and redraws the list before fetching, so old
        // rows are not shown next to the new first page.
        binding.searchSwipeLayout.setOnRefreshListener {
            pageNumber = 1
            psyCardList.clear()
            psyAdapter.notifyDataSetChanged()
            fetchPsychicCards()
        }
    }

    /**
     * Reloads the recent searches on each resume, picking up entries saved by saveAndOpenProfile
     * in an earlier session.
     */
    override fun onResume() {
        super.onResume()
        loadSavedSearches()
    }

    /**
     * Removes the per-card listeners before the activity is destroyed, so they no longer point at
     * the adapter of a dead screen.
     */
    override fun onDestroy() {
        psychicFirebaseUtil.removeAllListeners()
        super.onDestroy()
    }

    /**
     * Stores the chosen card as JSON under "psy_module", logs a tracking event and a release log,
     * records the expert in the recent searches when a display model is given, then opens
     * PsyDetailActivity with request code 854 and finishes this screen.
     */
    fun saveAndOpenProfile(value: Items, psychicCardModel: PsychicAdapterValue?) {
        this.psyModelItems = value
        AppPref.putStringPref(
            this@RecentSearchActivity,
            "psy_module",
            Gson().toJson(psyModelItems)
        )
        callTrackEvent(
            apiViewModel,
            "RecentSearchActivity",
            "Profile-click",
            "profile_show_from_search_psychic",
            "expert_profile_open",
            "expert_profile_open_" + psyModelItems.edn
        )
        // A failure to write the release log is caught so navigation still happens.
        try {
            AppController.getInstance().logger.writeReleaseLog(
                "RecentSearchActivity",
                "Action: expert_profile_open, expert_profile_open_" + psyModelItems.edn
            )
        } catch (e2: java.lang.Exception) {
            e2.message
        }

        // With a null display model, the expert is opened but not added to the recent searches.
        if (psychicCardModel != null) {
            try {
                // Entries are matched by eid: if eid 42 is already listed, opening it again adds
                // nothing, so both lists stay aligned and free of repeats.
                var alreadyExists = false
                for (existingItem in recentSearchItems) {
                    if (existingItem != null && value.eid == existingItem.eid) {
                        alreadyExists = true
                        break
                    }
                }
                if (!alreadyExists) {
                    recentSearchItems.add(value) // add to list
                    recentPsychicItems.add(psychicCardModel)
                }
                // Both lists are written again even when nothing was added. An exception is
                // printed and logged, and the profile still opens.
                val searchesJson = Gson().toJson(recentSearchItems)
                sharedPrefUtil.saveGenericString("savedSearchesDataModel", searchesJson)
                val psychicJson = Gson().toJson(recentPsychicItems)
                sharedPrefUtil.saveGenericString("savedSearchesPsychicModel", psychicJson)
            } catch (e: Exception) {
                e.printStackTrace()
                AppController.getInstance().logger
                    .writeLog(logTag, "Error saving searched items to SharedPreferences")
            }
        }
        val intent = Intent(this@RecentSearchActivity, PsyDetailActivity::class.java)
            .putExtra("psy_id", psyModelItems.eid)
            .putExtra("cat_id", psyModelItems.ctid)
            .putExtra("psychic_model", Gson().toJson(psyModelItems))
        startActivityForResult(intent, 854)
        finish()
    }

    /**
     * Rebuilds adapterValueList from every card in psyCardList, not only the newest page. It
     * applies the pricing helpers, picks free minutes by feature type, looks up the category
     * title, works out the shown price and a struck-through price pair, the image path and the
     * badge hint.
     */
    fun populateAdapterValues(listingResponse: GetPsychicCardListAsyncResponse) {
        val isLoggedIn = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
            .getBoolean("is_logged_in", false)
        // eipx, cusybl and iscal are required here; a response without them throws.
        val otherCurrency = listingResponse.config.eipx!!
        val currencySymbol = listingResponse.config.cusybl!!
        val isLastSessionTaken = listingResponse.config.isSessionTaken ?: false
        val isFirstSessionRateOverride = listingResponse.config.firstSessionRateOverrideEnabled ?: false
        val cdn: String = sharedPrefUtil!!.getString("CDN_PREFIX")
        val isExpertListListenerEnabled = Utils.isExpertListListenerEnabled()
        adapterValueList.clear()
        psychicFirebaseUtil.removeAllListeners()
        // subpart is the same list object as psyCardList, so the pricing helpers change the cards
        // that the adapter shows.
        val subpart = psyCardList
        // The first-session pricing applies only when the override is on and the user has not
        // taken a session; last-session discounts apply only to a logged-in user who has.
        if (isFirstSessionRateOverride && !isLastSessionTaken) {
            UtilsKotlin.applyPricingToItems(expertFeatureType, subpart)
        }
        if (isLoggedIn && isLastSessionTaken) {
            UtilsKotlin.applyLastSessionDiscounts(expertFeatureType, subpart)
        }
        // Null cards get no display entry, so adapterValueList can be shorter than psyCardList.
        for (item in subpart) {
            if (item != null) {
                if (isExpertListListenerEnabled) {
                    psychicFirebaseUtil.registerPsychicForListeners(item, psyAdapter)
                }
                val psychicCardValues = PsychicAdapterValue()
                // Under the offer type stored in Constants.previousOfferType, chat and call free
                // minutes are set to 0 on the card itself before eligibility is checked.
                if (Constants.previousOfferType == OfferType.GarlaNixOffer.value) {
                    item.fm = 0
                    item.clfm = 0
                }
                // Chat reads fm, call reads clfm and audio call reads acfm. Any other feature type
                // keeps 0 free minutes.
                var freeMinutes: Int? = 0
                if (expertFeatureType == ExpertFeatureType.CHAT.value) {
                    freeMinutes = item.fm
                } else if (expertFeatureType == ExpertFeatureType.CALL.value) {
                    freeMinutes = item.clfm
                } else if (expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value) {
                    freeMinutes = item.acfm
                }
                val isFree = UtilsKotlin.isFreeExpertEligible(
                   this, freeMinutes, item.ifree, isLoggedIn)
                psychicCardValues.selected = isFree
                // The title stays empty when no category in getCategoryList has the card's ctid.
                var sCategoryName = ""
                for (category in getCategoryList) {
                    if (item.ctid == category.id) {
                        sCategoryName = category.name
                        break
                    }
                }
                psychicCardValues.title = sCategoryName
                item.markDcht()
                psychicCardValues.expanded = listingResponse.config.iscal!!
                // The price shown is crt unless the card has a positive dnt, or a positive enabled
                // override factor for a user with no last session; in those cases it is brt.
                // Example: dnt 0 and factor 0 show crt; dnt 5 shows brt.
                val actualRate = if ((item.dnt ?: 0.0) > 0.0) true else false
                val hasOverrideFactor = (item.overrideRateFactor ?: 0.0) > 0.0 && item.isFactorEnabled == true
                val rateToDisplay = if (!actualRate && (!hasOverrideFactor || isLastSessionTaken)) item.crt ?: 0.0 else item.brt ?: 0.0
                psychicCardValues.description = StringUtils.formatPrice(this, rateToDisplay)
                // For a card with a dnt or active override and ifree 0, the text becomes the brt
                // line struck through, a space, then the crt line in bold, colour and 1.1× size.
                if ((actualRate || (hasOverrideFactor && !isLastSessionTaken)) && item.ifree == 0) {
                    val first = currencySymbol + StringUtils.formatPrice(this@RecentSearchActivity, rateToDisplay)
                    val second =
                        currencySymbol + StringUtils.formatPrice(this@RecentSearchActivity, item.crt ?: 0.0)
                    val minPointer = resources.getString(R.string.charges_min, first)
                    val minPointerNew = resources.getString(R.string.charges_min, second)
                    val priceStringNew = SpannableStringBuilder()
                    priceStringNew.append(minPointer)
                    priceStringNew.setSpan(
                        StrikethroughSpan(),
                        0,
                        minPointer.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceStringNew.append(" ")
                    priceStringNew.append(minPointerNew)
                    // Both indexes find where the crt line starts. Example: a 12-character first
                    // line puts the second line at 13, so its styles run from 13 to 13 plus its
                    // length.
                    val profileLogTimeDiscountedText =
                        priceStringNew.indexOf(minPointerNew)
                    val profileLogTimeDiscountedTextStartIndex =
                        priceStringNew.indexOf(minPointerNew)
                    val indexEnd = (profileLogTimeDiscountedTextStartIndex + minPointerNew.length)
                    priceStringNew.setSpan(
                        StyleSpan(
                            android.graphics.Typeface.BOLD
                        ), profileLogTimeDiscountedText, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    priceStringNew.setSpan(
                        ForegroundColorSpan(Color.parseColor("#EE4E5E")),
                        profileLogTimeDiscountedText,
                        indexEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // This span is inclusive at its end, so text appended right after the second
                    // line would also be enlarged.
                    priceStringNew.setSpan(
                        RelativeSizeSpan(1.1f), profileLogTimeDiscountedText, indexEnd,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    psychicCardValues.spannedText = priceStringNew
                }
                if (item.exp == 0) {
                    item.resetExp()
                }
                // The image path joins the CDN prefix, the eipx value and ep, and only for a
                // non-blank ep.
                if (item.ep != null && item.ep.trim().length > 0) {
                    psychicCardValues.detail = cdn + otherCurrency + item.ep
                }
                // Badges above 1 take their hint from getExpertBadgesHashMap, with an empty hint
                // when the map has no entry.
                if (item.badge > 1) {
                    var overallBadgeHint = getExpertBadgesHashMap[item.badge]
                    if (overallBadgeHint == null) {
                        overallBadgeHint = ""
                    }
                    psychicCardValues.hint = overallBadgeHint
                    UtilsKotlin.getBadgeText(item.badge, this)
                }
                adapterValueList.add(psychicCardValues)
            }
        }
    }

    /**
     * Copies the currency and rate settings from the response config onto psyAdapter, plus the
     * call priority for the current feature type. The four config values must be non-null or this
     * throws.
     */
    fun bindAdapterData(model: GetPsychicCardListAsyncResponse) {
        psyAdapter.otherCurrency = model.config.eipx!!
        psyAdapter.indianCurrency = model.config.uc!!
        psyAdapter.currencySymbol = model.config.cusybl!!
        psyAdapter.indianRate = model.config.ucr!!
        psyAdapter.callAvailabilityPriority = UtilsKotlin.getCallFeaturePriority(expertFeatureType, mContext)
    }

    /**
     * An AccessTokenStatus built from a context, with no members of its own.
     */
    private class ListingAccessTokenStatus(context: Context?) :
        AccessTokenStatus(context)

    /**
     * When the token has expired, it logs the user out through MainActivity, using user id 0 if
     * there is no user. Otherwise onCall runs fetchPsychicCards again on the held activity.
     */
    private class ListingProceedCallback internal constructor(
        listingSearchActivity: RecentSearchActivity
    ) :
        AccessTokenStatus.Proceed {
        val activity: RecentSearchActivity

        init {
            activity = listingSearchActivity
        }

        override fun expired() {
            MainActivity.logOut(activity.userInfo?.user?.userId ?: 0, activity)
        }

        override fun onCall() {
            activity.fetchPsychicCards()
        }
    }

    /** The paging listener of the search results: the next page loads at the end of the list. */
    fun initiateList(): RecyclerView.OnScrollListener = InitiateListScrollListener(this)

    /**
     * Keeps its own reference to the activity it was built with and reads the paging state through
     * that reference.
     */
    private inner class InitiateListScrollListener(listingSearchActivity: RecentSearchActivity) :
        RecyclerView.OnScrollListener() {
        private val activity: RecentSearchActivity

        init {
            activity = listingSearchActivity
        }

        // A page is requested only when no load is running, more than 3 cards are listed and the
        // last card is fully visible. Example: with 10 cards, position 9 being fully visible loads
        // page 2.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
            if (!activity.isLoadingMore && layoutManager != null
                && activity.psyCardList.size > 3
                && layoutManager.findLastCompletelyVisibleItemPosition() == activity.psyCardList.size - 1
            ) {
                activity.fetchPsychicCards()
                // The flag is set after the call, but the observer runs later on the main thread,
                // so it stays true until the response arrives.
                activity.isLoadingMore = true
            }
        }
    }

    companion object {
        const val defaultIndex: Int = 0

        /**
         * Resets the config id, then on an IO coroutine updates the stored config row when one
         * exists and inserts one otherwise; iscal is saved as false when absent. The save is
         * awaited, and any database error is printed rather than thrown.
         */
        suspend fun saveConfigInLocalDb(activity: RecentSearchActivity, config: Config) {
            config.resetId()
            val isCalSet: Boolean = config.iscal ?: false
            val valueDeferred = CoroutineScope(Dispatchers.IO).async {
                if (DatabaseClient.getInstance(activity.applicationContext)
                        .database
                        .configDao()
                        .hasConfig()
                ) {
                    return@async DatabaseClient.getInstance(activity.applicationContext)
                        .database
                        .configDao()
                        .updateCalConfig(
                            config.uc,
                            config.ucr!!,
                            config.eipx, config.espx,
                            config.cusybl, isCalSet
                        )
                } else {
                    return@async DatabaseClient.getInstance(activity.applicationContext)
                        .database
                        .configDao()
                        .insertCalConfig(
                            config.uc,
                            config.ucr!!,
                            config.eipx, config.espx,
                            config.cusybl, isCalSet
                        )
                }
            }
            try {
                valueDeferred.await()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
