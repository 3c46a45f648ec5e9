/*
 * Draws drawables into fixed-size ARGB_8888 bitmaps, and loads a remote image with Glide to return
 * it as a circular bitmap through a callback. getBitmap asks Glide for a center-cropped 200x200
 * bitmap and wraps it in a circular rounded drawable. It then rasterises that drawable through the
 * one-argument convertToBitmap, which passes a 100x100 size to the sized overload.
 */
package com.ixtatro.shoppercore.ui.pickupmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object GlideBitmap {

    /**
     * Always produces a 100x100 bitmap, so larger drawables are scaled down to fit it.
     */
    fun convertToBitmap(drawable: Drawable?): Bitmap? {
        if (drawable == null) return null
        return convertToBitmap(
             drawable = drawable,
             widthPixels = 100,
             heightPixels = 100
        )
    }

    fun convertToBitmap(drawable: Drawable?, widthPixels: Int, heightPixels: Int): Bitmap? {
        if (drawable == null) return null
        // Bitmap.createBitmap throws IllegalArgumentException if either size is zero or negative.
        val mutableBitmap = Bitmap.createBitmap(widthPixels, heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mutableBitmap)
        // A drawable paints only inside its bounds, so setting them here makes the whole image
        // fill the new bitmap.
        drawable.setBounds(0, 0, widthPixels, heightPixels)
        drawable.draw(canvas)
        return mutableBitmap
    }

    /**
     * The callback is invoked from onResourceReady, where its second argument is always null,
     * or from onLoadFailed with a null bitmap and an error message.
     */
    fun getBitmap(context: Context, url: String, callback: (Bitmap?, String?) -> Unit) {
        Glide.with(context)
                .asBitmap()
                .load(url)
                .centerCrop()
                .into(object : CustomTarget<Bitmap>(200, 200) {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        val drawable = RoundedBitmapDrawableFactory.create(context.resources, resource)
                        drawable.isCircular = true

                        // The 200x200 crop is drawn into a new 100x100 bitmap, so the callback
                        // gets its own copy at half size.
                        callback(convertToBitmap(drawable), null)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        callback(null, "Failed to load image: $url")
                    }

                    // The bitmap handed out is a fresh copy, so nothing from Glide's resource has
                    // to be released here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }
}
