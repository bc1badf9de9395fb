/*
 * Static one-line wrappers over platform calls: they build a media-session remote-user record and
 * precomputed-text parameters, and set a bottom app bar's ambient and spot outline shadow colors
 * to transparent.
 */
package app.compat4;

import android.graphics.Color;
import android.media.session.MediaSessionManager;
import android.text.PrecomputedText;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class MiscApiHelper {
	public static void createRemoteUserInfo(int pid, int uid, String pkg) {
		// The arguments go in package, pid, uid order, which is not the order this method takes
		// them.
		new MediaSessionManager.RemoteUserInfo(pkg, pid, uid);
	}

	public static void buildParams(PrecomputedText.Params.Builder builder) {
		builder.build();
	}

	public static void clearAmbientShadow(BottomAppBar appBar) {
		appBar.setOutlineAmbientShadowColor(Color.TRANSPARENT);
	}

	public static void clearSpotShadow(BottomAppBar appBar) {
		appBar.setOutlineSpotShadowColor(Color.TRANSPARENT);
	}
}
