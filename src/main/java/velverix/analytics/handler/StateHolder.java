/*
 * Holds a flag that starts false, and nothing in this class changes it, so isEnabled returns
 * false.
 */
package velverix.analytics.handler;

public class StateHolder {

    private boolean enabled = false;

    public boolean isEnabled() {
        return enabled;
    }
}
