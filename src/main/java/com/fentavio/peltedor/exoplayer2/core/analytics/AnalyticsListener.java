package com.fentavio.peltedor.exoplayer2.core.analytics;

/**
 * Listener of the player's analytics events, each reported with the {@link EventTime} at which it
 * happened.
 */
public interface AnalyticsListener {

    /** Time and playback position at which an event happened. */
    final class EventTime {

        /** Elapsed realtime of the event, in ms. */
        public final long realtimeMs;
        /** Playback position of the current item at the event, in ms. */
        public final long currentPlaybackPositionMs;

        public EventTime(long realtimeMs, long currentPlaybackPositionMs) {
            this.realtimeMs = realtimeMs;
            this.currentPlaybackPositionMs = currentPlaybackPositionMs;
        }
    }
}
