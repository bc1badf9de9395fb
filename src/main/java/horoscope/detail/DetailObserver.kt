/*
 * Turns one activity's horoscope LiveData updates into screen changes, with the kind passed in
 * fixing which branch of onChanged handles every value. Kinds 0, 2, 4 and 6 take network results
 * for daily, weekly, monthly and yearly data, record a preference marker and pass the data to the
 * activity's view model for insertion. Kinds 1, 3, 5 and any other value take a single stored row
 * and fill the activity's title, text and lucky-detail views. The observer keeps no state of its
 * own and reads the views, selected sign, calendar and zodiac names from the activity.
 */
package horoscope.detail

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.horoscope.Constants
import com.valmedor.horoscope.activity.HoroscopeDetailActivity
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.model.databasemodel.Daily
import com.valmedor.horoscope.model.databasemodel.Monthly
import com.valmedor.horoscope.model.databasemodel.Weekly
import com.valmedor.horoscope.model.databasemodel.Yearly
import com.valmedor.horoscope.model.response.DailyHoroScopeResponse
import com.valmedor.horoscope.model.response.YearlyHoroScopeResponse
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.horoscope.preferences.AppPref
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import java.util.Calendar

// kind selects which horoscope LiveData (network result or database row) this observer handles
class DetailObserver(
    val activity: HoroscopeDetailActivity,
    val kind: Int,
) : Observer<Any?> {
    /**
     * The value is cast to the type its kind implies, so registering this observer on LiveData of
     * another type throws ClassCastException at the first emission.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val variableNetworkState = value as NetworkResult<*>
                // Progress is dismissed before the result type is checked, so it closes on
                // success, on error and on any other result alike.
                TarotUtils.dismissProgress()
                if (variableNetworkState is NetworkResult.Success) {
                    // Both the response and its returnValue must be present, otherwise the daily
                    // failure handler runs instead.
                    if ((variableNetworkState.response as HoroScopeResponse<*>?) != null && (variableNetworkState.response as HoroScopeResponse<*>).returnValue != null) {
                        // An empty list counts as a failure, so the date marker is saved only when
                        // there is data to store.
                        if (variableNetworkState.response.returnValue != null && !(variableNetworkState.response.returnValue as List<*>).isEmpty()) {
                            // Records today's date, in day, full month name and four-digit year
                            // form, under todayDate as the marker of the last daily fetch.
                            AppPref().savePreference(
                                activity, "todayDate",
                                Constants.getTodayDate("d MMMM yyyy", activity)
                            )
                            // The whole list, covering every sign and language it holds, goes to
                            // the view model before any filtering.
                            activity.viewModelView.insertDailyHoroscopeData(
                                variableNetworkState.response.returnValue as List<DailyHoroScopeResponse?>,
                                true
                            )
                            val dailyHoroscopeModel: List<DailyHoroScopeResponse> =
                                variableNetworkState.response.returnValue as List<DailyHoroScopeResponse>
                            // Keeps rows for the selected sign in the activity's current language;
                            // only the first match is shown.
                            val filteredList =
                                dailyHoroscopeModel.filter { it.zodiacSign == activity.selectedZodiac && it.languageCode == activity.getLanguageCode() }
                            // If no row matches, the views keep their earlier contents and no
                            // failure handler runs.
                            if (!filteredList.isEmpty()) {
                                // Each title template has its %s placeholder replaced with the
                                // name looked up in zodiacNames by the row's zodiacSign.
                                activity.binding.tvTitle.text =
                                    activity.getString(R.string.daily_horoscope_title)
                                        .replace("%s", activity.zodiacNames[filteredList[0].zodiacSign].toString())
                                activity.showHoroscope(filteredList[0].content)
                                activity.refreshHoroscopeView()
                                activity.binding.tvLuckyNumberTitle.text =
                                    activity.getString(R.string.lucky_number_title)
                                        .replace("%s", activity.zodiacNames[filteredList[0].zodiacSign].toString())
                                activity.binding.tvLuckyColorTitle.text =
                                    activity.getString(R.string.lucky_clr_title)
                                        .replace("%s", activity.zodiacNames[filteredList[0].zodiacSign].toString())
                                activity.binding.tvLuckyNumberHeading.text =
                                    activity.getString(R.string.lucky_nmb_title)
                                        .replace("%s", activity.zodiacNames[filteredList[0].zodiacSign].toString())
                                activity.binding.tvLuckyNumber.text = filteredList[0].luckyNumber
                                activity.binding.tvLuckyColor.text = filteredList[0].luckyColor
                                // Lucky details are made visible only here and in kind 1; the
                                // weekly and monthly display branches hide them.
                                activity.binding.llLuckyDetails.visibility = View.VISIBLE
                            }
                        } else {
                            activity.onDailyHoroscopeFailed()
                        }
                    } else {
                        activity.onDailyHoroscopeFailed()
                    }
                    // The bottom container is shown on any Success, even when the data was missing
                    // or empty and the failure handler ran.
                    activity.binding.layoutBottom.bottomContainer.visibility = View.VISIBLE
                } else if (variableNetworkState is NetworkResult.Error) {
                    // A result that is neither Success nor Error only dismisses the progress and
                    // changes nothing else.
                    activity.onDailyHoroscopeFailed()
                }
            }

            1 -> {
                // A null row is ignored without a message, unlike the weekly and monthly display
                // branches, which show a toast.
                val dailyHoroscopeModel = value as Daily?
                if (dailyHoroscopeModel != null) {
                    activity.binding.tvTitle.text =
                        activity.getString(R.string.daily_horoscope_title)
                            .replace("%s", activity.zodiacNames[dailyHoroscopeModel.zodiacSign].toString())
                    // Only this branch sets the date line, and it uses the current date in
                    // weekday, day, month and year form rather than a value from the row.
                    activity.binding.tvDate.text =
                        Constants.getTodayDate("E, dd LLLL yyyy", activity)
                    activity.showHoroscope(dailyHoroscopeModel.content)
                    activity.refreshHoroscopeView()
                    activity.binding.tvLuckyNumberTitle.text =
                        activity.getString(R.string.lucky_number_title)
                            .replace("%s", activity.zodiacNames[dailyHoroscopeModel.zodiacSign].toString())
                    activity.binding.tvLuckyColorTitle.text =
                        activity.getString(R.string.lucky_clr_title)
                            .replace("%s", activity.zodiacNames[dailyHoroscopeModel.zodiacSign].toString())
                    activity.binding.tvLuckyNumberHeading.text =
                        activity.getString(R.string.lucky_nmb_title)
                            .replace("%s", activity.zodiacNames[dailyHoroscopeModel.zodiacSign].toString())
                    activity.binding.tvLuckyNumber.text = dailyHoroscopeModel.luckyNumber
                    activity.binding.tvLuckyColor.text = dailyHoroscopeModel.luckyColor
                    activity.binding.llLuckyDetails.visibility = View.VISIBLE
                }
            }

            2 -> {
                // Weekly network data is stored but nothing is displayed in this branch; display
                // is handled by kind 3, which takes a Weekly row.
                val variableNetworkState = value as NetworkResult<*>
                // Errors and other states are ignored here, and this branch does not dismiss the
                // progress.
                if (variableNetworkState is NetworkResult.Success) {
                    activity.calendar[Calendar.MONTH]
                    if ((variableNetworkState.response as HoroScopeResponse<*>?) != null && (variableNetworkState.response as HoroScopeResponse<*>).returnValue != null) {
                        // Unlike kinds 0 and 4, a returnValue that is present but empty still
                        // records the week of the month and is passed on for insertion.
                        AppPref().savePreference(activity, "currentWeek", activity.calendar[Calendar.WEEK_OF_MONTH].toString())
                        activity.viewModelView.insertWeeklyHoroscopeData(
                            variableNetworkState.response.returnValue as List<Weekly?>,
                            true
                        )
                    }
                }
            }

            3 -> {
                val weeklyHoroscopeModel = value as Weekly?
                if (weeklyHoroscopeModel != null) {
                    // The title takes the sign from the activity's selectedZodiac, not from a
                    // field of the row.
                    activity.binding.tvTitle.text = activity.getString(R.string.weekly_horoscope_title)
                        .replace("%s", activity.zodiacNames[activity.selectedZodiac].toString())
                    activity.showHoroscope(weeklyHoroscopeModel.Description)
                    activity.binding.llLuckyDetails.visibility = View.GONE
                } else {
                    Toast.makeText(activity, "No any data", Toast.LENGTH_SHORT).show()
                }
                // The view is refreshed whether or not a row arrived.
                activity.refreshHoroscopeView()
            }

            4 -> {
                val variableNetworkState = value as NetworkResult<*>
                if (variableNetworkState is NetworkResult.Success) {
                    // Calendar.MONTH is zero-based, so January is 0 and the stored value is max +
                    // 1; for example 2 is saved as "3" for March.
                    val max: Int =
                        activity.calendar[Calendar.MONTH]
                    // The safe-call chain turns a missing response, a missing returnValue or an
                    // empty list into false, so none of these saves or inserts anything.
                    if (((variableNetworkState.response as HoroScopeResponse<*>?)?.returnValue as List<*>?)?.isNotEmpty() == true) {
                        AppPref().savePreference(
                            activity,
                            "current_month",
                            (max + 1).toString()
                        )
                        activity.viewModelView.insertMonthlyHoroscopeData(
                            (variableNetworkState.response as HoroScopeResponse<*>).returnValue as List<Monthly?>,
                            true
                        )
                    }
                }
            }

            5 -> {
                val monthlyHoroscopeModel = value as Monthly?
                if (monthlyHoroscopeModel != null) {
                    activity.binding.tvTitle.text = activity.getString(R.string.monthly_horoscope_title)
                        .replace("%s", activity.zodiacNames[activity.selectedZodiac].toString())
                    activity.showHoroscope(monthlyHoroscopeModel.content)
                    activity.binding.llLuckyDetails.visibility = View.GONE
                } else {
                    Toast.makeText(activity, "No any data", Toast.LENGTH_SHORT).show()
                }
                activity.refreshHoroscopeView()
            }

            6 -> {
                val variableNetworkState = value as NetworkResult<*>
                if (variableNetworkState is NetworkResult.Success) {
                    if ((variableNetworkState.response as HoroScopeResponse<*>?) != null && (variableNetworkState.response as HoroScopeResponse<*>).returnValue != null) {
                        if ((variableNetworkState.response.returnValue as YearlyHoroScopeResponse).toString() == "null") {
                            activity.onYearlyHoroscopeFailed()
                        } else {
                            // The yearly content is shown straight from the network response,
                            // before it is stored.
                            activity.showYearlyHoroscope(
                                (variableNetworkState.response.returnValue as YearlyHoroScopeResponse).content
                            )
                            // The single yearly object is wrapped in a one-element list because
                            // the insert call takes a list.
                            val response: MutableList<YearlyHoroScopeResponse> =
                                ArrayList<YearlyHoroScopeResponse>()
                            response.add(variableNetworkState.response.returnValue as YearlyHoroScopeResponse)
                            activity.viewModelView.insertYearlyHoroscopeData(
                                response as List<YearlyHoroScopeResponse?>,
                                true
                            )
                        }
                    } else {
                        // A missing response or returnValue and an Error result both lead to the
                        // same yearly failure handler.
                        activity.onYearlyHoroscopeFailed()
                    }
                } else if (variableNetworkState is NetworkResult.Error) {
                    activity.onYearlyHoroscopeFailed()
                }
            }

            else -> {
                // Any kind outside 0 to 6 is treated as a yearly row, and a null row shows a toast
                // instead of calling the yearly failure handler.
                val yearlyHoroscopeModel = value as Yearly?
                if (yearlyHoroscopeModel != null) {
                    activity.showYearlyHoroscope(yearlyHoroscopeModel.content)
                } else {
                    Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
