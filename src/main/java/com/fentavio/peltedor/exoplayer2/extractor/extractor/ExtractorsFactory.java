package com.fentavio.peltedor.exoplayer2.extractor.extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Creates the extractors to try for a media stream; usable wherever the player expects an
 * ExtractorsFactory.
 */
public interface ExtractorsFactory extends com.google.android.exoplayer2.extractor.ExtractorsFactory {

    @Override
    Extractor[] createExtractors();

    /** Extractors for a stream of the given URI and response headers; by default createExtractors(). */
    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
