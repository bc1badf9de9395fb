/*
 * Runs as a Runnable that moves the user off TutorialActivity once a login step finishes. Action 0
 * goes straight to NewChatActivity. Every other action reads the activity's launch type
 * (enumValue) and starts the matching screen, passing comeFrom and chat-offer values where
 * MainActivity takes them. Only the non-zero path checks and clears the shared isLoginFlowEnabled
 * flag, so that path navigates at most once each time the flag is set. Most branches finish
 * TutorialActivity after starting the next screen, so back does not return to the tutorial.
 */
package app.dialogs

import android.content.Intent
import com.valmedor.activities.MainActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.AdfreeActivity
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity
import com.valmedor.valmedor.adfree.SubManageActivity
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.freereadings.resolution.ResolutionHomes
import com.valmedor.valmedor.logins.TutorialActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.tracking.SharedPrefUtil

class LoginRedirectTask2(val activity: TutorialActivity, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val logTag = TutorialActivity.TAG4
                // Action 0 skips the isLoginFlowEnabled guard below, so each run with action 0
                // starts another chat screen.
                activity.startActivity(Intent(activity.activityContext, NewChatActivity::class.java))
                activity.finish()
            }
            else -> { // Navigation after login, chosen by the launch type
                // The flag is cleared before any screen starts, so a second run of this path
                // returns here without navigating again.
                if (!activity.isLoginFlowEnabled) return
                activity.isLoginFlowEnabled = false
                val intent = Intent()
                // These values are read once into locals. comeFrom and the chat-offer flag are
                // copied into MainActivity's extras in launch type 3 and in the default branch.
                val launchType = activity.enumValue
                val comeFromTag = activity.comeFrom
                val updateChatOffer = activity.isUpdateCurrentChatOffer
                when (launchType) {
                    1 -> { // Ask a question
                        // activityContext is force-unwrapped here, so a null context throws before
                        // the event is logged or the chat screen starts.
                        TarotUtils.logFirebaseEventWithDefaults(activity.activityContext!!, "TLA_ASK_Question")
                        activity.startActivity(Intent(activity.activityContext, NewChatActivity::class.java))
                        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                        activity.finish()
                    }
                    2 -> { // Become Ad-free
                        // The stored is_ad_free flag picks the screen. A user who is already
                        // ad-free goes to subscription management with click_sub 0. Anyone else
                        // goes to the purchase screen, opened with CLEAR_TOP and NEW_TASK.
                        if (SharedPrefUtil.getInstance(activity.activityContext).getGenericBoolean("is_ad_free")) {
                            activity.startActivity(
                                Intent(activity.applicationContext, SubManageActivity::class.java)
                                    .putExtra("click_sub", 0)
                            )
                        } else {
                            activity.startActivity(
                                Intent(activity.activityContext, AdfreeActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        activity.finish()
                    }
                    3 -> {
                        // The fragment position is saved before MainActivity starts. CLEAR_TOP
                        // closes any activities above an existing MainActivity in the task instead
                        // of stacking a second one.
                        SharedPrefUtil.saveFragmentPosition(activity)
                        activity.startActivity(
                            Intent(activity.activityContext, MainActivity::class.java)
                                .putExtra("comeFrom", comeFromTag)
                                .putExtra("isUpdateCurrentChatOffer", updateChatOffer)
                                .putExtra("isComingFromChat", activity.isComingFromChat)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                        activity.overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                        activity.finish()
                    }
                    4 -> {}
                    5 -> { // Astro Unlimited
                        activity.startActivity(
                            Intent(activity.activityContext, AstroUnlimitedActivity::class.java)
                                .putExtra("ComeFrom", "Login")
                        )
                        activity.finish()
                    }
                    6 -> { // Resolution
                        activity.startActivity(
                            Intent(activity.activityContext, ResolutionHomes::class.java)
                                .putExtra("ComeFrom", "Login")
                        )
                        activity.finish()
                    }
                    11 -> { // Personalized predictions
                        activity.startActivity(
                            Intent(activity.activityContext, PersonalizedPredActivity::class.java)
                                .putExtra("go_sub", 0)
                                .putExtra("ComeFrom", "Login")
                        )
                        activity.finish()
                    }
                    12 -> { // Year Tarot reports
                        activity.startActivity(
                            Intent(activity.activityContext, MyReportsActivity::class.java)
                                .putExtra("ComeFrom", "Login")
                        )
                        activity.finish()
                    }
                    14 -> { // Wallet
                        activity.startActivity(Intent(activity.activityContext, WalletActivityNewUI::class.java))
                        activity.finish()
                    }
                    else -> { // Main screen
                        // Any launch type not listed above lands here, including 0 and the
                        // quick-link values 1005 and 1006. Unlike launch type 3, this path skips
                        // saveFragmentPosition and sets no CLEAR_TOP or NEW_TASK flags.
                        val mainIntent = Intent(activity.activityContext, MainActivity::class.java)
                            .putExtra("comeFrom", comeFromTag)
                            .putExtra("isComingFromChat", activity.isComingFromChat)
                            .putExtra("isUpdateCurrentChatOffer", updateChatOffer)
                        // addPsychicExtras runs before startActivity, so whatever extras the
                        // activity adds travel with this intent.
                        activity.addPsychicExtras(mainIntent)
                        activity.startActivity(mainIntent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
