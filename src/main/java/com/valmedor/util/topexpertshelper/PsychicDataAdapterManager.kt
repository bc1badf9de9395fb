/*
 * Fills a screen's top-experts strip from a card-list response and turns a tapped expert into an
 * intake or login launch. loadTopExperts refills the two lists the adapter was built on and
 * registers each expert with firebaseUtil. It also builds each expert's image and price texts,
 * then shows the container. The adapter calls back into onInitiateChat.
 */
package com.valmedor.util.topexpertshelper

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.valmedor.activities.BaseActivity
import com.valmedor.activities.EvneVikActivity
import com.valmedor.databinding.LayoutTopExpertsListBinding
import com.valmedor.model.PsychicAdapterValue
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.GetPsychicCardListAsyncResponse
import com.valmedor.model.response.Items
import com.valmedor.ui.InitiateChatPsychicCardList
import com.valmedor.ui.InitiateVideoPsychicCardList
import com.valmedor.ui.PsychicFirebaseDatabaseUtil
import com.valmedor.ui.RecommendedPsychicAdapter
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.AppPref
import com.valmedor.util.StringUtils
import com.valmedor.valmedor.tarotutil.TarotUtils
import app.chat.ActionClickListener

/**
 * Fills the top-experts strip (layout_top_experts_list) of a screen from a chat expert list
 * response. "View all" opens the chat expert list in MainActivity; a tapped expert goes to the
 * chat intake screen (or to login when no user is signed in).
 */
class PsychicDataAdapterManager(
    val activity: BaseActivity,
    private val firebaseUtil: PsychicFirebaseDatabaseUtil,
    private val binding: LayoutTopExpertsListBinding
) : InitiateChatPsychicCardList, InitiateVideoPsychicCardList {

    /**
     * The adapter below holds these same two lists, so they are cleared and refilled in place,
     * never replaced.
     */
    private val items: ArrayList<Items?> = arrayListOf()
    private val adapterValues: ArrayList<PsychicAdapterValue?> = arrayListOf()
    private val adapter = RecommendedPsychicAdapter(activity, items, adapterValues, this, this)

    init {
        binding.topExpertsList.adapter = adapter
        binding.viewAllText.setOnClickListener(ActionClickListener(this, 2))
    }

    /**
     * Returns 0 when the response was shown and 1 when it held no experts or could not be read
     * (the caller then fetches the list itself).
     */
    fun loadTopExperts(response: GetPsychicCardListAsyncResponse): Int {
        try {
            // An empty response returns before any listener or list is touched, so the strip keeps
            // what it already showed.
            if (response.card.items.isEmpty()) return 1
            // Listeners go before the lists are cleared; each expert that is kept gets its own
            // again in the loop below.
            firebaseUtil.removeAllListeners()
            items.clear()
            adapterValues.clear()
            // At most ten experts are shown.
            items.addAll(response.card.items.take(10))
            firebaseUtil.refreshCardList(items)
            val cdnPrefix = response.config.eipx ?: ""
            val generalPref: String = SharedPrefUtil(activity).getString("CDN_PREFIX") ?: ""
            for (item in items) {
                if (item == null) continue
                firebaseUtil.registerPsychicForListeners(item, adapter)
                val value = PsychicAdapterValue()
                // The image path joins the CDN_PREFIX preference, the response's eipx and the
                // expert's ep: "img/", "x/" and "a.jpg" give "img/x/a.jpg"; a blank ep leaves
                // detail unset.
                if (item.ep.trim().isNotEmpty()) value.detail = generalPref + cdnPrefix + item.ep
                // A positive dnt or overrideRateFactor, with nulls counting as 0, shows brt as the
                // price and crt as the subtitle: brt 8.0 and crt 10.0 give "8" and "10". Otherwise
                // crt alone gives "10".
                val discounted = (item.dnt ?: 0.0) > 0.0 || (item.overrideRateFactor ?: 0.0) > 0.0
                value.description = StringUtils.formatAmount(activity, if (discounted) item.brt ?: 0.0 else item.crt ?: 0.0)
                if (discounted) value.subtitle = StringUtils.formatAmount(activity, item.crt ?: 0.0)
                adapterValues.add(value)
            }
            binding.containerLayout.visibility = View.VISIBLE
            adapter.notifyDataSetChanged()
            return 0
        } catch (e: Exception) {
            // Any exception, such as one from a missing response field, ends here with 1, and the
            // lists may be left partly refilled.
            e.printStackTrace()
        }
        return 1
    }

    override fun onInitiateChat(items: Items) {
        // The whole expert is sent as JSON, both in the psy_module preference and as the psy_model
        // extra of whichever screen opens.
        val model = Gson().toJson(items)
        AppPref.putStringPref(activity, "psy_module", model)
        if (activity.userInfo == null) {
            activity.startActivity(TarotUtils.getLoginIntent(activity).putExtra("psy_model", model))
        } else {
            activity.startActivity(
                Intent(activity, EvneVikActivity::class.java)
                    .putExtra("psy_model", model)
                    .putExtra("extra_intake_from", 1771)
                    .putExtra("extra_operation_type_for_intake", OperationType.CHAT.value)
            )
        }
    }

    override fun onInitiateVideo(items: Items) {
    }
}
