/*
 * ExoPlayer extractors factory for Matroska media that supplies the library's own extractors and
 * routes URI-aware requests through a shared helper.
 */
package app.player.mkv;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.util.List;
import java.util.Map;

import app.extractor.ExtractorFactoryHelper;

public final class MatroskaExtractorFactory implements ExtractorsFactory {

    @Override
    public Extractor[] createExtractors() {
        // Returns whatever array the library's built-in Matroska factory creates.
        return MatroskaExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        // Hands this factory, the URI and the response headers to the helper.
        return ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
    }
}
