package tormedor

import android.widget.Toast
import androidx.lifecycle.Observer
import com.valmedor.AppController
import com.valmedor.calrolix.model.KundaliResponse
import com.valmedor.calrolix.model.calrolixResultBasicModel.GetBasicCalrolixInfoRequest
import com.valmedor.calrolix.model.calrolixResultBasicModel.KundaliInfoDetails
import com.valmedor.calrolix.rest.networkutils.NetworkResult
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tormedor.Direction
import com.valmedor.tormedor.activity.TormeDorActivity
import com.valmedor.tormedor.activity.TormeDorDataCallBack
import com.valmedor.tormedor.model.TormeDorResponse

/**
 * One observer serves two streams. kind 0 treats t as the panchang result, and any other kind
 * treats it as the basic calrolix info result.
 */
class TormeDorObserver(val activity: TormeDorActivity, val kind : Int) : Observer<Any> {

    override fun onChanged(t: Any) {
        when(kind)
        {


            0 -> {
                // The cast is unchecked because of erasure. Only Success and Error are acted on,
                // so any other NetworkResult subtype does nothing here.
                val tormeDorResponse = t as NetworkResult<TormeDorResponse?>

              if (tormeDorResponse is NetworkResult.Success) {

                    // Success Case

                    activity.tormeDorResponse = tormeDorResponse.data as TormeDorResponse?

                    // sunrise time comes back as "hour:minute:second"
                    val sunRiseTime = activity.formatTime(activity.tormeDorResponse?.returnValue?.calender?.hinduSunRise ?: 0.0, true).split(":")
                    // Assumes formatTime returns at least three colon-separated integers. A
                    // shorter string throws IndexOutOfBoundsException and a non-numeric field
                    // throws NumberFormatException. A missing sunrise still builds a request from
                    // 0.0.
                    val hour = sunRiseTime[0].toInt()
                    val minute = sunRiseTime[1].toInt()
                    val second = sunRiseTime[2].toInt()

                    // Arguments are positional. Without a user, the email becomes "" and userId
                    // becomes 0.
                    val getBasicCalrolixInfoRequest = GetBasicCalrolixInfoRequest(
                        0, "", activity.year, activity.month, activity.day, hour, minute, second,
                        activity.place, 0.0, 0.0,
                        activity.userInfo.let { userInfo -> if (userInfo == null) "" else userInfo.user.email },
                        false, false, false, false, 0,
                        activity.userInfo.let { userInfo -> if (userInfo == null) 0 else userInfo.user.userId },
                        true, false, "", 0,
                        Direction.North.ordinal, Direction.South.ordinal
                    )


                    // The calrolix request is chained off panchang success, so the progress
                    // indicator stays up until the other branch hides it.
                    activity.viewModel.getBasicCalrolixResultData(activity, getBasicCalrolixInfoRequest)


                } else if (tormeDorResponse is NetworkResult.Error) {
                    // Error Case
                    activity.hideProgress();
                    // Every failure is shown with the no-internet message, whatever its cause.
                    Toast.makeText(activity, activity.getString(R.string.no_internet_title), Toast.LENGTH_SHORT).show()

                }
            }


            else -> {
                val calrolixBasicInfoResponse = t as NetworkResult<KundaliResponse<KundaliInfoDetails>?>
                if (calrolixBasicInfoResponse is NetworkResult.Success) {

                    AppController.getInstance().logger.writeLog(
                        activity.tag,
                        (calrolixBasicInfoResponse.data as KundaliResponse<KundaliInfoDetails>?)?.returnValue.toString()
                    )


                    activity.dialog.show()


                    // Clearing first makes a repeated delivery replace the lists rather than
                    // append. A null planets or kundlis leaves that list empty.
                    activity.planetList.clear()
                    activity.calrolixList.clear()

                    // Success Case

                    calrolixBasicInfoResponse.data?.returnValue?.planets?.let { activity.planetList.addAll(it) }


                    calrolixBasicInfoResponse.data?.returnValue?.kundlis?.let { activity.calrolixList.addAll(it) }

                    activity.hideProgress();

                    // The current fragment must implement TormeDorDataCallBack, or the cast
                    // throws ClassCastException.
                    activity.currentFragment?.let { (it as TormeDorDataCallBack).onDataReady() }


                } else if (calrolixBasicInfoResponse is NetworkResult.Error) {
                    // A failure here shows no message, and the lists keep their previous contents.
                    activity.hideProgress();
                }

            }
        }

    }

}
