package com.fentavio.peltedor.exoplayer2.common;

/**
 * A piece of media to play: its URI and playback configuration.
 */
public final class MediaItem {
}
