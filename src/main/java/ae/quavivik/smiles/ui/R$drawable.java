/*
 * Gives each drawable resource a named int identifier for Android resource lookup. The fields are
 * independent constants with no shared state or call order. Each is a compile-time constant that
 * Java copies into the classes that read it, so a changed value reaches them only when they are
 * recompiled.
 */
package ae.quavivik.smiles.ui;

public final class R$drawable {
    public static final int black_close = 2131231006;
    public static final int delivery_dining = 2131231244;
    /**
     * email (2131231848) and ic_email (2131232308) are separate entries, so referencing one never
     * brings in the other's drawable.
     */
    public static final int email = 2131231848;
    public static final int error_item = 2131231852;
    public static final int error_no_internet_connection = 2131231853;
    public static final int error_payment_failed = 2131231855;
    public static final int exceeded_icon = 2131231856;
    public static final int head_back = 2131231996;
    public static final int ic_alert = 2131232182;
    public static final int ic_arrow_back = 2131232186;
    public static final int ic_arrow_down = 2131232191;
    public static final int ic_arrow_down_mancity = 2131232192;
    public static final int ic_arrow_forward = 2131232193;
    /**
     * ic_arrow_left (2131232194) and ic_arrow_right (2131232196) are two apart with no field
     * between them here, so one direction cannot be reached from another by adding an offset.
     */
    public static final int ic_arrow_left = 2131232194;
    public static final int ic_arrow_right = 2131232196;
    public static final int ic_cancel_24px = 2131232224;
    public static final int ic_card_new = 2131232229;
    public static final int ic_close_bottom_sheet = 2131232261;
    public static final int ic_close_btn = 2131232262;
    public static final int ic_close_scratch = 2131232264;
    public static final int ic_distance_icon = 2131232295;
    public static final int ic_email = 2131232308;
    /**
     * ic_fav (2131232318) and ic_fav_new (2131232320) are separate resources, so moving from one
     * to the other means changing every reference by name.
     */
    public static final int ic_fav = 2131232318;
    public static final int ic_fav_new = 2131232320;
    public static final int ic_filter_icon = 2131232324;
    public static final int ic_gift_card = 2131232333;
    public static final int ic_no_item_filters = 2131232588;
    public static final int ic_no_search_image = 2131232590;
    public static final int ic_old_back_icon = 2131232597;
    public static final int ic_order_accept_tracking = 2131232598;
    public static final int ic_order_cancelled = 2131232600;
    public static final int ic_payment_reward = 2131232620;
    public static final int ic_pickup_shoping_bag = 2131232628;
    public static final int ic_qr_code = 2131232641;
    public static final int ic_rating_star_unselected = 2131232655;
    public static final int ic_reward_emoji = 2131232668;
    public static final int ic_search_gray = 2131232678;
    public static final int ic_smiles_points = 2131232695;
    public static final int ic_thanks = 2131232721;
    public static final int ic_tick_green = 2131232724;
    public static final int ic_time_duration_icon = 2131232727;
    public static final int ic_visa = 2131232742;
    public static final int ic_white_arrow = 2131232756;
    public static final int icon_bill = 2131232762;
    public static final int iv_filter_back_icon = 2131232861;
    public static final int location_denied_icon = 2131232874;
    public static final int lock_icon = 2131232876;
    public static final int mobile = 2131232936;
    public static final int new_seek_bar_progress = 2131233043;
    public static final int pass_success_thumbs_up = 2131233075;
    /**
     * smile_logo has the largest value in the class, matching its place last in name order.
     */
    public static final int smile_logo = 2131233337;
}
