/*
 * Takes NetworkResult values and keeps the saved-record screen of SavedKundaliFrag in step with
 * them. Mode 0 fills calrolixList from a loaded ArrayList and switches between the list, the
 * search bar and the no-record layout. Any other mode removes the item at deletePosition once a
 * delete call succeeds. After each successful load or delete, allCalrolixList is rebuilt from
 * calrolixList so that both hold the same items. The adapter is notified last, after visibility
 * and list contents are updated, and any exception it raises is printed rather than thrown.
 */
package app.calrolix.vimshottari

import android.view.View
import androidx.lifecycle.Observer
import com.valmedor.calrolix.kundlifragments.SavedKundaliFrag
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.rest.networkutils.NetworkResult

/**
 * Mode 0 loads the saved calrolix list, and any other mode handles deleting the record at
 * deletePosition.
 */
class SavedKundaliObserver(
    private val fragment: SavedKundaliFrag,
    private val mode: Int
) : Observer<Any?> {

    /**
     * The suppression covers the unchecked Collection<Nothing> cast that hands the untyped
     * returnValue to addAll.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(it: Any?) {
        // Null passes this cast and reaches the empty else in mode 0, or the dialog-hiding else in
        // other modes. A non-NetworkResult value throws ClassCastException.
        val networkResult = it as NetworkResult<*>?

        when (mode) {

            // Loading the saved calrolix list
            0 -> {
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // A non-null returnValue must be an ArrayList, or the check below throws
                        // ClassCastException. A null response, a null returnValue or an empty list
                        // takes the no-record branch.
                        val response = networkResult.data as KundaliResponse<*>?

                        if (response?.returnValue != null && (response.returnValue as ArrayList<*>).isNotEmpty()) {
                            // The shimmer is stopped and hidden on both Success branches and on
                            // Error, so the placeholder ends for every result except null or other
                            // states.
                            fragment.binding.shimmerLayout.stopShimmer()
                            fragment.binding.shimmerLayout.visibility = View.GONE
                            fragment.binding.rlViewSearch.visibility = View.VISIBLE
                            fragment.noRecordLayout.visibility = View.GONE
                            fragment.binding.rvSaveCalrolixList.visibility = View.VISIBLE

                            fragment.calrolixList.clear()
                            // The cast to Collection<Nothing> is unchecked, so addAll takes the
                            // elements without any type check at this point.
                            fragment.calrolixList.addAll(response.returnValue!! as Collection<Nothing>)
                            fragment.allCalrolixList.clear()
                            // allCalrolixList is rebuilt as a full copy of calrolixList, so the two
                            // start equal after every load.
                            fragment.allCalrolixList.addAll(fragment.calrolixList)

                            // Exceptions from the adapter are printed and swallowed, so the
                            // visibility and list changes above stay in place.
                            try {
                                fragment.adapter.notifyDataSetChanged()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            fragment.binding.shimmerLayout.stopShimmer()
                            fragment.binding.shimmerLayout.visibility = View.GONE
                            fragment.binding.rlViewSearch.visibility = View.GONE
                            fragment.binding.rvSaveCalrolixList.visibility = View.GONE
                            fragment.noRecordLayout.visibility = View.VISIBLE
                        }
                    }
                    is NetworkResult.Error -> {
                        fragment.binding.shimmerLayout.stopShimmer()
                        fragment.binding.shimmerLayout.visibility = View.GONE
                        // On Error the list, search bar and no-record views keep their previous
                        // visibility. Only the shimmer is removed, and the no-internet state is
                        // shown with false.
                        fragment.showNoInternetState(false)
                    }
                    else -> {
                    }
                }
            }

            // Deleting a calrolix record
            else -> {
                when (networkResult) {
                    is NetworkResult.Success -> {
                        // The dialog is hidden before the list changes. In this mode all three
                        // branches hide it.
                        fragment.loadingDialog.hide()

                        // deletePosition must be a valid index into calrolixList, or this throws
                        // IndexOutOfBoundsException.
                        fragment.calrolixList.remove(fragment.calrolixList[fragment.deletePosition])
                        // The removal above goes by value, so it deletes the first element equal
                        // to the one at deletePosition. allCalrolixList is then rebuilt from the
                        // shortened list.
                        fragment.allCalrolixList.clear()
                        fragment.allCalrolixList.addAll(fragment.calrolixList)

                        // An empty list after removal shows noRecordLayout. Otherwise the list is
                        // made visible and noRecordLayout is left as it was.
                        if (fragment.calrolixList.isEmpty()) {
                            fragment.noRecordLayout.visibility = View.VISIBLE
                            fragment.binding.rvSaveCalrolixList.visibility = View.GONE
                        } else {
                            fragment.binding.rvSaveCalrolixList.visibility = View.VISIBLE
                        }

                        try {
                            // Example: with 5 items and deletePosition 1, the list drops to 4.
                            // Item 1 is reported removed, and then a range starting at 1 with
                            // count 4 is reported changed, refreshing the rows from the removed
                            // spot onward.
                            fragment.adapter.notifyItemRemoved(fragment.deletePosition)
                            fragment.adapter.notifyItemRangeChanged(
                                fragment.deletePosition,
                                fragment.calrolixList.size
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    is NetworkResult.Error -> {
                        fragment.loadingDialog.hide()
                    }
                    else -> {
                        // In this mode, a null result or any state other than Success or Error
                        // also hides the dialog, unlike mode 0, which does nothing.
                        fragment.loadingDialog.hide()
                    }
                }
            }
        }
    }
}
