package com.fentavio.peltedor.exoplayer2.extractor.extractor.flac;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from FLAC streams.
 */
public final class FlacExtractor extends ForwardingExtractor {

    public FlacExtractor() {
        super(new com.google.android.exoplayer2.extractor.flac.FlacExtractor());
    }

    /** The extractors of this format: a single new FlacExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new FlacExtractor()};
    }
}
