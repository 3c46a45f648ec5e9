package com.ixtatro.shoppercore.utils;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

/**
 * Superscript span that shrinks the text and aligns it to the top of the line.
 */
public class TopAlignSuperscriptSpan extends SuperscriptSpan {

    protected int fontScale = 2; // how much to shrink the part
    protected float shiftPercentage = 0; // how much to shift the part

    TopAlignSuperscriptSpan() {
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        float ascentBefore = tp.ascent();
        // A fontScale of 2 halves the text size.
        tp.setTextSize(tp.getTextSize() / (fontScale));
        float ascentAfter = tp.getFontMetrics().ascent;
        // Ascents are negative. With an ascent of -20 before, -10 after and a shiftPercentage of
        // 0, the baseline shifts by -10, so both tops line up.
        tp.baselineShift = (int) (tp.baselineShift + ascentBefore - (ascentBefore * shiftPercentage) - (ascentAfter - (shiftPercentage * ascentAfter)));
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        // Measuring uses the same reduced size, so layout matches drawing.
        updateDrawState(p);
    }
}
