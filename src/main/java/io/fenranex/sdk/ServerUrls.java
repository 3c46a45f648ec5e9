/*
 * Global settings: two on/off flags and several base URL strings. Every field is public, static
 * and non-final, so any code may change them at runtime. primaryUrl and secondaryUrl start with
 * the same value.
 */
package io.fenranex.sdk;

public class ServerUrls {
    public static  boolean sdkEnabled = true;
    public static  boolean analyticsEnabled = true;
    public static String primaryUrl = "https://a.fenranex.io";
    public static String secondaryUrl = "https://a.fenranex.io";
    public static String euUrl="https://euapi.fenranex.io";
    public static String indiaUrl="https://inapi.fenranex.io";
    public static String gccUrl = "https://gccapi.fenranex.io";
    public static String rowUrl = "https://rowapi.fenranex.io";

}
