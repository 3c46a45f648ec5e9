/*
 * Wraps a Google Play services Task and sends every call through g(), which throws while HMS is
 * selected. Success and failure listeners become Google listeners that pass results through
 * Converter.wrapResult and exceptions through Converter.wrapException. getResult and getException
 * apply the same conversions, so callers see this layer's types on both paths. The completion
 * listener receives this wrapper, not the Google task.
 */
package org.norvevik.g.tasks;

import android.app.Activity;

import org.norvevik.g.utils.Converter;
import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * An asynchronous operation of the platform services, wrapping a Google Play services Task.
 * Listener methods return this task so calls can be chained.
 */
public class Task<TResult> extends XObject {

    public Task(com.google.android.gms.tasks.Task<?> gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    @SuppressWarnings("unchecked")
    private com.google.android.gms.tasks.Task<Object> g() {
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.tasks.Task<Object>) gInstance;
    }

    @SuppressWarnings("unchecked")
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // The raw cast lets a listener typed for a supertype of TResult use the interface's
        // default adapter, which takes untyped results.
        g().addOnSuccessListener(((OnSuccessListener) listener).getGInstanceOnSuccessListener());
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        // With the Activity overload, Google ties the listener to that activity and removes it
        // when the activity stops.
        g().addOnSuccessListener(activity, ((OnSuccessListener) listener).getGInstanceOnSuccessListener());
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        g().addOnFailureListener(listener.getGInstanceOnFailureListener());
        return this;
    }

    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        g().addOnFailureListener(activity, listener.getGInstanceOnFailureListener());
        return this;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Passing this instead of the Google task t means the listener's getResult and
        // getException calls go through the same conversions.
        g().addOnCompleteListener(t -> listener.onComplete(this));
        return this;
    }

    public boolean isComplete() {
        return g().isComplete();
    }

    public boolean isSuccessful() {
        return g().isSuccessful();
    }

    public boolean isCanceled() {
        return g().isCanceled();
    }

    @SuppressWarnings("unchecked")
    public TResult getResult() {
        // Google's getResult throws when the task is unfinished or failed, so check isSuccessful
        // first. A LocationSettingsResponse comes back as this layer's wrapper.
        return (TResult) Converter.wrapResult(g().getResult());
    }

    public Exception getException() {
        Exception e = g().getException();
        return e == null ? null : Converter.wrapException(e);
    }
}
