package ae.quavivik.smiles.util;

import com.bumptech.glide.request.RequestOptions;

/**
 * The app's request options type (what Glide's annotation processor generates for the
 * app's GlideModule); it adds no options of its own.
 */
public final class GlideOptions extends RequestOptions {
}
