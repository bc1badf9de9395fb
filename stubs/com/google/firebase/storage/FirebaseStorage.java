// Stand-in for Cloud Storage for Firebase (not served by the registries here): objects are files below a local folder
// (the app's files dir/firebase-storage, or the temp dir before FirebaseApp.initializeApp); download URLs are file: URIs.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    private FirebaseStorage() {}

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) instance = new FirebaseStorage();
        return instance;
    }

    File root() {
        File base;
        try {
            base = FirebaseApp.getInstance().getApplicationContext().getFilesDir();
        } catch (IllegalStateException e) {
            base = new File(System.getProperty("java.io.tmpdir"));
        }
        return new File(base, "firebase-storage");
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** Takes gs://bucket/path, a file: URL from getDownloadUrl, or an https URL with /o/encoded-path. */
    public StorageReference getReferenceFromUrl(String url) {
        String path;
        if (url.startsWith("gs://")) {
            int slash = url.indexOf('/', 5);
            path = slash < 0 ? "" : url.substring(slash + 1);
        } else if (url.startsWith("file:")) {
            String file = new File(URI.create(url)).getAbsolutePath(), base = root().getAbsolutePath() + File.separator;
            if (!file.startsWith(base)) throw new IllegalArgumentException("Not in local storage: " + url);
            path = file.substring(base.length());
        } else if (url.startsWith("http") && url.contains("/o/")) {
            path = url.substring(url.indexOf("/o/") + 3);
            int query = path.indexOf('?');
            path = URLDecoder.decode(query < 0 ? path : path.substring(0, query), StandardCharsets.UTF_8);
        } else {
            throw new IllegalArgumentException("Not a storage URL: " + url);
        }
        return getReference(path);
    }
}
