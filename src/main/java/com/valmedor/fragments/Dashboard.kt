package com.valmedor.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.click.ClickHandler
import com.bumptech.glide.Glide
import com.valmedor.ui.DashboardHeaderAdapter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks2.DashboardCallbacks
import app.callbacks2.DashboardClickListener
import app.callbacks2.DashboardObserver
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.rest.classes.AccessTokenStatus
import app.chat.LastSessionClickListener
import com.valmedor.databinding.DashboardFragBinding
import com.valmedor.model.MyLastSessionAdapterValues
import com.valmedor.model.response.LastSessionDataModel
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.ui.MyLastSessionsAdapter
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.activities.BaseActivity
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.model.response.AppBannerData
import com.valmedor.model.response.Items
import com.valmedor.ui.DashboardPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home tab of the main screen (layout dashboard_frag: banners, live experts, top experts,
 * last sessions, blogs). Sub-screens it opens, such as FreeServiceFragment, replace it in the main
 * screen's frame_container.
 */
@AndroidEntryPoint
class Dashboard : Hilt_Dashboard() {
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    lateinit var activityInstance: MainActivity

    val className: String = Dashboard::class.java.simpleName

    /** The top experts row; psychicItems and psychicValues are its rows, kept at the same positions. */
    var psychicAdapter: DashboardPsychicAdapter? = null
    val psychicItems = ArrayList<Items?>()
    val psychicValues = ArrayList<PsychicAdapterValue?>()

    /** The home banners (NoRechargeOfferLoader fills it from the local banner table). */
    val bannerList = ArrayList<AppBannerData>()

    /** The banner on show in the pager; a banner tap (ClickHandler kind 1) reads it at tap time. */
    val shownBanner = Ref.ObjectRef<AppBannerData>()

    /** The header entries (set by DashboardCallbacks on each refresh). */
    lateinit var headerAdapter: DashboardHeaderAdapter

