/*
 * Shows a screen with two puja lists, group and VIP, that share one RecyclerView, and switches
 * between them through two selectable title views. The selected state of subtitleText (group) or
 * titleText (VIP) is the only record of the active tab, and the refresh, scroll and click handlers
 * all read it. onCreate reads the "puja_action" extra, picks the starting tab, sets up that list's
 * adapter and requests its first page. Each tab keeps its own item list and paging counters.
 * Server results come back through ApiViewModel live data and go to AstroRemedyObserver instances.
 */
package com.valmedor.puja

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.AstroRemedyClickHandler
import app.ui.callbacks.AstroRemedyObserver
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.clevertaprelated.CleverTapRelated
import com.valmedor.databinding.FragmentAstroRemedyFragBinding
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.puja.adapters.RemedyAdapter
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.rest.classes.ApiResponse
import com.valmedor.model.response.GetPujaList
import com.valmedor.model.response.GetScheduledPujaListItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.setLegitClickListener
import com.valmedor.viewmodel.AstroRemedyViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.activityresult.dispatch.ActivityResultDispatcher

@AndroidEntryPoint
class AstroRemedyFrag : Hilt_AstroRemedyFrag(), View.OnClickListener {
    /**
     * Obtained with the viewModels delegate, so it lives as long as this screen's ViewModel store.
     * loadVipPujas reads its current value as a request flag.
     */
    val astroRemedyViewModel: AstroRemedyViewModel by viewModels()
    lateinit var binding: FragmentAstroRemedyFragBinding
    var remedyAdapter: RemedyAdapter? = null
    var individualPujaAdapter: IndividualPujaAdapter? = null
    lateinit var apiViewModel: ApiViewModel

    /**
     * Each tab has its own paging counters, reset in onCreate. The group pair is also reset on
     * pull-to-refresh. The scroll listener reads the pair that matches the selected tab.
     */
    var groupCurrentPage = 0
    var vipCurrentPage = 0
    var groupTotalPages = 1
    var vipTotalPages = 1
    /**
     * Set to true at the start of every load request. The scroll listener starts no further load
     * while it is true.
     */
    var loadingMore = false
    /**
     * Defaults to the group type. onCreate overwrites it with the "puja_action" extra.
     */
    var pujaTypeFilter: Int? = PujaTypeEnum.Group.value

    var groupItems = ArrayList<GetScheduledPujaListItems>()


    var vipItems = ArrayList<GetPujaList>()



    /**
     * Column count for the VIP grid. onCreate sets it to screen width divided by the _140sdp item
     * width, for example 1080 / 420 = 2.
     */
    var spanCount = 1
    /**
     * Spreads the space left beside the fixed-width cards across the gaps. With screenWidth 1080,
     * an item width of 390 and spanCount 2, spacing is (1080 - 780) / 3 = 100. Odd positions get
     * right 100 and left 50, and even positions get left 100 and right 50. Only the first two
     * positions get a top margin.
     */
    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            outRect.bottom = resources.getDimensionPixelSize(R.dimen._8sdp)
            val pos = parent.getChildViewHolder(view).layoutPosition
            val itemWidth = resources.getDimensionPixelSize(R.dimen._130sdp)
            val initialOffset = 0
            val screenWidth = resources.displayMetrics.widthPixels
            val spacing = (screenWidth - (spanCount * itemWidth)) / (spanCount + 1)

            if (pos < 2) {
                outRect.top = resources.getDimensionPixelSize(R.dimen._8sdp)
            }

