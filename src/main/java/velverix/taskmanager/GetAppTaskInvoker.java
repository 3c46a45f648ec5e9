/*
 * WorkManager job that triggers the data sync receiver's combined get request. startWork queues
 * that request on the shared task executor under the name startWork and completes the future with
 * success immediately, so WorkManager neither waits for the request nor learns of its failure.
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

import velverix.context.counthandler.DataSyncReceiver;
import velverix.geofencing.GeofenceManager;
import velverix.taskmanager.task.InstanceProvider;

public class GetAppTaskInvoker extends ListenableWorker  {
    public GetAppTaskInvoker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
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
                        // Runs on the executor thread; any exception stays there and does not
                        // change the work result.
                        DataSyncReceiver.doCombineGetRequest(getApplicationContext());
                        return null;
                    }
                });

                return completer.set(Result.success());
            }
        });

    }
}
