/*
 * Runs the gem shop around one selected category, a page counter and a product list that grows
 * page by page. Choosing a tab, pulling to refresh and applying the filter sheet each reset the
 * counter and call fetchProducts. fetchProducts uses the sort-filter endpoint when a sort option
 * is checked and the plain product-list endpoint otherwise, and both view-model streams end in
 * onProductsResult, which appends the page and updates maxPage. Scrolling near the end raises
 * currentPage and fetches again, with isLoading blocking repeats. The filter answer requested at
 * start builds the sort group for the sheet and, when no categories are stored, also supplies the
 * tabs.
 */
package com.valmedor.gemsservice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.api.ReqResponse
import com.valmedor.gemsservice.adapter.GemsCategoryAdapter
import com.valmedor.gemsservice.adapter.GemsCategoryProductAdapter
import com.valmedor.gemsservice.viewModel.GemsCategoryResponseType
import com.valmedor.gemsservice.viewModel.GemsFragViewModel
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.enums.Culture
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.response.GemsCategories
import com.valmedor.model.response.GemsCategoryProductList
import com.valmedor.model.response.GemsCategoryProductModel
import com.valmedor.model.response.GemsCategoryResponseModel
import com.valmedor.model.response.GemsFilterParentModel
import com.valmedor.model.response.GemsFilterResponseModel
import com.valmedor.remedies.GemsSearchActivity
import com.valmedor.rest.classes.BaseResponseModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.valmedor.tarotutil.TarotUtils
import dagger.hilt.android.AndroidEntryPoint
import retrofit2.Response

/**
 * The gem shop (an Activity despite its name): category tabs over a paged product grid, with
 * search, a sort filter and the cart. Categories come from the stored GEMS_CATEGORY config, else
 * from the filters call (stored as that config); a
 * product tap opens ProductDetailsActivity.
 */
