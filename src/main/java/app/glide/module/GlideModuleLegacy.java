package app.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Hook for changing Glide's configuration and registering components with Glide.
 */
@Deprecated
public interface GlideModuleLegacy {
	
	/**
	 * Applies configuration options to the given builder.
	 *
	 * @param context The context this module works with.
	 * @param builder The configuration to apply to Glide.
	 */
	void applyOptions(Context context, GlideBuilder builder);

	/**
	 * Registers components for the given Glide instance.
	 * 
	 * @param context	The {@link Context} this module works with.
	 * @param glide		The {@link com.bumptech.glide.Glide} instance.
	 * @param registry	The registry this module can modify.
	 */
	void registerComponents(Context context, Glide glide, Registry registry);
}
