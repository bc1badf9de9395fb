/*
 * Writes the app's compilation profile through ProfileInstaller away from the calling thread. Kind
 * 0 only schedules a kind 1 copy of itself on a new executor, and any other kind performs the
 * write directly with the stored context.
 */
package app.startup;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallTask(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // For kind 0, the executor has a core size of 0, a maximum of one thread and zero
        // keep-alive, so its single worker ends once the queue is empty. The queue is unbounded,
        // so the submission is never rejected.
        switch (this.kind) {
            case 0:
                // Run the profile write on a single background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new ProfileInstallTask(this.context, 1));
                return;
            default:
                androidx.credentials.a aVar = new androidx.credentials.a(0);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.writeProfile(this.context, aVar, diagnosticsCallback, false);
                return;
        }
    }
}
