package app.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/**
 * Shared URI-aware extractor creation of the single-format factories: the URI and response
 * headers do not change the choice, so the factory's own extractors are returned.
 */
public final class ExtractorFactoryHelper {

    private ExtractorFactoryHelper() {
    }

    public static Extractor[] createExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return factory.createExtractors();
    }

    public static Extractor[] defaultCreateExtractors(ExtractorsFactory factory, Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors(factory, uri, responseHeaders);
    }
}
