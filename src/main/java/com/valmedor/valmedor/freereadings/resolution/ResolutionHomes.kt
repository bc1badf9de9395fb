/*
 * Shows the resolution home screen and sends the user either to plan purchase or to the free
 * reading flow. onCreate reads the launch extras and routes every tappable view to one onClick.
 * onResume reads the saved RESOLUTION_RESULT_SCREEN flag into hasResResult, which picks the text
 * and icon shown and decides whether the free views open the stored free result or start a new
 * free reading. The notification flag and post_order_screen_from extra are forwarded to whichever
 * screen opens, and the analytics event names differ by the notification flag.
 */
package com.valmedor.valmedor.freereadings.resolution

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.SystemClock
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.valmedor.activities.MainActivity
import com.valmedor.tarot.card.reading.numerology.CleverTapEvent.CleverTapCustomEvents
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.ParentAdActivity
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.valmedor.tarotutil.VerticalImageSpan
import com.valmedor.tracking.SharedPrefUtil

class ResolutionHomes : ParentAdActivity(), View.OnClickListener {
    lateinit var pref_util: SharedPrefUtil
    lateinit var btn_find_now: Button
    lateinit var tarotNumeroLayout: LinearLayout
    lateinit var backIcon: ImageView
    lateinit var freeLayout: LinearLayout
    lateinit var menuIcon: ImageView

