/*
 * Observer that turns repository responses into UI changes for four report screens, casting both
 * the emitted value and the held activity according to kind. On success, the free-report paths
 * hide the progress dialog and then either open ThankYouScreen or pass the result to the
 * activity's onFreeReportCreated. On error, they hide the dialog and show the server message in a
 * snackbar on the content view. The personalized-prediction path instead fills the activity's
 * predictions and ausPredictions lists, stores both as JSON with an expiry stamp in the
 * tarot_login preferences, and only then builds the list.
 */
package com.valmedor.valmedor.astrology.astrotalk.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.valmedor.activities.UiHelpers
import com.valmedor.api.ReqResponse
import com.valmedor.horoscope.model.HoroScopeResponse
import com.valmedor.horoscope.networkutils.NetworkResult
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.astrology.astrotalk.lovemodel.CreateFriendLoverTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.CreateLifeReportTransactionFreeResult
import com.valmedor.valmedor.astrology.astrotalk.model.CreateTimelineTransactionFreeResult
import com.valmedor.valmedor.pojo.AuspiTimeModel
import com.valmedor.valmedor.pojo.PersonalizeModel
import com.valmedor.valmedor.pojo.personaliz.AuspiciousTime
import com.valmedor.valmedor.pojo.personaliz.GetPredictionResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import java.util.Calendar
import java.util.Date

