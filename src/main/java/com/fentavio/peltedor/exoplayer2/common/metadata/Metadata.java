package com.fentavio.peltedor.exoplayer2.common.metadata;

/**
 * A collection of timed metadata entries found in a media stream.
 */
public final class Metadata {
}
