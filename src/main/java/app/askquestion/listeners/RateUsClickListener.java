/*
 * Handles the rate-us dialog's buttons on the new-chat screen. Action 0 stores rateus_data as
 * false and then closes the dialog. Any other action only closes it.
 */
package app.askquestion.listeners;

import android.content.SharedPreferences;
import android.view.View;

import com.valmedor.valmedor.askquestion.NewChatActivity;

public final class RateUsClickListener implements View.OnClickListener {
  public final int action;
  public final NewChatActivity activity;

  public RateUsClickListener(NewChatActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        NewChatActivity activity = this.activity;
        SharedPreferences.Editor editor = activity.sharedPrefUtil.rateUsEditor;
        editor.putBoolean("rateus_data", false);
        // commit writes the preference synchronously, so it is saved before the dialog closes.
        editor.commit();
        activity.shareLikeDialog.dismiss();
        return;
      default:
        this.activity.shareLikeDialog.dismiss();
        return;
    }
  }
}
