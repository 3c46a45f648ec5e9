package ae.quavivik.smiles.uiutils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads remote images into views. */
class ImageUtils {
    /** Loads url into imageView with Glide; a null or empty url clears the view. */
    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) {
            Glide.with(context).clear(imageView)
            imageView.setImageDrawable(null)
            return
        }
        Glide.with(context).load(url).into(imageView)
    }
}
