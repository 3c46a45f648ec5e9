package com.fentavio.peltedor.exoplayer2.extractor.extractor.wav;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from WAV files.
 */
public final class WavExtractor extends ForwardingExtractor {

    public WavExtractor() {
        super(new com.google.android.exoplayer2.extractor.wav.WavExtractor());
    }

    /** The extractors of this format: a single new WavExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new WavExtractor()};
    }
}
