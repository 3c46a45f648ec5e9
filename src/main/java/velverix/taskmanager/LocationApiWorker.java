/*
 * WorkManager job that asks the geofence monitor for a location update. startWork queues
 * fetchLocation on the shared task executor and reports success straight away, so the job counts
 * as done even if the location request later fails.
 */
package velverix.taskmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

import velverix.context.utility.Utility;
import velverix.geofencing.GeofenceMonitor;
import velverix.taskmanager.task.InstanceProvider;

public class LocationApiWorker extends ListenableWorker {

    public LocationApiWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /**
     * Creates a fresh GeofenceMonitor per run and calls triggerLocation2 with the application
     * context; any throwable is logged and swallowed, so callers outside the worker can invoke it
     * directly too.
     */
    public void fetchLocation() {
        try {
            Utility.loginfo("Work manager start working");

            GeofenceMonitor monitor = new GeofenceMonitor();
            monitor.triggerLocation2(getApplicationContext());
        } catch (Throwable e) {
            Utility.handleSDKException("SDK",e);
        }
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>() {
            @Nullable
            @Override
            public Object attachCompleter(@NonNull final CallbackToFutureAdapter.Completer<Result> completer) {

                InstanceProvider.getInstance().getTask().execute("startWork", new Callable<Void>() {
                    @Override
                    public Void call() {
                        fetchLocation();

                        return null;
                    }
                });

                return completer.set(Result.success());
            }
        });
    }
}
