/*
 * Registers itself as its own touch, focus and text listener in init, and keeps any listener a
 * caller sets so it can call it after its own handling. The clear icon sits in the end
 * compound-drawable slot. A focus change shows it when the field is focused and holds text, and a
 * text change updates it only while the field is focused. An ACTION_UP touch inside the icon's end
 * strip empties the field.
 */
package ae.quavivik.smiles.customviews;

import ae.quavivik.smiles.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear (x) icon at its end. The icon shows while the field has focus and
 * holds text, and a tap on it empties the field. setClearIconVisible shows or hides it directly.
 */
public class ClearableEditText extends AppCompatEditText
        implements View.OnTouchListener, View.OnFocusChangeListener, TextWatcher {
    /**
     * Loaded once in init and may be null; when it is null, isClearIconShown is false, so no touch
     * clears the field.
     */
    private Drawable clearIcon;
    private OnFocusChangeListener externalFocusListener;
    private OnTouchListener externalTouchListener;

    public ClearableEditText(Context context) {
        super(context);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        clearIcon = AppCompatResources.getDrawable(context, R.drawable.icon_clear);
        if (clearIcon != null) {
            // setCompoundDrawablesRelative uses each drawable's own bounds, so without these
            // bounds the icon would be drawn with zero size.
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        }
        // The super calls register this view itself, because the overrides below only store a
        // caller's listener.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
        setClearIconVisible(false);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        // Storing the listener instead of registering it keeps this view as the real listener, so
        // the icon logic keeps running; onFocusChange then calls the stored listener.
        externalFocusListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        externalTouchListener = listener;
    }

    /** Shows or hides the clear icon, keeping the other compound drawables. */
    public void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Relative order is start, top, end, bottom, so only slot 2 is replaced.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    private boolean isClearIconShown() {
        // Compares identity, so any other drawable placed in the end slot does not count as the
        // clear icon.
        return clearIcon != null && getCompoundDrawablesRelative()[2] == clearIcon;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (isClearIconShown() && event.getAction() == MotionEvent.ACTION_UP) {
            // The hit zone is the icon width plus the end padding, measured from the end edge.
            // With an icon of 48, end padding of 16 and a width of 400 in left-to-right layout,
            // any x of 336 or more is on the icon.
            int iconWidth = clearIcon.getBounds().width() + getPaddingEnd();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                // Emptying the text fires onTextChanged, which hides the icon while the field is
                // focused. Returning true consumes the touch without calling the caller's
                // listener.
                setText("");
                return true;
            }
        }
        // With no stored listener this returns false, so the edit text still handles the touch as
        // usual.
        return externalTouchListener != null && externalTouchListener.onTouch(view, event);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Editable text = getText();
        setClearIconVisible(hasFocus && text != null && text.length() > 0);
        if (externalFocusListener != null) {
            externalFocusListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused leaves the icon as it is.
        if (isFocused()) {
            setClearIconVisible(s != null && s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
