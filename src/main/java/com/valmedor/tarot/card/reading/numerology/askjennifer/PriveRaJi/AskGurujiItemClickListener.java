/*
 * Handles a tap in the activity's saved-card list: the tapped string is stored as the activity's
 * pm id, then an ActivityRunnable is posted to the saved-card list view so it runs on the UI
 * thread after the click returns.
 */
package com.valmedor.tarot.card.reading.numerology.askjennifer.PriveRaJi;

import com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ItemClickListener;

class AskGurujiItemClickListener implements ItemClickListener {
    final AskGurujiActivity activity;

    public AskGurujiItemClickListener(AskGurujiActivity minActivity) {
        this.activity = minActivity;
    }

    /**
     * Marks rows 0 up to the saved-card list size as changed, so every current row is rebound.
     */
    void notifyItemsChanged() {
        AskGurujiActivity.getChatStripeSaveCardListAdapter(activity).notifyItemRangeChanged(0, AskGurujiActivity.getSavedCardList2(activity).size());
    }

    @Override // com.valmedor.tarot.card.reading.numerology.awschat.stripepay.ItemClickListener
    public void onClick(String str) {
        AskGurujiActivity.setPmId(this.activity, str);
        this.activity.priveRaJiBinding.paymentLayout.savedCardList.post(new ActivityRunnable(this, 1));
    }
}
