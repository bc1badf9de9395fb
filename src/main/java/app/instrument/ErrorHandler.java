package app.instrument;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ErrorType;
import com.valmedor.valmedor.webretroservice.RetroService;

import java.util.List;

/**
 * Shared error callback of the tarot screens' API calls (kind 12 review submit, 13 saved cards, 14
 * card delete, 15 payment intent) and the purchase-history callback of the resolution plan
 * billing setup (kind 3). It holds no screen, so an API error only closes the progress indicator
 * the call opened; the purchase history is not used.
 */
public class ErrorHandler implements RetroService.ErrorListener, PurchaseHistoryResponseListener {
    public final int kind;

    public ErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onError(ErrorType errorType) {
        TarotUtils.Companion.dismissProgress();
    }

    @Override
    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
    }
}
