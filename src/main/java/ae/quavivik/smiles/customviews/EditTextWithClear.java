package ae.quavivik.smiles.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text whose end icon is chosen by the screen through addIcon. A tap on the icon empties
 * the field; passing a transparent colour resource hides the icon.
 */
public class EditTextWithClear extends AppCompatEditText {
    private Drawable endIcon;

    public EditTextWithClear(Context context) {
        super(context);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Puts the drawable or colour resource resId at the end of the field as its clear icon. */
    public void addIcon(int resId) {
        endIcon = AppCompatResources.getDrawable(getContext(), resId);
        if (endIcon != null) {
            int width = endIcon.getIntrinsicWidth() > 0 ? endIcon.getIntrinsicWidth() : 0;
            int height = endIcon.getIntrinsicHeight() > 0 ? endIcon.getIntrinsicHeight() : 0;
            endIcon.setBounds(0, 0, width, height);
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelative(drawables[0], drawables[1], endIcon, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (endIcon != null && endIcon.getBounds().width() > 0 && event.getAction() == MotionEvent.ACTION_UP) {
            int iconWidth = endIcon.getBounds().width() + getPaddingEnd();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            boolean onIcon = rtl ? event.getX() <= iconWidth : event.getX() >= getWidth() - iconWidth;
            if (onIcon) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
