/*
 * Turns a click on a list row into that list's action, with one View.OnClickListener class serving
 * many adapters. Each instance stores the row position, a numeric type and the adapter (or, for
 * the extend-payment case, the adapter that holds the listener), and onClick casts the stored
 * object to the adapter matching the type before reading its rows and callbacks. Depending on the
 * type, a click starts an activity, swaps a fragment, opens a dialog, changes row selection and
 * rebinds the list, or passes the clicked item to a callback on the adapter. Several cases check
 * the network first and show a no-internet message when it is down. Shared state in MyApplication,
 * BaseActivity and the hosting fragments or activities is written along the way.
 */
package app.click

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import app.dialogs.DialogDismissListener

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.valmedor.AppController
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.adapter.ConsumedDealAdapter
import com.valmedor.adapter.FilterOptionAdapter
import com.valmedor.adapter.FreeServiceCategoryAdapter
import com.valmedor.adapter.PurchasedDealAdapter
import com.valmedor.adapter.RecentSearchAdapter
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.adapter.SendGiftPujaAdapter
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.communication.ui.OnTimeOptionClickListener
import com.valmedor.communication.ui.PaymentTimeOptionsAdapter
import com.valmedor.fragments.DealsNavigationListener
import com.valmedor.model.response.HeaderModel
import com.valmedor.fragments.FreeServiceFragment
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.DealsPurchasedAdapterListener
import com.valmedor.gemsservice.adapter.ProductImagesAdapter
import com.valmedor.horoscope.activity.HoroscopeDetailActivity
import com.valmedor.horoscope.activity.HoroscopeLayoutActivity
import com.valmedor.horoscope.adapter.HoroScopeAdapter
import com.valmedor.horoscope.myapplication.MyApplication
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity
import com.valmedor.calrolix.kundliadapter.JanamKundaliCategoryAdapter
import com.valmedor.calrolix.kundliadapter.SavedCalrolixAdapter
import com.valmedor.calrolix.kundlifragments.DeleteConfirmListener
import com.valmedor.calrolix.model.KundaliCategoryItems
import com.valmedor.model.ConsumeItem
import com.valmedor.model.InternalRatingModel
import com.valmedor.model.Items
import com.valmedor.model.enums.HoroscopeActionEnum
import com.valmedor.model.enums.OfferScreenType
import com.valmedor.model.response.EmailReadingItems
import com.valmedor.model.response.GatewayPreferencesData
import com.valmedor.model.response.GiftItems
import com.valmedor.model.response.LiveSessionItems
import com.valmedor.model.response.MsgsItems
import com.valmedor.model.response.PsychicOfferViewModel
import com.valmedor.model.response.QuestionReadingItems
import com.valmedor.model.response.QuestionsByCatIdResponse
import com.valmedor.model.response.TransactionViewModel
import com.valmedor.subhmuhurat.activity.SubhMuhuratActivity
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adapters.DailyPredictionAdapter
import com.valmedor.valmedor.astrology.astrotalk.activity.DPAuspiciousTimeActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.pojo.PersonalizeModel
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.ui.CategoryTabAdapter
import com.valmedor.ui.ChatExtendPaymentMethodAdapter
import com.valmedor.ui.ChatExtendRechargePlansAdapter
import com.valmedor.ui.ChatPaymentMethodAdapter
import com.valmedor.ui.ChatRechargePlansAdapter
import com.valmedor.ui.DashboardHeaderAdapter
import com.valmedor.ui.EmailsAdapter
import com.valmedor.ui.LiveHistoryAdapterNew
import com.valmedor.ui.MessagesOptimizedAdapter
import com.valmedor.ui.CustomAlertListener
import com.valmedor.ui.MyQuestionsAdapter
import com.valmedor.ui.QuestionOffersAdapter
import com.valmedor.ui.QuestionsByCatAdapter
import com.valmedor.ui.RatingAdapter
import com.valmedor.ui.TransactionHistorAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.Utils
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import com.valmedor.vratandupwaas.VratAndUpwaasCategoryAdapter
import com.valmedor.vratandupwaas.VratAndUpwaasSubAdapter
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import com.valmedor.vratandupwaas.model.TithiForOtherDates

/**
 * Shared click listener for list items; [type] selects which adapter [object] is
 * and [position] is the clicked item's index.
 */
