/*
 * A `Runnable` whose behaviour is fixed by the constructor that built it. The one-argument
 * constructor sets mode 0, and the two-argument one sets mode 1. Mode 0 only touches the callback.
 * Mode 1 casts the callback to `AppEventsManager$start$1` and then calls `FeatureManager.a` once
 * for each of fifteen `FeatureManager.Feature` values. Each call gets its own newly built callback
 * object.
 */
package app.callbacks;

import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;

import features.DefaultErrorListener;

public final class FeatureSettingsRunnable implements Runnable {
    // 0: plain settings callback, 1: registers the feature checks
    public final int mode;
    /**
     * In mode 1 this must be an `AppEventsManager$start$1`, or `run` throws `ClassCastException`.
     */
    public final FetchedAppSettingsManager.FetchedAppSettingsCallback callback;

    public FeatureSettingsRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback callback) {
        this.mode = 0;
        this.callback = callback;
    }

    /**
     * The settings argument is not stored; passing it only selects mode 1.
     */
    public FeatureSettingsRunnable(FetchedAppSettingsManager.FetchedAppSettingsCallback callback, FetchedAppSettings settings) {
        this.mode = 1;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                this.callback.getClass();
                return;
            }
            default: {
                FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                ((AppEventsManager$start$1) this.callback).getClass();
                FeatureManager featureManager = FeatureManager.INSTANCE;
                // The integers given to `TypedCallback` (28, 29) and `DefaultErrorListener` (0 to
                // 12) differ on every line, so no two features share a callback instance. The
                // order of these calls is the order the features are handed over.
                FeatureManager.a(new com.valmedor.valmedor.TypedCallback(28), FeatureManager.Feature.AAM);
                FeatureManager.a(new DefaultErrorListener(9), FeatureManager.Feature.RestrictiveDataFiltering);
                FeatureManager.a(new DefaultErrorListener(10), FeatureManager.Feature.PrivacyProtection);
                FeatureManager.a(new DefaultErrorListener(11), FeatureManager.Feature.EventDeactivation);
                FeatureManager.a(new DefaultErrorListener(12), FeatureManager.Feature.BannedParamFiltering);
                FeatureManager.a(new com.valmedor.valmedor.TypedCallback(29), FeatureManager.Feature.IapLogging);
                FeatureManager.a(new DefaultErrorListener(0), FeatureManager.Feature.StdParamEnforcement);
                FeatureManager.a(new DefaultErrorListener(1), FeatureManager.Feature.ProtectedMode);
                FeatureManager.a(new DefaultErrorListener(2), FeatureManager.Feature.MACARuleMatching);
                FeatureManager.a(new DefaultErrorListener(3), FeatureManager.Feature.BlocklistEvents);
                FeatureManager.a(new DefaultErrorListener(4), FeatureManager.Feature.FilterRedactedEvents);
                FeatureManager.a(new DefaultErrorListener(5), FeatureManager.Feature.FilterSensitiveParams);
                FeatureManager.a(new DefaultErrorListener(6), FeatureManager.Feature.CloudBridge);
                FeatureManager.a(new DefaultErrorListener(7), FeatureManager.Feature.GPSARATriggers);
                FeatureManager.a(new DefaultErrorListener(8), FeatureManager.Feature.GPSPACAProcessing);
                return;
            }
        }
    }
}
