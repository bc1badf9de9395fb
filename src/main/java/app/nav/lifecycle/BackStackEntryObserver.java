/*
 * Keeps a Compose snapshot list of back-stack entries in step with one entry's lifecycle. On
 * ON_START the entry is added, and on ON_STOP it is removed. With alwaysAdd set, it is also added
 * on any event while absent. A contains check before each add keeps duplicates out.
 */
package app.nav.lifecycle;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

public final class BackStackEntryObserver implements LifecycleEventObserver {
    public final boolean alwaysAdd;
    public final SnapshotStateList backStack;
    public final NavBackStackEntry entry;

    public BackStackEntryObserver(SnapshotStateList snapshotStateList, NavBackStackEntry navBackStackEntry, boolean alwaysAdd) {
        this.alwaysAdd = alwaysAdd;
        this.backStack = snapshotStateList;
        this.entry = navBackStackEntry;
    }

    @Override
    // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavBackStackEntry navBackStackEntry = this.entry;
        boolean alwaysAdd = this.alwaysAdd;
        SnapshotStateList snapshotStateList = this.backStack;
        if (alwaysAdd && !snapshotStateList.contains(navBackStackEntry)) {
            snapshotStateList.add(navBackStackEntry);
        }
        if (event == Lifecycle.Event.ON_START && !snapshotStateList.contains(navBackStackEntry)) {
            snapshotStateList.add(navBackStackEntry);
        }
        // Runs after both add checks, so with alwaysAdd set an ON_STOP first adds and then removes
        // the entry, which leaves it out of the list.
        if (event == Lifecycle.Event.ON_STOP) {
            snapshotStateList.remove(navBackStackEntry);
        }
    }
}
