// Stand-in for the AWS Android SDK S3 TransferUtility (com.amazonaws:aws-android-sdk-s3, not served by the registries here):
// a working replacement over the stand-in AmazonS3Client's local folder. upload copies the file into
// s3/<bucket>/<key>, download copies it back out; each runs on the main looper after the call returns (so a
// listener set on the returned observer sees it all): IN_PROGRESS, progress with byte counts, then COMPLETED,
// or onError and FAILED (e.g. a download of a key never stored). resume(id) runs a failed transfer again
// (at most 3 times, so an app that resumes on every failure does not spin).
package com.amazonaws.mobileconnectors.s3.transferutility;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;

import java.io.File;
import java.io.IOException;

public class TransferUtility {
    /** A transfer that fails for good (missing file or key) is run again at most this often. */
    private static final int MAX_RESUMES = 3;
    private static int nextId = 1;

    private final AmazonS3Client s3;
    private final String defaultBucket;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final SparseArray<Transfer> transfers = new SparseArray<>();

    private TransferUtility(AmazonS3Client s3, String defaultBucket) {
        this.s3 = s3;
        this.defaultBucket = defaultBucket;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private AmazonS3Client s3;
        private String defaultBucket;

        public Builder context(Context context) {
            AmazonS3Client.useFilesDirOf(context);
            return this;
        }

        public Builder s3Client(AmazonS3Client s3) {
            this.s3 = s3;
            return this;
        }

        public Builder defaultBucket(String bucket) {
            this.defaultBucket = bucket;
            return this;
        }

        public TransferUtility build() {
            if (s3 == null) throw new IllegalArgumentException("AmazonS3 client is required");
            return new TransferUtility(s3, defaultBucket);
        }
    }

    private final class Transfer implements Runnable {
        final int id;
        final TransferObserver observer;
        int resumes;
        final boolean upload;
        final String bucket;
        final String key;
        final File file;

        Transfer(boolean upload, String bucket, String key, File file) {
            synchronized (TransferUtility.class) {
                id = nextId++;
            }
            observer = new TransferObserver(id);
            this.upload = upload;
            this.bucket = bucket;
            this.key = key;
            this.file = file;
        }

        @Override
        public void run() {
            try {
                File stored = s3.objectFile(bucket, key);
                File from = upload ? file : stored;
                File to = upload ? stored : file;
                if (from == null || !from.isFile()) throw new IOException("not found: " + (upload ? from : bucket + "/" + key));
                final long total = from.length();
                observer.state(TransferState.IN_PROGRESS);
                AmazonS3Client.copy(from, to, done -> observer.progress(done, total));
                if (total == 0) observer.progress(0, 0);
                observer.state(TransferState.COMPLETED);
            } catch (Exception e) {
                observer.error(e);
            }
        }
    }

    private TransferObserver start(Transfer t) {
        synchronized (transfers) {
            transfers.put(t.id, t);
        }
        main.post(t);
        return t.observer;
    }

    public TransferObserver upload(String bucket, String key, File file, CannedAccessControlList cannedAcl) {
        return start(new Transfer(true, bucket, key, file));
    }

    public TransferObserver download(String key, File file) {
        return start(new Transfer(false, defaultBucket, key, file));
    }

    public TransferObserver resume(int id) {
        Transfer t;
        synchronized (transfers) {
            t = transfers.get(id);
        }
        if (t == null) return null;
        if (t.resumes++ < MAX_RESUMES) {
            t.observer.state(TransferState.RESUMED_WAITING);
            main.post(t);
        }
        return t.observer;
    }
}
