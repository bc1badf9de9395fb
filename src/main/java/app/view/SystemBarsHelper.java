/*
 * Static wrappers that read an SDK extension version, create and open a CloseGuard, and turn the
 * light-appearance flag on or off for the status and navigation bars.
 */
package app.view;

import android.os.ext.SdkExtensions;
import android.util.CloseGuard;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
	public static int getExtensionVersion() {
		return SdkExtensions.getExtensionVersion(1000000);
	}

	public static CloseGuard createCloseGuard() {
		return new CloseGuard();
	}

	public static void openCloseGuard(CloseGuard guard) {
		guard.open("response.body().close()");
	}

	public static void setLightStatusBars(WindowInsetsController controller) {
		// The first argument is the value and the second is the mask, so passing the flag in both
		// sets it. The clear variants pass 0 with the same mask, which leaves the other appearance
		// bits untouched.
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void clearLightStatusBars(WindowInsetsController controller) {
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
	}

	public static void setLightNavigationBars(WindowInsetsController controller) {
		controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}

	public static void clearLightNavigationBars(WindowInsetsController controller) {
		controller.setSystemBarsAppearance(0, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
	}
}