    /** The no-records view (no internet) in place of the home sections, or the sections back. */
    fun showNoInternetView(show: Boolean) {
        binding?.noRecordsBinding?.root?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.dashboardSwipe?.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** Reads the normal banners valid now for the stored country into the banner pager. */
    fun loadBanners() {
        val country = SharedPrefUtil(activityInstance).getGenericString("COUNTRY_CODE") ?: ""
        viewLifecycleOwner.lifecycleScope.launch {
            NoRechargeOfferLoader(this@Dashboard, country, System.currentTimeMillis()).load()
            val pager = binding?.viewPager ?: return@launch
            pager.adapter = BannerPagerAdapter()
            binding?.dotIndicator?.setupWithViewPager(pager)
            shownBanner.element = bannerList.firstOrNull()
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    shownBanner.element = bannerList.getOrNull(position)
                }
            })
            updateBannerVisibility()
        }
    }

    /** The banner row shows when banners are on (remote config "show_dashboard_banners") and any is stored. */
    fun updateBannerVisibility() {
        val enabled = SharedPrefUtil(activityInstance).getGenericBoolean("show_dashboard_banners")
        binding?.bannersLayout?.visibility = if (enabled && bannerList.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /** One image a banner; tapping it runs the banner's action. */
    inner class BannerPagerAdapter : PagerAdapter() {
        override fun getCount() = bannerList.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(activityInstance)
            Glide.with(activityInstance).load(bannerList[position].bannerImgUrl).into(image)
            image.setOnClickListener(ClickHandler(this@Dashboard, shownBanner, SharedPrefUtil(activityInstance), 1))
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = requireActivity() as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dashboard_frag, container, false)
    }

    /** The layout's views (set in onViewCreated). */
    var binding: DashboardFragBinding? = null

    lateinit var apiViewModel: ApiViewModel

    /** The last sessions section: the sessions and, at the same positions, their category and date texts. */
    val lastSessions: ArrayList<LastSessionDataModel>? = ArrayList()
    val lastSessionsDetails = ArrayList<MyLastSessionAdapterValues?>()
    var lastSessionsAdapter: MyLastSessionsAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DashboardFragBinding.bind(view)
        apiViewModel = ViewModelProvider(activityInstance).get(ApiViewModel::class.java)
            .apply { context = activityInstance }
        // The header entries (free kundali, matching, horoscope, free services) and the pull to refresh.
        binding?.headerList?.layoutManager = LinearLayoutManager(activityInstance, LinearLayoutManager.HORIZONTAL, false)
        val callbacks = DashboardCallbacks(this)
        binding?.dashboardSwipe?.setOnRefreshListener(callbacks)
        // The talk-or-chat button: the call tab for users in India, else the chat tab (login when not logged in).
        binding?.btnClickHereToTalk?.setOnClickListener(DashboardClickListener(this, SharedPrefUtil(activityInstance).getGenericString("COUNTRY_CODE"), DashboardClickListener.MODE_CALL))
        callbacks.onRefresh()
        lastSessionsAdapter = MyLastSessionsAdapter(activityInstance, lastSessions!!, lastSessionsDetails, this)
        binding?.lastSessionsList?.layoutManager = LinearLayoutManager(activityInstance, LinearLayoutManager.HORIZONTAL, false)
        binding?.lastSessionsList?.adapter = lastSessionsAdapter
        apiViewModel.last5ExpertResult.observe(viewLifecycleOwner, DashboardObserver(this, DashboardObserver.MODE_LAST_SESSION))
        apiViewModel.chatSummaryResult.observe(viewLifecycleOwner, DashboardObserver(this, DashboardObserver.MODE_CHAT))
        if (activityInstance.userInfo != null) apiViewModel.fetchLastSessions(5)
        else binding?.lastSessionsLayout?.visibility = View.GONE
        // The top experts row: the chat list's first page (as the free-service pages ask for it), or the one kept.
        psychicAdapter = DashboardPsychicAdapter(activityInstance, psychicItems, psychicValues, this, this)
        binding?.topList?.layoutManager = LinearLayoutManager(activityInstance, LinearLayoutManager.HORIZONTAL, false)
        binding?.topList?.adapter = psychicAdapter
        apiViewModel.psychicCardListResult.observe(viewLifecycleOwner, DashboardObserver(this, DashboardObserver.MODE_PSY_CARD))
        BaseActivity.topExpertsResponse?.let { handlePsyListResponse(it) } ?: apiViewModel.psychicCardListAsyncResponse(
            GetPsychicCardListAsyncRequest(0, 1, 10, activityInstance.getSharedPreferences("Dashaspeaks", 0).getBoolean("IS_TEST_USER", false),
                activityInstance.getSharedPreferences("Dashaspeaks", 0).getInt("user_id", 0),
                SharedPrefUtil(activityInstance).getGenericInt("CULTURE_CODE"), "", false, ExpertFeatureType.CHAT.value,
                referInfoAndTracking.getUtmSource(), isAi = SharedPrefUtil(activityInstance).getGenericBoolean("IS_AI_CHAT_ENABLED")))
    }

    /** "View chat" (or call) of a last session: the chat summary, or the session history on the call's tab. */
    fun onViewSessionClick(session: LastSessionDataModel) {
        summaryChatId = session.chatId ?: ""
        LastSessionClickListener(session, lastSessionsAdapter!!).onClick(requireView())
    }

    /** "Chat again" / "Call again": the expert's detail screen, where the session starts. */
    fun onSessionAgainClick(session: LastSessionDataModel) {
        LastSessionClickListener(lastSessionsAdapter!!, session, 1).onClick(requireView())
    }

    /** A last-session row: the expert's detail screen. */
    fun onSessionItemClick(session: LastSessionDataModel) {
        LastSessionClickListener(lastSessionsAdapter!!, session, 1).onClick(requireView())
    }

    /** The chat whose summary was asked for last (asked again after a token refresh). */
    var summaryChatId = ""

    /** A top-experts answer (DashboardObserver mode 2): its cards become the top list's rows. */
    fun handlePsyListResponse(response: GetPsychicCardListAsyncResponse) {
        psychicItems.clear()
        psychicValues.clear()
        for (item in response.card.items) {
            psychicItems.add(item)
            psychicValues.add(PsychicAdapterValue().apply {
                detail = AppController.getInstance().cdnPrefix + item.ep
                description = StringUtils.formatPrice(activityInstance, item.crt ?: 0.0)
            })
        }
        psychicAdapter?.notifyDataSetChanged()
        binding?.topListProgress?.visibility = View.GONE
    }

    /** The banner's talk button for callers in India: the call tab. */
    fun startCallFromBanner() {
        activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_call
    }

    /** The banner's talk button elsewhere: the chat tab. */
    fun startChatFromBanner() {
        activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
    }

    /** The session history (MySessionFrag) on the tab the bundle's "set_tab_selected" names. */
    fun openLastSessions(bundle: Bundle) {
        activityInstance.OpenFragment("com.valmedor.fragments.MySessionFrag", bundle, 0)
    }

    /**
     * A top expert's chat label: as in the expert list tab, the card is saved, a user who is not
     * logged in is sent to log in, a low-price offer asks first, otherwise the chat intake opens.
     */
    fun onInitiateChat(item: Items) {
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(item))
        if (activityInstance.userInfo == null) {
            val loginIntent = TarotUtils.getLoginIntent(requireActivity())
            loginIntent.putExtra("psy_model", Gson().toJson(item))
            startActivity(loginIntent)
            return
        }
        if (item.isLowPriceApplied) {
            val expertImage = AppController.getInstance().cdnPrefix + item.ep
            val expertCost = resources.getString(
                R.string.charges_min,
                Utils.getCurrencySymbol() + StringUtils.formatPrice(requireActivity(), item.crt ?: 0.0)
            )
            CustomLowOfferPriceStartDialog(
                requireActivity(), item.edn, expertImage, expertCost, OperationType.CHAT.value,
                LowPriceOfferDialogListener(this, item)
            ).showDialog()
            return
        }
        startEvneVik(item)
    }

    /** Opens the chat intake form for the expert (extras as the expert list tab sends them for chat). */
    fun startEvneVik(item: Items) {
        val intent = Intent(activityInstance, EvneVikActivity::class.java)
        intent.putExtra("psy_model", Gson().toJson(item))
        intent.putExtra("extra_operation_type_for_intake", OperationType.CHAT.value)
        intent.putExtra("extra_low_offer_price_chat", item.isLowPriceApplied)
        intent.putExtra("extra_intake_from", 1771)
        startActivity(intent)
    }
}

