// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): writes into the in-memory tree;
// the returned tasks are already complete.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(MemoryTree tree, List<String> path) {
        super(tree, path);
    }

    @Override
    DatabaseReference location() {
        return this;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(tree, TreeValues.join(path, pathString));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A child with a new unique key; keys made later sort after earlier ones. */
    public DatabaseReference push() {
        return child(tree.pushKey());
    }

    public Task<Void> setValue(Object value) {
        Map<List<String>, Object> change = Collections.singletonMap(path, TreeValues.toTree(value));
        tree.write(change);
        tree.publish(change);
        return Tasks.forResult(null);
    }

    public void setValue(Object value, CompletionListener listener) {
        setValue(value);
        MemoryTree.post(() -> listener.onComplete(null, this));
    }

    /** Each key is a path below this location; the other children stay. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<List<String>, Object> changes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) changes.put(TreeValues.join(path, e.getKey()), TreeValues.toTree(e.getValue()));
        tree.write(changes);
        tree.publish(changes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /** Runs the handler once on the current value, writes on success, then posts onComplete. */
    public void runTransaction(Transaction.Handler handler) {
        DatabaseError error = null;
        boolean committed = false;
        Object after;
        synchronized (tree) {
            MutableData data = new MutableData(tree.get(path));
            try {
                Transaction.Result result = handler.doTransaction(data);
                if (result != null && result.isSuccess()) {
                    tree.write(Collections.singletonMap(path, result.node));
                    committed = true;
                }
            } catch (RuntimeException e) {
                error = new DatabaseError(DatabaseError.USER_CODE_EXCEPTION, "The transaction handler threw " + e, null);
            }
            after = tree.get(path);
        }
        DatabaseError failure = error;
        boolean done = committed;
        MemoryTree.post(() -> handler.onComplete(failure, done, new DataSnapshot(this, after)));
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
