package app.activityresult.dispatch;

import android.content.Intent;

import androidx.lifecycle.Observer;

import java.util.List;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.activities.newdesign.AccountSettingsNew;
import com.valmedor.activities.newdesign.AppExecutors;
import com.valmedor.activities.newdesign.UserLoadRunnable;
import com.valmedor.api.ReqResponse;
import com.valmedor.evreNor.activity.EvreNorHistoryActivity;
import com.valmedor.evreNor.model.EvreNorChatGptApiResponse;
import com.valmedor.evreNor.model.Items;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen;
import com.valmedor.valmedor.freereadings.resolution.ResolutionPlanPurchesh;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Result of the resolution order sent by ResolutionPlanPurchesh (kind 0). Success hides the
 * progress dialog and opens the thank-you screen with the texts the purchase step prepared; an
 * error hides the dialog and shows a retry message; loading changes nothing. Kind 20: the guru
 * session's questions (Question/GetAnswer/{sessionId}) for EvreNorHistoryActivity, one row each,
 * or its empty state. Kind 26: the profile request of AccountSettingsNew.fetchAuthToken; its answer is stored as
 * the local user, and the form is filled from it (UserLoadRunnable).
 */
public final class ResultObserver implements Observer<Object> {
    public final Object owner;
    public final int kind;

    public ResultObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 20) {
            EvreNorHistoryActivity activity = (EvreNorHistoryActivity) owner;
            activity.getDialog().dismiss();
            List<Items> items = value == null ? null : ((EvreNorChatGptApiResponse) value).getItems();
            if (items == null || items.isEmpty()) {
                activity.showEmptyState(false);
            } else {
                for (Items item : items) {
                    activity.addQuestionMessage(item);
                }
            }
            return;
        }
        if (kind == 26) {
            AccountSettingsNew activity = (AccountSettingsNew) owner;
            activity.getDialog().dismiss();
            if (value != null) {
                // The fetched profile (sign-up's name and birth date among it) is stored first, as
                // ApiViewModel stores a signed-up user, then the form reads it.
                com.valmedor.model.response.User fetched = (com.valmedor.model.response.User) value;
                AppExecutors.getInstance().diskIO.execute(() -> {
                    activity.getApiViewModel().saveUser$valmedor_app(fetched);
                    new UserLoadRunnable(activity).run();
                });
            }
            return;
        }
        if (kind != 0) {
            return;
        }
        ResolutionPlanPurchesh activity = (ResolutionPlanPurchesh) owner;
        if (value instanceof ReqResponse.SUCCESS) {
            TarotUtils.hideProgressDialog();
            Intent intent = new Intent(activity, ThankYouScreen.class);
            intent.putExtra("order_id", activity.transactionId);
            intent.putExtra("order_status", activity.thankYouMessage);
            intent.putExtra("order_thankyou_request", activity.thankYouTitle);
            intent.putExtra("order_payment_status", activity.gladToServeMessage);
            intent.putExtra("order_toolbar_text", activity.successTitle);
            intent.putExtra("payment_status", activity.paymentStatus);
            intent.putExtra("sku", activity.productName);
            intent.putExtra("thankyou_screen_from", 2);
            activity.startActivity(intent);
            activity.finish();
        } else if (value instanceof ReqResponse.ERROR) {
            TarotUtils.hideProgressDialog();
            ParentAdActivity.showSnackbar(activity.scrollView, activity.getString(R.string.something_wrong_please_try_again));
        }
    }
}