/** Token check before asking for the last sessions again after an Unauthorized reply. */
class LastSessionRefresher(activity: MainActivity) : AccessTokenStatus(activity)

/** After a token refresh the last sessions are asked for again; an expired token logs the user out. */
class LastSessionRetry(private val dashboard: Dashboard) : AccessTokenStatus.Proceed {
    override fun onCall() {
        dashboard.apiViewModel.fetchLastSessions(5)
    }

    override fun expired() {
        dashboard.activityInstance.userInfo?.let { MainActivity.logOut(it.user.userId, dashboard.activityInstance) }
    }
}

/** Token check before asking for the top experts again. */
class PsyCardRefresher(activity: MainActivity) : AccessTokenStatus(activity)

/** After a token refresh nothing is re-sent (the home tab sends no top-experts request of its own); expiry logs out. */
class PsyCardRetry(private val dashboard: Dashboard) : AccessTokenStatus.Proceed {
    override fun onCall() {
    }

    override fun expired() {
        dashboard.activityInstance.userInfo?.let { MainActivity.logOut(it.user.userId, dashboard.activityInstance) }
    }
}

/** Token check before asking for a chat summary again. */
class SummaryRefresher(activity: MainActivity) : AccessTokenStatus(activity)

/** After a token refresh the summary of the chat asked for last is asked for again; expiry logs out. */
class SummaryRetry(private val dashboard: Dashboard) : AccessTokenStatus.Proceed {
    override fun onCall() {
        dashboard.apiViewModel.chatCustomerSummary(dashboard.summaryChatId)
    }

    override fun expired() {
        dashboard.activityInstance.userInfo?.let { MainActivity.logOut(it.user.userId, dashboard.activityInstance) }
    }
}
