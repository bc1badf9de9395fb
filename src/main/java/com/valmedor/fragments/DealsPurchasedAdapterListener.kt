package com.valmedor.fragments

import android.content.Intent
import com.valmedor.activities.PsyDetailActivity
import com.valmedor.model.Items

/**
 * An adapter listener holding the fragment. It declares no members of its own.
 */
class DealsPurchasedAdapterListener constructor(val fragment: PurchaseFragment) : DealsPurchasedListener {
    // The "visit" link of a purchased deal opens the expert's profile screen.
    override fun onPurchasedListener(position: Int, item: Items) {
        val intent = Intent(fragment.context, PsyDetailActivity::class.java)
        intent.putExtra("psy_id", item.expertId.toString())
        intent.putExtra("NOTIFICATION_ACTION", 5)
        fragment.startActivity(intent)
    }
}
