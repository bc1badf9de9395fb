package com.valmedor.activities;

import com.valmedor.rest.classes.AccessTokenStatus;

/**
 * Token-refresh callback of PujaDetailObserver2: once the token is fresh, the VIP puja's category detail is requested
 * again; an expired session shows the empty state.
 */
public final class PujaCategoryRetry implements AccessTokenStatus.Proceed {
    public final PujaDetailBsFrag fragment;

    public PujaCategoryRetry(PujaDetailBsFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void expired() {
        fragment.showEmptyState(true);
    }

    @Override
    public void onCall() {
        fragment.loadPujaCategoryDetail();
    }
}
