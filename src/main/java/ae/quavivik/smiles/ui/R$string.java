/*
 * Names text resources by int identifier, so text is resolved at run time through Android resource
 * lookup rather than written into code. The fields share no state and need no call order. Each is
 * a static final int initialized from a literal, which Java treats as a compile-time constant and
 * copies into any class that reads it, so renumbering a field requires recompiling its readers.
 * Values increase with the names' character-code order but with gaps, so no numeric range maps to
 * a group of strings.
 */
package ae.quavivik.smiles.ui;

public final class R$string {
    /**
     * _enter and _purchase begin with an underscore, whose character code sorts before lower-case
     * letters, which places them first at 2132017167 and 2132017168.
     */
    public static final int _enter = 2132017167;
    public static final int _purchase = 2132017168;
    public static final int add_card = 2132017225;
    public static final int aed = 2132017244;
    public static final int aed_amount = 2132017245;
    public static final int aed_due = 2132017248;
    public static final int amount_added = 2132017371;
    public static final int amount_aed = 2132017372;
    public static final int amount_deducted = 2132017374;
    public static final int amount_due = 2132017375;
    public static final int amount_month = 2132017376;
    public static final int apply = 2132017390;
    public static final int apply_promo_code = 2132017396;
    public static final int are_u_sure_u_want_to_cancel = 2132017398;
    public static final int automatically_detect = 2132017406;
    public static final int availabe_credit = 2132017408;
    /**
     * availablePoints (2132017411) and pointsLeft (2132020373) are separate entries; which text a
     * screen shows depends only on the field it passes.
     */
    public static final int availablePoints = 2132017411;
    public static final int back_home = 2132017415;
    public static final int buy_now_text = 2132017469;
    /**
     * cancel, cancel_order and cancel_order_tracking are three separate strings at 2132017504,
     * 2132017506 and 2132017508; dont_cancel and yes_cancel further down are separate again.
     */
    public static final int cancel = 2132017504;
    public static final int cancel_order = 2132017506;
    public static final int cancel_order_tracking = 2132017508;
    public static final int cart_remove = 2132017531;
    public static final int cash_voucher = 2132017543;
    public static final int change = 2132017599;
    public static final int choose_from_saved_address = 2132017711;
    public static final int clear_all = 2132017720;
    public static final int confirm_cap = 2132017783;
    public static final int confirm_transaction = 2132017790;
    public static final int continueS = 2132017800;
    public static final int current_location = 2132017844;
    public static final int delivery_charges = 2132017892;
    public static final int detect_current_location = 2132017945;
    /**
     * This did_you_ pair and the have_you_ pair at 2132019545 and 2132019546 are four distinct
     * entries, so switching wording means changing the field each caller names.
     */
    public static final int did_you_picked_up_order_from = 2132017956;
    public static final int did_you_received_order_from = 2132017957;
    public static final int discover_icon = 2132017967;
    public static final int discover_offer = 2132017969;
    public static final int done = 2132017980;
    public static final int dont_cancel = 2132017982;
    public static final int downloading_failed = 2132017984;
    public static final int downloading_file = 2132017985;
    /**
     * Numbering jumps here from 2132017985 for downloading_file to 2132019197, so fields next to
     * each other in the list need not be near each other in value.
     */
    public static final int email_link_validation_duration = 2132019197;
    public static final int email_verification = 2132019199;
    public static final int email_verification_description = 2132019200;
    public static final int enjoy_your_food = 2132019207;
    /**
     * enterPromoCode (2132019213) and enter_promo_code (2132019235) differ only in naming style
     * yet hold different values, so they are not aliases and may resolve to different text.
     */
    public static final int enterPromoCode = 2132019213;
    public static final int enter_gift_card_number = 2132019225;
    public static final int enter_gift_details = 2132019226;
    public static final int enter_promo_code = 2132019235;
    public static final int enter_promo_code_desc = 2132019236;
    public static final int enter_promo_code_title = 2132019237;
    public static final int error = 2132019250;
    public static final int error_loading_youtube_video = 2132019260;
    /**
     * In each error_ title and description pair the description has the lower value, since 'd'
     * sorts before 't': error_no_internet_description is 2132019263 and error_no_internet_title is
     * 2132019264, and the payment and something_went_wrong pairs follow the same pattern.
     */
    public static final int error_no_internet_description = 2132019263;
    public static final int error_no_internet_title = 2132019264;
    public static final int error_payment_failure_description = 2132019265;
    public static final int error_payment_failure_title = 2132019266;
    public static final int error_something_went_wrong_description = 2132019269;
    public static final int error_something_went_wrong_title = 2132019270;
    public static final int estimated_delivery_str = 2132019271;
    public static final int estimated_pickup_str = 2132019273;
    public static final int explore = 2132019354;
    public static final int explorerSummaryMsg = 2132019363;
    public static final int faced_trouble = 2132019372;
    public static final int faild_summary_msg = 2132019373;
    public static final int filter = 2132019427;
    public static final int filters_selected = 2132019432;
    public static final int food_redeem_points = 2132019454;
    public static final int fqas = 2132019470;
    public static final int free_ = 2132019472;
    public static final int get_support = 2132019509;
    public static final int gift_hint = 2132019520;
    public static final int hassle_free_payment = 2132019539;
    public static final int have_you_picked_your_order_from = 2132019545;
    public static final int have_you_received_your_order_from = 2132019546;
    /**
     * kilometer_symbol and meter_symbol are independent entries; any choice between them is made
     * in the code that reads them.
     */
    public static final int kilometer_symbol = 2132019796;
    public static final int label_summary = 2132019799;
    public static final int last_used_card = 2132019805;
    public static final int later = 2132019807;
    public static final int let_u_know = 2132019813;
    public static final int linked_account = 2132019846;
    public static final int live = 2132019849;
    public static final int loading = 2132019855;
    public static final int location_bottom_sheet_title = 2132019858;
    public static final int mamba_buy1_get1 = 2132019951;
    public static final int manage_subscription = 2132019958;
    public static final int meter_symbol = 2132020000;
    public static final int min_delivery = 2132020004;
    public static final int min_order_label = 2132020007;
    public static final int module_name = 2132020024;
    public static final int no_get_support = 2132020152;
    public static final int no_results_found_discription = 2132020160;
    public static final int note_billing = 2132020175;
    public static final int note_billing_msg = 2132020176;
    public static final int off_text = 2132020194;
    public static final int ok = 2132020200;
    public static final int once_you_complete_payment = 2132020211;
    public static final int one_item = 2132020213;
    public static final int online_payment = 2132020216;
    public static final int oopsSomethingWentWrong = 2132020218;
    public static final int oops_no_result_found = 2132020219;
    public static final int oops_we_are_unable_to_detect_your_location_at_the_moment = 2132020220;
    public static final int open_file = 2132020221;
    public static final int or = 2132020224;
    public static final int order_again_restaurant_distance = 2132020231;
    public static final int paid_with_label = 2132020282;
    public static final int pay_remaining_amount_with = 2132020303;
    public static final int pay_with_smiles_points = 2132020308;
    /**
     * paymentFailed and paymentSuccessful are adjacent, 2132020312 and 2132020313, while
     * error_payment_failure_description and error_payment_failure_title sit at 2132019265 and
     * 2132019266, so neither pair stands in for the other.
     */
    public static final int paymentFailed = 2132020312;
    public static final int paymentSuccessful = 2132020313;
    public static final int paymentSummaryMessage = 2132020314;
    public static final int pending_delivery_confirmation = 2132020323;
    public static final int pending_pickup_confirmation = 2132020324;
    public static final int permission_rationale_message = 2132020330;
    public static final int permission_rationale_title = 2132020331;
    public static final int please_pick_up_order = 2132020366;
    public static final int pointsLeft = 2132020373;
    public static final int primary_account = 2132020389;
    public static final int proceed_btn_text = 2132020391;
    public static final int promo_hint = 2132020408;
    public static final int pts_ = 2132020411;
    public static final int ready_for_pickup_in_x_mins = 2132020443;
    public static final int redeemAmountConfirmMessage = 2132020453;
    public static final int resend_code_cap = 2132020502;
    public static final int retry = 2132020518;
    public static final int save_details_for_future_use = 2132020544;
    public static final int search_location = 2132020730;
    public static final int select_emirate = 2132020757;
    public static final int send_link = 2132020775;
    public static final int set_location = 2132020784;
    public static final int set_your_location = 2132020790;
    public static final int share = 2132020794;
    public static final int smiles_points = 2132020829;
    public static final int sort_by = 2132020843;
    public static final int sort_by_placeholder = 2132020844;
    /**
     * str_d, str_gd, str_l, str_p, str_pts and str_w take six consecutive values, 2132020920 to
     * 2132020925; str_pts is a different entry from pts_ (2132020411).
     */
    public static final int str_d = 2132020920;
    public static final int str_gd = 2132020921;
    public static final int str_l = 2132020922;
    public static final int str_p = 2132020923;
    public static final int str_pts = 2132020924;
    public static final int str_w = 2132020925;
    public static final int submit = 2132020928;
    public static final int switch_to_etisalat = 2132020963;
    /**
     * tab_delivery (2132020969) and tab_pick_up (2132020971) are two apart with no field between
     * them in this class.
     */
    public static final int tab_delivery = 2132020969;
    public static final int tab_pick_up = 2132020971;
    public static final int team = 2132020978;
    public static final int team_news = 2132020979;
    public static final int team_ranking = 2132020980;
    public static final int thank_you_for_sending_your_feedback_description = 2132020993;
    public static final int thanks_for_feedback = 2132020995;
    public static final int total = 2132021016;
    public static final int track = 2132021027;
    public static final int transaction_details = 2132021032;
    public static final int try_again_later = 2132021040;
    public static final int txt_ui_okay = 2132021055;
    public static final int uh_oh_invalid_promo_code = 2132021063;
    public static final int use_another_card = 2132021089;
    public static final int use_the_slider_or_tap_on_the_amount = 2132021099;
    public static final int vat_included = 2132021124;
    public static final int verify_ = 2132021135;
    public static final int verify_reward = 2132021138;
    public static final int view = 2132021146;
    /**
     * view (2132021146), viewAll (2132021147) and view_all (2132021148) are adjacent but separate
     * entries, so a caller must name the exact one it wants.
     */
    public static final int viewAll = 2132021147;
    public static final int view_all = 2132021148;
    public static final int visit_website = 2132021163;
    public static final int why_you_need_to_cancel_your_order = 2132021202;
    public static final int x_promocode_applied = 2132021214;
    /**
     * yes (2132021219) and yes_cancel (2132021221) are separate; the later entry is not derived
     * from the earlier one.
     */
    public static final int yes = 2132021219;
    public static final int yes_cancel = 2132021221;
    public static final int you_have_x_items_in_your_cart = 2132021232;
    public static final int your_order_has_been_canceled = 2132021245;
    public static final int your_order_has_been_delivered = 2132021246;
    public static final int your_order_was_picked_up = 2132021248;
    /**
     * The last field has the largest value, 2132021252, consistent with name order ending on this
     * name.
     */
    public static final int youtube_key = 2132021252;
}
