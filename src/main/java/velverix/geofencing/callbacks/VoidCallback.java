/*
 * Completion callback with a no-argument onDone, plus a nested Action2 for one no-argument action.
 */
package velverix.geofencing.callbacks;

public interface VoidCallback {
    public interface Action2 {
        public void perform();
    }

    public void onDone();
}
