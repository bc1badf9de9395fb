/*
 * Holds a reference to the splash activity and declares no behavior of its own.
 */
package com.valmedor.activities

class AppUpdateAlertListener(val splashActivity: SplashActivityKtNew)
