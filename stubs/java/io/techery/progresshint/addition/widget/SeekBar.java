// Stand-in for progresshint (io.techery:progresshint-addition): a SeekBar with a progress hint
// (ProgressHintDelegate) drawn above the thumb.
package io.techery.progresshint.addition.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatSeekBar;
import io.techery.progresshint.ProgressHintDelegate;

public class SeekBar extends AppCompatSeekBar {
    private final ProgressHintDelegate hintDelegate = new ProgressHintDelegate(this);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeekBar(Context context) { this(context, null); }
    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public ProgressHintDelegate getHintDelegate() { return hintDelegate; }

    /**
     * Draws the hint text at the top of the view on every draw, not only while dragging, unlike
     * the library's popup hint.
     */
    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String hint = hintDelegate.getHint();
        if (hint == null || hint.isEmpty() || getThumb() == null) return;
        float x = getPaddingLeft() + getThumb().getBounds().centerX();
        canvas.drawText(hint, x, textPaint.getTextSize(), textPaint);
    }
}
