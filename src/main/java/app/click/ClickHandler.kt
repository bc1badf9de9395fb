/*
 * Handles clicks for several unrelated screens with one View.OnClickListener. The integer kind,
 * set when the handler is built, chooses a branch of onClick, and the three untyped fields carry
 * whatever that branch needs. Callers use the general constructor (values first, kind last) or the
 * testimonial constructor, which fixes kind 11. On a click, the chosen branch casts target, data
 * and extra back to concrete types and reads the current state of views, dialogs or shared values.
 * It then starts a screen, posts a review, updates a list or shows a message. Debouncing lives
 * outside the handler: in a caller-held Ref.LongRef, in the fragment's lastClickTime or in
 * CheckButtonClick.
 */
package app.click

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.NumberPicker
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.valmedor.AiChatFeatureEnum
import androidx.lifecycle.ViewModelProvider
import com.valmedor.AppController
import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.UserPersonalInfoAiActivity
import com.valmedor.activities.EvneVikNewActivity
import com.valmedor.activities.CheckoutAllPayments
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.LoginActivityNew
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.WalletActivityNewUI
import com.valmedor.activities.newdesign.CustomStoriesAdapter
import com.valmedor.askaquestion.activity.PriveRaActivity
import com.valmedor.communication.dialog.CustomDeleteAlertDialog
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.communication.model.ChatMessage
import com.valmedor.communication.ui.MessagesAdapter
import com.valmedor.databinding.PriveRaRatingDialogBinding
import com.valmedor.databinding.DialogDeleteUserBinding
import com.valmedor.databinding.DialogRatingBinding
import com.valmedor.databinding.ReferralCodeDialogBinding
import com.valmedor.fragments.Dashboard
import com.valmedor.garlanix.activity.GarlaNixActivity
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.model.enums.ChargeType
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.request.DeleteUserAccountRequest
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.model.response.AppBannerData
import com.valmedor.model.response.Deals
import com.valmedor.model.response.EmailPrefModel
import com.valmedor.model.response.RecommendPujaItems
import com.valmedor.model.response.TestimonialsData
import com.valmedor.evreNor.activity.EvreNorActivity
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.recommendservicebyastro.RecommendedPujaAdapter
import com.valmedor.referandearn.activity.ReferAndEarnActivity
import com.valmedor.referandearn.dialog.CustomRedeemReferralCodeDialog
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.astrology.AstrologyFragment
import com.valmedor.valmedor.astrology.astrotalk.activity.AstroTalkReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LifeReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.LoveCompatibilityReportActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PredictionsTimelineActivity
import com.valmedor.valmedor.astrology.astrotalk.model.AstrologyItemModel
import com.valmedor.valmedor.tarotutil.Constant
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.EmailPrefAdapter
import com.valmedor.ui.ExpertPackageDealsAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.isOnline
import com.valmedor.util.showToast
import com.valmedor.vratandupwaas.activity.VratAndUpwaasActivity
import kotlin.jvm.internal.Ref
import menus.ReviewMenuClickListener
import tasks.ViewTask

/**
 * Click listener shared by several screens. [kind] selects the behaviour;
 * [target], [data] and [extra] hold the captured values, cast back in each case.
 */
class ClickHandler : View.OnClickListener {
    /**
     * Kinds 0 to 14 each have their own case, and any other value falls to the astrology item
     * case. The kind is fixed at construction, so a given handler always runs the same branch.
     */
    @JvmField val kind: Int
    /**
     * target, data and extra are untyped, and each branch casts them to the types it expects. A
     * handler built with values of other types throws ClassCastException on its first click.
     */
    @JvmField val target: Any?
    @JvmField val data: Any?
    @JvmField val extra: Any?

    /** Testimonial popup menu click. */
    constructor(adapter: CustomStoriesAdapter, position: Int, testimonial: TestimonialsData, holder: CustomStoriesAdapter.ViewHolder) {
        // Fixed to kind 11, so onClick takes the testimonial popup branch. The adapter, the review
        // and the holder fill target, data and extra in that order.
        this.kind = 11; this.target = adapter; this.data = testimonial; this.extra = holder
    }

