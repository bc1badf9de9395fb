/*
 * Activity that runs a free-text puja search, pages the results into a grid, and shows chips for
 * cached VIP puja categories. Tapping a chip sends its id back to the caller. The search field's
 * editor action, or a swipe refresh, resets `page` to 1, clears `pujaList` and calls
 * `searchPujas`. `resultObserver` then appends each page and sets the empty state, while the
 * scroll listener asks for the next page until `maxPage`. The back button first hides the results
 * and only finishes the activity once they are hidden. Other buttons open the wallet, call, chat,
 * remedies and support screens.
 */
package com.valmedor.puja

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.util.SharedSteps
import com.valmedor.activities.MainActivity
import com.valmedor.activities.MessageListActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.activities.WebInformation
import com.valmedor.adapter.MostSearchedAdapter
import com.valmedor.databinding.ActivityRecentSearchBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.valmedor.activities.BaseActivity
import com.valmedor.model.response.GetPujaList
import com.valmedor.model.response.GetPujaDetailListResponseModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.PujaCategoryModel
import com.valmedor.model.response.PujaCategoryModel.Category
import com.valmedor.remedies.GemsSearchActivity
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PujaSearchActivtiy : Hilt_PujaSearchActivtiy(), View.OnClickListener,
    MostSearchedAdapter.OnMostSearchedClickListener {
    private val TAG = GemsSearchActivity::class.simpleName

    lateinit var binding: ActivityRecentSearchBinding
    lateinit var apiViewModel: ApiViewModel
    private lateinit var mostSearchedAdapter: MostSearchedAdapter
    private lateinit var individualAdapter: IndividualPujaAdapter

    /**
     * Number of pujas asked for per request.
     */
    private val pageSize = 10
    /**
     * Current 1-based result page; reset to 1 on every new search or refresh and raised by the
     * scroll listener.
     */
    var page = 1
    /**
     * Filled from the response's `totalPages`; the scroll listener stops asking for pages once
     * `page` reaches it.
     */
    private var maxPage = 1
    /**
     * Worked out in `onCreate` and also read by `itemDecoration` to split the spare width between
     * columns.
     */
    private var spanCount = 1
    /**
     * Replaced from preferences in `onCreate`; any value other than "IN" hides the remedies entry.
     */
    private var countryCode = "IN"

    /**
     * Language id used to pick a category's display name when it has several translations.
     */
    private val cultureId = Culture.EN_US.value

    /**
     * Set when the scroll listener asks for a further page and cleared by `resultObserver`, so the
     * same page is not asked for twice while scrolling.
     */
    private var isLoading = false

    /**
     * The list `individualAdapter` shows; it is changed in place, so each change must be followed
     * by a notify call.
     */
    private val pujaList = ArrayList<GetPujaList>()

    companion object {
        private const val NONE = 0
    }

    /**
     * The progress dialog is skipped while the swipe spinner is already showing. The query is read
     * again on each call, so later pages use whatever text is in the field at that moment.
     */
    private fun searchPujas() {
        if (!binding.searchSwipeLayout.isRefreshing) dialog.show()

        val search = binding.searchView.text.toString().trim()
        if (search.isNotEmpty()) {
            apiViewModel.getIndividualPujaDetailListResponse(
                page,
                pageSize, 0,
                currencyId,
                search)
        } else dialog.dismiss()
    }

    /**
     * A successful result shows either the grid or the "nothing found" view, depending on whether
     * `pujaList` has items. A failed result keeps the grid visible and hides the empty view.
     */
    private fun updateEmptyState(isResultSuccess: Boolean) {
        if (isResultSuccess) {
            if (pujaList.isEmpty()) {
                binding.recyclerSearchResult.visibility = View.GONE
                binding.noRecords.root.visibility = View.VISIBLE
            } else {
                binding.recyclerSearchResult.visibility = View.VISIBLE
                binding.noRecords.root.visibility = View.GONE
            }
        } else {
            binding.recyclerSearchResult.visibility = View.VISIBLE
            binding.noRecords.root.visibility = View.GONE
        }

        // The empty view's image, title and hidden extras are set again on every call, whichever
        // branch ran above.
        binding.noRecords.noRecordsTitle.visibility = View.VISIBLE
        binding.noRecords.noRecordsImg.visibility = View.VISIBLE
        binding.noRecords.favAddPsy.visibility = View.GONE

        binding.noRecords.noRecordsImg.setImageResource(R.drawable.no_gems_found_icon)
        binding.noRecords.noRecordsTitle.text = resources.getString(R.string.nothing_found_here)
        binding.noRecords.noRecordsDescription.visibility = View.GONE
    }

    /**
     * Only a `GetPujaDetailListResponseModel` adds items and updates `maxPage`. Every other value
     * still stops the spinner, the dialog and `isLoading`. A non-null result is treated as
     * success, so a first page with no items shows the empty view.
     */
    private val resultObserver = Observer<Any?> { value ->
        // The view model posts the raw ApiResponse; its result is the page of pujas.
        val result = if (value is ApiResponse<*>) value.getResult() else value
        (result as? GetPujaDetailListResponseModel)?.let {
            maxPage = it.totalPages
            pujaList.addAll(it.items)
            if (::individualAdapter.isInitialized) individualAdapter.notifyDataSetChanged()
        }
        binding.searchSwipeLayout.isRefreshing = false
        dialog.dismiss()
        isLoading = false
        updateEmptyState(result != null)
    }

    /**
     * Returns the tapped category id under "category_id" with `RESULT_OK` and closes the screen.
     */
    override fun onCategoryClick(item: CategoryViewModel) {
        val intent = Intent()
        intent.putExtra("category_id", item.id)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * System back goes through the same path as the toolbar back icon.
     */
    override fun onBackPressed() { binding.ivBack.performClick() }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                binding.searchSwipeLayout.isRefreshing = false
                binding.searchView.setText("")
                binding.searchView.clearFocus()
                binding.layRecyclers.visibility = View.VISIBLE
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.searchView.windowToken, 0)
                // Two-step back: if results or the empty view are showing, they are hidden and the
                // activity stays open; only a press with neither visible finishes it.
                if (binding.recyclerSearchResult.visibility == View.VISIBLE ||
                    binding.noRecords.root.visibility == View.VISIBLE) {
                    binding.noRecords.root.visibility = View.GONE
                    binding.recyclerSearchResult.visibility = View.GONE
                } else {
                    finish()
                }
            }

            R.id.iv_notification -> {
                // Ignores taps that come too soon after the previous one.
                if (CheckButtonClick.isClickTooSoon()) return
                // Signed-out users go to login, with `CLEAR_TOP` set, instead of the message list.
                if (userInfo == null) {
                    val intent = TarotUtils.getLoginIntent(this@PujaSearchActivtiy)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    return
                }
                startActivity(Intent(this@PujaSearchActivtiy, MessageListActivity::class.java))
            }

            R.id.iv_clear_text -> {
                binding.searchView.setText("")
                binding.ivClearText.visibility = View.GONE
            }

            R.id.rl_wallet -> {
                if (userInfo == null) {
                    val intent = TarotUtils.getLoginIntent(this@PujaSearchActivtiy)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    return
                }
                try {
                    // Stores 3 under "purchase_manual" before opening the wallet; a failure here
                    // is printed and the wallet still opens.
                    sharedPrefUtil.saveGenericInt(3, "purchase_manual")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val i = Intent(this@PujaSearchActivtiy, WalletActivityNewUI::class.java)
                val callerAct = FromNavigation.ToAddMoneyInWallet
                startActivity(
                    i.putExtra(
                        "from_navigation",
                        callerAct.value
                    )
                        .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                        .putExtra("insu_desc", getString(R.string.available_plans_for_activity))
                )
            }
            // Call and chat both open `MainActivity` with `NOTIFICATION_ACTION` 1; only the expert
            // feature type extra differs.
            R.id.rl_call -> {
                val layoutID = ExpertFeatureType.CALL.value
                val i = Intent(this@PujaSearchActivtiy, MainActivity::class.java)
                i.putExtra("NOTIFICATION_ACTION", 1)
                i.putExtra(
                    "from_navigation_extra_expert_feature_type",
                    layoutID
                )
                i.putExtra("extra_show_blog_webview_on_back", true)
                startActivity(i)
            }

            R.id.rl_chat -> {
                val layoutID = ExpertFeatureType.CHAT.value
                val i = Intent(this@PujaSearchActivtiy, MainActivity::class.java)
                i.putExtra("NOTIFICATION_ACTION", 1)
                i.putExtra(
                    "from_navigation_extra_expert_feature_type",
                    layoutID
                )
                i.putExtra("extra_show_blog_webview_on_back", true)
                startActivity(i)
            }

            R.id.rl_remedies -> {
                val i = Intent(this@PujaSearchActivtiy, MainActivity::class.java)
                // Remedies uses `NOTIFICATION_ACTION` 31 with no further extras.
                i.putExtra("NOTIFICATION_ACTION", 31)
                startActivity(i)
            }

            // Builds the feedback query string. Signed out it is
            // "app_version=13.42&device_type=…&os_version=…&cul=…". Signed in with an email it is
            // "em=…&uid=42&nme=…&app_version=13.42&device_type=…", and so on.
            R.id.rl_support -> {
                val parameter = StringBuilder()
                val cultureCode = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                val deviceType = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE

                val account = userInfo
                if (account == null) {
                    parameter.append("app_version=13.42")
                } else {
                    val userId = account.user.userId.toString()
                    val userName = account.user.firstName + account.user.lastName
                    val email = account.user.email

                    if (SharedSteps.trimmedLength(email) > 0) {
                        // The email is Base64-encoded with `NO_WRAP`, then URL-encoded, because
                        // Base64 output can hold '+', '/' and '='.
                        val userEmail = java.net.URLEncoder.encode(Base64.encodeToString(email.toByteArray(Charsets.UTF_8), Base64.NO_WRAP), "UTF-8")
                        parameter.append("em=$userEmail")
                    }
                    // `uid` gets a leading '&' only when `em` was added before it.
                    if (parameter.length > 0) {
                        parameter.append("&uid=$userId")
                    } else {
                        parameter.append("uid=$userId")
                    }
                    // First and last name are joined with no space between them before encoding.
                    if (SharedSteps.trimmedLength(userName) > 0) parameter.append("&nme=${java.net.URLEncoder.encode(userName, "UTF-8")}")
                    parameter.append("&app_version=13.42")
                }
                parameter.append("&device_type=${java.net.URLEncoder.encode(deviceType, "UTF-8")}")
                    .append("&os_version=$osVersion")
                    .append("&cul=$cultureCode")
                val i = Intent(this, WebInformation::class.java)
                    .putExtra(
                        "url",
                        "https://www.company.example/mobile/feedback?" + parameter
                    )
                    .putExtra("title", getString(R.string.support))
                startActivity(i)
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecentSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The search field starts unfocused and the keyboard hidden, so nothing pops up when the
        // screen opens.
        binding.searchView.clearFocus()

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        sharedPrefUtil = SharedPrefUtil(this)
        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.activity = this

        // User id and currency id are read from the "Dashaspeaks" preferences, with 0 when they
        // are missing; `currencyId` is later sent with every search.
        apiViewModel.userId = getSharedPreferences(
            "Dashaspeaks",
            MODE_PRIVATE
        ).getInt("user_id", 0)

        currencyId = getSharedPreferences(
            "Dashaspeaks",
            MODE_PRIVATE
        ).getInt("CURRENCY_ID", 0)
        countryCode = sharedPrefUtil.getGenericString("COUNTRY_CODE")

        binding.llRecentSearch.visibility = View.GONE

        if (countryCode != "IN") binding.rlRemedies.visibility = View.GONE
        binding.ivNotification.visibility = View.GONE

        // Cached category JSON is parsed only when non-blank, and only categories of the VIP type
        // are kept; with no cache `categoryList` is null and no chips appear.
        val mPrefs = SharedPrefUtil(this)
        val categoryResultStr = if (!mPrefs.getGenericString("PUJA_CATEGORY")
                .trim().isNullOrEmpty()
        ) {
            mPrefs.getGenericString("PUJA_CATEGORY")
        } else ""

        val categoryList = if (!categoryResultStr.trim().isNullOrEmpty()) {
            val pujaCategoryModel =
                SharedSteps.fromJson(PujaCategoryModel::class.java, categoryResultStr) as PujaCategoryModel

            pujaCategoryModel.categories.filter {
                it.catType == PujaTypeEnum.VIP.value
            } as ArrayList<Category>
        } else null

        val list = ArrayList<CategoryViewModel>()

        /* Other categories list for most searched list */

        val size = when {
            (categoryList?.size ?: 0) > 7 -> 7
            else -> categoryList?.size?.minus(1)?.coerceAtLeast(0)
        }

        // `size` caps the chips at 7 and otherwise drops the last category. Ten categories give 7
        // chips, five give 4, one gives 0, and null gives 0.
        categoryList?.subList(0, size ?: 0)?.forEach { category: Category ->
            val id = category.catId
            val langList = category.languages
            // With more than one language, the name is the one whose `langId` equals `cultureId`,
            // or null if none matches. Otherwise the first entry is used. A missing name becomes
            // an empty string.
            val langName = when {
                langList != null && langList.size > 1 -> {
                    langList.firstOrNull { it.langId == cultureId }?.text
                }
                else -> {
                    langList?.get(0)?.text
                }
            }

            list.add(CategoryViewModel(false, id, langName ?: "", 0, "", "", "", 0))
        }

        // Leaves out chips whose name contains the localized "all" text (ignoring case) and the
        // chip whose id equals `Constants.noExpertId`.
        val nl = ArrayList<CategoryViewModel>()
        list.forEach {
            if (!it.name.contains(getString(R.string.all), true) &&
                it.id != Constants.noExpertId) {
                nl.add(it)
            }
        }

        mostSearchedAdapter = MostSearchedAdapter(this, nl, this)
        binding.recyclerMostSearched.layoutManager = FlexboxLayoutManager(this)
        binding.recyclerMostSearched.adapter = mostSearchedAdapter

        // Integer division of screen width by item width. For example, 1080 px wide with 420 px
        // items gives 2 columns.
        spanCount = resources.displayMetrics.widthPixels /
                resources.getDimensionPixelSize(R.dimen._140sdp)
        binding.recyclerSearchResult.layoutManager = GridLayoutManager(this, spanCount)
        // `itemDecoration` is a property initializer, so it already exists here even though it is
        // declared below `onCreate`.
        binding.recyclerSearchResult.addItemDecoration(itemDecoration)

        // The adapter is given `pujaList` itself, so the observer's `addAll` and the `clear` calls
        // below change what it shows.
        individualAdapter = IndividualPujaAdapter(this, pujaList)
        binding.recyclerSearchResult.adapter = individualAdapter

        binding.ivBack.setOnClickListener(this)
        binding.ivNotification.setOnClickListener(this)
        binding.rlRemedies.setOnClickListener(this)
        binding.rlCall.setOnClickListener(this)
        binding.rlWallet.setOnClickListener(this)
        binding.rlChat.setOnClickListener(this)
        binding.rlSupport.setOnClickListener(this)
        binding.ivClearText.setOnClickListener(this)


        // Only shows or hides the clear icon; typing alone never starts a search.
        binding.searchView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(value: CharSequence, start: Int, before: Int, count: Int) {
                if (value.isNotEmpty()) {
                    binding.ivClearText.visibility = View.VISIBLE
                } else {
                    binding.ivClearText.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // Any editor action starts a fresh search from page 1 and returns true to consume the
        // event.
        binding.searchView.setOnEditorActionListener { _, _, _ ->
            page = 1
            pujaList.clear()
            individualAdapter.notifyDataSetChanged()
            searchPujas()
            true
        }
        // Same reset as the editor action; the visible spinner makes `searchPujas` skip the
        // dialog.
        binding.searchSwipeLayout.setOnRefreshListener {
            page = 1
            pujaList.clear()
            individualAdapter.notifyDataSetChanged()
            searchPujas()
        }

        // Fires when the last visible position equals the last index of `pujaList`. With 10 items,
        // position 9 visible and page 1 of `maxPage` 3, it asks for page 2 and sets `isLoading`
        // until the observer runs.
        binding.recyclerSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = (recyclerView.layoutManager as GridLayoutManager?)
                val lastVisibleItem = layoutManager?.findLastVisibleItemPosition()
                val totalItemCount = pujaList.size - 1

                if (!isLoading) {
                    if (lastVisibleItem == totalItemCount) {
                        if (page < maxPage) {
                            page += 1
                            isLoading = true
                            searchPujas()
                        }
                    }
                }
            }
        })

        // Bound to this activity's lifecycle, so results are delivered only while it is started.
        apiViewModel.individualPujaListResult.observe(this, resultObserver)
    }

    /**
     * The width left over after `spanCount` items is split into `spanCount + 1` equal gaps. With
     * 1080 px, 2 columns and 420 px items, spacing = (1080 − 840) / 3 = 80 px.
     */
    private val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Add bottom space for all items
            outRect.bottom = resources.getDimensionPixelSize(R.dimen._8sdp)

            val position = parent.getChildViewHolder(view).layoutPosition
            val itemWidth = resources.getDimensionPixelSize(R.dimen._140sdp)
            val screenWidth = resources.displayMetrics.widthPixels
            val spacing = (screenWidth - (spanCount * itemWidth)) / (spanCount + 1)

            // Apply top space for the first 2 items
            if (position < 2) {
                outRect.top = resources.getDimensionPixelSize(R.dimen._8sdp)
            }

            // Sides alternate by position parity. Odd positions get a full gap on the right and
            // half on the left, even positions the reverse, so with two columns the outer edges
            // get 80 px and the middle 40 + 40.
            if (position % 2 != 0) {
                outRect.right = spacing
                outRect.left = spacing / 2
            } else {
                outRect.left = spacing
                outRect.right = spacing / 2
            }
        }
    }
}
