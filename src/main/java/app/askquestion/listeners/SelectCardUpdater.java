/*
 * Runs UI steps for the tarot card picking screen and is posted to the activity's thread. Type 0
 * only scrolls the cover flow. Any other type takes the deck's top card, adds it to the selection,
 * rebuilds the cover flow over the smaller deck and counts the pick. It then fills the image slot
 * for that pick, and once the number of picks reaches the cards the reading needs, it slides the
 * deck off screen.
 */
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
     * Only 0 or 1 is ever set by the constructors below.
     */
    public final int type;
    public final SelectCardActivity activity;

    /**
     * Builds the scroll-only runner.
     */
    public SelectCardUpdater(SelectCardActivity activity) {
        type = 0;
        this.activity = activity;
    }

    /**
     * Any variant value gives the card-picking runner; the value is not stored.
     */
    public SelectCardUpdater(SelectCardActivity activity, int variant) {
        type = 1;
        this.activity = activity;
    }

    /**
     * A single card-picking run mutates cardDeck, selectedCards and pickCount together, so runs
     * must not overlap.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                // Jumps the cover flow to position 10 without animation.
                activity.coverFlow.scrollToPosition(10);
                return;
            default: {
                // cardDeck must not be empty, or remove(0) throws.
                Game game = activity.cardDeck.remove(0);
                System.out.println("Selected card: " + game.name);
                // The new card goes to the end of selectedCards, so its index is the number of
                // picks so far minus one.
                activity.selectedCards.add(game);
                if (activity.cardRecycler.getAdapter() != null) {
                    activity.cardRecycler.getAdapter().notifyDataSetChanged();
                }
                // A new adapter is built over the now shorter deck, so the taken card leaves the
                // cover flow.
                activity.coverFlowAdapter = new CoverFlowAdapter(activity, activity.cardDeck);
                activity.coverFlow.setAdapter(activity.coverFlowAdapter);
                activity.coverFlowAdapter.getCount();
                // pickCount drives both the slot choice and the completion check below.
                activity.pickCount++;
                activity.cardSelectLayout.setVisibility(View.VISIBLE);
                activity.showCardLayout.setVisibility(View.VISIBLE);
                // Passes the index of the card just added to CallbackDispatcher, run on the UI
                // thread.
                if (activity.selectedCards.size() > 0) {
                    int position = activity.selectedCards.size() - 1;
                    activity.runOnUiThread(new CallbackDispatcher(position, 10, activity));
                }
                // With screenType 1 no slot image or card id is set, but the completion check
                // below still runs.
                if (activity.screenType != 1) {
                    ArrayList list = activity.selectedCards;
                    int count = activity.pickCount;
                    // Several cards: fill the slot matching the number picked so far
                    if (activity.cardType > 1) {
                        activity.cardRecycler.setVisibility(View.VISIBLE);
                        activity.cardImageTwo.setVisibility(View.GONE);
                        // Counts 1, 2 and 3 fill the left, center and right slots; higher counts
                        // fill none. The card name must parse as an int.
                        if (count == 1) {
                            activity.cardImageOne.setImageDrawable(activity.loadCardDrawable("card_" + ((Game) list.get(0)).name));
                            activity.selectedCardId1 = Integer.parseInt(((Game) list.get(0)).name);
                        }
                        if (count == 2) {
                            activity.cardImageTwo.setImageDrawable(activity.loadCardDrawable("card_" + ((Game) list.get(1)).name));
                            activity.selectedCardId2 = Integer.parseInt(((Game) list.get(1)).name);
                        }
                        if (count == 3) {
                            activity.cardImageThree.setImageDrawable(activity.loadCardDrawable("card_" + ((Game) list.get(2)).name));
                            activity.selectedCardId3 = Integer.parseInt(((Game) list.get(2)).name);
                        }
                    } else if (count == 1) {
                        activity.cardImageTwo.setVisibility(View.VISIBLE);
                        activity.cardRecycler.setVisibility(View.GONE);
                        activity.cardImageTwo.setImageDrawable(activity.loadCardDrawable("card_" + ((Game) list.get(0)).name));
                        activity.selectedCardId1 = Integer.parseInt(((Game) list.get(0)).name);
                    }
                }
                // All cards picked: hide the hint and slide the deck away
                if (activity.cardType == activity.pickCount) {
                    activity.pickCardText.setVisibility(View.GONE);
                    // The deck moves up by its own bottom edge while fading to zero over one
                    // second; with cardType 3 this happens on the third pick, right after
                    // cardImageThree is filled.
                    activity.animatedLayout.animate().translationY(-activity.animatedLayout.getBottom()).setDuration(1000L).alpha(0.0F)
                            .setInterpolator(new DecelerateInterpolator()).setUpdateListener(new AnimatorUpdateDispatcher(activity, 5));
                }
                return;
            }
        }
    }

}
