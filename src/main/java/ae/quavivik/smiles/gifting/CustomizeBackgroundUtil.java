/*
 * Paints a gift background item into an ImageView in one of three ways: a solid colour from the
 * first colour code, an image loaded through ImageUtil from the background image string, or a
 * gradient built from all colour codes and a direction keyword. isSolidColour is checked first,
 * then isImage, and anything else is treated as a gradient. The gradient is set from a posted
 * runnable, so it is sized to the view's laid-out width and height.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import org.apache.commons.lang3.StringUtils;

public class CustomizeBackgroundUtil {

    /**
     * Trims and lower-cases the keyword, then returns the orientation that starts on that side.
     * For example, " Bottom " becomes "bottom" and gives BOTTOM_TOP. Unknown keywords fall back to
     * TOP_BOTTOM, the same result as "top". A null argument would throw on trim, and the only
     * caller checks isEmpty first.
     */
    private static GradientDrawable.Orientation getGradientDirection(String colourDirection) {
        switch (colourDirection.trim().toLowerCase()) {
            case "left":
                return GradientDrawable.Orientation.LEFT_RIGHT;
            case "right":
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case "top":
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case "bottom":
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case "top_right":
                return GradientDrawable.Orientation.TR_BL;
            case "bottom_right":
                return GradientDrawable.Orientation.BR_TL;
            case "bottom_left":
                return GradientDrawable.Orientation.BL_TR;
            case "top_left":
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.TOP_BOTTOM;
        }
    }

    public static void setCustomizeBackground(Context context, BackgroundDetailsItem item, ImageView backgroundImageView) {
        // Solid colour takes priority over the image and gradient flags. Only the first colour
        // code is used, and any extra codes are ignored.
        if (item.isSolidColour()) {
            if (item.getBackgroundColourCode() != null && item.getBackgroundColourCode().size() > 0) {
                // Color.parseColor throws IllegalArgumentException for a colour string it does not
                // recognise.
                ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor(item.getBackgroundColourCode().get(0)));
                backgroundImageView.setImageDrawable(colorDrawable);
            }
        } else {
            if (item.isImage()) {
                // A null or empty image string leaves the view's current drawable in place.
                if (!StringUtils.isEmpty(item.getBackgroundImage())) {
                    ImageUtil.loadImage(context, item.getBackgroundImage(), backgroundImageView);
                }
            } else {
                if (item.getBackgroundColourCode() != null && item.getBackgroundColourCode().size() > 0) {
                    // Each colour code becomes one gradient stop in list order, so two codes give
                    // a two-colour gradient.
                    int[] mColorList = new int[item.getBackgroundColourCode().size()];
                    for (int i = 0; i < mColorList.length; i++) {
                        mColorList[i] = Color.parseColor(item.getBackgroundColourCode().get(i));
                    }
                    // Without a direction no gradient is drawn, even when colour codes are
                    // present.
                    if (!StringUtils.isEmpty(item.getColourDirection())) {
                        GradientDrawable gd = new GradientDrawable(getGradientDirection(item.getColourDirection()), mColorList);
                        gd.setCornerRadius(0f);
                        // size the gradient once the view has been laid out
                        backgroundImageView.post(() -> {
                            gd.setSize(backgroundImageView.getWidth(), backgroundImageView.getHeight());
                            backgroundImageView.setImageDrawable(gd);
                        });
                    }
                }
            }
        }
    }
}
