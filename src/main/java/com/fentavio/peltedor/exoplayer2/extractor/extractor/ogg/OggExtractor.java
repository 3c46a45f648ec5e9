package com.fentavio.peltedor.exoplayer2.extractor.extractor.ogg;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from Ogg containers.
 */
public final class OggExtractor extends ForwardingExtractor {

    public OggExtractor() {
        super(new com.google.android.exoplayer2.extractor.ogg.OggExtractor());
    }

    /** The extractors of this format: a single new OggExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new OggExtractor()};
    }
}
