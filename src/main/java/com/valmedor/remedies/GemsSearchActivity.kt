/*
 * Search screen for gem products. On start it reads saved category JSON from preferences into a
 * wrapping list of category chips, and it sets up a search box, pull-to-refresh and a results
 * grid. The search action, a refresh and scrolling to the end of the grid each lead to
 * loadMoreData, which requests one page of products for the trimmed query and appends it to
 * productList. productList is the same list the grid adapter holds, and page, maxPage and
 * isLoadingMore decide when another page may load. After each response the companion's
 * setEmptyStateVisible switches between the grid and the no-records layout, while the bottom tabs
 * open other screens.
 */
package com.valmedor.remedies

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.activities.MessageListActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.activities.WebInformation
import com.valmedor.adapter.MostSearchedAdapter
import com.valmedor.api.NetworkRepository
import com.valmedor.api.ReqResponse
import com.valmedor.databinding.ActivityRecentSearchBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.gemsservice.adapter.GemsCategoryAdapter
import com.valmedor.gemsservice.adapter.GemsCategoryProductAdapter
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.response.AccountViewModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.GemsCategoryProductList
import com.valmedor.model.response.GemsCategoryResponseModel
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GemsSearchActivity : Hilt_GemsSearchActivity(), View.OnClickListener,MostSearchedAdapter.OnMostSearchedClickListener , GemsCategoryAdapter.OnClickGemsCategoryListener {

    /**
     * Used as the log tag when the incoming feature type is written to the debug log.
     */
    val tag = GemsSearchActivity::class.java.simpleName
    @Inject
    lateinit var networkRepo: NetworkRepository
    lateinit var binding: ActivityRecentSearchBinding
    private lateinit var mostSearchedAdapter: MostSearchedAdapter
    /**
     * Like searchedItems below, it is only cleared, in the clear_search click; nothing in this
     * class adds to it.
     */
    private val recentSearches = ArrayList<PsychicAdapterValue>()
    private val searchedItems = ArrayList<Items>()

    private var productAdapter: GemsCategoryProductAdapter? = null
    /**
     * The adapter receives this same instance, so clearing or appending here followed by
     * notifyDataSetChanged updates the grid; the scroll listener and setEmptyStateVisible also
     * read its size.
     */
    val productList: ArrayList<GemsCategoryProductList> = ArrayList()
    /**
     * One-based page number sent with each request: reset to 1 for a new query or refresh, and
     * raised by the scroll listener before loadMoreData reads it.
     */
    var page: Int = 1
    /**
     * Set by the scroll listener before a page request and cleared on both SUCCESS and ERROR, so
     * further scrolling cannot start a second request for the same page.
     */
    private var isLoadingMore = false
    /**
     * Starts at 1, so scrolling loads no extra page until a response supplies totalPages; a
     * response without that value keeps the previous limit.
     */
    private var maxPage = 1
    private val pageSize = 10
    /**
     * Sent with the product request and used to pick the category name language; onCreate replaces
     * it with the stored culture code.
     */
    private var cultureId: Int = Culture.EN_US.value
    companion object {
        /**
         * Used as the currency fallback when none is stored and as the first argument of the
         * product request.
         */
        const val DEFAULT_ZERO = 0

        /**
         * With isSearchActivity true, the no-records layout is shown exactly when productList is
         * empty and the grid otherwise; with false the grid is always shown. Either way it then
         * fills the no-records view with the gem image and title and hides the description,
         * replacing the expert-style defaults set in onCreate. Both calls in this class pass true.
         */
        fun setEmptyStateVisible(activity: GemsSearchActivity, isSearchActivity: Boolean) {
            if (isSearchActivity) {
                if (activity.productList.isEmpty()) {
                    activity.binding.recyclerRecentSearch.setVisibility(View.GONE)
                    activity.binding.noRecords.noRecordsLayout.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.recyclerRecentSearch.setVisibility(View.VISIBLE)
                    activity.binding.noRecords.noRecordsLayout.setVisibility(View.GONE)
                }
            } else {
                activity.binding.recyclerRecentSearch.setVisibility(View.VISIBLE)
                activity.binding.noRecords.noRecordsLayout.setVisibility(View.GONE)
            }
            activity.binding.noRecords.noRecordsTitle.setVisibility(View.VISIBLE)
            activity.binding.noRecords.noRecordsImg.setVisibility(View.VISIBLE)
            activity.binding.noRecords.favAddPsy.setVisibility(View.GONE)
            activity.binding.noRecords.noRecordsImg.setImageResource(R.drawable.no_gems_found_icon)
            activity.binding.noRecords.noRecordsTitle.text = activity.resources.getString(R.string.nothing_found_here)
            activity.binding.noRecords.noRecordsDescription.setVisibility(View.GONE)
        }
    }
    /**
     * Replaced in onCreate by the intent extra, which falls back to 0 rather than CHAT when the
     * extra is missing; here the value is only logged.
     */
    var expertFeatureType = ExpertFeatureType.CHAT.value
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Clearing focus and forcing the soft input hidden keeps the keyboard closed when the
        // screen opens.
        binding.searchView.clearFocus()
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        if(intent != null){
            expertFeatureType = intent.getIntExtra("extra_expert_feature_type", 0)
            AppController.getInstance().logger.writeDebugLog(tag,"expertFeatureType: $expertFeatureType")
        }

        sharedPrefUtil = SharedPrefUtil(this@GemsSearchActivity)
        binding.llRecentSearch.visibility = View.GONE
        binding.clearSearch.visibility = View.GONE
        cultureId = sharedPrefUtil.getGenericInt("CULTURE_CODE")
        // USA_US is treated as EN_US for both the category names and the product request.
        if(cultureId == Culture.USA_US.value){
            cultureId = Culture.EN_US.value
        }
        // Read from the "Dashaspeaks" preferences; 0 when nothing is stored.
        currencyId = getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE).getInt("CURRENCY_ID", DEFAULT_ZERO)

        val mLayoutManager = GridLayoutManager(this, 2)
        binding.recyclerRecentSearch.layoutManager = mLayoutManager
        sharedPrefUtil?.getGenericLong("SHOW_EXPERT_APP_VERSION")!!
        sharedPrefUtil?.getGenericLong("SHOW_TEST_EXPERT")!!
        AppPref.getBooleanPref(this, "IS_TEST_USER")
        val countryCode = sharedPrefUtil.getString("COUNTRY_CODE")

        // The call tab stays visible only for country code "IN"; any other code hides it.
        if((countryCode != "IN")){
            binding.rlCall.visibility = View.GONE
        }
        binding.ivNotification.visibility = View.GONE

        // stored gems categories, parsed only when the saved JSON is not blank
        val gemsCategoryPrefs = SharedPrefUtil(this)
        val storedGemsCategory = gemsCategoryPrefs.getString("GEMS_CATEGORY")
        val gemsCategoryJson: String = if (storedGemsCategory.trim().length > 0) {
            gemsCategoryPrefs.getString("GEMS_CATEGORY")
        } else {
            ""
        }
        var gemResponse: GemsCategoryResponseModel? = if (gemsCategoryJson.trim().length > 0) {
            val gemsCategoryTypeToken = object : TypeToken<GemsCategoryResponseModel>() {}
            Gson().fromJson<GemsCategoryResponseModel>(gemsCategoryJson, gemsCategoryTypeToken.type)
        } else {
            null
        }

        // Each stored category becomes a chip model. With more than one language, the name is the
        // one whose langId equals cultureId, or "" if none matches; with one language it is that
        // text; with none it is "". For example, languages [(1, "Ruby"), (2, "Rubin")] with
        // cultureId 2 give "Rubin". A null catId becomes id 0.
        var list = gemResponse?.Categories
        var modelList = ArrayList<CategoryViewModel>()
        if(list!=null){
            for (item in list) {
                val catId = item.catId
                var name:String = ""
                if((item.languages?.size ?: 0)>1){
                    var language =item.languages?.firstOrNull { it.langId == cultureId }
                    name = language?.text?:""
                }else{
                    name =item.languages?.getOrNull(0)?.text?:""
                }
                modelList.add(CategoryViewModel(false, catId?.toInt()?:0, name, 0, "", "", "",0))
            }
        }

        // Removes the entry whose name equals the localized "all" string, ignoring case, and the
        // one whose id is Constants.noExpertId.
        val newList = ArrayList<CategoryViewModel>()
        for (item in modelList) {
            if (!item.name.equals(resources.getString(R.string.all),true) && item.id != Constants.noExpertId){
                newList.add(item)
            }
        }
        // Clicking a chip reaches onCategoryClick(CategoryViewModel), which returns the chosen id
        // to the caller.
        mostSearchedAdapter = MostSearchedAdapter(this, newList,this)
        // Starting state of the no-records view: hidden, with the expert image and search
        // description; setEmptyStateVisible later switches it to the gem image and title.
        binding.noRecords.noRecordsLayout.setVisibility(View.GONE)
        binding.noRecords.noRecordsImg.setVisibility(View.GONE)
        binding.noRecords.noRecordsImg.setImageResource(R.mipmap.no_experts)
        binding.noRecords.noRecordsDescription.setText(resources.getString(R.string.search_expert_desc))
        binding.noRecords.noRecordsTitle.setVisibility(View.GONE)
        binding.noRecords.noRecordsDescription.setVisibility(View.VISIBLE)
        // A flexbox layout lets the category chips wrap across several rows.
        val flexboxLayoutManager = FlexboxLayoutManager(this@GemsSearchActivity)
        binding.recyclerMostSearched.layoutManager = flexboxLayoutManager
        val gemCategoryAdapter: RecyclerView.Adapter<*> = mostSearchedAdapter
        binding.recyclerMostSearched.adapter = gemCategoryAdapter

        // The adapter receives productList and this activity as its click listener, so a product
        // tap lands in onCategoryClick(GemsCategoryProductList).
        productAdapter = GemsCategoryProductAdapter(this, productList,this)
        binding.recyclerRecentSearch.layoutManager = GridLayoutManager(this@GemsSearchActivity , 2)
        binding.recyclerRecentSearch.adapter = productAdapter

        binding.clearSearch.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivNotification.setOnClickListener(this)
        binding.rlCall.setOnClickListener(this)
        binding.rlChat.setOnClickListener(this)
        binding.rlWallet.setOnClickListener(this)
        binding.rlRemedies.setOnClickListener(this)
        binding.rlSupport.setOnClickListener(this)
        binding.ivClearText.setOnClickListener(this)
        // The puja tabs of this shared search layout open the puja section on the main screen,
        // as in RecentSearchActivity.
        binding.rlVipPuja.setOnClickListener {
            // Each puja tab does nothing when isClickTooSoon reports the click as too soon;
            // otherwise it opens the main screen with action 31, the same action as the remedies
            // tab.
            if (!CheckButtonClick.isClickTooSoon()) {
                val intent = Intent(this@GemsSearchActivity, MainActivity::class.java)
                intent.putExtra("NOTIFICATION_ACTION", 31)
                startActivity(intent)
            }
        }
        binding.rlGroupPuja.setOnClickListener {
            if (!CheckButtonClick.isClickTooSoon()) {
                val intent = Intent(this@GemsSearchActivity, MainActivity::class.java)
                intent.putExtra("NOTIFICATION_ACTION", 31)
                startActivity(intent)
            }
        }

        // Only toggles the clear icon as text appears or disappears; typing never starts a search.
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.length > 0) {
                    binding.ivClearText.setVisibility(View.VISIBLE)
                }else{
                    binding.ivClearText.setVisibility(View.GONE)
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        }
        binding.searchView.addTextChangedListener(watcher)
        // A search runs only on the keyboard's search action. The page is reset and the list
        // cleared and redrawn before loading, so results of the previous query never mix with the
        // new ones. Returning true consumes the action; any other action returns false and is left
        // to the default handling.
        binding.searchView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                page = 1
                productList.clear()
                productAdapter?.notifyDataSetChanged()
                loadMoreData()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
                return@setOnEditorActionListener true
            }
            false
        }

        // A refresh repeats the new-search reset; with an empty query loadMoreData only stops the
        // spinner.
        binding.searchSwipeLayout.setOnRefreshListener {
            page = 1
            productList.clear()
            productAdapter?.notifyDataSetChanged()
            loadMoreData()
        }

        // Paging trigger: when the last visible position is the last item of productList, no load
        // is running and page is below maxPage. For example, with maxPage 3 and ten items on page
        // 1, reaching position 9 sets page to 2 and requests it; once page equals 3, nothing more
        // loads.
        binding.recyclerRecentSearch.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                val layoutManager = recyclerView.layoutManager as GridLayoutManager?

                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                if (!isLoadingMore && lastVisibleItem != null && lastVisibleItem == productList.size - 1) {
                    if(page<maxPage){
                        page += 1
                        isLoadingMore = true
                        loadMoreData()
                    }
                }
            }
        })
    }

    /**
     * Hides the category area once results arrive; ivBack shows it again.
     */
    fun hideSearchViews() {
        binding.layRecyclers.setVisibility(View.GONE)
        binding.clearSearch.setVisibility(View.GONE)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.clear_search -> {
                recentSearches.clear()
                searchedItems.clear()
                // the recent searches adapter is never set up on this screen
                throw UninitializedPropertyAccessException("lateinit property recentSearchesAdapter has not been initialized")
            }
            // Back first clears the query and shows the categories again. If the result grid or
            // the no-records view was visible, it only hides them; otherwise the screen closes. So
            // leaving a result list takes two presses.
            R.id.ivBack -> {
                binding.searchSwipeLayout.setRefreshing(false)
                binding.searchView.setText("")
                binding.searchView.clearFocus()
                binding.layRecyclers.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
                if(binding.recyclerRecentSearch.visibility == View.VISIBLE || binding.noRecords.noRecordsLayout.visibility == View.VISIBLE){
                    binding.noRecords.noRecordsLayout.setVisibility(View.GONE)
                    binding.recyclerRecentSearch.setVisibility(View.GONE)
                }else{
                    finish()
                }
            }

            // Only empties the search box; results already shown stay until the next search.
            R.id.iv_clear_text -> {
                binding.searchView.setText("")
                binding.ivClearText.setVisibility(View.GONE)
            }
            // The icon is hidden in onCreate, but the handler still sends users with no userInfo
            // to login with CLEAR_TOP and others to the message list.
            R.id.iv_notification -> {
                    if (CheckButtonClick.isClickTooSoon()) {
                        return
                    }
                    val isAlreadyLogin = (userInfo != null)
                    if (!isAlreadyLogin) {
                        startActivity(
                            TarotUtils.getLoginIntent(this)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        )
                    } else {
                        startActivity(
                            Intent(
                                this,
                                MessageListActivity::class.java
                            )
                        )
                    }
            }

            // Call and chat both open the main screen with action 1 and differ only in the feature
            // type extra.
            R.id.rl_call -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(
                    "NOTIFICATION_ACTION",
                    1
                )
                intent.putExtra("from_navigation_extra_expert_feature_type", ExpertFeatureType.CALL.value)
                intent.putExtra("extra_show_blog_webview_on_back", true)
                startActivity(intent)
            }
            R.id.rl_chat -> {
                val intent = Intent(this, MainActivity::class.java)
                intent.putExtra(
                    "NOTIFICATION_ACTION",
                    1
                )
                intent.putExtra(
                    "from_navigation_extra_expert_feature_type",
                    ExpertFeatureType.CHAT.value
                )
                intent.putExtra("extra_show_blog_webview_on_back", true)
                startActivity(intent)
            }
          // Opens the main screen with action 31, the same action the puja tabs use.
          R.id.rl_remedies -> {
                val intent = Intent(this@GemsSearchActivity, MainActivity::class.java)
                intent.putExtra(
                    "NOTIFICATION_ACTION",
                    31
                )
                startActivity(intent)
            }

            // Builds the support page query. For a logged-in user, em is the UTF-8 email in Base64
            // without line breaks, then URL-encoded because Base64 output can contain '+', '/' and
            // '='. uid gets a leading '&' only if em was added, so with an empty email and user id
            // 42 the query begins "uid=42&nme=...". Users who are not logged in send only
            // app_version before the device, OS and culture fields that every user sends.
            R.id.rl_support -> {
                var stringBuilder = StringBuilder()
                val appVersion = "13.42"
                val deviceName = "${Build.BRAND} ${Build.MODEL}"
                val osVersion = Build.VERSION.RELEASE
                val currentLang = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                if (userInfo != null) {
                    val ourUserInfo: AccountViewModel? = userInfo!!
                    val userId = ourUserInfo!!.user.userId.toString()
                    val userName = "${ourUserInfo.user.firstName} ${ourUserInfo.user.lastName}"
                    val email: String =
                        ourUserInfo.user.email
                    if (email.length > 0) {
                        val bytes: ByteArray = email.toByteArray(Charsets.UTF_8)
                        val encoded: String = java.net.URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")
                        stringBuilder.append("em=").append(encoded)
                    }
                    if (stringBuilder.length > 0) {
                        stringBuilder.append("&uid=").append(userId)
                    } else {
                        stringBuilder.append("uid=").append(userId)
                    }
                    if (userName.length > 0) {
                        stringBuilder.append("&nme=${java.net.URLEncoder.encode(userName, "UTF-8")}")
                    }
                    stringBuilder.append("&app_version=$appVersion")
                } else {
                    stringBuilder.append("app_version=$appVersion")
                }
                stringBuilder.append("&device_type=${java.net.URLEncoder.encode(deviceName, "UTF-8")}")
                    .append("&os_version=${java.net.URLEncoder.encode(osVersion, "UTF-8")}")
                    .append("&cul=$currentLang")
                val feedbackUrl: String = "https://support.example/mobile/feedback?${stringBuilder}"
                val intent = Intent(this, WebInformation::class.java)
                    .putExtra("url", feedbackUrl)
                    .putExtra("title", getString(R.string.support))
                startActivity(intent)
            }


            // Requires login like the notification icon. A failure while saving the purchase
            // source is printed and still lets the wallet open, with the add-money navigation and
            // insufficient-balance texts.
            R.id.rl_wallet -> {

                val isAlreadyLogin = (userInfo != null)
                if (!isAlreadyLogin) {
                    startActivity(
                        TarotUtils.getLoginIntent(this)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    )
                } else {
                    try {
                        sharedPrefUtil.savePurchaseSource(3, "purchase_manual")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    startActivity(
                        Intent(this, WalletActivityNewUI::class.java)
                            .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet.value)
                            .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                            .putExtra("insu_desc", getString(R.string.available_plans_for_activity))
                    )
                }
            }
        }
    }

    /**
     * Requests the page held in page, with pageSize, currencyId, cultureId and the trimmed query.
     * Callers must set page, and clear productList for a new query, before calling, because
     * results are always appended.
     */
    fun loadMoreData() {
        // The loader dialog is shown only while searchSwipeLayout is not refreshing.
        if(!binding.searchSwipeLayout.isRefreshing){
            dialog.show()
        }
        // A query that is blank after trimming makes no request and only stops the dialog and the
        // refresh spinner.
        var searchString = binding.searchView.text.toString().trim()
        if(searchString.length>0){
            // lifecycleScope cancels the collection when the activity is destroyed.
            lifecycleScope.launch {
                val response = networkRepo.getGemsCategoryProducts(DEFAULT_ZERO, pageSize, page, currencyId, cultureId, searchString)
                response.collect { raw ->
                    // The repository emits the Retrofit response itself (or ERROR from its catch).
                    val apiResponse = if (raw is retrofit2.Response<*>) (if (raw.isSuccessful) ReqResponse.SUCCESS(raw.body()) else ReqResponse.ERROR(raw.message(), raw.code())) else raw
                    when (apiResponse) {
                        is ReqResponse.ERROR -> {
                            // After a failed later page the list is not empty, so the grid stays
                            // visible; clearing isLoadingMore lets the next scroll try again.
                            setEmptyStateVisible(this@GemsSearchActivity, true)
                            isLoadingMore = false
                            binding.searchSwipeLayout.setRefreshing(false)
                            dialog.dismiss()
                        }
                        ReqResponse.LOADING -> {
                            // The loader dialog is shown on LOADING even while the refresh spinner
                            // is running.
                            dialog.show()
                        }
                        is ReqResponse.SUCCESS<*> -> {
                            runOnUiThread {
                                isLoadingMore = false
                                hideSearchViews()
                                // If the body is not a BaseResponseModel, or its result is not a
                                // GemsCategoryProductModel, productPage is null: nothing is
                                // appended, maxPage keeps its value and the empty state follows
                                // the current list.
                                val productPage = (apiResponse.response as? com.valmedor.rest.classes.BaseResponseModel<*>)?.result as? com.valmedor.model.response.GemsCategoryProductModel
                                val products = productPage?.gemsCategoryProductList
                                maxPage = productPage?.totalPages ?: maxPage
                                if (products != null) {
                                    productList.addAll(products)
                                    // Base URL the adapter puts in front of product image paths;
                                    // "" when the page has none.
                                    productAdapter?.imgBaseUrl = productPage?.cdnImgUrl ?: ""
                                }
                                productAdapter?.notifyDataSetChanged()
                                setEmptyStateVisible(this@GemsSearchActivity, true)
                                binding.searchSwipeLayout.setRefreshing(false)
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }

        }else{
            binding.searchSwipeLayout.setRefreshing(false)
            dialog.dismiss()
        }

    }

    override fun onBackPressed() {
        // The back key follows the same two-step path as the back icon.
        binding.ivBack.performClick()
    }

    /**
     * A chip tap returns RESULT_OK with the category id under "category_id" to the caller and
     * closes this screen.
     */
    override fun onCategoryClick(item: CategoryViewModel) {
        val id = item.id
        var returnIntent = Intent()
        returnIntent.putExtra("category_id",id)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    override fun onCategoryClick(category: GemsCategoryProductList) {
        if(category!=null){
            // Opens the product details with itemMasterId under Constants.subTypeIdKey, or 0 when
            // the id is null.
            val intent = Intent(this, ProductDetailsActivity::class.java).putExtra(Constants.subTypeIdKey,category.itemMasterId?:0)
            startActivity(intent)
        }
    }

}
