/*
 * Handles clicks on the ad-free screen's not-found dialog. Actions 0 and 1 only dismiss the
 * dialog. Any other action also restarts the app and ends the current process.
 */
package adfree.ui;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.adfree.AdfreeActivity;

public final class AdfreeDialogClickListener implements View.OnClickListener {
  public final AdfreeActivity activity;
  public final int action;

  public AdfreeDialogClickListener(AdfreeActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        this.activity.activeNotFoundDialog.dismiss();
        return;
      case 1:
        this.activity.activeNotFoundDialog.dismiss();
        return;
      default:
        AdfreeActivity activity = this.activity;
        activity.activeNotFoundDialog.dismiss();
        Intent launchIntentForPackage = activity.context.getPackageManager().getLaunchIntentForPackage(activity.context.getPackageName());
        // The two flags are FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK, so the launch
        // activity opens on top of a cleared task.
        launchIntentForPackage.addFlags(67108864);
        launchIntentForPackage.addFlags(268435456);
        activity.context.startActivity(launchIntentForPackage);
        // The process exits right after startActivity, so the relaunched screen starts in a fresh
        // process.
        System.exit(0);
        return;
    }
  }
}
