/*
 * Handles clicks on the gems screen. Kind 0 calls the screen's backHandler.b(). Any other kind
 * opens the shopping cart when userInfo is set, and otherwise sends the user to the login entry
 * point.
 */
package app.gems;

import android.content.Intent;
import android.view.View;

import com.valmedor.gemsservice.GemsFrag;
import com.valmedor.gemsservice.ShoppingCartActivity;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class GemsFragClickListener implements View.OnClickListener {
    public final int kind;
    public final GemsFrag frag;

    public GemsFragClickListener(GemsFrag gemsFrag, int i) {
        this.kind = i;
        this.frag = gemsFrag;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        GemsFrag frag = this.frag;
        switch (this.kind) {
            case 0:
                frag.backHandler.b();
                break;
            default: {
                int stable = GemsFrag.$stable;
                if (frag.userInfo == null) {
                    // Not signed in: go to login instead of the cart
                    Intent intent = TarotUtils.Companion.getLaunchIntent(frag);
                    com.valmedor.util.b_2.r(FromNavigation.ForLogin, "getValue(...)", intent,
                            "from_navigation");
                    intent.putExtra("NOTIFICATION_ACTION", 0);
                    frag.startActivity(intent);
                    // Finishing after the launch removes the gems screen, so going back from login
                    // does not return here.
                    frag.finish();
                } else {
                    frag.startActivity(new Intent(frag, ShoppingCartActivity.class));
                }
                break;
            }
        }
    }
}
