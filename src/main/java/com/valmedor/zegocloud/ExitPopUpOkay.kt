/*
 * Confirming the exit pop-up only runs clearZegoInit on the fragment.
 */
package com.valmedor.zegocloud

internal fun ZegoLiveSessionFragment.exitPopUpOkay() {
    this.clearZegoInit()
}
