package com.valmedor.fragments

import androidx.fragment.app.Fragment
import com.valmedor.AppController
import com.valmedor.activities.MainActivity
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.interfaces.OnItemCardListClick
import com.valmedor.model.ExpertListGroups
import com.valmedor.model.FilterOptionModel
import com.valmedor.model.response.Items
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.ui.CallNavigationPsychicCardList
import com.valmedor.ui.CategorySelection
import com.valmedor.ui.CategoryTabAdapter
import com.valmedor.ui.FavouriteMarkPsychicCardList
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.OnProfileImageClicked
import com.valmedor.ui.ProfileNavigationPsychicCardList
import com.valmedor.util.FilterInterface
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class PsychicFragment: Fragment(), CategorySelection,
    OnItemCardListClick<Items>, InitiateChatPsychicCardList,
    FavouriteMarkPsychicCardList, ProfileNavigationPsychicCardList,
    CallNavigationPsychicCardList, FilterInterface, InitiateVideoPsychicCardList,
    OnProfileImageClicked {
    lateinit var categoryTabAdapter: CategoryTabAdapter
    lateinit var activityInstance: MainActivity
    lateinit var referInfoAndTracking: ReferInfoAndTracking
private val logTag : String = this.javaClass.simpleName

    private val displayItems: ArrayList<Items?> = ArrayList()
    var filterText: String? = null

    fun sortFinalListAsPerFilterParams() {
        // Throws if the groups map was never set.
        val filterMap = AppController.getInstance()
            .expertGroupsMap!!
        var isSortedAlready = false
        var isFilterApplied = false
        for ((key, value) in filterMap) {
            // If the fragment has no context, neither key matches and the list is left as is.
            if (key == context?.resources?.getString(R.string.sort_by)) {
                var sortByPopularity = false
                var sortByExperience = false
                var sortByLowToHigh = true
                var sortByOption = false
                var sortByRating = false
                var sortByReviews = false
                for (model in value) {
                    if (model.isChecked) {
                        when (model.optionId) {
                            // popularity
                            1 -> {
                                trackSortingEvent("", "Popularity")
                                isFilterApplied = true
                                sortByPopularity = true
                            }

                            // experience, high to low
                            2 -> {
                                trackSortingEvent(
                                    "High to Low",
                                    "Experience"
                                )
                                isFilterApplied = true
                                sortByExperience = true
                            }

                            // experience, low to high
                            3 -> {
                                trackSortingEvent(
                                    "Low to High",
                                    "Experience"
                                )
                                isFilterApplied = true
                                sortByLowToHigh = false
                                sortByExperience = true
                            }

                            // price, high to low
                            4 -> {
                                trackSortingEvent(
                                    "High to Low",
                                    "Price"
                                )
                                isFilterApplied = true
                                sortByOption = true
                            }

                            // price, low to high
                            5 -> {
                                trackSortingEvent(
                                    "Low to High",
                                    "Price"
                                )
                                isFilterApplied = true
                                sortByLowToHigh = false
                                sortByOption = true
                            }

                            // rating
                            6 -> {
                                trackSortingEvent("", "Rating")
                                isFilterApplied = true
                                sortByRating = true
                            }

                            // reviews
                            7 -> {
                                trackSortingEvent("", "Reviews")
                                isFilterApplied = true
                                sortByReviews = true
                            }

                            else -> isFilterApplied = true
                        }
                    }
                }
                if (!isSortedAlready) {
                    // When several options are checked, only the first flag in this chain sorts
                    // the list. An event is still tracked for every checked option.
                    if (sortByPopularity) {
                        // Ascending sorts put null keys first, and sortByDescending puts them
                        // last.
                        displayItems.sortBy { it?.popularity }
                    } else if (sortByExperience) {
                        // sortByLowToHigh starts true and then gives descending order. Only
                        // options 3 and 5 set it false, which gives ascending order.
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.experience }
                        } else {
                            displayItems.sortBy { it?.experience }
                        }
                    } else if (sortByOption) {
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.crt }
                        } else {
                            displayItems.sortBy { it?.crt }
                        }
                    } else if (sortByRating) {
                        if (sortByLowToHigh) {
                            displayItems.sortByDescending { it?.rating }
                        } else {
                            displayItems.sortBy { it?.rating }
                        }
                    } else if (sortByReviews) {
                        displayItems.sortByDescending { it?.reviews }
                    }
                    isSortedAlready = true
                }
            }
            if (key == context?.resources?.getString(R.string.language)) {
                val filteredList = ArrayList<Items?>()
                var selectedOptsLst =
                    value.filter { model: FilterOptionModel -> model.isChecked }
                if (selectedOptsLst.isEmpty() == false) {
                    activityInstance.isFilterDotVisible = true
                    val selectedIds =
                        selectedOptsLst.map { model -> model.optionId } // Using map to extract the option IDs
                    /**
                     * ...an expert matches when its language bit mask holds the last selected even language id (>= 2)
                     */
                    for (model in displayItems) {
                        // Throws if an item or its lng is null. Experts with lng below 2 never
                        // match.
                        val lng = model?.lng!!
                        var isMatched = false
                        if (lng >= 2) {
                            for (sLng in selectedIds) {
                                if (sLng >= 2 && sLng % 2 == 0) {
                                    // Each even id overwrites isMatched, so only the last even
                                    // selected id decides and odd ids are ignored. For example,
                                    // lng 6 with selected ids [2, 8] checks 6 and 8 = 0, so the
                                    // expert is dropped even though bit 2 is set.
                                    isMatched = (lng and sLng) == sLng
                                }
                            }
                        }
                        if (isMatched) filteredList.add(model)
                    }
                    displayItems.clear()
                    displayItems.addAll(filteredList)
                    if (displayItems.size == 0) {
                        showEmptyState(true, true)
                    } else {
                        showEmptyState(false, true)
                    }
                    trackSortingEvent("", "Language")
                    isFilterApplied = true
                }
            }
        }
        /**
         * ...the filter dot is shown only while a sort or language option is selected
         */
        activityInstance.isFilterDotVisible = isFilterApplied
    }

    /**
     *
     * @param filter
     * @param busyExpertsList
     * Applies the group filters to the busy experts and then inserts them into displayItems
     * at unique random positions taken from the filter's rst..ren range.
     */
    fun applyFiltersToBusyExpertList(
        filter: ExpertListGroups.ExpertGroupFilters,
        busyExpertsList: ArrayList<Items?>
    ) {
        var filteredList = ArrayList<Items?>()
        filteredList.addAll(busyExpertsList)

        // :::::filter::::: mip (minimum price)
        if (filter.mip != -1.0) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                // The price is rounded before the comparison. For example, crt 4.5 becomes 5 and
                // passes mip 5. A null crt or item throws.
                val fPrice = model!!.crt?.roundToInt()!!
                if (fPrice >= filter.mip) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: mxp (maximum price)
        if (filter.mxp != -1.0) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                val fPrice = model!!.crt?.roundToInt()!!
                if (fPrice <= filter.mxp) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: rnk (ranking)
        if (filter.rnk != -1) {
            if (filter.rnk == 1) {
                // Lower rank comes first, and null ranks go to the front.
                filteredList.sortBy { it?.rank }
            }
        }

        // :::::filter::::: inh (in house)
        if (filter.inh != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.isInh == (filter.inh == 1)) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter:::::  top, a value of 1 coming from the API is treated as 2
        if (filter.top != -1) {
            if (filter.top == 1) {
                // This writes back into the filter object, so later calls see 2 directly.
                filter.top = 2
            }
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.gno == filter.top) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: hsd (has deal)
        if (filter.hsd != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if (model!!.hasDeal == (filter.hsd == 1)) tmpLst.add(model)
            }
            filteredList = tmpLst
        }

        // :::::filter::::: pri, priority
        if (filter.pri != -1) {
            if (filter.pri == 1) {
                // Higher priority comes first.
                filteredList.sortByDescending { it?.priority }
            }
        }

        // :::::filter::::: sfl, shuffle
        if (filter.sfl != -1) {
            if (filter.sfl == 1) {
                filteredList =
                    filteredList.shuffled() as ArrayList<Items?>
            }
        }

        // :::::filter::::: mwt, maximum waiting time
        if (filter.mwt != -1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                // A missing wait time counts as 0 and always passes.
                if ((model?.wt ?: 0) <= filter.mwt) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter::::: cst, keep experts whose start chat time is at most cst
        if (filter.cst >= 1) {
            val tmpLst = ArrayList<Items?>()
            for (model in filteredList) {
                if ((model?.startChatTime ?: 0) <= filter.cst) {
                    tmpLst.add(model)
                }
            }
            filteredList = tmpLst
        }

        // :::::filter:::::  tot ('top' experts from the list)
        val tmpLst = ArrayList<Items?>()

        /**
         * .: Applying top-limit on 'List'
         */
        if (filter.tot != -1) {
            var topLimit: Int = filter.tot
            // tot larger than the list keeps everything. A tot of 0 or a negative value other than
            // -1 leaves the list unchanged.
            if (topLimit > filteredList.size) topLimit = filteredList.size
            if (topLimit > 0) {
                // subList is a view of filteredList, so it is copied into tmpLst before the clear
                // below.
                tmpLst.addAll(filteredList.subList(0, topLimit))
                filteredList.clear() //docs: clear the 'filteredList' cause we have to keep those 'tot' experts in the same 'List'
                filteredList.addAll(tmpLst) //docs: keep only the first 'tot' experts
            }
        } // if ends -- "tot"

        /**
         * ...Apply range and create number in range then sort it in asc order
         */
        val rst: Int = filter.rst
        val ren: Int = filter.ren
        val dataSize = filteredList.size

        /******************* NUMBER RANDOM UNIQUE ARRAY WITHIN A RANGE *************************/
        val numbers = HashSet<Int>()
        // Positions are drawn until there is one distinct value per busy expert, so the range
        // rst..ren must hold at least filteredList.size integers. With fewer the loop never ends,
        // and with rst > ren random() throws once any expert is left.
        while (numbers.size < dataSize) {
            numbers.add((rst..ren).random())
        }

        val randomList = ArrayList<Int>()
        randomList.addAll(numbers)
        randomList.sortBy { it }
        //docs: finally insert all the items at their expected position in the experts final list i.e. displayItems
        var i = 0
        val sz: Int = randomList.size
        while (i < sz) {
            val position = randomList[i]
            // A position at or past the current size is skipped, and that expert keeps its
            // existing place.
            if (position < displayItems.size) {
                // The i-th smallest position goes to the i-th filtered expert, so the order from
                // rank, priority, shuffle and tot decides which expert sits highest.
                val model = filteredList[i]
                val idx = displayItems.indexOfFirst { it?.eid == model?.eid }
                //docs: delete that entry first from existing position and place it
                displayItems.removeAt(idx)
                // Removal comes first so the expert is not listed twice. Positions are taken in
                // ascending order, so each insert lands after the ones already placed.
                displayItems.add(position, model)
                AppController.getInstance().logger.writeLog(
                    logTag, "Busy expert added at " + position + " position , name = " + model?.edn
                )
            } // if ends -- position population.
            i++
        } //docs: for loop ends here...
    }

}
