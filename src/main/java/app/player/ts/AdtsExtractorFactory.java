package app.player.ts;

import android.net.Uri;

import com.fentavio.peltedor.exoplayer2.extractor.extractor.Extractor;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ExtractorsFactory;
import com.fentavio.peltedor.exoplayer2.extractor.extractor.ts.AdtsExtractor;

import java.util.List;
import java.util.Map;

/**
 * A {@link ExtractorsFactory} for {@link AdtsExtractor} instances.
 */
public final class AdtsExtractorFactory implements ExtractorsFactory {

  /**
   * Returns the library's array directly, without further setup.
   */
  @Override
  public Extractor[] createExtractors() {
    return AdtsExtractor.a();
  }

  @Override
  public Extractor[] createExtractors(
      Uri uri, Map<String, List<String>> responseHeaders) {
    // Hands this factory to the shared helper, which handles the URI and response headers the same
    // way for every format.
    return app.extractor.ExtractorFactoryHelper.createExtractors(this, uri, responseHeaders);
  }
}
