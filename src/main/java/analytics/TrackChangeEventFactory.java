/*
 * Passes the int type straight to a new TrackChangeEvent builder, returning a fresh builder on
 * each call.
 */
package analytics;

import android.media.metrics.TrackChangeEvent;

public final class TrackChangeEventFactory {

    public static TrackChangeEvent.Builder createBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }
}
