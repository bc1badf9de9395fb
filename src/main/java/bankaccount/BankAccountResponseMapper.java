/*
 * Function that turns a StripeIntent into a CollectBankAccountResponseInternal. It pairs the
 * intent with the FinancialConnectionsSession captured at construction, wrapped as US bank account
 * data, and passes null as the third constructor argument. Each invoke builds a new response but
 * reuses the same session.
 */
package bankaccount;

import com.stripe.android.financialconnections.model.FinancialConnectionsSession;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountResponseInternal;
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountViewModel;

import kotlin.jvm.functions.Function1;

public final class BankAccountResponseMapper implements Function1 {

    public final FinancialConnectionsSession session;

    public BankAccountResponseMapper(FinancialConnectionsSession financialConnectionsSession) {
        this.session = financialConnectionsSession;
    }

    @Override
    public final Object invoke(Object obj) {
        FinancialConnectionsSession session = this.session;
        // The argument must be a StripeIntent, or the cast throws ClassCastException.
        StripeIntent stripeIntent = (StripeIntent) obj;
        int i = CollectBankAccountViewModel.n;
        CollectBankAccountResponseInternal.USBankAccountData uSBankAccountData = new CollectBankAccountResponseInternal.USBankAccountData(session);
        return new CollectBankAccountResponseInternal(stripeIntent, uSBankAccountData, null);
    }
}
