/*
 * Network kinds with int codes 0 to 4, each with a readable name.
 */
package io.fenranex.sdk;

public enum NetworkType {
    NO_NETWORK(0),
    WIFI_NETWORK(1),
    TWOG_NETWORK(2),
    THREEG_NETWORK1(3),
    FOURG_NETWORK1(4);

    private final int code;

    NetworkType(int i) {
        this.code = i;
    }

    public String getDisplayName() {
        // Switches on the code, not the constant, so FOURG_NETWORK1 (code 4) gives "4G"; "Unknown"
        // is returned only for a code outside 0–4.
        switch (code)   {
            case 0: return "No Network";
            case 1: return "WIFI";
            case 2: return "2G";
            case 3: return "3G";
            case 4: return "4G";
        }
        return "Unknown";
    }

    public int getCode() {
        return code;
    }
}
