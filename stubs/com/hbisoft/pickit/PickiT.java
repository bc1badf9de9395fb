// Stand-in for PickiT (com.github.HBiSoft:PickiT, not served by the registries here): turns a picked Uri into a
// file path. A file: Uri answers at once with its path. Any other Uri is copied into <cache dir>/Temp/<display
// name> on the main looper (PickiTonUriReturned, then PickiTonStartListener, whole-percent progress, then
// PickiTonCompleteListener with the copy's path, or wasSuccessful false and the reason).
package com.hbisoft.pickit;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PickiT {
    private final Context context;
    private final PickiTCallbacks listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private Runnable task;
    private volatile boolean cancelled;
    private File temporaryFile;

    public PickiT(Context context, PickiTCallbacks listener, Activity activity) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * In this stub every Uri that is not file: is copied into the cache and apiLevel is never
     * read. The real PickiT branches on the API level and, for local storage providers, hands back
     * the file's own path without copying it; it copies only Drive files and unknown providers.
     */
    public void getPath(Uri uri, int apiLevel) {
        if ("file".equals(uri.getScheme())) {
            listener.PickiTonCompleteListener(uri.getPath(), false, false, true, "");
            return;
        }
        listener.PickiTonUriReturned();
        cancelled = false;
        task = () -> copyToCache(uri);
        main.post(task);
    }

    private void copyToCache(Uri uri) {
        task = null;
        listener.PickiTonStartListener();
        String name = uri.getLastPathSegment() != null ? new File(uri.getLastPathSegment()).getName() : "file";
        long size = -1;
        try (Cursor c = context.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int s = c.getColumnIndex(OpenableColumns.SIZE);
                if (n >= 0 && c.getString(n) != null) name = new File(c.getString(n)).getName();
                if (s >= 0 && !c.isNull(s)) size = c.getLong(s);
            }
        } catch (Exception ignored) {
            // no metadata: keep the Uri's last segment and an unknown size
        }
        File out = new File(new File(context.getCacheDir(), "Temp"), name);
        try {
            out.getParentFile().mkdirs();
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new java.io.FileNotFoundException(uri.toString());
                byte[] buf = new byte[64 * 1024];
                long done = 0;
                int lastPercent = -1;
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) throw new java.io.InterruptedIOException("cancelled");
                    os.write(buf, 0, n);
                    done += n;
                    int percent = size > 0 ? (int) Math.min(100, done * 100 / size) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.PickiTonProgressUpdate(percent);
                    }
                }
            }
            temporaryFile = out;
            listener.PickiTonProgressUpdate(100);
            listener.PickiTonCompleteListener(out.getPath(), false, true, true, "");
        } catch (Exception e) {
            out.delete();
            listener.PickiTonCompleteListener(null, false, true, false, String.valueOf(e.getMessage()));
        }
    }

    public void cancelTask() {
        cancelled = true;
        if (task != null) {
            main.removeCallbacks(task);
            task = null;
        }
    }

    public void deleteTemporaryFile() {
        if (temporaryFile != null) {
            temporaryFile.delete();
            temporaryFile = null;
        }
    }
}
