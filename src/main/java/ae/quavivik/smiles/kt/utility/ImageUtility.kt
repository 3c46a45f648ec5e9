/*
 * Glide helpers for images. downloadBitmap bridges Glide's listener callbacks into a suspending
 * call. The image-view loaders start loads straight into a view and bypass Glide's memory cache.
 * Three of the view loaders skip blank URLs, while loadImage skips only null. The view loaders
 * differ in their request options and target: rounded top corners, ImageUtil.getProfileOptions, or
 * a custom target.
 */
package ae.quavivik.smiles.kt.utility

import ae.quavivik.smiles.network.model.ResultData
import ae.quavivik.smiles.util.GlideApp
import ae.quavivik.smiles.util.ImageUtil
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import org.apache.commons.lang3.StringUtils

/**
 * Suspends until Glide reports the request. On success it resumes with ResultData.Success holding
 * the bitmap. On failure it resumes by throwing the GlideException, so failures reach the caller
 * as exceptions rather than as a ResultData value.
 */
suspend fun Context.downloadBitmap(
    url: String
): ResultData<Bitmap> =
    suspendCancellableCoroutine { cont ->
        val future = Glide.with(this)
            .asBitmap()
            .load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    cont.resumeWithException(e!!)
                    // Returning false lets Glide go on with its normal failure handling after the
                    // coroutine is resumed.
                    return false
                }

                override fun onResourceReady(
                    bitmap: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    cont.resume(ResultData.Success(bitmap))
                    return false
                }
            })
            .submit()
        // Cancelling the coroutine also cancels the submitted Glide future, with interruption
        // allowed, so the request does not keep running for a caller that is gone.
        cont.invokeOnCancellation { future.cancel(true) }
    }

fun AppCompatImageView.loadBannerImageFromUrl(imageUrl: String?) {
    if (!StringUtils.isEmpty(imageUrl)) {
        val options = RequestOptions()
            .transform(CenterCrop(), GranularRoundedCorners(40F, 40F, 0F, 0F))
        Glide.with(this.context)
            .load(imageUrl)
            .dontAnimate().dontTransform()
            .apply(options)
            .skipMemoryCache(true)
            .into(this)
    }
}

fun loadImage(imageView: ImageView, imageUrl: String?) {
    if (imageUrl != null) {
        // The URL is trimmed, so surrounding spaces in the server value do not change the request.
        GlideApp.with(imageView.context)
            .load(imageUrl.trim()).dontAnimate().dontTransform()
            .apply(ImageUtil.getProfileOptions())
            .skipMemoryCache(true)
            .into(imageView)
    }
}

fun AppCompatImageView.loadImageFromUrl(imageUrl: String?) {
    if (!StringUtils.isEmpty(imageUrl)) {
        Glide.with(this.context)
            .load(imageUrl)
            .dontAnimate().dontTransform()
            .apply(ImageUtil.getProfileOptions())
            .skipMemoryCache(true)
            .into(this)
    }
}

fun AppCompatImageView.reloadImage(imageUrl: String?) {
    if (!StringUtils.isEmpty(imageUrl)) {
        val options = RequestOptions()
            .transform(CenterCrop(), GranularRoundedCorners(0F, 0F, 0F, 0F))
        Glide.with(this.context)
            .load(imageUrl)
            .dontAnimate()
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .skipMemoryCache(true)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    this@reloadImage.setImageDrawable(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
