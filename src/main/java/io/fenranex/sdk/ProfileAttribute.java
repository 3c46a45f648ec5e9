/*
 * Profile attribute keys. toString returns the lowercase key, so STEPCOUNT gives "stepcount",
 * while name() still returns the uppercase constant.
 */
package io.fenranex.sdk;

public enum ProfileAttribute {

    GENDER("gender"),
    HEIGHT("height"),
    WEIGHT("weight"),
    INTEREST("interest"),
    ACTIVITY("activity"),
    LOCATION("location"),
    TIME("time"),
    STEPCOUNT("stepcount"),
    EVENTS("events"),
    VARIABLES("variables");

    private final String key;

    ProfileAttribute(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.key;
    }
}
