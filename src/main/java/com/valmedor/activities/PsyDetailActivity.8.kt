package com.valmedor.activities

import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Extended
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class PsyDetailActivity : BaseActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    lateinit var binding: ActivityPsyDetailNew1Binding
    val cacheKey: String
    var pendingQuery: String

    var callType: Int = 0
    var chatType: Int = 0
    lateinit var chargeTxt: TextView
    var bannerState: Int = 0
    val eventListener: ActivityEventListener
    lateinit var apiViewModel: ApiViewModel

    lateinit var tvChatChargeNew: TextView
    lateinit var tvChatChargeFree: TextView
    lateinit var tvBusyChatChargeFree: TextView
    lateinit var tvBusyChatCharge: TextView
    lateinit var tvOfflineChatCharge: TextView
    lateinit var tvOfflineChatChargeFree: TextView
    lateinit var offlineCallChargeFree: TextView
    var expertItems: Items? = null
    var catName: String? = null
    var freeMinutesOverride: Int? = null
    var firstFreeMinutes: Int = 0
    var extendedInfo: Extended? = null
    var isBlocked: Boolean = false
    var isBlocked2: Boolean = false
    var alreadyOpen: Boolean = false
    var currencySymbol: String = ""
    var selectedPosition: Int = 0
    lateinit var contentLayout: LinearLayout
    lateinit var reviewsCountTxt: TextView
    lateinit var txt_review: TextView
    lateinit var ratingTxt: TextView
    lateinit var rating: RatingBar
    lateinit var languages: TextView
    lateinit var reviews_txt: TextView
    lateinit var since_year: TextView
    lateinit var psyCategory: TextView
    lateinit var busy_chat_charges: LinearLayout
    lateinit var offline_chat_charges: LinearLayout
    lateinit var busy_ll_chat_free: LinearLayout
    lateinit var audioChargesLayout: LinearLayout
    lateinit var shimmerLayout: ShimmerFrameLayout
    var imageBaseUrl: String
    var avatarKey: String = ""
    var hourBannerShown = false
    lateinit var offline_ll_chat_free: LinearLayout
    lateinit var ll_chat: LinearLayout
    lateinit var ll_chat_free: LinearLayout
    lateinit var llOfflineChat: LinearLayout

    /**
     * Runs updatePricing() first, then fills the profile only when expertItems is non-null. Any
     * exception is printed and ends the method, so views after the failing step keep their
     * previous content.
     */
    fun setPsychicInformationThruApiCard() {
        try {
            updatePricing()
            if (expertItems != null) {
                expertItems?.updateDcht()
                // updateDcht() runs first so that isDcht() reflects the current state. When it is
                // true the text is still set, but the view is hidden.
                if (expertItems?.isDcht()!!) {
                    binding.tvFreeMinutes.text = getString(R.string.already_used_free_min)
                    binding.tvFreeMinutes.visibility = View.GONE
                } else {
                    // A free-minute count of zero or less falls back to firstFreeMinutes. For
                    // example, getFm() of 0 with firstFreeMinutes 3 shows the text for 3 minutes.
                    if (expertItems?.getFm()!! <= 0) {
                        binding.tvFreeMinutes.text = getString(R.string.first_free_min_txt, firstFreeMinutes.toString())
                        binding.tvFreeMinutes.visibility = View.VISIBLE
                    } else {
                        binding.tvFreeMinutes.text = getString(R.string.first_free_min_txt, expertItems?.getFm().toString())
                        binding.tvFreeMinutes.visibility = View.VISIBLE
                    }
                }

                getPsyNameView().text = expertItems?.getEdn()
                title = getPsyNameView().text.toString()
                binding.tvSendGift.text =
                    getString(R.string.send_gift_to_exp, getPsyNameView().text.toString())
                // A non-null catName takes precedence over the category derived from bannerState.
                val cat = getCategoryName(bannerState)
                if (catName != null) {
                    psyCategory.text = catName
                } else {
                    psyCategory.text = cat
                }
                // Locale.ENGLISH keeps the decimal separator a dot in every locale. For example,
                // 4.75 is shown as "4.8".
                if (expertItems?.getRt() != null) {
                    rating.rating = expertItems?.getRt()!!
                    binding.rbRating.rating = expertItems?.getRt()!!
                    binding.tvRatingValue.text =
                        String.format(Locale.ENGLISH, "%.1f", expertItems?.getRt()!!)
                    binding.tvRatingValueNew.text =
                        String.format(Locale.ENGLISH, "%.1f", expertItems?.getRt()!!)
                }
                ratingTxt.text = expertItems?.getRt().toString()
                runBlocking {
                }

                // Experience of 0 or unknown is shown as one year
                val exp = if (expertItems?.getExp() != 0 && expertItems?.getExp() != null) {
                    expertItems?.getExp().toString()
                } else {
                    "1"
                }
                since_year.text = " $exp ${getString(R.string.years_chat)}"
                reviewsCountTxt.text = expertItems?.getRcnt().toString()
                setReviewsText(expertItems?.getRcnt().toString())
                // The check compares the string form of the count, so only an exact "0" hides the
                // count and shows the no-reviews text.
                if (expertItems?.getRcnt().toString() == "0") {
                    reviewsCountTxt.visibility = View.GONE
                    reviews_txt.setText(R.string.no_reviews)
                } else {
                    reviewsCountTxt.visibility = View.VISIBLE
                    reviews_txt.setText(R.string.reviews)
                }
                // currencyId defaults to 0 when the preference was never stored.
                val prefs = getSharedPreferences("Dashaspeaks", MODE_PRIVATE)
                currencyId = prefs.getInt("CURRENCY_ID", 0)
                var chrg = 0.0

                // Under a purchase offer only getChbrt() is used, and null becomes 0.0. Otherwise
                // getChbrt() is preferred, with getChrt() as the fallback.
                if (Constants.t == OfferType.PurchaseOffer.value) {
                    chrg = expertItems?.getChbrt() ?: 0.0
                } else {
                    if (expertItems?.getChbrt() == null) {
                        chrg = (expertItems?.getChrt() ?: 0.0)
                    } else {
                        chrg = (expertItems?.getChbrt() ?: 0.0)
                    }
                }

                val fchrg = StringUtils.getCurrencySymbol(this, chrg)

                val expMin = UtilsKotlin.getOfferMinutesFromOperation(this)
                // This visibility must be set before the check below, because that check reads
                // llPurchaseOffer's visibility.
                if (Constants.t == OfferType.PurchaseOffer.value && chatType == 1) {
                    binding.llPurchaseOffer.setVisibility(View.VISIBLE)
                } else {
                    binding.llPurchaseOffer.setVisibility(View.GONE)
                }
                // Rows are switched only when expMin > 0 and chatType is 1. Paid rows are hidden
                // with INVISIBLE, so they keep their layout space. Outside these branches, the
                // existing visibilities stay as they are.
                if (expMin > 0 && chatType == 1) {
                    if (expertItems != null && expertItems?.getIche() == 1 && binding.llPurchaseOffer.visibility == View.VISIBLE) {
                        ll_chat.visibility = View.VISIBLE
                        ll_chat_free.visibility = View.GONE
                        busy_chat_charges.visibility = View.VISIBLE
                        offline_chat_charges.visibility = View.VISIBLE
                        busy_ll_chat_free.visibility = View.GONE
                        offline_ll_chat_free.visibility = View.GONE
                    } else if (expertItems != null && expertItems?.getIche() == 1) {
                        ll_chat.visibility = View.INVISIBLE
                        ll_chat_free.visibility = View.VISIBLE
                        busy_chat_charges.visibility = View.INVISIBLE
                        offline_chat_charges.visibility = View.INVISIBLE
                        busy_ll_chat_free.visibility = View.VISIBLE
                        offline_ll_chat_free.visibility = View.VISIBLE
                    }
                }

                showCharges(tvChatChargeNew, binding.tvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvBusyChatCharge, binding.busyTvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvOfflineChatCharge, binding.offlineTvChatChargesOld, OperationType.CHAT.value)
                // All three free-text views and chargeTxt share one string, built from
                // currencySymbol followed by the formatted charge.
                val chargeText: String = getString(R.string.charges_min, currencySymbol + fchrg)
                tvChatChargeFree.text = chargeText
                tvBusyChatChargeFree.text = chargeText
                tvOfflineChatChargeFree.text = chargeText
                chargeTxt.text = chargeText
                if (freeMinutesOverride == null || freeMinutesOverride != -1) {
                    expertItems?.setOst(freeMinutesOverride!!)
                }
                updateCallCharges()
                updateVideoCharges()
                if (expertItems!!.isIfv()) {
                    binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_rad)
                } else {
                    binding.ivFavourite.setImageResource(R.drawable.ic_btn_fav_gray)
                }

                // The parts are joined with no separator added, so imageBaseUrl and avatarKey must
                // carry any slashes themselves.
                val url = imageBaseUrl + avatarKey + expertItems?.getEp()
                // Loading through applicationContext ties the request to the application rather
                // than to this activity's lifecycle.
                Glide.with(applicationContext).load(url).n(R.drawable.ic_placeholder_new)
                    .h(R.drawable.ic_placeholder_new).into(binding.ivProfile)
            }

        } catch (x: Exception) {
            x.printStackTrace()
        }
    }

    /**
     * Appends the count after the localized reviews label and colours only the count. For example,
     * "Reviews" and "12" give "Reviews 12", with the span covering indices 8 to 10.
     */
    fun setReviewsText(reviewString: String) {

        val reviewStringDefault = resources.getString(R.string.reviews)
        val newReviewText = reviewStringDefault + " " + reviewString
        val spannableString = SpannableString(newReviewText)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#E94560"))
        spannableString.setSpan(
            colorSpan,
            newReviewText.length - reviewString.length,
            newReviewText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        txt_review.text = spannableString
    }

    /**
     * The shared text is the heading, a newline, then pendingQuery.
     */
    fun sharePsychicLink() {
        try {
            val psyName = getPsyNameView().text.toString()
            val shareLink = pendingQuery
            val heading = getString(R.string.share_astro_text, psyName)
            val isWhatsAppInstalled = UtilsKotlin.isWhatsAppInstalled(this)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, heading + "\n" + shareLink)
            }
            // When the package is installed, the intent is limited to it. Otherwise the system
            // picks any handler for plain text.
            if (isWhatsAppInstalled) {
                intent.setPackage("com.whatsapp")
                logShareEvent("WhatsApp")
            } else {
                logShareEvent("Other")
            }
            // If no activity can handle the intent, the exception is caught and printed, and no
            // share screen opens.
            startActivity(intent)
        } catch (x: Exception) {
            x.printStackTrace()
        }
    }
}
