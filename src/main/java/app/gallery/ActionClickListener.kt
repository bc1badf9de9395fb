/*
 * Handles clicks for several unrelated screens through one listener whose selector, fixed at
 * construction, decides the action and how the four untyped items are cast. Selector 0 plays a
 * gallery video inline or opens a player screen, 1 dismisses a dialog and runs the checkout
 * activity's back handling, 2 opens reviews, 3 and 4 hand a name dialog to static helpers, and any
 * other value opens either a support web page or a puja form for a history row. Items held in Ref
 * wrappers are read when clicked, not when the listener is built.
 */
package app.gallery

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Base64
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.google.gson.Gson
import com.valmedor.AppController
import com.valmedor.activities.CheckoutStripeActivityNew
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.activities.ReviewActivity
import com.valmedor.activities.WebInformation
import com.valmedor.activities.YoutubePlayActivity
import com.valmedor.adapter.PujaHistoryAdapter
import com.valmedor.expertgallery.DefaultMediaType
import com.valmedor.expertgallery.ExpertImageViewPagerAdapter
import com.valmedor.expertgallery.PlayerStateListener
import com.valmedor.model.enums.PujaTypeEnum
import com.valmedor.model.response.PsyGlry
import com.valmedor.model.response.PujaHistoryList
import com.valmedor.puja.PujaFormActivity
import com.valmedor.puja.model.PujaDetailForSankalap
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.UtilsKotlin
import com.valmedor.zegocloud.JoinChannelActivity
import com.valmedor.zegocloud.ZegoLiveSessionFragment
import java.io.Serializable
import java.net.URLEncoder
import kotlin.jvm.internal.Ref

/**
 * Shared click listener; [select] picks the action and decides how the four items are read.
 */
