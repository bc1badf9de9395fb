/*
 * A LiveData observer fills a LiveAstrologersFrag's shared liveItems list from three kinds of
 * responses, and observerKind picks which one a given instance handles. Kind 0 replaces
 * selectedItems with the active channels and re-filters liveItems against them. Kind 1 appends a
 * page of scheduled sessions and records the CDN prefix and page count, then either calls
 * loadPoojaSessions or finishes. Any other kind records poojaMaxPage and pujaConfig and appends
 * the live pujas. Kind 1 decides whether to load pujas by comparing pageNumber with poojaMaxPage,
 * which only the puja branch writes.
 */
package app.callbacks2

import android.text.TextUtils
import androidx.lifecycle.Observer
import app.support.CommonHelpers
import com.valmedor.agora.Utils
import com.valmedor.agora.agoraNetworkutils.NetworkResult
import com.valmedor.agora.enums.AstroStatus
import com.valmedor.agora.helper.LiveSessionConstants
import com.valmedor.agora.model.ActiveChannelListModel
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.agora.model.LiveAstroScheduledModelResponse
import com.valmedor.fragments.LiveAstrologersFrag
import com.valmedor.model.response.GetPujaResponse
import com.valmedor.puja.ScheduleStatus

/**
 * Each branch casts value directly, so the LiveData this instance observes must emit the type its
 * observerKind expects.
 */
public class AstrologerObserver(val fragment: LiveAstrologersFrag, val observerKind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        val observer = fragment
        when (observerKind) {
            // Active channels: merged into the live list
            0 -> {
                // A null value passes the cast, skips the success block and still reaches the
                // dialog dismissal below.
                val response = value as NetworkResult<*>?
                if (response is NetworkResult.Success<*>) {
                    val channelListModel = response.data as ActiveChannelListModel?
                    if (channelListModel?.success == true && (response.data as ActiveChannelListModel).data != null) {
                        val it = response.data.data
                        val channelItem = it?.channelItem!!
                        // If the fragment is detached, the channel list is dropped but the loading
                        // dialog is still dismissed.
                        if (observer.activity != null && observer.isAdded) {
                            val selectedList = observer.selectedItems
                            // selectedItems is replaced rather than merged, so it holds only the
                            // latest active channel set.
                            selectedList.clear()
                            selectedList.addAll(channelItem)
                            val result = observer.liveItems
                            // The filtered list is built before result is cleared, because result
                            // is the same list passed in, and clearing it first would hand the
                            // helper an empty list.
                            val filteredList = Utils.filterAndSortAgoraAndScheduledList(result, selectedList)
                            result.clear()
                            result.addAll(filteredList)
                            observer.updateUi()
                        }
                    }
                }
                // This runs after both success and failure, so the loading dialog never outlives
                // this response.
                val dialog = observer.activityInstance.dialog
                if (dialog != null && dialog.isShowing) {
                    dialog.dismiss()
                }
            }

            // Scheduled sessions page; pujas are loaded next while pages remain
            1 -> {
                val response = value as NetworkResult<*>?
                if (response is NetworkResult.Success<*>) {
                    // This is null when the response is unsuccessful or any link in the result
                    // chain is missing, and then nothing is appended.
                    val responseItems: List<LiveAstroScheduledItems>? = (response.data as LiveAstroScheduledModelResponse?)
                        ?.takeIf { item -> item.success == true }
                        ?.result?.data?.items
                    responseItems?.let {
                        val result = (response.data as LiveAstroScheduledModelResponse).result
                        // This is stored globally and becomes an empty string when the config or
                        // its prefix is absent.
                        LiveSessionConstants.setPsychicImagePrefixUrl(result?.config?.lscdnprefix.orEmpty())
                        // If totalPages is missing, it defaults to 1.
                        observer.scheduledMaxPage = result?.data?.totalPages ?: 1
                        val liveItems = observer.liveItems
                        // Each page is appended, so successive pages accumulate in liveItems.
                        liveItems.addAll(it)
                    }
                    // For example, pageNumber 1 with poojaMaxPage 1 loads pujas, while pageNumber
                    // 2 with poojaMaxPage 1 refreshes the UI and closes the dialog here.
                    if (observer.pageNumber <= observer.poojaMaxPage) {
                        observer.loadPoojaSessions()
                    } else {
                        // The UI is refreshed here only when no puja load follows, because the
                        // puja branch calls updateUi itself.
                        observer.updateUi()
                        val dialog = observer.activityInstance.dialog
                        if (dialog != null && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }
                } else {
                    // On failure, the dialog is closed without refreshing the UI.
                    val dialog = observer.activityInstance.dialog
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
            }

            // Scheduled pujas: live ones are added to the live list
            else -> {
                val response = value as GetPujaResponse?
                val totalPages = response?.modelList?.totalPages ?: 1
                // poojaMaxPage is written even for a null or empty response, and then it becomes
                // 1.
                observer.poojaMaxPage = totalPages
                // If the item list is null or empty, no mapping happens, but updateUi below still
                // runs.
                response?.modelList?.items?.takeIf { it.isNotEmpty() }?.let {
                    // The config is stored first and read back as config for the URL prefixes
                    // below.
                    observer.pujaConfig = response.config
                    // When savedList is null, no pujas are added.
                    observer.savedList?.let { savedList ->
                        val result = observer.liveItems
                        val langId = observer.lazyValue.value
                        val config = observer.pujaConfig
                        // mapNotNull drops every puja that is not live.
                        val mappedList = it.mapNotNull { item ->
                            if (item.scheduleStatus == ScheduleStatus.Live.value) {
                                // Category name in the selected language, empty when nothing is found
                                val category = savedList.firstOrNull { it.catId == item.catId }
                                // For example, if the category exists but has no text for langId,
                                // the result is empty, and the next check falls back to
                                // badgeDescription or "Puja".
                                var langText = if (category != null) {
                                    category.languages?.firstOrNull { it.langId == langId }?.text.orEmpty()
                                } else {
                                    ""
                                }
                                if (TextUtils.isEmpty(langText)) {
                                    langText = item.badgeDescription ?: "Puja"
                                }
                                // The schedule timestamp is passed both as a string and as a
                                // number, and each image, expert and share URL is built by joining
                                // a config prefix with the item's path.
                                LiveAstroScheduledItems(
                                    item.id,
                                    0,
                                    item.agentId,
                                    item.scheduleDateTimestamp.toString(),
                                    item.scheduleDateTimestamp.toString(),
                                    item.scheduleDateTimestampTo.toString(),
                                    item.itemName,
                                    item.itemName,
                                    CommonHelpers.concat(config.cdnImgUrl, item.mobImg),
                                    item.itemName,
                                    true,
                                    true,
                                    CommonHelpers.concat(config.cdnExpertUrl, item.agentImg),
                                    langText,
                                    AstroStatus.Live.status,
                                    item.scheduleDateTimestamp,
                                    item.scheduleDateTimestampTo,
                                    CommonHelpers.concat(config.cdnImgUrlThumb, item.itemImage),
                                    "",
                                    1,
                                    isPujaSession = true,
                                    shareUrl = CommonHelpers.concat(config.webUrl, item.shareUrl)
                                )
                            } else {
                                null
                            }
                        }
                        // The mapped pujas are appended after any scheduled sessions already in
                        // the list.
                        result.addAll(mappedList)
                    }
                }
                // The UI is refreshed even when nothing was added, so an empty or null puja
                // response still updates the screen.
                observer.updateUi()
            }
        }
    }
}
