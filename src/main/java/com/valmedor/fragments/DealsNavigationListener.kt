package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.PsyDetailActivity

/**
 * Holds the fragment, and is handed to ConsumedDealAdapter.
 */
internal class DealsNavigationListener(val fragment: ConsumedFragment) : ConsumedNavigationListener {
    // Opens the expert's profile screen, as the other deal-row clicks do.
    override fun openPDP(expertId: Int, dealId: Int?, delayed: Boolean) {
        val intent = Intent(fragment.context, PsyDetailActivity::class.java)
        intent.putExtra("psy_id", expertId.toString())
        intent.putExtra("NOTIFICATION_ACTION", 5)
        fragment.startActivity(intent)
    }
}
