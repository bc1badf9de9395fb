/*
 * Handles three clicks on the product details screen. Kind 0 goes back through backHandler.b().
 * Kind 1 proceeds with the product. Any other kind opens the wallet top-up screen. Kind 1 and the
 * other kinds both check userInfo first and call navigateToLogin instead when it is null.
 */
package app.gems;

import android.content.Intent;
import android.view.View;

import com.valmedor.activities.WalletActivityNewUI;
import com.valmedor.gemsservice.ProductDetailsActivity;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.tarot.card.reading.numerology.R;

public final class ProductDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final ProductDetailsActivity activity;

    public ProductDetailsClickListener(ProductDetailsActivity productDetailsActivity, int i) {
        this.kind = i;
        this.activity = productDetailsActivity;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        ProductDetailsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.backHandler.b();
                break;
            case 1: {
                int stable = ProductDetailsActivity.$stable;
                if (activity.userInfo == null) {
                    activity.navigateToLogin();
                } else {
                    activity.proceedWithProduct();
                }
                break;
            }
            default: {
                int stable = ProductDetailsActivity.$stable;
                if (activity.userInfo == null) {
                    activity.navigateToLogin();
                } else {
                    // The enum is stored as a Serializable extra. Both texts are resolved from
                    // resources here, so the wallet screen receives ready strings under insu_tit
                    // and insu_desc rather than resource ids.
                    activity.startActivity(new Intent(activity, WalletActivityNewUI.class)
                            .putExtra("from_navigation", FromNavigation.ToAddMoneyInWallet)
                            .putExtra("insu_tit", activity.getString(R.string.insufficient_title_login))
                            .putExtra("insu_desc", activity.getString(R.string.available_plans_for_activity)));
                }
                break;
            }
        }
    }
}
