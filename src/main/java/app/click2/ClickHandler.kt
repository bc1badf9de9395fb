/*
 * Routes row clicks from many list adapters through one View.OnClickListener, and the integer type
 * picks the branch that onClick runs. Each branch casts owner and holder to the classes it
 * expects. It then toggles row state, opens a detail or review screen, shows a rating dialog,
 * shares a report, or forwards the click to a listener the adapter holds. The handler keeps
 * nothing beyond its four final fields. The state it changes lives in the adapters, their models
 * and shared Constants fields such as noSelectionIndex. A type that does not match its owner and
 * holder throws ClassCastException on click, and any type without its own branch falls to the
 * payment-gateway branch.
 */
package app.click2

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.OfferRechargePlanAdapter
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.activities.newdesign.ReviewPreviewActivity
import com.valmedor.adapter.FilterMainAdapter
import com.valmedor.adapter.PsyRecomendedAstrologerAdapter
import com.valmedor.adapter.PsySimilarAstrologersAdapter
import com.valmedor.adapter.PsySimilarAstrologersViewHolder
import com.valmedor.adapter.VipPujaTypeAdapter
import com.valmedor.agora.adapter.ChannelListAdapter
import com.valmedor.agora.model.LiveAstroScheduledItems
import com.valmedor.communication.dialog.CustomMessageAlertDialog
import com.valmedor.communication.dialog.CustomRatingDialog
import com.valmedor.gemsservice.adapter.GemsFilterMainAdapter
import com.valmedor.calrolix.calrolixInterface.OnSaveItemClicklistener
import com.valmedor.calrolix.calrolixInterface.ShowKundaliData
import com.valmedor.calrolix.kundliactivities.FreeMatchingKundaliActivity
import com.valmedor.calrolix.kundliadapter.GunaAdapter
import com.valmedor.calrolix.kundliadapter.SavedCalrolixAdapter
import com.valmedor.calrolix.model.CalrolixDetailModel
import com.valmedor.model.ReviewPreviewModel
import com.valmedor.model.enums.ExpertFeatureEnum
import com.valmedor.model.enums.OperationType
import com.valmedor.model.enums.PsyOnlineStatus
import com.valmedor.model.response.Items
import com.valmedor.model.response.PlanViewModel
import com.valmedor.model.response.PujaVariantModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tarot.card.reading.numerology.selectLanguage.AppLanguageCode
import com.valmedor.valmedor.adapters.AdapterLoginOption
import com.valmedor.valmedor.adapters.AdapterPaymentGateway
import com.valmedor.valmedor.pojo.gettarotreportresponse.GetTarotReportsResult
import com.valmedor.valmedor.selectLanguage.SelectLanguageListAdapter
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.yeartarot.ReportListAdapter
import com.valmedor.ui.CallHistoryAdapterNew
import com.valmedor.ui.RatingSubmitListener
import com.valmedor.ui.DashboardPsychicAdapter
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.ui.RecommendedPsychicViewHolder
import com.valmedor.ui.TransactionHistorAdapter
import com.valmedor.ui.VideoCallHistoryAdapter
import com.valmedor.ui.VideoCallReviewRatingListener
import com.valmedor.util.CheckButtonClick
import com.valmedor.util.Constants
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showTitledMessageDialog
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several adapters. [type] selects the behaviour; [position] is the
 * clicked position or, for the expert cards, the online status value; [owner] and [holder]
 * are the objects the selected behaviour works on.
 */
class ClickHandler : View.OnClickListener {
    @JvmField val type: Int
    /**
     * Types 4, 5, 14 and 16 pass this value on as the extra_psy_online_status extra, and types 6,
     * 15 and 17 decode it with PsyOnlineStatus.forValue. In those branches the row comes from the
     * holder or the holder's model, not from this value.
     */
    @JvmField val position: Int
    /**
     * The roles of owner and holder vary by type. For 18 the owner is the variant and the holder
     * is the adapter. For 4, 5, 14 and 16 the holder is the Items model. For 8 and 11 the holder
     * is a Ref box carrying a String or a Double.
     */
    @JvmField val owner: Any?
    @JvmField val holder: Any?

