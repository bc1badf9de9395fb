/*
 * Routes clicks from several screens through one listener: the integer action picks a branch, and
 * that branch casts target and extra to the adapter, dialog or model it expects before acting on
 * them. Most branches either start an activity, switch a tab in the main activity's bottom
 * navigation, or dismiss a dialog and continue a flow. Dashboard banners also read an ads JSON
 * config from SharedPrefUtil, copy some of its fields back into preferences, and then choose a
 * route. State is shared through static Constant flags, MainActivity.instance and stored
 * preferences, so these branches depend on that activity being alive.
 */
package app.puja.history

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.SplashActivityKtNew
import com.valmedor.adapter.RecentSearchesAdapter
import com.valmedor.astromall.AstroMallAdapter
import com.valmedor.communication.dialog.CustomAppUpdateDialog
import com.valmedor.activities.AppUpdateDialogListener
import com.valmedor.communication.dialog.CustomDeleteAlertDialog
import com.valmedor.communication.dialog.CustomLiveSessionCallExtendDialog
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.databinding.LowBalanceDialogBinding
import com.valmedor.gemsservice.SummaryActivity
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.AstroMallItems
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.adfree.AdFreePriceItemModel
import com.valmedor.tarot.card.reading.numerology.adfree.AdFreeSelectPlanAdapter
import com.valmedor.valmedor.adapters.DashBoardItemsAdapter
import com.valmedor.valmedor.adfree.AdfreeActivity
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.models.DashBoardItemModel
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants

/**
 * Nothing is checked when the listener is built; each click casts target and extra again, so a
 * listener built with the wrong pairing for its action fails only when clicked, with a
 * ClassCastException.
 */
