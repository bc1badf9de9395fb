// Stand-in for Cloud Storage for Firebase (not served by the registries here): a path below FirebaseStorage's local
// folder.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (part.isEmpty()) continue;
            if (joined.length() > 0) joined.append('/');
            joined.append(part);
        }
        return new StorageReference(storage, joined.toString());
    }

    private File file() {
        return new File(storage.root(), path);
    }

    /** Copies the content at once; listeners get one progress call, then the result, on the main looper. */
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        File target = file();
        try (InputStream in = open(uri)) {
            target.getParentFile().mkdirs();
            long size = Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.finish(new UploadTask.TaskSnapshot(size, new StorageMetadata(this)), null);
        } catch (IOException | RuntimeException e) {
            // Here and in getFile, failures carry the raw IOException or RuntimeException, whereas
            // the Storage SDK gives a StorageException with an error code.
            task.finish(null, e);
        }
        return task;
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new FileInputStream(uri.getPath());
        InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
        if (in == null) throw new FileNotFoundException(uri.toString());
        return in;
    }

    public FileDownloadTask getFile(File destination) {
        FileDownloadTask task = new FileDownloadTask();
        try {
            if (!file().isFile()) throw new FileNotFoundException("No object at " + path);
            Files.copy(file().toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            task.finish(new FileDownloadTask.TaskSnapshot(destination.length()), null);
        } catch (IOException e) {
            task.finish(null, e);
        }
        return task;
    }

    public Task<Void> delete() {
        if (file().isFile() && file().delete()) return Tasks.forResult(null);
        // A missing object fails with FileNotFoundException rather than a StorageException, and
        // the task is already complete on return.
        return Tasks.forException(new FileNotFoundException("No object at " + path));
    }

    public Task<Uri> getDownloadUrl() {
        if (file().isFile()) return Tasks.forResult(Uri.fromFile(file()));
        return Tasks.forException(new FileNotFoundException("No object at " + path));
    }
}
