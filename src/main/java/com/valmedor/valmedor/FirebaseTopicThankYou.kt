package com.valmedor.valmedor

import dagger.hilt.android.AndroidEntryPoint

/**
 * Root of the app's activity chain (FirebaseTopicThankYou → CommonAdsMethodClass → BaseActivity →
 * ParentAdActivity): the Hilt activity whose component manager every screen below it shares.
 */
@AndroidEntryPoint
open class FirebaseTopicThankYou : Hilt_FirebaseTopicThankYou()
