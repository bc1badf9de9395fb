/*
 * Shows the signed-in user's favourite experts as a paged card list, and sends card taps to the
 * profile, chat or call screens. refreshPsyListing resets paging and asks for page 1 through
 * loadMoreDataPsychicCardListAsync. One shared observer receives every page: it appends the items
 * to psychicList, rebuilds the display values in populatePsyList, hands both lists to the adapter
 * and advances currentPage. A scroll listener asks for the next page once the last item is
 * visible, guarded by isLoadingMore and totalPages; a failed response goes through a token check
 * that may retry through PsychicCardListProceed. Chat and call taps pass through
 * checkBlockedUsers, which can overwrite a rate on psyModelCard before the chat activity starts.
 */
package com.valmedor.fragments

import ads.callbacks.ListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.interfaces.OnItemClick
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.model.response.PsychicSummaryViewModel
import com.valmedor.rest.receivers.ConnectivityReceiver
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
import com.valmedor.util.NpaLinearLayoutManager
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isNetworkAvailable
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavouriteFragment : Hilt_FavouriteFragment(),
    OnItemClick<PsychicSummaryViewModel>,
    ConnectivityReceiver.ConnectivityReceiverListener,
    OnItemCardListClick<Items?>,
    InitiateChatPsychicCardList,
    FavouriteMarkPsychicCardList,
    ProfileNavigationPsychicCardList,
    CallNavigationPsychicCardList, InitiateVideoPsychicCardList,
    OnProfileImageClicked{
    /**
     * Assigned in onCreateView from the inflated layout; the view methods below dereference it
     * with !!, so they rely on the view existing.
     */
    var binding : ActivityPsyListBinding? = null
    /**
     * Page count from the latest response, starting at 0, so no scroll-triggered load can happen
     * before the first answer; the scroll listener and PsychicCardListProceed load only while
     * currentPage <= totalPages.
     */
    var totalPages = 0
    /**
     * Set by the scroll listener right after it requests a page, and cleared by the observer when
     * a non-null response arrives; without it every onScrolled call at the bottom would send
     * another request.
     */
    private var isLoadingMore = false
    /**
     * Recomputed in resetPaging and sent as ste with every request.
     */
    private var isTestUser = false
    var sharedPrefUtil: SharedPrefUtil? = null
    /**
     * Assigned from each non-null response; checkBlockedUsers passes it on, so a response must
     * have arrived before a chat or call tap reaches that point.
     */
    lateinit var config: Config
    /**
     * Set in onCreate by casting the host activity, so the fragment must be hosted by
     * MainActivity.
     */
    lateinit var activityInstance: MainActivity
    private var appVersion = 0
    private lateinit var apiViewModel: ApiViewModel
    @Inject
    lateinit var referInfoAndTracking : ReferInfoAndTracking


    /**
     * Built in onViewCreated over the same psychicList and adapterValues instances, so edits to
     * those two lists are what it shows.
     */
    var adapter: PsychicCardListAdapterNew? = null
     val logTag = FavouriteFragment::class.java.simpleName
    /**
     * Only written by onItemClick.
     */
    private lateinit var psyModel: PsychicSummaryViewModel
    /**
     * The card last opened, chatted or called; onActivityResult and checkBlockedUsers both read
     * it, so it must be set before they run.
     */
    private lateinit var psyModelCard: Items
    /**
     * Holds every loaded page in order; cleared by resetPaging and by an empty first page.
     */
    private val psychicList = java.util.ArrayList<Items?>()
    /**
     * Fixed to the CHAT value, so populatePsyList always takes its chat branches.
     */
    private val expertFeatureType = ExpertFeatureType.CHAT.value
    /**
     * Next page to request; it starts at 1 and rises after each non-empty page, e.g. after pages 1
     * and 2 arrive it is 3.
     */
    var currentPage = 1
    private val pageSize = 10
    /**
     * Display values rebuilt from the whole psychicList on every page, one per non-null item.
     */
    private val adapterValues: ArrayList<PsychicAdapterValue?> = java.util.ArrayList<PsychicAdapterValue?>()
    /**
     * Holds the per-expert listeners; they are dropped in onDestroyView, in resetPaging and before
     * each rebuild in populatePsyList.
     */
    private val firebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()

    /**
     * Anything that is not a GetPsychicCardListAsyncResponse, null included, is handled as a
     * failed request.
     */
    private val psychicCardListAsyncObserver = Observer<Any?> { value ->
        val explorePsyListResponse1 = value as? GetPsychicCardListAsyncResponse
        // The loading dialog shown with the request closes once its answer is in.
        if (activityInstance.dialog.isShowing) activityInstance.dialog.dismiss()

        if(explorePsyListResponse1 == null){
            // the request failed: check the access token and load again
            PsychicCardListTokenStatus(activityInstance).checkTokenAndProceed(PsychicCardListProceed(this))
            // Returning here leaves isLoadingMore as it was; any reload comes from
            // PsychicCardListProceed.onCall after the token check.
            return@Observer
        }

        // Stored before the list is touched so a chat or call tap uses the config of the newest
        // page.
        config = explorePsyListResponse1.config
        // Save the response config in the local database
        lifecycleScope.launch { saveConfigInLocalDb(explorePsyListResponse1.config) }

        isLoadingMore = false
        // The page number reported by the server, not the local counter; the branches below choose
        // on it.
        val currentPage1 = explorePsyListResponse1.card.page
        val explorePsyListViewModelList1 = explorePsyListResponse1.card.items
        totalPages = explorePsyListResponse1.card.totalPages
        // E.g. a first page of 10 items: all are appended, display values built, the adapter
        // filled and configured, the empty view hidden and currentPage moves from 1 to 2.
        if (explorePsyListViewModelList1 != null && explorePsyListViewModelList1.size > 0) {
            // Only the first page also sets the adapter's currency and feature type and hides the
            // no-favourites view.
            if (currentPage1 == 1) {
                psychicList.addAll(explorePsyListViewModelList1)

                populatePsyList(explorePsyListResponse1)

                adapter!!.setPsychicList(psychicList, explorePsyListResponse1.config)
                updateAdapterFromResponse(explorePsyListResponse1)

                setNoFavoritesVisible(false)
                currentPage++
            } else {
                psychicList.addAll(explorePsyListViewModelList1)
                populatePsyList(explorePsyListResponse1)

                // Later pages reuse the adapter settings applied with page 1.
                adapter?.setPsychicList(psychicList, explorePsyListResponse1.config!!)
                currentPage++
            }
        } else if (currentPage1 == 1) {
            psychicList.clear()
            adapter!!.setPsychicList(psychicList, explorePsyListResponse1.config!!)
            setNoFavoritesVisible(true)
        } else {
            totalPages = currentPage1 - 1
        }
    }

    /**
     * Prepares the view model with the host activity and user id before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! and the cast throw if the host is missing or is not a MainActivity.
        activityInstance = (getActivity() as MainActivity?)!!
        sharedPrefUtil = SharedPrefUtil(getActivity())
        apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)
        apiViewModel.context = activityInstance
        // When no user is signed in the !! throws, and the catch turns that into user id 0.
        try {
            apiViewModel.userId = activityInstance.userInfo!!.user.userId
        } catch (e: Exception) {
            apiViewModel.userId = 0
        }
    }

    /**
     * Inflates without a parent and binds the result, keeping the binding for every later view
     * call.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.activity_psy_list, null)
        return view.apply {
            binding = DataBindingUtil.bind<ActivityPsyListBinding>(this)
        }

    }

    /**
     * Only the listeners go with the view; paging state stays in the fields and is reset by the
     * next refreshPsyListing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        firebaseDatabaseUtil.removeAllListeners()
    }

    /**
     * Makes this fragment the connectivity listener, so onConnectivityChanged can reload the list;
     * a failure here is ignored.
     */
    override fun onResume() {
        super.onResume()
        try {
            //register connectivity dialog receiver
            ConnectivityReceiver.listener = this
            AppController.getInstance().logger.writeDebugLog(logTag, "register connectivity dialog receiver")
        } catch (ignored: Exception) {
        }
    }

    /**
     * Wires refresh, the adapter and scroll paging, and only then starts the first load, since the
     * observer needs the adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.advisorSwipe?.setOnRefreshListener(ListenerAdapter(this, 8))

        try {
            // Emptied so a recreated view starts with a list matching its new adapter.
            psychicList.clear()
            adapter = PsychicCardListAdapterNew(
                psychicList,
                adapterValues,
                requireActivity(),
                this,
                this,
                this,
                this,
                this,
                this,
                this)
            adapter!!.initPreferences()
            (binding?.psyList?.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            adapter?.showFirstFree = true
            binding!!.psyList.layoutManager = NpaLinearLayoutManager(LinearLayoutManager.VERTICAL)
            binding!!.psyList.adapter = adapter
        } catch (e: Exception) {
         e.message
        }
        binding!!.psyList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Loads only when no request is pending, the gesture moves down more than
                // sideways, pages remain and the last list index is visible; with 10 items that is
                // position 9.
                if (!isLoadingMore && dy > dx && currentPage <= totalPages && linearLayoutManager.findLastVisibleItemPosition() == psychicList.size - 1) {
                    //bottom of list
                    loadMoreDataPsychicCardListAsync()
                    // Set after the call; the observer clears it when the page arrives.
                    isLoadingMore = true
                }
            }
        })
        // Runs after the adapter is attached, because the observer writes into it with !!.
        refreshPsyListing()
        binding?.llInfo?.setVisibility(View.GONE)
    }

    /**
     * true shows the no-favourites image and texts, hides the list and the add button and gives
     * that button a click listener that does nothing; false only swaps visibility back and leaves
     * the texts.
     */
    fun setNoFavoritesVisible(favVisible: Boolean) {
        if (favVisible) {
            binding!!.noRecordsBinding.noRecordsLayout.setVisibility(View.VISIBLE)
            binding!!.noRecordsBinding.favAddPsy.setVisibility(View.GONE)
            binding!!.psyList.setVisibility(View.GONE)
            binding!!.noRecordsBinding.noRecordsImg.setImageResource(R.drawable.ic_no_favorites)
            binding!!.noRecordsBinding.noRecordsTitle.setText(getString(R.string.nothing_found_here))
            binding!!.noRecordsBinding.noRecordsDescription.setText(getString(R.string.no_fav_desc))
            binding!!.noRecordsBinding.favAddPsy.setOnClickListener { }
        } else {
            binding!!.noRecordsBinding.noRecordsLayout.setVisibility(View.GONE)
            binding!!.psyList.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Visibility follows the flag, but the no-internet image and texts are written in both cases;
     * refreshPsyListing calls it with false before setNoFavoritesVisible, so the favourites texts
     * win when both run.
     */
    fun setNoInternetVisible(visible: Boolean) {
       if(visible){
           binding!!.noRecordsBinding.noRecordsLayout.setVisibility(View.VISIBLE)
           binding!!.psyList.setVisibility(View.GONE)
      }else{
          binding!!.noRecordsBinding.noRecordsLayout.setVisibility(View.GONE)
          binding!!.psyList.setVisibility(View.VISIBLE)
       }
        binding!!.noRecordsBinding.noRecordsImg.setImageResource(R.mipmap.no_internet_connections)
        binding!!.noRecordsBinding.noRecordsTitle.setText(getString(R.string.no_internet_title))
        binding!!.noRecordsBinding.noRecordsDescription.setText(getString(R.string.no_internet_desc))
    }




    /**
     * Opens the detail screen for a summary model: saves it as JSON under psy_module, sends a
     * tracking event, logs and starts PsyDetailActivity with request code 854.
     */
    override fun onItemClick(psyModel: PsychicSummaryViewModel?) {
        // The !! throws on a null model.
        this.psyModel = psyModel!!

        val logTag = logTag
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(this.psyModel))
        activityInstance.callTrackEvent(
            apiViewModel,
            "FavouriteFragment",
            "Profile-click",
            "profile_show_from_favourites",
            "expert_profile_open",
            "expert_profile_open_" + this.psyModel.displayName
        )
        try {
            //writing   logs
            val log: String =
                "Action: profile_show_from_favourites, expert_profile_open , expert_profile_open_" + this.psyModel.displayName
            AppController.getInstance().logger.writeReleaseLog(logTag, log)
        } catch (e: Exception) {
            e.message
        }
        AppController.getInstance().logger.writeDebugLog(logTag, "Navigate to psy detail activity")
        Constants.noSelectionIndex = -1
        val psyIntent = Intent(activityInstance, PsyDetailActivity::class.java)
        psyIntent.putExtra("psy_id", this.psyModel.psychicId)
        // 854 is the code onActivityResult matches.
        startActivityForResult(psyIntent, 854)
    }

    /**
     * A RESULT_OK from the detail screen opened with 854 goes straight into the chat flow for
     * psyModelCard, debounce and block check included.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 854) {
            onInitiateChat(psyModelCard)
        }
    }


    /**
     * Builds the request for currentPage with pageSize items from stored preferences, sends it
     * through the view model, shows the loading dialog and attaches the shared observer.
     */
    fun loadMoreDataPsychicCardListAsync() {
        AppController.getInstance().logger.writeDebugLog(logTag, "fetching psy listing method loadMoreDataPsychicCardListAsync")
        // Stops before any request when the fragment is detached.
        if (activity == null) return

        // User id from the app's private shared preferences, 0 when absent.
        val userId = activityInstance.getSharedPreferences(
            "Dashaspeaks", Context.MODE_PRIVATE
        ).getInt("user_id", 0)
        val cultureCode = sharedPrefUtil!!.getGenericInt("CULTURE_CODE")
        val request = GetPsychicCardListAsyncRequest(
            ctid = 0,
            pg = currentPage,
            pgs = pageSize,
            ste = isTestUser,
            cid = userId,
            cul = cultureCode,
            gfav = true,
            src = referInfoAndTracking.getUtmSource(),
            isAi = sharedPrefUtil!!.getGenericBoolean("IS_AI_CHAT_ENABLED"),
        )
        // The request is sent before the observer is attached.
        apiViewModel.favoritePsychicCardListAsyncResponse(request)



        try {
            // The observer closes this dialog when the response arrives; an exception here is only
            // printed.
            activityInstance.dialog.show()
            apiViewModel.psychicCardListAsyncResult
                .observe(viewLifecycleOwner, psychicCardListAsyncObserver)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Saves the config of a card list response in the local database
    private suspend fun saveConfigInLocalDb(config: Config) {
        // A null iscal is stored as false.
        var isCalEnabled: Boolean
        if (config.iscal != null) {
            isCalEnabled = config.iscal!!
        } else {
            isCalEnabled = false
        }
        // Database work runs on the IO dispatcher and is awaited, so the calling coroutine
        // suspends until it ends: the row is updated when hasConfig reports one and inserted
        // otherwise.
        val valueDeferred = CoroutineScope(Dispatchers.IO).async {
            if (DatabaseClient.getInstance(context).appDatabase.configDao().hasConfig()) {
                DatabaseClient.getInstance(context).appDatabase.configDao().updateCalConfig(
                    config.uc,
                    config.ucr!!,
                    config.eipx,
                    config.espx,
                    config.cusybl,
                    isCalEnabled
                )
            } else {
                DatabaseClient.getInstance(context).appDatabase.configDao().insertCalConfig(
                    config.uc,
                    config.ucr!!,
                    config.eipx,
                    config.espx,
                    config.cusybl,
                    isCalEnabled
                )
            }
        }
        // Any failure inside the async block, a null ucr among them, surfaces through await and is
        // dropped here.
        try {
            valueDeferred.await()
        } catch (e: Exception) {
        }
    }

    /**
     * Each connectivity change reloads from page 1.
     */
    override fun onConnectivityChanged() {
        refreshPsyListing()
    }

    /**
     * Puts paging back to page 1 with an empty list, drops the listeners and works out the
     * test-user flag again.
     */
    private fun resetPaging() {
        currentPage = 1
        psychicList.clear()

        // The adapter is told at once so it stops showing cleared rows.
        adapter?.notifyDataSetChanged()
        // firebase database listeners on psychic db nodes will be removed in this method
        firebaseDatabaseUtil.removeAllListeners()
        appVersion = sharedPrefUtil?.getGenericLong("SHOW_EXPERT_APP_VERSION")!!.toInt()
        val showTestExpert = sharedPrefUtil?.getGenericLong("SHOW_TEST_EXPERT")!!.toInt()
        // && binds tighter than ||, so the flag is true when both stored values match, or when
        // IS_TEST_USER is set on its own.
        isTestUser =
            362 == appVersion && showTestExpert == 1 || AppPref.getBooleanPref(
                getContext(), "IS_TEST_USER"
            )
    }

    /**
     * Like onItemClick, but for a card: it sets psyModelCard, so a RESULT_OK from the detail
     * screen starts chat with this card, and it passes the id, online status and the card as JSON.
     */
    override fun onItemCardClick(psyModel: Items) {
        psyModelCard = psyModel!!

        val logTag = "FavouriteFragment"
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psyModelCard))
        activityInstance.callTrackEvent(
            apiViewModel,
            "FavouriteFragment",
            "Profile-click",
            "profile_show_from_favourites",
            "expert_profile_open",
            "expert_profile_open_" + psyModelCard.edn
        )
        try {
            //writing   logs
            val log: String =
                "Action: profile_show_from_favourites , expert_profile_open, expert_profile_open_" + psyModelCard.edn
            AppController.getInstance().logger.writeReleaseLog(logTag, log)
        } catch (e: Exception) {
            e.message
        }
        AppController.getInstance().logger.writeDebugLog(logTag, "Navigate to psy detail activity")
        Constants.noSelectionIndex = -1
        val psyIntent = Intent(activityInstance, PsyDetailActivity::class.java)
        psyIntent.putExtra("psy_id", psyModelCard.eid)
        psyIntent.putExtra("extra_psy_online_status", psyModelCard.ost)
        psyIntent.putExtra("psychic_model", Gson().toJson(psyModelCard))
        startActivityForResult(psyIntent, 854)
    }


    /**
     * Starts chat for a card: signed-out users go to login with the card attached, signed-in users
     * pass tracking and the block check before the chat activity opens.
     */
    override fun onInitiateChat(psyModel: Items) {
        // Returns without any action while CheckButtonClick.isClickTooSoon() is true.
        if (CheckButtonClick.isClickTooSoon()) return

        val logTag = logTag
        AppController.getInstance().logger.writeDebugLog(logTag, "click on lets chat button from fav list")
        // Set first so the saved JSON, the block check and the extras all describe this card.
        psyModelCard = psyModel!!

        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(psyModelCard))

        if (activityInstance.userInfo == null) {
            AppController.getInstance().logger.writeDebugLog(logTag, "user is not logged in and navigate to login activity")
            val i = TarotUtils.getLoginIntent(requireActivity())
            i.putExtra("psy_model", Gson().toJson(psyModelCard))
            startActivity(i)
        } else {
            activityInstance.callTrackEvent(
                apiViewModel,
                "FavouriteFragment",
                "Profile-click",
                "profile_chat_click",
                "chat_initiate",
                "chat_initiate_from_profile_" + psyModelCard.edn
            )
            try {
                //writing   logs
                val log: String =
                    "Action: profile_chat_click , chat_initiate, chat_initiate_from_profile_" + psyModelCard.edn
                AppController.getInstance().logger.writeReleaseLog(logTag, log)
            } catch (e: Exception) {
                e.message
            }
            AppController.getInstance().logger.writeDebugLog(logTag, "user is logged in and navigate to chat activity")
            val chatIntent = Intent(activityInstance, EvneVikActivity::class.java)
            chatIntent.putExtra("psy_model", Gson().toJson(psyModelCard))
            chatIntent.putExtra("extra_intake_from", 1771)
            chatIntent.putExtra("extra_operation_type_for_intake", OperationType.CHAT.value)
            val id = psyModel.eid
            val fromId: Int = FromNavigation.FromBlockCheckChat.getValue()
            val operationType = OperationType.CHAT.value
            // Operation type 1 makes checkBlockedUsers write any returned balance into chchr.
            checkBlockedUsers(id, 1, chatIntent, fromId, operationType)
        }


    }

    /**
     * Runs UserBlockCheck.checkBalance with the current config; when it completes, a positive
     * balance goes into the rate field picked by operationType (1 chchr, 3 clchr, 10 vclchr, 12
     * aclchr). The card is then serialized again and the intent started. E.g. type 3 with 4.5 sets
     * clchr to 4.5; zero, a negative value or any other type leaves the card unchanged.
     */
    private fun checkBlockedUsers(psyId: Int,operationType: Int,intent: Intent,fromNavigation: Int,operationTypeValue: Int) {
        val check = UserBlockCheck(
            requireActivity(),
            object : UserBlockCheck.UserBlockCheckListener {
                override fun onCheckComplete(maxChatBalance: Float) {
                    if(maxChatBalance > 0){
                        if(operationType == 1) {
                            psyModelCard.chchr = maxChatBalance
                        }
                        if(operationType == 3) {
                            psyModelCard.clchr = maxChatBalance
                        }
                        if(operationType == 10) {
                            psyModelCard.vclchr = maxChatBalance
                        }
                        if(operationType == 12) {
                            psyModelCard.aclchr = maxChatBalance
                        }
                    }
                    // Uses the same key as the earlier extra, so the card with any updated rate
                    // replaces it.
                    intent.putExtra("psy_model", Gson().toJson(psyModelCard))
                    startActivity(intent)

                }
            }
        )
        check.checkBalance(psyId, psyModelCard, operationType, fromNavigation, operationTypeValue, config)
    }


    /**
     * Call path: signed-out users go to login marked ForLogin, signed-in users are tracked and
     * sent through the block check with an operation type that UtilsKotlin derives from the card.
     */
    override fun onItemSelected(psyModel: Items?) {
        if (activityInstance.userInfo == null) {
            val i: Intent = TarotUtils.getLoginIntent(requireActivity())
            i.putExtra("from_navigation", FromNavigation.ForLogin.value)
            startActivity(i)
        } else {
            // The !! throws on a null card.
            psyModelCard = psyModel!!
            activityInstance.callTrackEvent(
                apiViewModel,
                "FavouriteFragment",
                "Profile-click",
                "profile_call_click",
                "call_initiate",
                "call_initiate_from_profile_" + psyModelCard.edn
            )
            try {
                //writing   logs
                val log: String =
                    "Action: profile_call_click , call_initiate, call_initiate_from_profile_" + psyModelCard.edn
                AppController.getInstance().logger.writeReleaseLog(logTag, log)
            } catch (e: Exception) {
                e.message
            }
            val operationType = UtilsKotlin.getOperationTypeFor(requireContext(), psyModelCard)
            val audioCallIntent = Intent(activityInstance, EvneVikActivity::class.java)
                .putExtra("psy_model", Gson().toJson(psyModelCard))
                .putExtra("extra_intake_from", 1772)
                .putExtra("extra_operation_type_for_intake", operationType)
                .putExtra("from_navigation_operation",
                    UtilsKotlin.getFromNavigationValue(operationType, false))
             // The intent's from_navigation_operation is computed with false, while the block
             // check receives the value computed with true.
             checkBlockedUsers(psyModelCard.eid, operationType, audioCallIntent, UtilsKotlin.getFromNavigationValue(operationType,true), operationType)
        }
    }



    override fun onInitiateVideo(psyModel: Items) {

    }

    /**
     * Rebuilds adapterValues for the whole psychicList, not just the new page, so display values
     * stay in step with every loaded item; pricing helpers change the items themselves along the
     * way.
     */
    private fun populatePsyList(exploreResponse: GetPsychicCardListAsyncResponse) {

        val isUserLoggedIn =
            AppPref.getBooleanPref(requireActivity(), "is_logged_in")
        // These config reads throw if the fields are null.
        val currencySymbol = exploreResponse.config!!.eipx!!
        var purchaseLogicIOS = exploreResponse.config!!.cusybl!!
        val lastSessionOfferEnabled = exploreResponse.config!!.isSessionTaken ?: false
        val showApplyReviewDiscount = exploreResponse.config!!.firstSessionRateOverrideEnabled ?: false
        val strCdnUrlPrefix =
            sharedPrefUtil!!.getGenericString("CDN_PREFIX")
        val enableRealTimeExpertProgress: Boolean = Utils.isExpertListListenerEnabled()



        // clear the data
        adapterValues.clear()
        // remove all the listeners and allocate them again
        firebaseDatabaseUtil.removeAllListeners()
        // iterate through the list and populate the data for adapter
        val filteredList: java.util.ArrayList<Items?> = psychicList

        // filteredList is psychicList itself, not a copy, so the pricing below changes stored
        // items; review pricing applies only while the last-session offer is off.
        if(showApplyReviewDiscount && !lastSessionOfferEnabled){
            UtilsKotlin.applyPricingToItems(expertFeatureType, filteredList)
        }

        // lastSessionOffer is enabled and user is logged in
        if(isUserLoggedIn && lastSessionOfferEnabled){
            // Last-session discounts need both a signed-in user and the offer flag.
            UtilsKotlin.applyLastSessionDiscounts(expertFeatureType, filteredList)
        }

        // Null entries are skipped, so adapterValues can be shorter than psychicList.
        for (item in filteredList) {
            if (item != null) {
                // Real-time listeners are registered only when Utils.isExpertListListenerEnabled()
                // is true.
                if (enableRealTimeExpertProgress) {
                    // add listener for every psychic for real time progress updates
                    firebaseDatabaseUtil.registerPsychicForListeners(item, adapter)
                }
                val adapterValue = PsychicAdapterValue()
                // When the previous offer type is GarlaNixOffer, the free counts are zeroed before
                // eligibility is checked.
                if (Constants.previousOfferType == OfferType.GarlaNixOffer.value) {
                    item.fm = 0
                    item.clfm = 0
                }
                // The free-session count follows the feature type; with the fixed CHAT type it is
                // fm, and it stays 0 only if no branch matches.
                var numFreeSessionsAllOut: Int? = 0
                if (expertFeatureType == ExpertFeatureType.CHAT.value) {
                    numFreeSessionsAllOut = item.fm
                } else if (expertFeatureType == ExpertFeatureType.CALL.value) {
                    numFreeSessionsAllOut = item.clfm
                } else if (expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value) {
                    numFreeSessionsAllOut = item.acfm
                }
                val isFreeEnabled = item.ifree
                adapterValue.selected =
                    UtilsKotlin.isFreeExpertEligible(
                        activityInstance,
                        numFreeSessionsAllOut,
                        isFreeEnabled,
                        isUserLoggedIn
                    )
                //update category for each psychic
                var category = ""
                // Linear search that takes the first category whose id matches ctid; with no match
                // the title stays empty.
                for (categoryViewModel in BaseActivity.getCategoryList) {
                    if (item.ctid == categoryViewModel.id) {
                        category = categoryViewModel.name
                        break
                    }
                }
                adapterValue.title = category
                item.markDcht()
                // iscal is read with !! for each item.
                adapterValue.expanded = exploreResponse.config!!.iscal!!
                // show description
                var descriptionFee = 0.0
                // && binds tighter than ||: a positive dnt alone selects brt even when the
                // last-session offer is on, while the factor case needs the offer off. E.g. dnt
                // 0.2, brt 1.5, crt 2.0 gives 1.5 as the description fee.
                val applyReviewDiscount: Boolean = (item.dnt ?: 0.0) > 0.0
                val applyFactor: Boolean =
                    (item.overrideRateFactor ?: 0.0) > 0.0 && item.isFactorEnabled == true
                if (applyReviewDiscount || applyFactor && !lastSessionOfferEnabled) {
                    descriptionFee = if (item.brt != null) item.brt!! else 0.0
                } else {
                    descriptionFee = if (item.crt != null) item.crt!! else 0.0
                }
                adapterValue.description =
                    StringUtils.formatPrice(
                        requireActivity(),
                        descriptionFee
                    )
                // Only cards with ifree equal to 0 get the two-price text; other cards keep the
                // default spannedText of a fresh PsychicAdapterValue.
                if ((applyReviewDiscount || applyFactor && !lastSessionOfferEnabled)
                    && item.ifree == 0
                ) {
                    val priceText1 = StringUtils.formatPrice(
                        requireActivity(),
                        descriptionFee
                    )
                    val priceText2 = StringUtils.formatPrice(
                        requireActivity(),
                        if (item.crt != null) item.crt!! else 0.0
                    )
                    // Both prices are prefixed with config.cusybl before going into the
                    // charges_min string.
                    val spannableText1 = purchaseLogicIOS + priceText1
                    val spannableText2 = purchaseLogicIOS + priceText2
                    val spannableString12 =
                        requireActivity()!!.resources.getString(
                            R.string.charges_min,
                            spannableText1
                        )
                    val spannableString2 =
                        requireActivity()!!.resources.getString(
                            R.string.charges_min,
                            spannableText2
                        )
                    // The result is the first price struck through, a space, then the crt price in
                    // bold, colored and enlarged 1.1 times; with the figures above, 1.5 is struck
                    // and 2.0 is styled.
                    val rateText = SpannableStringBuilder()
                    rateText.append(spannableString12)
                    rateText.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableString12.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    rateText.append(" ")
                    rateText.append(spannableString2)
                    val boldSpanFrom = rateText.indexOf(spannableString2)
                    val boldSpanTo = rateText.indexOf(spannableString2) + spannableString2.length
                    rateText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        boldSpanFrom,
                        boldSpanTo,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    rateText.setSpan(
                        ForegroundColorSpan(Color.parseColor("#EE4E5E")),
                        boldSpanFrom,
                        boldSpanTo,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    rateText.setSpan(
                        RelativeSizeSpan(1.1f),
                        boldSpanFrom,
                        boldSpanTo,
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    adapterValue.spannedText = rateText
                }
                // A zero exp is passed to resetExp.
                if (item.exp == 0) {
                    item.resetExp()
                }
                val imagePath = item.ep
                // A null or blank ep leaves detail unset; otherwise detail is the CDN_PREFIX
                // preference, then config.eipx, then ep.
                if (imagePath != null && imagePath.trim().toString().length > 0) {
                    adapterValue.detail = strCdnUrlPrefix + currencySymbol + imagePath
                }
                // Appended in list order, one per non-null item.
                adapterValues.add(adapterValue)
            }
        }
    }


    /**
     * Called only for page 1; it sets the adapter's currencySymbol from cusybl and its featureType
     * from UtilsKotlin.getCallFeaturePriority, and does nothing when there is no adapter.
     */
    private fun updateAdapterFromResponse(exploreResponse: GetPsychicCardListAsyncResponse) {
        if (adapter == null) {
            return
        }
        val contactViaMobileProp = exploreResponse.config!!.eipx!!
        if (adapter != null) {
            val voiceCallEnabled = exploreResponse.config!!.uc!!
        }
        if (adapter != null) {
            adapter!!.currencySymbol = exploreResponse.config!!.cusybl!!
        }
        if (adapter != null) {
            val videoCallEnabled = exploreResponse.config!!.ucr!!
        }
        if (adapter != null) {
            adapter!!.featureType = UtilsKotlin.getCallFeaturePriority(expertFeatureType, requireActivity())
        }
    }

     /**
      * Entry point from onViewCreated and connectivity changes. Offline it only shows the
      * no-internet view and keeps the current list; a signed-out user gets the no-favourites view
      * and no request.
      */
     fun refreshPsyListing() {
        if (isNetworkAvailable(
                        activityInstance
                )
        ) {
            setNoInternetVisible(false)
            // Reset comes before the request, so page 1 is requested and the observer's page-1
            // branch appends to an empty list.
            resetPaging()
            if (activityInstance.userInfo == null) {
                AppController.getInstance().logger.writeDebugLog(
                    logTag, "user info is null and we load psy listing"
                )
                setNoFavoritesVisible(true)
            } else {
                loadMoreDataPsychicCardListAsync()
            }
        } else {
            setNoInternetVisible(true)
        }
    }
}
