/*
 * Runnable that, when run, makes the owning activity's card adapter rebind every row from position
 * 0 up to the current saved-card count.
 */
package com.valmedor.valmedor.askquestion.stripepay;

public final class AdapterRefreshRunnable implements Runnable {
    public final StripeSaveCardListActivity owner;

    public AdapterRefreshRunnable(StripeSaveCardListActivity owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        StripeSaveCardListActivity activity = owner;
        activity.getCardAdapter().notifyItemRangeChanged(0, activity.savedCards.size());
    }
}
