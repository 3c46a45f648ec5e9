/*
 * Shows a modal loading indicator: a frame animation inside a white circle, centered horizontally
 * in a dialog built with a transparent style. The constructor builds the view and keeps the
 * animation. show starts the animation after the window appears, and dismiss stops it after the
 * window closes. Both methods swallow any exception thrown along the way.
 */
package com.ixtatro.cs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sendbird.ixtatro.R;

public class TransparentProgressDialog extends Dialog {

    private final Context context;
    private final boolean isForcefully;
    private final AnimationDrawable frameAnimation;

    public TransparentProgressDialog(boolean isForcefully, Context context) {
        super(context, R.style.TransparentProgressDialog);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        // Back presses and outside taps cannot close it; only dismiss does.
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // getDimension returns pixels as a float, and the cast drops the fraction, so 60.5 becomes
        // 60.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            (int) context.getResources().getDimension(R.dimen.dp_60),
            (int) context.getResources().getDimension(R.dimen.dp_60)
        );
        ImageView imageView = new ImageView(context);
        // These padding values are raw pixels and are not scaled by screen density.
        imageView.setPadding(30, 30, 30, 30);
        imageView.setImageResource(R.drawable.eg_cs_frame_animation_list);
        imageView.setBackgroundResource(R.drawable.eg_cs_white_circle);
        layout.addView(imageView, params);
        addContentView(layout, params);
        // The cast throws ClassCastException if the image resource is not an animation list, and
        // construction then fails.
        frameAnimation = (AnimationDrawable) imageView.getDrawable();
        this.context = context;
        this.isForcefully = isForcefully;
    }

    @Override
    public void dismiss() {
        try {
            if (context != null) {
                super.dismiss();
                if (frameAnimation != null && frameAnimation.isRunning()) {
                    frameAnimation.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        try {
            super.show();
            frameAnimation.start();
        } catch (Exception ignored) {
        }
    }
}
