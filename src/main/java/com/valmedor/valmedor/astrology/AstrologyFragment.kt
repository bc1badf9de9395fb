/*
 * Builds the astrology tab: a two-column grid of six fixed astrology items, with an optional
 * native ad, and a dialog that offers the ad-free subscription. onCreateView checks that the
 * layout's required views exist and keeps the list in a binding. onViewCreated then fills the
 * shared items list, attaches AstrologyItemsAdapter and calls loadNativeAd, which can insert an ad
 * object into that same list. Grid taps come back through onAstrologyItemClicked. The ad's close
 * tap leads to showBottomSheet. The context captured in onAttach is used for strings, preferences
 * and the ad-loading host.
 */
package com.valmedor.valmedor.astrology

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.click.ClickHandler
import com.valmedor.valmedor.adfree.AdfreeActivity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.valmedor.AppController
import com.valmedor.databinding.FragmentAstrologyNewBinding
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.BaseFragment
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.astrology.astrotalk.adapters.AstrologyItemsAdapter
import com.valmedor.valmedor.astrology.astrotalk.model.AstrologyItemModel
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil

class AstrologyFragment : BaseFragment() {
    /**
     * Holds AstrologyItemModel rows and, when an ad is shown, the ad object, so the adapter sees
     * mixed types; it is shared by reference with the adapter, so changes here only appear after a
     * notify call.
     */
    private val items: ArrayList<Any> = ArrayList()
    var adapter: AstrologyItemsAdapter? = null
    /**
     * Set in onAttach; when it is null, code falls back to the activity.
     */
    var context2: Context? = null
    /** Time of the last accepted item tap (elapsedRealtime); ClickHandler ignores taps within 1 s. */
    var lastClickTime: Long = 0
    private var binding: FragmentAstrologyNewBinding? = null
    /**
     * Does nothing until a backup native ad exists; loadNativeAd then checks the remaining
     * conditions again.
     */
    fun showNativeAdIfLoaded() {
        if (AppController.nativeAdBackup != null) {
            loadNativeAd()
        }
    }

