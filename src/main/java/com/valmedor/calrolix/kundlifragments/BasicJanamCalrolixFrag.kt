/*
 * Shows a birth-chart summary tab: name, birth date, time and place, ascendant, coordinates, time
 * zone, a five-row list of dosha and sign values, and a row of recommended experts.
 * loadCalrolixData either binds chart details the host activity already holds, or requests them
 * and waits for calrolixObserver, which copies the response into the activity's rvDetails before
 * bindCalrolixDetails renders it. The expert row is filled from a preloaded response through
 * handleTopExpertsResponse or by a new request answered in psychicCardListAsyncObserver. Both
 * paths refill topExpertItems and adapterValues, the lists shared with RecommendedPsychicAdapter,
 * then notify it. Chat taps go through onInitiateChat and a balance check.
 */
package com.valmedor.calrolix.kundlifragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.syradex.dashakundli.databinding.FragmentBasicJanamCalrolixBinding
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.communication.ui.UserBlockCheck
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.CalrolixAdapter
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.calrolix.model.TopCalrolixModel
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.request.GetPsychicCardListAsyncRequest
import com.valmedor.model.response.Config
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import dagger.hilt.android.AndroidEntryPoint
import com.valmedor.calrolix.Constants as CalrolixConstants

@AndroidEntryPoint
class BasicJanamCalrolixFrag : Hilt_BasicJanamCalrolixFrag(), View.OnClickListener,
    InitiateChatPsychicCardList,
    InitiateVideoPsychicCardList {

    /**
     * Set at the start of each onInitiateChat call and read again inside the balance-check
     * callback, so the callback sends the card of the latest tap. Reading it before any tap throws
     * because it is lateinit.
     */
    lateinit var psyModelCard: Items
    /**
     * Saves the tapped card as JSON in preferences. With no signed-in user it opens the login
     * screen with the card attached. Otherwise it tracks the selection and runs a balance check
     * whose callback opens the intake screen for a chat.
     */
    override fun onInitiateChat(value: Items) {
        psyModelCard = value
        AppPref.putStringPref(
            activityInstance, "psy_module", Gson().toJson(psyModelCard)
        )

        if (activityInstance.userInfo == null) {
            val intent = TarotUtils.getLoginIntent(requireActivity())
            intent.putExtra("psy_model", Gson().toJson(psyModelCard))
            startActivity(intent)
        } else {
            activityInstance.cleverTapTrackingEvent
                ?.trackExpertSelected(
                    value, OperationType.CHAT.value, calrolixTitle,
                    value.ost
                )
            // The intent is built here but started only from the block-check callback, which
            // rewrites the psy_model extra after the card may have changed.
            val intent = Intent(activityInstance, EvneVikActivity::class.java)
                .putExtra("psy_model", Gson().toJson(psyModelCard))
                .putExtra("extra_intake_from", 1771)
                .putExtra(
                    "extra_operation_type_for_intake",
                    OperationType.CHAT.value
                )
            val flags: Int = FromNavigation.FromBlockCheckChat.value

            val blockChecking = object : UserBlockCheck.UserBlockCheckListener {
                override fun onCheckComplete(balance: Float) {
                    // A positive balance replaces the card's chchr before the card is serialized
                    // again. Zero or a negative balance leaves the card's own value.
                    if (balance > 0f) {
                        psyModelCard.chchr = balance
                    }
                    intent.putExtra("psy_model", Gson().toJson(psyModelCard))
                    startActivity(intent)
                }
            }
            val userBlockCheck = UserBlockCheck(requireActivity(), blockChecking)
            // config arrives only with an expert list response; while it is null, no balance check
            // runs and the intake screen is not opened.
            config?.let {
                userBlockCheck.checkBalance(
                    value.eid, psyModelCard, 1, flags,
                    OperationType.CHAT.value, it
                )
            }
        }

    }

    var recommendedAdapter: RecommendedPsychicAdapter? = null
    /**
     * Set from the latest expert list, in either the preloaded or the requested path;
     * onInitiateChat needs it for the balance check.
     */
    private var config: Config? = null
    var sharedPrefUtil: SharedPrefUtil? = null
    private lateinit var binding: FragmentBasicJanamCalrolixBinding
    internal lateinit var loadingDialog: LoadingDialog
    internal lateinit var activityInstance: JanamCalrolixResultActivity
    val logTag = BasicJanamCalrolixFrag::class.simpleName
    /**
     * Yes or No text worked out in bindCalrolixDetails and placed in the first two rows of
     * calrolixItems.
     */
    private var mangalDoshaText: String = ""
    private var kaalSarpDoshaText: String = ""
    /**
     * A separate instance from the activity's fetchDataClass; the kaal sarp check in
     * bindCalrolixDetails reads its planet string from this one.
     */
    private val fetchData = FetchDataClass()
    /**
     * Summary rows, cleared and rebuilt on every bind so a second bind does not append duplicates.
     */
    private val calrolixItems = ArrayList<TopCalrolixModel>()

    /**
     * Icons by row order: 0 mangal dosha, 1 kaal sarp, 2 moon sign, 3 sun sign, 4 nakshatra.
     * bindCalrolixDetails indexes them in that order.
     */
    private val doshaIconResIds = arrayOf(
        R.drawable.ic_mangal_dosha,
        R.drawable.ic_kal_sarp_dosh,
        R.drawable.ic_moon_sign,
        R.drawable.ic_sun_sign,
        R.drawable.ic_nakshatra,
    )


    /**
     * Holds one display value for each non-null entry of topExpertItems, in order, so it can be
     * shorter than that list when nulls occur.
     */
    private val adapterValues: ArrayList<PsychicAdapterValue?> = arrayListOf()
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private val topExpertItems: ArrayList<Items?> = arrayListOf()
    private val calrolixTitle = "Kundali"
    /**
     * Holds the live-status listeners for the shown experts; they are removed before each refill
     * and in onDestroyView.
     */
    private val firebaseUtil = PsychicFirebaseDatabaseUtil()

    /**
     * The binding, the host cast and the loading dialog must be ready before loadCalrolixData,
     * since every later method uses them. The cast throws if the fragment is hosted by any other
     * activity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentBasicJanamCalrolixBinding.bind(view)

        activityInstance = activity as JanamCalrolixResultActivity
        loadingDialog = LoadingDialog(context)
        MyApplication.loadShortPlanetNames(context)
        binding.noInternet.retryNet.setOnClickListener(this)
        binding.tvView.setOnClickListener(this)
        sharedPrefUtil = SharedPrefUtil(activity)

        loadCalrolixData()
    }

    /**
     * Runs on view creation and on retry. The chart part and the expert part run independently:
     * the chart binds at once or waits for calrolixObserver, while the expert row uses a preloaded
     * response or a new request.
     */
    private fun loadCalrolixData() {
        binding.noInternet.llNoInternet.visibility = View.GONE
        loadingDialog.show()
        // An empty kundlis list means no chart details have been stored yet; once calrolixObserver
        // stores them, later calls bind directly.
        if (activityInstance.rvDetails.kundlis.isEmpty()) {
            // Fetch calrolix data from the internet if local data is unavailable
            if (CalrolixConstants.isInternetAvailable(activityInstance)) {
                activityInstance.requestBasicCalrolixInfo()
                // The observer is bound to the view's lifecycle. Reusing the
                // same calrolixObserver instance means a retry does not register it a second time.
                val basicDetailsLiveData = activityInstance.apiViewModel.choghadiyaData
                basicDetailsLiveData.observe(viewLifecycleOwner, calrolixObserver)
            } else {
                // The dialog shown above is hidden here because no request is sent that would hide
                // it.
                loadingDialog.hide()
                showErrorView(true)
            }
        } else {
            // Bind local calrolix details immediately if available
            bindCalrolixDetails()
        }

        // A new adapter is created on each call, wrapping the same shared lists. Turning off
        // change animations lets notifyDataSetChanged redraw rows without the cross-fade.
        try {
            if (activity != null) {
                recommendedAdapter = RecommendedPsychicAdapter(
                    activityInstance, topExpertItems, adapterValues,
                    this,
                    this
                )
                (binding.topListAstro.itemAnimator as SimpleItemAnimator)
                    .supportsChangeAnimations = false
                try {
                    binding.topListAstro.adapter = recommendedAdapter
                } catch (e: Exception) {
                    e.message
                }
            }
        } catch (e: Exception) {
            e.message
        }

        // Try to use a preloaded response if available, otherwise request the expert list
        val topExpertsResponse = BaseActivity.topExpertsResponse
        // handleTopExpertsResponse returns 0 when it filled the row. Any other result, or no
        // preloaded response, falls through to a network request.
        if (topExpertsResponse == null || handleTopExpertsResponse(topExpertsResponse) != 0) {
            activityInstance.dataLoaded = activityInstance
                .getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getBoolean("IS_TEST_USER", false)
            // A missing stored user id reads as 0 and is sent as is.
            val userId = activityInstance
                .getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                .getInt("user_id", 0)
            val preferredLanguage = activityInstance.sharedPrefUtil!!
                .getGenericInt("CULTURE_CODE")
            val dataLoadedValue = activityInstance.dataLoaded

            // Call API to get data
            val getPsychicCardListAsyncRequest = GetPsychicCardListAsyncRequest(
                0,
                activityInstance.initialPage,
                activityInstance.pageSize,
                dataLoadedValue,
                userId,
                preferredLanguage,
                "",
                false,
                ExpertFeatureType.CHAT.value,
                activityInstance.referInfoAndTracking.getUtmSource(),
                isAi = activityInstance.sharedPrefUtil
                    .getGenericBoolean("IS_AI_CHAT_ENABLED")
            )
            activityInstance.apiViewModelMain.psychicCardListAsyncResponse(getPsychicCardListAsyncRequest)
        }

        // Registered even when the preloaded response already filled the row. LiveData ignores a
        // second registration of the same observer with the same owner, so retries add no
        // duplicate.
        activityInstance.apiViewModelMain.psychicCardListResult.observe(viewLifecycleOwner, psychicCardListAsyncObserver)

    }

    /**
     * Renders the header and the summary list from the activity's birth data and rvDetails. It
     * needs at least one entry in rvDetails.kundlis, because the ascendant lookup reads
     * kundlis[0]. It ends by hiding the loading dialog that each caller has shown.
     */
    internal fun bindCalrolixDetails() {

        // Populate UI with local calrolix details
        binding.tvName.text = activityInstance.name
        binding.tvBd.text = "${CalrolixConstants.padZero(activityInstance.birthYear)}-${
            CalrolixConstants.padZero(activityInstance.birthMonth)
        }-${CalrolixConstants.padZero(activityInstance.birthDay)}"

        // Turns the stored 24-hour value into 12-hour text, with padZero applied to each part.
        // Hour 15 becomes 3 PM, hour 12 stays 12 PM, and hour 0 with minutes above 0 becomes 12
        // AM. Hours 1 to 11 keep AM, and 0:00 is shown as the literal 00:00 with no suffix.
        val time = when {
            activityInstance.birthHour > 12 -> "${CalrolixConstants.padZero(activityInstance.birthHour - 12)}:${
                CalrolixConstants.padZero(
                    activityInstance.birthMinute
                )
            } PM"

            activityInstance.birthHour == 12 -> "12:${
                CalrolixConstants.padZero(
                    activityInstance.birthMinute
                )
            } PM"

            activityInstance.birthHour == 0 && activityInstance.birthMinute == 0 -> "00:00"
            activityInstance.birthHour == 0 && activityInstance.birthMinute > 0 -> "12:${
                CalrolixConstants.padZero(activityInstance.birthMinute)
            } AM"

            else -> "${CalrolixConstants.padZero(activityInstance.birthHour)}:${CalrolixConstants.padZero(activityInstance.birthMinute)} AM"
        }
        binding.tvBt.text = time
        binding.tvBp.text = activityInstance.birthPlace

        MyApplication.enabledFlag = false
        val calrolixString: String = activityInstance.fetchDataClass.getCalrolix(0)
        val houses = activityInstance.fetchDataClass.buildHouses(calrolixString)
        // The ascendant is the zodiac name at the index findHousePosition returns for entry 0 of
        // the houses built from chart 0.
        val ascendantPosition = CalrolixUtils.findHousePosition(0, houses)
        val ascendant = CalrolixUtils.getZodiacNames(
            activityInstance, activityInstance.rvDetails.kundlis[0]
        )[ascendantPosition] as String

        binding.tvAscendent.text = ascendant
        binding.tvLat.text = CalrolixConstants.formatDegrees(activityInstance.rvDetails.latitude, 360)
        binding.tvLong.text = CalrolixConstants.formatDegrees(activityInstance.rvDetails.longitude, 360)
        binding.tvTz.text = activityInstance.rvDetails.timeZoneName
        binding.tvTzh.text = activityInstance.rvDetails.timeZoneHour.toString()
        binding.tvSs.text = activityInstance.rvDetails.sunSign

        // Stored values 0 and 1 both show No; any other value shows Yes.
        val mangalDoshaStatus = activityInstance.rvDetails.mangalDosha
        mangalDoshaText = if (mangalDoshaStatus == 0 || mangalDoshaStatus == 1) {
            activityInstance.getString(R.string.str_no)
        } else {
            activityInstance.getString(R.string.str_yes)
        }

        MyApplication.shortPlanetNames = null
        MyApplication.loadShortPlanetNames(activityInstance)

        // Group the chart positions by the house digit of each character ('a' = 10, 'b' = 11)
        val planetString = fetchData.getCalrolix(0)!!
        // There is one bucket per character position, so the bucket count equals the string
        // length. Bucket k collects the indices of characters whose house digit is k. Example: for
        // 2021, index 1 goes to bucket 0, index 3 to bucket 1, and indices 0 and 2 to bucket 2.
        val myList = mutableListOf<MutableList<Int>>()
        repeat(planetString.length) { myList.add(mutableListOf()) }

        for (i in planetString.indices) {
            val houseIndex = when (planetString[i]) {
                'a' -> 10
                'b' -> 11
                else -> Character.getNumericValue(planetString[i])
            }
            val list = myList[houseIndex]
            list.add(i)
            myList[houseIndex] = list
        }

        // Only occupied houses are kept, in ascending house order. So first and last below end up
        // as the lowest and highest occupied houses.
        val list2D: MutableList<MutableList<Int>> = ArrayList()

        for (i in myList.indices) {
            if (myList[i].size != 0) {
                list2D.add(myList[i])
            }
        }

        // Positions 1, 11, 12 and 13 are left out of the dosha check
        for (subList in list2D) {
            // value is the 1-based position, so indices 0, 10, 11 and 12 are replaced by -1. The
            // lists are changed in place and stay in list2D even if every entry becomes -1.
            for (i in subList.indices) {
                val value = subList[i] + 1
                if (value == 1 || value == 13 || value == 12 || value == 11) {
                    subList[i] = -1
                }
            }
        }

        // With a single occupied house, first and last are the same list. An empty planet string
        // leaves first null, and the !! below then throws.
        var first: MutableList<Int>? = null
        var last: MutableList<Int> = ArrayList()

        for (i in list2D.indices) {
            if (list2D[i].isNotEmpty()) {
                if (first == null) {
                    first = list2D[i]
                }
                last = list2D[i]
            }
        }

        // Kaal sarp dosha when both the first and the last occupied house hold position 8 or 9
        val kaalsarpDosha = (first!!.contains(8) || first.contains(9)) &&
                (last.contains(8) || last.contains(9))
        kaalSarpDoshaText =
            if (kaalsarpDosha) activityInstance.getString(R.string.str_yes) else activityInstance.getString(
                R.string.str_no
            )

        // Cleared first so a later bind, for example after a retry, replaces the five rows instead
        // of adding five more.
        calrolixItems.clear()
        calrolixItems.add(
            TopCalrolixModel(
                doshaIconResIds[0], getString(R.string.str_mangle_dosh), mangalDoshaText
            )
        )

        calrolixItems.add(
            TopCalrolixModel(
                doshaIconResIds[1], getString(R.string.str_kaalsarp_dosha), kaalSarpDoshaText
            )
        )

        calrolixItems.add(
            TopCalrolixModel(
                doshaIconResIds[2], getString(R.string.str_moon_sign), activityInstance.rvDetails.moonSign
            )
        )

        calrolixItems.add(
            TopCalrolixModel(
                doshaIconResIds[3], getString(R.string.str_sun_sign), activityInstance.rvDetails.sunSign
            )
        )

        calrolixItems.add(
            TopCalrolixModel(
                doshaIconResIds[4], getString(R.string.str_nakshatra), activityInstance.rvDetails.nakshatra
            )
        )

        // A new adapter is set on each bind over the rebuilt list.
        val adapter = CalrolixAdapter(calrolixItems)
        binding.rvTopCalrolixList.adapter = adapter
        binding.llContainer.visibility = View.VISIBLE

        loadingDialog.hide()

    }

    /**
     * Receives the requested expert list. A result of another type, or a list with no items, shows
     * the nothing-found view, which also hides the chart container.
     */
    private val psychicCardListAsyncObserver = Observer<Any?> { result ->
        val cardData = result as? GetPsychicCardListAsyncResponse
        loadingDialog.hide()

        if (cardData != null && cardData.card.items.isNotEmpty()) {
            binding.llPbTopAstro.visibility = View.GONE
            binding.pbTopAstro.visibility = View.GONE
            binding.topListAstro.visibility = View.VISIBLE
            fillResponseDetails(cardData)
            firebaseUtil.removeAllListeners()
            // The row shows the experts of the list this screen asked for.
            topExpertItems.clear()
            topExpertItems.addAll(cardData.card.items)
            firebaseUtil.refreshCardList(topExpertItems)
            // Stored before the adapter values are built and before any chat tap, which needs it
            // for the balance check.
            config = cardData.config
            populateAdapterValues(cardData)
            recommendedAdapter?.notifyDataSetChanged()

            // After the row is shown, an expired access token logs out the current user; otherwise
            // the response is only written to the debug log.
            val tokenStatus = object : AccessTokenStatus(activityInstance) {}
            val proceed = object : AccessTokenStatus.Proceed {
                override fun expired() {
                    AppController.getInstance().logger
                        .writeDebugLog(logTag, "GetPsychicCardListAsyncResponse--expired")
                    MainActivity.logOut(
                        activityInstance.userInfo?.user?.userId,
                        activityInstance
                    )
                }

                override fun onCall() {
                    AppController.getInstance().logger
                        .writeDebugLog(logTag, "GetPsychicCardListAsyncResponse--$cardData")
                }
            }
            tokenStatus.checkTokenAndProceed(proceed)
        } else {
            showErrorView(false)
        }
    }

    /**
     * Rebuilds adapterValues from topExpertItems and registers live listeners again. The image
     * path is the stored CDN prefix, then the config's eipx, then the item's ep; a blank ep leaves
     * detail unset. Example: dnt 0.2, brt 5 and crt 10 give description 5 and subtitle 10. With
     * dnt 0 and no override, the result is description 10 and no subtitle.
     */
    private fun populateAdapterValues(cardData: GetPsychicCardListAsyncResponse) {
        val cdnPrefix = cardData.config.eipx!!
        val generalPref: String = sharedPrefUtil!!.getString("CDN_PREFIX")
        val isLiveListenerEnabled = Utils.isExpertListListenerEnabled()

        adapterValues.clear()
        firebaseUtil.removeAllListeners()

        // Null entries get no value and no listener.
        for (item in topExpertItems) {
            if (item != null) {
                if (isLiveListenerEnabled) {
                    // Listen for live status updates of the expert
                    firebaseUtil.registerPsychicForListeners(item, recommendedAdapter)
                }

                val adapterValue = PsychicAdapterValue()
                // Under the previous offer type GarlaNixOffer, fm and clfm are zeroed on the item
                // itself, which the adapter shares.
                if (Constants.previousOfferType == OfferType.GarlaNixOffer.value) {
                    item.fm = 0
                    item.clfm = 0
                }
                item.ifree = 0

                if (item.ep.trim().length > 0) {
                    adapterValue.detail = generalPref + cdnPrefix + item.ep
                }
                // A discount or an override rate above zero shows brt as the price; otherwise crt
                // is shown. A missing value counts as 0.0.
                val dnt =
                    if ((item.dnt ?: 0.0) > 0.0 || (item.overrideRateFactor ?: 0.0) > 0.0) {
                        item.brt ?: 0.0
                    } else {
                        item.crt ?: 0.0
                    }
                adapterValue.description = StringUtils.formatAmount(requireActivity(), dnt)
                if ((item.dnt ?: 0.0) > 0.0 || (item.overrideRateFactor ?: 0.0) > 0.0) {
                    if (item.ifree == 0) {
                        adapterValue.subtitle = StringUtils.formatAmount(requireActivity(), item.crt ?: 0.0)
                    }
                }
                adapterValues.add(adapterValue)
            }
        }

    }


    /**
     * When the adapter exists, this throws if any of the four config fields is null. In
     * handleTopExpertsResponse the exception is caught and 1 is returned, which makes
     * loadCalrolixData request a new list.
     */
    private fun fillResponseDetails(cardData: GetPsychicCardListAsyncResponse) {
        if (recommendedAdapter != null) {
            cardData.config.eipx!!
            cardData.config.uc!!
            cardData.config.cusybl!!
            cardData.config.ucr!!
        }
    }

    /**
     * Fills the row from a preloaded response. The cards shown come from
     * BaseActivity.topExpertsListForFreeService, capped at ten, while the config comes from the
     * response, whose own items only decide whether to continue. Returns 0 when filled, and 1 when
     * the response has no items or any step throws, including a null free-service list. The
     * progress views are hidden even on the return-1 paths.
     */
    internal fun handleTopExpertsResponse(response: GetPsychicCardListAsyncResponse): Int {
        try {
            binding.llPbTopAstro.visibility = View.GONE
            binding.pbTopAstro.visibility = View.GONE
            binding.topListAstro.visibility = View.VISIBLE

            if (response.card.items.isEmpty()) return 1
            fillResponseDetails(response)
            firebaseUtil.removeAllListeners()

            topExpertItems.clear()
            // start is -1 only when the free-service list is empty. subList's end is exclusive,
            // and end is capped at 10, so at most ten experts are copied. Example: a list of 15
            // gives end 15, capped to 10, so subList(0, 10) returns 10 items.
            val start =
                if (BaseActivity.topExpertsListForFreeService!!.size <= 0) -1 else 0
            var end = BaseActivity.topExpertsListForFreeService!!.size
            if (end > 10) {
                end = 10
            }

            // start is -1 only for an empty list, so the copy is skipped only in that case.
            if (start != -1) {
                topExpertItems.addAll(
                    BaseActivity.topExpertsListForFreeService!!.subList(
                        start, end
                    )
                )
                firebaseUtil.refreshCardList(topExpertItems)
            }

            // Stored even when the free-service list was empty and no card was copied.
            config = response.config

            populateAdapterValues(response)

            recommendedAdapter?.notifyDataSetChanged()

            return 0
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 1
    }

    /**
     * true shows the no-internet text and false the nothing-found text. Either way the chart
     * container is hidden, and the panel is hidden again only at the start of loadCalrolixData.
     */
    internal fun showErrorView(isNetworkError: Boolean) {
        binding.noInternet.llNoInternet.visibility = View.VISIBLE
        binding.noInternet.ivNoInternet.setImageResource(R.mipmap.no_internet_connections)
        if (isNetworkError) {
            binding.noInternet.tvNoInternetTitle.text = getString(R.string.no_internet_title)
            binding.noInternet.tvNoInternetDesc.text = getString(R.string.no_internet_desc)
        } else {
            binding.noInternet.tvNoInternetTitle.text = getString(R.string.nothing_found_here)
            binding.noInternet.tvNoInternetDesc.text = getString(R.string.no_data_found)
        }
        binding.llContainer.visibility = View.GONE
    }


    /**
     * Retry reloads only when a connection is present; otherwise it shows a toast and keeps the
     * no-internet view. tv_view opens the main screen on the chat feature, and CheckButtonClick
     * drops taps that come too soon after the previous one.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.retry_net) {
            if (CalrolixConstants.isInternetAvailable(activityInstance)) {
                loadCalrolixData()
            } else {
                Toast.makeText(
                    activityInstance, getString(R.string.str_internet_connection), Toast.LENGTH_SHORT
                ).show()
                showErrorView(true)
            }
        }
        if (v.id == R.id.tv_view) {
            val sharedPrefUtil = SharedPrefUtil(
                context
            )

            val countryCode: String = sharedPrefUtil.getString("COUNTRY_CODE")
            if (countryCode == "IN") {
                if (CheckButtonClick.isClickTooSoon()) return
                activityInstance.openMainActivity(ExpertFeatureType.CHAT.value)
            } else {
                if (CheckButtonClick.isClickTooSoon()) return
                activityInstance.openMainActivity(ExpertFeatureType.CHAT.value)
            }
        }

    }

    private val calrolixObserver: Observer<NetworkResult<KundaliResponse<KundaliInfoDetails>>> =
        Observer { result ->
            // The details are stored in rvDetails and bound only on Success with non-empty kundlis
            // and planets; an Error shows the error view (offline or no data).
            if (result is NetworkResult.Success) {
                // A null data or returnValue gives null here and takes the not-fetched branch,
                // which keeps the previous rvDetails.
                val details = (result.data as KundaliResponse<*>?)?.returnValue as KundaliInfoDetails?
                if (details != null && !details.kundlis.isNullOrEmpty() && !details.planets.isNullOrEmpty()) {
                    val rv = activityInstance.rvDetails
                    rv.kundlis = details.kundlis
                    rv.planetses = details.planets
                    rv.karakamsaascendent = details.karakamsaAscendent
                    rv.transactionId = details.transactionId
                    rv.mangalDosha = details.mangalDosha
                    rv.moonSign = details.moonSign
                    rv.nakshatra = details.nakshatra
                    rv.sunSign = details.sunSign
                    // Missing location info stores 0.0 coordinates and a zero hour offset, and the
                    // header shows those values.
                    rv.latitude = details.locationInfo?.latitude ?: 0.0
                    rv.longitude = details.locationInfo?.longitude ?: 0.0
                    rv.timeZoneHour = details.locationInfo?.timeZoneHour ?: 0.0f
                    rv.timeZoneName = details.locationInfo?.timeZoneName
                    bindCalrolixDetails()
                } else {
                    loadingDialog.hide()
                    Toast.makeText(
                        activity, getString(R.string.calrolix_not_fetched), Toast.LENGTH_LONG
                    ).show()
                }
            } else if (result is NetworkResult.Error) {
                loadingDialog.hide()
                // Connectivity is checked again when the error arrives, not when the request was
                // sent.
                showErrorView(!CalrolixConstants.isInternetAvailable(activityInstance))
            }
        }

    /**
     * Drops the expert listeners and hides the dialog before the view goes. The isInitialized
     * check keeps this from throwing when loadingDialog was never set.
     */
    override fun onDestroyView() {
        firebaseUtil.removeAllListeners()
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }

    override fun onInitiateVideo(model: Items) {

    }
}
