package ae.quavivik.smiles.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * This class remains empty. It is used by Glide library for generating GlideApp helper class.
 */
@GlideModule
public final class SmilesAppGlideModule extends AppGlideModule {
}
