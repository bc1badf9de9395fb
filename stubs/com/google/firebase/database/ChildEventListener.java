// Stand-in for the Firebase Realtime Database SDK (not served by the registries here). previousChildName is the key of
// the child just before this one, or null. onChildMoved and onCancelled are never called by the in-memory tree.
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
