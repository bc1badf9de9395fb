/*
 * Handles the dashboard's report-review network result and its pull-to-refresh gesture for one
 * Dashboard fragment, which it holds for its whole lifetime. onSuccess runs the result through a
 * fixed order of checks and shows at most one snackbar or toast. onRefresh rebuilds the fixed
 * header row and reloads banners when the device has network. Both methods read and write the
 * fragment's views, adapter and binding, so they expect the fragment's view to still exist.
 */
package app.callbacks2

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valmedor.activities.MainActivity
import com.valmedor.fragments.Dashboard
import com.valmedor.model.response.HeaderModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.models.ExpertReview.ReportExpertReviewResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.webretroservice.AEC
import com.valmedor.valmedor.webretroservice.RetroService
import com.valmedor.ui.DashboardHeaderAdapter
import com.valmedor.util.isNetworkAvailable

class DashboardCallbacks(
    private val dashboard: Dashboard,
) : RetroService.SuccessListener<Any>, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The value is cast without a check, so null or any other result type throws. The checks run
     * in order: ec first, then aec. Only a result with ec 200 and aec 0 reaches the success
     * branch.
     */
    override fun onSuccess(value: Any?) {
        val result = value as ReportExpertReviewResult
        val instance: Dashboard = this.dashboard
        val safeEc: Int? = result.ec
        if (safeEc != 200) {
            TarotUtils.showSnackbarOnActivity(
                instance.activity as MainActivity?,
                instance.getString(R.string.error_chat)
            )
            return
        }
        val safeAec: Int = result.aec
        // An aec of 29 gets its own data_not_found message ahead of the general lookup below, so
        // it never reaches AEC.forErrorCode.
        if (safeAec == 29) {
            TarotUtils.validateInputs(
                "CommonMethod ",
                "etPsychicDetailsById Api Result... aec != 0 "
            )
            TarotUtils.showSnackbarOnActivity(
                instance.activity as MainActivity?,
                instance.requireContext().getString(R.string.data_not_found)
            )
            return
        }
        if (safeAec != 0) {
            val errorCode = AEC.forErrorCode(safeAec)
            // A nonzero aec that AEC.forErrorCode cannot map is dropped without any message to the
            // user.
            if (errorCode == null) return
            TarotUtils.validateInputs(
                "CommonMethod ",
                "etPsychicDetailsById Api Result... aec != 0 "
            )
            TarotUtils.showSnackbarOnActivity(
                instance.activity as MainActivity?,
                instance.requireContext().getString(errorCode.message)
            )
            return
        }
        val className3 = instance.className
        if (className3 != null) {
            TarotUtils.validateInputs(className3, "getGetPsychicDetailsByIdResult success ")
        }
        // Success is shown to the user only when rv is true; with rv false the method ends after
        // the log call.
        if (result.rv) {
            Toast.makeText(
                instance.context,
                instance.requireContext().getString(R.string.review_report_successfully),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    override fun onRefresh() {
        val instance: Dashboard = this.dashboard
        // The spinner stops at once, before any reload starts, so it is not shown while banners or
        // headers load.
        instance.binding!!.dashboardSwipe.setRefreshing(false)
        if (isNetworkAvailable(instance.activityInstance)) {
            instance.showNoInternetView(false)
            instance.loadBanners()
            // Four header entries are built in a fixed order, with ids and positions 1 to 4. Only
            // the first passes true as its first argument, and each passes the same title string
            // twice and the same drawable name twice.
            val headerList: MutableList<HeaderModel> = ArrayList<HeaderModel>()
            val model: HeaderModel = HeaderModel(
                true,
                1,
                instance.getString(R.string.free_kundali),
                1,
                "ic_header_kundali",
                "ic_header_kundali",
                instance.getString(R.string.free_kundali)
            )
            val string2: String = instance.getString(R.string.kundali_match)
            val model2: HeaderModel = HeaderModel(
                false,
                2,
                string2,
                2,
                "ic_header_kundali_match",
                "ic_header_kundali_match",
                instance.getString(R.string.kundali_match)
            )
            val string3: String = instance.getString(R.string.horoscope)
            val model3: HeaderModel = HeaderModel(
                false,
                3,
                string3,
                3,
                "ic_header_horoscope",
                "ic_header_horoscope",
                instance.getString(R.string.horoscope)
            )
            val string4: String = instance.getString(R.string.free_services)
            val model4: HeaderModel = HeaderModel(
                false,
                4,
                string4,
                4,
                "ic_header_astro_blog",
                "ic_header_astro_blog",
                instance.getString(R.string.free_services)
            )
            headerList.add(model)
            headerList.add(model2)
            headerList.add(model3)
            headerList.add(model4)
            // A detached fragment has no activity, so the adapter is replaced only while the
            // fragment is attached. Each refresh makes a new DashboardHeaderAdapter and gives it a
            // copy of the list.
            if (instance.activity != null) {
                try {
                    instance.headerAdapter = DashboardHeaderAdapter(
                        instance.activityInstance,
                        ArrayList(headerList),
                        instance
                    )
                    instance.binding!!.headerList
                        .setAdapter(instance.headerAdapter)
                    instance.headerAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.message
                }
            }
            // This runs whether or not the header adapter was replaced.
            instance.updateBannerVisibility()
        } else {
            instance.showNoInternetView(true)
        }
    }
}
