/*
 * Handles clicks on the shopping cart screen. Kind 0 returns to the gems screen in a fresh task
 * and finishes the cart. Any other kind shows a country code picker built from the activity's
 * countryCodes list.
 */
package app.gems;

import android.content.Intent;
import android.view.View;

import com.valmedor.dialog.CustomCountryCodePicker;
import com.valmedor.gemsservice.GemsFrag;
import com.valmedor.gemsservice.ShoppingCartActivity;
import com.valmedor.gemsservice.ShoppingCartActivity$callCountryCodePickerDialog$countryCodeAlert$1;

public final class ShoppingCartClickListener implements View.OnClickListener {
    public final int kind;
    public final ShoppingCartActivity activity;

    public ShoppingCartClickListener(ShoppingCartActivity shoppingCartActivity, int i) {
        this.kind = i;
        this.activity = shoppingCartActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShoppingCartActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                int stable = ShoppingCartActivity.$stable;
                Intent intent = new Intent(activity, GemsFrag.class);
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(268468224);
                // The cleared task leaves the new gems screen as its only activity, so back from
                // it never lands on the cart.
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            default:
                // The selection is handled by the callback object bound to this activity, not by
                // this listener.
                new CustomCountryCodePicker(activity, activity.countryCodes,
                        new ShoppingCartActivity$callCountryCodePickerDialog$countryCodeAlert$1(activity)).show();
                break;
        }
    }
}
