// Stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper): the crop
// screen. This version crops without user input: the largest centred region of the source image
// with the requested aspect ratio, saved as JPEG in the cache folder and returned as the result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows no crop screen. onCreate crops the largest centred region with the requested aspect ratio
 * and finishes at once, while the library lets the user move and resize the crop window first.
 * Crop shape, rotation and the minimum sizes are ignored here.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        Uri source = bundle == null ? null : (Uri) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        CropImageOptions options = bundle == null ? null : (CropImageOptions) bundle.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
        if (options == null) options = new CropImageOptions();
        Intent result = new Intent();
        try {
            if (source == null) throw new IllegalArgumentException("No image to crop");
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IllegalStateException("Failed to load sampled bitmap: " + source);
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            int cw = w, ch = h;
            if (options.fixAspectRatio) {
                if ((long) w * options.aspectRatioY > (long) h * options.aspectRatioX) cw = h * options.aspectRatioX / options.aspectRatioY;
                else ch = w * options.aspectRatioY / options.aspectRatioX;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
            File out = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream os = new FileOutputStream(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, Uri.fromFile(out), null));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, new CropImage.ActivityResult(source, null, e));
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }
}
