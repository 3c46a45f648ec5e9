/*
 * Bridges a task success callback to the RxJava ObservableEmitter supplied at construction:
 * onSuccess casts the result to Location and passes it, together with that emitter, to
 * LocationRepo.onLocationReceived.
 */
package location;

import ae.quavivik.smiles.data.location.LocationRepo;

import android.location.Location;

import io.reactivex.ObservableEmitter;

import org.norvevik.g.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final ObservableEmitter emitter;

    public LocationSuccessListener(ObservableEmitter observableEmitter) {
        this.emitter = observableEmitter;
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.google.android.gms.tasks.OnSuccessListener getGInstanceOnSuccessListener() {
        return OnSuccessListener.a(this);
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public com.huawei.hmf.tasks.OnSuccessListener getHInstanceOnSuccessListener() {
        return OnSuccessListener.b(this);
    }

    @Override // org.norvevik.g.tasks.OnSuccessListener
    public final void onSuccess(Object result) {
        // A result that is not a Location throws ClassCastException here; a null result passes
        // through as null.
        LocationRepo.onLocationReceived(this.emitter, (Location) result);
    }
}
