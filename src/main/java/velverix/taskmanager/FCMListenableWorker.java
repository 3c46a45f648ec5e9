/*
 * WorkManager job that creates an FCM listener service object and immediately reports success. The
 * object is not stored, so its constructor is the only work done, and it runs inside
 * attachCompleter, which CallbackToFutureAdapter calls synchronously within startWork.
 */
package velverix.taskmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

import velverix.geofencing.GeofenceManager;
import velverix.ruleengine.pushmanager.SdkFcmListenerService;

public class FCMListenableWorker extends ListenableWorker {
    public FCMListenableWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {

        GeofenceManager.getLogger().info("Handling work in Task...");

        return CallbackToFutureAdapter.getFuture(new CallbackToFutureAdapter.Resolver<Result>() {
            @Nullable
            @Override
            public Object attachCompleter(@NonNull final CallbackToFutureAdapter.Completer<Result> completer) {

                // Constructed and discarded; nothing else about the service is touched here.
                new SdkFcmListenerService();

                return completer.set(Result.success());
            }
        });
    }
}
