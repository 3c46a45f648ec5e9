package com.fentavio.peltedor.exoplayer2.extractor.extractor.ts;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from AC-4 bitstreams.
 */
public final class Ac4Extractor extends ForwardingExtractor {

    public Ac4Extractor() {
        super(new com.google.android.exoplayer2.extractor.ts.Ac4Extractor());
    }

    /** The extractors of this format: a single new Ac4Extractor. */
    public static Extractor[] a() {
        return new Extractor[] {new Ac4Extractor()};
    }
}
