/*
 * Removes a saved card from the adapter's list in two clicks. Action 0 shows a confirmation
 * dialog, and any other action, which the dialog's yes button uses, dismisses it and sends a
 * delete request for the card's id. The dialog is stored on the adapter, so the delete step
 * expects action 0 to have run first on the same adapter. The position is carried from the row
 * into the yes-button listener, and it is read against the adapter's items only when the delete
 * runs.
 */
package app.chat2;

import app.instrument.ErrorHandler;
import app.chat.ActionClickListener;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.askquestion.listeners.NewChatCallbacks;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.askquestion.adapter.NewChatStripeSaveCardListAdapter;
import com.valmedor.valmedor.askquestion.payintent.DeleteSavedCardResult;
import com.valmedor.valmedor.askquestion.payintent.Item;
import com.valmedor.valmedor.tarotutil.TarotUtils;
import com.valmedor.valmedor.webretroservice.ApiClient;
import com.valmedor.valmedor.webretroservice.RetroService;
import com.valmedor.tracking.SharedPrefUtil;

import retrofit2.Call;

public final class SaveCardClickListener implements View.OnClickListener {
    public final int action;
    public final NewChatStripeSaveCardListAdapter adapter;
    /**
     * Index into adapter.items. It must still point at the same card when the yes button is
     * pressed.
     */
    public final int position;

    public SaveCardClickListener(NewChatStripeSaveCardListAdapter newChatStripeSaveCardListAdapter, int position, int action) {
        this.action = action;
        this.adapter = newChatStripeSaveCardListAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                NewChatStripeSaveCardListAdapter newChatStripeSaveCardListAdapter = this.adapter;
                // A new dialog is built on every click and replaces any earlier one stored on the
                // adapter.
                newChatStripeSaveCardListAdapter.dialog = new Dialog(newChatStripeSaveCardListAdapter.activity);
                newChatStripeSaveCardListAdapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (newChatStripeSaveCardListAdapter.dialog.getWindow() != null) {
                    // ColorDrawable(0) is fully transparent, so only the layout's own background
                    // shows.
                    newChatStripeSaveCardListAdapter.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                }
                newChatStripeSaveCardListAdapter.dialog.setContentView(R.layout.app_close_dialog);
                // With both flags false, the back key and outside taps leave the dialog open, so
                // only the buttons close it.
                newChatStripeSaveCardListAdapter.dialog.setCancelable(false);
                newChatStripeSaveCardListAdapter.dialog.setCanceledOnTouchOutside(false);
                // MATCH_PARENT on both sides and Gravity.CENTER give a full-screen, centred dialog.
                newChatStripeSaveCardListAdapter.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                newChatStripeSaveCardListAdapter.dialog.getWindow().setGravity(Gravity.CENTER);
                TextView textView = (TextView) newChatStripeSaveCardListAdapter.dialog.findViewById(R.id.dialog_msg);
                Button button = (Button) newChatStripeSaveCardListAdapter.dialog.findViewById(R.id.btn_yes);
                textView.setText(newChatStripeSaveCardListAdapter.activity.getResources().getString(R.string.you_want_delete_card_details));
                button.setText(newChatStripeSaveCardListAdapter.activity.getResources().getString(R.string.ok));
                // The yes button reuses this class with action 1 and the same position, which
                // leads to the delete branch.
                newChatStripeSaveCardListAdapter.dialog.findViewById(R.id.btn_yes).setOnClickListener(new SaveCardClickListener(newChatStripeSaveCardListAdapter, this.position, 1));
                newChatStripeSaveCardListAdapter.dialog.findViewById(R.id.btn_no).setOnClickListener(new ActionClickListener(newChatStripeSaveCardListAdapter, 13));
                // The dialog is not shown when the activity is finishing or when it is already
                // showing.
                if (!newChatStripeSaveCardListAdapter.chatActivity.isFinishing() && !newChatStripeSaveCardListAdapter.dialog.isShowing()) {
                    newChatStripeSaveCardListAdapter.dialog.show();
                    return;
                }
                return;
            default:
                NewChatStripeSaveCardListAdapter newChatStripeSaveCardListAdapter2 = this.adapter;
                // This depends on the dialog created by action 0 for this adapter.
                newChatStripeSaveCardListAdapter2.dialog.dismiss();
                // The card id is read at click time from the stored position.
                String id = newChatStripeSaveCardListAdapter2.items.get(this.position).getId();
                NewChatActivity newChatActivity = newChatStripeSaveCardListAdapter2.chatActivity;
                // A progress dialog is shown before the request; it is not hidden in this method.
                TarotUtils.showProgressDialog(newChatActivity, newChatActivity.getString(R.string.please_wait));
                SharedPrefUtil.getInstance(newChatActivity);
                NewChatActivity newChatActivity2 = newChatActivity;
                SharedPrefUtil.getUserToken(newChatActivity2);
                // The card is deleted on the server by ID. Success goes to NewChatCallbacks and
                // failures to ErrorHandler.
                Call<DeleteSavedCardResult> call = ApiClient.createCoreService(newChatActivity).deleteSavedCard(id);
                RetroService retroServiceInstance = RetroService.getInstance();
                NewChatActivity newChatActivity3 = newChatActivity;
                newChatActivity.getString(R.string.str_processing);
                // The delete result and any error go to these handlers; the codes 6 and 19 select
                // their behaviour inside those classes.
                NewChatCallbacks newChatCallbacks = new NewChatCallbacks(newChatActivity, 6);
                ErrorHandler defaultErrorListener = new ErrorHandler(19);
                retroServiceInstance.getClass();
                RetroService.enqueueWithErrorListener(newChatActivity3, call, newChatCallbacks, defaultErrorListener);
                return;
        }
    }
}
