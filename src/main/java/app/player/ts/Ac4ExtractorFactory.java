/*
 * ExoPlayer extractors factory for AC-4 streams that supplies the library's own extractors and
 * routes URI-aware requests through a shared helper.
 */
package app.player.ts;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

import java.util.List;
import java.util.Map;

/**
 * A {@link ExtractorsFactory} for {@link Ac4Extractor} instances.
 */
public final class Ac4ExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // Returns whatever array the library's built-in AC-4 factory creates.
    return Ac4Extractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(
      Uri uri, Map<String, List<String>> responseHeaders) {
    // Hands this factory, the URI and the response headers to the helper.
    return app.extractor.ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
