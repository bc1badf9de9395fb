package com.valmedor.zegocloud

import com.valmedor.ui.PlansAdapter
import kotlin.jvm.internal.Ref

/**
 * Plan click listener that forwards the clicked position, together with the
 * captured values, to `JoinChannelActivity.forwardWalletBalanceDialog`
 * ([kind] 0) or `ZegoLiveSessionFragment.showWalletBalanceSheetResult`
 * (any other [kind]).
 */
class ItemClickDispatcher(
    private val host: Any,
    private val selectedRef: Ref.ObjectRef<*>,
    private val items: List<*>,
    private val flag: Boolean,
    private val position: Int,
    private val kind: Int
) : PlansAdapter.ItemClickListener {

    override fun onItemClick(clickPosition: Int) {
        when (kind) {
            // For kind 0 host must be a JoinChannelActivity, otherwise a ZegoLiveSessionFragment,
            // or the cast throws ClassCastException.
            0 -> JoinChannelActivity.forwardWalletBalanceDialog(
                host as JoinChannelActivity, selectedRef, items, flag, position, clickPosition
            )
            else -> ZegoLiveSessionFragment.showWalletBalanceSheetResult(
                host as ZegoLiveSessionFragment, selectedRef, items, flag, position, clickPosition
            )
        }
    }
}
