// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database). There is no
// server here: each FirebaseApp gets a local in-memory tree; writes notify value listeners.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();
    private final Map<String, Object> root = new LinkedHashMap<>();
    private final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() { return forName("[DEFAULT]"); }
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app) { return forName(app.getName()); }
    public static synchronized FirebaseDatabase getInstance(String url) { return forName(url); }
    private static FirebaseDatabase forName(String name) {
        FirebaseDatabase db = INSTANCES.get(name);
        if (db == null) { db = new FirebaseDatabase(); INSTANCES.put(name, db); }
        return db;
    }

    public DatabaseReference getReference() { return new DatabaseReference(this, new ArrayList<String>()); }
    public DatabaseReference getReference(String path) { return new DatabaseReference(this, split(path)); }
    /**
     * Ignored, with no disk cache; Firebase enables offline persistence and throws if called after
     * first use.
     */
    public void setPersistenceEnabled(boolean enabled) {}

    static List<String> split(String path) {
        List<String> out = new ArrayList<>();
        if (path != null) for (String s : path.split("/")) if (!s.isEmpty()) out.add(s);
        return out;
    }

    static Object read(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    synchronized Object valueAt(List<String> path) { return copy(path.isEmpty() ? (root.isEmpty() ? null : root) : read(root, path)); }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) copy(value));
        } else {
            Map<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof Map)) { next = new LinkedHashMap<String, Object>(); node.put(key, next); }
                node = (Map<String, Object>) next;
            }
            // An empty Map is kept as a node that exists(); Firebase treats it as removing the
            // node.
            if (value == null) node.remove(path.get(path.size() - 1));
            else node.put(path.get(path.size() - 1), copy(value));
        }
        for (Map.Entry<ValueEventListener, DatabaseReference> e : new ArrayList<>(listeners.entrySet())) {
            List<String> p = e.getValue().path();
            int n = Math.min(p.size(), path.size());
            // Fires even if the listener's value is unchanged, unlike Firebase.
            if (p.subList(0, n).equals(path.subList(0, n))) e.getKey().onDataChange(new DataSnapshot(e.getValue(), valueAt(p)));
        }
    }

    synchronized void addListener(DatabaseReference ref, ValueEventListener l) {
        listeners.put(l, ref);
        l.onDataChange(new DataSnapshot(ref, valueAt(ref.path())));
    }

    synchronized void removeListener(ValueEventListener l) { listeners.remove(l); }

    private static Object copy(Object v) {
        if (v instanceof Map) {
            // A HashMap, so getChildren order is arbitrary; Firebase orders children by key.
            HashMap<String, Object> m = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return m;
        }
        if (v instanceof Integer || v instanceof Short || v instanceof Byte) return ((Number) v).longValue();
        if (v instanceof Float) return ((Float) v).doubleValue();
        return v;
    }

}
