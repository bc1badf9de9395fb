/*
 * Shows the signed-in user's saved records in a searchable, refreshable list inside either of two
 * host activities. onViewCreated sends a user without userInfo to login; otherwise it wires up the
 * view model, adapter, observers and search watcher. onResume, retry and pull-to-refresh then
 * start loads through loadSavedKundlis, or show the offline state. Two lists are kept:
 * allCalrolixList is the filter source, and calrolixList is the list the adapter shows, which
 * FilterClass rewrites in place. Row taps come back through itemClick, which either opens a result
 * screen or hands deletion to DeleteConfirmListener.
 */
package com.valmedor.calrolix.kundlifragments

import com.valmedor.tormedor.model.getSavedCalrolixResult
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.calrolix.vimshottari.SavedKundaliObserver
import com.syradex.dashakundli.databinding.FragmentSaveCalrolixBinding
import com.valmedor.activities.BaseActivity
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.FreeJanamKundaliActivity
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity
import com.valmedor.calrolix.kundliadapter.SavedCalrolixAdapter
import com.valmedor.calrolix.model.saveCalrolixModel.SavedInfo
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.calrolix.calrolixInterface.ShowKundaliData
import com.valmedor.communication.dialog.CustomOkayCancelAlertDialog
import com.valmedor.calrolix.rest.viewmodel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils

import java.util.Locale

/**
 * Acts as its own click, refresh and Filterable listener, so the views and the filter all call
 * back into this one instance.
 */
