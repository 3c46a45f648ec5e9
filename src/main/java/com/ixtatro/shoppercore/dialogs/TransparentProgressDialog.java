/*
 * Shows a non-cancelable spinner dialog, a frame animation inside a white circle, with show and
 * dismiss both gated on the app being in the foreground. show can skip that check through
 * isForcefully, while dismiss also requires a BaseActivity context. Both methods swallow
 * exceptions.
 */
package com.ixtatro.shoppercore.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ui.activity.BaseActivity;
import com.ixtatro.shoppercore.utils.ForegroundUtils;
import com.ixtatro.shoppercore.utils.LogUtil;

/**
 * Transparent progress dialog
 *
 */
public class TransparentProgressDialog extends Dialog {

  private final AnimationDrawable frameAnimation;
  private final Context context;
  private final boolean isForcefully;

  /**
   * The image drawable must be an AnimationDrawable, because it is cast and kept for starting and
   * stopping. The image is a 60dp square with 30 pixels of padding inside.
   */
  public TransparentProgressDialog(boolean isForcefully, Context context) {
    super(context, R.style.TransparentProgressDialog);
    WindowManager.LayoutParams wlmp = getWindow().getAttributes();

    wlmp.gravity = Gravity.CENTER_HORIZONTAL;
    getWindow().setAttributes(wlmp);
    setTitle(null);
    setCancelable(false);
    setOnCancelListener(null);
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dp_60),
        (int) context.getResources().getDimension(R.dimen.dp_60));
    ImageView view = new ImageView(context);
    view.setPadding(30,30,30,30);

    view.setImageResource(R.drawable.eg_frame_animation_list);
    view.setBackgroundResource(R.drawable.eg_white_circle);
    layout.addView(view, params);
    addContentView(layout, params);
    frameAnimation = (AnimationDrawable) view.getDrawable();
    this.context = context;
    this.isForcefully = isForcefully;
  }

  @Override
  public void dismiss() {
    try {
      if (null != context && context instanceof BaseActivity
          && ForegroundUtils.isInForeground()) {
        super.dismiss();
        if (null != frameAnimation && frameAnimation.isRunning()) {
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
      if (isForcefully || ForegroundUtils.isInForeground()) {
        try {
          super.show();
          frameAnimation.start();
        } catch (Exception e) {
          LogUtil.debug(getClass().getSimpleName(), e.getMessage());
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
