// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): the deep link
// carried by an opened dynamic link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;
    private final long clickTimestamp;
    public PendingDynamicLinkData(Uri link, long clickTimestamp) { this.link = link; this.clickTimestamp = clickTimestamp; }
    public Uri getLink() { return link; }
    public long getClickTimestamp() { return clickTimestamp; }
    public int getMinimumAppVersion() { return 0; }
}
