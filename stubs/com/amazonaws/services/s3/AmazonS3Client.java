// Stand-in for the AWS Android SDK S3 module (com.amazonaws:aws-android-sdk-s3, not served by the registries here;
// aws-android-sdk-core is served and used as is): a working client over a local folder. Objects are files
// under <files dir>/s3/<bucket>/<key> once any context has been seen (TransferUtility.Builder.context,
// TransferNetworkLossHandler.getInstance), else under <java.io.tmpdir>/s3/<bucket>/<key>. Credentials and
// region are kept but not checked; nothing goes over the network.
package com.amazonaws.services.s3;

import android.content.Context;

import com.amazonaws.AmazonClientException;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AmazonS3Client {
    private static volatile File root;

    private final AWSCredentials credentials;
    private final Region region;

    public AmazonS3Client(AWSCredentials credentials, Region region) {
        this.credentials = credentials;
        this.region = region;
    }

    /** Stand-in only: puts the store in the app's files dir. */
    public static void useFilesDirOf(Context context) {
        if (context != null && root == null) root = new File(context.getFilesDir(), "s3");
    }

    private static File root() {
        File r = root;
        return r != null ? r : new File(System.getProperty("java.io.tmpdir"), "s3");
    }

    /** Stand-in only: the local file holding bucket/key. */
    public File objectFile(String bucket, String key) throws IOException {
        if (bucket == null || bucket.isEmpty() || key == null || key.isEmpty()) {
            throw new IOException("bucket and key are required");
        }
        File bucketDir = new File(root(), bucket);
        File f = new File(bucketDir, key);
        if (!f.getCanonicalPath().startsWith(bucketDir.getCanonicalPath() + File.separator)) {
            throw new IOException("bad key: " + key);
        }
        return f;
    }

    public void putObject(PutObjectRequest request) {
        File source = request.getFile();
        if (source == null || !source.isFile()) throw new AmazonClientException("no file to upload: " + source);
        try {
            copy(source, objectFile(request.getBucketName(), request.getKey()), null);
        } catch (IOException e) {
            throw new AmazonClientException("upload failed: " + e.getMessage(), e);
        }
    }

    /** Stand-in only: copies in to out, telling progress the bytes done so far; returns the byte count. */
    public static long copy(File in, File out, Progress progress) throws IOException {
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        long done = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = is.read(buf)) > 0; ) {
                os.write(buf, 0, n);
                done += n;
                if (progress != null) progress.onBytes(done);
            }
        }
        return done;
    }

    /** Stand-in only. */
    public interface Progress {
        void onBytes(long done);
    }
}
