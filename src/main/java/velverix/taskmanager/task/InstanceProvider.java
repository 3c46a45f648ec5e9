/*
 * Lazily creates one shared TaskManager on first request, guarding creation with a class-level
 * lock.
 */
package velverix.taskmanager.task;

public class InstanceProvider {
    public static TaskManager instance;

    public static TaskManager getInstance() {
        synchronized (InstanceProvider.class) {
            if(instance == null) {
                instance = new TaskManager();
            }
        }
        return instance;
    }

}
