// Stand-in for AutoFitEditText (com.autofit.et.lib): helper that refits the field whenever the
// root view's layout changes (e.g. when the keyboard opens).
package com.autofit.et.lib;

import android.app.Activity;
import android.view.View;

public final class AutoFitEditTextUtil {
    private AutoFitEditTextUtil() {}

    public static void setNormalization(final Activity activity, View rootView, final AutoFitEditText editText) {
        if (rootView == null || editText == null) return;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(editText::fit);
    }
}