            if (pos % 2 != 0) {
                outRect.right = spacing
                outRect.left = spacing / 2
            } else {
                outRect.left = spacing
                outRect.right = spacing / 2
            }
        }
    }

    /**
     * Both observers wrap this screen. The second argument tells them apart: 0 receives
     * pujaConfigLiveData and 1 receives individualPujaListResult.
     */
    val errorObserver = AstroRemedyObserver(this, 0)
    val successObserver = AstroRemedyObserver(this, 1)

    companion object {
        const val initialOffset = 0
    }


    /**
     * Registered in a field initializer, so the registration runs during construction, before the
     * component is started. The launcher requires that order.
     */
    val resultLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultDispatcher(this, 12)::onActivityResult
        )

    /**
     * Used for the VIP tab. It sets a grid of spanCount columns and adds the spacing decoration.
     * setupGroupList removes that decoration, so switching tabs back and forth does not stack it.
     */
    fun setupVipList() {
        val layoutManager = GridLayoutManager(this, spanCount)
        binding.contentList.layoutManager = layoutManager
        binding.contentList.addItemDecoration(itemDecoration)



        individualPujaAdapter = IndividualPujaAdapter(this, vipItems)
        binding.contentList.adapter = individualPujaAdapter
    }

    /**
     * The single-column group list replaces whatever adapter and decoration the shared
     * RecyclerView held before.
     */
    fun setupGroupList() {
        val layoutManager = GridLayoutManager(this, 1)
        binding.contentList.layoutManager = layoutManager
        binding.contentList.removeItemDecoration(itemDecoration)

        remedyAdapter = RemedyAdapter(groupItems, this)
        binding.contentList.adapter = remedyAdapter
    }

    /**
     * When this is the task's root, back starts MainActivity in a fresh, cleared task with
     * NOTIFICATION_ACTION 31 and finishes the whole affinity. Otherwise back only finishes this
     * screen.
     */
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isTaskRoot) {
                val intent = Intent(mContext, MainActivity::class.java)
                intent.putExtra("NOTIFICATION_ACTION", 31)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                finishAffinity()
            }else {
                finish()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_astro_remedy_frag,
            null,
            false
        )

        setContentView(binding.root)



        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        val itemWidth = resources.getDimensionPixelSize(R.dimen._140sdp)
        // Integer division drops the remainder, so only whole cards count as columns.
        spanCount = (screenWidth / itemWidth);
        AppController.getInstance().logger.writeLog("column", spanCount.toString())

        pujaTypeFilter = intent?.getIntExtra("puja_action", PujaTypeEnum.Group.value)
        binding.toolbarLayout.menuButton.visibility = View.GONE
        binding.toolbarLayout.leftIcon.visibility = View.VISIBLE

        binding.toolbarLayout.leftIcon.setOnClickListener {
            finish()
        }

        binding.toolbarLayout.rightText.visibility = View.GONE
        // Any value other than the group type, a missing extra excepted, shows the right layout
        // and the VIP title.
        if(pujaTypeFilter != PujaTypeEnum.Group.value) {
            binding.toolbarLayout.rightLayout.visibility = View.VISIBLE
            binding.toolbarLayout.titleText.text = getString(R.string.str_book_vip_puja)
        } else {
            binding.toolbarLayout.rightLayout.visibility = View.GONE
            binding.toolbarLayout.titleText.text = getString(R.string.str_book_group_puja)
        }




        // Registered with this screen as lifecycle owner, so the callback only acts while the
        // screen is started.
        onBackPressedDispatcher.addCallback(this,onBackPressedCallback)

        groupCurrentPage = 0
        vipCurrentPage = 0
        groupTotalPages = 1
        vipTotalPages = 1


        // Fresh lists are assigned before the adapters are built, and the adapters get these same
        // instances.
        groupItems = arrayListOf()
        vipItems = arrayListOf()

        // The shimmer runs until hideLoading stops it. onClick ignores tab switches while it runs.
        showShimmer()
        binding.progressBar.visibility = View.GONE

        val sharedPreferences = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
        currencyId = sharedPreferences.getInt("CURRENCY_ID", 0)

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this

        apiViewModel.userId =
            getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                .getInt("user_id", 0)


        binding.subtitleText.setOnClickListener(this)
        binding.titleText.setOnClickListener(this)



        binding.toolbarLayout.thirdLayout.setLegitClickListener(AstroRemedyClickHandler(this, 1))




        // The starting tab sets the selection flags first, because later handlers read those flags
        // to decide which list they act on.
        if(pujaTypeFilter == PujaTypeEnum.VIP.value) {
            binding.subtitleText.isSelected = false
            binding.titleText.isSelected = true
            binding.toolbarLayout.thirdLayout.visibility = View.VISIBLE
            setupVipList()
            loadVipPujas()
            trackPujaListView(PujaTypeEnum.VIP.value)

        } else {
            binding.subtitleText.isSelected = true
            binding.titleText.isSelected = false
            setupGroupList()
            loadGroupPujas()
            trackPujaListView(PujaTypeEnum.Group.value)
        }



        // A group refresh restarts paging and clears the list, and it notifies the adapter before
        // reloading so the adapter holds no stale positions. A VIP refresh requests again without
        // clearing vipItems.
        binding.swipeRefresh.setOnRefreshListener {
            if (binding.subtitleText.isSelected) {
                groupCurrentPage = 0
                groupTotalPages = 1
                groupItems.clear()
                remedyAdapter?.notifyDataSetChanged()
                loadGroupPujas()
            } else {
                loadVipPujas()
            }
        }

        // Results wrapped in ApiResponse are unwrapped with getResult before they reach the
        // observer. Any other value is passed on as it is.
        apiViewModel.pujaConfigLiveData.observe(this) { errorObserver.onChanged(if (it is ApiResponse<*>) it.getResult() else it) }
        apiViewModel.individualPujaListResult.observe(this) { successObserver.onChanged(if (it is ApiResponse<*>) it.getResult() else it) }

        astroRemedyViewModel.liveData.observe(this, AstroRemedyClickHandler(this, 0))




        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The cast holds because both list setups install a GridLayoutManager, which
                // extends LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Only scrolls where the vertical delta exceeds the horizontal one are checked.
                if (dy > dx) {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    var currentPage = 0
                    var totalPages = 0
                    var dataSize = 0


                    if (binding.subtitleText.isSelected) {
                        currentPage = groupCurrentPage
                        totalPages = groupTotalPages
                        dataSize = groupItems.size
                    } else if (binding.titleText.isSelected) {
                        currentPage = vipCurrentPage
                        totalPages = vipTotalPages
                        dataSize = vipItems.size
                    }

                    // Acts only when the last item of the active list is visible, for example
                    // position 9 of 10 items. When the page check fails, the bottom padding drops
                    // to 0, and onClick restores it to _50sdp on the next tab switch.
                    if (lastVisibleItemPosition == dataSize - 1) {
                        if (currentPage >= totalPages && !loadingMore) {
                            binding.progressBar.visibility = View.VISIBLE
                            if (binding.subtitleText.isSelected) {
                                loadGroupPujas()

                            } else {
                                loadVipPujas()
                            }
                        } else {
                            binding.contentList.setPadding(0, 0, 0, 0)
                        }
                    }

                }
            }
        })

    }

    /**
     * Requests the next VIP page with a page size of 10. The flag comes from
     * astroRemedyViewModel's live data and is 0 when that holds no value. The stored currency id
     * goes with it.
     */
    fun loadVipPujas() {
        loadingMore = true

         val flag = astroRemedyViewModel.liveData.value

        apiViewModel.getIndividualPujaDetailListResponse(
            vipTotalPages,
            10,
            flag ?: 0,
            currencyId,
            null
        )


    }


    /**
     * Asks for scheduled pujas in pages of 10. If the call throws, pujaConfigLiveData is set to
     * null, so errorObserver receives null rather than staying silent.
     */
    fun loadGroupPujas() {
        loadingMore = true
        try {
            apiViewModel.getScheduledPoojaListByStatusResponse(ScheduleStatus.Scheduled.value, groupTotalPages, 10)
        } catch (e: Exception) {
            e.message
            apiViewModel.pujaConfigLiveData.value = null
        }
    }

    /**
     * Clears all three loading indicators: the bottom progress bar, the pull-to-refresh spinner
     * and the shimmer, which is stopped only if it is running.
     */
    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
        binding.swipeRefresh.isRefreshing = false


        with(binding.shimmerLayout) {
            if (isShimmerStarted) {
                stopShimmer()
                invalidate()
            }
        }
    }

    /**
     * Only the visibility of the list and the empty layout depends on show. The image, title and
     * description are set on both paths.
     */
    fun showEmptyState(show: Boolean) {
        when (show) {
            true -> {
                binding.contentList.visibility = View.GONE
                binding.noRecordsLayout.root.visibility = View.VISIBLE
            }

            else -> {
                binding.contentList.visibility = View.VISIBLE
                binding.noRecordsLayout.root.visibility = View.GONE
            }
        }
        binding.noRecordsLayout.favAddPsy.visibility = View.GONE
        binding.noRecordsLayout.noRecordsImg.setImageResource(R.drawable.ic_puja_not_found)
        binding.noRecordsLayout.noRecordsTitle.text =
            resources.getString(R.string.str_no_puja_found)
        binding.noRecordsLayout.noRecordsDescription.visibility = View.VISIBLE
        binding.noRecordsLayout.noRecordsDescription.text = getString(R.string.no_astro_available_puja)
    }

    /**
     * Sends the "Puja List View" event only when cleverTapTrackingEvent is non-null. Any exception
     * from the tracking call is caught and dropped.
     */
    fun trackPujaListView(pujaType: Int) {
        cleverTapTrackingEvent?.let { cleverTapTrackingEvent ->
            try {
                val eventProperties = mapOf(
                    "Puja Type" to pujaType
                )
                CleverTapRelated(cleverTapTrackingEvent.appContext).trackEvent(
                    "Puja List View",
                    eventProperties
                )
            } catch (ex: Exception) {
                ex.message
            }
        }
    }


    /**
     * Both tabs run the same steps. The third layout's visibility is set even when the tab is
     * already selected. The rest is skipped while the shimmer runs, so a tab cannot change during
     * a load. The adapter is always reinstalled because the two lists share one RecyclerView, and
     * a request is made only when that tab's list is empty.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.groupPuja) {
            binding.toolbarLayout.thirdLayout.visibility = View.GONE
            if (binding.subtitleText.isSelected) return
            if (!binding.shimmerLayout.isShimmerStarted) {
                binding.contentList.setPadding(
                    0, 0, 0, resources.getDimensionPixelSize(R.dimen._50sdp)
                )
                binding.noRecordsLayout.root.visibility = View.GONE
                binding.contentList.visibility = View.VISIBLE
                binding.subtitleText.isSelected = true
                binding.titleText.isSelected = false
                if (groupItems.isEmpty()) {
                    setupGroupList()
                    showShimmer()
                    loadGroupPujas()
                } else {
                    setupGroupList()
                }
                trackPujaListView(PujaTypeEnum.Group.value)
            }
        } else if (v.id == R.id.ePuja) {
            binding.toolbarLayout.thirdLayout.visibility = View.VISIBLE
            if (binding.titleText.isSelected) return
            if (!binding.shimmerLayout.isShimmerStarted) {
                binding.contentList.setPadding(
                    0, 0, 0, resources.getDimensionPixelSize(R.dimen._50sdp)
                )
                binding.noRecordsLayout.root.visibility = View.GONE
                binding.contentList.visibility = View.VISIBLE
                binding.subtitleText.isSelected = false
                binding.titleText.isSelected = true
                if (vipItems.isEmpty()) {
                    setupVipList()
                    showShimmer()
                    loadVipPujas()
                } else {
                    setupVipList()
                }
                trackPujaListView(PujaTypeEnum.VIP.value)
            }
        }

    }

    /**
     * Starts the shimmer for the skeleton placeholder that stays up until hideLoading.
     */
    fun showShimmer() {
        if (!binding.shimmerLayout.isShimmerStarted) {
            with(binding.shimmerLayout) {
                startShimmer()
            }
        }
        binding.shimmerLayout.startShimmer()
    }
}
