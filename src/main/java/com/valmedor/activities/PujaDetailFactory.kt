/*
 * Builds, on each invoke, either a loading dialog or a tracking-event object for a
 * PujaDetailBsFrag.
 */
package com.valmedor.activities

import com.valmedor.clevertaprelated.CleverTapTrackingEvent
import com.valmedor.ui.LoadingDialog

class PujaDetailFactory :  () -> Any {
    private val kind: Int
    private val fragment: PujaDetailBsFrag

    constructor(fragment: PujaDetailBsFrag, kind: Int) {
        this.kind = kind
        this.fragment = fragment
    }

    override fun invoke(): Any {
        when (kind) {
            // Kind 0 uses the nullable fragment.context; every other kind uses requireContext,
            // which throws when the fragment is detached.
            0 -> return LoadingDialog(fragment.context)
        }
        return CleverTapTrackingEvent(fragment.requireContext())
    }
}
