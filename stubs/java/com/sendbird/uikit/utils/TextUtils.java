// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): text helpers.
package com.sendbird.uikit.utils;

public final class TextUtils {
    private TextUtils() {}
    public static boolean isEmpty(CharSequence text) { return text == null || text.length() == 0; }
    public static boolean isNotEmpty(CharSequence text) { return !isEmpty(text); }
}
