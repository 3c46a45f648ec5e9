/*
 * Returns a new PlaybackStateEvent builder on each call, so callers never share builder state.
 */
package analytics;

import android.media.metrics.PlaybackStateEvent;

public final class PlaybackStateEventFactory {

    public static PlaybackStateEvent.Builder createBuilder() {
        return new PlaybackStateEvent.Builder();
    }
}
