/*
 * Routes a click to one of many app screens, chosen by an integer action code held by a single
 * View.OnClickListener class. Each branch casts the stored source and payload to the types that
 * branch expects, then dismisses a dialog, updates adapter selection, starts an activity, builds a
 * callback request or calls a listener. The source is usually an adapter, activity, binding or
 * dialog, and the payload is the clicked item, view holder or another screen object. A click can
 * only reach a branch if whoever built the handler paired the code with objects of exactly those
 * types.
 */
package app.listeners

import app.callbacks2.AlertDismissListener
import app.support.CommonHelpers
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valmedor.activities.BlogDetailActivity
import com.valmedor.activities.BlogListActivity
import com.valmedor.activities.MainActivity
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.activities.PujaDetailActivity
import com.valmedor.activities.SelectCityActivity
import com.valmedor.activities.newdesign.AccountSettingsNew
import com.valmedor.activities.newdesign.CustomStoriesAdapter
import com.valmedor.adapter.CountryCodePickerAdapter
import com.valmedor.adapter.FilterTransactionChipAdapter
import com.valmedor.adapter.GemSubTypeAdapter
import com.valmedor.adapter.MostSearchedAdapter
import com.valmedor.adapter.PsychicCardSearchListAdapter
import com.valmedor.adapter.RecentProfileAdapter
import com.valmedor.adapter.ViewHolderPsychicCardList
import com.valmedor.databinding.ActivityShoppingCartBinding
import com.valmedor.databinding.UserTestimonialDialogBinding
import com.valmedor.gemsservice.GemsFrag
import com.valmedor.gemsservice.ProductDetailsActivity
import com.valmedor.gemsservice.ShoppingCartActivity
import com.valmedor.gemsservice.adapter.CertificatesAdapter
import com.valmedor.gemsservice.adapter.GemsCategoryAdapter
import com.valmedor.gemsservice.adapter.GemsCategoryProductAdapter
import com.valmedor.gemsservice.adapter.MetalTypeAdapter
import com.valmedor.model.FilterMonthInfo
import com.valmedor.model.MobCountryCode
import com.valmedor.model.RemedyModel
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.request.CustomerPreference
import com.valmedor.model.request.RequestCallBackModel
import com.valmedor.model.response.CategoryViewModel
import com.valmedor.model.response.CdnGemsMetalTypeModel
import com.valmedor.model.response.Certificates
import com.valmedor.model.response.ChatReadingItem
import com.valmedor.model.response.GemDesignsSubTypeModel
import com.valmedor.model.response.GemsCategoryProductList
import com.valmedor.model.response.Items
import com.valmedor.model.response.RecommendGemsItems
import com.valmedor.model.response.ResData
import com.valmedor.model.response.ReviewViewModel
import com.valmedor.model.response.TestimonialsData
import com.valmedor.puja.AstroRemedyFrag
import com.valmedor.puja.IndividualPujaAdapter
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.adapters.RemedyAdapter
import com.valmedor.recommendservicebyastro.RecommendedGemsAdapter
import com.valmedor.referandearn.dialog.CustomReferralBonusEarnedDialog
import com.valmedor.remedies.RemediesEnum
import com.valmedor.remedies.adapter.RemediesAdapter
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.askquestion.NewChatActivity
import com.valmedor.valmedor.astrology.astrotalk.activity.PersonalizedPredActivity
import com.valmedor.valmedor.freereadings.CardoftheDayActivity
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.ReportListAdapter
import com.valmedor.ui.BlogListAdapter
import com.valmedor.ui.ChatHistoryAdapterNew
import com.valmedor.ui.DashboardBlogAdapter
import com.valmedor.ui.PsyReviewsAdapter
import com.valmedor.ui.QuickMsgReplyAdapter
import com.valmedor.ui.ReviewsHolder
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants

/**
 * The action code picks the branch in onClick; source and payload are typed as Any? and cast
 * inside each branch, so pairing a code with objects of other types makes the click throw
 * ClassCastException.
 */
