package com.fentavio.peltedor.exoplayer2.extractor.extractor.ts;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from MPEG transport streams.
 */
public final class TsExtractor extends ForwardingExtractor {

    public TsExtractor() {
        super(new com.google.android.exoplayer2.extractor.ts.TsExtractor());
    }

    /** The extractors of this format: a single new TsExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new TsExtractor()};
    }
}
