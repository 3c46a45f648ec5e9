package com.fentavio.peltedor.exoplayer2.extractor.extractor.mp3;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from MP3 streams.
 */
public final class Mp3Extractor extends ForwardingExtractor {

    public Mp3Extractor() {
        super(new com.google.android.exoplayer2.extractor.mp3.Mp3Extractor());
    }

    /** The extractors of this format: a single new Mp3Extractor. */
    public static Extractor[] a() {
        return new Extractor[] {new Mp3Extractor()};
    }
}
