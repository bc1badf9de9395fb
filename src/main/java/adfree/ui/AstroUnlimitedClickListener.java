/*
 * Handles clicks on the unlimited screen's not-found dialog. Actions 0 and 1 only dismiss the
 * dialog. Any other action also relaunches the app through the activity's inner activity reference
 * and ends the process.
 */
package adfree.ui;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.adfree.AstroUnlimitedActivity;

public final class AstroUnlimitedClickListener implements View.OnClickListener {
  public final int action;
  public final AstroUnlimitedActivity activity;

  public AstroUnlimitedClickListener(AstroUnlimitedActivity activity, int action) {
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
        AstroUnlimitedActivity activity = this.activity;
        activity.activeNotFoundDialog.dismiss();
        Intent launchIntentForPackage = activity.activity.getPackageManager().getLaunchIntentForPackage(activity.activity.getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_NEW_TASK make the launch activity open at the
        // top of a cleared task before the exit below.
        launchIntentForPackage.addFlags(67108864);
        launchIntentForPackage.addFlags(268435456);
        activity.activity.startActivity(launchIntentForPackage);
        System.exit(0);
        return;
    }
  }
}
