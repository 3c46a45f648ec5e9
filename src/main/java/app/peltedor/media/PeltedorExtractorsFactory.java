/*
 * Supplies ExoPlayer extractors for media playback. The no-argument overload returns only what
 * FlacExtractor.FACTORY creates, and the URI and header-map overload hands this factory to
 * ExtractorFactoryHelper.defaultCreateExtractors.
 */
package app.peltedor.media;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

import app.extractor.ExtractorFactoryHelper;

/**
 * Extractor factory for Peltedor media playback.
 */
public final class PeltedorExtractorsFactory implements ExtractorsFactory {

    @Override
    public final Extractor[] createExtractors() {
        return FlacExtractor.FACTORY.createExtractors();
    }

    /**
     * Passing this factory lets the helper reach the no-argument overload, so both overloads can
     * share the FLAC-only extractor list.
     */
    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorFactoryHelper.defaultCreateExtractors(this, uri, map);
    }
}
