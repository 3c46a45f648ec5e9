package com.fentavio.peltedor.exoplayer2.extractor.extractor.mkv;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from Matroska and WebM files.
 */
public final class MatroskaExtractor extends ForwardingExtractor {

    public MatroskaExtractor() {
        super(new com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor());
    }

    /** The extractors of this format: a single new MatroskaExtractor. */
    public static Extractor[] a() {
        return new Extractor[] {new MatroskaExtractor()};
    }
}