class ClickActionHandler(val action: Int, val source: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Adapter-style constructor: the adapter becomes source and the item becomes payload, while
     * extra is accepted but not stored or used.
     */
    constructor(adapter: RecyclerView.Adapter<*>, extra: Int, item: Any?, action: Int) : this(action, adapter, item)

    override fun onClick(v: View) {
        when (action) {
            // Debounced link opening: lastClickTime is refreshed only when a tap is accepted; with
            // a last accepted tap at 10000 ms, a tap at 11500 ms (gap 1500) is dropped and one at
            // 12000 ms opens the link.
            0 -> {
                val activity = source as CardoftheDayActivity
                // ignore repeated taps within two seconds
                if (SystemClock.elapsedRealtime() - activity.lastClickTime >= 2000L) {
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                    TarotUtils.openLink(activity, payload as String)
                }
            }
            // Closes the confirmation dialog, then assembles a call-back request from the cart
            // screen's profile, cart and form state and hands it to the screen's view model.
            2 -> {
                (source as Dialog).dismiss()
                val adapter = payload as ShoppingCartActivity
                var mobAdditionalInfo = ""
                val profile = adapter.userInfo!!.user
                // With no stored mobile number, the number is built by joining the extension-code
                // text and phone text typed on the cart form; otherwise the profile's code and
                // number are combined.
                if (profile.contactMobile.isNullOrEmpty()) {
                    val cc = adapter.binding.tvExtensionCode.text
                    val mobNo = adapter.binding.tvPhone.text
                    mobAdditionalInfo = "" + cc + mobNo
                } else {
                    mobAdditionalInfo =
                        CommonHelpers.combine(profile.mobCode, profile.contactMobile)
                }

                // item with the highest net amount
                val default_id =
                    adapter.cartItems.maxBy { it.netAmount ?: 0.0 }.itemMasterId ?: 0
                val countryId = adapter.currencyId
                val user_id = profile.userId
                val IP = adapter.sharedPrefUtil.getString("IP")

                val order_id = adapter.cartFlowId
                val utmParam = adapter.expertId
                var utm_source = ""

                // An empty query string makes the index lookup throw; the catch leaves utm_source
                // empty, and the blank check below then supplies the default value, as it also
                // does when getQueryParam throws.
                try {
                    utm_source = adapter.referInfoAndTracking.getQueryParam()
                    // A query string without a leading question mark gets one prepended, so "a=b"
                    // becomes "?a=b".
                    if (utm_source[0] != '?') {
                        utm_source = "?$utm_source"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                if (utm_source.isBlank()) {
                    utm_source = "?utm_source=tldflt_an_cmp"
                }

                val email = profile.email
                val country = adapter.countryCode
                var userName = profile.displayName
                // An empty display name falls back to the first- and last-name fields joined by a
                // space.
                if (userName.isEmpty()) {
                    val fName = adapter.binding.tvFirstName.text
                    val lName = adapter.binding.tvLastName.text
                    userName = "$fName $lName"
                }

                // Argument order must match the RequestCallBackModel constructor; a null country
                // code is sent as an empty string.
                val reqBody = RequestCallBackModel(
                    default_id,
                    countryId,
                    user_id,
                    IP,
                    1,
                    "13.42",
                    order_id,
                    utmParam,
                    utm_source,
                    mobAdditionalInfo,
                    email,
                    "",
                    country ?: "",
                    userName
                )

                adapter.viewModel.callRequestCallBackApi(reqBody)
            }
            // Clears focus from the cart layout before leaving for city selection.
            3 -> {
                (source as ActivityShoppingCartBinding).rootLayout.clearFocus()
                val activity = payload as ShoppingCartActivity
                val hint = activity.binding.tvCity.hint
                val intent = Intent(activity, SelectCityActivity::class.java)
                intent.putExtra("Title", hint.toString())
                intent.putExtra("isNoMatchAllowed", false)
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                // The chosen city comes back to the cart activity under request code 101, and
                // REORDER_TO_FRONT reuses an existing city screen instead of stacking a new one.
                activity.startActivityForResult(intent, 101)
            }
            // Passes the tapped certificate to the adapter's listener.
            4 -> {
                val adapter = source as CertificatesAdapter
                val item = payload as Certificates
                adapter.onCertificatesClickListener.onCertificateClick(item)
            }
            // Passes the tapped category product to the adapter's listener.
            5 -> {
                val adapter = source as GemsCategoryProductAdapter
                adapter.listener
                    .onCategoryClick(payload as GemsCategoryProductList)
            }
            // Single selection: every metal is unselected, only the tapped one is flagged, the
            // whole list is redrawn, and only then is the callback told, so it sees the new flags.
            6 -> {
                val adapter = source as MetalTypeAdapter
                adapter.metals.forEach { it?.isSelected = false }
                val selectedItem = payload as CdnGemsMetalTypeModel.Metal
                selectedItem.isSelected = true
                adapter.notifyDataSetChanged()
                adapter.onItemClicked(selectedItem)
            }
            // An unsent report still shows a short notice, but the URL is opened in a viewer
            // whenever it is non-empty, whatever the sent flag.
            7 -> {
                val adapter = source as ReportListAdapter
                val result = payload as GetTarotReportsResult
                val isReportSent = result.isReportSent
                val mbrVerifiedButtonImageview = adapter.activity
                if (!isReportSent) {
                    Toast.makeText(
                        mbrVerifiedButtonImageview, mbrVerifiedButtonImageview.getString(
                            R.string.str_report_hours
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
                val url = result.reportUrl
                if (!TextUtils.isEmpty(url)) {
                    val myUri = Uri.parse(url)
                    mbrVerifiedButtonImageview.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, myUri
                        )
                    )
                }
            }
            // Opening the blog detail is skipped on a too-soon tap, but the blog-viewed tracking
            // call below runs on every tap, including with a null header when the payload is null.
            8 -> {
                val check = CheckButtonClick.isClickTooSoon()
                val adapter = source as BlogListAdapter
                val response = payload as ResData?
                if (!check) {
                    val activity = adapter.activity
                    val response2 = response?.header
                    val mGroName = response?.headerUrl
                    val intent = Intent(activity, BlogDetailActivity::class.java)
                    intent.putExtra("from_navigation_extra_action", mGroName)
                    intent.putExtra("from_navigation_extra_title", response2)
                    intent.putExtra("extra_show_blog_list_on_back", true)
                    activity.startActivity(intent)
                }
                adapter.trackingEvent.trackBlogViewed(response?.header)
            }
            // Opens the expert detail page only for history items whose iact flag is set.
            9 -> {
                val adapter = source as ChatHistoryAdapterNew
                val historyHolder = payload as ChatHistoryAdapterNew.ViewHolder
                val items: List<ChatReadingItem> = adapter.chatHistoryItems
                val context: Context = adapter.context
                try {
                    // A holder that is no longer bound reports position -1, making the list lookup
                    // throw; the catch only prints it, so the tap does nothing.
                    if (items[historyHolder.absoluteAdapterPosition].iact) {
                        val intent = Intent(context, PsyDetailActivity::class.java)
                        intent.putExtra(
                            "psy_id",
                            items[historyHolder.absoluteAdapterPosition].userId.toString()
                        )
                        intent.putExtra("NOTIFICATION_ACTION", 5)
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Same blog-detail launch as action 8 but from the dashboard, with no too-soon check,
            // and the adapter's context must be a MainActivity.
            10 -> {
                val adapter = source as DashboardBlogAdapter
                val mainActivity = adapter.context as MainActivity

                val response = payload as ResData?
                val response2 = response?.headerUrl
                val alternateText = response?.header
                val groupid = true
                val intent = Intent(mainActivity, BlogDetailActivity::class.java)
                intent.putExtra("from_navigation_extra_action", response2)
                intent.putExtra("from_navigation_extra_title", alternateText)
                intent.putExtra("extra_show_blog_list_on_back", groupid)
                mainActivity.startActivity(intent)

                adapter.trackingEvent.trackBlogViewed(response?.header)
            }
            // Forwards the review's position, its id (null when the list holds null there) and the
            // menu icon view, so the listener can anchor a menu on that icon.
            11 -> {
                val adapter = source as PsyReviewsAdapter
                val psyAdapter = payload as ReviewsHolder
                val position = psyAdapter.absoluteAdapterPosition
                val model: ReviewViewModel? = adapter.items[psyAdapter.absoluteAdapterPosition] as ReviewViewModel?
                val id = model?.id
                val imageView = psyAdapter.menuIcon
                adapter.mListener.onMenuClick(position, id, imageView)
            }
            // Looks up the quick reply message at the holder's current position and passes it to
            // the adapter's listener.
            12 -> {
                val adapter = source as QuickMsgReplyAdapter
                val isItemClick = adapter.messageItems[(payload as QuickMsgReplyAdapter.ViewHolder).absoluteAdapterPosition]
                adapter.clickListener.onItemClick(isItemClick)
            }
            // Both puja ids are read from the same list entry at the holder's position, and the
            // detail screen is flagged as reached from the VIP list.
            14 -> {
                val adapter = source as IndividualPujaAdapter
                adapter.context.startActivity(Intent(adapter.context, PujaDetailActivity::class.java).putExtra(
                    "pujaItemId", adapter.list[(payload as IndividualPujaAdapter.VH).absoluteAdapterPosition].itemId
                    ).putExtra("pujaMasterId", adapter.list[payload.absoluteAdapterPosition].masterId).putExtra("isFromVipPuja", true)
                )
            }
            // The alert is dismissed first, then the form's own back callback runs.
            15 -> {
                (source as AlertDialog).dismiss()
                val activity = payload as PujaFormActivity
                // The form keeps no per-field edit flags: leaving goes through its own back
                // confirmation ("information required").
                activity.backPressedCallback.handleOnBackPressed()
            }
            // Opens puja details by the remedy item's id and marks the launch as not coming from
            // the VIP list.
            16 -> {
                val adapter = source as RemedyAdapter
                adapter.context.startActivity(
                    Intent(
                        adapter.context,
                        PujaDetailActivity::class.java
                    ).putExtra(
                        "pujaItemId", adapter.list[(payload as RemedyAdapter.VH).absoluteAdapterPosition].id
                    ).putExtra("isFromVipPuja", false)
                )
            }
            // Opens product details for the recommended gem, passing its master id, track id and
            // expert id.
            17 -> {
                val adapter = source as RecommendedGemsAdapter
                val item = payload as RecommendGemsItems
                adapter.context.startActivity(
                    Intent(
                        adapter.context, ProductDetailsActivity::class.java).putExtra(
                        Constants.subTypeIdKey, item.itemMstId).putExtra(Constants.trackIdKey, item.trackId).putExtra("ExpertId", item.psychicId)
                )
            }
            // Closes the alert, then tells the referral dialog's listener if one is set.
            18 -> {
                (source as AlertDialog).dismiss()
                (payload as CustomReferralBonusEarnedDialog).listener?.onDialogAction()
            }
            // The remedy type picks the target: group puja and VIP puja both go to AstroRemedyFrag
            // with different puja_action values, gem stones go to GemsFrag, and any other type
            // does nothing.
            20 -> {
                val adapter = source as RemediesAdapter
                val remedyModel: RemedyModel = adapter.list[(payload as RemediesAdapter.VH).absoluteAdapterPosition]
                if (remedyModel.remedyType == RemediesEnum.GroupPuja.value) {
                    adapter.remediesListener.startActivity(
                        Intent(
                            adapter.remediesListener.mainActivity, AstroRemedyFrag::class.java
                        )
                            .putExtra("puja_action", PujaTypeEnum.Group.value)
                    )
                }
                else if (remedyModel.remedyType == RemediesEnum.VipPuja.value) {
                    adapter.remediesListener.startActivity(
                        Intent(
                            adapter.remediesListener.mainActivity, AstroRemedyFrag::class.java
                        ).putExtra("puja_action", PujaTypeEnum.VIP.value)
                    )
                }
                else if (remedyModel.remedyType == RemediesEnum.GemsStone.value) {
                    adapter.remediesListener.startActivity(
                        Intent(
                            adapter.remediesListener.mainActivity, GemsFrag::class.java
                        )
                    )
                }
            }
            // The alert closes first; enumValue 1 opens a new chat and 2 opens personalized
            // predictions, each finishing the settings screen after launch, while any other value
            // only closes the alert.
            22 -> {
                val bingingClass = source as AccountSettingsNew
                val dialog = payload as AlertDialog
                dialog.dismiss()
                when (bingingClass.enumValue) {
                    1 -> {
                        bingingClass.startActivity(
                            Intent(
                                bingingClass,
                                NewChatActivity::class.java
                            )
                        )
                        bingingClass.finish()
                    }
                    2 -> {
                        bingingClass.startActivity(
                            Intent(
                                bingingClass,
                                PersonalizedPredActivity::class.java
                            ).putExtra("go_sub", 0)
                        )
                        bingingClass.finish()
                    }
                }
            }
            // Builds and shows a testimonial pop-up from the tapped story; it cannot be cancelled
            // with back or an outside tap, so the close icon wired at the end is its only way out.
            23 -> {
                val adapter = source as CustomStoriesAdapter
                val testimonialsData = payload as TestimonialsData
                val builder = AlertDialog.Builder(adapter.imgPopUpClickListener.requireContext())
                val layoutInflater = LayoutInflater.from(adapter.imgPopUpClickListener.requireActivity())
                val view = layoutInflater.inflate(R.layout.user_testimonial_dialog, null)
                builder.setView(view)
                // bind can return null, so every view update below goes through safe calls and is
                // skipped if binding failed.
                val binding = DataBindingUtil.bind<UserTestimonialDialogBinding>(view)
                val dialog = builder.create()
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(0))
                }

                dialog.show()
                // The image address is the adapter's base path with the item's image path appended
                // as a plain string.
                binding?.ivVideoThumb?.let { it ->
                    Glide.with(adapter.imgPopUpClickListener.requireContext()).load(adapter.imagePath + testimonialsData.imagePath)
                        .into(it)
                }
                binding?.tvTestimony?.let { it ->
                    it.text = testimonialsData.description
                }
                binding?.tvUsername?.let { it ->
                    it.text = testimonialsData.title
                }
                binding?.tvCity?.let { it ->
                    it.text = testimonialsData.subTitle
                }
                // A missing rating shows as zero stars.
                binding?.userRating?.let { it ->
                    it.rating = testimonialsData.rating?.toFloat() ?: 0f
                }
                // The close icon gets its own dismiss listener holding this dialog.
                binding?.ivClose?.let { it ->
                    it.setOnClickListener(AlertDismissListener(dialog, 0))
                }
            }
            // The local payload shadows the property of the same name; null country or dial codes
            // are passed on as empty strings after the picker dialog is closed.
            24 -> {
                val adapter = source as CountryCodePickerAdapter
                val callback = adapter.countryCodePicker
                val payload = payload as MobCountryCode
                val countryCode = payload.code ?: ""
                val dialCode = payload.dialCode ?: ""
                val dialog = callback.countryCodePickerDialog
                dialog.dismiss()
                callback.listener?.onCountryCodeSelected(countryCode, dialCode)
            }
            // Passes the chosen month filter to the adapter's selection lambda.
            25 -> {
                val adapter = source as FilterTransactionChipAdapter
                val item = payload as FilterMonthInfo
                adapter.onItemSelected.invoke(item)
            }
            // Passes the tapped design subtype to the adapter's click lambda.
            26 -> {
                val adapter = source as GemSubTypeAdapter
                val item = payload as GemDesignsSubTypeModel.Item
                adapter.onItemClick.invoke(item)
            }
            // Passes the tapped category to the adapter's listener.
            27 -> {
                val adapter = source as MostSearchedAdapter
                val w = payload as CategoryViewModel
                adapter.listener.onCategoryClick(w)
            }
            // Ignores taps when the list is empty, and before opening a profile resets the shared
            // no-selection index to -1.
            28 -> {
                val adapter = source as PsychicCardSearchListAdapter
                if (adapter.items.size > 0) {
                    Constants.noSelectionIndex = -1
                    val viewHolder = payload as ViewHolderPsychicCardList
                    val position = viewHolder.absoluteAdapterPosition
                    val fromStore: Items? = adapter.items[position]
                    fromStore?.apply {
                        // Only Online is kept: any other status, such as an unknown or busy value,
                        // is rewritten to Unavailable on the stored item before it is saved.
                        ost = if (ost == PsyOnlineStatus.Online.value)
                            PsyOnlineStatus.Online.value
                        else {
                            PsyOnlineStatus.Unavailable.value
                        }

                        // The profile and its matching entry in arrAdapterValues are both taken at
                        // the holder's position, so the two lists must stay index-aligned.
                        adapter.onItemClick.saveAndOpenProfile(
                            fromStore,
                            adapter.arrAdapterValues[viewHolder.absoluteAdapterPosition]
                        )
                    }
                }
            }
            else -> {
                // Every code without its own branch, including 1, 13, 19 and 21, lands here and
                // must carry a RecentProfileAdapter and a CustomerPreference; the old selection is
                // cleared before the callback runs.
                val adapter = source as RecentProfileAdapter
                adapter.clearSelection()
                adapter.onClick.invoke(payload as CustomerPreference)
            }
        }
    }
}
