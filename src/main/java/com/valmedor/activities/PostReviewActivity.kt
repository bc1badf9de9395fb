/*
 * Lets a user give a star rating and a written review, and also opens the message list or the
 * wallet from the header views. onCreate reads optional notification extras and connects the
 * wallet and notification views to onClick. submit and rateLater take a View, the signature a
 * layout click attribute uses. submit runs the input checks, then postReview sends the review with
 * the intent's room_key through ApiViewModel and shows the progress dialog while
 * postReviewObserver waits for the result.
 */
package com.valmedor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.valmedor.AppController
import com.valmedor.databinding.ActivityAddReviewBinding
import com.valmedor.model.enums.FromNavigation
import com.valmedor.model.request.ReviewEditorViewModel
import com.valmedor.rest.classes.AccessTokenStatus
import com.valmedor.rest.viewModel.ApiViewModel
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.valmedor.tarotutil.TarotUtils
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.util.isNetworkAvailable
import com.valmedor.util.showMessageDialog
import com.valmedor.util.showTitledMessageDialog

class PostReviewActivity : BaseActivity(), View.OnClickListener {
    private val logTag = PostReviewActivity::class.simpleName
    private lateinit var binding: ActivityAddReviewBinding
    private lateinit var walletAmountLayout: LinearLayout
    private var notificationAction: Int = 0
    private var notificationData: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isBackShow(true)
        AppController.getInstance().logger
                .writeDebugLog(logTag, "in onCreate method of PostReview")
        title = getString(R.string.add_review)
        hasMenuHome = false
        menuImg.visibility = View.GONE
        AccessTokenStatus(this)
        // Falls back to DEFAULT_ACTION (0) when the intent has no such extra; notificationData
        // becomes null in that case.
        notificationAction = intent.getIntExtra("NOTIFICATION_ACTION", DEFAULT_ACTION)
        notificationData = intent.getStringExtra("NOTIFICATION_DATA")
        AppController.getInstance().logger.writeDebugLog(logTag, "actionNoti: $notificationAction")
        AppController.getInstance().logger.writeDebugLog(logTag, "notificationData: $notificationData")
        walletAmountLayout = findViewById(R.id.ll_wallet_amount)
        walletAmountLayout.visibility = View.VISIBLE
        // The notification entry is shown only when a user is signed in.
        notificationRl.visibility =
            if (userInfo == null) View.GONE else View.VISIBLE
        walletAmountLayout.setOnClickListener(this)
        notificationRl.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v === notificationRl) {
            /** notification message list */
            startActivity(Intent(this@PostReviewActivity, MessageListActivity::class.java))
        } else if (v === walletAmountLayout) {
            // A guest is sent to login. With CLEAR_TOP, if that activity is already in the task,
            // the activities above it are closed.
            if (userInfo == null) {
                val intent: Intent = TarotUtils.getLoginIntent(this)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                try {
                    // Stores 3 under "purchase_manual" before the wallet opens. A failure here is
                    // only printed, so the wallet screen still starts.
                    SharedPrefUtil(this@PostReviewActivity).saveGenericInt(
                        3,
                        "purchase_manual"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                startActivity(
                    Intent(
                        this@PostReviewActivity,
                        WalletActivityNewUI::class.java
                    )
                        .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet)
                        .putExtra("insu_tit", getString(R.string.insufficient_title_login))
                        .putExtra(
                            "insu_desc",
                            getString(R.string.available_plans_for_activity)
                        )
                )
            }
        }
    }

    fun submit(view: View) {

        if (!isNetworkAvailable(this)) {
            var titleStr = getString(R.string.no_internet_title)
            val descStr = getString(R.string.no_internet_desc)

            showTitledMessageDialog(this@PostReviewActivity, titleStr, descStr)
        } else if (binding.chatRating.rating.toInt() == 0) {
            val desc = getString(R.string.rating_blank_warning)
            showMessageDialog(this@PostReviewActivity, desc)
        } else if (binding.reviewEdit.text.toString().trim().length < 2) {
            val desc = getString(R.string.review_length_warning)
            showMessageDialog(this@PostReviewActivity, desc)
        } else {
            postReview()
        }
    }

    fun rateLater(view: View) {
        // Returns to MainActivity, closing the activities above it if it is already in the task.
        // finish also removes this screen.
        startActivity(Intent(this@PostReviewActivity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }


    fun postReview() {

        val viewModel = ViewModelProvider(this)[ApiViewModel::class.java]
        viewModel.activity = this
        viewModel.context = this
        // Falls back to user id 0 when no user is signed in.
        viewModel.userId = userInfo?.user?.userId ?: 0

        // The identity switch is sent as an int: 1 when checked, 0 otherwise.
        var isShowIdentity = 0
        if (binding.showIdentitySwitch.isChecked) {
            isShowIdentity = 1
        }

        val reviewEditorViewModel = ReviewEditorViewModel(
                binding.reviewEdit.text.toString(),
                binding.chatRating.rating.toInt(),
                isShowIdentity,
        )
        dialog.setMessage(getString(R.string.please_wait))
        dialog.show()
        // The !! throws if the intent has no room_key, and by then the progress dialog is already
        // showing.
        val room_key= intent.getStringExtra("room_key")!!
        viewModel.postReview(room_key, reviewEditorViewModel)
        // The observer is registered after the request, with this activity as lifecycle owner.
        // LiveData ignores adding the same observer again for the same owner on a later submit.
        viewModel.postReviewResult.observe(this@PostReviewActivity, postReviewObserver)

    }

    /**
     * This initializer runs when the activity is constructed, so the observer exists before any
     * click can reach postReview.
     */
    private val postReviewObserver: ResponseObserver = ResponseObserver(this, 10)

    companion object {
        const val DEFAULT_ACTION = 0
    }
}
