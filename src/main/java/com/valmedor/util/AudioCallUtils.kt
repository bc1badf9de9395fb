/*
 * Groups the two Firebase listeners, the config helper they call back into, and a TinyDB store
 * built from the given context.
 */
package com.valmedor.util

import android.content.ContextWrapper

import com.valmedor.agora.helper.TinyDB

class AudioCallUtils(
    context: ContextWrapper,
    val configFilesUpdateHelper: ConfigFilesUpdateHelper
) {
    var esListener: EsValueListener? = null
    var eptListener: EptValueListener? = null
    val tinyDb: TinyDB = TinyDB(context)
}
