/*
 * Declares integer IDs for array resources as constants; the class has no methods or state, and
 * callers use the values directly.
 */
package com.ixtatro.shoppercore;

public final class R$array {
    public static final int accuracy = 2130903041;
    public static final int com_google_android_gms_fonts_certs = 2130903047;
    public static final int deliverySpeed = 2130903057;
    /**
     * Titles and details for each FAQ topic are separate constants, and nothing in this class
     * links a titles ID to its details ID.
     */
    public static final int eg_faq_details_earn_redeem = 2130903061;
    public static final int eg_faq_details_for_customers = 2130903062;
    public static final int eg_faq_details_online_payment = 2130903063;
    public static final int eg_faq_details_tabby = 2130903064;
    public static final int eg_faq_titles_earn_redeem = 2130903065;
    public static final int eg_faq_titles_for_customers = 2130903066;
    public static final int eg_faq_titles_online_payment = 2130903067;
    public static final int eg_faq_titles_tabby = 2130903068;
    public static final int price = 2130903087;
}
