// Stand-in for the OkHttp client that the Sendbird SDK shades as com.sendbird.android.shadow.okhttp3:
// the plain okhttp3 client under the shaded name.
package com.sendbird.android.shadow.okhttp3;

public class OkHttpClient extends okhttp3.OkHttpClient {
    public OkHttpClient() { super(); }
}
