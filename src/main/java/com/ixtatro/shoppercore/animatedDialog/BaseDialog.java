/*
 * Shows a dialog whose subclass-built content sits centred in a full-width, transparent window and
 * can animate on show and on dismiss. onCreate wraps the content in a LinearLayout, and that in a
 * FrameLayout that takes outside taps. onStart binds data, sizes the LinearLayout from the scales,
 * then plays the show animation. dismiss plays the exit animation first when one is set, and
 * closes the window when it ends or is cancelled.
 */
package com.ixtatro.shoppercore.animatedDialog;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * A dialog whose content (from {@link #onCreateView()}) is centred at a share of the screen width
 * and can animate in and out. Setters return the dialog itself (T) so calls chain.
 */
public abstract class BaseDialog<T extends BaseDialog<T>> extends Dialog {

    protected Context mContext;
    protected DisplayMetrics mDisplayMetrics;
    /**
     * Share of the screen width the content takes; 0 means wrap content. mHeightScale works the
     * same way, except that 1 means match parent.
     */
    protected float mWidthScale = 1;
    protected float mHeightScale;
    private BaseAnimatorSet mShowAnim;
    private BaseAnimatorSet mDismissAnim;
    private boolean mIsDismissAnimating;
    protected LinearLayout mLlControlHeight;
    protected View mOnCreateView;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        mDisplayMetrics = context.getResources().getDisplayMetrics();
        setCanceledOnTouchOutside(true);
    }

    /**
     * The content view of the dialog.
     */
    public abstract View onCreateView();

    /**
     * Called after the view is created and before the dialog shows, to bind its data.
     */
    public abstract void setUiBeforeShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android needs window features requested before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mLlControlHeight = new LinearLayout(mContext);
        mLlControlHeight.setOrientation(LinearLayout.VERTICAL);
        mOnCreateView = onCreateView();
        mLlControlHeight.addView(mOnCreateView);
        FrameLayout top = new FrameLayout(mContext);
        top.addView(mLlControlHeight, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(top, new ViewGroup.LayoutParams(mDisplayMetrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The FrameLayout covers the space around the content, so a tap there counts as a touch
        // outside. The content is made clickable below, so taps on it are consumed and never reach
        // this listener.
        top.setOnClickListener(v -> {
            if (closesOnTouchOutside()) {
                dismiss();
            }
        });
        mOnCreateView.setClickable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setUiBeforeShow();
        // On a 1080-pixel-wide screen a scale of 0.85 gives 918 pixels. For height, 0 wraps, 1
        // fills, and any other value is a share of heightPixels.
        int width = mWidthScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (mDisplayMetrics.widthPixels * mWidthScale);
        int height = mHeightScale == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (mHeightScale == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (mDisplayMetrics.heightPixels * mHeightScale));
        mLlControlHeight.setLayoutParams(new FrameLayout.LayoutParams(width, height, Gravity.CENTER));
        if (mShowAnim != null) {
            // Clearing the listener keeps one left on this animation set by an earlier call from
            // firing on show.
            mShowAnim.listener(null).playOn(mLlControlHeight);
        }
    }

    private boolean closesOnTouchOutside() {
        return mCanceledOutside;
    }

    private boolean mCanceledOutside = true;

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOutside = cancel;
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    public void dismiss() {
        if (mDismissAnim == null) {
            super.dismiss();
            return;
        }
        // A second dismiss while the exit animation runs is ignored. The flag is set when the
        // animation starts and cleared when it ends or is cancelled.
        if (mIsDismissAnimating) {
            return;
        }
        mDismissAnim.listener(new BaseAnimatorSet.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mIsDismissAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mIsDismissAnimating = false;
                superDismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                mIsDismissAnimating = false;
                superDismiss();
            }
        }).playOn(mLlControlHeight);
    }

    /**
     * The listener calls this because calling dismiss() there would come back into this override
     * and replay the animation. This reaches Dialog.dismiss directly.
     */
    private void superDismiss() {
        super.dismiss();
    }

    @SuppressWarnings("unchecked")
    public T widthScale(float widthScale) {
        mWidthScale = widthScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T heightScale(float heightScale) {
        mHeightScale = heightScale;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T dismissAnim(BaseAnimatorSet dismissAnim) {
        mDismissAnim = dismissAnim;
        return (T) this;
    }

    protected int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.625 is
        // 26.25, plus 0.5 gives 26.75, which truncates to 26.
        return (int) (dp * mDisplayMetrics.density + 0.5f);
    }
}
