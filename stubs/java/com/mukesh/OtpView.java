// Stand-in for OtpView (com.github.mukeshsolanki:android-otpview-pinview): a one-time-code field of
// itemCount boxes. This version is an EditText limited to itemCount characters that draws a line
// under each box and calls the completion listener when the code is complete.
package com.mukesh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private int itemCount = 4;
    private int lineColor = 0xFF888888;
    private int itemBackgroundResource;
    private OnOtpCompletionListener completionListener;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public OtpView(Context context) { this(context, null); }
    public OtpView(Context context, AttributeSet attrs) { this(context, attrs, android.R.attr.editTextStyle); }
    /**
     * Attributes such as the item count or line colour given in a layout are not read, unlike the
     * library; only the setters change them.
     */
    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        applyLength();
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                if (completionListener != null && s.length() == itemCount) completionListener.onOtpCompleted(s.toString());
            }
        });
    }

    private void applyLength() { setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)}); }

    public void setItemCount(int count) { itemCount = Math.max(1, count); applyLength(); invalidate(); }
    public int getItemCount() { return itemCount; }
    public void setLineColor(int color) { lineColor = color; invalidate(); }
    public int getCurrentLineColor() { return lineColor; }
    /**
     * The resource becomes the background of the whole field, where the library draws it behind
     * each box.
     */
    public void setItemBackgroundResources(int resId) { itemBackgroundResource = resId; if (resId != 0) setBackgroundResource(resId); }
    public void setOtpCompletionListener(OnOtpCompletionListener listener) { completionListener = listener; }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePaint.setColor(lineColor);
        float w = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / itemCount;
        float y = getHeight() - getPaddingBottom();
        for (int i = 0; i < itemCount; i++) {
            float x = getPaddingLeft() + i * w;
            canvas.drawLine(x + w * 0.1f, y, x + w * 0.9f, y, linePaint);
        }
    }
}
