/*
 * Application base that registers itself as an observer of the process-wide lifecycle on create.
 * When the process comes to the foreground it logs and requests data through DataSyncReceiver with
 * the application context; on going to the background it only logs.
 */
package velverix.activitysdk;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import velverix.context.counthandler.DataSyncReceiver;
import velverix.context.utility.Utility;

public class FenraNexProcessLIfeCycle extends Application implements LifecycleObserver {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate; subclasses that call super.onCreate first get this observer
        // before their own setup.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void appInBackground() {
        Utility.loginfo("App is in background");
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void appInForeground() {
        Utility.loginfo("App is in foreground");
        DataSyncReceiver.doCombineGetRequest(getApplicationContext());
    }

}
