// Stand-in for AutoFitEditText (com.autofit.et.lib): an EditText that shrinks its text size (down to
// minTextSize) so the text fits the box. This version halves the step between the current and the
// minimum size until the text's height fits.
package com.autofit.et.lib;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import androidx.appcompat.widget.AppCompatEditText;

public class AutoFitEditText extends AppCompatEditText {
    private float maxTextSize;
    private float minTextSize;
    private boolean enableSizeCache = true;
    private boolean fitting;

    public AutoFitEditText(Context context) { this(context, null); }
    public AutoFitEditText(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }
    public AutoFitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    public void setMinTextSize(Float minTextSize) { this.minTextSize = minTextSize; fit(); }
    public float getMinTextSize() { return minTextSize; }
    /**
     * The flag is stored but fit never reads it, so nothing is cached here, unlike the library,
     * which caches computed sizes when this is on.
     */
    public void setEnableSizeCache(boolean enable) { enableSizeCache = enable; }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        fit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    void fit() {
        if (fitting || maxTextSize == 0) return;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) return;
        fitting = true;
        float lo = minTextSize, hi = maxTextSize;
        TextPaint p = new TextPaint(getPaint());
        CharSequence text = getText() == null ? "" : getText();
        while (hi - lo > 0.5f) {
            float mid = (lo + hi) / 2f;
            p.setTextSize(mid);
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), p, width).setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getHeight() <= height) lo = mid; else hi = mid;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, lo);
        fitting = false;
    }
}
