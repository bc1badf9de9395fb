/*
 * Runs one of five UI tasks, picked by the kind given at construction, as a Runnable, with target
 * and payload cast to the types each branch needs. Kind 0 copies a fetched User into the
 * activity's cached userInfo, stores it as JSON and the birth date in preferences, decides whether
 * the profile is complete, notifies BaseActivity and may push the profile to tracking. Kinds 1 and
 * 3 fill the wallet bottom sheet with gift plans and a close button, kind 1 in the group puja
 * screen's existing dialog and kind 3 in a new dialog on a detail screen. Kind 2 attaches a
 * divider and the message adapter to a recycler, and any other kind writes ready-made text into a
 * timer label.
 */
package com.valmedor.activities

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valmedor.data.local.roomdb.DatabaseClient
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.User
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.PlansAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import kotlin.jvm.internal.Ref

/**
 * The kind fixes the branch; a target or payload of the wrong type only fails, with
 * ClassCastException, once run is called.
 */
class ActivityUiTask(
    private val kind: Int,
    private val target: Any,
    private val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> run {
        val outerActivity = target as BaseActivity
        val user = payload as User
        run {
            // Null mobile or email become empty strings, and the profile is marked updated in the
            // local database only when both are non-empty.
            val mobile = if (user.contactMobile != null) user.contactMobile!! else ""
            val email = if (user.email != null) user.email!! else ""
            if (!TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(email))
                DatabaseClient.getInstance(outerActivity.mActivity).database!!.userDao()
                    .markProfileUpdated(user.userId)
            // When userInfo is null nothing below runs, so the cached user, preferences and
            // tracking are left untouched.
            if (outerActivity.userInfo != null) {
                var userName = user.displayName ?: ""
                // A blank display name from the server keeps the cached one; the other fields are
                // copied as they come, nulls included, except email, which takes the empty-string
                // fallback from above.
                if (userName.trim { it <= ' ' }.isNotEmpty())
                    outerActivity.userInfo!!.user.displayName = userName
                outerActivity.userInfo!!.user.firstName = user.firstName
                outerActivity.userInfo!!.user.lastName = user.lastName
                outerActivity.userInfo!!.user.email = email
                outerActivity.userInfo!!.user.registrationDate = user.registrationDate
                outerActivity.userInfo!!.user.firstOrderDate = user.firstOrderDate
                outerActivity.userInfo!!.user.recentOrderDate = user.recentOrderDate
                outerActivity.userInfo!!.user.walletAmount = user.walletAmount
                outerActivity.userInfo!!.user.revenueContributed = user.revenueContributed
                outerActivity.userInfo!!.user.ordersTillDate = user.ordersTillDate
                outerActivity.userInfo!!.user.dob = user.dob
                AppPref.putLongPref(outerActivity.mActivity, "DOB", user.dob)
                // The whole userInfo, with the fields just copied, is serialized with Gson under
                // login_info, next to the separate DOB entry.
                AppPref.putStringPref(
                    outerActivity.mActivity,
                    "login_info",
                    com.google.gson.Gson().toJson(outerActivity.userInfo)
                )
                // The profile counts as complete when name, birth date, last name and place of birth are filled in
                var profileIn = false
                // Any exception during the check leaves the profile counted as incomplete.
                try {
                    var hasLetter = false
                    var i = 0
                    userName = if (outerActivity.userInfo!!.user.displayName != null)
                        outerActivity.userInfo!!.user.displayName!!
                    else ""
                    // Scans by code point and stops at the first non-whitespace one, so a name
                    // like "  " counts as empty while a name made only of digits or punctuation
                    // still sets hasLetter.
                    while (i < userName.length) {
                        val c = userName.codePointAt(i)
                        if (!Character.isWhitespace(c)) {
                            hasLetter = true
                            break
                        }
                        i += Character.charCount(c)
                    }
                    // What the code actually requires is a non-blank display name, a non-zero dob,
                    // a last name of at least two characters, a non-blank place of birth and a
                    // non-zero pobGeoId; for example lastName "K" fails even when every other
                    // field is set.
                    if (hasLetter && (outerActivity.userInfo!!.user.dob != 0L && outerActivity.userInfo!!.user.lastName != null &&
                                outerActivity.userInfo!!.user.lastName!!.length > 1) && outerActivity.userInfo!!.user.pob != null) {
                        var pobLength = false
                        i = 0
                        // userName is reused to hold pob so the same whitespace scan can run on
                        // it.
                        userName = outerActivity.userInfo!!.user.pob!!
                        while (i < userName.length) {
                            val c = userName.codePointAt(i)
                            if (!Character.isWhitespace(c)) {
                                pobLength = true
                                break
                            }
                            i += Character.charCount(c)
                        }
                        if (pobLength && outerActivity.userInfo!!.user.pobGeoId != 0)
                            profileIn = true
                    }
                } catch (e: Exception) {
                    e.message
                    profileIn = false
                }

                // Both paths call onUserInfoUpdated; only a complete profile also sets the
                // profileIn flag, and an incomplete one never clears a flag set earlier.
                if (profileIn) {
                    SharedPrefUtil.setProfileIn(outerActivity.mContext, true)
                    BaseActivity.onUserInfoUpdated(outerActivity)
                } else
                    BaseActivity.onUserInfoUpdated(outerActivity)
                // The profile is pushed to tracking only while the is_profile_sent preference is
                // false.
                if (!AppPref.getBooleanPref(outerActivity.mActivity, "is_profile_sent"))
                    outerActivity.cleverTapTrackingEvent.pushUserProfile(outerActivity.userInfo!!, outerActivity.referInfoAndTracking)
            }
        }
    }
            1 -> run {
        val activity = target as JoinGroupPujaActivity
        val plans = payload as List<PlanViewModel>
        run {
            // Works on the activity's existing giftSheetDialog; if it is null, every safe call
            // here is skipped and no sheet appears.
            activity.giftSheetDialog?.setContentView(R.layout.wallet_bottom_sheet)
            val tvError = activity.giftSheetDialog?.findViewById<TextView>(R.id.minimum_balance_required)
            val tvMinRecharge =
                activity.giftSheetDialog?.findViewById<TextView>(R.id.tv_tip_wallet_recharge)
            val imgClose = activity.giftSheetDialog?.findViewById<ImageView>(R.id.img_close)
            val plansRecycler = activity.giftSheetDialog?.findViewById<RecyclerView>(R.id.plansRecycler)
            var currentGiftType = Constants.giftKey
            tvError?.text = activity.getString(R.string.balance_low_to_send_gift)
            tvMinRecharge?.visibility = View.GONE
            val gifts = plans
            val orderType = OperationType.GIFT.value
            // Saves the agent name, or an empty string when details or name are missing, under
            // astrologer_name before the sheet opens.
            AppPref.putStringPref(activity, "astrologer_name", activity.pujaDetails?.agentName ?: "")
            // The gift type is wrapped in a Ref.ObjectRef, a mutable holder, and handed to
            // PlanPaymentClickListener along with the plans and the GIFT operation type.
            val callBack = PlanPaymentClickListener(
                activity, Ref.ObjectRef<String>().apply {
                    element = currentGiftType
                },
                gifts, orderType
            )
            val giftPlansAdapter =
                PlansAdapter(
                    activity, gifts,
                    callBack
                )
            plansRecycler?.adapter = giftPlansAdapter

            imgClose?.setOnClickListener(JoinGroupPujaClickListener(activity, 0))
            // Touches outside the sheet do not cancel it, leaving the close icon set above as its
            // on-screen dismiss control.
            activity.giftSheetDialog?.setCanceledOnTouchOutside(false)
            activity.giftSheetDialog?.show()
        }
    }
            2 -> run {
        val activity = target as JoinGroupPujaActivity
        val divider = payload as DividerItemDecoration
        run {
            // addItemDecoration appends, so each run of this task adds another copy of the divider
            // before the adapter is set.
            activity.binding.messagesRecycler.addItemDecoration(divider)
            activity.binding.messagesRecycler.adapter = activity.messageAdapter
        }
    }
            3 -> run {
        val activity = target as PsyDetailActivity
        val plans = payload as List<PlanViewModel>
        run {
            // Unlike kind 1, a new BottomSheetDialog with the SheetDialog style is built on every
            // run and passed both to PlanItemClickListener and to the close listener, which is
            // created with kind 15.
            var bottomSheetDialog = BottomSheetDialog(activity, R.style.SheetDialog)
            bottomSheetDialog.setContentView(R.layout.wallet_bottom_sheet)
            val tvError = bottomSheetDialog.findViewById<TextView>(R.id.minimum_balance_required)
            val tvMinRecharge = bottomSheetDialog.findViewById<TextView>(R.id.tv_tip_wallet_recharge)
            val imgClose = bottomSheetDialog.findViewById<ImageView>(R.id.img_close)
            val plansRecycler = bottomSheetDialog.findViewById<RecyclerView>(R.id.plansRecycler)
            val currentGiftType = Constants.giftKey
            tvError?.text = activity.getString(R.string.balance_low_to_send_gift)
            tvMinRecharge?.visibility = View.GONE
            val gifts = plans

            val callBack = PlanItemClickListener(
                activity, currentGiftType, gifts, bottomSheetDialog
            )
            val giftPlansAdapter =
                PlansAdapter(
                    activity, gifts,
                    callBack
                )
            plansRecycler?.adapter = giftPlansAdapter

            imgClose?.setOnClickListener(ActivityClickListener(bottomSheetDialog, 15))
            bottomSheetDialog.setCanceledOnTouchOutside(false)
            bottomSheetDialog.show()
        }
    }else -> run {
        // Fallback for every kind not matched above: the payload is text that is already formatted
        // and goes straight into tvTimer.
        val activity = target as PujaDetailActivity
        val formatted = payload as String
        run {
            activity.binding.tvTimer.text = formatted
        }
    }
        }
    }
}
