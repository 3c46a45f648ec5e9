/*
 * Lists as static final int ids the strings this module displays; Context.getString or
 * Resources.getString turns an id into text for the current locale. Each id is a compile-time
 * constant, so every class that reads one keeps its own copy of the value. The names are
 * alphabetical and the values climb with them. An id is only a number, so it must be resolved
 * before it can be shown.
 */
package ae.quavivik.smiles.foodorder;

public final class R$string {
  public static final int amount_aed = 2132017372;

  public static final int apply = 2132017390;

  public static final int call_delivery_partner = 2132017494;

  public static final int call_restaurant = 2132017502;

  public static final int clear_all = 2132017720;

  public static final int continue_with_new_order = 2132017803;

  public static final int delivery_charges = 2132017892;

  public static final int distance_km_away = 2132017973;

  public static final int distance_m_away = 2132017974;

  public static final int eg_dismiss = 2132018289;

  public static final int error = 2132019250;

  public static final int filter = 2132019427;

  public static final int free_delivery = 2132019474;

  public static final int get_support = 2132019509;

  public static final int get_support_call_delivey_description = 2132019510;

  public static final int get_support_call_restaurant = 2132019511;

  public static final int get_support_call_restaurant_description = 2132019512;

  public static final int get_support_description = 2132019513;

  public static final int get_support_faq_description = 2132019514;

  public static final int get_support_live_chat = 2132019515;

  public static final int get_support_live_chat_description = 2132019516;

  public static final int have_you_picked_up = 2132019544;

  public static final int have_you_received_your_order_from_s = 2132019547;

  public static final int how_was_your_exp = 2132019574;

  public static final int id_like_to_pickup_order = 2132019679;

  public static final int live_tracking_is_not_available = 2132019854;

  public static final int mamba_buy1_get1 = 2132019951;

  public static final int min_order_label = 2132020007;

  public static final int no_c = 2132020148;

  public static final int order_again_restaurant_distance = 2132020231;

  public static final int order_details = 2132020234;

  public static final int pickup_your_order_from = 2132020342;

  public static final int search_dot = 2132020725;

  public static final int support = 2132020953;

  public static final int time_to_convert_your_order = 2132021002;

  public static final int try_again_later = 2132021040;

  public static final int view_available_restaurant = 2132021151;

  public static final int yes_c = 2132021220;

  public static final int you_order_has_been_accepted = 2132021234;
}
