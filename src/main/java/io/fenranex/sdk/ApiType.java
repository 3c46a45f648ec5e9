/*
 * Three API kinds, each paired with a fixed int code from 0 to 2 that getCode returns.
 */
package io.fenranex.sdk;

public enum  ApiType {
    NO_APIType(0),
    CMP_REPORTAPI(1),
    FRST_INITIALIZE_API(2);

    private final int code;
    ApiType(int value) {
        this.code = value;
    }

    public int getCode() {
        return code;
    }
}
