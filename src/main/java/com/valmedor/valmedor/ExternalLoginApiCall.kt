/*
 * Subscribes the activity's login observer to the view model's login result.
 */
package com.valmedor.valmedor

fun externalLoginApiCall(activity: ParentAdActivity) {
    activity.apiViewModel.loginResult.f(activity, activity.loginObserver)
}
