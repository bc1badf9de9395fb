/*
 * Keeps a shared AtomicBoolean in step with whether the soft keyboard is among the insets the app
 * can currently control.
 */
package app.view;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeVisibilityListener implements WindowInsetsController.OnControllableInsetsChangedListener {
	public final AtomicBoolean imeShowing;

	public ImeVisibilityListener(AtomicBoolean imeShowing) {
		this.imeShowing = imeShowing;
	}

	@Override
	public final void onControllableInsetsChanged(WindowInsetsController w, int typeMask) {
		// Other inset types in the mask are ignored.
		imeShowing.set((typeMask & WindowInsets.Type.ime()) != 0);
	}
}