    /**
     * Inserts an ad only when the network is up, the user is not ad-free, and both
     * NATIVE_BANNER_SHOW is 1 and HOME_ASTRO_AD is 1; if any of these fails the grid is left as it
     * is.
     */
    fun loadNativeAd() {
        try {
            val mContext: Context = if (context2 != null) context2!! else requireActivity()
            if (TarotUtils.isNetworkAvailable(mContext)) {
                if (!SharedPrefUtil.getInstance(context2).getGenericBoolean("is_ad_free")) {
                    if (SharedPrefUtil.getInstance(context2)
                            .getGenericLong("NATIVE_BANNER_SHOW") == 1L && SharedPrefUtil.getInstance(
                            context2
                        )
                            .getGenericInt("HOME_ASTRO_AD") == 1
                    ) {
                        if (AppController.nativeAdBackup != null) {
                            // Index 3 places the ad fourth, right after the first three items, so
                            // with two columns it starts the second row.
                            items.add(3, AppController.nativeAdBackup!!)
                            adapter?.notifyDataSetChanged()
                        } else {
                            (context2 as ParentAdActivity?)!!.checkGAdAlreadyForAstrology(
                                mContext,
                                this,
                                1
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a host that is not a ParentAdActivity, is printed and the tab
            // keeps working without an ad.
            e.printStackTrace()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context2 = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_astrology_new, container, false)
        // id tracks the view being checked, so the error below names the first missing one; for
        // example, if claimOffer is absent, id is R.id.claimOffer when the loop of checks stops.
        var id = R.id.appCompatImageView4
        val appCompatImageView4: AppCompatImageView? = ViewBindings.findChildViewById(view, R.id.appCompatImageView4)
        if (appCompatImageView4 != null) {
            id = R.id.appCompatTextView6
            val appCompatTextView6: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.appCompatTextView6)
            if (appCompatTextView6 != null) {
                id = R.id.claimOffer
                val claimOffer: AppCompatTextView? = ViewBindings.findChildViewById(view, R.id.claimOffer)
                if (claimOffer != null) {
                    id = R.id.cvLifeReport
                    val cvLifeReport: CardView? = ViewBindings.findChildViewById(view, R.id.cvLifeReport)
                    if (cvLifeReport != null) {
                        id = R.id.rv_astrology
                        val rvAstrology: RecyclerView? = ViewBindings.findChildViewById(view, R.id.rv_astrology)
                        if (rvAstrology != null) {
                            val layout = view as RelativeLayout
                            // Only the root layout and the RecyclerView go into the binding; the
                            // other four views are checked for presence but not kept.
                            binding = FragmentAstrologyNewBinding(layout, rvAstrology)
                            return layout
                        }
                    }
                }
            }
        }
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing first keeps the six items from piling up again when the view is recreated while
        // the fragment instance survives.
        items.clear()
        items.add(
            AstrologyItemModel(
                1,
                R.drawable.horoscope_new,
                context2?.getString(R.string.horoscope),
                context2?.getString(R.string.horoscope_description),
                true
            )
        )
        items.add(
            AstrologyItemModel(
                2,
                R.drawable.daily_predection,
                context2?.getString(R.string.daily_predictions),
                context2?.getString(R.string.daily_prediction_description),
                true
            )
        )
        items.add(
            AstrologyItemModel(
                3,
                R.drawable.love_compatibilty_new,
                context2?.getString(R.string.love_compatibility),
                context2?.getString(R.string.love_compatibility_description),
                false
            )
        )
        items.add(
            AstrologyItemModel(
                4,
                R.drawable.birth_chart_new,
                context2?.getString(R.string.birth_chart),
                context2?.getString(R.string.birth_chart_description),
                false
            )
        )
        items.add(
            AstrologyItemModel(
                5,
                R.drawable.predection_new,
                context2?.getString(R.string.predictions_timeline_12),
                context2?.getString(R.string.yearly_prediction_description),
                false
            )
        )
        items.add(
            AstrologyItemModel(
                6,
                R.drawable.life_report_new,
                context2?.getString(R.string.life_report_report),
                context2?.getString(R.string.life_repost_description),
                false
            )
        )
        // The adapter is only attached after onCreateView has filled binding; loadNativeAd below
        // relies on this adapter for notifyDataSetChanged.
        if (binding != null) {
            // Two columns lay the six items out in three rows.
            val manager = GridLayoutManager(requireActivity(), 2)
            binding!!.list.layoutManager = manager
            adapter = AstrologyItemsAdapter(requireActivity(), items,this)
            binding!!.list.adapter = adapter
        }
        loadNativeAd()
    }

    /** The context set in onAttach, or the host activity's when none was kept. */
    val mContext: Context
        get() = context2 ?: requireContext()

    /** Grid item tap: handled by ClickHandler's astrology branch (any kind outside 0-14). */
    fun onAstrologyItemClicked(context: FragmentActivity, item: AstrologyItemModel) {
        // The binding's list is passed as the clicked view, so this must only run while the view
        // exists.
        ClickHandler(context, item, this, ASTROLOGY_ITEM_CLICK).onClick(binding!!.list)
    }

    /**
     * Close tap on the native ad: offers the ad-free subscription, with the same texts as the free
     * readings tab. "Go ad free" opens AdfreeActivity; the other buttons only dismiss.
     */
    fun showBottomSheet() {
        val closeDialog = Dialog(mContext)
        closeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        closeDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        closeDialog.setContentView(R.layout.app_close_dialog)
        // Back presses are turned off here, while a tap outside or any of the three buttons still
        // closes the dialog.
        closeDialog.setCancelable(false)
        closeDialog.setCanceledOnTouchOutside(true)
        // Full width and natural height, centred on screen.
        closeDialog.window?.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        closeDialog.window?.setGravity(Gravity.CENTER)
        val yesBtn = closeDialog.findViewById<Button>(R.id.btn_yes)
        val noBtn = closeDialog.findViewById<Button>(R.id.btn_no)
        closeDialog.findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.subscription_app_logo)
        yesBtn.setText(R.string.go_ad_free)
        noBtn.setText(R.string.no_thanks_subscription)
        yesBtn.isAllCaps = false
        noBtn.isAllCaps = false
        closeDialog.findViewById<TextView>(R.id.dialog_msg).setText(R.string.subcription_ad_free_msg)
        yesBtn.setOnClickListener {
            closeDialog.dismiss()
            // The dialog is dismissed before the subscription screen starts, so returning from
            // AdfreeActivity does not show it again.
            startActivity(Intent(mContext, AdfreeActivity::class.java))
        }
        closeDialog.findViewById<View>(R.id.dialog_iv_cancel).setOnClickListener { closeDialog.dismiss() }
        noBtn.setOnClickListener { closeDialog.dismiss() }
        if (!closeDialog.isShowing) {
            closeDialog.show()
        }
    }

    companion object {
        /**
         * Used nowhere in this class.
         */
        const val DEFAULT_VALUE = 0

        /** ClickHandler kind for a grid item; any value outside 0-14 selects the astrology branch. */
        const val ASTROLOGY_ITEM_CLICK = 15
    }
}
