// Stand-in for the Firebase Realtime Database SDK (not served by the registries here): the in-memory tree of one
// FirebaseDatabase, its listener registrations and push keys. Listener calls are posted to the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.Executor;

final class MemoryTree {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";

    /** Where listener calls run; null means the Android main looper. */
    static Executor callbacks;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private long lastPushTime;
    private long pushCount;

    static final class Registration {
        final DatabaseReference ref;
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        volatile boolean active = true;

        Registration(DatabaseReference ref, ValueEventListener valueListener, ChildEventListener childListener) {
            this.ref = ref;
            this.valueListener = valueListener;
            this.childListener = childListener;
        }
    }

    static void post(Runnable call) {
        Executor executor = callbacks;
        if (executor != null) executor.execute(call);
        else new Handler(Looper.getMainLooper()).post(call);
    }

    synchronized Object get(List<String> path) {
        pullRemote();
        return TreeValues.at(root, path);
    }

    /** The backend stand-in (-Dbackend.url) whose writes were merged last; see pullRemote. */
    private String pulledFrom;

    /** The paths of that backend's values merged so far: each is merged once, so a value this app removed stays removed. */
    private final java.util.Set<List<String>> pulled = new java.util.HashSet<>();

    /**
     * Merges, on each read, what the other side's clients have written by now (the backend stand-in's GET
     * /_backend/firebase: the live session nodes the experts' apps keep under liveChannels, the room-metadata of the
     * chats they are in, the answer flags the backend sets under agq), where this tree has no value yet.
     */
    private void pullRemote() {
        String base = System.getProperty("backend.url");
        if (base == null) return;
        if (!base.equals(pulledFrom)) pulled.clear();
        pulledFrom = base;
        Object[] remote = new Object[1];
        Thread fetch = new Thread(() -> {
            try (java.io.InputStream in = new java.net.URL(base + "/_backend/firebase").openStream()) {
                remote[0] = TreeValues.fromJson(com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                        .getAsJsonObject().get("result"));
            } catch (Exception e) {
                // no backend stand-in answering: nothing was written elsewhere
            }
        });
        fetch.start();
        try {
            fetch.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        Map<List<String>, Object> absent = new java.util.LinkedHashMap<>();
        leaves(remote[0], new ArrayList<>(), absent);
        if (!absent.isEmpty()) write(absent);
    }

    @SuppressWarnings("unchecked")
    private void leaves(Object node, List<String> path, Map<List<String>, Object> absent) {
        if (node instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet()) {
                List<String> child = new ArrayList<>(path);
                child.add(e.getKey());
                leaves(e.getValue(), child, absent);
            }
        } else if (node != null && pulled.add(path) && TreeValues.at(root, path) == null) {
            absent.put(path, node);
        }
    }

    /**
     * Tells the backend stand-in (-Dbackend.url, POST /_backend/firebase {path, value}) what this app wrote under agq,
     * the AI chats' node, as the database shares it with the backend: it answers the user's messages there (see
     * pullRemote for the way back).
     */
    void publish(Map<List<String>, Object> changes) {
        String base = System.getProperty("backend.url");
        if (base == null) return;
        for (Map.Entry<List<String>, Object> e : changes.entrySet()) {
            if (e.getKey().isEmpty() || !e.getKey().get(0).equals("agq") || e.getValue() == null) continue;
            com.google.gson.JsonObject body = new com.google.gson.JsonObject();
            body.addProperty("path", String.join("/", e.getKey()));
            body.add("value", TreeValues.GSON.toJsonTree(TreeValues.plain(e.getValue())));
            Thread send = new Thread(() -> {
                try {
                    java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(base + "/_backend/firebase").openConnection();
                    c.setRequestMethod("POST");
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json");
                    c.getOutputStream().write(body.toString().getBytes("UTF-8"));
                    c.getInputStream().readAllBytes();
                    c.disconnect();
                } catch (Exception ignored) {
                    // no backend stand-in answering: nobody else reads the database
                }
            });
            send.start();
            try {
                send.join();
            } catch (InterruptedException ie) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Puts each (path, node) in order, then tells every listener whose node changed. */
    void write(Map<List<String>, Object> changes) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            Object before = root;
            for (Map.Entry<List<String>, Object> e : changes.entrySet()) root = TreeValues.with(root, e.getKey(), 0, e.getValue());
            for (Registration r : registrations) {
                Object old = TreeValues.at(before, r.ref.path), now = TreeValues.at(root, r.ref.path);
                if (old != now && !Objects.equals(old, now)) changed(r, old, now, calls);
            }
        }
        for (Runnable call : calls) post(call);
    }

