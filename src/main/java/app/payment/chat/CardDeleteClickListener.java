/*
 * Handles taps in a saved-card list as a two-step delete. With kind 0 it builds and shows a
 * full-screen confirmation dialog on the adapter, and that dialog's yes button gets a second
 * listener of this class with kind 1 for the same position. Any kind other than 0 closes the
 * dialog, reads the card id at the stored position, shows a progress dialog and sends a delete
 * request whose result goes to PaymentCallback kind 4. The dialog is kept in the adapter's dialog
 * field, so the confirming click must act on the same adapter instance that opened it.
 */
package app.payment.chat;

import app.chat.ActionClickListener;
import app.instrument.ErrorHandler;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListActivity;
import com.valmedor.valmedor.askquestion.stripepay.StripeSaveCardListAdapter;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;

import retrofit2.Call;

public final class CardDeleteClickListener implements View.OnClickListener {
    /**
     * Value 0 opens the confirmation dialog; every other value performs the deletion.
     */
    public final int kind;
    public final StripeSaveCardListAdapter adapter;
    /**
     * Index into the adapter's items list. It is read only when the delete runs, so the list must
     * still hold the intended card at this index at that point.
     */
    public final int position;

    public CardDeleteClickListener(StripeSaveCardListAdapter stripeSaveCardListAdapter, int position, int kind) {
        this.kind = kind;
        this.adapter = stripeSaveCardListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Ask for confirmation before deleting the saved card
                StripeSaveCardListAdapter stripeSaveCardListAdapter = this.adapter;
                AppCompatActivity appCompatActivity = stripeSaveCardListAdapter.activity;
                // The new dialog replaces whatever the adapter's dialog field held, and the delete
                // branch later dismisses it through this same field.
                stripeSaveCardListAdapter.dialog = new Dialog(appCompatActivity);
                // FEATURE_NO_TITLE has to be requested before setContentView.
                stripeSaveCardListAdapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (stripeSaveCardListAdapter.dialog.getWindow() != null) {
                    // A ColorDrawable of color 0 makes the window background transparent, so only
                    // the layout's own drawing shows.
                    stripeSaveCardListAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                stripeSaveCardListAdapter.dialog.setContentView(R.layout.app_close_dialog);
                // Neither the back button nor an outside touch can close it, so the user has to
                // choose yes or no.
                stripeSaveCardListAdapter.dialog.setCancelable(false);
                stripeSaveCardListAdapter.dialog.setCanceledOnTouchOutside(false);
                // Stretching the window to the full screen with centered gravity lets the layout's
                // transparent area cover the activity behind it.
                stripeSaveCardListAdapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                stripeSaveCardListAdapter.dialog.getWindow().setGravity(Gravity.CENTER);
                Dialog dialog = stripeSaveCardListAdapter.dialog;
                int messageId = R.id.dialog_msg;
                // The dialog reuses a generic layout, so its message text and yes-button label are
                // replaced below with delete-specific strings.
                TextView textView = (TextView) dialog.findViewById(messageId);
                Dialog dialog2 = stripeSaveCardListAdapter.dialog;
                int yesButtonId = R.id.btn_yes;
                Button button = (Button) dialog2.findViewById(yesButtonId);
                textView.setText(appCompatActivity.getResources().getString(R.string.you_want_delete_card_details));
                button.setText(appCompatActivity.getResources().getString(R.string.ok_chat));
                // The confirming click is handled by a new instance of this class with kind 1 and
                // the same position, which lands in the default branch.
                stripeSaveCardListAdapter.dialog.findViewById(yesButtonId).setOnClickListener(new CardDeleteClickListener(stripeSaveCardListAdapter, this.position, 1));
                stripeSaveCardListAdapter.dialog.findViewById(R.id.btn_no).setOnClickListener(new ActionClickListener(stripeSaveCardListAdapter, 14));
                // Showing is skipped when the list activity is finishing or the dialog is already
                // visible.
                if (!stripeSaveCardListAdapter.activity2.isFinishing() && !stripeSaveCardListAdapter.dialog.isShowing()) {
                    stripeSaveCardListAdapter.dialog.show();
                    return;
                }
                return;
            default:
                StripeSaveCardListAdapter stripeSaveCardListAdapter2 = this.adapter;
                // Dismissing first closes the confirmation before the progress dialog appears.
                stripeSaveCardListAdapter2.dialog.dismiss();
                String cardId = stripeSaveCardListAdapter2.items.get(this.position).getId();
                StripeSaveCardListActivity stripeSaveCardListActivity = stripeSaveCardListAdapter2.activity2;
                TarotUtils.showProgressDialog(stripeSaveCardListActivity.activity, stripeSaveCardListActivity.getString(R.string.please_wait_chat));
                // The call's outcome goes to PaymentCallback kind 4: success refreshes the card
                // list when the server reports a deletion, and errors dismiss the timer dialog if
                // shown and hide progress.
                Call<DeleteSavedCardResult> call = ApiClient.createCoreService(stripeSaveCardListActivity.activity).deleteSavedCard(cardId);
                RetroService retroService = RetroService.getInstance();
                stripeSaveCardListActivity.getString(R.string.str_processing_chat);
                retroService.getClass();
                RetroService.enqueueWithErrorListener(stripeSaveCardListActivity.activity, call, new PaymentCallback(stripeSaveCardListActivity, 4), new ErrorHandler(21));
                return;
        }
    }
}
