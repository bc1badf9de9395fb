package com.valmedor.model.request

/**
 * Body of the FCM token update.
 */
data class FcmTokenEditorViewModel(val fcmToken: String?)