    /**
     * General constructor. Here the kind comes last, after the three values, unlike the field
     * order.
     */
    constructor(target: Any?, data: Any?, extra: Any?, kind: Int) {
        this.kind = kind; this.target = target; this.data = data; this.extra = extra
    }

    /**
     * Branches never fall through into each other, and a return inside a branch ends the whole
     * click.
     */
    override fun onClick(v: View) {
        when (kind) {
            // target is the messages adapter and data is the tapped item string, matched against
            // the AiChatFeatureEnum values. Each picker is started for result from the chat
            // screen's activity, so the answer returns to that activity, and the request codes
            // 1001, 1002 and 1003 tell the three apart.
            0 -> { // MessagesAdapter item click
                val owner = target as MessagesAdapter
                val item = data as String
                when (item) {
                    AiChatFeatureEnum.LOC.value -> {
                        val intent = Intent(owner.context, SelectCityActivity::class.java)
                        intent.putExtra("isNoMatchAllowed", false)
                        intent.putExtra("Title", owner.context.getString(R.string.search_city))
                        // REORDER_TO_FRONT brings an existing city search screen forward instead
                        // of stacking a second copy.
                        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                        owner.secondaryChatScreen.activity.startActivityForResult(intent, 1001)
                    }
                    AiChatFeatureEnum.DOB.value -> {
                        val intent = Intent(owner.context, UserPersonalInfoAiActivity::class.java)
                        owner.secondaryChatScreen.activity.startActivityForResult(intent, 1002)
                    }
                    AiChatFeatureEnum.PDOB.value -> {
                        val intent = Intent(owner.context, UserPersonalInfoAiActivity::class.java)
                        // Same screen as the DOB case, with the PDOB flag set true.
                        intent.putExtra("PDOB", true)
                        owner.secondaryChatScreen.activity.startActivityForResult(intent, 1003)
                    }
                    else -> {
                        // For any other item, extra is the ChatMessage and its card_count decides
                        // whether cards are offered. For example, card_count 3 with the panel
                        // hidden sets up a three-card selector and shows the panel. card_count 0,
                        // or a panel that is already visible, changes nothing.
                        val card_count = (extra as ChatMessage).card_count
                        val chatScreen = owner.secondaryChatScreen
                        val cardPanel = chatScreen.binding.includeCardBottomSheet
                        // The visibility test keeps a repeated tap from setting the selector up
                        // again while the panel is open.
                        if (card_count > 0 && cardPanel.root.visibility != View.VISIBLE) {
                            chatScreen.setupMTarotCardSelector(card_count, "")
                            val act = chatScreen.activity
                            TarotUtils.hideKeyboard(act)
                            val slide = AnimationUtils.loadAnimation(act, R.anim.card_slide_up)
                            // The slide-up animation goes on the detail layout inside the panel,
                            // not on the panel root whose visibility is switched.
                            cardPanel.layCardMotherDetail.animation = slide
                            cardPanel.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
            1 -> { // Dashboard banner click
                // extra holds the SharedPrefUtil that supplies the user id in the chatFromWizard
                // case.
                val mSharedPrefUtil = extra as SharedPrefUtil
                // The shared click guard ends the click before target or data is read when it
                // comes too soon after the previous one.
                if (CheckButtonClick.isClickTooSoon()) return
                val self = target as Dashboard
                // With no userInfo, the login screen opens with ForLogin as its navigation source,
                // and the banner is not read at all.
                if (self.activityInstance.userInfo == null) {
                    val intent = TarotUtils.getLoginIntent(self.requireActivity())
                    intent.putExtra("from_navigation", FromNavigation.ForLogin.value.toInt())
                    self.startActivity(intent)
                } else {
                    // data is a Ref.ObjectRef, so the banner is taken as it stands at click time.
                    // A null element makes the click do nothing.
                    val banner = data as Ref.ObjectRef<*>
                    if (banner.element != null) {
                        val banner_data = banner.element as AppBannerData
                        val actionType = banner_data.bannerAction
                        val planId = banner_data.planid
                        val disType = banner_data.dis_type.toString()
                        val discount = banner_data.discount.toString()
                        val couponCode = banner_data.banner_couponcode
                        // Actions not listed here do nothing. "call" and "chat" only switch the
                        // hosting activity's bottom navigation tab.
                        when (actionType) {
                            "call" -> self.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_call
                            "chat" -> self.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
                            "wallet" -> {
                                // The wallet screen opens with the banner's coupon code.
                                try { self.activityInstance.startActivity(Intent(self.activityInstance, WalletActivityNewUI::class.java).putExtra("coupon_code", couponCode)) }
                                catch (e: Exception) { e.printStackTrace() }
                            }
                            "chatFromWizard" -> {
                                // Each action has its own try/catch, so an exception only prints a
                                // stack trace and the click ends there.
                                try {
                                    // Nothing happens unless the stored user id is non-zero and
                                    // the previous offer type is one of the two wizard offers.
                                    if (UtilsKotlin.getUserId(mSharedPrefUtil) != 0 &&
                                        (OfferType.FreeWizardAIOffer.value == Constants.previousOfferType || OfferType.FreeExpertWithWizardAIOffer.value == Constants.previousOfferType)) {
                                        // Example: under FreeExpertWithWizardAIOffer, the chat tab
                                        // is selected if SHOW_FREE_IN_CASE_OF_OFFER is true or the
                                        // current offer is free. Otherwise EvneVikNewActivity
                                        // opens.
                                        if (OfferType.FreeExpertWithWizardAIOffer.value == Constants.previousOfferType) {
                                            // Free chat is the chat tab's expert list.
                                            if (SharedPrefUtil(self.activityInstance).getBoolean("SHOW_FREE_IN_CASE_OF_OFFER")) self.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
                                            else if (UtilsKotlin.isCurrentOfferFree()) self.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom_chat
                                            else self.activityInstance.startActivity(Intent(self.activityInstance, EvneVikNewActivity::class.java))
                                        } else {
                                            // Under FreeWizardAIOffer, the click goes straight to
                                            // EvneVikNewActivity with no further checks.
                                            self.activityInstance.startActivity(Intent(self.activityInstance, EvneVikNewActivity::class.java))
                                        }
                                    }
                                } catch (e1: Exception) { e1.printStackTrace() }
                            }
                            "freeService" -> {
                                // freeService only selects the nav_bottom tab.
                                try { self.activityInstance.bottomNavigation.selectedItemId = R.id.nav_bottom }
                                catch (e2: Exception) { e2.printStackTrace() }
                            }
                            "gems" -> try { self.activityInstance.startActivity(Intent(self.activityInstance, GemsFrag::class.java)) } catch (e3: Exception) { e3.printStackTrace() }
                            "puja" -> try { self.activityInstance.startActivity(Intent(self.activityInstance, AstroRemedyFrag::class.java).putExtra("puja_action", PujaTypeEnum.Group.value)) } catch (e4: Exception) { e4.printStackTrace() }
                            "vippuja" -> try { self.activityInstance.startActivity(Intent(self.activityInstance, AstroRemedyFrag::class.java).putExtra("puja_action", PujaTypeEnum.VIP.value)) } catch (e5: Exception) { e5.printStackTrace() }
                            "referral" -> try { CleverTapTrackingEvent.trackReferEarnView(self.activityInstance, "Banner")
                                    // The referral view is tracked with source "Banner" before the
                                    // screen opens. Both calls share one try, so an exception in
                                    // tracking also skips opening the screen.
                                    self.activityInstance.startActivity(Intent(self.activityInstance, ReferAndEarnActivity::class.java)) }
                                    catch (e6: Exception) { e6.printStackTrace() }
                        }
                    }
                }
            }
            2 -> { // free consultation rating submit
                // target is the rating dialog's binding. The rating bar's float value is truncated
                // by toInt below, so 3.5 stars become 3.
                val ratingView = (target as PriveRaRatingDialogBinding).rating
                val rating = ratingView.rating
                val feedback = ""
                val model = ReviewEditorViewModel(feedback, rating.toInt(), 0, OperationType.FreeQuestion.value)
                ratingView.rating
                val activity = data as GarlaNixActivity
                // data is the activity that receives the review and extra is the rating dialog
                // itself.
                val dialog = extra as AlertDialog
                // The dialog is dismissed before the review is posted, so it is gone before any
                // response arrives.
                dialog.dismiss()
                // The answered question's id (the one the answer callback reported).
                val id = activity.callbackQuestionId.toString()
                // The truncated rating is also kept on the activity as ratingValue.
                val rating2 = model.rating
                activity.ratingValue = rating2
                // The wait dialog shows when showReviewProgress is set or the rating is below 4. A
                // 3 always shows it, while a 4 or 5 shows it only with the flag set.
                if (Constants.showReviewProgress) { activity.dialog.setMessage(activity.getString(R.string.please_wait)); activity.dialog.show() }
                else if (rating2 < 4) { activity.dialog.setMessage(activity.getString(R.string.please_wait)); activity.dialog.show() }
                // apiViewModel is nullable, and when it is null the safe call posts nothing.
                activity.apiViewModel?.postReview(id, model)
            }
            3 -> { // close dialog and scroll the chat to its last message
                // target is the rating dialog, data the chat activity and extra its message list.
                val ratingDialog = target as AlertDialog
                ratingDialog.dismiss()
                val activity = data as GarlaNixActivity
                // The whole adapter is refreshed before scrolling, so the scroll targets the list
                // as just rebound.
                activity.chatMsgAdapterBinding.notifyDataSetChanged()
                val messages = activity.messages
                val rv = extra as RecyclerView
                // An empty message list skips the scroll, since its lastIndex would be -1.
                if (!messages.isEmpty()) rv.scrollToPosition(messages.lastIndex)
                // A ViewTask with code 12 is posted to the list after 1000 ms, so it runs after
                // the refresh and scroll above have been handled.
                rv.postDelayed(ViewTask(rv, 12), 1000)
            }
            4 -> { // email preference toggle
                val adapter = extra as EmailPrefAdapter
                val holder = target as EmailPrefAdapter.ViewHolder
                var isCheck = false
                // The new state is the inverse of the switch as currently shown. Only the model is
                // changed here, and the row is rebound through notifyItemChanged below.
                isCheck = !holder.binding.switchButton.isChecked
                val prefModel = data as EmailPrefModel
                prefModel.setSelected(isCheck)
                try {
                    // Passing prefModel as the payload lets RecyclerView hand it to the adapter's
                    // payload-aware bind for this row. Any exception from the call is printed and
                    // ignored.
                    adapter.notifyItemChanged(holder.adapterPosition, prefModel)
                } catch (e: java.lang.Exception) { e.printStackTrace() }
                val mEmailPreferencesActivity = adapter.context
            }
            5 -> { // expert package deal click
                val holder = target as ExpertPackageDealsAdapter.ViewHolderExpertPackageDeals
                // The holder's listener gets the deal first, whatever the currency or login state
                // turns out to be.
                holder.listener.onItemClick(data as Deals)
                val context: Context = holder.context
                val id_logged_in = AppPref.getBoolean(context, "is_logged_in")
                val sharedPreferences = context.getSharedPreferences("Dashaspeaks", Context.MODE_PRIVATE)
                // A currency id of 0, the default when none is stored, ends the click with no
                // checkout. An id of 1 picks CheckoutAllPayments, and any other value picks
                // CheckoutStripeActivityNew.
                val currencyId = sharedPreferences.getInt("CURRENCY_ID", 0)
                if (currencyId != 0) {
                    val intent = if (currencyId == 1) Intent(context, CheckoutAllPayments::class.java)
                                    else Intent(context, CheckoutStripeActivityNew::class.java)
                    // Logged-out users get the login screen with ForLogin as source instead, and
                    // the deal is not passed on.
                    if (id_logged_in) {
                        // source records whether the deals list is hosted by the wallet screen or
                        // by any other screen.
                        AppPref.putString(context, "source",
                            if ((extra as ExpertPackageDealsAdapter).context is WalletActivityNewUI) Constants.SOURCE_WALLET else Constants.SOURCE_DEALS)
                        // The deal and the expert travel as Gson JSON strings, so the checkout
                        // screen has to parse them back into the same types.
                        intent.putExtra(Constants.EXTRA_DEAL, Gson().toJson(data))
                        intent.putExtra("psy_model", Gson().toJson(holder.items))
                        val deal = data
                        // For example, a deal whose chargeType equals ChargeType.Chat's value gets
                        // OperationType.CHAT. A null or any other charge type takes the operation
                        // type from the expert.
                        val chargeType = deal.chargeType
                        // A missing or non-chat charge type takes the operation type from the
                        // expert. holder.items!! throws if the expert is null.
                        if (chargeType == null || chargeType != ChargeType.Chat.value) {
                            intent.putExtra("extra_operation_type", UtilsKotlin.getOperationType(context, holder.items!!))
                        } else {
                            intent.putExtra("extra_operation_type", OperationType.CHAT.value)
                        }
                        intent.putExtra("from_navigation", FromNavigation.FromExpertDeals.value.toInt())
                        context.startActivity(intent)
                    } else {
                        val intent2 = Intent(context, LoginActivityNew::class.java)
                        context.startActivity(intent2.putExtra("from_navigation", FromNavigation.ForLogin.value.toInt()))
                    }
                }
            }
            6 -> { // fasting picker confirm
                // The picker's value is read when the confirm button is clicked, not when it
                // scrolls.
                val pickerChoice = (data as NumberPicker).value
                val act = target as VratAndUpwaasActivity
                // The picked value (a year) is stored before logging, so the log shows the new
                // value.
                act.year = pickerChoice
                // The new year is written to the app-wide logger under the activity's tag.
                val l = AppController.getInstance().logger
                val infoString = act.year.toString()
                val tag = act.tag
                l.writeLog(tag, infoString)
                (extra as AlertDialog).dismiss()
                // The list of the chosen category is loaded again.
                if (act.selectedCategoryPosition >= 0) act.onCategorySelected(act.selectedCategoryPosition)
            }
            7 -> { // paid consultation rating submit
                val ratingView = (target as PriveRaRatingDialogBinding).rating
                val rating = ratingView.rating
                val feedback = ""
                // This is the same flow as the free consultation rating, tagged PriveRa and
                // closing the dialog through extra.
                val model = ReviewEditorViewModel(feedback, rating.toInt(), 0, OperationType.PriveRa.value)
                ratingView.rating
                val activity = data as EvreNorActivity
                (extra as AlertDialog).dismiss()
                val id = activity.callbackQuestionId.toString()
                // Unlike the free consultation branch, the rating is not stored on the activity
                // here. The wait dialog uses the same rule: the flag, or a rating below 4.
                val rating2 = model.rating
                if (Constants.showReviewProgress) { activity.dialog.setMessage(activity.getString(R.string.please_wait)); activity.dialog.show() }
                else if (rating2 < 4) { activity.dialog.setMessage(activity.getString(R.string.please_wait)); activity.dialog.show() }
                // This screen keeps no view model of its own; the activity-scoped one sends it.
                val apiViewModel = ViewModelProvider(activity).get(ApiViewModel::class.java)
                apiViewModel.context = activity
                apiViewModel.postReview(id, model)
            }
            8 -> { // ignores clicks closer than one second apart
                // The LongRef is held by the caller, so every handler built with the same LongRef
                // shares one time window. Example: with element 5000, a click at 5600 is dropped
                // (600 < 1000). A click at 6000 runs and sets element to 6000.
                val currentTimeMillis = System.currentTimeMillis()
                val last = target as Ref.LongRef
                if (currentTimeMillis - last.element >= 1000L) {
                    last.element = currentTimeMillis
                    // data is the action, taking a View, and extra is the view passed to it, which
                    // need not be the clicked v.
                    @Suppress("UNCHECKED_CAST")
                    (data as (View) -> Any?).invoke(extra as View)
                }
            }
            9 -> { // recommended puja click
                val vh = target as RecommendedPujaAdapter.VH
                // Rows whose status text contains "Expired" (matched case-sensitively) do not
                // open.
                if (!vh.binding.status.text.contains("Expired", false)) {
                    val self = data as RecommendedPujaAdapter
                    val item = extra as RecommendPujaItems
                    // VIP items send their own itemId as pujaItemId. Other types send itemMstId as
                    // both pujaItemId and pujaMasterId.
                    self.context.startActivity(Intent(self.context, PujaDetailActivity::class.java)
                        .putExtra("pujaItemId",
                            if (PujaTypeEnum.VIP.value == item.pujaType) item.itemId else item.itemMstId)
                        .putExtra("pujaMasterId", item.itemMstId)
                        .putExtra("isFromVipPuja", PujaTypeEnum.VIP.value == item.pujaType)
                        .putExtra("pujaTrackId", item.trackId)
                        .putExtra("ExpertId", item.psychicId))
                }
            }
            10 -> { // referral code redeem
                // The check below trims the text, so input made only of spaces counts as empty.
                val s = (target as ReferralCodeDialogBinding).etReferralCode.text.toString()
                val dialog = extra as CustomRedeemReferralCodeDialog
                if (s.trim().length > 0) {
                    (data as AlertDialog).dismiss()
                    val handler = dialog.listener
                    // With no listener, the dialog still closes but nothing is sent.
                    if (handler != null) {
                        val activity = handler.activity
                        // The wait dialog shows in both the online and the offline paths.
                        activity.dialog.show()
                        if (isOnline(activity)) {
                            activity.apiViewModel.getApplyReferralCodeResponse(s)
                        } else {
                            activity.loadFallbackContent()
                        }
                    }
                } else {
                    // Empty input shows a toast and keeps the dialog open; dialog.activity must be
                    // set here.
                    Toast.makeText(dialog.activity, dialog.activity!!.resources.getString(R.string.enter_referral_code_val), Toast.LENGTH_SHORT).show()
                }
            }
            11 -> { // testimonial popup menu
                // target, data and extra are the adapter, the review and the row holder, as stored
                // by the testimonial constructor.
                val adapter = target as CustomStoriesAdapter
                val reviewId = (data as TestimonialsData).id
                val view = extra as CustomStoriesAdapter.ViewHolder
                val self = adapter.imgPopUpClickListener
                // The menu uses the click listener's activity and is anchored to the row's
                // popupImage.
                val popupMenu = PopupMenu(self.activityInstance, view.popupImage)
                popupMenu.menuInflater.inflate(R.menu.popup_menu, popupMenu.menu)
                // The report item is made visible every time the menu opens.
                popupMenu.menu.findItem(R.id.report_review).isVisible = true
                // The chosen item and this review's id go to ReviewMenuClickListener.
                popupMenu.setOnMenuItemClickListener(ReviewMenuClickListener(self, reviewId))
                popupMenu.show()
            }
            12 -> { // ask guru rating submit
                // The rating is truncated by toInt, as in the other rating branches.
                val ratingView = (target as PriveRaRatingDialogBinding).rating
                val rating = ratingView.rating
                val feedback = ""
                val model = ReviewEditorViewModel(feedback, rating.toInt(), 0, OperationType.PriveRa.value)
                ratingView.rating
                val activity = data as PriveRaActivity
                (extra as AlertDialog).dismiss()
                // This screen's review id comes from questionId, not callbackQuestionId.
                val id = activity.questionId.toString()
                // Unlike the other two rating branches, this shows no progress dialog.
                activity.apiViewModel?.postReview(id, model)
            }
            13 -> { // delete account confirm
                // The reason is trimmed before it is checked. Example: "  a " becomes "a" of
                // length 1 and gets the toast, while "ab" passes.
                var s = (target as DialogDeleteUserBinding).inputEditText.text.toString()
                s = s.trim()
                val dialog = data as CustomDeleteAlertDialog
                // Only with two or more characters left is the listener's okay called, and the
                // dialog is dismissed after it.
                if (s.length == 0 || s.length < 2) {
                    Toast.makeText(dialog.context, dialog.context!!.resources.getString(R.string.val_err_msg_2_char), Toast.LENGTH_SHORT).show()
                } else {
                    // The dialog's listener runs the deletion with the trimmed reason (the settings
                    // screen's DeleteAccount with its result observer).
                    dialog.customAlert?.okay(s)
                    (extra as AlertDialog).dismiss()
                }
            }
            14 -> { // review dialog submit
                val binding = target as DialogRatingBinding
                val dialog = data as CustomRatingDialog
                // The rating is truncated, so anything under one star counts as 0 and gets the
                // blank-rating warning.
                val rating = binding.ratingBar.rating
                // The two-character review check applies only while flWriteReview is visible, and
                // the text is not trimmed, so spaces count toward its length.
                if (rating.toInt() == 0) {
                    dialog.context.showToast(dialog.context.resources.getString(R.string.rating_blank_warning))
                } else if ((binding.reviewInput.text.toString().length < 2) && binding.flWriteReview.visibility == View.VISIBLE) {
                    dialog.context.showToast(dialog.context.resources.getString(R.string.review_length_warning))
                } else {
                    (extra as AlertDialog).dismiss()
                    // Anonymity is sent as 1 when checked and 0 otherwise.
                    val isAnonymous = binding.anonymousCheck.isChecked
                    val review = binding.reviewInput.text.toString()
                    val model = ReviewEditorViewModel(review,
                        binding.ratingBar.rating.toInt(),
                        if (isAnonymous) 1 else 0,
                    )
                    // The listener receives the model only after the dialog has closed.
                    dialog.listener.onRatingSubmitted(model)
                }
            }
            else -> { // astrology item click
                // Any kind not listed above lands here, and target must be a FragmentActivity. The
                // network is checked before the item is read.
                if (TarotUtils.isNetworkAvailable((target as FragmentActivity))) {
                    val item = data as AstrologyItemModel
                    // A null itemId, or a value outside 1 to 6, does nothing.
                    when (item.itemId?.toInt()) {
                        1 -> {
                            // Every case debounces on the fragment's lastClickTime using
                            // elapsedRealtime. Example: with lastClickTime 10000, a click at 10400
                            // returns, while one at 11000 proceeds and becomes the new
                            // lastClickTime.
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            // Items 1 and 2 clear isDefaultSection and set one section flag before
                            // calling openAstrologySection. This requires the fragment's activity
                            // to be a MainActivity.
                            Constant.isDefaultSection = false; Constant.openFirstSection = true
                            (extra.activity as MainActivity?)!!.openAstrologySection()
                        }
                        2 -> {
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            Constant.isDefaultSection = false; Constant.openSecondSection = true
                            (extra.activity as MainActivity?)!!.openAstrologySection()
                        }
                        3 -> {
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            // Items 3 to 6 each log their own event, then start a report screen
                            // with REORDER_TO_FRONT, which reuses an existing instance of that
                            // screen.
                            TarotUtils.logEvent(extra.mContext, "TLA_Love_Comp_btn")
                            val intent = Intent(extra.mContext, LoveCompatibilityReportActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            extra.startActivity(intent)
                        }
                        4 -> {
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            TarotUtils.logEvent(extra.mContext, "TLA_Birth_Chart_btn")
                            val intent = Intent(extra.mContext, AstroTalkReportActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            extra.startActivity(intent)
                        }
                        5 -> {
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            TarotUtils.logEvent(extra.mContext, "TLA_TimeLine_btn")
                            val intent = Intent(extra.mContext, PredictionsTimelineActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            extra.startActivity(intent)
                        }
                        6 -> {
                            if (SystemClock.elapsedRealtime() - (extra as AstrologyFragment).lastClickTime < 1000L) return
                            extra.lastClickTime = SystemClock.elapsedRealtime()
                            TarotUtils.logEvent(extra.mContext, "TLA_Life_Report_btn")
                            val intent = Intent(extra.mContext, LifeReportActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            extra.startActivity(intent)
                        }
                    }
                } else {
                    // With no network, a long snackbar is shown on MainActivity.instance's content
                    // view, which must be set, using target's error string.
                    val view = MainActivity.instance!!.findViewById<View>(android.R.id.content)
                    val parent = view
                    val text = target.getString(R.string.noConnectionError)
                    val snackbar = Snackbar.make(parent, text ?: "", Snackbar.LENGTH_LONG)
                    snackbar.show()
                }
            }
        }
    }
}
