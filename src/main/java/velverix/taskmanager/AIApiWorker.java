/*
 * Background WorkManager job that starts the SDK context with analytics tracking allowed.
 * startWork queues the start on the shared task executor and reports success at once, so
 * WorkManager marks the job done whether or not the queued start has run or succeeded.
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

import velverix.activitysdk.Api;
import velverix.activitysdk.SdkConfig;
import velverix.geofencing.GeofenceManager;
import velverix.taskmanager.task.InstanceProvider;

public class AIApiWorker extends ListenableWorker {

    public AIApiWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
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
                InstanceProvider.getInstance().getTask().execute("startWork", new Callable<Void>() {
                    @Override
                    public Void call() {
                        // Each run builds a new config with analytics tracking allowed before
                        // starting the context with the application context.
                        SdkConfig config = new SdkConfig();
                        config.setAnalyticsTrackingAllowedState(true);

                        Api.startContext(getApplicationContext(), config);
                        return null;
                    }
                });

                // Success is set synchronously, and exceptions thrown by the queued call never
                // reach this future.
                return completer.set(Result.success());
            }
        });
    }
}
