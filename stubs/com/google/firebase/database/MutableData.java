// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): a transaction's working copy;
// children share the copy of the data they came from.
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;

public class MutableData {
    private final Object[] holder;
    private final List<String> path;

    MutableData(Object node) {
        this(new Object[] {node}, Collections.emptyList());
    }

    private MutableData(Object[] holder, List<String> path) {
        this.holder = holder;
        this.path = path;
    }

    Object root() {
        return holder[0];
    }

    public Object getValue() {
        return TreeValues.plain(TreeValues.at(holder[0], path));
    }

    public MutableData child(String pathString) {
        return new MutableData(holder, TreeValues.join(path, pathString));
    }

    public void setValue(Object value) {
        holder[0] = TreeValues.with(holder[0], path, 0, TreeValues.toTree(value));
    }
}
