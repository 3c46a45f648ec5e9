// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): a long dynamic
// link built locally from its parts (domain prefix + ?link=... and platform parameters).
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public final class DynamicLink {
    private final Uri uri;
    DynamicLink(Uri uri) { this.uri = uri; }
    public Uri getUri() { return uri; }

    public static final class Builder {
        private Uri link;
        private Uri longLink;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {}
        public Builder setLink(Uri link) { this.link = link; return this; }
        public Builder setLongLink(Uri longLink) { this.longLink = longLink; return this; }
        public Builder setDomainUriPrefix(String prefix) { this.domainUriPrefix = prefix; return this; }
        public Builder setAndroidParameters(AndroidParameters p) { this.android = p; return this; }
        public Builder setIosParameters(IosParameters p) { this.ios = p; return this; }
        public Uri getLink() { return link; }
        public String getDomainUriPrefix() { return domainUriPrefix; }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon().appendPath("");
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (android != null) {
                b.appendQueryParameter("apn", android.packageName);
                if (android.fallbackUrl != null) b.appendQueryParameter("afl", android.fallbackUrl.toString());
                if (android.minimumVersion > 0) b.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (ios != null) b.appendQueryParameter("ibi", ios.bundleId);
            return new DynamicLink(b.build());
        }

        /** Shortening needs the Dynamic Links server, which is not reachable here: the task fails. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (longLink == null && domainUriPrefix == null) {
                return Tasks.forException(new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix()."));
            }
            return Tasks.forException(new IOException("Dynamic Links server not reachable"));
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Uri fallbackUrl;
        final int minimumVersion;
        AndroidParameters(String packageName, Uri fallbackUrl, int minimumVersion) {
            this.packageName = packageName; this.fallbackUrl = fallbackUrl; this.minimumVersion = minimumVersion;
        }
        public static final class Builder {
            private final String packageName;
            private Uri fallbackUrl;
            private int minimumVersion;
            /** The real no-argument form uses the app's own package name; unknown here, so "" until set. */
            public Builder() { this(""); }
            public Builder(String packageName) { this.packageName = packageName; }
            public Builder setFallbackUrl(Uri url) { fallbackUrl = url; return this; }
            public Builder setMinimumVersion(int v) { minimumVersion = v; return this; }
            public AndroidParameters build() { return new AndroidParameters(packageName, fallbackUrl, minimumVersion); }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        IosParameters(String bundleId) { this.bundleId = bundleId; }
        public static final class Builder {
            private final String bundleId;
            public Builder(String bundleId) { this.bundleId = bundleId; }
            public IosParameters build() { return new IosParameters(bundleId); }
        }
    }
}