@AndroidEntryPoint
class GemsFrag : Hilt_GemsFrag(), GemsCategoryAdapter.OnClickGemsCategoryListener,
    GemsFilterBottomSheet.FilterCallback {

    /** The views of gems_frag.xml. */
    class Binding(val root: View) {
        /**
         * The toolbar views are looked up in the same root as the rest, so gems_frag.xml must
         * contain every one of these ids or building Binding fails.
         */
        class Toolbar(root: View) {
            val ivBack: AppCompatImageView = root.findViewById(R.id.iv_back)
            val tvTitle: AppCompatTextView = root.findViewById(R.id.tv_title)
            val ivSearch: AppCompatImageView = root.findViewById(R.id.iv_search)
            val ivFilter: AppCompatImageView = root.findViewById(R.id.iv_filter)
            val rlCart: View = root.findViewById(R.id.rl_cart)
            val tvCartCount: AppCompatTextView = root.findViewById(R.id.tv_cart_count)
        }

        /**
         * Built from the same root, so all toolbar lookups happen when Binding is constructed in
         * onCreate.
         */
        val toolbar = Toolbar(root)
        val rvCategories: RecyclerView = root.findViewById(R.id.rv_categories)
        val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipe_refresh)
        val rvProducts: RecyclerView = root.findViewById(R.id.rv_products)
        val shimmer: ShimmerFrameLayout = root.findViewById(R.id.shimmer)
        val llNoData: LinearLayout = root.findViewById(R.id.ll_no_data)
    }

    /**
     * Label passed to the app logger when a product page arrives.
     */
    val logTag = "GemsFrag"
    val tag = logTag
    lateinit var binding: Binding
    /**
     * Created lazily on first access; the observers registered in onCreate are its first use.
     */
    val viewModel: GemsFragViewModel by viewModels()

    /**
     * Shared with GemsCategoryAdapter, which sets isSelected on these same objects; selectCategory
     * and the tab observer read that flag back.
     */
    val categories = ArrayList<GemsCategories>()
    /**
     * Every page received so far, in order; the product adapter draws this list and the scroll
     * listener compares its size with the last visible position.
     */
    val products = ArrayList<GemsCategoryProductList>()
    /** The items of the last page received. */
    val loadedItems = ArrayList<GemsCategoryProductList>()
    /**
     * Filled by buildFilterOptions with at most one group, the sort options, and handed to
     * GemsFilterBottomSheet, which checks options in place; fetchProducts then reads the checked
     * one.
     */
    val filterParents = ArrayList<GemsFilterParentModel>()
    var categoryAdapter: GemsCategoryAdapter? = null
    var productAdapter: GemsCategoryProductAdapter? = null

    /**
     * True from the moment a request is sent until onProductsResult handles a non-LOADING answer;
     * while true the scroll listener asks for no further page.
     */
    var isLoading = false
    var isLoaded = false
    /**
     * 1-based page to request; the scroll listener raises it before a fetch, and it is lowered
     * again when that fetch fails or the network is absent.
     */
    var currentPage = 1
    /**
     * totalPages of the last answer, 1 when absent; together with currentPage it stops the scroll
     * listener at the last page.
     */
    var maxPage = 1
    /**
     * Id of the selected tab, 0 when none; it is sent with every product request and passed to the
     * details screen.
     */
    private var selectedCategoryId = 0
    /**
     * Language sent with product requests and written into stored categories; always the EN_US
     * value here.
     */
    private val cultureId: Int = Culture.EN_US.value

    /** GemsSearchActivity answers with the category the user picked there. */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data
            // A cancelled result, or one without category_id, is ignored.
            if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra("category_id")) {
                val selectedCategoryId = data.getIntExtra("category_id", 0)
                // An id that matches no category gives null and an index of -1, so selectCategory
                // returns without changing anything.
                val selectedCategory = categories.find { selectedCategoryId == it.catId?.toInt() }
                selectCategory(categories.indexOf(selectedCategory), selectedCategory)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.gems_frag, null, false))
        setContentView(binding.root)
        // sharedPrefUtil and currencyId are base-class fields, and both must be set before
        // loadCategories and before any request that sends the currency.
        sharedPrefUtil = SharedPrefUtil(this)
        // 0 when no currency was stored.
        currencyId = getSharedPreferences("Dashaspeaks", MODE_PRIVATE).getInt("CURRENCY_ID", 0)

        // Loaded before the adapter is built, so the first layout already shows the stored tabs;
        // with nothing stored the list stays empty until the filter answer fills it.
        loadCategories()
        categoryAdapter = GemsCategoryAdapter(this, categories, this)
        binding.rvCategories.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategories.adapter = categoryAdapter
        // The tab adapter only moves the selection flag; the products follow the selected tab.
        categoryAdapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // With no selected tab the observer does nothing.
                val selected = categories.firstOrNull { it.isSelected } ?: return
                // Stops a loop: selectCategory itself calls notifyDataSetChanged, which fires this
                // observer again, but selectedCategoryId then already matches and nothing reloads.
                // A null catId counts as 0.
                if ((selected.catId?.toInt() ?: 0) != selectedCategoryId) {
                    selectCategory(categories.indexOf(selected), selected)
                }
            }
        })

        productAdapter = GemsCategoryProductAdapter(this, products, this)
        // Two products per row.
        binding.rvProducts.layoutManager = GridLayoutManager(this, 2)
        binding.rvProducts.adapter = productAdapter
        binding.rvProducts.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because the manager set above is a GridLayoutManager.
                val manager = recyclerView.layoutManager as GridLayoutManager
                // The next page is asked for near the end, once per page, up to maxPage.
                if (dy > 0 && !isLoading && currentPage < maxPage &&
                    manager.findLastVisibleItemPosition() >= products.size - 2
                ) {
                    // Example: with 10 items loaded and maxPage 3, a downward scroll that makes
                    // position 8 visible (10 - 2) raises currentPage to 2 and requests it;
                    // isLoading then blocks more requests until that page arrives.
                    currentPage++
                    fetchProducts()
                }
            }
        })
        binding.swipeRefresh.setOnRefreshListener {
            // Set on pull-to-refresh; the page count and the list are then reset and page 1 is
            // fetched again with the current category and sort.
            isLoaded = true
            resetPagination(true)
            fetchProducts()
        }

        binding.toolbar.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.toolbar.ivSearch.setOnClickListener {
            // Launched through activityResultLauncher so that the category picked there comes back
            // to the callback above.
            activityResultLauncher.launch(Intent(this, GemsSearchActivity::class.java).putExtra("IS_FROM_GEMS", true))
        }
        // Until the filter options have arrived, this tap does nothing.
        binding.toolbar.ivFilter.setOnClickListener {
            if (filterParents.isNotEmpty()) {
                // The sheet edits filterParents in place and calls onFilterApplied on this
                // activity.
                GemsFilterBottomSheet(this, filterParents, this)
                    .show(supportFragmentManager, GemsFilterBottomSheet.TAG)
            }
        }
        binding.toolbar.rlCart.setOnClickListener { openCart() }

        // A null count is shown as 0, and the badge is hidden at zero.
        viewModel.cartLiveData.observe(this) { count ->
            val cartCount = count ?: 0
            binding.toolbar.tvCartCount.text = cartCount.toString()
            binding.toolbar.tvCartCount.visibility = if (cartCount > 0) View.VISIBLE else View.GONE
        }
        // Both product streams share one handler, so whichever endpoint fetchProducts used, its
        // answer lands in onProductsResult.
        viewModel.categoryProductsLiveData.observe(this) { onProductsResult(it) }
        viewModel.applyFilterLiveData.observe(this) { onProductsResult(it) }
        // Results that are not a success are ignored; a failed filter call then leaves the filter
        // button inert and, with no stored categories, the no-data state on screen.
        viewModel.filterLiveData.observe(this) { result ->
            if (result is ReqResponse.SUCCESS<*>) {
                (result.response as? GemsFilterResponseModel)?.let {
                    // Stored app-wide because buildFilterOptions reads the filter from
                    // AppController, not from this result.
                    AppController.getInstance().gemsFilter = it
                    buildFilterOptions()
                    // The filter's categories become tabs only when no stored config provided any.
                    if (categories.isEmpty()) useFilterCategories(it)
                }
            }
        }

        // The category passed by the caller is opened first; otherwise the first one.
        val requestedId = intent?.getIntExtra(Constants.categoryIdKey, 0) ?: 0
        // An id of 0, or one not in the list, falls back to the first category; with no stored
        // categories requested is null.
        val requested = categories.find { it.catId?.toInt() == requestedId } ?: categories.firstOrNull()
        if (isNetworkAvailable(this)) {
            // The filter options are priced, so they are asked for in the user's currency.
            viewModel.getGemsFilterResponse(currencyId)
            // With no categories yet the no-data state shows until the filter answer supplies them
            // through useFilterCategories.
            if (requested != null) selectCategory(categories.indexOf(requested), requested)
            else showNoDataState(true)
        } else showNoDataState(true)
    }

    /** Categories are read from the GEMS_CATEGORY config stored by the start-up config load. */
    private fun loadCategories() {
        // Cleared first so that the reload after useFilterCategories does not add the tabs twice.
        categories.clear()
        val json = sharedPrefUtil.getString("GEMS_CATEGORY") ?: ""
        // A missing or blank config leaves the list empty.
        if (json.isBlank()) return
        try {
            // GemsCategoryResponseType supplies the generic Type that Gson needs to build the
            // model.
            val response: GemsCategoryResponseModel? = Gson().fromJson(json, GemsCategoryResponseType().type)
            response?.Categories?.let { categories.addAll(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With no GEMS_CATEGORY config stored, the filters' categories become the tabs and are stored
     * as that config (the search screen's chips read it); the requested or first one is opened.
     */
    private fun useFilterCategories(filter: GemsFilterResponseModel) {
        if (filter.categories.isEmpty()) return
        // Each filter category becomes a GemsCategories with its id and a single language entry in
        // cultureId that carries its name.
        val config = GemsCategoryResponseModel(Categories = ArrayList(filter.categories.map {
            GemsCategories(it.id?.toLong(), 1, listOf(GemsCategories.Language(null, cultureId, it.categoryName)))
        }))
        // Written and then read back through loadCategories, so these tabs are built by the same
        // JSON path as a stored config.
        sharedPrefUtil.putString("GEMS_CATEGORY", Gson().toJson(config))
        loadCategories()
        val requestedId = intent?.getIntExtra(Constants.categoryIdKey, 0) ?: 0
        val requested = categories.find { it.catId?.toInt() == requestedId } ?: categories.first()
        selectCategory(categories.indexOf(requested), requested)
    }

    /** Makes the category at position the only selected tab and loads its first page. */
    fun selectCategory(position: Int, category: GemsCategories?) {
        // A null category or a negative position (indexOf of a missing item) leaves the state
        // unchanged.
        if (category == null || position < 0) return
        categories.forEach { it.isSelected = false }
        category.isSelected = true
        selectedCategoryId = category.catId?.toInt() ?: 0
        // This redraw also fires the tab observer, which finds selectedCategoryId already updated
        // and returns.
        categoryAdapter?.notifyDataSetChanged()
        binding.rvCategories.scrollToPosition(position)
        // Cleared before the fetch so the old category's products never mix with the new ones.
        resetPagination(true)
        fetchProducts()
    }

    fun resetPagination(clearProducts: Boolean) {
        currentPage = 1
        // maxPage goes back to 1 until the first answer arrives, so the scroll listener cannot ask
        // for page 2 before page 1 is in.
        maxPage = 1
        if (clearProducts) {
            products.clear()
            productAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Loads currentPage of the selected category. A sort option chosen in the filter sheet sends
     * the request through the filter endpoint.
     */
    fun fetchProducts() {
        if (!isNetworkAvailable(this)) {
            // Offline, the page the scroll listener added is given back so the same page is asked
            // for next time; no-data shows only when nothing is loaded.
            if (currentPage > 1) currentPage--
            binding.swipeRefresh.isRefreshing = false
            showNoDataState(products.isEmpty())
            return
        }
        // Set before the request so that onScrolled cannot queue a second one.
        isLoading = true
        // The shimmer appears only for the first page; later pages load under the visible grid.
        if (currentPage == 1) showShimmer(true)
        // The first checked option across all groups decides the endpoint; items that are not
        // FilterOptionModel never count.
        val sortOption = filterParents.flatMap { it.subList }.firstOrNull { (it as? FilterOptionModel)?.isChecked == true } as? FilterOptionModel
        if (sortOption != null) {
            // Only page, size, sort option and category are sent; the remaining ten filter
            // arguments are null.
            viewModel.getGemsApplyFilterResponse(
                currentPage, PAGE_SIZE, sortOption.optionId, selectedCategoryId,
                null, null, null, null, null, null, null, null, null, null
            )
        } else {
            // Passed on in order to the product list call: category, page size, page, currency,
            // language (the same order GemsSearchActivity uses).
            viewModel.getGemsCategoryProductList(selectedCategoryId, PAGE_SIZE, currentPage, currencyId, cultureId)
        }
    }

    /** Both endpoints answer with a product page, wrapped either in a Response or a ReqResponse. */
    private fun onProductsResult(result: Any?) {
        // LOADING is a progress signal, not an answer, so isLoading stays set and the views are
        // left alone.
        if (result == ReqResponse.LOADING) return
        isLoading = false
        binding.swipeRefresh.isRefreshing = false
        showShimmer(false)
        // A ReqResponse.SUCCESS carries the page directly, and a Retrofit Response carries it in
        // BaseResponseModel.result; any other value, errors included, gives null.
        val page: GemsCategoryProductModel? = when (result) {
            is ReqResponse.SUCCESS<*> -> result.response as? GemsCategoryProductModel
            is Response<*> -> (result.body() as? BaseResponseModel<*>)?.result as? GemsCategoryProductModel
            else -> null
        }
        if (page == null || page.gemsCategoryProductList.isEmpty()) {
            // Only a failed answer (null page) lowers currentPage so scrolling can retry that
            // page; an empty page keeps it.
            if (page == null && currentPage > 1) currentPage--
            showNoDataState(products.isEmpty())
            return
        }
        AppController.getInstance().logger.writeLog(logTag, page.toString())
        // Taken from every page, so the latest answer's totalPages limits the scroll listener.
        maxPage = page.totalPages ?: 1
        // Appended, not replaced: page 1 follows the clear in resetPagination, and later pages
        // extend the grid.
        products.addAll(page.gemsCategoryProductList)
        loadedItems.clear()
        loadedItems.addAll(page.gemsCategoryProductList)
        // The adapter receives the page's CDN base for images, or an empty string when the answer
        // has none.
        productAdapter?.imgBaseUrl = page.cdnImgUrl ?: ""
        productAdapter?.notifyDataSetChanged()
        showNoDataState(false)
    }

    private fun showShimmer(show: Boolean) {
        if (show) {
            binding.shimmer.visibility = View.VISIBLE
            binding.shimmer.startShimmer()
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.visibility = View.GONE
        }
    }

    fun showNoDataState(show: Boolean) {
        // The product list and the empty view are exclusive: one is shown while the other is
        // hidden.
        binding.llNoData.visibility = if (show) View.VISIBLE else View.GONE
        binding.swipeRefresh.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** The sort options of the stored gems filter become the sheet's one group. */
    fun buildFilterOptions() {
        // Nothing is built until a filter response has been stored.
        val filter = AppController.getInstance().gemsFilter ?: return
        // Cleared so that a repeated filter answer does not add a second sort group.
        filterParents.clear()
        // With no sort options filterParents stays empty, and the filter button then does nothing.
        if (filter.sortBy.isNotEmpty()) {
            filterParents.add(GemsFilterParentModel(getString(R.string.sort_by), filter.sortBy, true))
        }
    }

    /**
     * Called by the sheet after apply or reset; page 1 is reloaded, and fetchProducts picks up the
     * newly checked sort option.
     */
    override fun onFilterApplied() {
        resetPagination(true)
        fetchProducts()
    }

    override fun onCategoryClick(product: GemsCategoryProductList) {
        // Opened for a product tap: the details screen gets the item id (0 when absent) and the
        // current category.
        startActivity(
            Intent(this, ProductDetailsActivity::class.java)
                .putExtra(Constants.subTypeIdKey, product.itemMasterId ?: 0)
                .putExtra(Constants.categoryIdKey, selectedCategoryId)
        )
    }

    /** A signed-out user goes to login instead of the cart. */
    private fun openCart() {
        // userInfo is the base class's signed-in user; null sends the user to login.
        if (userInfo == null) {
            val intent = TarotUtils.getLoginIntent(this)
            intent.putExtra("from_navigation", FromNavigation.ForLogin.value)
            intent.putExtra("NOTIFICATION_ACTION", 0)
            startActivity(intent)
            // This screen is finished once login is started.
            finish()
        } else startActivity(Intent(this, ShoppingCartActivity::class.java))
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart on every return to this screen, such as from the cart or a product
        // page.
        viewModel.repository.refreshMyCartList()
    }

    companion object {
        /**
         * Items requested per page by both product endpoints.
         */
        const val PAGE_SIZE = 10
    }
}
