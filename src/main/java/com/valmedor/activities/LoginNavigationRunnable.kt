/*
 * Runs the navigation step that follows a login on LoginActivityNew. A mode of 0 always opens the
 * chat screen; any other mode routes only while the activity still has a pending navigation,
 * picking the target from its enumValue and carrying comeFrom, comingFromChat and the chat-offer
 * flag where MainActivity is the target. Almost every route starts one activity and then finishes
 * the login screen, so back does not return to it.
 */
package com.valmedor.activities

import android.content.Intent
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.adfree.AdfreeActivity
import com.valmedor.valmedor.adfree.AstroUnlimitedActivity
import com.valmedor.valmedor.adfree.SubManageActivity
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.freereadings.resolution.ResolutionHomes
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.tracking.SharedPrefUtil

class LoginNavigationRunnable(
    val activity: LoginActivityNew,
    val mode: Int
) : Runnable {

    /**
     * All state is read from the activity when run() executes, not when the runnable is built, so
     * values changed in between are the ones used.
     */
    override fun run() {
        when (mode) {
            // Mode 0 ignores isNavigationPending, so it opens the chat screen even if a routed
            // navigation already ran.
            0 -> {
                // Navigate to NewChatActivity
                activity.startActivity(Intent(activity.activityContext, NewChatActivity::class.java))
                activity.finish()
            }
            else -> {
                // Route once to the screen chosen before login
                if (activity.isNavigationPending) {
                    // The flag is cleared before any screen starts, so if this or another runnable
                    // of the same kind runs again, the else branch does nothing and no second
                    // screen opens.
                    activity.isNavigationPending = false

                    let {
                        Intent()
                        // enumValues 11 and 12 are checked ahead of the main switch; they open
                        // PersonalizedPredActivity and MyReportsActivity with ComeFrom set to
                        // Login, and 11 also passes go_sub as 0.
                        if (activity.enumValue == 11) {
                            activity.startActivity(
                                Intent(
                                    activity.activityContext,
                                    PersonalizedPredActivity::class.java
                                )
                                    .putExtra(
                                        "go_sub",
                                        0
                                    ).putExtra("ComeFrom", "Login")
                            )
                            activity.finish()
                        } else if (activity.enumValue == 12) {
                            activity.startActivity(
                                Intent(
                                    activity.activityContext,
                                    MyReportsActivity::class.java
                                ).putExtra("ComeFrom", "Login")
                            )
                            activity.finish()
                        } else {
                            // comeFrom and the chat-offer flag are read once here and reused by
                            // both MainActivity routes below, under the extra keys comeFrom and
                            // isUpdateCurrentChatOffer.
                            val comeFrom =
                                activity.comeFrom

                            val isShowChatReviewDialog =
                                activity.isUpdateCurrentChatOffer

                            when (activity.enumValue) {
                                1 -> {
                                    // This route logs the TLA_ASK_Question event before opening
                                    // the chat screen; it is the only analytics call in this
                                    // runnable.
                                    TarotUtils.logFirebaseEventWithDefaults(
                                        activity.activityContext!!,
                                        "TLA_ASK_Question"
                                    )
                                    activity.startActivity(
                                        Intent(
                                            activity.activityContext,
                                            NewChatActivity::class.java
                                        )
                                    )
                                    activity.overridePendingTransition(
                                        R.anim.slide_from_right,
                                        R.anim.slide_to_left
                                    )
                                    activity.finish()
                                }
                                2 -> {
                                    // Users with the is_ad_free preference set go to
                                    // SubManageActivity with click_sub 0; everyone else goes to
                                    // AdfreeActivity, and the login screen is finished either way.
                                    if (SharedPrefUtil.getInstance(
                                            activity.activityContext
                                        )
                                            .getGenericBoolean("is_ad_free")
                                    ) {
                                        activity.startActivity(
                                            Intent(
                                                activity.applicationContext,
                                                SubManageActivity::class.java
                                            )
                                                .putExtra("click_sub", 0)
                                        )
                                    } else {
                                        // With CLEAR_TOP and NEW_TASK, an AdfreeActivity already
                                        // in the task has the activities above it removed instead
                                        // of a second copy being stacked on top.
                                        activity.startActivity(
                                            Intent(
                                                activity.activityContext,
                                                AdfreeActivity::class.java
                                            )
                                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        )
                                    }
                                    activity.finish()
                                }
                                3 -> {
                                    // The fragment position is saved first, so it is stored before
                                    // MainActivity is created.
                                    SharedPrefUtil.saveFragmentPosition(activity)

                                    activity.startActivity(
                                        Intent(
                                            activity.activityContext,
                                            MainActivity::class.java
                                        )
                                            .putExtra("comeFrom", comeFrom)
                                            .putExtra(
                                                "isUpdateCurrentChatOffer",
                                                isShowChatReviewDialog
                                            ).putExtra("isComingFromChat", activity.comingFromChat)
                                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(
                                                Intent.FLAG_ACTIVITY_NEW_TASK
                                            )
                                    )
                                    activity.overridePendingTransition(
                                        R.anim.slide_from_right,
                                        R.anim.slide_to_left
                                    )
                                    activity.finish()
                                }
                                // enumValue 4 starts nothing and leaves the login screen open;
                                // only isNavigationPending has changed.
                                4 -> {
                                }
                                5 -> {
                                    activity.startActivity(
                                        Intent(
                                            activity.activityContext,
                                            AstroUnlimitedActivity::class.java
                                        )
                                            .putExtra(
                                                "ComeFrom",
                                                "Login"
                                            )
                                    )
                                    activity.finish()
                                }
                                6 -> {
                                    activity.startActivity(
                                        Intent(
                                            activity.activityContext,
                                            ResolutionHomes::class.java
                                        ).putExtra(
                                            "ComeFrom",
                                            "Login"
                                        )
                                    )
                                    activity.finish()

                                }
                                14 -> {
                                    activity.startActivity(
                                        Intent(
                                            activity.activityContext,
                                            WalletActivityNewUI::class.java
                                        )
                                    )
                                    activity.finish()
                                }
                                else -> {
                                    // Any enumValue not listed, such as 0, 7 to 10 or 13, lands
                                    // here on MainActivity without the clear-top and new-task
                                    // flags that route 3 uses.
                                    val mainActivity =
                                        Intent(
                                            activity.activityContext,
                                            MainActivity::class.java
                                        ).putExtra("comeFrom", comeFrom).putExtra(
                                            "isComingFromChat",
                                            activity.comingFromChat
                                        ).putExtra(
                                            "isUpdateCurrentChatOffer",
                                            isShowChatReviewDialog
                                        )

                                    // addPsychicExtras receives this intent before it is started,
                                    // so whatever extras it adds travel with it.
                                    activity.addPsychicExtras(mainActivity)
                                    activity.startActivity(mainActivity)
                                    activity.finish()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
