package com.fentavio.peltedor.exoplayer2.core.decoder;

/**
 * Counts of decoder events (inits, releases, rendered and dropped buffers).
 */
public final class DecoderCounters {
}