    lateinit var free_resolution_link: TextView
    /**
     * Set from the fb_notification extra; it picks which analytics event each click logs and is
     * forwarded to the next screen as fb_notify_home.
     */
    private var fb_notify_home = false
    /**
     * Refreshed on every onResume, so it reflects a free result saved while another screen was on
     * top; onClick uses it to choose the free branch.
     */
    private var hasResResult = false
    val activity: ResolutionHomes = this@ResolutionHomes
    private var freeCardPos = 0
    private var postOrderScreenFrom: String? = null
    private var freeCardName: String? = null
    /**
     * Elapsed-realtime stamp of the last accepted plan tap, compared in onClick to drop repeat
     * taps within 3000 ms.
     */
    private var lastClickTime: Long = 0
    /**
     * Stays empty unless the ComeFrom extra is present; a value of Login, in any letter case,
     * changes what back does.
     */
    private var comeFrom = ""
    lateinit var free_resolution_text: TextView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resolution_homes)
        pref_util = SharedPrefUtil(this)

        if (intent != null && intent.hasExtra("ComeFrom")) {
            comeFrom = intent.getStringExtra("ComeFrom").toString()
        }

        free_resolution_text = findViewById(R.id.text_free_resoltion)
        free_resolution_link = findViewById(R.id.text_free_resoltionlink)
        backIcon = findViewById(R.id.iv_back)
        btn_find_now = findViewById(R.id.btn_find_now)
        val titleView: TextView = findViewById(R.id.title)
        menuIcon = findViewById(R.id.menu)
        tarotNumeroLayout = findViewById(R.id.layout_tarotnumero_click)
        freeLayout = findViewById(R.id.ll_set_now_free)
        titleView.text = getString(R.string.str_resolution)

        // The menu icon is hidden and the back arrow shown, and the back arrow reaches
        // onBackPressed through onClick.
        menuIcon!!.visibility = View.GONE
        backIcon!!.visibility = View.VISIBLE
        // A non-null data URI is passed to trackUtmCampaign with the TLA_Reso_Home_Deep label.
        val appLinkData = intent.data
        if (appLinkData != null) {
            TarotUtils.trackUtmCampaign(appLinkData, "TLA_Reso_Home_Deep")
        }

        if (intent != null && intent.hasExtra("fb_notification")) {
            fb_notify_home = intent.getBooleanExtra("fb_notification", false)!!
            TarotUtils.logFirebaseEventWithDefaults(activity, "TLA_fb_Reso_home")
        }

        if (intent != null && intent.hasExtra("post_order_screen_from")) {
            postOrderScreenFrom = intent.getStringExtra("post_order_screen_from")
        }

        // All five views share this activity as listener, and onClick tells them apart by view id.
        btn_find_now!!.setOnClickListener(this)
        tarotNumeroLayout!!.setOnClickListener(this)
        free_resolution_text!!.setOnClickListener(this)
        freeLayout!!.setOnClickListener(this)
        backIcon!!.setOnClickListener(this)
        // The same type 3 is sent as RESOLUTION_TYPE to the purchase screen.
        CleverTapCustomEvents.getInstance(this)
            .trackFreeReading(3,"Insights", "Resolution")

    }

    override fun onBackPressed() {
        // With ComeFrom equal to Login, back starts MainActivity as a new task and finishes this
        // screen; any other origin goes through exitToHome.
        if (comeFrom.equals("Login", ignoreCase = true)) {
            startActivity(
                Intent(
                    activity,
                    MainActivity::class.java
                ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            finish()
        } else {
            exitToHome(activity)
        }
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {

        when(v.id){
            // Both views act alike: offline only a snackbar is shown, online an event is logged
            // and the plan purchase screen opens.
            R.id.btn_find_now, R.id.layout_tarotnumero_click -> {
                if (TarotUtils.isNetworkAvailable(activity)) {
                    if (fb_notify_home!!) {
                        TarotUtils.logFirebaseEventWithDefaults(
                            activity,
                            "TLA_fb_Reso_Home_Plan"
                        )
                    } else {
                        TarotUtils.logFirebaseEventWithDefaults(
                            activity,
                            "TLA_Reso_Home_Plan_btn"
                        )
                    }
                    // mis-clicking prevention, using threshold of 3 sec
                    if (SystemClock.elapsedRealtime() - lastClickTime < 3000) {
                        // The event above is logged even when the tap is dropped here, and
                        // lastClickTime is not moved, so the window counts from the last accepted
                        // tap: taps at 10000 and 12500 ms are 2500 apart, so the second is
                        // ignored.
                        return
                    }
                    lastClickTime = SystemClock.elapsedRealtime()
                    val showPurchasePlans =
                        Intent(activity, ResolutionPlanPurchesh::class.java)
                    showPurchasePlans.putExtra("RESOLUTION_TYPE", 3)
                    showPurchasePlans.putExtra("fb_notify_home", fb_notify_home)
                    showPurchasePlans.putExtra(
                        "post_order_screen_from",
                        postOrderScreenFrom
                    )
                    startActivity(showPurchasePlans)
                } else {
                    TarotUtils.showSnackbar(
                        findViewById(android.R.id.content),
                        getString(R.string.noConnectionError)
                    )
                }
            }
            // Both free views follow hasResResult as last read in onResume.
            R.id.text_free_resoltion, R.id.ll_set_now_free -> {
                if (hasResResult) {
                    if (fb_notify_home!!) {
                        TarotUtils.logEvent(
                            activity,
                            "TLA_fb_Reso_home_Free"
                        )
                    } else {
                        TarotUtils.logFirebaseEventWithDefaults(
                            activity,
                            "TLA_Reso_Free_Result_Src"
                        )
                    }
                    // The stored card number and name are read at click time and passed on with
                    // random_nmb fixed at 1.
                    freeCardPos = pref_util.getGenericInt("FREE_CARD_NUMBER")
                    freeCardName = pref_util.getGenericString("FREE_CARD_NAME")
                    val showMoreResultOfFree =
                        Intent(activity, ResolutionFreeResult::class.java)
                    showMoreResultOfFree.putExtra("card_pos", freeCardPos)
                    showMoreResultOfFree.putExtra("card_name", freeCardName)
                    showMoreResultOfFree.putExtra("random_nmb", 1)
                    startActivity(showMoreResultOfFree)
                } else {
                    if (fb_notify_home!!) {
                        TarotUtils.logEvent(
                            activity,
                            "TLA_fb_Reso_home_Free"
                        )
                    } else {
                        TarotUtils.logFirebaseEventWithDefaults(
                            activity,
                            "TLA_Reso_Free_btn"
                        )
                    }
                    // Without a saved result a new free reading starts, carrying the notification
                    // flag and the post-order origin.
                    startActivity(
                        Intent(
                            activity,
                            ResolutionFreeHome::class.java
                        ).putExtra("fb_notify_home", fb_notify_home)
                            .putExtra(
                                "post_order_screen_from",
                                postOrderScreenFrom
                            )
                    )
                }
            }
            R.id.iv_back -> {
               onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Read here instead of in onCreate so that returning from the free flow updates both the
        // text and the click behaviour.
        hasResResult = pref_util.getGenericBoolean("RESOLUTION_RESULT_SCREEN")
        if (hasResResult) {
            free_resolution_text!!.text = Html.fromHtml(
                resources.getString(R.string.str_resolution_free_check)
            )
            // With a saved result the set-now layout is hidden, leaving the free text as the way
            // to the stored result.
            freeLayout!!.visibility = View.GONE
        } else {
            free_resolution_text!!.text = Html.fromHtml(
                resources.getString(R.string.str_resolution_ask)
            )
            freeLayout!!.visibility = View.VISIBLE
            free_resolution_link!!.text = Html.fromHtml(resources.getString(R.string.set_now_for_free))
            // Replace the "[icon]" placeholder in the link text with an inline image
            val iconWidth = resources.getDimensionPixelOffset(R.dimen._10sdp)
            val iconHeight = resources.getDimensionPixelOffset(R.dimen._10sdp)
            val builder = SpannableStringBuilder(free_resolution_link.text)
            val drawable: Drawable? =
                ContextCompat.getDrawable(free_resolution_link.context, R.drawable.free_circle)
            // When the drawable is null the span is skipped and the link keeps the placeholder as
            // plain text.
            if (drawable != null) {
                // mutate gives this drawable its own state before it is sized.
                drawable.mutate()
                drawable.setBounds(0, 0, iconWidth, iconHeight)
                // The span covers the six characters of [icon], so the image is drawn in their
                // place; found at index 4, the span runs from 4 to 10.
                val start = free_resolution_link.text.indexOf("[icon]")
                builder.setSpan(
                    VerticalImageSpan(drawable),
                    start,
                    start + "[icon]".length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // BufferType.SPANNABLE keeps the image span when the text is set.
                free_resolution_link.setText(builder, TextView.BufferType.SPANNABLE)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears every pending callback and message on the handler inherited from the parent
        // activity, so none run after the screen stops.
        if (handler != null)
            handler!!.removeCallbacksAndMessages(null)
    }
}
