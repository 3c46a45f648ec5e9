// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): a location in
// the (in-memory, local-only) database. Listeners get the current value when added and after each write.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase db;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase db, List<String> path) { this.db = db; this.path = path; }

    List<String> path() { return path; }
    public String getKey() { return path.isEmpty() ? null : path.get(path.size() - 1); }
    public FirebaseDatabase getDatabase() { return db; }
    public DatabaseReference child(String relative) {
        List<String> p = new java.util.ArrayList<>(path);
        p.addAll(FirebaseDatabase.split(relative));
        return new DatabaseReference(db, p);
    }
    public DatabaseReference getParent() {
        return path.isEmpty() ? null : new DatabaseReference(db, new java.util.ArrayList<>(path.subList(0, path.size() - 1)));
    }
    public DatabaseReference getRoot() { return new DatabaseReference(db, new java.util.ArrayList<String>()); }

    public ValueEventListener addValueEventListener(ValueEventListener listener) { db.addListener(this, listener); return listener; }
    /**
     * Calls onDataChange at once on the caller's thread; Firebase delivers it later on the main
     * thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) { listener.onDataChange(new DataSnapshot(this, db.valueAt(path))); }
    public void removeEventListener(ValueEventListener listener) { db.removeListener(listener); }
    /**
     * Writes and notifies listeners before returning, without Firebase's check of value types.
     */
    public Task<Void> setValue(Object value) { db.write(path, value); return Tasks.forResult(null); }
    public Task<Void> removeValue() { db.write(path, null); return Tasks.forResult(null); }
    public Task<DataSnapshot> get() { return Tasks.forResult(new DataSnapshot(this, db.valueAt(path))); }
    @Override public String toString() { return "/" + String.join("/", path); }
}
