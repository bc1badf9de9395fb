package com.valmedor.activities

import android.content.Intent
import android.view.View
import com.valmedor.model.enums.FromNavigation
import com.valmedor.tarot.card.reading.numerology.R
import com.valmedor.tracking.SharedPrefUtil
import com.valmedor.valmedor.tarotutil.TarotUtils

/**
 * Toolbar clicks of CategoryDetailsOptimizedActivity: kind 0 is the wallet amount, any other kind
 * the notification bell. Same targets as the toolbar of ChatSummaryActivity.
 */
class CategoryClickListener(private val activity: CategoryDetailsOptimizedActivity, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (kind == 0) {
            // Guests go to login; otherwise the purchase source is recorded before the wallet opens.
            if (activity.userInfo == null) {
                val authIntent = TarotUtils.getLoginIntent(activity)
                authIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                activity.startActivity(authIntent)
            } else {
                try {
                    SharedPrefUtil(activity).setPurchaseSource(3, "purchase_manual")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                activity.startActivity(
                    Intent(activity, WalletActivityNewUI::class.java)
                        .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet)
                        .putExtra("insu_tit", activity.getString(R.string.insufficient_title_login))
                        .putExtra("insu_desc", activity.getString(R.string.available_plans_for_activity))
                )
            }
        } else {
            activity.startActivity(Intent(activity, MessageListActivity::class.java))
        }
    }
}
