package app.callbacks2;

import android.view.View;

import com.valmedor.activities.WalletActivityNewUI;

/**
 * Click listener whose cases only read static fields of their owning screens;
 * no further work is done.
 */
public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;

    public NavigationClickListener(final int kind) {
        this.kind = kind;
    }

    // Empty handler; never called.
    private void onTap(final View v) {
    }

    @Override
    public final void onClick(final View v) {
        // No case changes any state. Since nothing follows the switch, break and return behave the
        // same here.
        switch (kind) {
            case 0:
                break;
            // kind only selects which screen's static field is read.
            case 1: {
                // The ask-question screen's NO_VALUE, 0.
                final int noHandler = 0;
                break;
            }
            case 2: {
                // ComposerActivity's private NO_VALUE, 0.
                final int noHandler = 0;
                return;
            }
            default: {
                final int noHandler = WalletActivityNewUI.NO_OPTION;
                return;
            }
        }
    }
}
