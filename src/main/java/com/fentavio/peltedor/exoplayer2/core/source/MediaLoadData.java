package com.fentavio.peltedor.exoplayer2.core.source;

/**
 * What a load fetched: data type, track type, format and media time range.
 */
public final class MediaLoadData {
}
