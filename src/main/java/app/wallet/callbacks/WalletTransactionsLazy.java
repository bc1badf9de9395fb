/*
 * Acts as a Function0 whose result depends on index. Index 0 builds a new LoadingDialog from the
 * fragment's context on each call, and any other index returns a Boolean read from the fragment's
 * arguments.
 */
package app.wallet.callbacks;

import android.os.BaseBundle;

import com.valmedor.fragments.walletTransactions.WalletTransactions;
import com.valmedor.ui.LoadingDialog;

import kotlin.jvm.functions.Function0;

public final class WalletTransactionsLazy implements Function0 {

    public final int index;
    public final WalletTransactions transactions;


    public WalletTransactionsLazy(WalletTransactions transactions, int index) {
        this.index = index;
        this.transactions = transactions;
    }

    @Override
    public final Object invoke() {

        WalletTransactions fragment = this.transactions;
        switch (index) {
            case 0:
                return new LoadingDialog(fragment.getContext());

            default: {
                BaseBundle args = fragment.getArguments();
                boolean showOngoingTransactions;
                // Missing arguments give false. Arguments without a "position" key give getInt's
                // default 0 and so true, as does position 0, while position 1 gives false.
                if (args != null) {
                    int position = args.getInt("position");
                    showOngoingTransactions = position == 0;
                } else {
                    showOngoingTransactions = false;
                }
                return showOngoingTransactions;
            }
        }
    }
}
