package com.fentavio.peltedor.exoplayer2.extractor.extractor.ts;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from MPEG program streams.
 */
public final class PsExtractor extends ForwardingExtractor {

    public PsExtractor() {
        super(new com.google.android.exoplayer2.extractor.ts.PsExtractor());
    }

    /** The extractors of this format: a single new PsExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new PsExtractor()};
    }
}
