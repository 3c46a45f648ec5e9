package com.fentavio.peltedor.exoplayer2.common;

/**
 * The tracks of the current media, grouped, with their support and selection state.
 */
public final class Tracks {
}
