/*
 * Routes one callback entry point to several screen-specific handlers. The caller builds a
 * DispatchLambda with a target object and a branch code, and each call to invoke casts the target
 * and the argument to the types that branch expects, then updates that screen. The branches handle
 * offer-status logging, month-filter selection, a transaction history reload, a city pick, two
 * WorkManager answer observers, a report-list response, a city search, a JSON key-to-pair mapping
 * and bitmap display. Target and branch are fixed at construction, so a mismatched pairing shows
 * up only as a ClassCastException when invoke runs.
 */
package app.lambdas

import ads.callbacks.ListenerAdapter
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.valmedor.AppController
import com.valmedor.activities.TransactionHistoryActivity
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.fragments.PsychicFragment
import com.valmedor.fragments.walletTransactions.BsTransactionFilter
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.fragments.wizardFrags.CityFrag
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.calrolix.kundliactivities.SelectCityActivity
import com.valmedor.model.FilterMonthInfo
import com.valmedor.model.RecentSearchItem
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import org.json.JSONObject
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

/**
 * One [Function1] shared by many callbacks; [branch] selects which callback runs on [target].
 */
class DispatchLambda(val target: Any, val branch: Int) : Function1<Any?, Any?> {
    /**
     * Most branches return Unit. Branch 19 ignores p1 and returns null, and branch 23 returns a
     * Pair, so only that branch's callers use the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            // The boolean is only logged. Network availability alone decides whether the psychic
            // list reloads or the no-internet state is shown.
            4 -> {
                val booleanValue = p1 as Boolean
                val logger = AppController.getInstance().logger
                val fragment = target as PsychicFragment
                UiHelpers.logWithBoolean(
                    "onSuccess customerOfferDataResponse offer data available ",
                    booleanValue,
                    logger,
                    fragment.logTag
                )
                if (isNetworkAvailable(fragment.activityInstance)) {
                    fragment.showNoInternetState(false)
                    fragment.refreshPsychicList()
                } else {
                    fragment.showNoInternetState(true)
                }
                return Unit
            }
            5 -> {
                val info = p1 as FilterMonthInfo
                val filter = target as BsTransactionFilter
                filter.viewModel.selectMonth(info)
                filter.adapter.notifyDataSetChanged()
                // The date-range rows appear only when the entry's name equals the localized
                // choose_date string, and any other entry hides them. Because the match uses the
                // resource string, the comparison follows the device language.
                if (info.monthName == filter.requireContext()
                        .getString(com.valmedor.tarot.card.reading.numerology.R.string.choose_date)
                ) {
                    filter.binding.tvDateStart.text = info.startTimestamp
                    filter.binding.tvDateEnd.text = info.endTimestamp
                    filter.binding.tvDateRange.visibility = View.VISIBLE
                    filter.binding.llDate.visibility = View.VISIBLE
                    filter.binding.llDate1.visibility = View.VISIBLE
                } else {
                    filter.binding.tvDateRange.visibility = View.GONE
                    filter.binding.llDate.visibility = View.GONE
                    filter.binding.llDate1.visibility = View.GONE
                }
                // Apply stays disabled until both timestamps are set. For example, a custom range
                // with only a start date picked leaves the button off.
                filter.binding.btnApply.isEnabled = info.startTimestamp != null && info.endTimestamp != null
                return Unit
            }
            6 -> {
                val info = p1 as FilterMonthInfo?
                val transactions = target as WalletTransactions
                // Resetting page to 1 and clearing items before the fetch makes the response load
                // as a fresh first page instead of being appended to the old list.
                transactions.transactionViewModel.page = 1
                transactions.transactionViewModel.items.clear()
                // Any exception from the adapter refresh is swallowed, so the fetch still
                // runs.
                try {
                    transactions.transactionHistoryAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
                // A null info means no filter is applied, and the same null hides the toolbar
                // badge below.
                transactions.fetchTransactionHistoryDataFromAPI(info)
                // When the fragment has no activity, the cast yields null and the badge update is
                // skipped.
                val activity = transactions.activity as TransactionHistoryActivity?
                if (activity != null) {
                    if (info != null) {
                        activity.binding.layoutToolbar.ivFilterBadge.visibility = View.VISIBLE
                    } else {
                        activity.binding.layoutToolbar.ivFilterBadge.visibility = View.GONE
                    }
                }
                return Unit
            }
            7 -> {
                val item = p1 as RecentSearchItem
                val frag = target as CityFrag
                // Both the display name and the geo id are stored before onCitySelected runs, so
                // that handler sees a complete preference.
                frag.viewModel.customerPreference.pob = item.actualName
                frag.viewModel.customerPreference.pobgeoId = item.gid
                frag.onCitySelected()
                return Unit
            }
            8 -> {
                val info = p1 as WorkInfo?
                val logger = AppController.getInstance().logger
                val activity = target as GarlaNixActivity
                logger.writeLog(activity.logTag, "workInfo?.state: " + info?.state)
                val state = info?.state
                // Any terminal state, whether succeeded, failed or cancelled, clears the stored
                // worker id. Enqueued, running or null info leaves it set.
                if (state == WorkInfo.State.SUCCEEDED || info?.state == WorkInfo.State.FAILED
                    || info?.state == WorkInfo.State.CANCELLED
                ) {
                    Constants.FETCH_ANSWER_WORK_WORKER_ID = null
                }
                // Only success reads the "answer" output key. A missing or empty answer shows the
                // issue message instead of a chat line, and all work under the tag is cancelled
                // afterwards.
                if (info?.state == WorkInfo.State.SUCCEEDED) {
                    val answer = info!!.outputData.getString("answer")
                    val logTag = activity.logTag
                    if (!answer.isNullOrEmpty()) {
                        AppController.getInstance().logger.writeLog(logTag, "Answer available")
                        activity.postChatLines(answer, false)
                    } else {
                        AppController.getInstance().logger.writeLog(logTag, "Answer not available")
                        activity.showIssueMessage()
                    }
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                }
                return Unit
            }
            12 -> {
                val response = p1 as ReqResponse<*>?
                val activity = target as MyReportsActivity
                // LOADING shows the progress dialog, while SUCCESS and ERROR hide it. A null
                // response matches no case and changes nothing.
                if (response is ReqResponse.SUCCESS) {
                    val reports = response.response as List<*>?
                    TarotUtils.hideProgress()
                    // A SUCCESS with a null list keeps the existing reports and leaves the pager
                    // as it was.
                    if (reports != null) {
                        // The list is replaced rather than appended to, so repeated successes do
                        // not duplicate entries.
                        if (activity.reports.isNotEmpty()) {
                            activity.reports.clear()
                        }
                        activity.reports.addAll(reports as Collection<Nothing>)
                        try {
                            val context: Context = activity
                            // The cache file name includes the stored user id, so each user's
                            // report history goes to its own file.
                            val fileName = "REPORT_HISTORY_" + AppPref.getString(activity, "user_id")
                            TarotUtils.writeSerializedObject(context, activity.reports, fileName)
                            // The pager and tabs are rebuilt after every success. Swiping is
                            // turned off, so pages change only through the tabs.
                            val adapter = MyReportsActivity.ViewPagerAdapter(activity)
                            activity.binding.viewPager.adapter = adapter
                            activity.binding.viewPager.isUserInputEnabled = false
                            TabLayoutMediator(
                                activity.binding.tabs,
                                activity.binding.viewPager,
                                ListenerAdapter(activity, 29)
                            ).attach()
                        } catch (e: Exception) {
                            // Failures while writing the cache or building the pager are printed
                            // and swallowed. By then the in-memory reports list is already filled.
                            e.printStackTrace()
                        }
                    }
                } else if (response is ReqResponse.ERROR) {
                    TarotUtils.hideProgress()
                    val view = activity.findViewById<View>(android.R.id.content)
                    val message = response.message
                    // The error message is shown as a long Snackbar on the activity's content
                    // view.
                    Snackbar.make(view, message!!, Snackbar.LENGTH_LONG).show()
                } else if (response is ReqResponse.LOADING) {
                    TarotUtils.showProgress(
                        activity,
                        activity.getString(com.valmedor.tarot.card.reading.numerology.R.string.please_wait)
                    )
                }
                return Unit
            }
            19 -> {
                val activity = target as SelectCityActivity
                // The field text is trimmed before it is stored and searched, so " Paris " is
                // saved as lastQuery and searched as "Paris".
                val query = activity.locationInput.text.toString().trim()
                activity.lastQuery = query
                activity.searchCity(query)
                return null
            }
            23 -> {
                val key = p1 as String
                // Maps a key of the target JSONObject to a pair of the key and its value's string
                // form. For example, {"a":1} with key "a" gives ("a", "1"). JSONObject.get throws
                // JSONException when the key is absent.
                return Pair(key, (target as JSONObject).get(key).toString())
            }
            25 -> {
                val info = p1 as WorkInfo?
                val logger = AppController.getInstance().logger
                val activity = target as EvreNorActivity
                logger.writeLog(activity.logTag, "workInfo?.state: " + info?.state)
                // Follows the same flow as branch 8, but clears Constants.evreNorWorkId and calls
                // this screen's answer handlers.
                val state = info?.state
                if (state == WorkInfo.State.SUCCEEDED || info?.state == WorkInfo.State.FAILED
                    || info?.state == WorkInfo.State.CANCELLED
                ) {
                    Constants.evreNorWorkId = null
                }
                if (info?.state == WorkInfo.State.SUCCEEDED) {
                    val answer = info!!.outputData.getString("answer")
                    val logTag = activity.logTag
                    if (!answer.isNullOrEmpty()) {
                        AppController.getInstance().logger.writeLog(logTag, "Answer available")
                        activity.showAnswer(answer, false)
                    } else {
                        AppController.getInstance().logger.writeLog(logTag, "Answer not available")
                        activity.onAnswerNotAvailable()
                    }
                    WorkManager.getInstance(activity).cancelAllWorkByTag("FETCH_ANSWER_WORK_MANAGER_TAG")
                }
                return Unit
            }
            27 -> {
                val bitmap = p1 as Bitmap?
                val view = target as ImageView
                // A null bitmap hides the view, so a previous image does not stay visible.
                if (bitmap != null) {
                    view.visibility = View.VISIBLE
                    view.setImageBitmap(bitmap)
                } else {
                    view.visibility = View.GONE
                }
                return Unit
            }
        }
        // Reached only when branch matches none of the cases above.
        throw IllegalArgumentException("DispatchLambda: unknown branch $branch")
    }
}