    constructor(position: Int, holder: PsyRecomendedAstrologerAdapter.VH, owner: PsyRecomendedAstrologerAdapter) {
        // This constructor always builds a type 15 handler, the chat-start click of
        // PsyRecomendedAstrologerAdapter.
        type = 15
        this.position = position
        this.owner = owner
        this.holder = holder
    }

    /**
     * Takes the adapter first, so the owner is always a RecyclerView.Adapter. The holder stays
     * untyped because each type expects a different object there.
     */
    constructor(adapter: RecyclerView.Adapter<*>, position: Int, holder: Any?, type: Int) {
        this.type = type
        owner = adapter
        this.position = position
        this.holder = holder
    }

    /**
     * The same four fields as the adapter constructor, but the owner may be any object, such as
     * the PujaVariantModel.Variant used by type 18.
     */
    constructor(owner: Any?, position: Int, type: Int, holder: Any?) {
        this.type = type
        this.owner = owner
        this.holder = holder
        this.position = position
    }

    /**
     * Only one branch runs per click. Every branch reads its data at click time through owner and
     * holder, so it sees the adapter's list as it is at that moment.
     */
    override fun onClick(v: View) {
        when (type) {

            19 -> {
                // A null listener on the adapter turns this click into a no-op because of the safe
                // call.
                val adapter = owner as AdapterLoginOption
                adapter.listener?.onPaymentItemClick(position, (holder as AdapterLoginOption.MyViewHolder).container)
            }

            18 -> {
                val variant = owner as PujaVariantModel.Variant
                // Tapping a variant that is already selected does nothing. Only a change of
                // selection reaches onVariantClicked.
                if (!variant.isSelected) {
                    val adapter = holder as VipPujaTypeAdapter
                    (adapter.onVipPujaTypeClickListener)
                        .onVariantClicked(variant, position)
                }
            }

            8 -> {
                // VideoCallHistoryAdapter: rating dialog only while the call has no rating yet
                val adapter = owner as VideoCallHistoryAdapter
                // For example, a call with rating 4 gets no dialog, while a rating of null or 0
                // opens one.
                val items = adapter.videoCallHistoryItems
                if (items[position].rating == null || items[position].rating == 0) {
                    val psyName = items[position].ename ?: "Astrologer"
                    // The psychic id travels in an ObjectRef built by the adapter, and its element
                    // is read at click time. A null element is passed on as a null psyId.
                    val psyId   = (holder as Ref.ObjectRef<*>).element as String?
                    CustomRatingDialog(
                        adapter.context, psyName, psyId,
                        OperationType.VIDEOCALL.value,
                        VideoCallReviewRatingListener(adapter, position)
                    ).show()
                }
            }

            12 -> {
                // Only the scheduled item's cname and the position are forwarded, and the
                // adapter's clickListener decides what joining means.
                val injoinChannel = holder as LiveAstroScheduledItems
                (owner as ChannelListAdapter).clickListener.onClick(injoinChannel.cname, position)
            }

            3 -> {
                val adapter = owner as CallHistoryAdapterNew
                val history = adapter.callHistoryItems
                // A null rate counts as 0, so an unrated call takes the rating-dialog path below.
                val rate = history[position].rate ?: 0
                if (rate > 0) {
                    // Preview the existing review
                    if (!TextUtils.isEmpty(history[position].reviewJson)) {
                        // The model is sent to ReviewPreviewActivity as a Gson JSON string under
                        // review_preview_model. Null review text and JSON become empty strings.
                        val rpModel = ReviewPreviewModel(
                            history[position].enme,
                            history[position].rate?.toFloat(),
                            history[position].review ?: "",
                            history[position].reviewJson ?: ""
                        )
                        adapter.context.startActivity(
                            Intent(adapter.context, ReviewPreviewActivity::class.java)
                                .putExtra("review_preview_model", Gson().toJson(rpModel))
                        )
                    }
                } else {
                    // Show rating dialog
                    CustomRatingDialog(
                        adapter.context,
                        history[position].enme,
                        history[position].pic,
                        OperationType.CALL.value,
                        RatingSubmitListener(adapter, holder as CallHistoryAdapterNew.ViewHolder, position)
                    ).show()
                }
            }

            7 -> {
                val adapter = owner as TransactionHistorAdapter
                val transactions = adapter.transactions
                // toggle the expanded state and apply it to the row
                transactions[position].isExpanded = !transactions[position].isExpanded
                TransactionHistorAdapter.setExpanded(
                    holder as TransactionHistorAdapter.ItemHolder,
                    transactions[position].isExpanded
                )
            }

            17 -> {
                // Clicks that CheckButtonClick.isClickTooSoon() reports as too soon are dropped
                // before any dialog or chat start.
                if (!CheckButtonClick.isClickTooSoon()) {
                    val adapter = owner as PsySimilarAstrologersAdapter
                    // While Constants.isChatOpen is set, the message from
                    // R.string.msg_for_banned_ip is shown instead of any chat start, whatever the
                    // status.
                    if (Constants.isChatOpen) {
                        CustomMessageAlertDialog(adapter.context)
                            .showMessageDialog("", adapter.context.resources.getString(R.string.msg_for_banned_ip))
                    } else if (PsyOnlineStatus.forValue(position) == PsyOnlineStatus.Online) {
                        if (isNetworkAvailable(adapter.context)) {
                            if (adapter.items.isNotEmpty()) {
                                Constants.noSelectionIndex = -1
                                // The row index comes from the view holder, because position holds
                                // the status. A null entry at that index is skipped by let.
                                val items = adapter.items[(holder as PsySimilarAstrologersViewHolder).absoluteAdapterPosition]
                                items?.let { adapter.onInitiateChat.onInitiateChat(it) }
                            }
                        } else {
                            showTitledMessageDialog(adapter.context,
                                adapter.context.getString(R.string.no_internet_title),
                                adapter.context.getString(R.string.no_internet_desc))
                        }
                    }
                }
            }

            16 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    // The selection index is reset to -1 before leaving for the detail screen.
                    Constants.noSelectionIndex = -1
                    val adapter = owner as PsySimilarAstrologersAdapter
                    // The extras copy the tapped expert's id, category, full Gson JSON,
                    // free-minute eligibility, low-price flag and offer rate, plus the status
                    // value from position. Type 4 sends the same set.
                    val pi = Intent(adapter.context, PsyDetailActivity::class.java)
                    val items = holder as Items
                    pi.putExtra("psy_id", items.eid)
                    pi.putExtra("cat_id", items.ctid)
                    pi.putExtra("psychic_model", Gson().toJson(items))
                    pi.putExtra("is_free_minute_eligible", items.ifree)
                    pi.putExtra("low_price_applied", items.isLowPriceApplied)
                    pi.putExtra("low_price_offer_rate", items.tmpOfferPrice)
                    pi.putExtra("extra_psy_online_status", position)
                    adapter.context.startActivity(pi)
                }
            }

