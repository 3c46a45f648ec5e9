package notify;

/**
 * Process-wide marker for the SDK's notification channel setup. NotificationDisplay calls ensure()
 * right before it creates its default channel; the channel itself is created by the caller.
 */
public final class NotificationChannelSetup {

    private static volatile boolean ensured;

    private NotificationChannelSetup() {
    }

    /**
     * @return true on the first call in this process, false afterwards
     */
    public static synchronized boolean ensure() {
        boolean first = !ensured;
        ensured = true;
        return first;
    }
}
