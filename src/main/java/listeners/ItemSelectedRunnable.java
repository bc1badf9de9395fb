package listeners;

import android.content.Intent;
import android.view.View;

import com.valmedor.tracking.SharedPrefUtil;
import com.valmedor.valmedor.adfree.AdfreeActivity;
import com.valmedor.valmedor.freereadings.FreeReadingFragment;
import com.valmedor.valmedor.tarotutil.TarotUtils;

/**
 * Buttons of the free readings tab's "go ad free" dialog (opened by the close mark on the native
 * ad). action 0 is the yes button, 1 the close icon and 2 the no button; every button closes the
 * dialog, and yes then opens the ad-free purchase screen, or the login screen (ENUMVALUE 2) for a
 * logged-out user, as the in-app message route to that screen does.
 */
public class ItemSelectedRunnable implements View.OnClickListener {
    public final FreeReadingFragment fragment;
    public final int action;

    public ItemSelectedRunnable(FreeReadingFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (fragment.closeDialog != null) {
            fragment.closeDialog.dismiss();
        }
        if (action == 0) {
            Intent intent;
            if (SharedPrefUtil.getInstance(fragment.context).isLoggedIn()) {
                intent = new Intent(fragment.context, AdfreeActivity.class);
            } else {
                intent = TarotUtils.Companion.getLoginIntent(fragment.context);
                intent.putExtra("ENUMVALUE", 2);
            }
            fragment.startActivity(intent);
        }
    }
}
