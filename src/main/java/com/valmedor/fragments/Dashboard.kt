package com.valmedor.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.EvneVikActivity
import com.valmedor.activities.MainActivity
import com.valmedor.communication.dialog.CustomLowOfferPriceStartDialog
import com.valmedor.di.ReferInfoAndTracking
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.AppBannerData
import com.valmedor.model.response.Items
import com.valmedor.ui.DashboardPsychicAdapter
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.util.Utils
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tarot.card.reading.numerology.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home tab of the main screen (layout dashboard_frag: banners, live experts, top experts,
 * last sessions, blogs). Sub-screens it opens, such as FreeServiceFragment, replace it in the main
 * screen's frame_container.
 */
@AndroidEntryPoint
class Dashboard : Hilt_Dashboard() {
    @Inject
    lateinit var referInfoAndTracking: ReferInfoAndTracking

    lateinit var activityInstance: MainActivity

    val className: String = Dashboard::class.java.simpleName

    /** The top experts row; psychicItems and psychicValues are its rows, kept at the same positions. */
    var psychicAdapter: DashboardPsychicAdapter? = null
    val psychicItems = ArrayList<Items?>()
    val psychicValues = ArrayList<PsychicAdapterValue?>()

    /** The home banners (NoRechargeOfferLoader fills it from the local banner table). */
    val bannerList = ArrayList<AppBannerData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityInstance = requireActivity() as MainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dashboard_frag, container, false)
    }

    /**
     * A top expert's chat label: as in the expert list tab, the card is saved, a user who is not
     * logged in is sent to log in, a low-price offer asks first, otherwise the chat intake opens.
     */
    fun onInitiateChat(item: Items) {
        AppPref.putStringPref(activityInstance, "psy_module", Gson().toJson(item))
        if (activityInstance.userInfo == null) {
            val loginIntent = TarotUtils.getLoginIntent(requireActivity())
            loginIntent.putExtra("psy_model", Gson().toJson(item))
            startActivity(loginIntent)
            return
        }
        if (item.isLowPriceApplied) {
            val expertImage = AppController.getInstance().cdnPrefix + item.ep
            val expertCost = resources.getString(
                R.string.charges_min,
                Utils.getCurrencySymbol() + StringUtils.formatPrice(requireActivity(), item.crt ?: 0.0)
            )
            CustomLowOfferPriceStartDialog(
                requireActivity(), item.edn, expertImage, expertCost, OperationType.CHAT.value,
                LowPriceOfferDialogListener(this, item)
            ).showDialog()
            return
        }
        startEvneVik(item)
    }

    /** Opens the chat intake form for the expert (extras as the expert list tab sends them for chat). */
    fun startEvneVik(item: Items) {
        val intent = Intent(activityInstance, EvneVikActivity::class.java)
        intent.putExtra("psy_model", Gson().toJson(item))
        intent.putExtra("extra_operation_type_for_intake", OperationType.CHAT.value)
        intent.putExtra("extra_low_offer_price_chat", item.isLowPriceApplied)
        intent.putExtra("extra_intake_from", 1771)
        startActivity(intent)
    }
}
