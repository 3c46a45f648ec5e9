package com.fentavio.peltedor.exoplayer2.extractor.extractor.mp4;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from MP4 (ISO BMFF) files.
 */
public final class Mp4Extractor extends ForwardingExtractor {

    public Mp4Extractor() {
        super(new com.google.android.exoplayer2.extractor.mp4.Mp4Extractor());
    }

    /** The extractors of this format: a single new Mp4Extractor. */
    public static Extractor[] b() {
        return new Extractor[] {new Mp4Extractor()};
    }
}
