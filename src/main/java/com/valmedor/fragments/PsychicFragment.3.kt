package com.valmedor.fragments

import app.callbacks2.PsychicPremiumClickListener
import android.view.View
import com.google.gson.reflect.TypeToken
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.MainActivity
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.ui.PsychicCardListAdapterNew
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.FilterInterface
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.util.UtilsKotlin

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Screen that lists experts for one feature type and category. It fills adapterValueList from a
 * card-list response and reacts to the card, filter and profile callbacks it implements.
 */
class PsychicFragment : Hilt_PsychicFragment(), CategorySelection, OnItemCardListClick<Items>, InitiateChatPsychicCardList, FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList,
    CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList, OnProfileImageClicked {
    @JvmField
    var cardListAdapter: PsychicCardListAdapterNew? = null
    @JvmField
    var recommendedAdapter: RecommendedPsychicAdapter? = null
    @JvmField
    var categoryId: Int = 0
    @JvmField
    var _binding: ActivityPsyListBinding? = null
    /**
     * Throws if read while _binding is null, so it may only be used while the view exists.
     */
    private val binding: ActivityPsyListBinding get() = _binding!!


    @JvmField
    var sharedPrefUtil: SharedPrefUtil? = null
    @JvmField
    var expertFeatureType: Int = 0
    lateinit var activityInstance: MainActivity

    @JvmField
    var cdnUrlPrefix: String? = ""
    @JvmField
    val logTag: String = this::class.java.simpleName
    @JvmField
    val displayItems: ArrayList<Items> = ArrayList()
    @JvmField
    val adapterValueList: ArrayList<PsychicAdapterValue> = ArrayList()
    @JvmField
    var imageBaseUrl: String? = ""
    @JvmField
    val psychicFirebaseDatabaseUtil: PsychicFirebaseDatabaseUtil = PsychicFirebaseDatabaseUtil()
    @JvmField
    var strTitleText: String? = ""

    /**
     * The add button is hidden first. Only a reason search, or a non-reason video search, shows it
     * again.
     */
    fun showEmptyState(isEmptyResponse: Boolean, isReasonSearch: Boolean) {
        binding.noRecordsLayout.addButton.visibility = View.GONE
        if (isEmptyResponse) {
            binding.noRecordsLayout.contentLayout.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            binding.noRecordsLayout.imageView.setImageResource(R.mipmap.no_internet_connections)
            binding.noRecordsLayout.descriptionText.text = getString(R.string.nothing_found_here)
            binding.noRecordsLayout.titleText.text = getString(R.string.no_data_found)
            binding.noRecordsLayout.addButton.text = getString(R.string.clear_filter)

            if (!isReasonSearch) {
                if (expertFeatureType == ExpertFeatureEnum.VIDEO.value) {
                    binding.noRecordsLayout.imageView.setImageResource(R.drawable.ic_no_records_video)
                    binding.noRecordsLayout.descriptionText.text =
                        getString(R.string.str_no_expert_in_video_session)
                    binding.noRecordsLayout.titleText.text =
                        getString(R.string.str_no_expert_in_video_session_desc)
                    binding.noRecordsLayout.addButton.text =
                        getString(R.string.str_start_chat_get_answer)
                    binding.noRecordsLayout.addButton.visibility = View.VISIBLE
                }
            }
            // The listener is attached even when the button stays hidden. It carries
            // isReasonSearch so the click can tell the two cases apart.
            binding.noRecordsLayout.addButton.setOnClickListener(
                PsychicPremiumClickListener(
                    isReasonSearch,
                    this
                )
            )

            if (binding.swipeRefresh.isRefreshing) {
                binding.swipeRefresh.isRefreshing = false
            }

            binding.progressBar.visibility = View.GONE

            // Set after the video branch so a reason search always shows the button, whatever the
            // feature type.
            if (isReasonSearch) {
                binding.noRecordsLayout.addButton.visibility = View.VISIBLE
            }
        } else {
            binding.noRecordsLayout.contentLayout.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            setContentVisible(true)
        }
    }

    fun showNoInternetState(showErrorContent: Boolean) {
        try {
            // Returns quietly once the view is gone. Any exception below is swallowed as well.
            val currentBinding = _binding ?: return
            currentBinding.noRecordsLayout.apply {
                if (showErrorContent) {
                    contentLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                    setContentVisible(false)

                    imageView.setImageResource(R.mipmap.no_internet_connections)
                    descriptionText.text = getString(R.string.no_internet_title)
                    titleText.text = getString(R.string.no_internet_desc)

                    if (binding.swipeRefresh.isRefreshing) {
                        binding.swipeRefresh.isRefreshing = false
                    }

                    if (activityInstance.dialog.isShowing()) {
                        activityInstance.dialog.dismiss()
                    }
                } else {
                    contentLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                    setContentVisible(true)
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Only adapterValueList is cleared. Items are read from displayItems, and that list is changed
     * in place.
     */
    fun populateCardList(keepAlive: GetPsychicCardListAsyncResponse) {
        adapterValueList.clear()

        // Listeners are removed first so the registration cap below counts from zero on every
        // call.
        psychicFirebaseDatabaseUtil.removeAllListeners()
        val isSignedIn = AppPref.getBooleanPref(context, "is_logged_in")

        // Throws if the config has no picBaseUrl. The value is kept in strTitleText and later
        // forms the middle of each image URL.
        val picBaseUrl: String = keepAlive.config.picBaseUrl!!
        this.strTitleText = picBaseUrl
        sharedPrefUtil?.saveGenericString("PIC_BASE_URL", picBaseUrl)

        val currencySymbol: String? = keepAlive.config.currencySymbol
        val isFirstSessionTaken = keepAlive.config.firstSessionTaken ?: false
        sharedPrefUtil?.saveGenericBoolean("is_first_session_taken", isFirstSessionTaken)
        val isFreeOfferEnabled = keepAlive.config.freeOfferEnabled ?: false

        // Caps how many experts get live listeners. It falls back to 0, meaning no listeners, when
        // the pref or sharedPrefUtil is missing.
        Constants.pendingUploadCount =
            sharedPrefUtil?.getGenericInt("expert_list_listener_count_new") ?: 0

        val showAiTile = SharedPrefUtil(activityInstance).getGenericBoolean("SHOW_AI_TILE_IN_LIST")

        // Same list object as displayItems, not a copy.
        val workingPsychics = displayItems


        // The tile is left out of video lists and the excluded category. Inserting at index 0 puts
        // it first.
        if (showAiTile && expertFeatureType != ExpertFeatureEnum.VIDEO.value && categoryId != Constants.aiTileExcludedCategoryId) {
            // Sample expert item shown as the free consultation tile
            val jsonItem = """{
                    "eid": 11111111,
                    "edn": "Sample Expert",
                    "ep": "3bb0880a-37a5-4b8d-b6f4-2c6afe0f0b46.jfif",
                    "lng": 6,
                    "slng": null,
                    "exp": 2,
                    "rnk": 1,
                    "chchr": 0.539,
                    "ctid": 6,
                    "rt": 4,
                    "iact": true,
                    "rcnt": 2,
                    "ost": 1,
                    "ifv": false,
                    "ibc": false,
                    "dcht": false,
                    "slg": "sample-expert",
                    "pcst": 0,
                    "rfcd": "REF3T51J",
                    "clchr": 0.545,
                    "fm": 5,
                    "ice": 1,
                    "iche": null,
                    "ite": 0,
                    "mt": false,
                    "clfm": 5,
                    "fme": 1,
                    "gno": 0,
                    "ifree": 0,
                    "isblk": false,
                    "podr": 1,
                    "brt": 300.0,
                    "dnt": 2.000,
                    "crt": 294.0,
                    "inh": true,
                    "badge": 16,
                    "comtype": 0,
                    "ischovr": false,
                    "badgid": 16,
                    "hasdeal": true,
                    "isfac": true,
                    "ovfac": 0.5,
                    "isFirstGarlaNix": true
                }"""

            // Parse the item from JSON
            val jsonObj: Items = com.valmedor.util.b_2.j(
                jsonItem,
                object : TypeToken<Items>() {}.type
            ) as Items
            // Added before pricing runs, so the tile goes through the same price adjustments as
            // real items.
            workingPsychics.add(0, jsonObj)
        }


        // Pricing adjustments
        if (isFreeOfferEnabled && !isFirstSessionTaken) {
            // Prices are adjusted before the loop reads brt and crt. This branch and the next both
            // depend on isFirstSessionTaken, so at most one of them runs.
            UtilsKotlin.applyPricingToItems(expertFeatureType, workingPsychics)
        }

        if (isSignedIn && isFirstSessionTaken) {
            UtilsKotlin.applyLastSessionDiscounts(expertFeatureType, workingPsychics)
        }

        var registeredCount = 0
        // Build the adapter values
        for (psychic in workingPsychics) {
            // Null entries are skipped and get no adapter value.
            psychic?.let { safePsychic ->

                if (Utils.isExpertListListenerEnabled()) {
                    // Only the first pendingUploadCount non-null items, tile included, are
                    // registered.
                    if (registeredCount < Constants.pendingUploadCount) {
                        registeredCount++
                        psychicFirebaseDatabaseUtil.registerPsychicForListenersWithCallerClass(safePsychic, cardListAdapter, this)
                    }
                }

                val adapterValue = PsychicAdapterValue()

                // For non-AI experts this overwrites fm and clfm before displayMyfm reads them.
                // acfm and vcfm stay as received.
                if (!safePsychic.isAiEnabled) {
                    safePsychic.fm = Constants.notificationRetryCount
                    safePsychic.clfm = Constants.notificationRetryCount
                }

                val displayMyfm = when {
                    expertFeatureType == ExpertFeatureEnum.CHAT.value -> safePsychic.fm
                    expertFeatureType == ExpertFeatureEnum.CALL.value -> safePsychic.clfm
                    expertFeatureType == ExpertFeatureEnum.AUDIOCALL.value -> safePsychic.acfm
                    // vcfm may be null and falls back to 0, as does an unknown feature type.
                    expertFeatureType == ExpertFeatureEnum.VIDEO.value -> safePsychic.vcfm ?: 0
                    else -> 0
                }

                adapterValue.isSelected = UtilsKotlin.isFreeExpertEligible(activityInstance, displayMyfm, safePsychic.ifree, isSignedIn)

                val getCategoryList = BaseActivity.getCategoryList
                var desc = ""
                // The first matching category wins. With no match the title stays empty.
                for (category in getCategoryList) {
                    if (safePsychic.ctid == category.id) {
                        desc = category.name
                        break
                    }
                }
                adapterValue.title = desc
                safePsychic.markDcht()

                // Throws if showExpanded is absent. Every item gets the same value.
                adapterValue.expanded = keepAlive.config.showExpanded!!

                val isDiscountedPriceAvailable = (safePsychic.dnt ?: 0.0) > 0
                val isInHappyhour = safePsychic.isInHappyHour
                val offerRateFactor = safePsychic.overrideRateFactor ?: 0.0
                val isFactorEnabled = offerRateFactor > 0 && safePsychic.isFactorEnabled == true

                // Any discount, factor or happy hour shows brt; otherwise crt is shown. For the
                // sample tile that is 300.0 rather than 294.0.
                val feesToShow: Double = if (isDiscountedPriceAvailable || (isFactorEnabled && !isFirstSessionTaken) || isInHappyhour) {
                    safePsychic.brt ?: 0.0
                } else {
                    safePsychic.crt ?: 0.0
                }
                // Free experts get 0.0 here whatever discount applies.
                safePsychic.frt = if (safePsychic.ifree == 1) 0.0 else safePsychic.crt ?: 0.0

                adapterValue.description = StringUtils.formatPrice(requireActivity(), feesToShow)

                // A struck-through price appears only for experts with ifree == 0.
                if ((isDiscountedPriceAvailable || (isFactorEnabled && !isFirstSessionTaken) || isInHappyhour) && safePsychic.ifree == 0) {
                    adapterValue.spannedText =
                        UtilsKotlin.buildStrikethroughPrice(
                            requireActivity(),
                            currencySymbol,
                            feesToShow,
                            safePsychic.crt ?: 0.0
                        )

                    if (isInHappyhour) {
                        var percentageDiscount = 100.0
                        if (safePsychic.brt != null) {
                            // For example, crt 294 and brt 300 give floor(100 − 98) = 2 percent.
                            // When brt is null the value stays 100.
                            percentageDiscount =
                                Math.floor(100 - StringUtils.roundOff(((safePsychic.crt
                                    ?: 0.0) / safePsychic.brt!!) * 100))
                        }
                        adapterValue.index = percentageDiscount.toInt()
                        val date = Date(safePsychic.getEndTimeStamp())
                        // Formats the end time in 12-hour form with an AM/PM marker, in the device
                        // locale.
                        adapterValue.tag = SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(date)
                    }
                }
                // Strike-through price for the low price offer
                if (safePsychic.isLowPriceApplied) {
                    // Runs after the block above, so a low-price offer replaces any struck-through
                    // text already set.
                    adapterValue.spannedText =
                        UtilsKotlin.buildStrikethroughPrice(
                            requireActivity(),
                            currencySymbol,
                            safePsychic.brt ?: 0.0,
                            safePsychic.tmpOfferPrice ?: 0.0
                        )
                }

                if (safePsychic.exp == 0) safePsychic.resetExp()

                // A null or blank ep leaves detail unset. Otherwise the URL is cdnUrlPrefix, then
                // picBaseUrl, then ep: "a/" + "b/" + "c.jpg" gives "a/b/c.jpg".
                if (safePsychic.ep != null && safePsychic.ep!!.trim().isNotEmpty()) {
                    adapterValue.detail = cdnUrlPrefix + strTitleText + safePsychic.ep
                }

                // Badges 0 and 1 get no hint. An unknown badge gives an empty hint.
                if (safePsychic.badge > 1) {
                    adapterValue.hint = BaseActivity.getExpertBadgesHashMap[safePsychic.badge] ?: ""
                }

                adapterValueList.add(adapterValue)
            }
        }
    }

    /**
     * The config is logged even when there is no adapter. In that case imageBaseUrl keeps its old
     * value.
     */
    fun updateAdapterSettings(keepAlive: GetPsychicCardListAsyncResponse) {
        AppController.getInstance().logger.writeLog(logTag, keepAlive.config.toString())
        if (cardListAdapter == null) {
            return
        }
        // Each !! throws if its config field is missing. Fields assigned before the failing one
        // keep their new values.
        cardListAdapter!!.cachedImageBaseUrl = keepAlive.config.picBaseUrl!!
        cardListAdapter!!.offerName = keepAlive.config.offerName!!
        cardListAdapter!!.currencySymbol = keepAlive.config.currencySymbol!!
        cardListAdapter!!.firstFreeMinutes = keepAlive.config.firstFreeMinutes!!
        cardListAdapter!!.featureType = expertFeatureType
        cardListAdapter!!.offerType = Constants.previousOfferType
        cardListAdapter!!.offerMinutes = sharedPrefUtil?.getGenericInt("ofrmin_from_operation")
        imageBaseUrl = keepAlive.config.picBaseUrl!!
    }

    fun updateSessionQueue() {
        // The queue is updated only when signed in with both the helper and the user info present.
        if (activityInstance.isLoggedIn && activityInstance.userSessionQueueHelper != null && activityInstance.userInfo != null) {
            activityInstance.userSessionQueueHelper!!.updateQueue(activityInstance.userInfo!!)
        }
    }


}
