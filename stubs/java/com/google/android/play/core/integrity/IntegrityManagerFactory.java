// Stand-in for Play Integrity (com.google.android.play:integrity): creates the IntegrityManager.
package com.google.android.play.core.integrity;

import android.content.Context;

public final class IntegrityManagerFactory {
    private IntegrityManagerFactory() {}
    public static IntegrityManager create(Context context) { return new IntegrityManager(); }
}
