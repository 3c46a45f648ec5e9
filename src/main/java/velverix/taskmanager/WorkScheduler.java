/*
 * Thin wrapper over WorkManager that schedules or cancels one unique work entry, identified by the
 * name given at construction. scheduleOneTime replaces any pending work under that name,
 * schedulePeriodic keeps an existing periodic entry, and cancelWork removes it. Every call logs
 * and swallows throwables, so a missing WorkManager dependency or a bad argument never propagates
 * to the caller.
 */
package velverix.taskmanager;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import velverix.geofencing.GeofenceManager;

public class WorkScheduler {
    /**
     * Application context taken from the caller's context, so holding it does not pin a
     * shorter-lived component.
     */
    private final Context appContext;
    private String workName = "";

    public WorkScheduler(Context context, String workRequestName) {
        this.appContext = context.getApplicationContext();
        this.workName = workRequestName;
    }

    public void cancelWork() {
        try {
            GeofenceManager.getLogger().info("removing periodic last data request..");
            WorkManager.getInstance(appContext).cancelUniqueWork(workName);
            GeofenceManager.getLogger().info("Successfully removed periodic last data request");
        } catch (Throwable e) {
            GeofenceManager.getLogger().error("WorkManager dependency is missing " + e);
        }

    }

    /**
     * interval is a delay in minutes before the single run; for example, 15 means no earlier than
     * fifteen minutes from now. REPLACE cancels any pending or running work under the same name
     * first.
     */
    public void scheduleOneTime(Class<? extends ListenableWorker> className, long interval) {

        try {
            final OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(className)
                    .setInitialDelay(interval, TimeUnit.MINUTES)
                    .addTag(workName)
                    .build();

            WorkManager.getInstance(appContext).enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, work);
            GeofenceManager.getLogger().info("Finished scheduling periodic last data request..");
        } catch (Throwable t) {
            GeofenceManager.getLogger().info("Failed to request periodic work request " + t);
        }
    }

    /**
     * KEEP leaves an existing periodic entry with this name untouched, so new intervals take
     * effect only after cancelWork. WorkManager raises repeat intervals below its fifteen-minute
     * minimum.
     */
    public void schedulePeriodic(Class<? extends ListenableWorker> className, long repeatInterval, TimeUnit timeUnit, long flexInterval, TimeUnit flexTimeUnit) {
        try {
            PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(className, repeatInterval, timeUnit, flexInterval, flexTimeUnit)
                    .build();

            WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.KEEP, periodicWork);
            GeofenceManager.getLogger().info("Finished scheduling periodic last data request.. " + workName);
        } catch (Throwable t) {
            GeofenceManager.getLogger().info("Failed to request periodic work request " + t);
        }
    }
}
