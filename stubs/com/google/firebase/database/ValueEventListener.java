// Stand-in for the Firebase Realtime Database SDK (not served by the registries here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
