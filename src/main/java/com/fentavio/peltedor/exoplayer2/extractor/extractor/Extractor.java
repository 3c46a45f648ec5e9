package com.fentavio.peltedor.exoplayer2.extractor.extractor;

/**
 * Extracts media samples from a container format (the player's extractor contract: sniff, init,
 * read, seek, release). It is the ExoPlayer extractor, so these extractors plug into the player.
 */
public interface Extractor extends com.google.android.exoplayer2.extractor.Extractor {
}
