package com.fentavio.peltedor.exoplayer2.extractor.extractor.ts;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from (E-)AC-3 bitstreams.
 */
public final class Ac3Extractor extends ForwardingExtractor {

    public Ac3Extractor() {
        super(new com.google.android.exoplayer2.extractor.ts.Ac3Extractor());
    }

    /** The extractors of this format: a single new Ac3Extractor. */
    public static Extractor[] a() {
        return new Extractor[] {new Ac3Extractor()};
    }
}
