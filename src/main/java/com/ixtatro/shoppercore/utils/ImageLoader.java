/*
 * Loads images into ImageViews through Glide, behind a lazily created single instance. The shorter
 * load overloads fill the options they lack with false or zero and pass everything to the
 * seven-argument load. That method builds one Glide request from the view's own context, applies
 * only the options that were asked for, and starts the request into the view.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    private static ImageLoader imageLoader;

    private ImageLoader() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ImageLoader getInstance() {
        if (imageLoader == null) {
            imageLoader = new ImageLoader();
        }
        return imageLoader;
    }


    public RequestManager getRequestManager(Context context){
        return Glide.with(context);
    }

    public void load(Object imageSrc, ImageView imageView){
        load(imageSrc, imageView, false, false, 0, 0, 0);
    }

    public void load(Object imageSrc, ImageView imageView, boolean fitCenter, boolean centerCrop){
        load(imageSrc, imageView, fitCenter, centerCrop, 0, 0, 0);
    }

    public void load(Object imageSrc, ImageView imageView, boolean fitCenter, boolean centerCrop, int placeholder){
        load(imageSrc, imageView, fitCenter, centerCrop, placeholder, 0, 0);
    }

    public void load(Object imageSrc, ImageView imageView, boolean fitCenter, boolean centerCrop, int placeholder, int width, int height){
        if(imageView.getContext() == null){
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(imageSrc);
        if(fitCenter){
            request.fitCenter();
        }

        if(centerCrop){
            request.centerCrop();
        }

        // A placeholder of 0 means none, so the two-, four- and five-argument overloads never set
        // a placeholder.
        if(placeholder != 0){
            request.placeholder(placeholder);
        }

        // Resizing happens only when both sizes are positive; for example width 0 with height 200
        // leaves the request at Glide's own sizing.
        if(height > 0 && width > 0){
            request.apply(new RequestOptions().override(width, height));
        }

        request.into(imageView);
    }
}
