/*
 * Handles a tap on a card list item by updating whichever screen built the listener. In mode 0 a
 * free resolution screen shows the first card in its own pickedCards list and reveals its result
 * controls. Otherwise a card selection screen scrolls back and posts a SelectCardUpdater for the
 * tapped position. The tapped position is read only in that second path.
 */
package app.activityresult.dispatch;

import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.SelectCardActivity;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeHome;

import app.askquestion.listeners.SelectCardUpdater;

import it.moondroid.coverflow.components.ui.containers.FeatureCoverFlow;

import java.util.ArrayList;

public final class CardSelectionItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    /**
     * Held as KeyEvent.Callback, which Activity implements, so one field can carry either
     * activity; onItemClick casts it according to mode.
     */
    public final KeyEvent.Callback target;

    public CardSelectionItemClickListener(KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final KeyEvent.Callback target = this.target;
        // mode tells which view or activity the target is
        switch(this.mode) {
            case 0:
                final ResolutionFreeHome activity = (ResolutionFreeHome) target;
                final ArrayList pickedCards = activity.pickedCards;
                // The card views change only when at least one card was picked. For example, a
                // pickedCards list starting with 5 sets cardPosition to 5, loads the drawable
                // named "card_5", and hides the prompt texts, divider and cover flow.
                if(pickedCards != null && !pickedCards.isEmpty()) {
                    activity.cardPosition = (Integer) (activity.pickedCards).get(0);
                    activity.cardName = activity.cardNames[(Integer) activity.pickedCards.get(0)].toUpperCase();
                    activity.cardImage.setImageDrawable(activity.context.getResources().getDrawable(activity.getApplicationContext().getResources().getIdentifier("card_" + activity.cardPosition, "drawable", activity.getApplicationContext().getPackageName()), activity.context.getTheme()));
                    activity.cardNameText.setVisibility(View.VISIBLE);
                    activity.cardNameText.setText("" + activity.cardNames[activity.cardPosition]);
                    activity.pickCardText.setVisibility(View.GONE);
                    activity.pickCardDescText.setVisibility(View.GONE);
                    activity.resolutionDescText.setVisibility(View.GONE);
                    activity.dividerImage.setVisibility(View.GONE);
                    (activity.findViewById(R.id.coverflow)).setVisibility(View.GONE);
                }
                (activity.cardLayout).setEnabled(false);
                // cardImage and resolutionButton are shown even when nothing was picked, after the
                // card layout has been disabled.
                activity.cardImage.setVisibility(View.VISIBLE);
                activity.resolutionButton.setVisibility(View.VISIBLE);
                return;
        }
        // Any mode other than 0 treats the target as SelectCardActivity.
        final SelectCardActivity activity = (SelectCardActivity) target;
        try {
            final FeatureCoverFlow coverFlow = activity.coverFlow;
            // Scrolls the cover flow to the item it already reports as selected and resets the
            // scroll view to the top. The update for the tapped position is then deferred to the
            // cover flow's message queue through post.
            coverFlow.scrollToPosition(coverFlow.getSelectedItemPosition());
            activity.scrollView.scrollTo(0, 0);
            activity.coverFlow.post(new SelectCardUpdater(activity, position));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