    @SuppressWarnings("unchecked")
    private static void changed(Registration r, Object old, Object now, List<Runnable> calls) {
        if (r.valueListener != null) {
            calls.add(() -> { if (r.active) r.valueListener.onDataChange(new DataSnapshot(r.ref, now)); });
            return;
        }
        TreeMap<String, Object> before = old instanceof TreeMap ? (TreeMap<String, Object>) old : new TreeMap<>(TreeValues.KEY_ORDER);
        TreeMap<String, Object> after = now instanceof TreeMap ? (TreeMap<String, Object>) now : new TreeMap<>(TreeValues.KEY_ORDER);
        for (Map.Entry<String, Object> e : before.entrySet()) {
            if (after.containsKey(e.getKey())) continue;
            DataSnapshot gone = new DataSnapshot(r.ref.child(e.getKey()), e.getValue());
            calls.add(() -> { if (r.active) r.childListener.onChildRemoved(gone); });
        }
        for (Map.Entry<String, Object> e : after.entrySet()) {
            Object was = before.get(e.getKey());
            if (was != null && (was == e.getValue() || was.equals(e.getValue()))) continue;
            DataSnapshot child = new DataSnapshot(r.ref.child(e.getKey()), e.getValue());
            String previous = after.lowerKey(e.getKey());
            if (was == null) calls.add(() -> { if (r.active) r.childListener.onChildAdded(child, previous); });
            else calls.add(() -> { if (r.active) r.childListener.onChildChanged(child, previous); });
        }
    }

    /** Registers r (unless once) and posts its first calls with the current value. */
    void listen(Registration r, boolean once) {
        List<Runnable> calls = new ArrayList<>();
        synchronized (this) {
            pullRemote();
            if (!once) registrations.add(r);
            changed(r, null, TreeValues.at(root, r.ref.path), calls);
            if (!once) watch();
        }
        for (Runnable call : calls) post(call);
    }

    /** The running look for the other side's writes (see watch), and when it last looked (wall clock, ms). */
    private int watchChain;
    private long watchedAt;

    /**
     * While listeners are registered, looks each second for what the other side writes (see pullRemote), as the
     * database pushes it to them; a look that has stopped (its looper was cleared) is started again.
     */
    private void watch() {
        if (System.getProperty("backend.url") == null || System.currentTimeMillis() - watchedAt < 2000) return;
        watchedAt = System.currentTimeMillis();
        int chain = ++watchChain;
        Handler main = new Handler(Looper.getMainLooper());
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (MemoryTree.this) {
                    if (chain != watchChain) return;
                    watchedAt = System.currentTimeMillis();
                    pullRemote();
                }
                main.postDelayed(this, 1000);
            }
        }, 1000);
    }

    synchronized void unlisten(List<String> path, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration r = registrations.get(i);
            if (r.ref.path.equals(path) && (r.valueListener == listener || r.childListener == listener)) {
                r.active = false;
                registrations.remove(i);
            }
        }
    }

    /** 20 characters: 8 for the time in ms, 12 for a counter, so later keys sort after earlier ones. */
    synchronized String pushKey() {
        long now = Math.max(System.currentTimeMillis(), lastPushTime);
        pushCount = now == lastPushTime ? pushCount + 1 : 0;
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now /= 64) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        long n = pushCount;
        for (int i = 19; i >= 8; i--, n /= 64) key[i] = PUSH_CHARS.charAt((int) (n % 64));
        return new String(key);
    }
}