class AdapterClickListener : View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 27 each have a case, and any other value,
     * including the 28 set by the DailyPredictionAdapter constructor, falls to the else branch.
     */
    val type: Int
    /**
     * Index of the clicked row in the stored adapter's list. Most cases use it directly as a list
     * index, so it must be in range for that list when the click happens.
     */
    val position: Int
    /**
     * The adapter for this row, typed as Any and cast in onClick. If it does not match the type,
     * the cast throws ClassCastException.
     */
    val `object`: Any?

    constructor(position: Int, type: Int, `object`: Any?) {
        // The general constructor: the caller must pass a type whose case in onClick casts to the
        // class of the object it passes.
        this.type = type
        this.`object` = `object`
        this.position = position
    }

    /**
     * Shortcut for daily prediction rows. Type 28 has no case of its own, so these clicks go to
     * the else branch, which casts to DailyPredictionAdapter.
     */
    constructor(position: Int, dailyPredictionAdapter: DailyPredictionAdapter) {
        this.type = 28
        this.position = position
        this.`object` = dailyPredictionAdapter
    }

    /**
     * Dispatches on type. Each branch reads what it needs from the stored adapter at click time,
     * not at construction, so it sees the adapter's current list contents.
     */
    override fun onClick(v: View?) {
        when (this.type) {
            // Passes only the index to the adapter's time-option listener, which looks up the
            // option itself.
            0 -> {
                (`object` as PaymentTimeOptionsAdapter).listener.onTimeOptionClick(
                    this.position
                )
            }
            // Inside run, a bare position would mean the adapter's member if it had one, so the
            // listener's own position is named with the qualified this.
            1 -> {
                (`object` as ProductImagesAdapter).run {
                    // Passes the clicked index with the adapter's prefix and image list to the
                    // video listener.
                    videoListener.onVideoSelected(this@AdapterClickListener.position, prefix, images)
                }
            }
            // Opens the horoscope detail screen for the clicked sign, carrying over the action of
            // the screen hosting the list.
            2 -> (`object` as HoroScopeAdapter).run {
                val activity = clickListener
                // Stores the clicked index in the shared MyApplication.count before the detail
                // activity starts.
                MyApplication.count = this@AdapterClickListener.position
                // The action comes from the host activity's own intent. If the extra is missing,
                // getIntExtra returns DAILY's value, and if the intent is null, the elvis operator
                // gives DAILY's value too.
                val action = clickListener.intent?.getIntExtra(
                    Constants.horoscopeActionKey, HoroscopeActionEnum.DAILY.value
                ) ?: HoroscopeActionEnum.DAILY.value
                val intent = Intent(activity, HoroscopeDetailActivity::class.java)
                intent.putExtra(Constants.horoscopeActionKey, action)
                activity.startActivity(intent)
            }
            // Category tabs on the psychic list. A click selects one tab, clears the others, and
            // reloads the expert list for that category.
            3 -> {
                (`object` as CategoryTabAdapter).run {
                    // When offline, nothing is selected or reloaded, and the return leaves onClick
                    // straight away.
                    if (!isNetworkAvailable(context)) {
                        CustomMessageAlertDialog(context).showMessageDialog(
                            "", context.getString(R.string.no_internet_desc)
                        )
                        return
                    }
                    // counter is read and then incremented in the comparison, so inside the loop
                    // body counter - 1 is the current item's index. For example, with position 2
                    // the third item matches when counter goes from 2 to 3, and items[2] is then
                    // the one used.
                    var counter = 0
                    for (item in items) {
                        if (this@AdapterClickListener.position == counter++) {
                            // A click on the tab that is already selected returns at once. Tabs
                            // after it keep their state and the list is not rebound.
                            if (item != null && item.isSelected) {
                                return
                            }
                            items[counter - 1]?.isSelected = true
                            // categorySelection must be a PsychicFragment, because the cast throws
                            // otherwise. Its categoryTabAdapter is read as the same list this
                            // adapter shows.
                            val fragment = categorySelection as PsychicFragment
                            // (The expert list layout has no overlay view to hide.)
                            val `object` = fragment.categoryTabAdapter.items[counter - 1]
                            if (`object` != null) {
                                val categoryId = `object`.filterCategoryId
                                // Filters are reset before the new category and mask are written.
                                // resetFilters(false) is called first so that it does not clear
                                // the values assigned after it.
                                fragment.resetFilters(false)
                                fragment.categoryId = categoryId
                                // totalCount receives the selected tab index.
                                fragment.totalCount = counter - 1
                                // The tab's id becomes the filter mask, and 0 is used when the tab
                                // item is null.
                                fragment.filterMask = fragment.categoryTabAdapter.items[counter - 1]?.id ?: 0
                                // Banners are only reloaded while a filter is applied and the tab
                                // has an icon.
                                if (fragment.isFilterApplied) {
                                    val icon = fragment.categoryTabAdapter.items[counter - 1]?.icon
                                    icon?.let {
                                        fragment.loadCategoryBanners(
                                            fragment.categoryId,
                                            it
                                        )
                                    }
                                }
                                // Three outcomes. For the no-expert id, the cached premium experts
                                // are shown, or an empty state when that cache is null. For id 0,
                                // cards are loaded fresh. For any other id, the cached all-experts
                                // response is shown if present.
                                if (categoryId != Constants.noExpertId) {
                                    // Paging restarts at page 1 and the no-records layout is
                                    // hidden before new data arrives. binding must be non-null
                                    // here, because of the !!.
                                    fragment.currentPage = 1
                                    fragment.binding!!.noRecordsBinding.noRecordsLayout.visibility = View.GONE
                                    if (categoryId == 0) {
                                        fragment.loadPsychicCards()
                                    } else {
                                        BaseActivity.allExpertsResponse?.let {
                                            fragment.addResponseDataToPsychicListAndUpdateListAdapter(
                                                it
                                            )
                                        }
                                    }
                                } else if (BaseActivity.premiumExpertsResponse != null) {
                                    fragment.showEmptyState(false, false)
                                    fragment.addResponseDataToPsychicListAndUpdateListAdapter(BaseActivity.premiumExpertsResponse!!)
                                } else {
                                    fragment.showEmptyState(true, false)
                                }
                            }
                        } else items[counter - 1]?.isSelected = false
                    }
                    // All rows are rebound so that both the newly selected tab and the cleared
                    // ones redraw. An exception from the rebind is printed and ignored.
                    try {
                        notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The payment method at the clicked index must be a GatewayPreferencesData. It goes to
            // the extend dialog's payment listener together with the plan held by the adapter's
            // listener.
            4 -> (`object` as ChatExtendPaymentMethodAdapter).run {
                val model = paymentMethodList[position]
                val listener = mListener
                listener.dialog.paymentListener.onExtendGatewaySelected(model as GatewayPreferencesData, listener.plan)
            }
            // Forwards the index only, and the listener picks the plan itself.
            5 -> (`object` as ChatExtendRechargePlansAdapter).listener.onPlanClick(position)
            // Same as the extend case, but without a plan: the gateway alone goes to the adapter's
            // item listener.
            6 -> (`object` as ChatPaymentMethodAdapter).run {
                val model = paymentMethodList[position]
                mListener.onItemClick(model as GatewayPreferencesData)
            }
            7 -> (`object` as ChatRechargePlansAdapter).listener.onPlanClick(position)
            // Clicks that CheckButtonClick reports as too soon are dropped without any action.
            8 -> if (!CheckButtonClick.isClickTooSoon()) {
                (`object` as DashboardHeaderAdapter).run {
                    // This local type shadows the listener's type field and holds the header
                    // item's id. A null header item leaves it at 0, which matches no branch below,
                    // so nothing happens.
                    var type = 0
                    val items = items[position] as HeaderModel?
                    if (items != null) {
                        type = items.id
                    }
                    val context = context
                    val trackingEvent = trackingEvent
                    when (type) {
                        1 -> {
                            // Each service launch is reported to trackingEvent under a fixed label
                            // before the activity starts.
                            trackingEvent.trackAstroService("Free Kundali")
                            context.startActivity(
                                Intent(
                                    context,
                                    FreeJanamKundaliActivity::class.java
                                )
                            )
                        }
                        2 -> {
                            trackingEvent.trackAstroService("Kundali Match")
                            context.startActivity(
                                Intent(
                                    context,
                                    FreeMatchingKundaliActivity::class.java
                                )
                            )
                        }
                        3 -> {
                            trackingEvent.trackAstroService("Daily Horoscope")
                            // A stored DOB preference greater than 0 means a birth date is known.
                            // The zodiac index is then worked out from it, stored in
                            // MyApplication.count, and the detail screen opens directly. Without a
                            // DOB, the sign picker layout opens instead.
                            if (AppPref.getLongPref(
                                    context,
                                    "DOB"
                                ) > 0L
                            ) {
                                MyApplication.count = Utils.getZodiacIndexFromDob(
                                    context
                                )
                                context.startActivity(
                                    Intent(
                                        context,
                                        HoroscopeDetailActivity::class.java
                                    ).putExtra(
                                        Constants.isFromNotificationKey,
                                        true
                                    )
                                )
                            } else {
                                context.startActivity(
                                    Intent(
                                        context,
                                        HoroscopeLayoutActivity::class.java
                                    ).putExtra(
                                        "go_sub",
                                        0
                                    )
                                )
                            }
                        }
                        4 -> {
                            // Header id 4 either replaces the dashboard's frame_container with a
                            // new FreeServiceFragment, or switches the host activity's bottom
                            // navigation.
                            val dashboard = dashboard
                            // Unless the offer type matches GarlaNix, a
                            // FreeServiceFragment goes into a transaction on frame_container.
                            // Otherwise the bottom navigation is switched to nav_bottom.
                            if (Constants.garlaNixOfferType.toInt() != OfferScreenType.GarlaNix.value) {
                                // A null fragmentManager leaves the transaction null, and the
                                // replace and the commit are then both skipped, so the click does
                                // nothing.
                                val freeServiceFragment =
                                    FreeServiceFragment()
                                val fragmentManager = dashboard.fragmentManager
                                var fragmentTransaction: FragmentTransaction?
                                if (fragmentManager == null) {
                                    fragmentTransaction = null
                                } else {
                                    fragmentTransaction =
                                        fragmentManager.beginTransaction()
                                }
                                if (fragmentTransaction != null) {
                                    fragmentTransaction.replace(
                                        R.id.frame_container,
                                        freeServiceFragment,
                                        null
                                    )
                                }
                                if (fragmentTransaction != null) {
                                    fragmentTransaction.commit()
                                }
                            } else {
                                // Setting selectedItemId on the bottom navigation selects the
                                // nav_bottom tab, as a user tap would.
                                val mainActivity = dashboard.activityInstance
                                mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom
                            }
                        }
                    }
                }
            }
            9 -> {
                // Passes the email item at the clicked index to the adapter's item callback.
                val model = (`object` as EmailsAdapter).messageItems[position]
                `object`.onItemClick.onItemClick(model)
            }
            10 -> {
                // This smart-casts the object, so the later uses need no casts.
                `object` as LiveHistoryAdapterNew
                if (isNetworkAvailable(`object`.context)) {
                    // An empty history list skips the launch, which keeps the index lookup from
                    // running on an empty list.
                    if (`object`.liveHistoryItems.isNotEmpty()) {
                        val model = `object`.liveHistoryItems[position]
                        val fragment = `object`.liveNavigation
                        val intent = Intent(fragment.context, PsyDetailActivity::class.java)
                        // The expert id is passed as a string under psy_id, along with a
                        // NOTIFICATION_ACTION of 5, and the hosting fragment starts the activity.
                        intent.putExtra("psy_id", model.expid.toString())
                        intent.putExtra("NOTIFICATION_ACTION", 5)
                        fragment.startActivity(intent)
                    }
                } else {
                    showTitledMessageDialog(
                        `object`.context,
                        `object`.context.getString(R.string.no_internet_title),
                        `object`.context.getString(R.string.no_internet_desc)
                    )
                }
            }
            11 -> {
                val messageItem = (`object` as MessagesOptimizedAdapter).messageItems[position]
                // Active conversations report the clicked index, not the item, to the adapter
                // callback. An inactive expert gets an OK-only alert that names them instead.
                if (messageItem.isActive) {
                    val model = `object`.messageItems[position]
                    `object`.onItemClick.onItemClick(position)
                } else {
                    val optimizedAdapterAlertListener =
                        CustomAlertListener()
                    val context = `object`.context
                    val alertDialog = CustomOkayCancelAlertDialog(
                        context, optimizedAdapterAlertListener
                    )
                    alertDialog.setOkayText(context.getString(R.string.ok))
                    // The cancel button is hidden so that the deactivation notice has a single OK
                    // action.
                    alertDialog.hideCancelButton = true
                    alertDialog.showDialog(
                        "", context.getString(
                            R.string.expert_deactive_content,
                            `object`.messageItems[position].displayName
                        )
                    )
                }
            }
            12 -> {
                // The item must be a QuestionReadingItems, because the cast throws otherwise.
                val model = (`object` as MyQuestionsAdapter).messageItems[position] as QuestionReadingItems
                `object`.onItemClick.onItemClick(model)
            }
            13 -> {
                // Forwards the offer at the clicked index to the adapter's click listener.
                val psychicOfferViewModel = (`object` as QuestionOffersAdapter).messageItems[position]
                `object`.clickListener.onItemClick(psychicOfferViewModel)
            }
            14 -> {
                val response = (`object` as QuestionsByCatAdapter).items[position]
                // A null question at that index is ignored, and no callback is made.
                if (response != null) {
                    `object`.itemClickListener.onItemClick(response)
                }
            }
            15 -> {
                (`object` as RatingAdapter).run {
                    // Runs only when selectable is false. Every rating row is unchecked, then the
                    // clicked one is checked, so one row at most stays checked. For example, with
                    // 3 rows and position 1, rows 0 to 2 are cleared and row 1 is checked again.
                    // Each changed row is notified on its own.
                    if (!selectable) {
                        val list = this.list
                        val size = list.size
                        for (i in 0 until size) {
                            (list[i] as InternalRatingModel).isChecked = false
                            notifyItemChanged(i)
                        }
                        (list[position] as InternalRatingModel).isChecked = true
                        notifyItemChanged(position)
                    }
                }
            }
            16 -> {
                (`object` as TransactionHistorAdapter).run {
                    // The transaction at the index must be a TransactionViewModel, and it is
                    // handed to callback.openInvoice.
                    val model = transactions[position]
                    callback.openInvoice(model as TransactionViewModel)
                }
            }
            17 -> {
                // Kundali result category tabs. A click selects the tab, scrolls it to the centre,
                // sets the title and shows that tab's fragment.
                val adapter = `object` as JanamKundaliCategoryAdapter
                val context = adapter.context
                if (isNetworkAvailable(context)) {
                    // position1 is incremented in both branches, so it always equals the index of
                    // the next item. For example, with position 1, item 0 is cleared, then item 1
                    // is selected and its fragment is shown.
                    var position1 = 0
                    for (item in adapter.items) {
                        if (this.position == position1) {
                            // Re-clicking the selected tab returns before the tabs after it are
                            // cleared and before the rebind. Items must be non-null, because of
                            // the !!.
                            if (item!!.isSelected) {
                                return
                            }
                            val categoryBeansModel = adapter.items[position1++]
                            categoryBeansModel!!.isSelected = true
                            val resultActivity = adapter.categorySelection
                            // The fragment comes from the activity's fragmentList at the same
                            // index as the tab, so the two lists must line up.
                            val fragment = resultActivity.fragmentList[this.position]
                            // The offset is half of what remains after taking the first child's
                            // width from the tab strip's width, which centres a tab of that width.
                            // For example, a strip 1080 wide with a first child 200 wide gives an
                            // offset of 440.
                            resultActivity.layoutManager.scrollToPositionWithOffset(
                                this.position,
                                (resultActivity.binding.tlTabView.width -
                                        resultActivity.binding.tlTabView.getChildAt(0)?.width!!) / 2
                            )
                            // (The result layout has no header view to show or hide.)
                            resultActivity.calrolixUtil.titleText.setText(
                                (com.valmedor.calrolix.myapplication.MyApplication.historyEntries[this.position] as KundaliCategoryItems).name
                            )
                            // The chosen tab's fragment replaces frame_container_k, and only one
                            // tab's fragment is shown at a time.
                            val fragmentTransaction: FragmentTransaction =
                                resultActivity.supportFragmentManager.beginTransaction()
                            fragmentTransaction.replace(R.id.frame_container_k, fragment, null)
                            fragmentTransaction.commit()
                        } else {
                            adapter.items[position1++]!!.isSelected = false
                        }
                    }
                    // Rebinds every tab so that the selection change is drawn. An exception is
                    // printed and ignored.
                    try {
                        adapter.notifyDataSetChanged()
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                } else {
                    CustomMessageAlertDialog(context).showMessageDialog(
                        "",
                        context.getString(R.string.no_internet_desc)
                    )
                }
            }
            18 -> {
                // Asks for confirmation before a saved kundali entry is deleted.
                // DeleteConfirmListener gets the fragment and the index.
                var dialog: CustomOkayCancelAlertDialog? = null
                val savedKundaliFrag = (`object` as SavedCalrolixAdapter).deleteItem
                // requireContext throws if the fragment is not attached, whereas the later context
                // check only skips building the dialog.
                if (com.valmedor.calrolix.Constants.isInternetAvailable(savedKundaliFrag.requireContext())) {
                    val context = savedKundaliFrag.context
                    if (context != null) {
                        dialog = CustomOkayCancelAlertDialog(
                            context,
                            DeleteConfirmListener(savedKundaliFrag, position)
                        )
                    }
                    // With a null context, dialog stays null and these safe calls do nothing, so
                    // no prompt appears.
                    dialog?.setOkayText(savedKundaliFrag.getString(R.string.yes))
                    dialog?.setCancelText(savedKundaliFrag.getString(R.string.no))
                    dialog?.showDialog("", savedKundaliFrag.getString(R.string.delete_history_msg))
                } else {
                    // When offline, a short toast is shown instead of the delete prompt.
                    Toast.makeText(
                        savedKundaliFrag.requireContext(),
                        "Pls Check Your Internet Connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            19 -> {
                (`object` as VratAndUpwaasCategoryAdapter).run {
                    // The adapter's rows are the activity's category list.
                    val categories = listener.categoryList
                    // This follows the same select-one pattern as the psychic category tabs. The
                    // clicked category is marked selected and the others are cleared, which keeps
                    // one selection at most.
                    if (isNetworkAvailable(context)) {
                        var counter = 0
                        for (item in categories) {
                            // position here resolves to the listener's field, because this adapter
                            // exposes none. Since counter is post-incremented, counter - 1 is the
                            // current index.
                            if (position == counter++) {
                                if (item.selected) {
                                    return
                                }
                                categories[counter - 1].selected = true
                                val activity = listener
                                // The selected category is written to the app logger under the
                                // activity's tag.
                                AppController.getInstance().logger.writeLog(
                                    activity.tag,
                                    activity.categoryList[position].toString()
                                )
                                // Uses the same centring offset as the kundali tabs, based on the
                                // width of the first child in categoryRecyclerView.
                                activity.layoutManager.scrollToPositionWithOffset(
                                    position, (activity.binding.categoryRecyclerView.width -
                                            activity.binding.categoryRecyclerView.getChildAt(0)?.width!!) / 2
                                )
                                // onCategorySelected only runs when the position differs from the
                                // stored selectedCategoryPosition, which is updated first.
                                if (position != activity.selectedCategoryPosition) {
                                    activity.selectedCategoryPosition = position
                                    activity.onCategorySelected(position)
                                }
                            } else categories[counter - 1].selected = false
                        }
                        // Rebinds every category row. Exceptions are printed and ignored.
                        try {
                            notifyDataSetChanged()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val alertDialog = CustomMessageAlertDialog(context)
                        alertDialog.showMessageDialog("", context.getString(R.string.no_internet_desc))
                    }
                }
            }
            20 -> {
                (`object` as VratAndUpwaasSubAdapter).run {
                    // A null date string becomes empty, and an empty one is not parsed.
                    var fetchedDate = tithiForOtherDates[position].dateString
                    // A null date string is replaced with an empty one before the empty check
                    // below.
                    if (fetchedDate == null) fetchedDate = ""
                    if (fetchedDate.isEmpty()) return
                    val activity = listener
                    if (isNetworkAvailable(activity)) {
                        // Dates come either as month/day/year or as day-month-year
                        val dateArr = if (fetchedDate.contains("/")) {
                            fetchedDate.split("/")
                        } else {
                            fetchedDate.split("-")
                        }
                        // For slash dates, part 1 is the day and part 0 the month. For hyphen
                        // dates, part 0 is the day and part 1 the month. In both forms, part 2 is
                        // the year.
                        if (fetchedDate.contains("/")) {
                            activity.day = dateArr[1].toInt()
                            activity.month = dateArr[0].toInt()
                            activity.year = dateArr[2].toInt()
                        } else {
                            activity.day = dateArr[0].toInt()
                            activity.month = dateArr[1].toInt()
                            activity.year = dateArr[2].toInt()
                        }
                        // The parsed day, month and year are stored on the activity and also sent
                        // as intent extras.
                        val intent = Intent(activity, TormeDorActivity::class.java)
                        intent.putExtra("day", activity.day)
                        intent.putExtra("month", activity.month)
                        intent.putExtra("year", activity.year)
                        activity.startActivity(intent)
                    } else {
                        CustomMessageAlertDialog(activity).showMessageDialog("", activity.getString(R.string.no_internet_desc))
                    }
                }
            }
            21 -> {
                (`object` as ConsumedDealAdapter).run {
                    // Consumed deals open the expert's detail screen in the same way as the live
                    // history case, through the deals navigation fragment.
                    if (isNetworkAvailable(context)) {
                        if (list.isNotEmpty()) {
                            val model = list[position]
                            // consumedNavigationPsychicCardList must be a DealsNavigationListener,
                            // because the cast throws otherwise.
                            val fragment = (consumedNavigationPsychicCardList as DealsNavigationListener).fragment
                            val intent = Intent(fragment.context, PsyDetailActivity::class.java)
                            intent.putExtra("psy_id", model.expertId.toString())
                            intent.putExtra("NOTIFICATION_ACTION", 5)
                            fragment.startActivity(intent)
                        }
                    } else {
                        showTitledMessageDialog(
                            context, context.getString(R.string.no_internet_title),
                            context.getString(R.string.no_internet_desc)
                        )
                    }
                }
            }
            22 -> {
                (`object` as FilterOptionAdapter).run {
                    // A null options list or null option counts as unchecked. The requested state
                    // is the inverse.
                    val isChecked = if (options?.get(position)?.isChecked == true) true else false
                    val isNowChecked = !isChecked
                    // The option takes the new state and its row is rebound, as the adapter's own
                    // checkbox click does.
                    options?.get(position)?.isChecked = isNowChecked
                    // Only the clicked row is rebound.
                    notifyItemChanged(position)
                }
            }
            23 -> {
                (`object` as FreeServiceCategoryAdapter).run {
                    // The row index alone picks the screen. Rows 0 to 5 each open one activity,
                    // and any other index does nothing.
                    when (position) {
                        0 -> context.startActivity(Intent(context, TormeDorActivity::class.java))
                        1 -> {
                            trackingEvent.trackAstroService("Free Kundali")
                            context.startActivity(Intent(context, FreeJanamKundaliActivity::class.java))
                        }
                        2 -> {
                            trackingEvent.trackAstroService("Kundali Match")
                            context.startActivity(Intent(context, FreeMatchingKundaliActivity::class.java))
                        }
                        3 -> {
                            trackingEvent.trackAstroService("Daily Horoscope")
                            // As in the dashboard header, a stored DOB above 0 opens the detail
                            // screen for the computed sign. Otherwise the sign picker opens.
                            if (AppPref.getLongPref(context, "DOB") > 0L) {
                                MyApplication.count = Utils.getZodiacIndexFromDob(context)
                                context.startActivity(
                                    Intent(context, HoroscopeDetailActivity::class.java)
                                        .putExtra(
                                            Constants.isFromNotificationKey,
                                            true
                                        )
                                )
                            } else {
                                context.startActivity(
                                    Intent(
                                        context,
                                        HoroscopeLayoutActivity::class.java
                                    )
                                        .putExtra("go_sub", 0)
                                )
                            }
                        }
                        4 -> context.startActivity(Intent(context, SubhMuhuratActivity::class.java))
                        5 -> context.startActivity(Intent(context, VratAndUpwaasActivity::class.java))
                    }
                }
            }
            24 -> {
                (`object` as PurchasedDealAdapter).run {
                    // Purchased deals follow the same route as consumed deals, but the fragment
                    // comes from DealsPurchasedAdapterListener.
                    if (isNetworkAvailable(context)) {
                        if (list.isNotEmpty()) {
                            val model = list[position]
                            // purchasedNavigationPsychicCardList must be a
                            // DealsPurchasedAdapterListener, because the cast throws otherwise.
                            val fragment = (purchasedNavigationPsychicCardList as DealsPurchasedAdapterListener).fragment
                            val intent = Intent(fragment.context, PsyDetailActivity::class.java)
                            intent.putExtra("psy_id", model.expertId.toString())
                            intent.putExtra("NOTIFICATION_ACTION", 5)
                            fragment.startActivity(intent)
                        }
                    } else {
                        showTitledMessageDialog(
                            context,
                            context.getString(R.string.no_internet_title),
                            context.getString(R.string.no_internet_desc)
                        )
                    }
                }
            }
            25 -> {
                val adapter = `object` as RecentSearchAdapter
                // Hands the recent search item at the index to the adapter's own onClick.
                adapter.onClick(adapter.rsItems[position])
            }
            26 -> {
                val adapter = `object` as SendGiftAdapter
                // The selected position is stored and every row is rebound, so the highlight moves
                // to the clicked gift before the listener is called.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()

                val listener = adapter.listener
                val items = adapter.mList

                // Null fields fall back to a price of 0.0, an id of 0 and the name "Gift", so the
                // listener always gets non-null values.
                val price = items[position].price ?: 0.0
                val id = items[position].id ?: 0
                val name = items[position].name ?: "Gift"

                listener.onGiftClicked(position, price, id, name)
            }
            27 -> {
                val adapter = `object` as SendGiftPujaAdapter
                // This behaves like the gift case: it moves the selection, rebinds all rows and
                // reports the puja item with the same defaults.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()

                // The puja adapter's listener is the same SendGiftListener type used by
                // SendGiftAdapter.
                val listener = adapter.listener
                val items = adapter.mList

                // As with gifts, a null price, id or name becomes 0.0, 0 or "Gift".
                val price = items[position].price ?: 0.0
                val id = items[position].id ?: 0
                val name = items[position].name ?: "Gift"

                listener.onGiftClicked(position, price, id, name)
            }
            else -> {
                // Handles daily prediction rows and any other type value, and the object must be a
                // DailyPredictionAdapter. Row 6 opens the auspicious time activity, and every
                // other row shows its prediction in a full-screen dialog.
                `object` as DailyPredictionAdapter
                if (position == 6) {
                    `object`.activity.startActivity(Intent(`object`.activity, DPAuspiciousTimeActivity::class.java))
                } else {
                    // The prediction at the index must be non-null, because of the !!.
                    val prediction: PersonalizeModel = `object`.predictions[position]!!
                    val context: PersonalizedPredActivity = `object`.activity
                    val dialog = Dialog(context)
                    // The no-title feature has to be requested before setContentView, because
                    // Android rejects feature requests once content has been added.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                    if (dialog.window != null) {
                        // A transparent window background lets the layout's own shape show without
                        // the default dialog frame.
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    }
                    dialog.setContentView(R.layout.dialog_daily_prediction)
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    // The window is sized to fill the screen and centred. dialog.window is assumed
                    // non-null here.
                    dialog.window!!.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    dialog.window!!.setGravity(Gravity.CENTER)

                    val title = dialog.findViewById<TextView>(R.id.tv_title)
                    val message = dialog.findViewById<TextView>(R.id.tv_message)
                    val tvPoint = dialog.findViewById<TextView>(R.id.txtPoint)
                    val iconUrl = dialog.findViewById<ImageView>(R.id.iv_item_icon)
                    val close = dialog.findViewById<ImageView>(R.id.ic_close)

                    // The close icon dismisses the dialog through DialogDismissListener.
                    close.setOnClickListener(DialogDismissListener(dialog, 5))

                    message.text = prediction.subtitle
                    title.text = prediction.title
                    // The timestamp field fills the point text.
                    tvPoint.text = prediction.timestamp.toString()
                    // content supplies the colour digits after '#'. Color.parseColor accepts
                    // #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything else.
                    tvPoint.setTextColor(Color.parseColor("#" + prediction.content))

                    val requestManager = Glide.with(context)
                    val requestOptions = RequestOptions()
                        .placeholder(R.drawable.default_image)
                        .apply(RequestOptions.circleCropTransform())
                        .error(R.drawable.default_image)
                    // applyDefaultRequestOptions changes the defaults of the shared Glide
                    // RequestManager for this context, so the placeholder, error image and circle
                    // crop also apply to later loads through it. The update is done while holding
                    // the manager's lock.
                    synchronized(requestManager) {
                        requestManager.applyDefaultRequestOptions(requestOptions)
                    }
                    // The image is loaded after the defaults are set, so it uses the circle crop
                    // and default image.
                    requestManager.load(prediction.imageUrl).into(iconUrl)

                    dialog.show()
                }
            }
        }
    }
}
