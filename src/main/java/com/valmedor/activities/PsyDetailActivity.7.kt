package com.valmedor.activities

import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.valmedor.adapter.SendGiftAdapter
import com.valmedor.databinding.ActivityPsyDetailNew1Binding
import com.valmedor.expertgallery.ExpertImageDialogHelper
import com.valmedor.expertgallery.ViewExpertImageListener
import com.valmedor.model.enums.OfferType
import com.valmedor.model.enums.OperationType
import com.valmedor.model.response.Extended
import com.valmedor.model.response.Items
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.util.AppPref
import com.valmedor.util.Constants
import com.valmedor.util.StringUtils
import com.valmedor.util.UtilsKotlin
import com.valmedor.util.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class PsyDetailActivity : BaseActivity(), SendGiftAdapter.SendGiftListener, ViewExpertImageListener {

    lateinit var apiViewModel: ApiViewModel
    var psychicId = 0
    var isFirstLoad = false
    var pricingItem: Items? = null
    var psychicItem: Items? = null
    var currencySymbol = ""

    lateinit var binding: ActivityPsyDetailNew1Binding
    var defaultFreeMinutes = 0
    var selectedPosition = 0
    var extended: Extended? = null
    var imagePath = ""

    var favouriteStatus: Int? = null
    val screenName: String = ""
    val giftList = arrayListOf<Any>()
    var extendedData: String? = null
    var giftPrice: Double = 0.0
    var giftItemId = 0
    var openTransactions = false
    var job: Job? = null
    var giftName: String? = null

    var imageBaseUrl: String? = null
    lateinit var addFavouriteObserver: Observer<Any?>
    lateinit var removeFavouriteObserver: Observer<Any?>
    val expertImageList = arrayListOf<Any>()
    lateinit var giftObserver: Observer<Any?>
    lateinit var busy_chat_charges: LinearLayout
    lateinit var ll_chat_free: LinearLayout
    lateinit var ll_chat: LinearLayout
    lateinit var tvStatus: TextView
    lateinit var tvOfflineChatCharge: TextView
    lateinit var tvBusyChatCharge: TextView
    lateinit var psyCategory: TextView
    lateinit var tvChatChargeFree: TextView
    lateinit var tvChatChargeNew: TextView
    lateinit var tvBusyChatChargeFree: TextView
    lateinit var tvOfflineChatChargeFree: TextView
    lateinit var chargeTxt: TextView
    lateinit var busy_ll_chat_free: LinearLayout
    lateinit var offline_chat_charges: LinearLayout
    lateinit var llBusy: LinearLayout
    lateinit var offline_ll_chat_free: LinearLayout
    lateinit var llOnline: LinearLayout
    lateinit var llActions: LinearLayout
    var categoryText: String? = null
    var isLoading = false
    var isCombo = 0
    var isGiftSent = false
    lateinit var expertImageDailogHelper: ExpertImageDialogHelper

    lateinit var llOffline: LinearLayout
    lateinit var tvOfferText: TextView
    var categoryId = 0
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var reviewsCountTxt: TextView
    lateinit var rating: RatingBar
    lateinit var ratingTxt: TextView
    lateinit var llContainer: LinearLayout
    lateinit var reviews_txt: TextView
    lateinit var since_year: TextView
    lateinit var rvGifts: RecyclerView

    fun onFavouriteMark() {
        // Without a signed-in user, only a toast is shown and no request is sent.
        if (userInfo == null) {
            val string = resources.getString(R.string.toaddfav)
            showToast(this, string)
            return
        }
        // The icon switches before the request returns.
        toggleFavorite(true)
        apiViewModel.addFavourite(psychicId)
        try {
            if (apiViewModel.addFavouriteResponse.hasObservers()) {
                apiViewModel.addFavouriteResponse
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // LiveData ignores re-adding the same observer for the same owner, so repeated taps don't
        // stack callbacks.
        apiViewModel.addFavouriteResponse.observe(this, addFavouriteObserver)
    }

    fun onFavouriteRemoveMark() {
        if (userInfo == null) {
            val string = resources.getString(R.string.toremovefav)
            showToast(this, string)
            return
        }
        // The icon switches before the request returns.
        toggleFavorite(false)
        apiViewModel.removeFavourite(psychicId)
        try {
            if (apiViewModel.removeFavouriteResponse.hasObservers()) {
                apiViewModel.removeFavouriteResponse
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // LiveData ignores re-adding the same observer for the same owner.
        apiViewModel.removeFavouriteResponse.observe(this, removeFavouriteObserver)
    }

    override fun onGiftClicked(
        giftId: Int,
        price: Double,
        itemId: Int,
        name: String
    ) {
        // The send panel is shown on every gift tap, even before the request completes.
        binding.llSendGift.visibility = View.VISIBLE

        giftPrice = price
        giftItemId = itemId
        giftName = name

        updateSendGiftButton()

        updateGiftLabel()
        try {
            // The request runs on the IO dispatcher, so this method returns before it finishes.
            // The surrounding try only covers starting the coroutine, not errors thrown inside it.
            CoroutineScope(Dispatchers.IO).launch {
                sendGiftRequest(this@PsyDetailActivity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateSendGiftButton() {
        val walletBal = AppPref.getFloat(
            this, "wallet_balance"
        ).toFloat()


        // The button is enabled only for a nonzero price the wallet covers. With a balance of 5.0,
        // a price of 4.99 enables it, a price of 5.01 disables it, and a price of 0 always
        // disables it.
        binding.btnSendGift.isEnabled = walletBal != 0f && !(walletBal < giftPrice) && giftPrice != 0.0

    }

    override fun onPause() {
        super.onPause()
        // The image dialog is dismissed on both pause and resume.
        expertImageDailogHelper.dismissDialog()

        try {
            // The expert image list is emptied each time the screen is paused.
            expertImageList.clear()
        } catch (e: Exception) {
            try {
                e.printStackTrace()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        expertImageDailogHelper.dismissDialog()

    }

    fun bindPsychicDetails(isUpdateFav: Boolean) {
        try {
            updatePricing()

            if (psychicItem != null) {
                psychicItem?.markDcht()
                // A used free period takes precedence: the text is set but hidden. A nonpositive
                // freeMinutes falls back to defaultFreeMinutes, so 0 with a default of 3 shows 3.
                if (psychicItem?.freeMinUsed!!) {
                    binding.tvFreeMin.text = getString(R.string.already_used_free_min)
                    binding.tvFreeMin.visibility = GONE
                } else if (psychicItem?.freeMinutes!! <= 0) {
                    binding.tvFreeMin.text = getString(R.string.first_free_min_txt, defaultFreeMinutes.toString())
                    binding.tvFreeMin.visibility = VISIBLE
                } else {
                    binding.tvFreeMin.text = getString(R.string.first_free_min_txt, psychicItem?.freeMinutes.toString())
                    binding.tvFreeMin.visibility = VISIBLE
                }

                (getNameView()).text = psychicItem?.name
                title = psychicItem?.name
                binding.tvSendGiftTitle.text =
                    getString(R.string.send_gift_to_exp, (getNameView()).text.toString())
                val categoryName = getCategoryName(this.categoryId)
                if (psychicItem?.extendedData != null) {
                    this.extendedData = pricingItem?.extendedData ?: ""
                }
                // An explicit categoryText wins over the name looked up from categoryId.
                if (this.categoryText != null) {
                    this.psyCategory.text = this.categoryText
                } else {
                    this.psyCategory.text = categoryName
                }
                // The rating views update only when a rating is present.
                if (psychicItem?.rating != null) {
                    this.rating.rating = psychicItem?.rating!!
                    this.binding.rbRating.rating =
                        psychicItem?.rating!!
                    this.binding.tvRating.text =
                        String.format(
                            "%.1f", psychicItem?.rating!!
                        )
                    this.binding.tvRatingReviews.text =
                        String.format(
                            "%.1f", psychicItem?.rating!!
                        )
                }
                ratingTxt.text = psychicItem?.rating.toString()

                // This blocks the calling thread until the card information is set, so everything
                // below sees it.
                runBlocking {
                    setPsychicInformationFromModelOfCard(this@PsyDetailActivity)
                }

                // Missing or zero experience is shown as one year
                val years = (psychicItem?.experience ?: 1).let { if (it == 0) 1 else it }
                // The leading space separates this from the preceding label.
                since_year.text = " ${years} ${getString(R.string.years_chat)}"

                reviewsCountTxt.text = psychicItem?.reviewCount.toString()
                setReviewsText(psychicItem?.reviewCount.toString())

                // A count of 0 hides the number and switches the label to the no-reviews text.
                if (psychicItem?.reviewCount.toString() == "0") {
                    reviewsCountTxt.visibility = GONE
                    reviews_txt.setText(R.string.no_reviews)
                } else {
                    reviewsCountTxt.visibility = VISIBLE
                    reviews_txt.setText(R.string.reviews)
                }

                // "$" maps to currency 2; every other symbol maps to 1.
                currencyId = if (this.currencySymbol == "$") 2 else 1
                // Under a purchase offer only offerPrice counts, falling back to 0.0. Otherwise
                // offerPrice is used, then price, then 0.0. With offerPrice null and price 2.5,
                // this gives 0.0 under a purchase offer and 2.5 otherwise.
                val price = if (Constants.previousOfferType == OfferType.PurchaseOffer.value)
                    pricingItem?.offerPrice ?: 0.0
                else pricingItem?.offerPrice ?: pricingItem?.price ?: 0.0
                val formatedVal = StringUtils.formatPrice(this@PsyDetailActivity, price)
                val messageDuration = UtilsKotlin.getOfferMinutesFromOperation(this)

                // The purchase-offer banner appears only for a combo reached through a purchase
                // offer.
                if (Constants.previousOfferType == OfferType.PurchaseOffer.value && isCombo == 1) {
                    binding.llPurchaseOffer.visibility = VISIBLE
                } else binding.llPurchaseOffer.visibility = GONE
                // When any condition fails, neither branch runs and these rows keep their current
                // visibility. INVISIBLE hides the paid rows without giving up their layout space.
                if (messageDuration > 0 && isCombo == 1 && psychicItem?.freeChat == 1) {
                    if (binding.llPurchaseOffer.visibility == VISIBLE) {
                        ll_chat.visibility = VISIBLE
                        ll_chat_free.visibility = GONE

                        busy_chat_charges.visibility = VISIBLE
                        offline_chat_charges.visibility = VISIBLE
                        busy_ll_chat_free.visibility = GONE
                        offline_ll_chat_free.visibility = GONE
                    } else {
                        ll_chat.visibility = INVISIBLE
                        ll_chat_free.visibility = VISIBLE

                        busy_chat_charges.visibility = INVISIBLE
                        offline_chat_charges.visibility = INVISIBLE
                        busy_ll_chat_free.visibility = VISIBLE
                        offline_ll_chat_free.visibility = VISIBLE
                    }
                }

                showCharges(tvChatChargeNew, binding.tvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvBusyChatCharge, binding.busyTvChatChargesOld, OperationType.CHAT.value)
                showCharges(tvOfflineChatCharge, binding.offlineTvChatChargesOld, OperationType.CHAT.value)
                chargeTxt.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvBusyChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)
                tvOfflineChatChargeFree.text = this.getString(R.string.charges_min, currencySymbol + formatedVal)

                // Null or -1 means no override, so the item keeps its own status.
                if (this.favouriteStatus != null && this.favouriteStatus != -1) {
                    psychicItem?.favouriteStatus = this.favouriteStatus!!
                }

                if (psychicItem!!.isFavourite) binding.ivFav.setImageResource(R.drawable.ic_btn_fav_rad)
                else binding.ivFav.setImageResource(R.drawable.ic_btn_fav_gray)

                val fullUrl = this.imageBaseUrl + this.imagePath + psychicItem?.profilePic
                // Using the application context ties the load to the application rather than this
                // activity's lifecycle.
                Glide.with(this.applicationContext)
                    .load(fullUrl)
                    .placeholder(R.drawable.ic_placeholder_new)
                    .error(R.drawable.ic_placeholder_new)
                    .into(binding.ivPsychic)
            }

            updateCallCharges()
            updateVideoCharges()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isUpdateFav) updateFavouriteCount(psychicId)


    }

}
