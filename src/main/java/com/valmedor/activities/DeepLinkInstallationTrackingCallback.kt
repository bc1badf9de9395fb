/*
 * Function object that hands received redirect parameters to the splash activity inside its
 * lifecycle scope, so the work is cancelled once the activity is destroyed.
 */
package com.valmedor.activities

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class DeepLinkInstallationTrackingCallback(private val splashActivity: SplashActivityKtNew) : (HashMap<Any, Any>) -> Unit {
    override fun invoke(redirectParams: HashMap<Any, Any>) {
        splashActivity.lifecycleScope.launch {
            splashActivity.storeRedirectParamsAndCheckUpdate(redirectParams)
        }
    }
}
