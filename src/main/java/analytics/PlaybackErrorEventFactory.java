/*
 * Returns a new PlaybackErrorEvent builder on each call, so callers never share builder state.
 */
package analytics;

import android.media.metrics.PlaybackErrorEvent;

public final class PlaybackErrorEventFactory {

    public static PlaybackErrorEvent.Builder createBuilder() {
        return new PlaybackErrorEvent.Builder();
    }
}
