/*
 * Three request-method choices; getCode returns 0, 1 or 2 in declaration order.
 */
package io.fenranex.sdk;

public enum HttpMethod {
    NO_UrlType(0),
    GET_UrlType(1),
    POST_UrlType(2);

    private final int code;

    HttpMethod(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }
}
