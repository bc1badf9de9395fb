/*
 * Builds and shows three planet-relationship tables for the first calrolix held by
 * JanamCalrolixResultActivity. onViewCreated wires the views and calls loadFriendshipData. That
 * method either builds the tables from data the activity already holds, or asks the activity to
 * fetch it and waits on observer. When offline or when the load fails, the net_layout panel shows
 * instead. buildFriendshipMaps fills friendshipMap with fixed rows, permanentMap from house
 * distances, and temporaryMap by merging the two, then hands each to a FriendShipAdapter; the maps
 * are fields that later calls overwrite key by key without clearing.
 */
package com.valmedor.calrolix.kundlifragments

import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.syradex.dashakundli.databinding.FragmentFiveFoldFriendshipBinding
import com.valmedor.AppController
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.FriendShipAdapter
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

/**
 * The layout is inflated from the constructor argument, so onViewCreated only binds the existing
 * view. The click listener serves just the retry_net button.
 */
class FiveFoldFriendshipFrag : Fragment(R.layout.fragment_five_fold_friendship),
    View.OnClickListener {

    lateinit var binding: FragmentFiveFoldFriendshipBinding

    /**
     * Supplies the cached calrolix list, the fetch request, the view model observed for results
     * and fetchDataClass, which gives the house layout.
     */
    lateinit var activityInstance: JanamCalrolixResultActivity
    /**
     * Each path in loadFriendshipData that shows this dialog later hides it: at the end of
     * buildFriendshipMaps, in the observer's failure branch, or in the offline branch.
     */
    lateinit var loadingDialog: LoadingDialog
    private val tag: String = "FiveFoldFriendshipFrag"

    /**
     * Fixed row per entry of MyApplication.grahaNames, nine columns with "-" at the planet's own
     * column. The merge step reads it, so it must be filled first.
     */
    private val friendshipMap: LinkedHashMap<String, ArrayList<String>> = LinkedHashMap()
    /**
     * Rows from house distance alone; shown in rvTemporary.
     */
    private val permanentMap: LinkedHashMap<String, ArrayList<String>> = LinkedHashMap()
    /**
     * Merged rows of fixed status and house distance; shown in rvFriendship.
     */
    private val temporaryMap: LinkedHashMap<String, ArrayList<String>> = LinkedHashMap()

    /**
     * Inclusive house counts from the first planet's house to the second's that mark the pair "F";
     * every other count marks it "E".
     */
    private val fiveFoldSigns = intArrayOf(2, 3, 4, 10, 11, 12)

    lateinit var retryNet: TextView
    lateinit var netLayout: LinearLayout
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView

    /**
     * loadingDialog, activityInstance and both name lists are set before loadFriendshipData runs,
     * because it and buildFriendshipMaps use all of them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFiveFoldFriendshipBinding.bind(view)
        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)
        loadingDialog = LoadingDialog(context)
        retryNet.setOnClickListener(this)
        // The host must be JanamCalrolixResultActivity; any other activity makes this cast throw.
        activityInstance = requireActivity() as JanamCalrolixResultActivity
        MyApplication.loadGrahaNames(context)

        MyApplication.loadLongPlanetNames(context)
        loadFriendshipData()
    }

    /**
     * Swaps the table block for the message panel; isNetworkError picks only the texts.
     */
    fun showNoData(isNetworkError: Boolean) {
        netLayout.visibility = View.VISIBLE
        // The same image is used for both cases.
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        if (isNetworkError) {
            // With no attached context, the text is set to null.
            noRecordTitle.text = context?.getString(R.string.no_internet_title)
            noRecordDes.text = context?.getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = context?.getString(R.string.nothing_found_here)
            noRecordDes.text = context?.getString(R.string.no_data_found)
        }
        binding.llFiveFold.visibility = View.GONE
    }

    /**
     * Called from onViewCreated and from the retry button. It clears any earlier error panel and
     * shows the dialog before choosing a branch.
     */
    fun loadFriendshipData() {
        netLayout.visibility = View.GONE
        loadingDialog.show()
        // With no calrolix loaded yet, the data is fetched and the tables are built from the
        // observer. Otherwise they are built at once from the cached data.
        if (activityInstance.rvDetails.kundlis.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                activityInstance.requestBasicCalrolixInfo()
                // Bound to viewLifecycleOwner, so results stop arriving once the fragment's view
                // is destroyed.
                activityInstance.apiViewModel.choghadiyaData.observe(viewLifecycleOwner, observer)
            } else {
                loadingDialog.hide()
                showNoData(true)
            }
        } else {
            buildFriendshipMaps()
        }
    }

    /**
     * Any result other than NetworkResult.Success hides the dialog and shows the nothing-found
     * texts, not the network ones.
     */
    val observer = Observer<NetworkResult<KundaliResponse<KundaliInfoDetails>>> { result ->
        val isLoaded = result is NetworkResult.Success
        if (isLoaded) {
            buildFriendshipMaps()
        } else {
            loadingDialog.hide()
            showNoData(false)
        }
    }

    /**
     * The steps run in a fixed order: the merge loop reads friendshipMap, and it reuses the house
     * layout logic of the distance loop.
     */
    fun buildFriendshipMaps() {
        MyApplication.loadGrahaNames(context)
        // Fixed relationship row per planet: F friend, N neutral, E enemy, "-" itself
        for (planet in MyApplication.grahaNames) {
            val signList: ArrayList<String> = ArrayList()
            // A body is matched by comparing its display name with localized strings, so the names
            // in grahaNames must come from the same resources.
            if (planet == context?.getString(R.string.str_ascendant) || planet == context?.getString(
                    R.string.str_uranus
                ) || planet == context?.getString(R.string.str_neptune) || planet == context?.getString(
                    R.string.str_pluto
                )
            ) {
                // Ascendant and outer planets keep an empty row
            } else if (planet == context?.getString(R.string.str_sun)) {
                // Columns follow the row order: Sun has "-" at column 0, Moon at 1, and so on to
                // the final branch at 8.
                signList.add("-")
                signList.add("F")
                signList.add("F")
                signList.add("N")
                signList.add("F")
                signList.add("E")
                signList.add("E")
                signList.add("E")
                signList.add("E")
            } else if (planet == context?.getString(R.string.str_moon)) {
                signList.add("F")
                signList.add("-")
                signList.add("N")
                signList.add("F")
                signList.add("N")
                signList.add("N")
                signList.add("N")
                signList.add("E")
                signList.add("E")
            } else if (planet == context?.getString(R.string.str_mars)) {
                signList.add("F")
                signList.add("F")
                signList.add("-")
                signList.add("E")
                signList.add("F")
                signList.add("N")
                signList.add("N")
                signList.add("E")
                signList.add("F")
            } else if (planet == context?.getString(R.string.str_mercury)) {
                signList.add("F")
                signList.add("E")
                signList.add("N")
                signList.add("-")
                signList.add("N")
                signList.add("F")
                signList.add("N")
                signList.add("N")
                signList.add("N")
            } else if (planet == context?.getString(R.string.str_jupiter)) {
                signList.add("F")
                signList.add("F")
                signList.add("F")
                signList.add("E")
                signList.add("-")
                signList.add("E")
                signList.add("N")
                signList.add("F")
                signList.add("N")
            } else if (planet == context?.getString(R.string.str_venus)) {
                signList.add("E")
                signList.add("E")
                signList.add("N")
                signList.add("F")
                signList.add("N")
                signList.add("-")
                signList.add("F")
                signList.add("F")
                signList.add("F")
            } else if (planet == context?.getString(R.string.str_saturn)) {
                signList.add("E")
                signList.add("E")
                signList.add("E")
                signList.add("F")
                signList.add("N")
                signList.add("F")
                signList.add("-")
                signList.add("F")
                signList.add("E")
            } else if (planet == context?.getString(R.string.rahu)) {
                signList.add("E")
                signList.add("E")
                signList.add("E")
                signList.add("N")
                signList.add("N")
                signList.add("F")
                signList.add("F")
                signList.add("-")
                signList.add("E")
            } else {
                signList.add("E")
                signList.add("E")
                signList.add("F")
                signList.add("N")
                signList.add("N")
                signList.add("F")
                signList.add("E")
                signList.add("E")
                signList.add("-")
            }
            // Storing an existing key again replaces its list but keeps its first position in the
            // LinkedHashMap.
            friendshipMap[planet] = signList
        }
        AppController.getInstance().logger.writeLog(tag, friendshipMap.entries.toString())
        // The adapter gets a new map copied from friendshipMap; the row lists themselves stay
        // shared.
        binding.rvPermanent.adapter = FriendShipAdapter(LinkedHashMap<Any, Any>(friendshipMap))

        // Relationship from the house distance between two planets
        var pl = activityInstance.fetchDataClass.getCalrolix(0)
        // Houses come from calrolix 0 only.
        var housepl = activityInstance.fetchDataClass.buildHouses(pl)
        // i both names the row and is passed to findHousePosition, so the order of longPlanetNames
        // is the planet order used for house lookup.
        for (i in MyApplication.longPlanetNames.indices) {
            if (MyApplication.longPlanetNames[i] == context?.getString(R.string.str_ascendant) || MyApplication.longPlanetNames[i] == context?.getString(
                    R.string.str_uranus
                ) || MyApplication.longPlanetNames[i] == context?.getString(R.string.str_neptune) || MyApplication.longPlanetNames[i] == context?.getString(
                    R.string.str_pluto
                )
            ) continue
            val signList: ArrayList<String> = ArrayList()
            for (j in MyApplication.longPlanetNames.indices) {
                if (MyApplication.longPlanetNames[j] == context?.getString(R.string.str_ascendant) || MyApplication.longPlanetNames[j] == context?.getString(
                        R.string.str_uranus
                    ) || MyApplication.longPlanetNames[j] == context?.getString(R.string.str_neptune) || MyApplication.longPlanetNames[j] == context?.getString(
                        R.string.str_pluto
                    )
                ) continue
                if (i != j) {
                    val df = CalrolixUtils.findHousePosition(i, housepl)
                    val ds = CalrolixUtils.findHousePosition(j, housepl)
                    // Distance counts both houses: df 3 and ds 5 give 5-3+1 = 3, which is in
                    // fiveFoldSigns, so F. Two planets in the same house count as distance 1 and
                    // get E.
                    if (ds > df) {
                        if (fiveFoldSigns.contains(ds - df + 1)) signList.add("F") else signList.add(
                            "E"
                        )
                    } else if (df > ds) {
                        // Wraps past house 12: df 11 and ds 2 give 2-11+13 = 4, so F; df 10 and ds
                        // 2 give 5, so E.
                        if (fiveFoldSigns.contains((ds - df) + 13)) signList.add("F") else signList.add(
                            "E"
                        )
                    } else signList.add("E")
                } else {
                    // A planet against itself is marked "-", as in the fixed rows.
                    signList.add("-")
                }
            }
            if (signList.isNotEmpty()) permanentMap[MyApplication.longPlanetNames[i]] = signList
        }
        // Logs permanentMap, wrapped in a one-element array.
        AppController.getInstance().logger.writeLog(tag, arrayOf(permanentMap).contentToString())
        binding.rvTemporary.adapter = FriendShipAdapter(LinkedHashMap<Any, Any>(permanentMap))

        // Rebuilds the houses from the same calrolix 0 for the merge step.
        pl = activityInstance.fetchDataClass.getCalrolix(0)
        housepl = activityInstance.fetchDataClass.buildHouses(pl)

        // Combination of the fixed row and the house distance
        for (i in MyApplication.longPlanetNames.indices) {
            if (MyApplication.longPlanetNames[i] == context?.getString(R.string.str_ascendant) || MyApplication.longPlanetNames[i] == context?.getString(
                    R.string.str_uranus
                ) || MyApplication.longPlanetNames[i] == context?.getString(R.string.str_neptune) || MyApplication.longPlanetNames[i] == context?.getString(
                    R.string.str_pluto
                )
            ) continue
            // Index i in longPlanetNames maps to index i-1 in grahaNames. Index 0 has no fixed
            // row, so validKey skips it.
            val key = i - 1
            val validKey = key >= 0 && key < MyApplication.grahaNames.size
            if (validKey) {
                // If the name is not a key in friendshipMap, refList is null, currentStatus
                // becomes null, and each cell in the row falls to the empty-string branch.
                val refList: ArrayList<String>? = friendshipMap[MyApplication.grahaNames[key]]
                val signList: ArrayList<String> = ArrayList()
                for (j in MyApplication.longPlanetNames.indices) {
                    // The continue inside the initializer skips a body column before any lookup.
                    // Otherwise the fixed status is read from column j-1, the same one-step offset
                    // as the rows.
                    var currentStatus =
                        if (MyApplication.longPlanetNames[j] == context?.getString(R.string.str_ascendant) || MyApplication.longPlanetNames[j] == context?.getString(
                                R.string.str_uranus
                            ) || MyApplication.longPlanetNames[j] == context?.getString(R.string.str_neptune) || MyApplication.longPlanetNames[j] == context?.getString(
                                R.string.str_pluto
                            )
                        ) continue else refList?.get(j - 1)
                    if (i != j) {
                        val df = CalrolixUtils.findHousePosition(i, housepl)
                        val ds = CalrolixUtils.findHousePosition(j, housepl)
                        if (ds > df) {
                            // A friendly distance raises the fixed status one step (E to N, N to
                            // F, F to G) and an unfriendly one lowers it (F to N, N to E, E to B).
                            // For example, fixed N with df 3 and ds 5 gives distance 3 and so F; a
                            // status outside E, N and F gives "".
                            if (fiveFoldSigns.contains(ds - df + 1)) when (currentStatus) {
                                "E" -> signList.add("N")
                                "N" -> signList.add("F")
                                "F" -> signList.add("G")
                                else -> signList.add("")
                            } else when (currentStatus) {
                                "E" -> signList.add("B")
                                "N" -> signList.add("E")
                                "F" -> signList.add("N")
                                else -> signList.add("")
                            }
                        } else if (df > ds) {
                            // Uses the same wraparound count as the distance step. After it, a
                            // same-house pair always takes the lowering branch.
                            if (fiveFoldSigns.contains((ds - df) + 13)) when (currentStatus) {
                                "E" -> signList.add("N")
                                "N" -> signList.add("F")
                                "F" -> signList.add("G")
                                else -> signList.add("")
                            } else when (currentStatus) {
                                "E" -> signList.add("B")
                                "N" -> signList.add("E")
                                "F" -> signList.add("N")
                                else -> signList.add("")
                            }
                        } else when (currentStatus) {
                            "E" -> signList.add("B")
                            "N" -> signList.add("E")
                            "F" -> signList.add("N")
                            else -> signList.add("")
                        }
                    } else signList.add("-")
                }
                // Only rows that passed validKey are stored, so temporaryMap can have fewer rows
                // than permanentMap.
                if (signList.isNotEmpty()) temporaryMap[MyApplication.longPlanetNames[i]] =
                    signList
            }
        }
        // The dialog closes and the table block appears only after all three adapters are set.
        binding.rvFriendship.adapter = FriendShipAdapter(LinkedHashMap<Any, Any>(temporaryMap))
        loadingDialog.hide()
        binding.llFiveFold.visibility = View.VISIBLE
    }

    /**
     * Retry checks connectivity first. When still offline, it keeps the network panel and shows a
     * toast instead of reloading.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.retry_net) {
            if (Constants.isInternetAvailable(activityInstance)) {
                loadFriendshipData()
            } else {
                Toast.makeText(activityInstance, getString(R.string.str_internet_connection), Toast.LENGTH_SHORT).show()
                showNoData(true)
            }
        }
    }

    override fun onDestroyView() {
        // The isInitialized check avoids touching loadingDialog if onViewCreated never assigned
        // it.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
