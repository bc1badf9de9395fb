/*
 * A content-receive behavior that returns every payload unchanged, so none of the received content
 * is consumed here.
 */
package app.view;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ContentReceiveBehavior implements OnReceiveContentViewBehavior {
	@Override
	public final ContentInfoCompat onReceiveContent(ContentInfoCompat payload) {
		WeakHashMap map = ViewCompat.a;
		return payload;
	}
}
