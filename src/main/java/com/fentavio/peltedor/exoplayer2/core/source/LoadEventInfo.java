package com.fentavio.peltedor.exoplayer2.core.source;

/**
 * Information about a load: its data spec, URI, response headers, duration and bytes.
 */
public final class LoadEventInfo {
}
