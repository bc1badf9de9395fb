/*
 * Reacts to network type changes by storing the new type on a DefaultBandwidthMeter and, for types
 * other than 0, 1 and 8, resetting its running measurement state. Every read and write happens
 * while holding the meter's monitor. This keeps the check on meter.i and the resets that follow
 * from interleaving with any other code that locks the same meter.
 */
package app.network2;

import android.os.SystemClock;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.SlidingPercentile;
import com.google.android.exoplayer2.util.NetworkTypeObserver;
import com.google.common.collect.ImmutableList;

public final class BandwidthNetworkListener implements NetworkTypeObserver.Listener {
    public final DefaultBandwidthMeter bandwidthMeter;

    public BandwidthNetworkListener(DefaultBandwidthMeter bandwidthMeter) {
        this.bandwidthMeter = bandwidthMeter;
    }

    @Override // com.google.android.exoplayer2.util.NetworkTypeObserver.Listener
    public final void onNetworkTypeChanged(int networkType) {
        DefaultBandwidthMeter meter = this.bandwidthMeter;
        ImmutableList initialEstimates = DefaultBandwidthMeter.n;
        synchronized (meter) {
            int previousNetworkType = meter.i;
            // Proceeds only when the stored type i is 0 or the flag e is set, and the new type
            // differs from it. A repeat of the same type changes nothing.
            if ((previousNetworkType == 0 || meter.e) && previousNetworkType != networkType) {
                meter.i = networkType;
                // Types 0, 1 and 8 still overwrite i but skip the reset below.
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    // Restart the bandwidth estimate for the new network type
                    meter.l = meter.c(networkType);
                    meter.d.getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // If f is positive, the first argument is the time elapsed since g: with g at
                    // 1000 and now at 1500 it is 500. Otherwise it is 0. The long difference is
                    // narrowed to int.
                    meter.d(meter.f > 0 ? (int) (elapsedRealtime - meter.g) : 0, meter.h, meter.l);
                    meter.g = elapsedRealtime;
                    meter.h = 0L;
                    meter.k = 0L;
                    meter.j = 0L;
                    // The percentile's list b is emptied, and its counters d, e and f are set back
                    // to -1, 0 and 0.
                    SlidingPercentile percentile = meter.c;
                    percentile.b.clear();
                    percentile.d = -1;
                    percentile.e = 0;
                    percentile.f = 0;
                }
            }
        }
    }
}
