/*
 * Reacts to a plan list tap by reloading the gateway plans on a ResolutionPlanPurchesh screen.
 * When that list is non-empty, its first entry is copied into the screen's card number and
 * upper-case card name before the selected card is shown. Mode 0 shows it as the expert card and
 * any other mode as the tarot card; the steps before that are identical. The tapped position and
 * id are not read.
 */
package app.activityresult.dispatch;

import android.view.View;
import android.widget.AdapterView;

import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh;

public final class PlanItemClickListener implements AdapterView.OnItemClickListener {

    public final int mode;
    public final ResolutionPlanPurchesh planPurchase;

    public PlanItemClickListener(ResolutionPlanPurchesh planPurchase, int mode) {
        this.mode = mode;
        this.planPurchase = planPurchase;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        final int mode = this.mode;
        final ResolutionPlanPurchesh planPurchase = this.planPurchase;
        switch (mode) {
            case 0:
                final int m = ResolutionPlanPurchesh.DEFAULT_STATE;
                planPurchase.getClass();
                try {
                    // transPlans is checked only after loadGatewayPlans returns. For example, a
                    // first entry of 3 sets cardNumber to 3 and cardName to cardNames[3] in upper
                    // case. Any exception from these steps is printed and the card is not shown.
                    planPurchase.loadGatewayPlans();
                    if (planPurchase.transPlans != null && !planPurchase.transPlans.isEmpty()) {
                        planPurchase.cardNumber = (Integer) (planPurchase.transPlans).get(0);
                        planPurchase.cardName = planPurchase.cardNames[(Integer) planPurchase.transPlans.get(0)].toUpperCase();
                        planPurchase.showExpertSelectedCard();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            default:
                final int m2 = ResolutionPlanPurchesh.DEFAULT_STATE;
                planPurchase.getClass();
                try {
                    planPurchase.loadGatewayPlans();
                    if (planPurchase.transPlans != null && !planPurchase.transPlans.isEmpty()) {
                        planPurchase.cardNumber = (Integer) (planPurchase.transPlans).get(0);
                        planPurchase.cardName = planPurchase.cardNames[(Integer) planPurchase.transPlans.get(0)].toUpperCase();
                        planPurchase.showTarotSelectedCard();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
    }
}
