package app.askquestion.listeners;

import ads.callbacks.AnimatorUpdateDispatcher;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.dispatch.CallbackDispatcher;
import com.valmedor.valmedor.askquestion.SelectCardActivity;
import com.valmedor.valmedor.freereadings.mtarot.CoverFlowAdapter;
import com.valmedor.valmedor.freereadings.mtarot.Game;

import java.util.ArrayList;

/**
 * Runnable holder for SelectCardActivity.
 * Type 0 scrolls the cover flow; any other type moves the top deck card
 * into the selection and shows it.
 */
public final class SelectCardUpdater implements Runnable {

    /**
     * The one-argument constructor gives type 0 and the two-argument constructor always gives type
     * 1, whatever variant is passed.
     */
    public final int type;
    public final SelectCardActivity activity;

    public SelectCardUpdater(SelectCardActivity activity) {
        type = 0;
        this.activity = activity;
    }

    public SelectCardUpdater(SelectCardActivity activity, int variant) {
        type = 1;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                activity.coverFlow.scrollToPosition(10);
                return;
            default: {
                // deckCards must not be empty, or remove(0) throws.
                Game game = (Game) activity.deckCards.remove(0);
                System.out.println("Selected card: " + game.cardNumber);
                activity.selectedCards.add(game);
                if (activity.selectedCardsRecycler.getAdapter() != null) {
                    activity.selectedCardsRecycler.getAdapter().notifyDataSetChanged();
                }
                // The adapter is rebuilt from the shortened deck so the picked card no longer
                // shows.
                activity.coverFlowAdapter = new CoverFlowAdapter(activity, activity.deckCards);
                activity.coverFlow.setAdapter(activity.coverFlowAdapter);
                activity.coverFlowAdapter.getCount();
                // selectedCount drives both the slot choice and the completion check below.
                activity.selectedCount++;
                activity.selectionPanel.setVisibility(View.VISIBLE);
                activity.bottomPanel.setVisibility(View.VISIBLE);
                // This is always true here, since a card was just added.
                if (activity.selectedCards.size() > 0) {
                    int position = activity.selectedCards.size() - 1;
                    activity.runOnUiThread(new CallbackDispatcher(position, 10, activity));
                }
                // Reading mode 1 skips the card image slots entirely.
                if (activity.readingMode != 1) {
                    ArrayList list = activity.selectedCards;
                    int count = activity.selectedCount;
                    // Several cards: fill the slot matching the number picked so far
                    if (activity.cardsToSelect > 1) {
                        activity.selectedCardsRecycler.setVisibility(View.VISIBLE);
                        activity.centerCardImage.setVisibility(View.GONE);
                        // Counts 1, 2 and 3 fill the left, center and right slots; higher counts
                        // fill none. cardNumber must parse as an int.
                        if (count == 1) {
                            activity.leftCardImage.setImageDrawable(activity.getDrawableByName("card_" + ((Game) list.get(0)).cardNumber));
                            activity.firstCardId = Integer.parseInt(((Game) list.get(0)).cardNumber);
                        }
                        if (count == 2) {
                            activity.centerCardImage.setImageDrawable(activity.getDrawableByName("card_" + ((Game) list.get(1)).cardNumber));
                            activity.secondCardId = Integer.parseInt(((Game) list.get(1)).cardNumber);
                        }
                        if (count == 3) {
                            activity.rightCardImage.setImageDrawable(activity.getDrawableByName("card_" + ((Game) list.get(2)).cardNumber));
                            activity.thirdCardId = Integer.parseInt(((Game) list.get(2)).cardNumber);
                        }
                    } else if (count == 1) {
                        activity.centerCardImage.setVisibility(View.VISIBLE);
                        activity.selectedCardsRecycler.setVisibility(View.GONE);
                        activity.centerCardImage.setImageDrawable(activity.getDrawableByName("card_" + ((Game) list.get(0)).cardNumber));
                        activity.firstCardId = Integer.parseInt(((Game) list.get(0)).cardNumber);
                    }
                }
                // All cards picked: hide the hint and slide the deck away
                if (activity.cardsToSelect == activity.selectedCount) {
                    activity.selectHintView.setVisibility(View.GONE);
                    activity.deckLayout.animate().translationY(-activity.deckLayout.getBottom()).setDuration(1000L).alpha(0.0F)
                            .setInterpolator(new DecelerateInterpolator()).setUpdateListener(new AnimatorUpdateDispatcher(activity, 5));
                }
                return;
            }
        }
    }

}
