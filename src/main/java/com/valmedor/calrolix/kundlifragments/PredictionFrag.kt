/*
 * Shows house predictions for a chart whose strings are cached on the host activity, fetching them
 * only when that cache is empty. onViewCreated binds the views and calls loadPredictions.
 * loadPredictions either shows the cached data, or asks the activity to fetch and observes the
 * activity's view model, or shows the no-internet layout. On success the observer copies the
 * result into the activity cache and calls showPredictions, which builds the adapter. On error it
 * shows the no-internet layout, whose retry view runs loadPredictions again when a connection
 * exists.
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

import com.syradex.dashakundli.databinding.FragmentPredictionBinding
import com.valmedor.calrolix.Constants
import com.valmedor.calrolix.custom.LoadingDialog
import com.valmedor.calrolix.kundliactivities.JanamCalrolixResultActivity
import com.valmedor.calrolix.kundliadapter.PridictionAdapter
import com.valmedor.calrolix.model.FetchDataClass
import com.valmedor.calrolix.myapplication.MyApplication
import com.valmedor.tarot.card.reading.numerology.R

class PredictionFrag : Fragment(R.layout.fragment_prediction), View.OnClickListener {

    /**
     * Holds the shared state: the cached list in rvDetails.kundlis and the apiViewModel whose
     * LiveData delivers fetched results.
     */
    lateinit var activityInstance: JanamCalrolixResultActivity

    lateinit var binding: FragmentPredictionBinding
    lateinit var loadingDialog: LoadingDialog
    lateinit var retryNet: TextView
    lateinit var netLayout: LinearLayout
    lateinit var noRecordImg: ImageView
    lateinit var noRecordTitle: TextView
    lateinit var noRecordDes: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentPredictionBinding.bind(view)

        netLayout = view.findViewById(R.id.net_layout)
        retryNet = view.findViewById(R.id.retry_net)
        noRecordImg = view.findViewById(R.id.no_records_img)
        noRecordTitle = view.findViewById(R.id.no_records_title)
        noRecordDes = view.findViewById(R.id.no_records_description)

        // This fragment must be hosted by JanamCalrolixResultActivity; otherwise the cast throws and
        // the view never loads.
        activityInstance = requireActivity() as JanamCalrolixResultActivity
        retryNet.setOnClickListener(this)

        // Shown at the start of each load and hidden by the branch that ends it.
        loadingDialog = LoadingDialog(context)

        loadPredictions()
    }

    fun loadPredictions() {

        netLayout.visibility = View.GONE;
        loadingDialog.show()
        // Calrolix strings are cached on the activity, so a non-empty list is shown directly with no
        // network request.
        if (activityInstance.rvDetails.kundlis.isEmpty()) {
            if (Constants.isInternetAvailable(activityInstance)) {
                activityInstance.requestBasicCalrolixInfo()
                // Observing with the view's lifecycle stops delivery once the view is destroyed.
                // On retry, this registers the same observer for the same owner again, which
                // LiveData ignores.
                activityInstance.apiViewModel.choghadiyaData.observe(
                    viewLifecycleOwner,
                    resultObserver
                )
            } else {
                loadingDialog.hide()
                showNoInternet()
            }
        } else {
            showPredictions()
        }
    }

    /**
     * The nullable casts let a null body or null returnValue fall back to an empty list. In that
     * case the cache stays empty and only the dialog is hidden, with no message shown. Results
     * that are neither Success nor Error change nothing and leave the dialog showing.
     */
    val resultObserver = Observer<NetworkResult<KundaliResponse<KundaliInfoDetails>>> {
        if (it is NetworkResult.Success) {
            val calrolix = ((it.data as KundaliResponse<*>?)?.returnValue as KundaliInfoDetails?)?.kundlis ?: arrayListOf()
            activityInstance.rvDetails.kundlis.clear()
            // Replaces the cached list with a copy of the fetched result.
            activityInstance.rvDetails.kundlis = ArrayList(calrolix)
            if (activityInstance.rvDetails.kundlis.isNotEmpty()) {
                showPredictions()
            } else {
                loadingDialog.hide()
            }
        }
        if (it is NetworkResult.Error) {
            loadingDialog.hide()
            showNoInternet()
        }
    }

    /**
     * Reuses the no-records views for the no-internet message. It does not hide the loading
     * dialog, so callers do that first.
     */
    fun showNoInternet() {
        netLayout.visibility = View.VISIBLE
        noRecordImg.setImageResource(R.mipmap.no_internet_connections)
        noRecordTitle.text = context?.getString(R.string.no_internet_title)
        noRecordDes.text = context?.getString(R.string.no_internet_desc)
    }

    /**
     * Requires a non-empty cached list because index 0 is read; both callers check this first. If
     * the houses or either string array is empty, no adapter is set, but the dialog is still
     * hidden.
     */
    fun showPredictions() {
        val housesName = resources.getStringArray(R.array.house_name)
        val houselDescription = resources.getStringArray(R.array.house_name_detail)
        MyApplication.enabledFlag = false
        val fetchDataClass = FetchDataClass()
        // Only the first calrolix string is used to build the houses.
        val houses = fetchDataClass.buildHouses(activityInstance.rvDetails.kundlis[0])
        if (houses.isNotEmpty() && housesName.isNotEmpty() && houselDescription.isNotEmpty()) {
            val pridictionAdapter = PridictionAdapter(
                context,
                houses,
                housesName,
                houselDescription
            )
            binding.listDataRecycle.setAdapter(pridictionAdapter)
        }
        loadingDialog.hide()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.retry_net -> {
                // When offline, a toast is shown and the no-internet layout stays visible instead
                // of a new load starting.
                if (Constants.isInternetAvailable(activityInstance)) {
                    loadPredictions()
                } else {
                    Toast.makeText(
                        activityInstance,
                        getString(R.string.str_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    showNoInternet()
                }
            }
        }
    }

    override fun onDestroyView() {
        // The isInitialized check avoids an exception if the view is destroyed before
        // onViewCreated assigns the dialog. Hiding it keeps the dialog from outliving the view.
        if (::loadingDialog.isInitialized) loadingDialog.hide()
        super.onDestroyView()
    }
}
