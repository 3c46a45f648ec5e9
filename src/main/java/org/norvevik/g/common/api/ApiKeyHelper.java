/*
 * Each of the four static methods throws a RuntimeException with the message "Not Supported" on
 * every call, so no HasApiKey value can be converted, tested or cast through this helper.
 */
package org.norvevik.g.common.api;

public final class ApiKeyHelper {

    public static com.google.android.gms.common.api.HasApiKey getGHasApiKey(HasApiKey has_api_key) {
        throw new RuntimeException("Not Supported");
    }

    public static Object getHHasApiKey(HasApiKey has_api_key) {
        throw new RuntimeException("Not Supported");
    }

    public static boolean isInstance(Object o) {
        throw new RuntimeException("Not Supported");
    }

    public static HasApiKey dynamicCast(Object o) {
        throw new RuntimeException("Not Supported");
    }
}
