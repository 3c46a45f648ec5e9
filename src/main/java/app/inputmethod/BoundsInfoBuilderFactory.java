/*
 * Supplies a new, empty EditorBoundsInfo.Builder on each call, so callers never share builder
 * state.
 */
package app.inputmethod;

import android.view.inputmethod.EditorBoundsInfo;

/**
 * Factory class for creating {@link android.view.inputmethod.EditorBoundsInfo.Builder}.
 */
public final class BoundsInfoBuilderFactory {

    public static EditorBoundsInfo.Builder newBuilder() {
        return new EditorBoundsInfo.Builder();
    }
}
