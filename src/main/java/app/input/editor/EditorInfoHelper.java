/*
 * Static helper that sets, on an EditorInfo, the content MIME types an editor accepts.
 */
package app.input.editor;

import android.view.inputmethod.EditorInfo;

public final class EditorInfoHelper {
    public static void setContentMimeTypes(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }
}
