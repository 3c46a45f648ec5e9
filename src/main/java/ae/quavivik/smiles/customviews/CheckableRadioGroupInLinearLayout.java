package ae.quavivik.smiles.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A LinearLayout that works as a radio group for the Checkable views anywhere inside it, however
 * deeply nested. Passing a click to getCheckableOnClickListener checks the clicked view (or the
 * nearest Checkable inside it) and unchecks every other Checkable in the layout.
 */
public class CheckableRadioGroupInLinearLayout extends LinearLayout {
    private final OnClickListener checkableOnClickListener = this::check;

    public CheckableRadioGroupInLinearLayout(Context context) {
        super(context);
    }

    public CheckableRadioGroupInLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableRadioGroupInLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OnClickListener getCheckableOnClickListener() {
        return checkableOnClickListener;
    }

    private void check(View clicked) {
        Checkable target = findCheckable(clicked);
        uncheckAllExcept(this, target);
        if (target != null) {
            target.setChecked(true);
        }
    }

    private static Checkable findCheckable(View view) {
        if (view instanceof Checkable) return (Checkable) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Checkable found = findCheckable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void uncheckAllExcept(ViewGroup group, Checkable keep) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Checkable && child != keep) {
                ((Checkable) child).setChecked(false);
            }
            if (child instanceof ViewGroup) {
                uncheckAllExcept((ViewGroup) child, keep);
            }
        }
    }
}
