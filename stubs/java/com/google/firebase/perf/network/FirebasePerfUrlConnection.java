// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf): URL helpers that
// the real SDK instruments; here they just open the connection/stream.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {}
    public static InputStream openStream(URL url) throws IOException { return url.openStream(); }
    public static Object getContent(URL url) throws IOException { return url.getContent(); }
    public static Object instrument(Object connection) { return connection; }
    public static URLConnection openConnection(URL url) throws IOException { return url.openConnection(); }
}
