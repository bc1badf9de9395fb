/*
 * Walks a signed-in user from the wallet into the transaction history, with a backend started
 * before each test and stopped after it. Two credits are stored for the user, the wallet's history
 * link is followed, and the transactions tab, a recharge row with its invoice link, and the empty
 * cashback tab are checked. The filter sheet is then opened three times, applying the 90-day chip,
 * a chosen January 2020 range and the 30-day chip, and the transactions tab's item count is read
 * after each apply. The pickDate helper fills a date field through the picker dialog that the
 * field opens.
 */
package com.valmedor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.AppRun;
import com.valmedor.fragments.walletTransactions.BsTransactionFilter;
import com.valmedor.fragments.walletTransactions.WalletTransactions;
import com.valmedor.tarot.card.reading.numerology.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The wallet's history link opens the transactions; the month filter narrows them and marks the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    private BackendServer server;
    private Application app;

    @Before
    public void startBackend() throws Exception {
        server = AppRun.startBackend();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /**
     * Returns the history screen's transactions tab. Among the fragments it holds, this is the
     * WalletTransactions whose IS_TRANSACTIONS argument is true; the cashback tab carries false.
     * If neither is attached, the test fails with an AssertionError.
     */
    private static WalletTransactions walletTab(TransactionHistoryActivity history) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletTransactions && f.getArguments().getBoolean("IS_TRANSACTIONS")) return (WalletTransactions) f;
        }
        throw new AssertionError("no wallet transactions tab");
    }

    @Test
    public void historyListsThisMonthsTransactionsAndFilterByMonth() {
        // Both credits go to the id that PaymentUser.signIn returns, and the later counts of 2
        // match these two recharges.
        int userId = PaymentUser.signIn(server, app);
        server.store().credit(userId, 100, "recharge one");
        server.store().credit(userId, 200, "recharge two");
        WalletActivityNewUI wallet = (WalletActivityNewUI) AppRun.open(new Intent(app, WalletActivityNewUI.class)
                .putExtra("from_navigation", 16));
        AppRun.settle(1);

        // Under Robolectric a started activity is only recorded, not launched, so the test takes
        // the recorded intent and opens the history screen itself.
        wallet.historyLink.performClick();
        TransactionHistoryActivity history = (TransactionHistoryActivity) AppRun.open(shadowOf(wallet).getNextStartedActivity());
        AppRun.settle(2);
        WalletTransactions tab = walletTab(history);
        // Both recharges fall in the current month, so the unfiltered tab holds 2 items.
        assertEquals(2, tab.getTransactionViewModel().getItems().size());
        // The list shows its rows.
        RecyclerView rows = tab.requireView().findViewById(R.id.transaction_list);
        assertTrue(rows.getChildCount() > 0);
        // A recharge row shows its amount in rupees.
        String amount = ((TextView) rows.getChildAt(0).findViewById(R.id.amount)).getText().toString();
        assertTrue(amount, amount.startsWith("+ ₹"));
        // A plan's recharge reads as one; its invoice link (shown for a recharge) reads Invoice and opens the invoice.
        assertEquals(app.getString(R.string.wallet_recharge), ((TextView) rows.getChildAt(0).findViewById(R.id.psy_name)).getText().toString());
        assertEquals("Invoice", ((TextView) rows.getChildAt(0).findViewById(R.id.invoice)).getText().toString());
        // The invoice opens as an ACTION_VIEW intent whose address ends in the user id and the
        // transaction number. For user 7 that ending is /invoices/7/TXN5002.pdf.
        rows.getChildAt(0).findViewById(R.id.invoice).performClick();
        AppRun.settle(2);
        Intent invoice = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, invoice.getAction());
        assertTrue(invoice.getDataString(), invoice.getDataString().endsWith("/invoices/" + userId + "/TXN5002.pdf"));
        // The cashback tab has none and says so.
        history.getBinding().getViewPager().setCurrentItem(1, false);
        AppRun.settle(2);
        View cashback = null;
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletTransactions && !f.getArguments().getBoolean("IS_TRANSACTIONS")) cashback = f.requireView();
        }
        assertEquals("You have no transactions yet.", ((TextView) cashback.findViewById(R.id.no_records_description)).getText().toString());
        assertEquals("Recharge your wallet", ((TextView) cashback.findViewById(R.id.fav_add_psy)).getText().toString());
        history.getBinding().getViewPager().setCurrentItem(0, false);
        // The filter icon is named.
        assertEquals("Filter", history.findViewById(R.id.iv_filter).getContentDescription().toString());

        // The filter: the chips are the last 30, 90 and 180 days and a chosen range; the last 90 days
        // keep today's transactions; the badge shows a filter is on.
        history.getBinding().getLayoutToolbar().getIvFilter().performClick();
        AppRun.settle(1);
        // The sheet is looked up by the tag it is shown under. It is looked up again after every
        // reopening rather than reusing the earlier reference.
        BsTransactionFilter sheet = (BsTransactionFilter) history.getSupportFragmentManager().findFragmentByTag("");
        RecyclerView chips = sheet.requireView().findViewById(R.id.rv_filter);
        // Four chips: the 30, 90 and 180-day presets at indexes 0 to 2, and the chosen range at
        // index 3.
        assertEquals(4, chips.getAdapter().getItemCount());
        assertEquals("Last 30 days", ((TextView) chips.getChildAt(0)).getText().toString());
        // The sheet's button reads Apply; the date fields wait inside their containers until "Choose date".
        assertEquals("Apply", ((TextView) sheet.requireView().findViewById(R.id.btn_apply)).getText().toString());
        // Before a chip is picked, the start field is not shown because its container is hidden.
        assertFalse(sheet.requireView().findViewById(R.id.tv_date_start).isShown());
        // Index 1 is the last 90 days. Both recharges are from today, so the count stays 2, and
        // only the filter badge shows the change.
        chips.getChildAt(1).performClick();
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        AppRun.settle(2);
        assertEquals(2, tab.getTransactionViewModel().getItems().size());
        assertEquals(View.VISIBLE, history.getBinding().getLayoutToolbar().getIvFilterBadge().getVisibility());

        // "Choose date" shows the date fields; Apply waits for both dates; a past range has none.
        history.getBinding().getLayoutToolbar().getIvFilter().performClick();
        AppRun.settle(1);
        sheet = (BsTransactionFilter) history.getSupportFragmentManager().findFragmentByTag("");
        chips = sheet.requireView().findViewById(R.id.rv_filter);
        // Index 3, the chosen range, reveals the range label and both date containers.
        chips.getChildAt(3).performClick();
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.tv_date_range).getVisibility());
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.ll_date).getVisibility());
        assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.ll_date1).getVisibility());
        // Apply stays disabled until both the start and the end date are set.
        assertFalse(sheet.requireView().findViewById(R.id.btn_apply).isEnabled());
        // The month is zero-based, as in DatePickerDialog.updateDate, so 0 is January. The chosen
        // range of 1 to 31 January 2020 lies before both recharges, which leaves 0 items.
        pickDate(sheet.requireView().findViewById(R.id.tv_date_start), 2020, 0, 1);
        pickDate(sheet.requireView().findViewById(R.id.tv_date_end), 2020, 0, 31);
        assertTrue(sheet.requireView().findViewById(R.id.btn_apply).isEnabled());
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        AppRun.settle(2);
        assertEquals(0, tab.getTransactionViewModel().getItems().size());

        // The last 30 days bring both back.
        history.getBinding().getLayoutToolbar().getIvFilter().performClick();
        AppRun.settle(1);
        sheet = (BsTransactionFilter) history.getSupportFragmentManager().findFragmentByTag("");
        chips = sheet.requireView().findViewById(R.id.rv_filter);
        // Index 0, the last 30 days, covers today again, so both recharges return.
        chips.getChildAt(0).performClick();
        sheet.requireView().findViewById(R.id.btn_apply).performClick();
        AppRun.settle(2);
        assertEquals(2, tab.getTransactionViewModel().getItems().size());
    }

    /** Taps a date field and sets the date picker it opens. */
    private static void pickDate(View field, int year, int month, int day) {
        // The click must open the picker, because getLatestDialog returns whichever dialog was
        // shown last and the cast relies on it being this one.
        field.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // Pressing the positive button hands the picked date back to the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle(1);
    }
}
