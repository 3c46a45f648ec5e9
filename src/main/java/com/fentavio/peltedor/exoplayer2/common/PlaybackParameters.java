package com.fentavio.peltedor.exoplayer2.common;

/**
 * Playback speed and pitch.
 */
public final class PlaybackParameters {
}
