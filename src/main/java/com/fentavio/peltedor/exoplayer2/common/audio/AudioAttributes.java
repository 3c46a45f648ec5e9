package com.fentavio.peltedor.exoplayer2.common.audio;

/**
 * Attributes of the audio being played (content type, usage, flags).
 */
public final class AudioAttributes {
}
