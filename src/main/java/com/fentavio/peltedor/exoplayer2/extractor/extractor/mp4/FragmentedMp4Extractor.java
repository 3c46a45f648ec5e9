package com.fentavio.peltedor.exoplayer2.extractor.extractor.mp4;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ForwardingExtractor;

/**
 * Extracts data from fragmented MP4 streams.
 */
public final class FragmentedMp4Extractor extends ForwardingExtractor {

    public FragmentedMp4Extractor() {
        super(new com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor());
    }

    /** The extractors of this format: a single new FragmentedMp4Extractor. */
    public static Extractor[] a() {
        return new Extractor[] {new FragmentedMp4Extractor()};
    }
}
