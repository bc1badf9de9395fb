package com.valmedor.activities

fun SplashActivityKtNew.storeRedirectParamsAndCheckUpdate(values: HashMap<Any, Any?>) {
    // Existing keys are overwritten, and this happens before the force-update check.
    redirectParams.putAll(values)
    checkAppForceUpdate()
}
