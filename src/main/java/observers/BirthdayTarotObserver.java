package observers;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.valmedor.api.ReqResponse;
import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.ParentAdActivity;
import com.valmedor.valmedor.astrology.astrotalk.activity.ThankYouScreen;
import com.valmedor.valmedor.freereadings.spread_tarot.TrueLoveSuccessCareer;
import com.valmedor.valmedor.pojo.birthdaytarot.BirthTarotResult;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Result of the free birthday spread order (TrueLoveSuccessCareer, mode 1). Success hides the
 * progress dialog and the email panel and opens the thank-you screen for the free report; an
 * error hides the dialog, opens the email-update panel (so the order can be resent with another
 * address) and shows the message; loading changes nothing.
 */
public final class BirthdayTarotObserver implements Observer<Object> {
    public final TrueLoveSuccessCareer activity;
    public final int mode;

    public BirthdayTarotObserver(TrueLoveSuccessCareer activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof ReqResponse.SUCCESS) {
            TarotUtils.hideProgressDialog();
            activity.validEmailLayout.setVisibility(View.GONE);
            BirthTarotResult result = (BirthTarotResult) ((ReqResponse.SUCCESS) value).getResponse();
            activity.startActivity(new Intent(activity, ThankYouScreen.class)
                    .putExtra("order_id", result.getOrderId())
                    .putExtra("BIRTHDAY_TAROT_ID", result.getId())
                    .putExtra("sku", "Free_BirthDay_Spread")
                    .putExtra("order_thankyou_request", activity.getString(R.string.str_thank_you_report))
                    .putExtra("order_payment_status", activity.getString(R.string.str_glad_to_serve))
                    .putExtra("order_toolbar_text", activity.getString(R.string.str_birthday_tarot))
                    .putExtra("order_status", activity.getString(R.string.astro_thank_you_msg))
                    .putExtra("thankyou_screen_from", 0));
            activity.finish();
        } else if (value instanceof ReqResponse.ERROR) {
            TarotUtils.hideProgressDialog();
            activity.validEmailLayout.setVisibility(View.VISIBLE);
            ParentAdActivity.showSnackbar(activity.validEmailLayout, ((ReqResponse.ERROR) value).getError());
        }
    }
}
