/*
 * Lets a dialog act as the key-dispatch component of a KeyEventDispatcher, routing each key event
 * to the wrapped dialog and returning its result.
 */
package app.notify;

import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.view.KeyEventDispatcher;

public final class DialogKeyDispatcher implements KeyEventDispatcher.Component {
	public final AppCompatDialog appDialog;

	public DialogKeyDispatcher(AppCompatDialog appDialog) {
		this.appDialog = appDialog;
	}

	@Override
	public final boolean superDispatchKeyEvent(KeyEvent event) {
		return appDialog.f(event);
	}
}
