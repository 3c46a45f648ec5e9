/*
 * Five notification filters with int codes 1 through 5, read back through getCode.
 */
package io.fenranex.sdk;

public enum NotificationFilter {

    ALL(1),
    UNREAD(2),
    READ(3),
    VIEWED(4),
    DELETED(5);

    int code;

    NotificationFilter(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
