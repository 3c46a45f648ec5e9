// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): an immutable copy
// of a node's value (null, a scalar, or a Map of children).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) { this.ref = ref; this.value = value; }

    public boolean exists() { return value != null; }
    public Object getValue() { return value; }
    /**
     * Only casts: another type gives null, while Firebase maps values onto classes and throws
     * DatabaseException when it cannot.
     */
    public <T> T getValue(Class<T> type) { return type.isInstance(value) ? type.cast(value) : null; }
    public String getKey() { return ref.getKey(); }
    public DatabaseReference getRef() { return ref; }
    public boolean hasChild(String path) { return child(path).exists(); }
    public boolean hasChildren() { return value instanceof Map && !((Map<?, ?>) value).isEmpty(); }
    public long getChildrenCount() { return value instanceof Map ? ((Map<?, ?>) value).size() : 0; }
    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.read(value, FirebaseDatabase.split(path)));
    }
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> out = new ArrayList<>();
        if (value instanceof Map) for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            out.add(new DataSnapshot(ref.child(String.valueOf(e.getKey())), e.getValue()));
        }
        return out;
    }
}
