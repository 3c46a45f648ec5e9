package com.fentavio.peltedor.exoplayer2.common;

/**
 * Metadata of a media item (title, artist, artwork...).
 */
public final class MediaMetadata {
}
