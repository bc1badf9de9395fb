/*
 * Shows a psychic's reviews in pages of pageSize (10), loading more when the user scrolls to the
 * end of the list. onCreate reads the psychic id and review count from the intent, builds the
 * header, adapter and scroll listener, and then requests page one. loadReviews is the single entry
 * point for fetching; the scroll listener calls it and so does ReviewsTokenProceed after a token
 * refresh. The isLoading flag keeps the scroll listener from starting a second request while one
 * is running. The toolbar wallet and notification views lead to login, the wallet screen or the
 * message list, depending on whether a user is signed in.
 */
package com.valmedor.activities

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valmedor.databinding.ActivityReviewBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.ui.PsyReviewsAdapter
import com.valmedor.ui.ReviewsItemClickListener

class ReviewActivity : BaseActivity(), View.OnClickListener {
    lateinit var apiViewModel: ApiViewModel
    lateinit var binding: ActivityReviewBinding
    lateinit var adapter: PsyReviewsAdapter
    lateinit var ll_wallet_amount: LinearLayout
    var psyId: Int = defaultValue
    var reviewCount: Int = defaultValue
    val reviews = ArrayList<Any>()
    var isLoading = false
    var page = 1
    val pageSize = 10
    /**
     * The shared observer that receives every reviews page, passed 12 as its kind.
     */
    val reviewsObserver = ResponseObserver(this, 12)

    /**
     * Shows the dialog, requests the current page, and attaches the observer. LiveData ignores
     * adding the same observer again with the same owner, so repeated calls do not stack
     * observers.
     */
    fun loadReviews() {
        dialog.show()
        // A signed-out viewer is sent as user id 0.
        val userId = userInfo?.user?.userId ?: 0
        apiViewModel.getPsyReviews(psyId, userId, page, pageSize)
        apiViewModel.psyReviewsResult.observe(this, reviewsObserver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isBackShow(true)

        psyId = intent.getIntExtra("psy_id", 0)
        // the psychic's name is required
        intent.getStringExtra("psy_name")!!
        reviewCount = intent.getIntExtra("review_count", 0)
        menuImg.visibility = View.GONE
        setTitle(getString(R.string.reviewsnew))
        val count = reviewCount.toString()
        val fullText = resources.getString(R.string.total_review, count)
        val spannable = SpannableString(fullText)
        // Colours only the trailing count, assuming the formatted string ends with it. For
        // example, a 17-character text with count "25" gets the span over 15..17.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#EE4E5E")),
            fullText.length - count.length,
            fullText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.totalReviewCount.text = spannable

        ll_wallet_amount = findViewById<View>(R.id.ll_wallet_amount) as LinearLayout
        ll_wallet_amount.visibility = View.VISIBLE

        notificationRl.visibility = if (userInfo == null) View.GONE else View.VISIBLE

        apiViewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        apiViewModel.context = this
        // The view model's userId is set only for a signed-in user.
        if (userInfo != null) apiViewModel.userId = userInfo!!.user.userId

        binding.totalReviewCount.visibility = View.GONE

        // The third argument tells the adapter whether a user is signed in.
        adapter = PsyReviewsAdapter(reviews, this, userInfo != null, object : ReviewsItemClickListener {
            // Opens the review's options menu anchored on the row's image. The chosen item is
            // handled with the reviewer and review ids.
            override fun onMenuClick(reviewId: Int, reviewerId: Int?, imgPopup: AppCompatImageView) {
                val popupMenu = PopupMenu(this@ReviewActivity, imgPopup)
                val inflater = popupMenu.menuInflater
                inflater.inflate(R.menu.pop_up_menu_reviews, popupMenu.menu)

                popupMenu.setOnMenuItemClickListener(
                    ReviewMenuItemClickListener(
                        this@ReviewActivity,
                        reviewerId,
                        reviewId
                    )
                )
                popupMenu.show()
            }
        })
        binding.reviewsList.adapter = adapter
        // Set before the first request so a scroll event during it cannot start another load.
        isLoading = true
        loadReviews()

        ll_wallet_amount.setOnClickListener(this)
        notificationRl.setOnClickListener(this)

        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager?
                if (!isLoading) {
                    // Loads the next page once the last row is fully visible. For example, with 10
                    // reviews this happens when position 9 is fully shown. When no row is visible
                    // the call returns -1, which matches an empty list's size - 1.
                    if (lm != null && (lm.findLastCompletelyVisibleItemPosition() == reviews.size - 1)) {
                        //bottom of list!
                        loadReviews()
                        isLoading = true
                    }
                }
            }
        }
        binding.reviewsList.addOnScrollListener(scrollListener)
    }

    override fun onClick(view: View) {
        // A signed-out user is sent to login with CLEAR_TOP instead of the wallet.
        if (view == ll_wallet_amount) {
            if (userInfo == null) {
                val intent = TarotUtils.getLoginIntent(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                // The preference write is caught so that a failure there still lets the wallet
                // screen open.
                try {
                    val sharedPrefUtil = SharedPrefUtil(this)
                    sharedPrefUtil.saveGenericInt(3, "purchase_manual")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                startActivity(
                    Intent(this, WalletActivityNewUI::class.java)
                        .putExtra(
                            "from_navigation",
                            FromNavigation.ToAddMoneyInWallet
                        ).putExtra(
                            "insu_tit",
                            getString(R.string.insufficient_title_login)
                        )
                        .putExtra(
                            "insu_desc",
                            getString(R.string.available_plans_for_activity)
                        )
                )
            }
        } else if (view == notificationRl) {
            startActivity(Intent(this, MessageListActivity::class.java))
        }
    }

    companion object {
        /**
         * Every read returns 0; psyId and reviewCount start from it.
         */
        val defaultValue: Int
            get() = 0
    }
}