/** Handles the responses observed by several report activities; [kind] selects the activity. */
class ActivityResponseObserver(val activity: ParentAdActivity, val kind: Int) :
    Observer<Any?> {
    /**
     * kind picks the activity and the cast: 1 LoveCompatibilityReportActivity, 2
     * PersonalizedPredActivity (NetworkResult), 3 PlanTimelineActivity, any other value
     * PredictionsTimelineActivity. A mismatch throws ClassCastException. Apart from kind 2,
     * loading states are ignored. (LifeReportActivity sends its free report through its own
     * callback task and observes nothing here.)
     */
    override fun onChanged(t: Any?) {
        // Each branch casts this local copy to its own activity type, so the same instance can
        // serve several screens.
        val activity: ParentAdActivity = this.activity
        when (kind) {
            1 -> {
                // ReqResponse is star-projected here, so the response inside a SUCCESS has to be
                // cast again to the concrete result type.
                val req = t as ReqResponse<*>
                val act: LoveCompatibilityReportActivity =
                    activity as LoveCompatibilityReportActivity
                if (req is ReqResponse.SUCCESS) {
                    val result: CreateFriendLoverTransactionFreeResult? =
                        req.response as CreateFriendLoverTransactionFreeResult?
                    if (result != null) {
                        val orderId: String? = result.orderId
                        TarotUtils.hideProgressDialog()
                        // The analytics event name identifies the free love-compatibility
                        // thank-you view.
                        TarotUtils.logFirebaseEventWithDefaults(
                            act.thisActivity,
                            "lc_free_report_ty")
                        // All four texts come from string resources. Note that glad_to_serve fills
                        // order_payment_status and astro_thank_you_msg fills order_status.
                        val tyRequest = act.getString(R.string.str_thank_you_report)
                        val spStatus = act.getString(R.string.str_glad_to_serve)
                        val spStatusSkuInvalid = act.getString(R.string.astro_thank_you_msg)
                        val tbTitle = act.getString(R.string.str_toolbar_payment_success)
                        // The SKU label marks this as the free love report, and a source marker of
                        // 0 is sent along with the order id.
                        act.startActivity(
                            Intent(act.thisActivity, ThankYouScreen::class.java).putExtra("order_id", orderId)
                                .putExtra("sku", "Free_Love_compatibility")
                                .putExtra("order_thankyou_request", tyRequest)
                                .putExtra("order_payment_status", spStatus)
                                .putExtra("order_toolbar_text", tbTitle)
                                .putExtra("order_status", spStatusSkuInvalid)
                                .putExtra("thankyou_screen_from", 0)
                        )
                        // Finishing the form keeps Back on the thank-you screen from returning to
                        // it.
                        act.finish()
                        act.slideInFromRight()
                    }
                } else if (req is ReqResponse.ERROR) {
                    // The server's error text is shown as it is, in a snackbar on the activity's
                    // content view.
                    val errMsg: String = req.message
                    TarotUtils.hideProgressDialog()
                    TarotUtils.showSnackbar(
                        act.findViewById(android.R.id.content),
                        errMsg
                    )
                }
            }

            2 -> {
                val result = t as NetworkResult<*>
                val act: PersonalizedPredActivity = activity as PersonalizedPredActivity
                var newsResponse: HoroScopeResponse<*>? = null
                if (result is NetworkResult.Success) {
                    // The null check guards a screen whose progress layout may be absent; the
                    // later hide in the success path unwraps it without that check.
                    if (act.progressLayout != null) {
                        act.progressLayout!!.setVisibility(View.GONE)
                    }
                    newsResponse = result.response as HoroScopeResponse<*>?
                    if ((newsResponse?.returnValue as List<*>?) != null) {
                        // This is an unchecked cast: each element is only checked as a
                        // GetPredictionResult when the loop reads it.
                        val getPredictionResultArrayList =
                            newsResponse!!.returnValue!! as List<GetPredictionResult>
                        act.progressLayout!!.setVisibility(View.GONE)
                        // Each result appends one row to predictions, in response order. When a
                        // result's score is at least 1, it also appends one AuspiTimeModel for
                        // each of its auspicious time windows.
                        for (iter in getPredictionResultArrayList.indices) {
                            val getPredictionResult = getPredictionResultArrayList[iter]
                            val model: PersonalizeModel = PersonalizeModel()
                            // key selects the row's label through getChangeLabel, and the same
                            // label tags every auspicious time that belongs to the row.
                            val index: Int = getPredictionResult.key
                            model.title = act.getChangeLabel(index)
                            // The list and the row's dialog read the text from subtitle and the
                            // score's hex colour from content.
                            model.subtitle = getPredictionResult.value.predictionText
                            // timestamp holds the numeric score, not a time.
                            model.timestamp = getPredictionResult.value.score
                            model.content = getPredictionResult.value.color
                            model.imageUrl = getPredictionResult.value.imagePath
                            act.predictions!!.add(model)
                            // Example: a key with score 2 and two auspicious times adds one
                            // prediction row and two time rows. A score of 0, or a null
                            // auspiciousTimes, adds only the prediction row.
                            if (getPredictionResult.value.score >= 1 && getPredictionResult.value.auspiciousTimes != null) {
                                for (j in getPredictionResult.value.auspiciousTimes
                                    .indices) {
                                    val model1: AuspiTimeModel = AuspiTimeModel()
                                    model1.label = act.getChangeLabel(index)
                                    // Both casts read the same element. The description becomes
                                    // the formatted start time, a spaced dash, and the formatted
                                    // end time.
                                    val auspiPrediction =
                                        getPredictionResult.value.auspiciousTimes[j] as AuspiciousTime
                                    val auspiPrediction1 =
                                        getPredictionResult.value.auspiciousTimes[j] as AuspiciousTime
                                    model1.description =
                                        PersonalizedPredActivity.formatTime(auspiPrediction.getStartTime()) +
                                            " - " +
                                            PersonalizedPredActivity.formatTime(auspiPrediction1.getEndTime())
                                    act.ausPredictions!!.add(model1)
                                }
                            }
                        }
                        // If any auspicious time was collected, one extra row with no text or
                        // score is appended after all the predictions. Its title comes from
                        // getChangeLabel(6).
                        if (act.ausPredictions!!.size > 0) {
                            val model: PersonalizeModel = PersonalizeModel()
                            model.title = act.getChangeLabel(6)
                            act.predictions!!.add(model)
                        }
                        act.predictions?.size
                        act.ausPredictions?.size

                        // commit writes IS_PROFILE_EDIT as false synchronously, so any read that
                        // follows already sees the cleared flag.
                        val newMod = false
                        SharedPrefUtil.getInstance(act.activity).defaultEditor.putBoolean(
                            "IS_PROFILE_EDIT",
                            newMod
                        ).commit()

                        // Both lists are serialized with Gson under separate keys in the private
                        // tarot_login file. apply writes them to disk asynchronously.
                        val personalizedEditor: SharedPreferences.Editor =
                            act.activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit()
                        personalizedEditor.putString("PERSONALZ_DATA", Gson().toJson(act.predictions))
                        personalizedEditor.apply()
                        val ausEditor: SharedPreferences.Editor =
                            act.activity.getSharedPreferences("tarot_login", Context.MODE_PRIVATE).edit()
                        ausEditor.putString("PERSONALZ_AUS_DATA", Gson().toJson(act.ausPredictions))
                        ausEditor.apply()
                        try {
                            // Time left until 23:59:59 today, added to the current time
                            val dateNow: Date = Calendar.getInstance().getTime()
                            val endDate: Calendar = Calendar.getInstance()
                            endDate.set(Calendar.HOUR_OF_DAY, 23)
                            endDate.set(Calendar.MINUTE, 59)
                            endDate.set(Calendar.SECOND, 59)
                            val endTime: Date = endDate.getTime()
                            // abs keeps diff positive even in the final second of the day, after
                            // 23:59:59, when the current time is past endTime.
                            val diff: Long = Math.abs(dateNow.time - endTime.time)
                            val diffHours = diff / (60 * 60 * 1000).toLong()
                            val diffMinutes = diff / (60 * 1000).toLong()
                            val diffSeconds = diff / 1000
                            // Example: at 18:00:00, diff is 21,599,000 ms (5h 59m 59s), so the
                            // stored value is roughly the epoch millis of 23:59:59 today. The two
                            // clock reads differ by only a few milliseconds.
                            val epochDate: Long =
                                Math.abs(diff + System.currentTimeMillis())
                            // The stamp is stored as a decimal string, built by string
                            // concatenation.
                            act.sharedPrefUtil.saveGenericString(
                                "PP_START_TIME",
                                "" + epochDate
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The list is built only after both lists have been filled and handed to
                        // preferences.
                        act.setupRecyclerView()
                    } else {
                        if (act.networkLayout != null) act.networkLayout!!.setVisibility(
                            View.VISIBLE
                        )
                    }
                } else if (result is NetworkResult.Error) {
                    // On error, the progress layout is replaced by the network error layout.
                    act.logMessageType("Error PP Data")
                    if (act.progressLayout != null) act.progressLayout!!.setVisibility(View.GONE)
                    if (act.networkLayout != null) act.networkLayout!!.setVisibility(View.VISIBLE)
                } else {
                    // Any other NetworkResult, such as a loading state, shows progress and hides
                    // the network error layout.
                    if (act.progressLayout != null) act.progressLayout!!.setVisibility(View.VISIBLE)
                    if (act.networkLayout != null) act.networkLayout!!.setVisibility(View.GONE)
                }
            }

            3 -> {
                val req = t as ReqResponse<*>
                val act: PlanTimelineActivity = activity as PlanTimelineActivity
                if (req is ReqResponse.SUCCESS) {
                    // The try covers both the cast and onFreeReportCreated. Any exception there is
                    // only printed, after the dialog has already been hidden.
                    try {
                        TarotUtils.hideProgressDialog()
                        val result: CreateTimelineTransactionFreeResult? =
                            req.response as CreateTimelineTransactionFreeResult?
                        if (result != null) {
                            // The latitude, longitude and selectedGeoId saved on the activity are
                            // forwarded along with the order result.
                            act.onFreeReportCreated(result, act.latitude, act.longitude, act.selectedGeoId)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (req is ReqResponse.ERROR) {
                    val errMsg: String = req.message
                    // The error flow matches kind 1: hide the dialog, then show the server message
                    // in a snackbar.
                    TarotUtils.hideProgressDialog()
                    TarotUtils.showSnackbar(
                        act.findViewById(android.R.id.content),
                        errMsg
                    )
                }
            }

            else -> {
                val req = t as ReqResponse<*>
                val act: PredictionsTimelineActivity = activity as PredictionsTimelineActivity
                if (req is ReqResponse.SUCCESS) {
                    try {
                        // This flow is the same as kind 3, but the fourth argument is the
                        // activity's discountPercent rather than a geo id.
                        TarotUtils.hideProgressDialog()
                        val result: CreateTimelineTransactionFreeResult? =
                            req.response as CreateTimelineTransactionFreeResult?
                        if (result != null) {
                            act.onFreeReportCreated(result, act.latitude, act.longitude, act.discountPercent)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (req is ReqResponse.ERROR) {
                    // Errors are shown the same way as in the other free-report branches.
                    val errMsg: String = req.message
                    TarotUtils.hideProgressDialog()
                    TarotUtils.showSnackbar(
                        act.findViewById(android.R.id.content),
                        errMsg
                    )
                }
            }
        }
    }
}
