/*
 * Lists as static final int ids the drawables this module uses, for lookups such as
 * ContextCompat.getDrawable or ImageView.setImageResource. Every field is a compile-time constant,
 * so Java copies its value into each class that reads it, and a changed value here reaches only
 * classes compiled against it. The fields are in alphabetical order, and their values rise in that
 * same order.
 */
package ae.quavivik.smiles.foodorder;

public final class R$drawable {
  public static final int black_close = 2131231006;

  public static final int food_order_bag_new = 2131231973;

  public static final int ic_call_delivery_partner = 2131232221;

  public static final int ic_call_restaurant = 2131232223;

  public static final int ic_contact = 2131232268;

  public static final int ic_cross_purple = 2131232275;

  public static final int ic_driver = 2131232297;

  public static final int ic_driver_loc_pin = 2131232298;

  public static final int ic_end_destination = 2131232310;

  public static final int ic_faqs_support = 2131232317;

  public static final int ic_favourite_filled = 2131232321;

  public static final int ic_filter_star = 2131232325;

  public static final int ic_filter_star_selected = 2131232326;

  public static final int ic_live_chat = 2131232404;

  public static final int ic_location_pickup_tracking = 2131232413;

  public static final int ic_order_cancelled_v2 = 2131232601;

  public static final int ic_order_confirmation = 2131232602;

  public static final int ic_order_delivered = 2131232604;

  public static final int ic_order_status = 2131232615;

  public static final int ic_order_status_green = 2131232616;

  public static final int ic_pending_tracking = 2131232624;

  public static final int ic_rating_star_tracking = 2131232654;

  public static final int ic_restaurant_distance = 2131232664;

  public static final int ic_restaurant_loc_pin = 2131232665;

  public static final int ic_restaurant_location = 2131232666;

  public static final int ic_right_arrow = 2131232669;

  public static final int ic_search_filter = 2131232677;

  public static final int ic_smiles_points_tracking = 2131232696;

  public static final int ic_star = 2131232704;

  public static final int ic_start_destination = 2131232708;

  public static final int ic_time = 2131232726;

  public static final int ic_user_loc_pin = 2131232736;

  public static final int ic_user_pickup_tracking = 2131232737;
}
