/*
 * Handles clicks on the thank-you screen. Actions 0 and 1 close the screen through onBackPressed.
 * Any other action opens a chooser for writing a support email.
 */
package adfree.ui;

import android.content.Intent;
import android.view.View;

import com.valmedor.valmedor.adfree.AdfreeThankYouActivity;

public final class ThankYouClickListener implements View.OnClickListener {
  public final int action;
  public final AdfreeThankYouActivity activity;

  public ThankYouClickListener(AdfreeThankYouActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AdfreeThankYouActivity activity = this.activity;
    switch (action) {
      case 0:
        {
          int zeroValue = AdfreeThankYouActivity.ZERO_VALUE;
          activity.onBackPressed();
          return;
        }
      case 1:
        {
          int zeroValue = AdfreeThankYouActivity.ZERO_VALUE;
          activity.onBackPressed();
          return;
        }
      default:
        {
          int zeroValue = AdfreeThankYouActivity.ZERO_VALUE;
          // ACTION_SEND carries one recipient address in EXTRA_EMAIL and an HTML type.
          // createChooser lets the user pick a mail app, with "Send mail" as the chooser's title.
          Intent intent = new Intent("android.intent.action.SEND");
          intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@company.example"});
          intent.setType("text/html");
          activity.startActivity(Intent.createChooser(intent, "Send mail"));
          return;
        }
    }
  }
}
