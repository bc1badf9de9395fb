/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor pairs a target
 * object with an integer action id, and onClick casts the target to the type that id expects and
 * runs that screen's action. The actions include dismissing dialogs, going back, saving onboarding
 * wizard answers and moving to the next step. Two branches build a query string of user and device
 * details and open it in a web screen. The listener keeps no state between clicks; anything
 * remembered, such as the last share time for id 4, lives on the target.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.widget.PopupWindow
import androidx.navigation.fragment.findNavController
import com.deishelon.roundedbottomsheet.RoundedBottomSheetDialog
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.activities.WebInformation
import com.valmedor.communication.interfaces.OnRechargeClick
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.databinding.ActivityShoppingCartBinding
import com.valmedor.databinding.DialogCountryCodePickerBinding
import com.valmedor.dialog.CustomCountryCodePicker
import com.valmedor.expertgallery.ExpertGalleryActivity
import com.valmedor.expertgallery.ExpertVideoDialogFragment
import com.valmedor.fragments.CallSessionFragment
import com.valmedor.fragments.LiveSessionFragment
import com.valmedor.fragments.MySessionFrag
import com.valmedor.fragments.PujaHistoryFragment
import com.valmedor.fragments.VideoSessionFrag
import com.valmedor.fragments.walletTransactions.WalletTransactions
import com.valmedor.fragments.wizardFrags.BirthFrag
import com.valmedor.fragments.wizardFrags.BirthTimeFrag
import com.valmedor.fragments.wizardFrags.GenderFrag
import com.valmedor.fragments.wizardFrags.NameFrag
import com.valmedor.garlanix.fragment.GarlaNixHistoryFrag
import com.valmedor.gemsservice.GemsDetailBottomSheetFrag
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.freereadings.yes_no_tarot.YesNoResult
import com.valmedor.valmedor.logins.PassKeyInfoActivity
import com.valmedor.valmedor.tarot_single.TarotCardDesc
import com.valmedor.valmedor.tarot_single.TarotCardDescMainPage
import com.valmedor.valmedor.tarot_single.TarotCardDescResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.MyReportsActivity
import com.valmedor.ui.PlansAdapter
import com.valmedor.util.AppPref
import app.support.CommonHelpers
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Shared click listener; [actionId] selects which action is run on [target].
 */
class DispatchClickListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    /**
     * Every branch casts target without checking, so the id and the object given to the
     * constructor must match, or the click throws ClassCastException. The clicked view v is never
     * read.
     */
    override fun onClick(v: View?) {
        when (actionId) {
            // Id 1 reaches the hosting activity through the adapter, and that activity must
            // implement OnRechargeClick.
            1 -> ((target as MessagesAdapter).activity as OnRechargeClick).onRechargeClick()
            // Id 2 empties the search field and hides its clear button in the same click.
            2 -> with(target as DialogCountryCodePickerBinding) {
                searchEditText.setText("")
                clearButton.visibility = View.GONE
            }
            3 -> (target as CustomCountryCodePicker).countryCodePickerDialog.dismiss()
            4 -> with(target as YesNoResult) {
                // Ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) return
                // The timestamp is stored before sharing, so a tap 1999 ms after the last accepted
                // one returns early, while one at 2000 ms or later proceeds and starts a new
                // window. elapsedRealtime is monotonic, so changing the wall clock does not affect
                // this check.
                lastClickTime = SystemClock.elapsedRealtime()
                TarotUtils.logFirebaseEvent(activity, "TLA_Share_YesNo")
                TarotUtils.shareText(activity, shareText)
            }
            5 -> (target as ExpertGalleryActivity).onBackPressed()
            6 -> with(target as ExpertVideoDialogFragment) {
                // Hands the gallery the video URL and the player's current position, which is null
                // when player is null, then dismisses this dialog.
                startActivity(Intent(requireContext(), ExpertGalleryActivity::class.java)
                    .putExtra("videoUrl", url)
                    .putExtra("duration", player?.currentPosition)
                )
                dismiss()
            }
            // Going back through the OnBackPressedDispatcher lets any registered back callbacks
            // run first.
            7 -> (target as PassKeyInfoActivity).onBackPressedDispatcher.onBackPressed()
            8 -> (target as RoundedBottomSheetDialog).dismiss()
            // Shows the bottom bar again and selects the call tab. Ids 11 and 25 do the same for
            // the live tab and for nav_bottom.
            9 -> with(target as CallSessionFragment) {
                activityInstance.showBottomBar()
                activityInstance.bottomNavigation.setSelectedItemId(R.id.nav_bottom_call)
            }
            10 -> (target as PopupWindow).dismiss()
            11 -> with(target as LiveSessionFragment) {
                activityInstance.showBottomBar()
                activityInstance.bottomNavigation.setSelectedItemId(R.id.nav_bottom_live)
            }
            12 -> with(target as MySessionFrag) {
                val sb = StringBuilder()
                // mainActivity and accountViewModel are force-unwrapped, so this branch throws
                // NullPointerException if either is null at click time.
                val culture = mainActivity!!.sharedPrefUtil.getGenericInt("CULTURE_CODE")
                val deviceName = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val appVersion = "13.42"
                val usId = java.lang.String.valueOf(accountViewModel!!.user.userId)
                // Null first or last names are replaced with empty strings before they are joined.
                val fullName = CommonHelpers.concat(accountViewModel!!.user.firstName ?: "", accountViewModel!!.user.lastName ?: "")
                val base64Email = accountViewModel!!.user.email
                if (com.valmedor.util.SharedSteps.trimmedLength(base64Email) > 0) {
                    // NO_WRAP keeps line breaks out of the Base64 value. The result is then
                    // URL-encoded because Base64 can contain +, / and =. For example, a trailing
                    // "==" is sent as %3D%3D.
                    Base64.encodeToString(base64Email.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                        .let { encodedString ->
                            sb.append("em=${java.net.URLEncoder.encode(encodedString, "UTF-8")}")
                        }
                }
                // uid is the first parameter when no email was added, so it gets no leading '&'.
                // When an email is present, uid follows it as "&uid=".
                if (sb.length > 0) {
                    sb.append("&uid=$usId")
                } else {
                    sb.append("uid=$usId")
                }
                if (com.valmedor.util.SharedSteps.trimmedLength(fullName) > 0) {
                    sb.append("&nme=${java.net.URLEncoder.encode(fullName, "UTF-8")}")
                }
                // Resulting order is em (optional), uid, nme (optional), app_version, device_type,
                // os_version, cul. nme and deviceName are URL-encoded.
                sb
                    .append("&app_version=$appVersion")
                    .append("&device_type=${java.net.URLEncoder.encode(deviceName, "UTF-8")}")
                    .append("&os_version=$osVersion")
                    .append("&cul=$culture")

                // The finished query is appended to a fixed base URL and opened in WebInformation,
                // with the support string as its title.
                startActivity(
                    Intent(mainActivity!!, WebInformation::class.java)
                        .putExtra("url", "https://www.feedback-portal.example/mobile/feedback?" + sb)
                        .putExtra("title", getString(R.string.support))
                )
            }
            13 -> (target as PujaHistoryFragment).activityInstance.showBottomBar()
            14 -> (target as VideoSessionFrag).activityInstance.showBottomBar()
            // REORDER_TO_FRONT brings an existing wallet activity forward instead of stacking a
            // new copy, and the current activity is then finished.
            16 -> with(target as WalletTransactions) {
                startActivity(Intent(context, WalletActivityNewUI::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                activity?.finish()
            }
            18 -> with(target as BirthFrag) {
                // DatePicker months are zero-based like Calendar.MONTH, so the picker values go
                // straight into set. The calendar's hour, minute and seconds keep whatever it
                // already held.
                viewModel.calendar.set(binding.datePicker.year, binding.datePicker.month, binding.datePicker.dayOfMonth)
                // The birth date is stored both in the wizard preference and in AppPref under DOB
                // before saving and moving to the birth-time step.
                viewModel.customerPreference.dob = viewModel.calendar.timeInMillis
                AppPref.putLongPref(context, "DOB", viewModel.calendar.timeInMillis)
                viewModel.saveWizardPreference()
                findNavController().navigate(R.id.action_birthFrag_to_birthTimeFrag)
            }
            19 -> with(target as BirthTimeFrag) {
                // The calendar starts at the current moment and only hour and minute are replaced,
                // so the seconds come from the clock at click time.
                val calendar = Calendar.getInstance()
                val selectedTime: Long
                // hour and minute require API 23. Older devices read the deprecated currentHour
                // and currentMinute instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    calendar.set(Calendar.HOUR_OF_DAY, binding.timePicker.hour)
                } else {
                    calendar.set(Calendar.HOUR_OF_DAY, binding.timePicker.currentHour)
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    calendar.set(Calendar.MINUTE, binding.timePicker.minute)
                } else {
                    calendar.set(Calendar.MINUTE, binding.timePicker.currentMinute)
                }
                selectedTime = calendar.timeInMillis
                // The pattern uses the device's default locale and time zone. With the picker at
                // 14:05, a click when the clock reads 09:30:42 gives tob "14:05:42".
                viewModel.customerPreference.tob = SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().run {
                    timeInMillis = selectedTime
                    time
                })
                viewModel.saveWizardPreference()
                findNavController().navigate(R.id.action_birthTimeFrag_to_cityFrag2)
            }
            20 -> with(target as GenderFrag) {
                // The gender value is not read here. This step only saves the preference already
                // held in the view model and navigates.
                viewModel.saveWizardPreference()
                findNavController().navigate(R.id.action_genderFrag_to_birthFrag)
            }
            21 -> with(target as NameFrag) {
                // First word is the first name, the rest is the last name
                binding.etName.text.toString().split(" ").let {
                    val name = Pair(it[0], it.drop(1).joinToString(" "))
                    chatViewModel.customerPreference.firstName = name.first
                    chatViewModel.customerPreference.lastName = name.second
                }
                chatViewModel.saveWizardPreference()
                findNavController().navigate(R.id.action_nameFrag_to_genderFrag)
            }
            22 -> (target as TarotCardDesc).onBackPressed()
            23 -> (target as TarotCardDescMainPage).onBackPressed()
            24 -> (target as TarotCardDescResult).onBackPressed()
            25 -> with(target as GarlaNixHistoryFrag) {
                activityInstance.showBottomBar()
                activityInstance.bottomNavigation.setSelectedItemId(R.id.nav_bottom)
            }
            26 -> (target as GemsDetailBottomSheetFrag).dismiss()
            // Hides the checkout button and shows the payment settings card in its place.
            27 -> with(target as ActivityShoppingCartBinding) {
                btnCheckout.visibility = View.GONE
                paymentSettingsCard.visibility = View.VISIBLE
            }
            28 -> with(target as MyReportsActivity) {
                val sb = StringBuilder()
                // Builds the same query as id 12, but userInfo may be null. Without it, em, uid
                // and nme are skipped and app_version becomes the first parameter, with no '&'.
                val culture = sharedPrefUtil.getGenericInt("CULTURE_CODE")
                val deviceName = Build.BRAND + " " + Build.MODEL
                val osVersion = Build.VERSION.RELEASE
                val appVersion = "13.42"
                val info = userInfo
                if (info != null) {
                    val usId = java.lang.String.valueOf(info.user.userId)
                    val fullName = CommonHelpers.concat(info.user.firstName.orEmpty(), info.user.lastName.orEmpty())
                    val base64Email = info.user.email
                    if (com.valmedor.util.SharedSteps.trimmedLength(base64Email) > 0) {
                        Base64.encodeToString(base64Email.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
                            .let { encodedString ->
                                sb.append("em=${java.net.URLEncoder.encode(encodedString, "UTF-8")}")
                            }
                    }
                    if (sb.length > 0) {
                        sb.append("&uid=$usId")
                    } else {
                        sb.append("uid=$usId")
                    }
                    if (com.valmedor.util.SharedSteps.trimmedLength(fullName) > 0) {
                        sb.append("&nme=${java.net.URLEncoder.encode(fullName, "UTF-8")}")
                    }
                    // app_version is appended inside each branch so that its separator matches
                    // whether uid came before it.
                    sb
                        .append("&app_version=$appVersion")
                } else {
                    sb.append("app_version=$appVersion")
                }
                // These parameters are added in every case. deviceName is URL-encoded because it
                // contains a space, while the OS version and culture code are appended as they
                // are.
                sb
                    .append("&device_type=${java.net.URLEncoder.encode(deviceName, "UTF-8")}")
                    .append("&os_version=$osVersion")
                    .append("&cul=$culture")

                startActivity(
                    Intent(this, WebInformation::class.java)
                        .putExtra("url", "https://www.feedback-portal.example/mobile/feedback?" + sb)
                        .putExtra("title", getString(R.string.support))
                )
            }
            else -> (target as PlansAdapter.ItemHolder).run {
                // Every id not matched above, including 15 and 17, lands here and needs a
                // PlansAdapter.ItemHolder target. The holder's bindingAdapterPosition is passed to
                // the adapter's listener, or nothing happens if that listener is null. The
                // position is RecyclerView.NO_POSITION (-1) when the holder is unbound, and that
                // value is passed on unchanged.
                outer.clickListener?.onItemClick(bindingAdapterPosition)
            }
        }
    }
}
