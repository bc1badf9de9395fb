/*
 * Deletes a saved card from the card list adapter in two steps. Mode 0 builds and shows a
 * non-cancelable confirmation dialog, stores it in the adapter's dialog field, and gives its yes
 * button a mode-1 listener for the same position. Mode 1, which is any non-zero value, dismisses
 * that stored dialog, reads the card id at the position, shows a progress dialog and enqueues the
 * delete request. The mode-1 path relies on the mode-0 path having filled the adapter's dialog
 * field first.
 */
package app.payment.ui2;

import app.chat.ActionClickListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.instrument.ErrorHandler;
import app.payment.callbacks.SavedCardCallback;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.adapters.StripePaymentCardListAdapter;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.paymentdata.StripePaymentGatwayActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;

import retrofit2.Call;

public final class CardDeleteClickListener implements View.OnClickListener {
    public final int mode;
    public final StripePaymentCardListAdapter adapter;
    /**
     * Index into the adapter's cards list; the card id is looked up when the user confirms, not
     * when this listener is built.
     */
    public final int position;

    public CardDeleteClickListener(StripePaymentCardListAdapter stripePaymentCardListAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = stripePaymentCardListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                StripePaymentCardListAdapter stripePaymentCardListAdapter = this.adapter;
                // A new dialog replaces the adapter's field on every tap, and the mode-1 listener
                // later dismisses whatever the field holds at that moment.
                stripePaymentCardListAdapter.dialog = new Dialog(stripePaymentCardListAdapter.activity);
                // Android only accepts window features before content is set, so this must stay
                // ahead of setContentView.
                stripePaymentCardListAdapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (stripePaymentCardListAdapter.dialog.getWindow() != null) {
                    // Color 0 is fully transparent in ARGB, so only the layout's own drawing is
                    // visible.
                    stripePaymentCardListAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                stripePaymentCardListAdapter.dialog.setContentView(R.layout.app_close_dialog);
                // Back presses and outside taps are ignored, so the dialog can only be closed
                // through its buttons; the yes path dismisses it in mode 1.
                stripePaymentCardListAdapter.dialog.setCancelable(false);
                stripePaymentCardListAdapter.dialog.setCanceledOnTouchOutside(false);
                stripePaymentCardListAdapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                stripePaymentCardListAdapter.dialog.getWindow().setGravity(Gravity.CENTER);
                TextView textView = (TextView) stripePaymentCardListAdapter.dialog.findViewById(R.id.dialog_msg);
                Button button = (Button) stripePaymentCardListAdapter.dialog.findViewById(R.id.btn_yes);
                textView.setText(stripePaymentCardListAdapter.activity.getResources().getString(R.string.you_want_delete_card_details));
                button.setText(stripePaymentCardListAdapter.activity.getResources().getString(R.string.ok));
                // The confirm button reuses this class in mode 1 with the same adapter and
                // position.
                stripePaymentCardListAdapter.dialog.findViewById(R.id.btn_yes).setOnClickListener(new CardDeleteClickListener(stripePaymentCardListAdapter, this.position, 1));
                stripePaymentCardListAdapter.dialog.findViewById(R.id.btn_no).setOnClickListener(new ActionClickListener(stripePaymentCardListAdapter, 12));
                // Skipped while the host activity is finishing; the dialog is then built but never
                // shown.
                if (!stripePaymentCardListAdapter.host.isFinishing() && !stripePaymentCardListAdapter.dialog.isShowing()) {
                    stripePaymentCardListAdapter.dialog.show();
                    return;
                }
                return;
            }
            default: {
                StripePaymentCardListAdapter stripePaymentCardListAdapter = this.adapter;
                stripePaymentCardListAdapter.dialog.dismiss();
                // The id is read by index at confirm time, so if the list changed after the dialog
                // opened, this is whichever card now sits at that position.
                String id = ((Item) stripePaymentCardListAdapter.cards.get(this.position)).getId();
                StripePaymentGatwayActivity stripePaymentGatwayActivity = stripePaymentCardListAdapter.host;
                TarotUtils.showProgressDialog(stripePaymentGatwayActivity.selfActivity, stripePaymentGatwayActivity.getString(R.string.please_wait));
                SharedPrefUtil.getInstance(stripePaymentGatwayActivity.selfActivity).getClass();
                SharedPrefUtil.getUserToken(stripePaymentGatwayActivity.selfActivity);
                // Builds the delete call from the host's activity reference and the card id; the
                // request is only sent once it is enqueued below.
                Call<DeleteSavedCardResult> call = ApiClient.createCoreService(stripePaymentGatwayActivity.selfActivity).deleteSavedCard(id);
                RetroService retroService = RetroService.getInstance();
                StripePaymentGatwayActivity currentActivity = stripePaymentGatwayActivity.selfActivity;
                stripePaymentGatwayActivity.getString(R.string.str_processing);
                retroService.getClass();
                // Results go to a SavedCardCallback bound to the host and failures to an
                // ErrorHandler; this listener does nothing more after enqueueing.
                RetroService.enqueueWithErrorListener(currentActivity, call, new SavedCardCallback(stripePaymentGatwayActivity, 1), new ErrorHandler(14));
                return;
            }
        }
    }
}
