/*
 * Implements the expert package deal click callback; a click on any deal does nothing here.
 */
package com.valmedor.activities

import com.valmedor.model.response.Deals
import com.valmedor.ui.ExpertPackageDealsAdapter

internal class DealItemClickListener : ExpertPackageDealsAdapter.ExpertPackageDealsItemClickListener {
    override fun onItemClick(deal: Deals) {
    }
}
