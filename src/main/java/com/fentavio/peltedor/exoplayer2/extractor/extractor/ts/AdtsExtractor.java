package com.fentavio.peltedor.exoplayer2.extractor.extractor.ts;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from AAC bitstreams in ADTS framing.
 */
public final class AdtsExtractor extends ForwardingExtractor {

    public AdtsExtractor() {
        super(new com.google.android.exoplayer2.extractor.ts.AdtsExtractor());
    }

    /** The extractors of this format: a single new AdtsExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new AdtsExtractor()};
    }
}