            6 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    val adapter = owner as RecommendedPsychicAdapter
                    if (Constants.isChatOpen) {
                        CustomMessageAlertDialog(adapter.context)
                            .showMessageDialog("", adapter.context.resources.getString(R.string.msg_for_banned_ip))
                    } else {
                        val h = holder as RecommendedPsychicViewHolder
                        // The action depends on both status and featureType. Online starts video
                        // for the VIDEO feature and chat for anything else. Busy or Unavailable
                        // starts chat for CHAT, video for VIDEO, and otherwise calls openChat. Any
                        // other status does nothing.
                        when (PsyOnlineStatus.forValue(position)) {
                            PsyOnlineStatus.Online -> {
                                if (adapter.featureType == ExpertFeatureEnum.VIDEO.value) adapter.startVideo(h.absoluteAdapterPosition)
                                else adapter.startChat(h.absoluteAdapterPosition)
                            }
                            PsyOnlineStatus.Busy, PsyOnlineStatus.Unavailable -> {
                                if (adapter.featureType == OperationType.CHAT.value) adapter.startChat(h.absoluteAdapterPosition)
                                else if (adapter.featureType == ExpertFeatureEnum.VIDEO.value) adapter.startVideo(h.absoluteAdapterPosition)
                                else adapter.openChat(h.absoluteAdapterPosition)
                            }
                            else -> {}
                        }
                    }
                }
            }

            15 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    // This branch works like type 17 but has no isChatOpen check. Only an Online
                    // status acts, and that needs a network connection and a non-empty item list.
                    if (PsyOnlineStatus.forValue(position) == PsyOnlineStatus.Online) {
                        val adapter = owner as PsyRecomendedAstrologerAdapter
                        if (isNetworkAvailable(adapter.context)) {
                            if (adapter.items.size > 0) {
                                Constants.noSelectionIndex = -1
                                val items = adapter.items[(holder as PsyRecomendedAstrologerAdapter.VH).absoluteAdapterPosition]
                                items?.let { adapter.onInitiateChat.onInitiateChat(it) }
                            }
                        } else {
                            showTitledMessageDialog(adapter.context,
                                adapter.context.getString(R.string.no_internet_title),
                                adapter.context.getString(R.string.no_internet_desc))
                        }
                    }
                }
            }

            10 -> {
                val adapter = owner as SavedCalrolixAdapter
                val frag = adapter.clickListener
                // The saved entries are read from the listener fragment's calrolixList, not from
                // the adapter, and position indexes into that list.
                val calrolixData = frag.calrolixList
                // The twelve birth-detail fields are copied one by one from the saved entry into a
                // new CalrolixDetailModel.
                val model = CalrolixDetailModel(
                    calrolixData[position].Id,     calrolixData[position].Name,
                    calrolixData[position].City,   calrolixData[position].Day,
                    calrolixData[position].Month,  calrolixData[position].Year,
                    calrolixData[position].Hour,   calrolixData[position].Minute,
                    calrolixData[position].Latitude,  calrolixData[position].Longitude,
                    calrolixData[position].GeoId,  calrolixData[position].Gender
                )
                AppController.getInstance().logger.writeDebugLog("Details=======", model.toString())

                // The host activity is recognised by its simple class name. The matching screen
                // gets the model as userDetails and switches to its first tab. Any other host must
                // implement ShowKundaliData and receives the model through startResultActivity.
                if (frag.activity?.javaClass?.simpleName == "FreeMatchingKundaliActivity") {
                    val act = frag.activity as OnSaveItemClicklistener
                    (act as FreeMatchingKundaliActivity).userDetails = model
                    act.binding.tlTabView.getTabAt(0)?.select()
                } else {
                    (frag.activity as ShowKundaliData)
                        .startResultActivity(true, model)
                }
            }

            9 -> {
                val adapter = owner as GunaAdapter
                val itemView = (holder as GunaAdapter.ViewHolder).itemView
                val listener = adapter.clickListener
                val arrow       = itemView.findViewById<ImageView>(R.id.img_arrow)
                // The !! throws if the row has no tv_description view. The arrow lookup has no
                // such check.
                val details     = itemView.findViewById<TextView>(R.id.tv_description)!!
                // The rows act as an accordion: listener.rootView remembers the last opened row.
                // For example, with row A open, tapping B collapses A's description, turns A's
                // arrow down, opens B and stores B as rootView. Tapping an already open row
                // changes nothing.
                if (details.visibility != View.VISIBLE) {
                    val prev = listener.rootView?.findViewById<ImageView>(R.id.img_arrow)
                    val prevDet = listener.rootView?.findViewById<TextView>(R.id.tv_description)
                    prev?.setImageResource(R.drawable.ic_icon_arrow_down)
                    prevDet?.visibility = View.GONE
                    arrow.setImageResource(R.drawable.ic_icon_arrow_up)
                    details.visibility = View.VISIBLE
                    listener.rootView = itemView
                }
            }

            11 -> {
                val adapter = owner as OfferRechargePlanAdapter
                // The offer price rides in a DoubleRef set by the adapter and is read here at
                // click time.
                val dub = (holder as Ref.DoubleRef).element

                val listener = adapter.listener
                // The offer plans are the adapter's own rows; the offer price travels with the
                // click into the payment path.
                val model = adapter.amounts[position] as PlanViewModel
                listener.v2CtaOnClicked(model, dub)
                // Null amount and cashback count as 0.0 in the tracking event. The shown count is
                // read from preferences under on_back_recharge_offer_shown_count.
                listener.cleverTapTrackingEvent.trackBackButtonRechargeOffer(
                    (model.amount ?: 0.0),
                    (model.cashbackAmount ?: 0.0),
                    1,
                    listener.prefUtil.getInt("on_back_recharge_offer_shown_count")
                )
                // A null plan id is tracked as "0". For example, a plan with id 7 and amount 199.0
                // is tracked as "7" and 199.0.
                val planId = (model.id ?: 0).toString()
                val amount = model.amount ?: 0.0
                listener.cleverTapTrackingEvent.trackPlanSelected(listener, planId, amount, "")
            }

            4 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    Constants.noSelectionIndex = -1
                    val adapter = owner as DashboardPsychicAdapter
                    val pi = Intent(adapter.context, PsyDetailActivity::class.java)
                    val items = holder as Items
                    pi.putExtra("psy_id", items.eid)
                    pi.putExtra("cat_id", items.ctid)
                    pi.putExtra("psychic_model", Gson().toJson(items))
                    pi.putExtra("is_free_minute_eligible", items.ifree)
                    pi.putExtra("low_price_applied", items.isLowPriceApplied)
                    pi.putExtra("low_price_offer_rate", items.tmpOfferPrice)
                    pi.putExtra("extra_psy_online_status", position)
                    adapter.context.startActivity(pi)
                }
            }

            5 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    Constants.noSelectionIndex = -1
                    val adapter = owner as RecommendedPsychicAdapter
                    // This intent carries fewer extras than types 4 and 16, with no free-minute or
                    // low-price values.
                    val detailIntent = Intent(adapter.context, PsyDetailActivity::class.java)
                    val items = holder as Items
                    detailIntent.putExtra("psy_id", items.eid)
                    detailIntent.putExtra("cat_id", items.ctid)
                    detailIntent.putExtra("psychic_model", Gson().toJson(items))
                    detailIntent.putExtra("extra_psy_online_status", position)
                    adapter.context.startActivity(detailIntent)
                    // The adapter's bottom sheet is dismissed only after the detail screen is
                    // started, and only if it is showing.
                    if (adapter.bottomSheetDialog?.isShowing == true) {
                        adapter.bottomSheetDialog?.dismiss()
                    }
                }
            }

            14 -> {
                if (!CheckButtonClick.isClickTooSoon()) {
                    Constants.noSelectionIndex = -1
                    val context = (owner as PsyRecomendedAstrologerAdapter).context
                    // This branch uses the same reduced set of extras as type 5 but has no bottom
                    // sheet to dismiss.
                    val pi = Intent(context, PsyDetailActivity::class.java)
                    val items = holder as Items
                    pi.putExtra("psy_id", items.eid)
                    pi.putExtra("cat_id", items.ctid)
                    pi.putExtra("psychic_model", Gson().toJson(items))
                    pi.putExtra("extra_psy_online_status", position)
                    context.startActivity(pi)
                }
            }

            1 -> {
                (holder as GemsFilterMainAdapter.ViewHolder).absoluteAdapterPosition
                val adapter = owner as GemsFilterMainAdapter
                // The tapped filter group becomes the only selected one; the sheet follows the
                // adapter's change (as the adapter's own row click does).
                adapter.list.forEach { model -> model.isSelected = false }
                adapter.list[position].isSelected = true
                // notifyDataSetChanged rebinds every row so each one shows its new selection flag.
                adapter.notifyDataSetChanged()
            }

            13 -> {
                val rowHolder = holder as FilterMainAdapter.ViewHolder
                val adapter = owner as FilterMainAdapter
                // The sheet shows the tapped filter group, as the adapter's own row click does.
                adapter.bottomSheet.notifyDataWithPosition(position, rowHolder)
            }

            2 -> {
                val adapter = owner as ReportListAdapter
                val h = holder as GetTarotReportsResult
                val reportUrl = h.reportUrl
                val context: Context = adapter.activity
                // Position picks the report kind: 0 is birth chart, 1 is love compatibility, 12 is
                // life report, and any other value is timeline. Each kind logs its own Firebase
                // event and uses its own message string.
                val shareContent = when (position) {
                    0 -> {
                        TarotUtils.logFirebaseEvent(context, "TLA_Share_Birth_Chart")
                        // In the message, IDS_APP_NAME becomes the upper-cased app name. The text
                        // then adds the report URL, install text, the install line with APP_NAME
                        // replaced by the app name as written, and the app link, separated by
                        // blank lines.
                        val msg = context.getString(R.string.share_str_birth_chart_msg).replace("IDS_APP_NAME", context.getString(com.razorpay.R.string.app_name).uppercase(Locale.getDefault()))
                        "$msg\n\n$reportUrl\n\n${context.getString(R.string.install_now_content)}\n\n\n\n${String.format(context.getString(R.string.str_install_tarot_life).replace("APP_NAME", context.getString(com.razorpay.R.string.app_name)))}\n\n${context.getString(R.string.comman_app_link)}"
                    }
                    1 -> {
                        TarotUtils.logFirebaseEvent(context, "TLA_Share_Love_Comp")
                        val msg = context.getString(R.string.share_str_love_msg).replace("IDS_APP_NAME", context.getString(com.razorpay.R.string.app_name).uppercase(Locale.getDefault()))
                        "$msg\n\n$reportUrl\n\n${context.getString(R.string.install_now_content)}\n\n\n\n${String.format(context.getString(R.string.str_install_tarot_life).replace("APP_NAME", context.getString(com.razorpay.R.string.app_name)))}\n\n${context.getString(R.string.comman_app_link)}"
                    }
                    12 -> {
                        TarotUtils.logFirebaseEvent(context, "TLA_Share_Life_Report")
                        val msg = context.getString(R.string.share_str_life_msg).replace("IDS_APP_NAME", context.getString(com.razorpay.R.string.app_name).uppercase(Locale.getDefault()))
                        "$msg\n\n$reportUrl\n\n${context.getString(R.string.install_now_content)}\n\n\n\n${String.format(context.getString(R.string.str_install_tarot_life).replace("APP_NAME", context.getString(com.razorpay.R.string.app_name)))}\n\n${context.getString(R.string.comman_app_link)}"
                    }
                    else -> {
                        TarotUtils.logFirebaseEvent(context, "TLA_Share_TimeLine")
                        val msg = context.getString(R.string.share_str_timeline_msg).replace("IDS_APP_NAME", context.getString(com.razorpay.R.string.app_name).uppercase(Locale.getDefault()))
                        "$msg\n\n$reportUrl\n\n${context.getString(R.string.install_now_content)}\n\n\n\n${String.format(context.getString(R.string.str_install_tarot_life).replace("APP_NAME", context.getString(com.razorpay.R.string.app_name)))}\n\n${context.getString(R.string.comman_app_link)}"
                    }
                }
                // Inside apply, type resolves to the Intent's MIME type, not to this handler's
                // type field.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, shareContent)
                }
                // Wrapping the intent in a chooser lets the user pick the app to share to each
                // time.
                context.startActivity(Intent.createChooser(intent, "Share report to.."))
            }

            0 -> {
                val adapter = owner as SelectLanguageListAdapter
                // A null languageList or a null langCode throws here, before the adapter's state
                // is touched.
                adapter.languageList!![position].selected = true
                val el = holder as AppLanguageCode
                adapter.selectLangCode = el.langCode!!
                el.cultureCode!!
                // initialized and selectLangCode are set before the rebind, so the redrawn rows
                // see the new language.
                adapter.initialized = true
                // The loop leaves only the tapped language selected. For example, tapping position
                // 1 of three gives false, true, false.
                for (i in 0 until adapter.languageList!!.size) {
                    adapter.languageList!![i].selected = (i == position)
                }
                adapter.notifyDataSetChanged()
            }

            else -> {
                // This is the fallback for every type not matched above. The owner must be an
                // AdapterPaymentGateway and the holder its MyViewHolder, or the casts throw.
                val adapter = owner as AdapterPaymentGateway
                // The row's root view is passed along with the position, and a null listener makes
                // the click a no-op.
                adapter.listener?.onPaymentItemClick(position, (holder as AdapterPaymentGateway.MyViewHolder).root)
            }
        }
    }
}