class ActionClickListener(
    val action: Int,
    val target: Any,
    val extra: Any,
) : View.OnClickListener {
    override fun onClick(it: View?) {
        when (action) {
            0 -> {
                // Only this branch is debounced, so rapid repeat taps on a recent search open at
                // most one profile.
                if (!CheckButtonClick.isClickTooSoon()) {
                    val adapter = target as RecentSearchesAdapter
                    val holder = extra as RecentSearchesAdapter.ViewHolder
                    // The holder can report -1 while it is being removed or rebound, which the
                    // range check below rejects.
                    val position = holder.absoluteAdapterPosition
                    // Guards against indexing the list by a holder position outside its range.
                    if (position >= 0 && position < adapter.items.size) {
                        // Clears any stored selection index before the profile opens.
                        Constants.noSelectionIndex = -1
                        val model = adapter.items[position]
                        if (model != null) {
                            // Mutates the list item in place: an online status is kept, and every
                            // other value, whatever it was, becomes Unavailable before the profile
                            // is saved and opened.
                            model.ost = if (model.ost == PsyOnlineStatus.Online.value)
                                PsyOnlineStatus.Online.value
                            else
                                PsyOnlineStatus.Unavailable.value
                            // Indexed by the same position as items, so arrAdapterValues must be
                            // at least as long as items; only items.size is checked above.
                            val value = adapter.arrAdapterValues[position]
                            adapter.onItemClick.saveAndOpenProfile(model, value)
                        }
                    }
                }
            }
            1 -> {
                val adapter = target as AdFreeSelectPlanAdapter
                val context = adapter.context
                if (TarotUtils.isNetworkAvailable(context)) {
                    val model = extra as AdFreePriceItemModel
                    // A plan with no price is passed on as an empty string rather than null.
                    adapter.iSelectAdFreePlan.selectPlan(model.strPrice ?: "")
                } else {
                    val strMessage = context.getString(R.string.noConnectionError)
                    // Offline, the message goes to the adapter's activity rather than to the main
                    // activity's root view as in the dashboard branch.
                    TarotUtils.showSnackbarOnActivity(adapter.mActivity, strMessage)
                }
            }
            2 -> {
                val adapter = target as DashBoardItemsAdapter
                val context = adapter.activity
                if (TarotUtils.isNetworkAvailable(context)) {
                    val model = extra as DashBoardItemModel
                    // Banner 1 selects the chat tab, which does nothing when there is no main
                    // activity instance; banners 2 and 3 run the ad-config checks below; every
                    // other id is ignored.
                    when (model.bannerId) {
                        1 -> MainActivity.instance?.bottomNavigation?.selectedItemId = R.id.nav_bottom_chat
                        2 -> {
                            // The other flags are reset first; freeReadingFlag is left for the
                            // route chosen below to set or keep.
                            Constant.navigationFlag = false
                            Constant.screenFlag = false
                            Constant.astroReportFlag = false
                            // Throws if the main activity has been destroyed and its static
                            // instance cleared.
                            val mainActivity = MainActivity.instance!!
                            val currentActivity = mainActivity.thisActivity
                            // Ad-free users skip all config parsing and fall through to the direct
                            // tab switch after this block.
                            if (!SharedPrefUtil.getInstance(currentActivity)
                                    .getGenericBoolean("is_ad_free")
                            ) {
                                val adsConfig = SharedPrefUtil
                                    .getInstance(currentActivity)
                                    .getGenericString("Ads_Config_Android")
                                // A missing or empty config also falls through to the direct tab
                                // switch.
                                if (adsConfig != null && adsConfig.isNotEmpty()) {
                                    // Throws on malformed JSON, or if the "freereading" member is
                                    // missing or is not an object; a missing flag key below makes
                                    // its asBoolean call throw too.
                                    val json = JsonParser.parseString(adsConfig).asJsonObject.get("freereading").asJsonObject
                                    if (json.get("isAdEnable").asBoolean) {
                                        val isAlwaysShow = json.get("isAlwaysShow").asBoolean
                                        val checkFirstPurchase = json.get("checkFirstPurchase").asBoolean
                                        SharedPrefUtil.instance.saveGenericBoolean("free_reading_is_always_show", isAlwaysShow)
                                        SharedPrefUtil.instance.saveGenericBoolean("free_reading_check_first_purchase", checkFirstPurchase)

                                        // With always-show on, the stored frequency is not touched
                                        // and keeps whatever value was saved earlier.
                                        if (!isAlwaysShow) {
                                            val value = json.get("frequency").asInt
                                            SharedPrefUtil.instance.saveGenericInt(value, "free_reading_frequency")
                                        }

                                        // Reads back the flag just saved, not the local
                                        // isAlwaysShow.
                                        if (SharedPrefUtil.instance.getGenericBoolean("free_reading_is_always_show")) {
                                            mainActivity.openFreeReadings()
                                        } else {
                                            // Past the configured launch frequency the tab opens directly
                                            if (mainActivity.sharedPrefUtil.getGenericInt("APP_LAUNCH_COUNT_FOR_SHOW_APP_OPEN_AD") > SharedPrefUtil.instance.getGenericInt("free_reading_frequency")) {
                                                Constant.freeReadingFlag = false
                                                mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_free_readings
                                            } else {
                                                mainActivity.openFreeReadings()
                                            }
                                        }
                                        // Returning here keeps the fallback below from switching
                                        // tabs a second time.
                                        return
                                    }
                                }
                            }
                            // Fallback for ad-free users, a missing config or ads being disabled:
                            // the flag is cleared and the tab is selected with no other checks.
                            Constant.freeReadingFlag = false
                            mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_free_readings
                        }

                        3 -> {
                            Constant.navigationFlag = false
                            Constant.screenFlag = false
                            Constant.freeReadingFlag = false
                            val mainActivity = MainActivity.instance!!
                            val currentActivity = mainActivity.thisActivity
                            if (!SharedPrefUtil.getInstance(currentActivity)
                                    .getGenericBoolean("is_ad_free")
                            ) {
                                val adsConfig = SharedPrefUtil
                                    .getInstance(currentActivity)
                                    .getGenericString("Ads_Config_Android")
                                if (adsConfig != null && adsConfig.isNotEmpty()) {
                                    // Same flow as banner 2, but it reads the "astrology" object
                                    // and the astro_report_* preference keys.
                                    val json = JsonParser.parseString(adsConfig).asJsonObject.get("astrology").asJsonObject
                                    if (json.get("isAdEnable").asBoolean) {
                                        val isAlwaysShow = json.get("isAlwaysShow").asBoolean
                                        val checkFirstPurchase = json.get("checkFirstPurchase").asBoolean
                                        SharedPrefUtil.instance.saveGenericBoolean("astro_report_is_always_show", isAlwaysShow)
                                        SharedPrefUtil.instance.saveGenericBoolean("astro_report_check_first_purchase", checkFirstPurchase)

                                        if (!isAlwaysShow) {
                                            val value = json.get("frequency").asInt
                                            SharedPrefUtil.instance.saveGenericInt(value, "astro_report_frequency")
                                        }

                                        // No interstitial is loaded here, so the astro
                                        // report tab opens directly on both paths.
                                        if (SharedPrefUtil.instance.getGenericBoolean("astro_report_is_always_show")) {
                                            mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_astro_report
                                        } else {
                                            // Past the configured launch frequency the tab opens directly
                                            if (mainActivity.sharedPrefUtil.getGenericInt("APP_LAUNCH_COUNT_FOR_SHOW_APP_OPEN_AD") > SharedPrefUtil.instance.getGenericInt("astro_report_frequency")) {
                                                Constant.astroReportFlag = false
                                                mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_astro_report
                                            } else {
                                                mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_astro_report
                                            }
                                        }
                                        return
                                    }
                                }
                            }
                            // Fallback for ad-free users, a missing config or ads being disabled.
                            Constant.astroReportFlag = false
                            mainActivity.bottomNavigation.selectedItemId = R.id.nav_bottom_astro_report
                        }
                        else -> {
                        }
                    }
                } else {
                    val strMessage = context.getString(R.string.noConnectionError)
                    // The snackbar is anchored to the main activity's content view, so this also
                    // requires a live MainActivity.instance.
                    val rootView = MainActivity.instance!!.findViewById<View>(android.R.id.content)
                    val mySnackbar = Snackbar.make(rootView, strMessage ?: "", Snackbar.LENGTH_LONG)
                    mySnackbar.show()
                }
            }
            3 -> {
                val adapter = target as AstroMallAdapter
                val context = adapter.context
                // The summary screen identifies the order through the clicked item's orderId and
                // cartId extras.
                val i = Intent(context, SummaryActivity::class.java)
                val item = extra as AstroMallItems
                context.startActivity(
                    i.putExtra("orderId", item.orderId).putExtra("cartId", item.cartId)
                )
            }
            4 -> {
                val fragment = extra as AstrologyFragment
                val dialog = target as Dialog
                // The dialog is dismissed before the login check, so it closes whichever screen
                // opens next.
                dialog.dismiss()
                SharedPrefUtil.getInstance(dialog.context)
                // A true login flag opens the ad-free screen; otherwise the login intent from
                // TarotUtils is started with ENUMVALUE set to 2.
                val isLogin = AppPref.getBooleanPref(dialog.context, "is_logged_in")

                if (isLogin) {
                    // Started through the fragment, so the fragment must still be attached when
                    // the click arrives.
                    fragment.startActivity(Intent(dialog.context, AdfreeActivity::class.java))

                } else {
                    val activityClass = TarotUtils.getLoginIntent(dialog.context)
                    activityClass.putExtra("ENUMVALUE", 2)
                    fragment.startActivity(activityClass)

                }
            }
            5 -> {
                val profileScreenDialog = target as AlertDialog
                profileScreenDialog.dismiss()
                val alert = extra as CustomAppUpdateDialog
                (alert.customAlert as AppUpdateDialogListener).splashActivity.processLaunchData()
            }
            6 -> {
                val profileScreenDialog = target as AlertDialog
                profileScreenDialog.dismiss()
                val alert = extra as CustomDeleteAlertDialog
                // Only requires the dialog's listener to be set
                checkNotNull(alert.customAlert)
            }
            7 -> {
                val alert = target as CustomLiveSessionCallExtendDialog
                val dialogBinding = extra as LowBalanceDialogBinding
                // The low-balance layout has no collapsed/expanded views: its plan and payment
                // containers are both shown, which is the expanded state.
                dialogBinding.llContainerRechargePlans.visibility = View.VISIBLE
                // Both containers are shown unconditionally, so a repeated click leaves them
                // visible.
                dialogBinding.llContainerPaymentGateway.visibility = View.VISIBLE
            }
            else -> {
                // Every unlisted action lands here, and the roles are reversed compared with
                // actions 5 and 6: target is the message dialog and extra is the AlertDialog to
                // close.
                val profileScreenDialog = extra as AlertDialog
                val alert = target as CustomMessageAlertDialog
                // The open-dialog preference is reset before the dismissal, so it is cleared even
                // if the dismissal throws.
                AppPref.putBooleanPref(alert.context, "isOpenDialog", false)
                try {
                    // Any exception from dismiss is swallowed so that the activity check below
                    // still runs.
                    profileScreenDialog.dismiss()
                } catch (e: Exception) {
                    e.message
                }
                val context = alert.context
                // Only these two activity types are finished; on any other host the screen stays
                // open after the dialog closes.
                if (context is SplashActivityKtNew) {
                    context.finish()
                } else if (context is EvneVikActivity) {
                    context.finish()
                }
            }
        }
    }
}
