/*
 * Returns a new PlaybackMetrics builder on each call; no instance is reused.
 */
package analytics;

import android.media.metrics.PlaybackMetrics;

public final class PlaybackMetricsFactory {

    public static PlaybackMetrics.Builder createBuilder() {
        return new PlaybackMetrics.Builder();
    }
}