class ActionClickListener(
    val item0: Any?,
    val item1: Any?,
    val item2: Any?,
    val item3: Any?,
    private val select: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (select) {
            0 -> {
                // When Constants.isHoroscopeLoaded is true no media starts and only the
                // cant_play_video toast appears.
                val isHoroscopeLoaded = Constants.isHoroscopeLoaded
                val adapter = item2 as ExpertImageViewPagerAdapter
                val context = adapter.context
                if (!isHoroscopeLoaded) {
                    val item = item0 as PsyGlry
                    val url = item3 as String
                    // The media kind is compared through item.modifiedTime; a value matching
                    // neither video type does nothing.
                    if (item.modifiedTime == DefaultMediaType.Video.value) {
                        val action = item1 as ExpertImageViewPagerAdapter.VH
                        // Shows the player view and hides the play button and preview, then builds
                        // a player for url starting at position 0; the adapter keeps that player
                        // and a PlayerStateListener watches it together with the view holder.
                        action.binding.viewPagerExoWebView.visibility = View.VISIBLE
                        val binding = action.binding
                        binding.viewPagerPlay.visibility = View.INVISIBLE
                        binding.viewPagerPrView.visibility = View.INVISIBLE
                        val player = UtilsKotlin.buildExoPlayer(context, url, 0L)
                        adapter.player = player
                        binding.viewPagerExoWebView.player = player
                        adapter.player?.addListener(PlayerStateListener(adapter, action))
                    } else if (item.modifiedTime == DefaultMediaType.YouTubeVideo.value) {
                        // Opens the player screen with the app name as title, the trimmed url and
                        // the toolbar hidden.
                        context.startActivity(
                            Intent(context, YoutubePlayActivity::class.java).putExtra(
                                context.getString(R.string.youtube_title),
                                context.getString(com.razorpay.R.string.app_name)
                            ).putExtra(context.getString(R.string.youtube_url), url.trim())
                                .putExtra(
                                    "isShowToolBar", false
                                )
                        )
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.cant_play_video), Toast.LENGTH_SHORT).show()
                }
            }

            // Callbacks are removed before navigating back so any pending post of that runnable on
            // the handler is dropped.
            1 -> {
                (item0 as Dialog).dismiss()
                (item1 as Handler).removeCallbacks(item2 as Runnable)
                (item3 as CheckoutStripeActivityNew).handleBackNavigation()
            }

            2 -> {
                val activity = item0 as PsyDetailActivity
                // The Ref elements are read at click time, so values set after this listener was
                // built are passed on; psy_name must hold a String or null or the cast throws.
                activity.startActivity(
                    Intent(activity, ReviewActivity::class.java)
                        .putExtra("psy_id", (item1 as Ref.ObjectRef<*>).element as Serializable?)
                        .putExtra("psy_name", (item2 as Ref.ObjectRef<*>).element as String?)
                        .putExtra("review_count", (item3 as Ref.ObjectRef<*>).element as Serializable?)
                )
            }

            3 -> {
                // Selectors 3 and 4 differ only in the target: both pass the two text views, the
                // dialog and the clicked view to a static helper.
                val dialog = item3 as AlertDialog
                JoinChannelActivity.forwardRequiredNameSave(
                    item0 as JoinChannelActivity,
                    item1 as TextView,
                    item2 as TextView,
                    dialog,
                    v
                )
            }

            4 -> {
                val dialog = item3 as AlertDialog
                ZegoLiveSessionFragment.handleRequiredNameClick(
                    item0 as ZegoLiveSessionFragment,
                    item1 as TextView,
                    item2 as TextView,
                    dialog, v
                )
            }

            else -> {
                val adapter = item0 as PujaHistoryAdapter
                (item1 as PujaHistoryAdapter.ViewHolder).absoluteAdapterPosition
                // A true flag opens the support page; false opens the puja form for this history
                // row.
                val openSupport = (item3 as Ref.BooleanRef).element
                val fragment = adapter.fragment
                val item = item2 as PujaHistoryList
                if (openSupport) {
                    // build the support page query from the signed-in user and the device
                    val builder = StringBuilder()
                    val cultureCode = fragment.sharedPrefUtil?.getInt("CULTURE_CODE")
                    val device = Build.BRAND + " " + Build.MODEL
                    val osVersion = Build.VERSION.RELEASE
                    val userInfo = fragment.activityInstance.userInfo
                    if (userInfo != null) {
                        val userId = userInfo.profile.userId.toString()
                        // First and last names join with no space, so Ann and Lee become AnnLee,
                        // sent URL encoded as nme.
                        val name = "${userInfo.profile.firstName}${userInfo.profile.lastName}"
                        val email = userInfo.profile.email
                        // Parameters join with & and only the first omits it: with an email the
                        // query starts em=, with an empty email it starts uid=, and with no user
                        // it starts app_version=.
                        if (email.length > 0) {
                            // The email is Base64 encoded without line breaks, then URL encoded
                            // because Base64 output can contain +, / and =.
                            val bytes = email.toByteArray(Charsets.UTF_8)
                            val encoded = URLEncoder.encode(Base64.encodeToString(bytes, Base64.NO_WRAP), "UTF-8")
                            builder.append("em=").append(encoded)
                        }
                        builder.append(if (builder.length > 0) "&uid=" else "uid=").append(userId)
                        if (name.length > 0) {
                            builder.append("&nme=${URLEncoder.encode(name, "UTF-8")}")
                        }
                        builder.append("&app_version=13.42")
                    } else {
                        builder.append("app_version=13.42")
                    }
                    // Only the device string is encoded, its space becoming +; os_version and cul
                    // go in raw, and a null culture code is written as the text null.
                    builder.append("&device_type=${URLEncoder.encode(device, "UTF-8")}")
                    builder.append("&os_version=$osVersion")
                    builder.append("&cul=$cultureCode")
                    val logger = AppController.getInstance().logger
                    val message = "queryParams = https://www.readings.example/mobile/feedback?$builder"
                    logger.debug(fragment.logTag, message)
                    // The same URL that was logged is loaded by WebInformation under the support
                    // title.
                    val intent = Intent(fragment.activityInstance, WebInformation::class.java)
                        .putExtra("url", "https://www.readings.example/mobile/feedback?$builder")
                        .putExtra("title", fragment.getString(R.string.support))
                    fragment.startActivity(intent)
                } else {
                    val variantModel = UtilsKotlin.getPujaVariantModel(fragment.activityInstance)
                    // Takes the first variant whose id matches the row, then its first language
                    // matching the fragment's language id; a miss at any step leaves the title
                    // empty.
                    val language = variantModel?.variants
                        ?.firstOrNull { it.variantId == item.variantId }
                        ?.languages
                        ?.firstOrNull { it.languageId == fragment.languageId }
                    val languageTitle = if (language != null) language.title else ""
                    // Null fields fall back to 0, an empty name, false and 0.0, so
                    // PujaDetailForSankalap always receives values.
                    val pujaId = item.pujaId ?: 0
                    val pujaName = item.pujaName ?: ""
                    val imageUrl = "${fragment.pujaHistoryResponse?.imageBaseUrl}${item.image}"
                    val isActive = item.isActive ?: false
                    val bookingId = item.bookingId.toString()
                    val amount = item.amount ?: 0.0
                    val sankalap = PujaDetailForSankalap(
                        pujaId, pujaName, languageTitle, imageUrl, isActive, bookingId, amount, item.dateTime
                    )
                    val intent = Intent(fragment.activityInstance, PujaFormActivity::class.java)
                        .putExtra(Constants.PUJA_DETAIL_FOR_SANKALAP, Gson().toJson(sankalap))
                    intent.putExtra("isFromPujaHistory", true)
                    val pujaType = item.pujaType
                    // isFromVipPuja is true only when pujaType equals PujaTypeEnum.VIP.value; a
                    // null type counts as not VIP.
                    if (pujaType == null || pujaType != PujaTypeEnum.VIP.value) {
                        intent.putExtra("isFromVipPuja", false)
                    } else {
                        intent.putExtra("isFromVipPuja", true)
                    }
                    fragment.startActivity(intent)
                }
            }
        }
    }

}
