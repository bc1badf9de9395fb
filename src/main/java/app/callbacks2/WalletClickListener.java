package app.callbacks2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.valmedor.activities.TransactionHistoryActivity;
import com.valmedor.fragments.WalletFrag;
import com.valmedor.model.enums.FromNavigation;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Two onClick handlers owned by {@link WalletFrag}, distinguished by {@code kind}:
 *
 * <ul>
 *   <li>{@code kind == 0} — open transaction history; if not logged in, open login instead.
 *   <li>{@code kind != 0} — set the "use coupon" flag and refresh the wallet view.
 * </ul>
 */
public final class WalletClickListener implements View.OnClickListener {

    public final WalletFrag fragment;
    public final int kind;

    public WalletClickListener(final WalletFrag fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                WalletFrag walletFrag = fragment;
                // A null user sends the click to login instead of history, tagged under
                // from_navigation with ForLogin's value.
                if (walletFrag.user == null) {
                    FragmentActivity activity = walletFrag.requireActivity();
                    TarotUtils.Companion companion = TarotUtils.Companion;
                    // getClass() only acts as a null check on the companion.
                    companion.getClass();
                    Intent intent = TarotUtils.Companion.getLoginIntent(activity);
                    intent.putExtra("from_navigation", FromNavigation.ForLogin.getValue());
                    walletFrag.startActivity(intent);
                } else {
                    walletFrag.startActivity(new Intent(walletFrag.getContext(), TransactionHistoryActivity.class));
                }
                return;
            }
            default: {
                WalletFrag walletFrag2 = fragment;
                // The flag is set before refreshView, so the refresh sees it. Repeated clicks
                // leave it true.
                walletFrag2.useCoupon = true;
                walletFrag2.refreshView();
                return;
            }
        }
    }
}
