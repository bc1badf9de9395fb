/*
 * A Runnable that leaves LoginViaOtherOptionsActivity for the next screen, reading that activity's
 * fields and finishing it after starting the target. Mode 0 always opens NewChatActivity. Other
 * modes act only while mobileLoginEnabled is true and clear it before choosing by enumValue, so a
 * second run of a non-zero mode does nothing unless something sets the flag again. MainActivity
 * destinations carry comeFromScreen, isComingFromChat and updateCurrentChatOffer as extras.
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
import com.valmedor.valmedor.logins.LoginViaOtherOptionsActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.tracking.SharedPrefUtil

/** Opens the screen that follows a login. */
class LoginRedirectTask(val activity: LoginViaOtherOptionsActivity, val mode: Int) : Runnable {

    /** Mode 0 opens the chat; any other mode opens the screen chosen by enumValue, once. */
    override fun run() {
        // apply makes startActivity, finish and the fields below resolve on the login activity.
        activity.apply {

            when (mode) {
                0 -> {
                    startActivity(
                        Intent(activityContext, NewChatActivity::class.java)
                    )
                    // Finishing removes the login screen from the back stack, so back does not
                    // return to it.
                    finish()
                }
                else -> {
                    if (mobileLoginEnabled) {
                        // Cleared before branching, so it stays false even for enumValue 4, which
                        // opens nothing.
                        mobileLoginEnabled = false
                        when (enumValue) {
                            1 -> {
                                TarotUtils.logFirebaseEventWithDefaults(activityContext!!, "TLA_ASK_Question")
                                startActivity(Intent(activityContext, NewChatActivity::class.java))
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                                finish()
                            }
                            2 -> {
                                // Ad-free users go to subscription management with click_sub 0;
                                // everyone else goes to AdfreeActivity. Both paths finish the
                                // login screen.
                                if (SharedPrefUtil.getInstance(activityContext).getGenericBoolean("is_ad_free")) {
                                    startActivity(Intent(applicationContext, SubManageActivity::class.java)
                                        .putExtra("click_sub", 0))
                                } else {
                                    // CLEAR_TOP brings an existing AdfreeActivity forward by
                                    // closing the activities above it.
                                    startActivity(
                                        Intent(activityContext, AdfreeActivity::class.java)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    )
                                }
                                finish()
                            }
                            3 -> {
                                // Saves the fragment position before MainActivity opens, unlike
                                // the default branch below.
                                SharedPrefUtil.saveFragmentPosition(this)
                                startActivity(
                                    Intent(activityContext, MainActivity::class.java)
                                        .putExtra("comeFrom", comeFromScreen)
                                        .putExtra("isUpdateCurrentChatOffer", updateCurrentChatOffer)
                                        .putExtra("isComingFromChat", isComingFromChat)
                                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                )
                                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
                                finish()
                            }
                            // enumValue 4 starts nothing and leaves the login screen open.
                            4 -> {}
                            // Branch order does not matter to when: 11, 12 and 14 appear before 5
                            // and 6, but each value matches only its own branch.
                            11 -> {
                                startActivity(Intent(activityContext, PersonalizedPredActivity::class.java)
                                    .putExtra("go_sub", 0)
                                    .putExtra("ComeFrom", "Login"))
                                finish()
                            }
                            12 -> {
                                startActivity(Intent(activityContext, MyReportsActivity::class.java)
                                    .putExtra("ComeFrom", "Login"))
                                finish()
                            }
                            14 -> {
                                startActivity(Intent(activityContext, WalletActivityNewUI::class.java))
                                finish()
                            }
                            // Destinations 5, 6, 11 and 12 all mark ComeFrom as "Login"; 11 also
                            // sends go_sub 0.
                            5 -> {
                                startActivity(Intent(activityContext, AstroUnlimitedActivity::class.java)
                                    .putExtra("ComeFrom", "Login"))
                                finish()
                            }
                            6 -> {
                                startActivity(Intent(activityContext, ResolutionHomes::class.java)
                                    .putExtra("ComeFrom", "Login"))
                                finish()
                            }
                            else -> {
                                // Any unlisted enumValue, such as 0, 7 or 13, lands here:
                                // MainActivity with the same extras as case 3 but without its
                                // flags or saved fragment position.
                                val mainIntent = Intent(activityContext, MainActivity::class.java)
                                    .putExtra("comeFrom", comeFromScreen)
                                    .putExtra("isComingFromChat", isComingFromChat)
                                    .putExtra("isUpdateCurrentChatOffer", updateCurrentChatOffer)
                                // Called before startActivity so whatever extras it adds travel
                                // with the intent.
                                addPostOrderExtras(mainIntent)
                                startActivity(mainIntent)
                                finish()
                            }
                        }
                    }
                }
            }

        }
    }

}
