/*
 * Routes process lifecycle events to the observer's annotated methods: ON_START goes to
 * appInForeground and ON_STOP goes to appInBackground. Calls made for any-event dispatch return at
 * once because neither method handles every event.
 */
package velverix.activitysdk;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * A generated adapter to know about certain methods on LifecycleObserver.
 */
public class FenraNexProcessLIfeCycle_LifecycleAdapter implements GeneratedAdapter {
    final FenraNexProcessLIfeCycle app;

    FenraNexProcessLIfeCycle_LifecycleAdapter(FenraNexProcessLIfeCycle app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // Without a logger the method always runs; with one, it runs only when the logger
            // approves the call by name.
            if (!hasLogger || logger.approveCall("appInForeground", 1)) {
                app.appInForeground();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("appInBackground", 1)) {
                app.appInBackground();
            }
            return;
        }
    }
}
