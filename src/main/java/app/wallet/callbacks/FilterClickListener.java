/*
 * One listener class serves several controls of a BsTransactionFilter, chosen by index. Indexes 0
 * and 1 call showDatePicker with true and false, 2 clears the selected filter before applying, and
 * any other index applies the current selection. Index 2 and above then dismiss the filter.
 */
package app.wallet.callbacks;

import android.view.View;

import com.valmedor.fragments.walletTransactions.BsTransactionFilter;

public final class FilterClickListener implements View.OnClickListener {

    public final int index;
    public final BsTransactionFilter filter;


    public FilterClickListener(BsTransactionFilter filter, int index) {
        this.index = index;
        this.filter = filter;
    }

    @Override
    public final void onClick(View view) {
        BsTransactionFilter filter = this.filter;
        switch (index) {
            case 0:
                filter.showDatePicker(true);
                break;

            case 1:
                filter.showDatePicker(false);
                break;

            case 2:
                // Setting null before applyFilter makes the apply run with no filter selected.
                filter.getViewModel().setSelectedFilter(null);
                filter.getViewModel().applyFilter();
                filter.dismiss();
                break;

            default:
                filter.getViewModel().applyFilter();
                filter.dismiss();
                break;
        }

    }
}
