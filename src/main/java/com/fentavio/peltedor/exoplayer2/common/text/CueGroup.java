package com.fentavio.peltedor.exoplayer2.common.text;

/**
 * The text cues shown at one playback position.
 */
public final class CueGroup {
}
