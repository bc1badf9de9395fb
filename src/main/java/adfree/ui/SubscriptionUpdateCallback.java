/*
 * Receives the result of a mobile-subscription update request for the thank-you screen. Both the
 * success and error paths hide the progress layout first. On success, a non-null result is routed
 * by the activity's product SKU: four named SKUs go to applyWeeklyRenewalResult and every other
 * SKU goes to applyRenewalResult. An exception thrown while applying the result is printed and
 * swallowed.
 */
package adfree.ui;

import android.view.View;

import com.valmedor.valmedor.adfree.AdfreeThankYouActivity;
import com.valmedor.valmedor.pojo.mobailadfree.UpdateMobileSubscriptionResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.RetroService;

public final class SubscriptionUpdateCallback implements RetroService.SuccessListener, RetroService.APIRequestCallErrorListener {
  public final AdfreeThankYouActivity activity;

  public SubscriptionUpdateCallback(AdfreeThankYouActivity activity) {
    this.activity = activity;
  }


  @Override
  public void onSuccess(Object data) {
    // The cast runs before the progress layout is hidden, so data of another type throws here and
    // the layout stays visible.
    UpdateMobileSubscriptionResult result = (UpdateMobileSubscriptionResult) data;
    AdfreeThankYouActivity activity = this.activity;
    activity.progressLayout.setVisibility(View.GONE);
    if (result != null) {
      try {
        if (activity.progressLayout.getVisibility() == View.VISIBLE) {
          activity.progressLayout.setVisibility(View.GONE);
        }
        // Matching ignores case, so "Gold.Premium" also takes the weekly path. A null SKU throws
        // inside the try and is caught below.
        if (activity.getProductSku().equalsIgnoreCase("astro_unlimited_monthly")) {
          activity.applyWeeklyRenewalResult(result);
        } else if (activity.getProductSku().equalsIgnoreCase("silver.premium")) {
          activity.applyWeeklyRenewalResult(result);
        } else if (activity.getProductSku().equalsIgnoreCase("diamond.premium")) {
          activity.applyWeeklyRenewalResult(result);
        } else if (activity.getProductSku().equalsIgnoreCase("gold.premium")) {
          activity.applyWeeklyRenewalResult(result);
        } else {
          activity.applyRenewalResult(result);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onApiError(String message) {
    AdfreeThankYouActivity activity = this.activity;
    activity.progressLayout.setVisibility(View.GONE);
    // The error text appears in a snackbar on the activity's root content view.
    TarotUtils.showSnackbar(activity.findViewById(android.R.id.content), message);
  }
}
