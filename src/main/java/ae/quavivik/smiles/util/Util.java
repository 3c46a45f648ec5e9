package ae.quavivik.smiles.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Small view, unit and intent helpers shared by the older (Java) screens.
 */
public final class Util {

    private static final String TAG = "Util";

    private Util() {
    }

    /** dp to pixels with the context's display density. */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Pixels to dp with the context's display density. */
    public static float convertPixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * Text size for a motion progress from 0 (start, max size) to 1 (end, min size).
     */
    public static float getFontSizeBetweenRange(float min, float max, float progress) {
        float p = Math.max(0f, Math.min(1f, progress));
        return max - (max - min) * p;
    }

    /** Paints the text with a left-to-right gradient from startColor to endColor. */
    public static void applyHorizontalGradient(TextView textView, int startColor, int endColor) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        Shader shader = new LinearGradient(0, 0, width, 0,
                new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(shader);
        textView.invalidate();
    }

    /** Renders a (vector) drawable resource into a bitmap of its intrinsic size. */
    public static Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableId);
        if (drawable == null) {
            return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /** Opens the location in Google Maps (or any maps app) with the given label. */
    public static void onGoogleMapsOpen(Object latitude, Object longitude, String label, Context context) {
        String query = latitude + "," + longitude + (label == null ? "" : "(" + Uri.encode(label) + ")");
        Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + query);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            logException(e);
        }
    }

    /** A mail composer intent for a mailto: link's parts. */
    public static Intent newEmailIntent(Context context, String address, String subject, String body, String cc) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
        intent.setType("message/rfc822");
        return intent;
    }

    /** The installed version name, "" when unknown. */
    public static String getApplicationVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** A stable id of this device (derived from ANDROID_ID), used as the touch id token. */
    @SuppressLint("HardwareIds")
    public static String getUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = context.getPackageName();
        }
        return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Keeps digits, the decimal point and grouping commas: "1,200 pts" gives "1,200". */
    public static String removeNonNumericCharacters(String value) {
        if (value == null) return "";
        return value.replaceAll("[^0-9.,]", "");
    }

    /** "12.00" gives "12", "12.50" gives "12.5"; text that is not a number is returned as is. */
    public static String removeZeroDecimals(String value) {
        if (value == null) return "";
        try {
            return new BigDecimal(value.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return value;
        }
    }

    public static void logException(Exception e) {
        Log.e(TAG, e == null ? "null" : e.toString(), e);
    }

    /**
     * Makes the sheet of a bottom sheet dialog the given fraction of the screen height, fully
     * expanded.
     */
    public static void setupFullHeight(BottomSheetDialog dialog, Activity activity, double fraction) {
        FrameLayout sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) return;
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(sheet);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        int height = (int) (getScreenHeight(activity) * fraction);
        if (params != null) {
            params.height = height;
            sheet.setLayoutParams(params);
        }
        behavior.setPeekHeight(height);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Shows text in a small popup under the anchor view; a tap dismisses it.
     *
     * @param gravity 1 places the popup below the anchor, otherwise above it
     * @param offset  vertical gap in pixels between anchor and popup
     */
    public static void showTooltip(Activity activity, View parent, View anchor, String text, int gravity, int offset) {
        if (activity == null || activity.isFinishing() || anchor == null) return;
        TextView textView = new TextView(activity);
        textView.setText(text);
        int padding = (int) convertDpToPixel(8, activity);
        textView.setPadding(padding, padding, padding, padding);
        textView.setBackgroundColor(0xE6333333);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        PopupWindow popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        popup.setOutsideTouchable(true);
        textView.setOnClickListener(v -> popup.dismiss());
        try {
            if (gravity == 1) {
                popup.showAsDropDown(anchor, 0, offset);
            } else {
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                popup.showAsDropDown(anchor, 0, -(anchor.getHeight() + textView.getMeasuredHeight() + offset));
            }
        } catch (Exception e) {
            logException(e);
        }
    }
}
