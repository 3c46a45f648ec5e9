/*
 * Supplies FLV extractors to the player: the no-argument form delegates to the library's FLV
 * factory, and the URI form routes through a shared helper.
 */
package app.player.flv;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.Map;

import app.extractor.ExtractorFactoryHelper;

public final class FlvExtractorsFactory implements ExtractorsFactory {
    @Override
    public final Extractor[] createExtractors() {
        return FlvExtractor.FACTORY.createExtractors();
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map map) {
        // The helper is given this factory along with the URI and the untyped map, and its result
        // is returned unchanged.
        return ExtractorFactoryHelper.createExtractors(this, uri, map);
    }
}
