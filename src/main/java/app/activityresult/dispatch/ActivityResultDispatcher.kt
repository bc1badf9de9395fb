/*
 * Routes results from launched screens back to the fragment or activity that asked for them. One
 * dispatcher is built per registration with the receiving object and a case number, and the result
 * framework later calls onActivityResult with the raw result. Most cases read an ActivityResult,
 * check RESULT_OK and copy intent extras (city name, geo id, coordinates, category id) into the
 * receiver's view model, bindings or fields. Case 4 instead forwards a PaymentSheetResult to the
 * target's own callback. The chat case edits a RecyclerView-backed message list and schedules
 * follow-up tasks on the activity's handler.
 */
package app.activityresult.dispatch

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.recyclerview.widget.DefaultItemAnimator
import app.evrenor.tasks.EvreNorTask
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.evreNor.model.CategoryItem
import com.valmedor.evreNor.model.CategoryItemQuestion
import com.valmedor.evreNor.model.ChatNow
import com.valmedor.evreNor.model.Message
import com.valmedor.evreNor.model.PaymentNow
import com.valmedor.evreNor.model.QuestionDetail
import com.valmedor.evreNor.model.UserDetail
import com.valmedor.tarot.card.reading.numerology.R
import kotlin.math.ceil
import com.stripe.android.paymentsheet.PaymentSheetResult
import com.stripe.android.paymentsheet.PaymentSheetResultCallback
import com.valmedor.AppController
import com.valmedor.fragments.wizardFrags.CityFrag
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.calrolix.CalrolixUtils
import com.valmedor.calrolix.kundlifragments.NewJanamCalrolixFrag
import com.valmedor.calrolix.kundlifragments.NewMatchKundaliFrag
import com.valmedor.model.RecentSearchItem
import com.valmedor.model.response.GemsCategories
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh
import com.valmedor.valmedor.tarotutil.Constant

/**
 * Hands an activity result to the screen that registered for it; [caseIndex] selects the handler.
 */
