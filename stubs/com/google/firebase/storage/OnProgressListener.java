// Stand-in for Cloud Storage for Firebase (not served by the registries here).
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
