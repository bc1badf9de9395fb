/*
 * Static pass-throughs to platform APIs. One creates a ShortcutInfo.Builder for an id, two hand a
 * list of shortcuts to ShortcutManager.addDynamicShortcuts, and one sets the MIME types an editor
 * accepts for rich content. They add no checks of their own, so the platform's rules, such as the
 * per-app limit on dynamic shortcuts, apply unchanged.
 */
package com.valmedor.util;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ShortcutUtils {
    public static ShortcutInfo.Builder createShortcutBuilder(Context context,String id) {
        ShortcutInfo.Builder builder;
        builder = new ShortcutInfo.Builder(context,id);
        return builder;
    }

    public static void addDynamicShortcuts(ShortcutManager shortCutMgr,
                                           ArrayList<ShortcutInfo> shortCuts) {
        shortCutMgr.addDynamicShortcuts(shortCuts);
    }

    public static void setContentMimeTypes(EditorInfo editorInfo,
                                           String[] contentMimeTypes) {
        editorInfo.contentMimeTypes = contentMimeTypes;
    }

    /**
     * Takes a raw List, so element types are not checked at compile time.
     */
    public static void addDynamicShortcutList(ShortcutManager shortCutMgr,
                                              List shortCuts) {
        shortCutMgr.addDynamicShortcuts(shortCuts);
    }
}
