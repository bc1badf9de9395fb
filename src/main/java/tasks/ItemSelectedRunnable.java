package tasks;

import android.view.View;

import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer;

/**
 * Posted by TrueLoveSuccessCareer.postItemSelection shortly after a card of the spread is turned
 * (mode 2): once every card of the current spread is face up, the page scrolls down to the
 * reading button.
 */
public final class ItemSelectedRunnable implements Runnable {
    public final TrueLoveSuccessCareer activity;
    public final int mode;

    public ItemSelectedRunnable(TrueLoveSuccessCareer activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 2) {
            return;
        }
        View spread;
        String type = activity.getSpreadType();
        if ("Love".equalsIgnoreCase(type)) spread = activity.cardsLoveLayout;
        else if ("Career".equalsIgnoreCase(type)) spread = activity.cardsCareerLayout;
        else if ("Finance".equalsIgnoreCase(type)) spread = activity.cardsFinanceLayout;
        else spread = activity.cardsBirthdayLayout;
        // The check only ever sets the flag, so it is cleared first.
        activity.setCardFilledFlag(0);
        activity.ifAllCardsSelected(spread);
        if (activity.getCardFilledFlag() == 0) {
            activity.scrollView.fullScroll(View.FOCUS_DOWN);
        }
    }
}