class SavedKundaliFrag : Fragment(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, Filterable {
    lateinit var binding: FragmentSaveCalrolixBinding
    /**
     * The adapter holds this same instance, so the list is cleared and refilled, never reassigned.
     */
    val calrolixList = ArrayList<SavedInfo>()
    /**
     * Unfiltered source for every search; calrolixList is rebuilt from it on each filter pass.
     */
    val allCalrolixList = ArrayList<SavedInfo>()
    lateinit var adapter: SavedCalrolixAdapter
    lateinit var apiViewModel: ApiViewModel
    lateinit var loadingDialog: LoadingDialog

    lateinit var retryButton: TextView
    lateinit var netLayout: LinearLayout
    lateinit var noRecordTitle: TextView
    lateinit var noRecordImage: ImageView
    lateinit var noRecordDescription: TextView
    lateinit var noRecordLayout: LinearLayout
    lateinit var newCalrolixButton: Button

    /**
     * Set by DeleteConfirmListener just before the delete observer is attached. The observer holds
     * this fragment, so it can read the position here.
     */
    var deletePosition = 0
    var userId = 0

    /**
     * The two observers wrap this fragment and differ only in the second argument.
     * apiResultObserver follows matchResultData, and deleteResultObserver follows prastharaData.
     */
    val apiResultObserver = SavedKundaliObserver(this, 0)
    val deleteResultObserver = SavedKundaliObserver(this, 1)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_save_calrolix, container, false)
        binding = FragmentSaveCalrolixBinding.bind(rootView)

        // These fields are set here, before onViewCreated and onResume read them.
        netLayout = rootView.findViewById(R.id.net_layout)
        retryButton = rootView.findViewById(R.id.retry_net)
        noRecordImage = rootView.findViewById(R.id.no_records_img)
        noRecordTitle = rootView.findViewById(R.id.no_records_title)
        noRecordDescription = rootView.findViewById(R.id.no_records_description)
        noRecordLayout = rootView.findViewById(R.id.ll_no_record)
        newCalrolixButton = rootView.findViewById(R.id.btn_new_calrolix)

        return binding.root
    }

    override fun onResume() {
        // Any host not named FreeMatchingKundaliActivity is cast to FreeJanamKundaliActivity, and
        // either one is used as a BaseActivity to read userInfo.
        val baseActivity: BaseActivity =
            if (requireActivity().javaClass.simpleName == "FreeMatchingKundaliActivity")
                requireActivity() as FreeMatchingKundaliActivity
            else
                requireActivity() as FreeJanamKundaliActivity
        // onViewCreated runs before onResume, so apiViewModel and userId are already set by the
        // time this load runs. Without userInfo neither is set, and no load starts.
        if (baseActivity.userInfo != null)
            loadSavedKundlis()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val baseActivity: BaseActivity =
            if (requireActivity().javaClass.simpleName == "FreeMatchingKundaliActivity")
                requireActivity() as FreeMatchingKundaliActivity
            else
                requireActivity() as FreeJanamKundaliActivity
        val userInfo = baseActivity.userInfo
        // Without a signed-in user, the host is finished and login is opened with CLEAR_TOP.
        // Nothing below is initialized in that case.
        if (userInfo == null) {
            baseActivity.finish()
            val intent = TarotUtils.getLoginIntent(requireActivity())
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        } else {
            userId = userInfo.user.userId

            // Scoped to this fragment, so the view model outlives view recreation but not the
            // fragment.
            apiViewModel = ViewModelProvider(this).get(ApiViewModel::class.java)

            // The search bar starts hidden, and the shimmer runs as the loading placeholder.
            binding.rlViewSearch.visibility = View.GONE
            loadingDialog = LoadingDialog(requireContext())

            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()

            retryButton.setOnClickListener(this)
            binding.cleanClear.setOnClickListener(this)
            newCalrolixButton.setOnClickListener(this)
            binding.srLayout.setOnRefreshListener(this)

            // The adapter receives this fragment in two parameters along with the calrolixList
            // instance itself.
            adapter = SavedCalrolixAdapter(this, this, requireContext(), calrolixList)
            binding.rvSaveCalrolixList.adapter = adapter

            // Observed with viewLifecycleOwner, so the observation ends with the view rather than
            // with the fragment.
            apiViewModel.matchResultData.observe(viewLifecycleOwner, apiResultObserver)
            binding.searchView.addTextChangedListener(SearchTextWatcher(this))
        }
    }

    override fun getFilter(): Filter {
        // A fresh filter over allCalrolixList on every call, so no filtered list carries over
        // between searches.
        return FilterClass(allCalrolixList, this@SavedKundaliFrag)
    }

    /**
     * Filter runs performFiltering off the main thread and publishResults on it. The only outputs
     * are calrolixList and the not-found label.
     */
    class FilterClass(private val arrayList: ArrayList<SavedInfo>, private val savedKundaliActivity: SavedKundaliFrag) : Filter() {
        private var filteredList = ArrayList<SavedInfo>()

        /**
         * An empty query copies every item. Otherwise the query is lowercased and trimmed: " AB "
         * becomes "ab", which matches "abc/xyz" but not "xyz/abc", because only "xyz" is tested. A
         * query of only spaces trims to an empty pattern, which every name contains, so all items
         * match.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            filteredList.clear()
            val results = FilterResults()
            if (charSequence.length == 0)
                filteredList.addAll(arrayList)
            else {
                val filterPattern = charSequence.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }
                for (item in arrayList) {
                    // Only the part of the name before the first "/" is matched
                    if (item.Name.split("/")[0].lowercase(Locale.getDefault()).contains(filterPattern)) {
                        filteredList.add(item)
                    }
                }
            }
            // values is this same filteredList, which publishResults copies out.
            results.values = filteredList
            results.count = filteredList.size
            return results
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            // calrolixList is emptied and refilled from the results. A non-empty query with zero
            // matches shows the not-found label, and an empty query always hides it.
            savedKundaliActivity.calrolixList.clear()
            savedKundaliActivity.calrolixList.addAll(filterResults.values as ArrayList<SavedInfo>)
            if (charSequence.isNotEmpty()) {
                if (filterResults.count == 0)
                    savedKundaliActivity.binding.tvResultNotFound.visibility = View.VISIBLE
                else {
                    savedKundaliActivity.binding.tvResultNotFound.visibility = View.GONE
                    try {
                        savedKundaliActivity.adapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else
                savedKundaliActivity.binding.tvResultNotFound.visibility = View.GONE
            // Runs on every path, so the list is redrawn even when nothing matched.
            try {
                savedKundaliActivity.adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The flag only picks the title and description texts. The retry button is shown and the search
     * bar, list and no-record layout are hidden either way.
     */
    fun showNoInternetState(shouldRetry: Boolean) {
        netLayout.visibility = View.VISIBLE
        noRecordImage.setImageResource(R.mipmap.no_internet_connections)
        if (shouldRetry) {
            noRecordTitle.text = getString(R.string.no_internet_title)
            noRecordDescription.text = getString(R.string.no_internet_desc)
        } else {
            noRecordTitle.text = getString(R.string.nothing_found_here)
            noRecordDescription.text = getString(R.string.no_data_found)
        }
        retryButton.visibility = View.VISIBLE
        binding.rlViewSearch.visibility = View.GONE
        noRecordLayout.visibility = View.GONE
        binding.rvSaveCalrolixList.visibility = View.GONE
    }

    /**
     * Only starts the request when online; the list is not filled here. When offline, the shimmer
     * stops and the no-internet state with retry is shown.
     */
    private fun loadSavedKundlis() {
        if (Constants.isInternetAvailable(requireContext())) {
            context?.let { apiViewModel.getSavedCalrolixResult(it, userId) }
        } else {
            binding.shimmerLayout.stopShimmer()
            binding.shimmerLayout.visibility = View.GONE
            showNoInternetState(true)
        }
    }

    /**
     * Dispatches by view id; any other id is ignored.
     */
    override fun onClick(view: View) {
        when {
            view.id == R.id.retry_net -> {
                // Connectivity is checked again on retry. Online hides the offline layout and
                // restarts the shimmer before loading; offline stops the shimmer, shows a toast
                // and redraws the offline state.
                if (Constants.isInternetAvailable(requireContext())) {
                    netLayout.visibility = View.GONE
                    binding.shimmerLayout.visibility = View.VISIBLE
                    binding.shimmerLayout.startShimmer()
                    loadSavedKundlis()
                } else {
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                    Toast.makeText(requireContext(), getString(R.string.str_internet_connection), Toast.LENGTH_SHORT).show()
                    showNoInternetState(true)
                }
            }

            // Clearing the text fires SearchTextWatcher, which filters with an empty query and so
            // restores the full list and the search icon.
            view.id == R.id.clean_clear -> binding.searchView.setText("")

            view.id == R.id.btn_new_calrolix -> {
                // From the matching host, a separate calrolix activity is opened. From the calrolix
                // host, its first tab is used instead.
                if (activity?.javaClass?.simpleName == "FreeMatchingKundaliActivity") {
                    startActivity(Intent(requireContext(), FreeJanamKundaliActivity::class.java))
                    requireActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                } else {
                    // Any other host is cast to FreeJanamKundaliActivity here, and tab 0 is
                    // selected.
                    val tabLayout = (activity as FreeJanamKundaliActivity).binding.tlTabView
                    tabLayout.getTabAt(0)?.select()
                }
            }
        }
    }

    /**
     * A tap on a saved row: the delete icon asks for confirmation first (DeleteConfirmListener),
     * any other view opens the result screen for that record.
     */
    fun itemClick(position: Int, viewHolder: SavedCalrolixAdapter.SaveCalrolixViewAdapter, view: View) {
        if (view.id == R.id.img_delete) {
            CustomOkayCancelAlertDialog(requireContext(), DeleteConfirmListener(this, position))
                .showDialog("", getString(R.string.delete_history_msg))
            return
        }
        // position indexes calrolixList, so while a search is active it points into the filtered
        // list.
        val saved = calrolixList[position]
        // Copies the saved fields into a detail model. If the host is not a ShowKundaliData, the
        // as? cast yields null and nothing is opened.
        val details = CalrolixDetailModel(
            saved.Id, saved.Name, saved.City, saved.Day, saved.Month, saved.Year, saved.Hour,
            saved.Minute, saved.Latitude, saved.Longitude, saved.GeoId, saved.Gender
        )
        (activity as? ShowKundaliData)?.startResultActivity(false, details)
    }

    /**
     * Pull-to-refresh stops its own spinner at once and uses the shimmer to show progress instead.
     * Any exception is only printed.
     */
    override fun onRefresh() {
        try {
            if (Constants.isInternetAvailable(requireContext())) {
                binding.shimmerLayout.visibility = View.VISIBLE
                binding.shimmerLayout.startShimmer()
                netLayout.visibility = View.GONE
                binding.rvSaveCalrolixList.visibility = View.GONE
                loadSavedKundlis()
            } else
                showNoInternetState(true)
            binding.tvResultNotFound.visibility = View.GONE
            // Clearing the search refilters with an empty query, so calrolixList returns to the
            // full allCalrolixList.
            binding.searchView.setText("")
            noRecordLayout.visibility = View.GONE
            binding.srLayout.isRefreshing = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
