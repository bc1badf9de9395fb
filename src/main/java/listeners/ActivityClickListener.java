package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valmedor.valmedor.freereadings.CardoftheDayActivity;
import com.valmedor.valmedor.freereadings.resolution.ResolutionFreeHome;
import com.valmedor.valmedor.tarot_single.TarotCardDescResult;

/**
 * Clicks of the free reading screens; the target's type and action pick the branch.
 * CardoftheDayActivity: action 0 is the back button, action 1 the "know more" link, which opens
 * the major card's description (cardIndex is 1-based, the description screen's POSITION 0-based).
 * ResolutionFreeHome: action 0 is a tap on a card of the cover flow, which turns the drawn card.
 */
public class ActivityClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {
    public final Object target;
    public final int action;

    public ActivityClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof CardoftheDayActivity) {
            CardoftheDayActivity activity = (CardoftheDayActivity) target;
            if (action == 0) {
                activity.onBackPressed();
            } else if (action == 1) {
                activity.startActivity(new Intent(activity, TarotCardDescResult.class)
                        .putExtra("POSITION", Math.max(0, activity.cardIndex - 1))
                        .putExtra("TAROT_TYPE_DESC", 0)
                        .putExtra("screen_name", "CARD_OF_THE_DAY_SCREEN"));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (target instanceof ResolutionFreeHome && action == 0) {
            ((ResolutionFreeHome) target).showPickedCard();
        }
    }
}
