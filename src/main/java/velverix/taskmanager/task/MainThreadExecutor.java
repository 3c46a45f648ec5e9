/*
 * Runs each submitted Runnable on the main thread by posting it to a main-looper Handler.
 */
package velverix.taskmanager.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor{

    Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
