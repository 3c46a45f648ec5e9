/*
 * Static hooks, one per player analytics event; each takes an AnalyticsListener, an
 * AnalyticsListener.EventTime and that event's own values. Every method body is empty. None reads
 * its arguments, calls the listener, keeps state or throws, so a null listener or null eventTime
 * is harmless. No state is shared, so the hooks can be called in any order and any number of
 * times. The class is final, has no declared constructor and has only static members, so callers
 * use it without creating an instance.
 */
package analytics;

import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.text.CueGroup;

import java.util.List;

public final class AnalyticsEventNotifier {
    /**
     * The Exception arrives as a plain parameter and is neither rethrown nor logged, so an error
     * passed here goes no further.
     */
    public static void onAudioSinkError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onSeekStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The reason and position arrive as an int and a long; neither is range-checked, so any
     * values, including negative ones, are accepted.
     */
    public static void onPositionDiscontinuity(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason, long positionMs) {
    }

    public static void onShuffleChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean enabled) {
    }

    public static void onLoadingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean loading) {
    }

    /**
     * Started, completed and canceled loads take the same LoadEventInfo and MediaLoadData pair, so
     * a caller can switch among the three without changing its arguments.
     */
    public static void onLoadStarted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCompleted(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    public static void onLoadCanceled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
    }

    @Deprecated
    public static void onPlayingChangedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playing) {
    }

    /**
     * The int reason is passed alongside the MediaItem untouched; nothing ties it to a particular
     * set of constants, and a null item is accepted.
     */
    public static void onMediaItemTransition(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaItem mediaItem, int reason) {
    }

    public static void onMediaMetadataChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaMetadata mediaMetadata) {
    }

    public static void onMetadataReceived(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Metadata metadata) {
    }

    /**
     * The new playWhenReady flag and its int reason travel together in one call rather than in two
     * separate hooks.
     */
    public static void onPlayWhenReadyChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
    }

    public static void onPlaybackSuppressionChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * The single int is accepted without inspection, so any value, valid or not, passes through
     * silently.
     */
    public static void onPlaybackStateChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onPlayerError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, PlaybackException playbackException) {
    }

    public static void onDrmSessionAcquired(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The deprecated form has the same boolean-plus-int shape as onPlayWhenReadyChanged, so the
     * same pair of values fits either call.
     */
    @Deprecated
    public static void onPlayerStateChangedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playWhenReady, int reason) {
    }

    @Deprecated
    public static void onRepeatModeLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    /**
     * The output is typed as Object, so any render target, or null, can be passed without a cast.
     */
    public static void onRenderedFirstFrame(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Object output, long renderTimeMs) {
    }

    /**
     * The start and stop legacy hooks carry nothing beyond the listener and the event time.
     */
    @Deprecated
    public static void onPlayerStartedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    @Deprecated
    public static void onPlayerStoppedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onIsPlayingChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, boolean playing) {
    }

    /**
     * Width and height are plain ints with no bound check, so zero or negative sizes are accepted
     * as readily as real ones.
     */
    public static void onVideoSizeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height) {
    }

    public static void onSkipSilenceChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int reason) {
    }

    public static void onAudioAttributesChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, AudioAttributes audioAttributes) {
    }

    /**
     * The Tracks value is received whole; no track is selected, counted or examined.
     */
    public static void onTracksChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Tracks tracks) {
    }

    public static void onAudioDecoderError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onUpstreamDiscarded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, MediaLoadData mediaLoadData) {
    }

    /**
     * The deprecated form takes only a duration, while onAudioDecoderInitialized also takes an
     * initialized timestamp before the duration.
     */
    @Deprecated
    public static void onAudioDecoderInitializedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    public static void onVideoCodecError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    public static void onAudioDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Deprecated
    public static void onVideoDecoderInitializedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializationDurationMs) {
    }

    public static void onAudioDecoderInitializing(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onVideoDecoderInitialized(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    public static void onAudioDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
    }

    public static void onVideoDecoderReleased(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, String decoderName) {
    }

    public static void onVideoDisabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
    }

    public static void onVideoEnabled(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DecoderCounters counters) {
    }

    @Deprecated
    public static void onVideoInputFormatChangedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * Elapsed time comes first and the frame count second, the reverse of onDroppedFrames, so
     * check the argument order when moving between the two.
     */
    public static void onDroppedVideoFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long elapsedMs, int frameCount) {
    }

    public static void onAudioInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    }

    @Deprecated
    public static void onAudioInputFormatChangedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format) {
    }

    /**
     * The estimate is a long, so large bitrate values fit without overflowing an int.
     */
    public static void onBandwidthEstimate(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, long bitrateEstimate) {
    }

    public static void onVideoInputFormatChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    }

    public static void onDrmSessionError(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Exception error) {
    }

    /**
     * The legacy size hook adds a rotation and a float pixel ratio to width and height; all four
     * are accepted unchecked.
     */
    @Deprecated
    public static void onVideoSizeChangedLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int width, int height, int rotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * The count comes first here, followed by elapsed time and an extra interval, unlike the
     * two-value onDroppedVideoFrames.
     */
    public static void onDroppedFrames(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int count, long elapsedMs, long intervalMs) {
    }

    /**
     * The float volume is not clamped, so values outside any expected range pass straight through.
     */
    public static void onVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, float volume) {
    }

    public static void onAvailableCommandsChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, Player.Commands commands) {
    }

    public static void onCues(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, CueGroup cueGroup) {
    }

    /**
     * Takes a raw List, so the compiler does not check element types; the newer onCues takes a
     * CueGroup instead.
     */
    @Deprecated
    public static void onCuesLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, List cues) {
    }

    @Deprecated
    public static void onAudioEnabledLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    @Deprecated
    public static void onAudioDisabledLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, DecoderCounters decoderCounters) {
    }

    /**
     * The Raw variants, like the enabled and disabled legacy hooks, put an int trackType before
     * the usual values; it is never compared against any track constant.
     */
    @Deprecated
    public static void onAudioDecoderInitializedRaw(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) {
    }

    @Deprecated
    public static void onAudioInputFormatChangedRaw(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int trackType, Format format) {
    }

    public static void onDeviceInfoChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, DeviceInfo deviceInfo) {
    }

    /**
     * Volume and the muted flag arrive together, so a caller reports both in one call.
     */
    public static void onDeviceVolumeChanged(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int volume, boolean muted) {
    }

    /**
     * onEventsBatchStart, onEvents and onPlayerEventsEnd take only the listener and event time;
     * because all three are empty, calling them out of order changes nothing.
     */
    public static void onEventsBatchStart(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onEvents(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    public static void onPlayerEventsEnd(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    @Deprecated
    public static void onSurfaceSizeLegacy(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime) {
    }

    /**
     * The int state is not checked, so any value is accepted.
     */
    public static void onDrmKeysLoaded(AnalyticsListener analyticsListener, AnalyticsListener.EventTime eventTime, int state) {
    }
}
