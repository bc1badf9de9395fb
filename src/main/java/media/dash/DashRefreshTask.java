/*
 * A Runnable that makes one of two calls on a DASH media source, chosen by mode: 0 calls d(), and
 * any other value calls b(false).
 */
package media.dash;

import com.google.android.exoplayer2.source.dash.DashMediaSource;

public final class DashRefreshTask implements Runnable {
	public final int mode;
	public final DashMediaSource source;

	public DashRefreshTask(DashMediaSource source, int mode) {
		this.mode = mode;
		this.source = source;
	}

	@Override
	public final void run() {
		DashMediaSource source = this.source;

		switch (mode) {
			case 0:
				{
					int ignored = DashMediaSource.r0;
					source.d();
					break;
				}
			case 1:
			// Mode 1 and any unknown mode share this branch.
			default:
				{
					int ignored = DashMediaSource.r0;
					source.b(false);
				}
		}
	}
}
