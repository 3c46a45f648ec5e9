/*
 * Static image helpers with no shared state. decodeUri and getThumbnail downsample an image behind
 * a content Uri in two passes: a bounds-only decode, then a pixel decode on a freshly opened
 * stream, with a power-of-two sample size worked out in between. rotateBitmap reads the EXIF
 * orientation, taking the file path from MediaStore or from the Uri itself, and returns a
 * transformed copy. The load methods send trimmed URLs through GlideApp with one of two shared
 * option presets.
 */
package ae.quavivik.smiles.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.StringUtils;

public class ImageUtil {


    /**
     * Queries the MediaStore DATA column for the Uri and returns "" when the cursor is null, has
     * no rows or lacks the column; the finally block closes the cursor on every path.
     */
    private static String analyzePhotoPathFromLocalUri(Context context, Uri uri) {
        String path = "";
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(
                uri, filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                if (cursor.moveToFirst() && columnIndex >= 0) {
                    path = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * Accepts null because openInputStream may return null, and swallows close errors so cleanup
     * cannot hide the decode result.
     */
    private static void closeQuietly(InputStream stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }


    /**
     * Returns a bitmap whose shorter side is kept at 500 pixels or more where possible; returns
     * null on FileNotFoundException or OutOfMemoryError, and the caller gets no other signal.
     */
    public static Bitmap decodeUri(Context c, Uri uri) {
        try {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream boundsStream = c.getContentResolver().openInputStream(uri);
            try {
                BitmapFactory.decodeStream(boundsStream, null, options);
            } finally {
                closeQuietly(boundsStream);
            }
            // The new size we want to scale to
            final int REQUIRED_SIZE = 500;

            // Find the correct scale value. It should be the power of 2.
            int width_tmp = options.outWidth, height_tmp = options.outHeight;
            // Halves both sides while both halves stay at 500 or more; for 3000x2000 the loop goes
            // to 1500x1000 (scale 2), then 750x500 (scale 4), then stops because 375 < 500, so
            // scale is 4. A failed bounds decode leaves -1 sizes and scale 1.
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            // A second stream is opened because the bounds pass has already consumed the first.
            InputStream pixelStream = c.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(pixelStream, null, o2);
            } finally {
                closeQuietly(pixelStream);
            }
        } catch (FileNotFoundException e) {

        } catch (OutOfMemoryError error) {

        }


        return null;
    }

    /**
     * Returns the request options used for loading food images.
     */
    public static RequestOptions getFoodProfileOptions() {
        // RESOURCE caches only the decoded, transformed result on disk, not the original download.
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * This method returns the power of 2 calculated from sample ratio.
     */
    private static int getPowerOfTwoForSampleRatio(double ratio) {
        // Truncates the ratio, then keeps its highest set bit: 7.5 becomes 7 and then 4; any ratio
        // below 1 gives 0, which is turned into 1.
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        if (k == 0)
            return 1;
        else
            return k;
    }

    /**
     * Returns the request options used for loading profile images.
     */
    public static RequestOptions getProfileOptions() {
        return new RequestOptions().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }

    /**
     * Unlike decodeUri, I/O failures reach the caller, and the target here is the longer side near
     * 400 pixels.
     */
    public static Bitmap getThumbnail(Context context, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        BitmapFactory.Options onlyBoundsOptions = new BitmapFactory.Options();
        onlyBoundsOptions.inJustDecodeBounds = true;
        onlyBoundsOptions.inDither = true;//optional
        onlyBoundsOptions.inPreferredConfig = config;//optional
        BitmapFactory.decodeStream(input, null, onlyBoundsOptions);

        if (input != null) {
            input.close();
        }
        // Sizes of -1 mean the bounds pass could not read the image, so null is returned before a
        // second stream is opened.
        if ((onlyBoundsOptions.outWidth == -1)
                || (onlyBoundsOptions.outHeight == -1)) {
            return null;
        }
        int originalSize = (onlyBoundsOptions.outHeight > onlyBoundsOptions.outWidth) ? onlyBoundsOptions.outHeight
                : onlyBoundsOptions.outWidth;
        // Integer division happens before widening: 1800/400 gives 4 rather than 4.5, giving
        // sample size 4 and about 450 pixels; 1000 gives 2, which decodes to 500.
        double ratio = (originalSize > 400) ? (originalSize / 400) : 1.0;
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inSampleSize = getPowerOfTwoForSampleRatio(ratio);
        bitmapOptions.inDither = true;//optional
        bitmapOptions.inPreferredConfig = config;//optional
        // Reopened because the bounds decode consumed the first stream.
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, bitmapOptions);

        if (input != null) {
            input.close();
        }
        return bitmap;

    }

    public static void loadFoodImage(Context context, String url, ImageView imageView, RequestListener<Drawable> requestListener) {
        // A null or empty URL starts no request, so the ImageView keeps whatever it already shows.
        if (StringUtils.isEmpty(url))
            return;
        // Skips the memory cache so that each load goes to the disk cache or the network; the
        // listener receives the load success and failure callbacks.
        GlideApp.with(context)
                .load(url.trim())
                .addListener(requestListener)
                .dontAnimate()
                .dontTransform()
                .apply(ImageUtil.getFoodProfileOptions())
                .skipMemoryCache(true)
                .into(imageView);

    }

    /**
     * This method loads the profile image through glide library to the given image view.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        GlideApp.with(context)
                .load(url.trim())
                .dontAnimate()
                .dontTransform()
                .apply(ImageUtil.getProfileOptions())
                .skipMemoryCache(true)
                .into(imageView);
    }


    /**
     * uriType 1 resolves the path through MediaStore, 0 uses the Uri's own path, and any other
     * value leaves the path null.
     */
    public static Bitmap rotateBitmap(Context context, Bitmap bitmap, Uri uri, int uriType) {
        Bitmap rotatedBitmap = null;
        String path = null;
        if (uriType == 1) {
            path = analyzePhotoPathFromLocalUri(context, uri);
        } else if (uriType == 0) {
            path = uri.getPath();
        }
        Matrix matrix = new Matrix();
        try {
            // A missing orientation tag makes parseInt throw, which sends control to the outer
            // catch.
            int orientation = Integer.parseInt(new ExifInterface(path).
                    getAttribute(ExifInterface.TAG_ORIENTATION));
            // Values 6, 3 and 8 rotate clockwise by 90, 180 and 270 degrees; every other value,
            // including 1, 5 and 7, leaves the matrix as identity.
            if (orientation == 6)
                matrix.postRotate(90);
            else if (orientation == 3)
                matrix.postRotate(180);
            else if (orientation == 8)
                matrix.postRotate(270);
            else if (orientation == 2) // flip horizontally
                matrix.preScale(-1, 1);
            else if (orientation == 4) // flip vertically
                matrix.preScale(1, -1);

            // An OutOfMemoryError here leaves rotatedBitmap null, and that null is what the method
            // returns.
            try {
                rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                        matrix, true); // rotating bitmap
            } catch (OutOfMemoryError error) {
            }
        } catch (Exception e) {
            Log.d("RotateImage", e.getMessage());
            // If the failure came from reading the orientation, the matrix is still identity, so
            // this yields an unrotated copy of the input.
            rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true); // rotating bitmap
        }
        return rotatedBitmap;

    }
}
