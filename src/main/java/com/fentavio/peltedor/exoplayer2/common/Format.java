package com.fentavio.peltedor.exoplayer2.common;

/**
 * Description of a media format (MIME type, codecs, bitrate, dimensions...).
 */
public final class Format {
}
