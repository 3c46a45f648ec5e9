/*
 * Returns a new android.media.metrics NetworkEvent builder on each call; nothing is cached.
 */
package analytics;

import android.media.metrics.NetworkEvent;

public final class NetworkEventFactory {

    public static NetworkEvent.Builder createBuilder() {
        return new NetworkEvent.Builder();
    }
}
