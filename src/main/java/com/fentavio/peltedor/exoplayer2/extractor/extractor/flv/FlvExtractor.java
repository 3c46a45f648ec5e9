package com.fentavio.peltedor.exoplayer2.extractor.extractor.flv;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from FLV containers.
 */
public final class FlvExtractor extends ForwardingExtractor {

    public FlvExtractor() {
        super(new com.google.android.exoplayer2.extractor.flv.FlvExtractor());
    }

    /** The extractors of this format: a single new FlvExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new FlvExtractor()};
    }
}
