// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): an unchanging view of one node
// of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object node;

    DataSnapshot(DatabaseReference ref, Object node) {
        this.ref = ref;
        this.node = node;
    }

    /** A String, Long, Double, Boolean, Map&lt;String, Object&gt; or List&lt;Object&gt; copy, or null. */
    public Object getValue() {
        return TreeValues.plain(node);
    }

    /** The value mapped onto valueType by field names (Gson). */
    public <T> T getValue(Class<T> valueType) {
        return TreeValues.convert(node, valueType);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), TreeValues.at(node, TreeValues.parse(path)));
    }

    public boolean hasChild(String path) {
        return TreeValues.at(node, TreeValues.parse(path)) != null;
    }

    public boolean exists() {
        return node != null;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (node instanceof TreeMap) {
            for (Map.Entry<?, ?> e : ((TreeMap<?, ?>) node).entrySet()) children.add(new DataSnapshot(ref.child((String) e.getKey()), e.getValue()));
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }
}
