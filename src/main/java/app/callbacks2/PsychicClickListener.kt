/*
 * Handles clicks on the psychic list screen. The action id passed at construction picks one
 * branch, and each branch reads and changes state held by the owning PsychicFragment: the wait
 * list sheet, the info dropdown, the shared bottom sheet dialog and the expert listener helper.
 * The suggested-experts branch builds a new dialog of up to 15 experts and registers listeners for
 * them. It wires the dialog's close button to another instance of this class, whose branch
 * dismisses the dialog and removes those listeners.
 */
package app.callbacks2

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikNewActivity
import com.valmedor.communication.dialog.CustomWhyWeNotOfferFreeSessionAlertDialog
import com.valmedor.fragments.ExpertSortComparator
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.SuggestedExpertsChatCallback
import com.valmedor.fragments.SuggestedExpertsVideoCallback
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.util.Utils

/**
 * The action id is fixed per instance, so each listener object serves one control.
 */
class PsychicClickListener(
    private val fragment: PsychicFragment,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (actionId) {
            // Both checks run in sequence, so the second one reads the sheet state as it stands
            // after expandWaitList returns.
            2 -> {
                // Drop-down arrow of the wait list sheet
                if (fragment.waitListBottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    fragment.expandWaitList()
                }
                if (fragment.waitListBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.rvExpertWaitList.l0(0)
                    fragment.collapseWaitList()
                }
            }
            3 -> {
                val intent = Intent(fragment.context, EvneVikNewActivity::class.java)
                fragment.startActivity(intent)
            }
            4 -> {
                // The flag is saved on every click, whichever way the dropdown then moves.
                fragment.sharedPrefUtil?.saveGenericBoolean("is_user_collapse_psychic_info", true)

                // The arrow's vertical scale acts as the open/closed marker. Exactly 1.0 expands.
                // Any other value collapses, and so does a null binding or arrow, because the
                // comparison is then false.
                if (fragment.binding?.dropdownUpDown?.scaleY == 1.0f) {
                    fragment.expandDropdown()
                } else {
                    fragment.collapseDropdown()
                }
            }
            1 -> {
                // Cancel selected
                fragment.bottomSheetDialog?.dismiss()
                // This undoes the listener registrations made when the sheet was opened.
                fragment.callFirebaseUtil.removeAllListeners()
            }
            0 -> {
                // The previous dialog is kept so that it can be dismissed, and its listeners
                // dropped, once the new one is built.
                val seen = fragment.bottomSheetDialog
                fragment.bottomSheetDialog = BottomSheetDialog(fragment.requireActivity())
                val sheetView: View = fragment.layoutInflater.inflate(R.layout.suggested_expert_bottom_sheet_dialog, null)
                val close = sheetView.findViewById<ImageView>(R.id.close)
                val rvSuggestedExperts = sheetView.findViewById<RecyclerView>(R.id.rv_suggested_experts)
                val mList: MutableList<Items?> = ArrayList()
                fragment.recommendedItems.clear()
                fragment.recommendedAdapter = RecommendedPsychicAdapter(fragment.activityInstance, mList, fragment.recommendedItems, SuggestedExpertsChatCallback(fragment), SuggestedExpertsVideoCallback(fragment))

                // With no display items, the new dialog is created but never shown, and the
                // previous one is left untouched.
                if (fragment.displayItems.isNotEmpty()) {
                    // Each !! throws if the top-experts response lacks that flag.
                    fragment.recommendedAdapter?.chatEnabled = BaseActivity.topExpertsResponse.body.spsOn!!
                    fragment.recommendedAdapter?.messageType = BaseActivity.topExpertsResponse.body.mt!!
                    fragment.recommendedAdapter?.videoEnabled = BaseActivity.topExpertsResponse.body.svsOn!!
                    fragment.recommendedAdapter?.audioEnabled = BaseActivity.topExpertsResponse.body.caOn!!
                    fragment.recommendedAdapter?.featureType = fragment.expertFeatureType

                    val availableItems: MutableList<Items?> = ArrayList()
                    // Only the first page of display items is used. Its entries must be non-null
                    // for the !! to pass, and only those with ifree 0 are kept.
                    for (item in fragment.displayItems.first()) {
                        if (item!!.ifree == 0) {
                            availableItems.add(item)
                        }
                    }

                    val onlineExperts: MutableList<Items?> = ArrayList()

                    // onlineExperts is a subset of availableItems (gno 2 and online status), so
                    // each online expert also appears in availableItems.
                    val tempList: MutableList<Items?> = ArrayList()
                    for (items in availableItems) {
                        if (items!!.gno == 2) {
                            tempList.add(items)
                        }
                    }

                    for (items in tempList) {
                        if (items!!.ost == PsyOnlineStatus.Online.value) {
                            onlineExperts.add(items)
                        }
                    }

                    // With fewer than 15 online experts, the online ones go first, then available
                    // items until the list holds 15. Online experts repeat in availableItems, so
                    // available items whose eid is already in the list are skipped.
                    if (onlineExperts.size < 15) {

                        mList.addAll(onlineExperts)

                        for (i in availableItems){

                            if (mList.size == 15) { // Limit to 15
                                break
                            }

                            if (mList.any { it?.eid == i?.eid }) continue

                            mList.add(i)
                        }

                        // Example: 4 online and 20 available items give the 4 online experts plus
                        // the first 11 available items with new eids, 15 in all. With 4 online and
                        // 6 available (the 4 included), the result is 6. This pass then keeps the
                        // first item per eid, which also drops repeats within onlineExperts
                        // itself; all null eids collapse into one.
                        val uniqueElements = mutableSetOf<Int?>()
                        val resultList = mutableListOf<Items?>()
                        for (element in mList) {
                            if (uniqueElements.add(element?.eid)) {
                                resultList.add(element)
                            }
                        }

                        // Only this branch reorders by ExpertSortComparator; the 15-or-more branch
                        // keeps the order of onlineExperts.
                        val sortedList = resultList.sortedWith(ExpertSortComparator())
                        mList.clear()
                        mList.addAll(sortedList)
                    }
                    else{
                        // Limit always to 15
                        for (i in 0x0 until 15) {
                            // Takes the first 15 online experts; indices 0 to 14 exist because
                            // this branch runs only when there are at least 15.
                            mList.add(onlineExperts[i])
                        }
                    }

                    fragment.recommendedAdapter?.bottomSheetDialog = fragment.bottomSheetDialog

                    val firebaseUtil = fragment.callFirebaseUtil

                    // Listeners are removed before the loop below registers new ones, so the new
                    // registrations are not cleared.
                    if(seen != null) {
                        if (seen.isShowing) seen.dismiss()
                        firebaseUtil.removeAllListeners()
                    }

                    (rvSuggestedExperts.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    rvSuggestedExperts.adapter = fragment.recommendedAdapter

                    firebaseUtil.refreshCardList(mList)

                    val writeLock = Utils.isExpertListListenerEnabled()

                    // Null entries are skipped, so recommendedItems gets one entry per non-null
                    // expert, in mList order.
                    for (itemsMessageIsFree in mList) {
                        if (itemsMessageIsFree != null) {
                            val psychicAdapterValue = PsychicAdapterValue()
                            val detail = itemsMessageIsFree.ep

                            // The image URL is cdnPrefix, then cachedImageBaseUrl, then ep. A null
                            // or blank ep leaves detail at its default.
                            if (detail != null && detail.trim().isNotEmpty()) {
                                psychicAdapterValue.detail = fragment.cdnPrefix + fragment.cachedImageBaseUrl + detail
                            }

                            fragment.recommendedItems.add(psychicAdapterValue)

                            if (writeLock)
                                firebaseUtil.registerPsychicForListenersWithCallerClass(itemsMessageIsFree, fragment.recommendedAdapter, fragment)
                        }
                    }

                    // Action 1 dismisses fragment.bottomSheetDialog, which by then is this new
                    // dialog, and removes all listeners.
                    close.setOnClickListener(PsychicClickListener(fragment, 1))

                    fragment.bottomSheetDialog?.setContentView(sheetView)
                    fragment.bottomSheetDialog?.show()

                    // Collapse the main bottom sheet if it is expanded
                    if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED)
                        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
            else -> {
                // Any action id not handled above shows this dialog and closes the dropdown.
                CustomWhyWeNotOfferFreeSessionAlertDialog.show(fragment.requireActivity())
                fragment.collapseDropdown()
            }
        }
    }
}
