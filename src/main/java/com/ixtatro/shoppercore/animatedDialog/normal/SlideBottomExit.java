/*
 * Exit animation: over the default 500 ms the view moves down 250dp (500 pixels at density 2)
 * while its alpha falls from 1 to 0.
 */
package com.ixtatro.shoppercore.animatedDialog.normal;

import android.animation.ObjectAnimator;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixtatro.shoppercore.animatedDialog.BaseAnimatorSet;

/**
 * Slides the view down out of the screen while it fades.
 */
public class SlideBottomExit extends BaseAnimatorSet {

    @Override
    public void setAnimation(View view) {
        DisplayMetrics dm = view.getContext().getResources().getDisplayMetrics();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(view, "translationY", 0, 250 * dm.density),
                ObjectAnimator.ofFloat(view, "alpha", 1, 0));
    }
}
