// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): one in-memory tree per process,
// no server. See MemoryTree.
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final MemoryTree tree = new MemoryTree();

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(tree, Collections.emptyList());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(tree, TreeValues.join(Collections.emptyList(), path));
    }
}
