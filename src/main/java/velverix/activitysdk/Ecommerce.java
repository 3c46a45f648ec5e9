/*
 * Adds two more short property keys to the inherited custom user property keys.
 */
package velverix.activitysdk;

public class Ecommerce extends CustomUserPropertyConstants {

    public static final String ADD_TO_CART_N_DAYS = "an";
    public static final String TOTAL_ORDER_VALUE = "tv";
}
