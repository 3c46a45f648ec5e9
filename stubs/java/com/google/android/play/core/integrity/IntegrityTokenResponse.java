// Stand-in for Play Integrity (com.google.android.play:integrity): the signed integrity verdict token.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenResponse {
    public abstract String token();
}
