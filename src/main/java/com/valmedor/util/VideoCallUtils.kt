/*
 * Holds the ept listener and the config helper that the listener calls when data arrives.
 */
package com.valmedor.util

class VideoCallUtils {
    var eptListener: EptValueEventListener? = null
    lateinit var configFilesUpdateHelper: ConfigFilesUpdateHelper
}
