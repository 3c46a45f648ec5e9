// Stand-in for Play Integrity (com.google.android.play:integrity): a request for an integrity token.
package com.google.android.play.core.integrity;

public abstract class IntegrityTokenRequest {
    public abstract String nonce();
    public abstract Long cloudProjectNumber();

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private String nonce;
        private Long cloudProjectNumber;
        public Builder setNonce(String nonce) { this.nonce = nonce; return this; }
        public Builder setCloudProjectNumber(long number) { this.cloudProjectNumber = number; return this; }
        public IntegrityTokenRequest build() {
            if (nonce == null) throw new NullPointerException("Null nonce");
            final String n = nonce;
            final Long p = cloudProjectNumber;
            return new IntegrityTokenRequest() {
                @Override public String nonce() { return n; }
                @Override public Long cloudProjectNumber() { return p; }
            };
        }
    }
}
