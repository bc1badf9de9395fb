package com.valmedor.fragments

import com.valmedor.activities.UiHelpers
import com.valmedor.rest.classes.AccessTokenStatus

/**
 * Runs after [PsychicCardListTokenStatus] has checked the access token.
 *
 *  • On expiry → `UiHelpers.openMainWithAccount(...)` with the user info
 *    and the activity.
 *  • Otherwise → loads the next page while `currentPage ≤ totalPages`.
 *
 * Scoped `internal` — only used from within the package.
 */
internal class PsychicCardListProceed(private val fragment: FavouriteFragment) : AccessTokenStatus.Proceed {

    override fun expired() {
        fragment.activityInstance.userInfo?.let { UiHelpers.openMainWithAccount(it, fragment.activityInstance) }
    }

    override fun onCall() {
        // Only load while pages remain
        if (fragment.currentPage <= fragment.totalPages) {
            // The failed request did not advance currentPage, so this retries the same page.
            fragment.loadMoreDataPsychicCardListAsync()
        }
    }
}
