package com.valmedor.fragments

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valmedor.activities.MainActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.databinding.ActivityPsyListBinding
import com.valmedor.model.response.Items
import com.valmedor.model.response.OfferBannerData
import com.valmedor.model.response.WaitListDataModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PsychicFragment : Fragment(), InitiateChatPsychicCardList, InitiateVideoPsychicCardList
{
    private var binding: ActivityPsyListBinding? = null
    lateinit var activityInstance: MainActivity
    private var displayItems: ArrayList<Items> = ArrayList()
    private var filteredList: List<OfferBannerData> = ArrayList()
    private var waitList: ArrayList<WaitListDataModel> = ArrayList()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<LinearLayout?>
    private var bottomSheetBehavior2: BottomSheetBehavior<LinearLayout?>? = null
    private var selectedRefPsy: Items? = null

    // The emitted value is ignored. Each emission builds a new token check, and only expiry has an
    // effect.
    private val psychicCardListAsyncObserver = Observer<Any?> {
        val accessTokenStatus = object : AccessTokenStatus(activityInstance) {}
        accessTokenStatus.setCallback(object : AccessTokenStatus.Proceed {
            override fun expired() {
                UiHelpers.openMainWithAccount(activityInstance.userInfo, activityInstance)
            }

            override fun onCall() {

            }
        })
    }

    fun collapseDropdown() {
        // Resetting scaleY to 1 clears the flipped state that the touch listener reads as "open".
        // Throws if called while binding is null.
        binding!!.dropdownArrow.setScaleY(1f)
        binding!!.dropdownLayout.setVisibility(View.GONE)
    }

    // Chat and video selection both just overwrite the same field. The last call wins.
    override fun initiateChat(value: Items) {
        selectedRefPsy = value
    }

    override fun initiateVideo(model: Items) {
        selectedRefPsy = model
    }

    private fun isShortList(): Boolean = displayItems.size <= 25

    private fun showWaitListSheet() {
        // Does nothing while the wait-list sheet behavior is unset.
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    private fun hideWaitListSheet() {
        bottomSheetBehavior2?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun getOfferBannerDataBasedOnCountry(country: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A column error or cursor failure is rethrown at await() and caught below.
                // filteredList then keeps its previous value.
                val offerBannerData = CoroutineScope(Dispatchers.IO).async {
                    val database = DatabaseClient.getInstance(activityInstance).appDatabase
                    // The country is bound as a LIKE pattern, so % and _ in it act as wildcards
                    // and ASCII letters match case-insensitively.
                    val query = RoomSQLiteQuery.acquire("SELECT * FROM OfferBannerData WHERE bannerCountry LIKE ?", 1)
                    query.bindString(1, country)
                    database.assertNotSuspendingTransaction()
                    val cursor = DBUtil.query(database, query, false)
                    try {
                        // Throws if the table lacks any of these columns, which ends the whole
                        // load.
                        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "_id")
                        val priorityOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority_order")
                        val bannerImgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerImgUrl")
                        val bannerActionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerAction")
                        val bannerUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerUrl")
                        val bannerCountryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCountry")
                        val planIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "planid")
                        val bannerCurrencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCurrency")
                        val bannerCouponIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCouponid")
                        val bannerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerType")
                        val bannerValidityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerValidity")
                        val offerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id")
                        val offerTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_type")
                        val offerForIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_for")
                        val offerIdNowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "offer_id_now")
                        val bannerCouponCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner_couponcode")
                        val discountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "discount")
                        val discountTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dis_type")
                        val list = ArrayList<OfferBannerData>(cursor.count)
                        while (cursor.moveToNext()) {
                            val data = OfferBannerData()
                            data.setId(cursor.getInt(idIndex))
                            data.priorityOrder = cursor.getInt(priorityOrderIndex)
                            data.bannerImgUrl = if (cursor.isNull(bannerImgUrlIndex)) null else cursor.getString(bannerImgUrlIndex)
                            data.bannerAction = if (cursor.isNull(bannerActionIndex)) null else cursor.getString(bannerActionIndex)
                            data.bannerUrl = if (cursor.isNull(bannerUrlIndex)) null else cursor.getString(bannerUrlIndex)
                            data.bannerCountry = if (cursor.isNull(bannerCountryIndex)) null else cursor.getString(bannerCountryIndex)
                            // Nullable columns are checked first, so a stored NULL becomes null
                            // rather than a default number.
                            data.planid = if (cursor.isNull(planIdIndex)) null else cursor.getInt(planIdIndex)
                            data.bannerCurrency = if (cursor.isNull(bannerCurrencyIndex)) null else cursor.getString(bannerCurrencyIndex)
                            data.bannerCouponid = if (cursor.isNull(bannerCouponIdIndex)) null else cursor.getInt(bannerCouponIdIndex)
                            data.bannerType = if (cursor.isNull(bannerTypeIndex)) null else cursor.getString(bannerTypeIndex)
                            data.bannerValidity = if (cursor.isNull(bannerValidityIndex)) null else cursor.getLong(bannerValidityIndex)
                            data.offer_id = if (cursor.isNull(offerIdIndex)) null else cursor.getInt(offerIdIndex)
                            data.offer_type = if (cursor.isNull(offerTypeIndex)) null else cursor.getInt(offerTypeIndex)
                            data.offer_for = if (cursor.isNull(offerForIndex)) null else cursor.getInt(offerForIndex)
                            data.offer_id_now = if (cursor.isNull(offerIdNowIndex)) null else cursor.getInt(offerIdNowIndex)
                            data.banner_couponcode = if (cursor.isNull(bannerCouponCodeIndex)) null else cursor.getString(bannerCouponCodeIndex)
                            data.discount = if (cursor.isNull(discountIndex)) null else cursor.getInt(discountIndex)
                            data.dis_type = if (cursor.isNull(discountTypeIndex)) null else cursor.getInt(discountTypeIndex)
                            list.add(data)
                        }
                        list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                }
                filteredList = offerBannerData.await()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun listScrollListener() {
        binding?.psychicList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Scroll events can arrive before the lateinit sheet behavior is assigned, and
                // reading it then would throw.
                if (this@PsychicFragment::bottomSheetBehavior.isInitialized) {
                    val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).c1()
                    val lastIndex = if (displayItems.size > 0) displayItems.size - 1 else 0
                    // Expand the sheet once the list is scrolled past the threshold, collapse it when scrolled back
                    if ((if (isShortList()) 0 else 25) <= lastVisiblePosition && lastVisiblePosition < lastIndex) {
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            // With wait-list entries the main sheet stays collapsed instead of
                            // expanding.
                            if (waitList.isEmpty()) {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            } else {
                                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            }
                        }
                    } else {
                        // Only acts on an expanded sheet, so repeated scroll events don't reset
                        // the wait-list sheet each time.
                        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            if (waitList.isNotEmpty()) {
                                showWaitListSheet()
                            } else {
                                hideWaitListSheet()
                            }
                        }
                    }
                    // Leave room below the list for the wait list sheet rows
                    when (waitList.size) {
                        0 -> binding?.psychicList?.setPadding(0, 0, 0, 0)
                        1 -> binding?.psychicList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        2 -> if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            binding?.psychicList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        } else {
                            binding?.psychicList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._120sdp))
                        }
                        else -> if (bottomSheetBehavior2?.state == BottomSheetBehavior.STATE_COLLAPSED) {
                            binding?.psychicList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._60sdp))
                        } else {
                            binding?.psychicList?.setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen._180sdp))
                        }
                    }
                }
            }
        })
        binding?.psychicList?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (binding?.dropdownLayout?.visibility == View.VISIBLE) {
                    // A flipped arrow means the dropdown is open
                    if (binding?.dropdownArrow?.scaleY == -1f) {
                        collapseDropdown()
                        binding?.swipeRefreshLayout?.isEnabled = false
                        // Swipe-to-refresh stays off for 500 ms after the dropdown closes, so the
                        // gesture that closed it cannot start a refresh.
                        Handler().postDelayed({
                            binding?.swipeRefreshLayout?.isEnabled = true
                        }, 500L)
                    }
                }
                // The touch is never consumed, so the list still scrolls and handles clicks as
                // usual.
                return false
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
        })
    }

    private fun makeItemObjForGarlaNix(json: String?): Items? {
        val type = object : TypeToken<Items>() {}.type
        // Gson returns null for null input and throws on malformed JSON.
        return Gson().fromJson(json, type)
    }

    private fun markUTCReceivedAndUpdateUI() {
        // false sorts before true, so entries with isUTCReceived set move to the front. The stable
        // sort keeps each group's order.
        waitList.sortBy { !it.isUTCReceived }
    }

    private fun openSuggestedExpertsBottomSheet(suggestedExperts: List<Items?>) {
        // A null item or a null rank gives a null key, and those sort first.
        val sortedExperts = suggestedExperts.sortedBy { it?.rank }
        // These wrappers only forward to this fragment, which records the chosen expert.
        val chatListener = object : InitiateChatPsychicCardList {
            override fun initiateChat(value: Items) {
                this@PsychicFragment.initiateChat(value)
            }
        }
        val videoListener = object : InitiateVideoPsychicCardList {
            override fun initiateVideo(model: Items) {
                this@PsychicFragment.initiateVideo(model)
            }
        }
    }

    private fun rearrangePsychicListAsPerClientRules(psychicList: ArrayList<Items?>) {
        // Both sorts are stable, so the final order is by rating, highest first, and equal ratings
        // keep ascending priority order. Any null element throws here.
        psychicList.sortBy { it!!.priority }
        // This must stay after the priority sort; swapping them makes priority the main key.
        psychicList.sortByDescending { it!!.rating }
    }
}
