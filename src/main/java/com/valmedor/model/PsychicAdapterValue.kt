/*
 * Mutable per-row holder whose properties start as false, 0, or an empty string or builder, so a
 * new instance needs no arguments.
 */
package com.valmedor.model

import android.text.SpannableStringBuilder

class PsychicAdapterValue {

    var expanded: Boolean = false

    var index: Int = 0

    var title: String = ""

    /**
     * Each instance gets its own empty builder, so styling one row's text never touches another
     * row's.
     */
    var spannedText: SpannableStringBuilder = SpannableStringBuilder()

    var description: String = ""

    var hint: String = ""

    var tag: String = ""

    var selected: Boolean = false

    var detail: String = ""

    var subtitle: String = ""
}
