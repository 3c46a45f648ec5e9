// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links). getDynamicLink
// reads a long dynamic link's "link" query parameter from the intent locally (no server); an intent
// without one gives a null result, as the real SDK does when no link is pending.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) instance = new FirebaseDynamicLinks();
        return instance;
    }

    public DynamicLink.Builder createDynamicLink() { return new DynamicLink.Builder(); }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri uri) {
        if (uri != null && uri.isHierarchical()) {
            String link = uri.getQueryParameter("link");
            if (link != null) return Tasks.forResult(new PendingDynamicLinkData(Uri.parse(link), System.currentTimeMillis()));
        }
        return Tasks.forResult(null);
    }
}
