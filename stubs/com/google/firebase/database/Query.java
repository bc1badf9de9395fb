// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): listeners on a location of the
// in-memory tree (no ordering; limitToLast for one-time reads).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Query {
    final MemoryTree tree;
    final List<String> path;

    Query(MemoryTree tree, List<String> path) {
        this.tree = tree;
        this.path = path;
    }

    DatabaseReference location() {
        return new DatabaseReference(tree, path);
    }

    /** Called at once with the current value, then after every change until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        tree.listen(new MemoryTree.Registration(location(), listener, null), false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        tree.listen(new MemoryTree.Registration(location(), listener, null), true);
    }

    /** onChildAdded for each present child at once, then added/changed/removed calls for later changes. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        tree.listen(new MemoryTree.Registration(location(), null, listener), false);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        tree.unlisten(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        tree.unlisten(path, listener);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(location(), tree.get(path)));
    }

    /** A one-time view of the last {@code limit} children in key order (push keys sort by time). */
    public Query limitToLast(int limit) {
        Query source = this;
        return new Query(tree, path) {
            @Override
            public void addListenerForSingleValueEvent(ValueEventListener listener) {
                Object node = tree.get(path);
                if (node instanceof TreeMap) {
                    TreeMap<String, Object> last = new TreeMap<>(TreeValues.KEY_ORDER);
                    for (Map.Entry<String, Object> e : ((TreeMap<String, Object>) node).descendingMap().entrySet()) {
                        if (last.size() >= limit) break;
                        last.put(e.getKey(), e.getValue());
                    }
                    node = last;
                }
                listener.onDataChange(new DataSnapshot(source.location(), node));
            }
        };
    }
}
