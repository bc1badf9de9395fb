/*
 * Handles taps on a dashboard banner. A logged-out user goes to login, a user whose country code
 * is "IN" starts a call, and every other user starts a chat, including one with a null country
 * code.
 */
package app.callbacks2

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valmedor.fragments.Dashboard
import com.valmedor.model.enums.FromNavigation
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.util.CheckButtonClick

class DashboardClickListener(
    private val dashboard: Dashboard,
    private val countryCode: String?,
    private val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            MODE_CALL -> {
                // CheckButtonClick.isClickTooSoon drops rapid repeat taps before any navigation
                // starts.
                if (CheckButtonClick.isClickTooSoon()) return
                val instance: Dashboard = this.dashboard
                if (instance.activityInstance.userInfo == null) {
                    val activity: FragmentActivity = instance.requireActivity()
                    val intent = TarotUtils.getLoginIntent(activity)
                    // The login intent is tagged with FromNavigation.ForLogin under the
                    // from_navigation key.
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.ForLogin.value
                    )
                    instance.startActivity(intent)
                } else if (("IN" == this.countryCode)) {
                    instance.startCallFromBanner()
                } else {
                    instance.startChatFromBanner()
                }
            }

            else -> {
                // Any mode other than MODE_CALL runs the same steps as MODE_CALL, starting with
                // the same repeat-tap check.
                if (CheckButtonClick.isClickTooSoon()) return
                val instance: Dashboard = this.dashboard
                if (instance.activityInstance.userInfo == null) {
                    val activity: FragmentActivity = instance.requireActivity()
                    val intent = TarotUtils.getLoginIntent(activity)
                    intent.putExtra(
                        "from_navigation",
                        FromNavigation.ForLogin.value
                    )
                    instance.startActivity(intent)
                } else if (("IN" == this.countryCode)) {
                    instance.startCallFromBanner()
                } else {
                    instance.startChatFromBanner()
                }
            }
        }
    }

    companion object {
        /**
         * This is the only named mode. The mode passed to the constructor picks the branch in
         * onClick.
         */
        const val MODE_CALL: Int = 0
    }
}
