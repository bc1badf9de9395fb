/*
 * A Runnable that applies one UI update to the new-chat screen, picked by the action code. Code 0
 * shows payment success in the payment views. Codes 1 and 2 close the payment progress dialog and
 * toast success or failure. Code 3 slides the main layout in, code 4 shows a wait dialog, and any
 * other code refreshes the chat adapter. It touches views directly, so it must run on the main
 * thread.
 */
package app.askquestion.listeners;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.valmedor.tarot.card.reading.numerology.R;
import com.valmedor.valmedor.askquestion.NewChatActivity;
import com.valmedor.valmedor.tarotutil.TarotUtils;

public final class ChatUiUpdater implements Runnable {
  public final int action;
  public final NewChatActivity activity;

  public ChatUiUpdater(NewChatActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  /**
   * This constructor always selects action 1; delayMillis is not stored.
   */
  public ChatUiUpdater(NewChatActivity activity, long delayMillis) {
    this.action = 1;
    this.activity = activity;
  }

  @Override
  public final void run() {
    NewChatActivity activity = this.activity;
    switch (this.action) {
      case 0:
        // The timer, warning and loader hide and the
        // success animation shows.
        activity.timerText.setVisibility(View.GONE);
        // The success text replaces the message, and the timer, warning and loader views are
        // hidden, leaving only the success animation visible.
        activity.messageText.setText(activity.context.getResources().getString(R.string.your_payment_successfull));
        activity.warningText.setVisibility(View.GONE);
        activity.successAnimation.setVisibility(View.VISIBLE);
        activity.loaderAnimation.setVisibility(View.GONE);
        return;
      case 1:
        {
          RadioButton button = NewChatActivity.radioNewCard;
          // The isFinishing check avoids dismissing a dialog of an activity being torn down, and
          // isShowing avoids a second dismiss.
          if (!activity.isFinishing() && activity.paymentProgressDialog.isShowing()) {
            activity.paymentProgressDialog.dismiss();
          }
          // trackPurchase runs only on the success path, after the dialog is closed.
          activity.trackPurchase();
          AppCompatActivity context = activity.context;
          Toast.makeText(context, context.getResources().getString(R.string.your_payment_successfull), Toast.LENGTH_SHORT).show();
          return;
        }
      case 2:
        {
          RadioButton button = NewChatActivity.radioNewCard;
          if (!activity.isFinishing() && activity.paymentProgressDialog.isShowing()) {
            activity.paymentProgressDialog.dismiss();
          }
          Context context = activity.context;
          Toast.makeText(context, context.getString(R.string.payment_failed), Toast.LENGTH_SHORT).show();
          return;
        }
      case 3:
        Animation animation = AnimationUtils.loadAnimation(activity.context, R.anim.card_slide_up);
        activity.mainLayout.setAnimation(animation);
        activity.mainLayout.setVisibility(View.VISIBLE);
        // The content behind the slid-up layout fades to 20% opacity.
        activity.mainContentLayout.setAlpha(0.2f);
        return;
      case 4:
        TarotUtils.showProgressDialog(activity.context, activity.getString(R.string.please_wait));
        return;
      default:
        // With no adapter set yet, there is nothing to refresh and the runnable does nothing.
        RecyclerView.Adapter chatAdapter = activity.chatAdapter;
        if (chatAdapter != null) {
          chatAdapter.notifyDataSetChanged();
          return;
        }
        return;
    }
  }
}
