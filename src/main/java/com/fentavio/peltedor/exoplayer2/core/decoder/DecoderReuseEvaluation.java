package com.fentavio.peltedor.exoplayer2.core.decoder;

/**
 * Whether, and how, a decoder can be reused for a new format.
 */
public final class DecoderReuseEvaluation {
}