class ActivityResultDispatcher(
    val target: Any,
    val caseIndex: Int,
) : ActivityResultCallback<Any?> {
    /**
     * Every branch casts value and target without checking, so a caseIndex paired with the wrong
     * target or result type throws ClassCastException. Each branch returns straight after its own
     * handling; an unknown caseIndex does nothing.
     */
    override fun onActivityResult(value: Any?) {
        // caseIndex is fixed at construction, so each dispatcher always takes the same branch; the
        // handled values are 0, 3, 4, 5, 7, 8, 10 and 12.
        when (caseIndex) {
            0 -> {
                val result = value as ActivityResult
                val fragment = target as ResolutionPlanPurchesh
                if (result.resultCode == Activity.RESULT_OK) {
                    // The reset of purchaseStatus happens only after proceedToPay returns; any
                    // other result code leaves both untouched.
                    fragment.proceedToPay()

                    Constant.purchaseStatus = 0
                }
                return
            }



            3 -> {
                val result = value as ActivityResult
                val fragment = target as CityFrag
                // A cancelled pick or a result without an intent changes nothing, so the stored
                // birth place keeps its previous value.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        if (intent.hasExtra("selected_city")) {
                            val selectedCity = intent.getStringExtra("selected_city")
                            // A null string extra leaves pob as it was, though the log line still
                            // records it.
                            selectedCity?.let { fragment.viewModel.customerPreference.pob = it }
                            AppController.instance.logger.writeLog(CityFrag::class.java.simpleName, "selectedCity: $selectedCity")
                        }
                        if (intent.hasExtra("selected_city_geo_id")) {
                            // getIntExtra falls back to 0 if the value under this key is not an
                            // int.
                            fragment.viewModel.customerPreference.pobgeoId =
                                intent.getIntExtra("selected_city_geo_id", 0)
                            AppController.instance.logger.writeLog(
                                CityFrag::class.java.simpleName,
                                "geoId: " + fragment.viewModel.customerPreference.pobgeoId
                            )
                        }

                        // Appends an entry built from whatever pob now holds, with the short name
                        // taken before the first comma: "Pune, Maharashtra, India" gives "Pune".
                        // Every successful return appends, so picking the same city twice adds two
                        // entries.
                        fragment.recentSearchAdapter.rsItems.add(
                            RecentSearchItem(
                                fragment.viewModel.customerPreference.pob!!.split(',')[0],
                                fragment.viewModel.customerPreference.pob!!,
                                fragment.viewModel.customerPreference.pobgeoId
                            )
                        )

                        val adapter = fragment.recentSearchAdapter
                        // A full data-set change makes the list rebind every row rather than
                        // animate the single insertion.
                        adapter.notifyDataSetChanged()

                        // The header and the list are shown or hidden together, driven only by
                        // whether the recent-search list has items.
                        if (fragment.recentSearchAdapter.rsItems.isEmpty()) {
                            fragment.binding.tvRecentSearch.visibility = View.GONE
                            fragment.binding.rvRecentSearch.visibility = View.GONE
                        } else {
                            fragment.binding.tvRecentSearch.visibility = View.VISIBLE
                            fragment.binding.rvRecentSearch.visibility = View.VISIBLE
                        }
                        // Runs last so the displayed birth place reflects the pob and geo id set
                        // above.
                        fragment.updateBirthPlaceText()
                    }
                }
                return
            }

            4 -> {
                val result = value as PaymentSheetResult
                (target as PaymentSheetResultCallback).onPaymentSheetResult(result)
                return
            }

            5 -> {
                val result = value as ActivityResult
                val data: Intent? = result.data
                // The category id is required; without it, or on any result other than RESULT_OK,
                // the selection stays as it was.
                if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra("category_id")) {
                    val selectedCategoryId = data.getIntExtra("category_id", 0)
                    val fragment = target as GemsFrag
                    // Matches by converting each entry's catId to Int, so an extra of 7 selects
                    // the entry whose catId converts to 7; null entries or null ids never match.
                    val selectedCategory: GemsCategories? =
                        fragment.categories.find { selectedCategoryId == it?.catId?.toInt() }
                    // The position is looked up with indexOf on the same object found above, and
                    // both are handed to selectCategory.
                    fragment.selectCategory(fragment.categories.indexOf(selectedCategory), selectedCategory)
                }
                return
            }

            7 -> {
                val result = value as ActivityResult
                val data: Intent? = result.data
                val fragment = target as NewJanamCalrolixFrag
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("selected_city")) {
                        val selectedCity = data.getStringExtra("selected_city")
                        // The city text is updated even when the coordinate extras below are
                        // missing.
                        fragment.binding.tvPob.setText(selectedCity)
                    }
                    // All three extras must be present together; if any is missing, timezone,
                    // latitude and longitude keep their old values while the name may already have
                    // changed.
                    if (data != null && data.hasExtra("selected_city_geo_id") && data.hasExtra("selected_city_latitude") && data.hasExtra(
                            "selected_city_longitude"
                        )
                    ) {
                        // The geo id extra is stored in timezone, with 0 as the fallback.
                        fragment.timezone = data.getIntExtra("selected_city_geo_id", 0)
                        fragment.latitude = data.getDoubleExtra("selected_city_latitude", 0.0)
                        fragment.longitude = data.getDoubleExtra("selected_city_longitude", 0.0)
                    }
                }
                return
            }

            8 -> {
                val result = value as ActivityResult
                val data: Intent? = result.data
                // CalrolixUtils.counter chooses whose fields receive the city: 100 fills the boy's
                // inputs and 150 the girl's. Any other value drops the result, even on RESULT_OK.
                val isFirstAcivityEnabled = CalrolixUtils.counter
                val fragment = target as NewMatchKundaliFrag
                if (isFirstAcivityEnabled == 100 && result.resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("selected_city")) {
                        val selectedCity = data.getStringExtra("selected_city")
                        fragment.binding.tvBoyPob.setText(selectedCity)
                        // Clearing the error removes any validation message left on the boy's
                        // birth place field.
                        fragment.binding.tvBoyPob.error = null
                    }
                    if (data != null && data.hasExtra("selected_city_geo_id") && data.hasExtra("selected_city_latitude") && data.hasExtra(
                            "selected_city_longitude"
                        )
                    ) {
                        // As in case 7, the geo id extra fills the UTC offset field, and
                        // coordinates are written only when all three extras exist.
                        fragment.boyUtcOffset = data.getIntExtra("selected_city_geo_id", 0)
                        fragment.boyLatitude = data.getDoubleExtra("selected_city_latitude", 0.0)
                        fragment.boyLongitude = data.getDoubleExtra("selected_city_longitude", 0.0)
                    }
                }
                // The two checks are separate ifs, but since counter holds one value, at most one
                // side is filled per result.
                if (isFirstAcivityEnabled == 150 && result.resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("selected_city")) {
                        val selectedCity = data.getStringExtra("selected_city")
                        fragment.binding.tvGirlPob.setText(selectedCity)
                        fragment.binding.tvGirlPob.error = null
                    }
                    if (data != null && data.hasExtra("selected_city_geo_id") && data.hasExtra("selected_city_latitude") && data.hasExtra(
                            "selected_city_longitude"
                        )
                    ) {
                        fragment.girlUtcOffset = data.getIntExtra("selected_city_geo_id", 0)
                        fragment.girlLatitude = data.getDoubleExtra("selected_city_latitude", 0.0)
                        fragment.girlLongitude = data.getDoubleExtra("selected_city_longitude", 0.0)
                    }
                }
                return
            }

            10 -> {
                val result = value as ActivityResult
                // Anything thrown inside, including a failed cast of target or an index into an
                // empty message list, is printed and swallowed; the cast of value above sits
                // outside the try and still throws.
                try {
                    val resultCode = result.resultCode
                    val activity = target as EvreNorActivity
                    // Only RESULT_OK, 100 and 400 are handled; any other code leaves the chat
                    // unchanged.
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // Customer details are refetched before the chat list is edited.
                            activity.fetchCustomerDetails()
                            val messageItems = activity.messageItems
                            // The branch depends on whether the last chat item has its user-detail
                            // block shown.
                            val isUserDetailVisible = messageItems[messageItems.lastIndex].userDetail.isShow
                            val handler = activity.handler
                            if (isUserDetailVisible) {
                                // Drop the last chat item without animating the removal
                                activity.binding.rvChat.setItemAnimator(null)
                                messageItems.removeAt(messageItems.lastIndex)
                                // After removeAt, lastIndex has dropped by one, so adding 1 gives
                                // the removed position: with 5 items, index 4 is removed and 4 is
                                // notified.
                                activity.chatMsgAdapterBinding.notifyItemRemoved(messageItems.lastIndex + 1)
                                activity.binding.rvChat.scrollToPosition(messageItems.lastIndex)
                                activity.binding.rvChat.setItemAnimator(DefaultItemAnimator())
                            } else {
                                activity.binding.rvChat.setItemAnimator(null)
                                messageItems.removeAt(messageItems.lastIndex)
                                activity.chatMsgAdapterBinding.notifyItemRemoved(messageItems.lastIndex + 1)
                                activity.binding.rvChat.scrollToPosition(messageItems.lastIndex)
                                // Both tasks go to the same handler, so in this branch task 4 runs
                                // at about 1000 ms and task 5, posted next, at about 1500 ms.
                                handler.postDelayed(EvreNorTask(activity, 4), 1000L)
                            }
                            handler.postDelayed(EvreNorTask(activity, 5), 1500L)
                        }

                        100 -> {
                            // The current payment item is disabled and redrawn before the outcome
                            // message is appended, so it cannot be tapped again.
                            activity.messageItems[activity.messageItems.lastIndex].paymentNow.isEnable = false
                            activity.chatMsgAdapterBinding.notifyItemChanged(activity.messageItems.lastIndex)
                            val data: Intent? = result.data
                            // Missing data gives an empty orderId and a baseTimestamp of 0.
                            activity.orderId = data?.let { it.getStringExtra("orderId") } ?: ""
                            activity.baseTimestamp = if (data != null) data.getLongExtra("orderDate", 0L) else 0L
                            //Show Result Message
                            activity.addChatMessage(
                                Message(
                                    48,
                                    if (activity.couponApplied) {
                                        // The discount is a percentage of the plan amount: amount
                                        // 500.0 with discount 10.0 gives 50.0 off and a final
                                        // 450.0. A missing discount counts as 0.0.
                                        val couponDeductedAmount = (activity.planViewModel?.amount?.times(
                                            activity.couponDetails?.discount ?: 0.0
                                        ))?.div(100)
                                        val finalAmount = activity.planViewModel?.amount?.minus(couponDeductedAmount!!)

                                        // Both figures go through ceil, which returns a Double, so
                                        // the message shows amounts such as 500.0 after the
                                        // currency symbol.
                                        activity.getString(
                                            R.string.str_payment_deducted_from_payment_getway_after_coupon_apply,
                                            "${activity.currencySymbol}${ceil(activity.planViewModel?.amount ?: 0.0)}",
                                            "${activity.currencySymbol}${ceil(finalAmount ?: 0.0)}"
                                        )
                                    } else {
                                        // Without a coupon only the plan amount is shown, rounded
                                        // up, or 0.0 when the plan amount is absent.
                                        activity.getString(
                                            R.string.str_payment_deducted_from_payment_getway,
                                            "${activity.currencySymbol}${ceil(activity.planViewModel?.amount ?: 0.0)}"
                                        )
                                    },
                                    null,
                                    false
                                ),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(false, false, ArrayList()),
                                CategoryItemQuestion(false, false, ArrayList()),
                                PaymentNow(true, true, "", true, false),
                                false,
                                EvreNorActivity.currentTimeMillis(),
                                QuestionDetail(false, false)
                            )
                        }

                        400 -> {
                            // Like code 100, the current payment item is disabled first; the
                            // appended retry message differs only in its text and the last two
                            // PaymentNow flags.
                            activity.messageItems[activity.messageItems.lastIndex].paymentNow.isEnable = false
                            activity.chatMsgAdapterBinding.notifyItemChanged(activity.messageItems.lastIndex)

                            // Show the retry message
                            activity.addChatMessage(
                                Message(56, activity.getString(R.string.str_please_try_again), null, false),
                                0,
                                UserDetail(false, false, false),
                                ChatNow(),
                                CategoryItem(false, false, ArrayList()),
                                CategoryItemQuestion(false, false, ArrayList()),
                                PaymentNow(true, true, "", false, true),
                                false,
                                EvreNorActivity.currentTimeMillis(),
                                QuestionDetail(false, false)
                            )
                        }
                    }
                } catch (e: Exception) {
                    // The failure is only printed; the chat is left in whatever state it reached
                    // before the exception.
                    e.printStackTrace()
                }
                return
            }

            12 -> {
                val result = value as ActivityResult
                val data: Intent? = result.data
                val fragment = target as AstroRemedyFrag
                // Only the category id is forwarded; the view model receives it with true, and the
                // fragment's own views are not touched here.
                if (result.resultCode == Activity.RESULT_OK && data != null && data.hasExtra("category_id")) {
                    val selectedCategoryId = data.getIntExtra("category_id", 0)

                    fragment.astroRemedyViewModel.updateValue(
                        selectedCategoryId,
                        true
                    )
                }
                return
            }

        }
    }
}
