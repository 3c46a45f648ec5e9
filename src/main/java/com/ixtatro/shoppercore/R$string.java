/*
 * Maps names to the int IDs of Android string resources, one public static final int per entry,
 * with no methods and no instance state. Each value follows the Android resource ID layout
 * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. Such an ID is turned into
 * text through a lookup such as Resources.getString. Every value here shares the upper 16 bits
 * 0x7f14. The values rise strictly from the first field to the last, so no two fields hold the
 * same ID.
 */
package com.ixtatro.shoppercore;

/**
 * Holds only static constants, so nothing here needs an instance. The $ is an ordinary identifier
 * character, and code must name this class as R$string. Each field is a compile-time constant, so
 * javac copies its value into every class that reads it. A class compiled against one value keeps
 * that value until it is itself recompiled, even if the field here changes.
 */
public final class R$string {
    /**
     * Worked split of the layout: 0x7f140351 gives package byte 0x7f, type byte 0x14 and entry
     * index 0x0351, which is 849. Across this class only the entry index varies. Every other
     * declaration repeats the same two upper bytes, so checking those bytes on one ID checks them
     * for all. This field has the lowest value in the class.
     */
    public static final int eg_FruitVegPriceMsg = 0x7f140351;
    /**
     * Index 0x035a is nine above the previous field's 0x0351, so neighbouring fields are not one
     * apart. Never derive an ID by adding an offset to another field; name the field itself.
     */
    public static final int eg_accepted = 0x7f14035a;
    public static final int eg_act_title_location = 0x7f140360;
    public static final int eg_act_title_my_location = 0x7f140363;
    public static final int eg_act_title_order_confirmed = 0x7f140364;
    public static final int eg_act_title_order_history = 0x7f140365;
    public static final int eg_act_title_signup = 0x7f140369;
    public static final int eg_active_vouchers = 0x7f14036b;
    public static final int eg_actual_price = 0x7f14036d;
    /**
     * The digits and letters in this name are only part of the identifier. The value 0x7f14036f is
     * an ID like its neighbours and holds no amount, so no price or threshold can be parsed from
     * either the name or the number.
     */
    public static final int eg_add_aed_7_50_to_reach_minimum_order = 0x7f14036f;
    public static final int eg_add_from_store = 0x7f140376;
    /**
     * This field and the three after it happen to sit one apart, 0x0377 through 0x037a. They are
     * still separate constants, and nothing in the class ties one value to the next, so code must
     * not loop over them by incrementing an ID.
     */
    public static final int eg_add_funds = 0x7f140377;
    public static final int eg_add_funds_failure = 0x7f140378;
    public static final int eg_add_funds_from = 0x7f140379;
    public static final int eg_add_funds_success = 0x7f14037a;
    public static final int eg_add_new = 0x7f14037b;
    public static final int eg_add_new_credit_card = 0x7f140380;
    public static final int eg_all_categories = 0x7f14038e;
    public static final int eg_all_recipies = 0x7f140391;
    public static final int eg_all_stores = 0x7f140392;
    public static final int eg_alternatives = 0x7f140396;
    public static final int eg_apply_promo_code = 0x7f14039a;
    public static final int eg_arabic = 0x7f14039b;
    public static final int eg_at_our_stores = 0x7f14039d;
    public static final int eg_at_this_store = 0x7f14039f;
    public static final int eg_available_stores = 0x7f1403a4;
    public static final int eg_bag_count_title = 0x7f1403a6;
    public static final int eg_bags_title = 0x7f1403a7;
    public static final int eg_basket_items = 0x7f1403a9;
    public static final int eg_bold_normal = 0x7f1403ad;
    /**
     * Each field is a static final int set from a constant, so each can serve as a case label in a
     * switch over a resource ID. The values are pairwise distinct, so any set of these labels
     * compiles without a duplicate-label error.
     */
    public static final int eg_btn_add_items = 0x7f1403b3;
    public static final int eg_btn_applied = 0x7f1403b6;
    public static final int eg_btn_apply = 0x7f1403b7;
    public static final int eg_btn_cancel = 0x7f1403b9;
    public static final int eg_btn_cancel_order = 0x7f1403ba;
    public static final int eg_btn_chat = 0x7f1403bc;
    public static final int eg_btn_clear = 0x7f1403be;
    public static final int eg_btn_close = 0x7f1403bf;
    public static final int eg_btn_confirm_address = 0x7f1403c1;
    public static final int eg_btn_confirm_slot = 0x7f1403c5;
    public static final int eg_btn_confirm_slot_cnc = 0x7f1403c6;
    public static final int eg_btn_continue = 0x7f1403c7;
    public static final int eg_btn_delete = 0x7f1403c8;
    public static final int eg_btn_go_back = 0x7f1403cf;
    public static final int eg_btn_may_be_later = 0x7f1403d3;
    public static final int eg_btn_no = 0x7f1403d4;
    public static final int eg_btn_ok = 0x7f1403d7;
    public static final int eg_btn_payment_retry = 0x7f1403da;
    public static final int eg_btn_remove = 0x7f1403dd;
    public static final int eg_btn_request_send = 0x7f1403df;
    public static final int eg_btn_save_changes = 0x7f1403e4;
    public static final int eg_btn_speak_to_agent = 0x7f1403e9;
    public static final int eg_btn_yes = 0x7f1403f2;
    public static final int eg_by = 0x7f1403f4;
    public static final int eg_by_pressing_next_i_agree = 0x7f1403f5;
    /**
     * Use each identifier exactly as declared, spelling and all. The compiler rejects a near miss
     * because no alias field exists, while a right name paired with the wrong meaning still
     * compiles.
     */
    public static final int eg_canceled = 0x7f1403fa;
    public static final int eg_card_ending = 0x7f1403fe;
    public static final int eg_card_ending_in = 0x7f1403ff;
    public static final int eg_cart = 0x7f140400;
    public static final int eg_change_location = 0x7f140405;
    public static final int eg_change_permissions_in_settings = 0x7f140408;
    public static final int eg_checkout = 0x7f140410;
    public static final int eg_choose_location_on_map = 0x7f140413;
    public static final int eg_choose_replacement = 0x7f140415;
    public static final int eg_choose_slot_to_scheduled = 0x7f140416;
    public static final int eg_clear_history_dialog = 0x7f14041b;
    public static final int eg_click_and_collect = 0x7f14041c;
    /**
     * eg_close_brackets (0x041f) and eg_open_brackets (0x0619) are separate entries 506 indices
     * apart. Code that pairs them must name both fields rather than compute one from the other.
     */
    public static final int eg_close_brackets = 0x7f14041f;
    public static final int eg_collected = 0x7f140420;
    public static final int eg_collection_point = 0x7f140424;
    public static final int eg_collection_speed = 0x7f140425;
    public static final int eg_collection_spot = 0x7f140426;
    public static final int eg_collection_time = 0x7f140427;
    public static final int eg_completed = 0x7f140428;
    public static final int eg_confirm_password_greater_than_5 = 0x7f14042f;
    public static final int eg_country_name_with_dial_code = 0x7f140439;
    /**
     * Five IDs in a row, 0x043c to 0x0440, whose names differ only by suffix. Each is its own
     * entry, so choosing a variant means naming that field; appending to or adding to
     * eg_currency_aed yields nothing usable.
     */
    public static final int eg_currency_aed = 0x7f14043c;
    public static final int eg_currency_aed_with_left_space = 0x7f14043d;
    public static final int eg_currency_aed_with_price = 0x7f14043e;
    public static final int eg_currency_aed_with_right_space = 0x7f14043f;
    public static final int eg_currency_aed_without_space = 0x7f140440;
    public static final int eg_data_not_found = 0x7f140445;
    public static final int eg_deals_and_offers_smiely = 0x7f140446;
    public static final int eg_delete_account = 0x7f140448;
    public static final int eg_deliver_to_different_location = 0x7f140450;
    public static final int eg_deliverd = 0x7f140451;
    public static final int eg_delivery_address = 0x7f140452;
    public static final int eg_delivery_details = 0x7f140455;
    public static final int eg_delivery_feedback = 0x7f140457;
    public static final int eg_delivery_feedback_cnc = 0x7f140458;
    public static final int eg_detecting_location = 0x7f14045c;
    /**
     * The fields are plain int, not an enum, so the compiler accepts any int where one of these is
     * expected. Passing a count or an index instead of eg_dialog_title_error compiles. The mistake
     * shows up only at lookup, where Resources.getString throws Resources.NotFoundException for an
     * ID with no entry.
     */
    public static final int eg_dialog_title_alert = 0x7f14045f;
    public static final int eg_dialog_title_attention = 0x7f140460;
    public static final int eg_dialog_title_error = 0x7f140462;
    public static final int eg_dialog_title_sorry = 0x7f140468;
    public static final int eg_dialog_title_warning = 0x7f14046a;
    public static final int eg_different_car = 0x7f14046c;
    public static final int eg_discounted_price = 0x7f140470;
    public static final int eg_earn_points = 0x7f140476;
    public static final int eg_earn_rewards_now = 0x7f140477;
    public static final int eg_edit_car = 0x7f14047a;
    public static final int eg_edit_order = 0x7f14047b;
    public static final int eg_edit_profile = 0x7f14047c;
    /**
     * Sorts, and is numbered, before eg_elWallet_balance because a name that is a prefix of
     * another comes first. Both sort before eg_ixtatro... because 'W' (0x57) is lower than 'g'
     * (0x67) in byte order.
     */
    public static final int eg_elWallet = 0x7f14047d;
    /**
     * A name that extends eg_elWallet gets the next value, 0x047e against 0x047d.
     */
    public static final int eg_elWallet_balance = 0x7f14047e;
    public static final int eg_ixtatro_is_not_delivering_select_different_location = 0x7f140480;
    /**
     * Java names are case-sensitive, so this field and eg_elWallet are distinct identifiers with
     * distinct values, 0x7f140484 against 0x7f14047d. Any mapping that folds case would merge them
     * into one key.
     */
    public static final int eg_elwallet_zero_error = 0x7f140484;
    public static final int eg_empty_basket = 0x7f140488;
    public static final int eg_empty_landing_message = 0x7f140489;
    public static final int eg_empty_landing_title = 0x7f14048a;
    public static final int eg_empty_products_suggestions = 0x7f14048b;
    public static final int eg_empty_search_history = 0x7f14048c;
    public static final int eg_empty_store_suggestion = 0x7f14048d;
    public static final int eg_en_route = 0x7f14048e;
    public static final int eg_english = 0x7f140495;
    public static final int eg_enter_confirm_password = 0x7f140496;
    public static final int eg_enter_current_password = 0x7f140497;
    public static final int eg_enter_details = 0x7f140498;
    public static final int eg_enter_email_address = 0x7f140499;
    public static final int eg_enter_location_first = 0x7f14049b;
    public static final int eg_enter_new_password = 0x7f14049c;
    public static final int eg_enter_store_name = 0x7f1404a2;
    public static final int eg_enter_the_code = 0x7f1404a3;
    public static final int eg_enter_verification_code_to = 0x7f1404a4;
    public static final int eg_error_dialog_title = 0x7f1404a6;
    public static final int eg_error_internal_server = 0x7f1404ab;
    public static final int eg_error_msg_cannot_delete_location = 0x7f1404ae;
    public static final int eg_error_msg_check_network = 0x7f1404af;
    public static final int eg_error_msg_enter_apartment_office_villa_no = 0x7f1404b0;
    public static final int eg_error_msg_enter_email = 0x7f1404b1;
    public static final int eg_error_msg_enter_password = 0x7f1404b3;
    public static final int eg_error_msg_enter_valid_email = 0x7f1404b4;
    public static final int eg_error_msg_enter_your_building_name = 0x7f1404b5;
    public static final int eg_error_msg_invalid_otp_code_limit_reached = 0x7f1404b8;
    public static final int eg_error_network_timeout = 0x7f1404ba;
    public static final int eg_error_no_recipe_found = 0x7f1404bb;
    public static final int eg_error_something_went_wrong = 0x7f1404bd;
    public static final int eg_estimated_delivery = 0x7f1404be;
    public static final int eg_faq_title_earn_redeem = 0x7f1404c1;
    public static final int eg_faq_title_for_customer = 0x7f1404c2;
    public static final int eg_faq_title_online_payment = 0x7f1404c3;
    public static final int eg_faq_title_tabby = 0x7f1404c4;
    public static final int eg_featured_products = 0x7f1404c5;
    /**
     * The four feedback fields run 0x04c6 to 0x04c9 in the order Accuracy, Price, Rating, Speed.
     * That is the alphabetical order of their capitalised middle words, with no gaps between them.
     */
    public static final int eg_feedbackAccuracyTitle = 0x7f1404c6;
    public static final int eg_feedbackPriceTitle = 0x7f1404c7;
    public static final int eg_feedbackRatingTitle = 0x7f1404c8;
    public static final int eg_feedbackSpeedTitle = 0x7f1404c9;
    public static final int eg_fixing_problem_please_try_again = 0x7f1404cc;
    public static final int eg_found_alternatives = 0x7f1404d1;
    public static final int eg_funds_required = 0x7f1404d6;
    public static final int eg_go_to_home = 0x7f1404d9;
    /**
     * The field holds the resource ID 0x7f1404dc, not key text. Code that needs the string must
     * resolve this ID. Handing the int where text is expected hands over the number.
     */
    public static final int eg_google_geo_api_key = 0x7f1404dc;
    /**
     * Shares its whole name with the field above plus a suffix, and its value is one higher,
     * 0x04dd against 0x04dc.
     */
    public static final int eg_google_geo_api_key_smiles = 0x7f1404dd;
    public static final int eg_hide_bills = 0x7f1404ef;
    public static final int eg_hide_details = 0x7f1404f0;
    public static final int eg_in_brand = 0x7f14051d;
    public static final int eg_in_category = 0x7f14051e;
    public static final int eg_in_edit = 0x7f14051f;
    public static final int eg_in_products = 0x7f140520;
    public static final int eg_in_recipes = 0x7f140521;
    public static final int eg_instant_order_tv = 0x7f140525;
    public static final int eg_instant_order_tv_thunder = 0x7f140526;
    public static final int eg_instant_retailer_close = 0x7f140527;
    public static final int eg_invalid_email = 0x7f14052a;
    public static final int eg_item_added_to_cart = 0x7f14052f;
    public static final int eg_item_in_order = 0x7f140531;
    public static final int eg_item_title = 0x7f140532;
    public static final int eg_item_unavailable = 0x7f140533;
    public static final int eg_items = 0x7f140534;
    public static final int eg_items_in_order = 0x7f140536;
    public static final int eg_label_drag_map = 0x7f140537;
    public static final int eg_label_zoom_map = 0x7f140538;
    public static final int eg_lbl_confirm_mobile_num = 0x7f14053a;
    public static final int eg_lbl_please_enter_mobile = 0x7f14053b;
    public static final int eg_limit_exceeded = 0x7f14053e;
    public static final int eg_location_delete = 0x7f140540;
    public static final int eg_location_delete_message = 0x7f140541;
    public static final int eg_location_exist_message = 0x7f140543;
    public static final int eg_login = 0x7f14054a;
    public static final int eg_login_to_your_smiles_account = 0x7f14054c;
    public static final int eg_menu_sign_out = 0x7f14055c;
    public static final int eg_message_all_fields_required = 0x7f140561;
    public static final int eg_message_different_store_basket = 0x7f140567;
    public static final int eg_message_enter_apartment_number = 0x7f140568;
    public static final int eg_message_enter_building = 0x7f140569;
    public static final int eg_message_enter_floor = 0x7f14056a;
    public static final int eg_message_enter_house = 0x7f14056b;
    public static final int eg_message_enter_location = 0x7f14056c;
    public static final int eg_message_enter_mobile_number = 0x7f14056d;
    public static final int eg_message_enter_name = 0x7f14056e;
    public static final int eg_message_enter_office_number = 0x7f14056f;
    public static final int eg_message_enter_street = 0x7f140570;
    public static final int eg_message_enter_word_to_search = 0x7f140571;
    public static final int eg_message_field_required = 0x7f140572;
    public static final int eg_message_invalid_email = 0x7f140573;
    public static final int eg_message_location_without_shop_id = 0x7f140574;
    public static final int eg_message_no_internet = 0x7f140575;
    public static final int eg_message_number_exist = 0x7f140577;
    public static final int eg_message_old_new_password_same = 0x7f140578;
    public static final int eg_message_old_password_incorrect = 0x7f140579;
    public static final int eg_message_password_changed = 0x7f14057b;
    public static final int eg_message_password_does_not_match = 0x7f14057c;
    public static final int eg_message_password_length = 0x7f14057d;
    public static final int eg_message_profile_updated = 0x7f14057f;
    public static final int eg_message_request_sent = 0x7f140584;
    public static final int eg_message_session_expired = 0x7f140585;
    public static final int eg_message_slots_not_updated = 0x7f140586;
    public static final int eg_message_user_exist = 0x7f140588;
    public static final int eg_message_want_to_logout = 0x7f140589;
    public static final int eg_message_wrong_userName = 0x7f14058a;
    /**
     * The 60 belongs to the identifier. The value 0x7f14058b is not sixty and must not be used as
     * a duration or count.
     */
    public static final int eg_min_60 = 0x7f14058b;
    /**
     * eg_msg_all (0x0595) and eg_tab_all (0x0743) end in the same word but are different IDs.
     * Swapping them compiles, since both are int, and is caught only by what the lookup returns.
     */
    public static final int eg_msg_all = 0x7f140595;
    public static final int eg_msg_arrive_on_time = 0x7f140596;
    public static final int eg_msg_camera_permission = 0x7f14059b;
    public static final int eg_msg_car_added = 0x7f14059c;
    public static final int eg_msg_car_removed = 0x7f14059d;
    public static final int eg_msg_car_updated = 0x7f14059e;
    public static final int eg_msg_card = 0x7f14059f;
    public static final int eg_msg_card_added = 0x7f1405a0;
    public static final int eg_msg_card_deleted = 0x7f1405a1;
    public static final int eg_msg_card_not_added = 0x7f1405a4;
    public static final int eg_msg_cart_value_reached = 0x7f1405a7;
    public static final int eg_msg_change_far_location = 0x7f1405a9;
    public static final int eg_msg_choose_payment_method = 0x7f1405aa;
    public static final int eg_msg_choose_sutaible_replacements = 0x7f1405ab;
    public static final int eg_msg_delete_card = 0x7f1405ad;
    public static final int eg_msg_delete_collector = 0x7f1405ae;
    public static final int eg_msg_edit_basket_cleared_new = 0x7f1405b0;
    public static final int eg_msg_edit_order = 0x7f1405b1;
    public static final int eg_msg_edit_order_post_checkout = 0x7f1405b2;
    public static final int eg_msg_location_deleted = 0x7f1405be;
    public static final int eg_msg_no_alternative_found = 0x7f1405c0;
    public static final int eg_msg_no_pickup_location = 0x7f1405c1;
    public static final int eg_msg_order_cancelled = 0x7f1405c5;
    public static final int eg_msg_order_cancelled_detail = 0x7f1405c6;
    public static final int eg_msg_order_not_in_sub = 0x7f1405c8;
    public static final int eg_msg_payment_failed = 0x7f1405cc;
    public static final int eg_msg_payment_pending = 0x7f1405cd;
    public static final int eg_msg_product_purchase_pg18 = 0x7f1405d0;
    public static final int eg_msg_select_collector = 0x7f1405d1;
    public static final int eg_msg_select_collector_car = 0x7f1405d2;
    public static final int eg_msg_selected_location_not_covering = 0x7f1405d4;
    public static final int eg_msg_slot_filled = 0x7f1405d5;
    public static final int eg_msg_some = 0x7f1405d6;
    public static final int eg_msg_update_payment_method_10_minutes = 0x7f1405d9;
    public static final int eg_msg_update_status = 0x7f1405da;
    public static final int eg_msg_update_status_fail = 0x7f1405db;
    public static final int eg_name_required = 0x7f1405e0;
    public static final int eg_new_location_found_message = 0x7f1405e6;
    /**
     * The field only identifies a string and enforces no length. The 5 in this name, as in
     * eg_confirm_password_greater_than_5, is part of the identifier, and no check is made here.
     */
    public static final int eg_new_password_greater_than_5 = 0x7f1405e9;
    public static final int eg_next = 0x7f1405eb;
    public static final int eg_next_delivery = 0x7f1405ed;
    public static final int eg_no_categories_found = 0x7f1405f0;
    public static final int eg_no_ingredients = 0x7f1405f3;
    public static final int eg_no_payment_method = 0x7f1405f7;
    public static final int eg_no_slot = 0x7f1405fd;
    public static final int eg_no_slot_available = 0x7f1405fe;
    public static final int eg_no_store_selling = 0x7f1405ff;
    public static final int eg_no_store_selling_recipe = 0x7f140600;
    public static final int eg_not_slot_to_scheduled = 0x7f140607;
    public static final int eg_note_fresh_foods = 0x7f140609;
    public static final int eg_note_out_of_stock = 0x7f14060a;
    public static final int eg_note_out_of_stock_substitution = 0x7f14060b;
    public static final int eg_notification_permission_message = 0x7f14060c;
    public static final int eg_number_of_items = 0x7f14060d;
    public static final int eg_open_brackets = 0x7f140619;
    public static final int eg_option_manage_cards = 0x7f14061b;
    public static final int eg_or_pts = 0x7f14061c;
    public static final int eg_order_details = 0x7f140622;
    public static final int eg_order_no = 0x7f140629;
    public static final int eg_order_status_checkout_out = 0x7f140632;
    public static final int eg_order_status_payment_approved = 0x7f140633;
    public static final int eg_order_status_payment_rejected = 0x7f140634;
    public static final int eg_order_status_ready_checkout = 0x7f140635;
    public static final int eg_order_status_ready_deliver = 0x7f140636;
    public static final int eg_order_status_waiting_approval = 0x7f140637;
    public static final int eg_order_tracking = 0x7f14063a;
    public static final int eg_password_tv = 0x7f14064d;
    public static final int eg_pay_online = 0x7f14064f;
    public static final int eg_pay_online_with_card = 0x7f140650;
    public static final int eg_pay_via_card_machine = 0x7f140652;
    public static final int eg_pay_via_cash = 0x7f140653;
    public static final int eg_payment_confirmation = 0x7f140657;
    public static final int eg_payment_detail_pending = 0x7f140658;
    public static final int eg_payment_failed = 0x7f140659;
    public static final int eg_pending = 0x7f140661;
    public static final int eg_percentage_off = 0x7f140667;
    public static final int eg_percentage_off_single_line = 0x7f140668;
    public static final int eg_permission_denied = 0x7f140669;
    public static final int eg_phone_required = 0x7f14066e;
    public static final int eg_picker_service = 0x7f14066f;
    public static final int eg_plate_number_required = 0x7f140672;
    public static final int eg_please_give_improvement = 0x7f140677;
    public static final int eg_please_select_reason = 0x7f140679;
    public static final int eg_popular_stores = 0x7f14067a;
    public static final int eg_prep_time = 0x7f14067b;
    public static final int eg_previously_purchased_products = 0x7f14067c;
    public static final int eg_price_difference = 0x7f14067e;
    public static final int eg_price_with_aed = 0x7f140681;
    public static final int eg_privacy_policy = 0x7f140682;
    public static final int eg_product_added_success = 0x7f140686;
    public static final int eg_product_has_inventory_limit = 0x7f140687;
    public static final int eg_product_has_limit = 0x7f140688;
    public static final int eg_product_removed = 0x7f140689;
    public static final int eg_profile_bottom_nav = 0x7f14068b;
    public static final int eg_promotion_changed = 0x7f140692;
    public static final int eg_pts = 0x7f140695;
    public static final int eg_pts_error = 0x7f140696;
    public static final int eg_quantity_reduced_msg = 0x7f14069b;
    public static final int eg_quantity_reduced_msg_inventory = 0x7f14069c;
    public static final int eg_recipe_boutique = 0x7f1406a4;
    public static final int eg_recipe_remove_from_profile = 0x7f1406a6;
    public static final int eg_recipe_saved_in_profile = 0x7f1406a8;
    public static final int eg_recipe_unavailable = 0x7f1406a9;
    public static final int eg_recommended_for_you = 0x7f1406ad;
    public static final int eg_remove_all = 0x7f1406b3;
    public static final int eg_remove_all_message = 0x7f1406b4;
    public static final int eg_reorder_change_location_message = 0x7f1406b5;
    public static final int eg_replacement_selected = 0x7f1406b8;
    public static final int eg_resend_code_in = 0x7f1406be;
    public static final int eg_return_to_home = 0x7f1406c6;
    public static final int eg_saved_cars = 0x7f1406ce;
    public static final int eg_schedule_instant_retailer_close = 0x7f1406d0;
    public static final int eg_schedule_instant_retailer_open = 0x7f1406d1;
    public static final int eg_search = 0x7f1406d5;
    public static final int eg_search_by_shopping_list = 0x7f1406d7;
    public static final int eg_search_history = 0x7f1406d9;
    public static final int eg_search_items_all_stores = 0x7f1406da;
    public static final int eg_search_location_title = 0x7f1406de;
    public static final int eg_search_other_stores = 0x7f1406e0;
    public static final int eg_search_products_hint = 0x7f1406e2;
    public static final int eg_search_products_stores = 0x7f1406e3;
    public static final int eg_search_products_to_add = 0x7f1406e5;
    public static final int eg_search_results_products_hint = 0x7f1406e7;
    public static final int eg_search_title = 0x7f1406e8;
    public static final int eg_select_a_payment_method = 0x7f1406e9;
    public static final int eg_select_card = 0x7f1406ea;
    public static final int eg_select_payment_method = 0x7f1406ec;
    public static final int eg_selected_recipes = 0x7f1406ed;
    public static final int eg_self_collection = 0x7f1406ee;
    public static final int eg_servings = 0x7f1406f3;
    public static final int eg_set_delivery_location = 0x7f1406f4;
    public static final int eg_settings = 0x7f1406f6;
    public static final int eg_share_msg = 0x7f1406f8;
    public static final int eg_shop_by_category = 0x7f1406fb;
    public static final int eg_shop_by_recipe_ingredients = 0x7f1406fc;
    public static final int eg_shopping_list = 0x7f1406fe;
    public static final int eg_show_bills = 0x7f1406ff;
    public static final int eg_sign_up_tv = 0x7f140701;
    public static final int eg_slot_instant_order_text = 0x7f140702;
    public static final int eg_slot_no = 0x7f140703;
    public static final int eg_smile_points_now = 0x7f140709;
    public static final int eg_smiles_point_available_home = 0x7f14070b;
    public static final int eg_smiles_point_profile_title = 0x7f14070c;
    public static final int eg_smiles_points = 0x7f14070d;
    public static final int eg_smiles_zero_error = 0x7f140712;
    public static final int eg_some_items_oos = 0x7f140713;
    public static final int eg_someone_else = 0x7f140714;
    public static final int eg_someone_else_collecting = 0x7f140715;
    public static final int eg_something_went_wrong_on_our_side = 0x7f140716;
    public static final int eg_store_closed = 0x7f14071e;
    public static final int eg_store_status_instant_delivery = 0x7f140725;
    public static final int eg_stores = 0x7f14072b;
    public static final int eg_stores_found = 0x7f14072c;
    public static final int eg_stores_found_recipe = 0x7f14072d;
    public static final int eg_stores_found_smiles = 0x7f14072e;
    public static final int eg_successfully_paid_with_smiles_points = 0x7f140742;
    public static final int eg_tab_all = 0x7f140743;
    public static final int eg_terms_conditions_capital = 0x7f140747;
    public static final int eg_the_product = 0x7f140751;
    public static final int eg_this_brand = 0x7f140752;
    public static final int eg_title_add_address = 0x7f140753;
    public static final int eg_title_add_contact_info = 0x7f140754;
    public static final int eg_title_basket_error = 0x7f140755;
    public static final int eg_title_change_delivery_time = 0x7f140756;
    public static final int eg_title_change_delivery_time_cnc = 0x7f140757;
    public static final int eg_title_chef_recipe = 0x7f140758;
    public static final int eg_title_delete = 0x7f14075a;
    public static final int eg_title_edit_address = 0x7f14075b;
    public static final int eg_title_location_exist = 0x7f140760;
    public static final int eg_title_my_addresses = 0x7f140763;
    public static final int eg_title_new_location_found = 0x7f140764;
    public static final int eg_title_no_store_error = 0x7f140766;
    public static final int eg_title_no_store_shopping_list_error = 0x7f140767;
    public static final int eg_title_order_status = 0x7f140768;
    public static final int eg_title_out_of_stock = 0x7f140769;
    public static final int eg_title_pickup_view_place = 0x7f14076a;
    public static final int eg_title_saved_recipe = 0x7f14076f;
    public static final int eg_title_self_collection = 0x7f140771;
    public static final int eg_title_session_expired = 0x7f140772;
    public static final int eg_title_store_category = 0x7f140774;
    public static final int eg_top_selling = 0x7f14077c;
    public static final int eg_total_saved = 0x7f140783;
    public static final int eg_track_your_order = 0x7f140785;
    public static final int eg_transaction_history = 0x7f140786;
    public static final int eg_trending_near_you = 0x7f140787;
    public static final int eg_try_different_or_search = 0x7f14078a;
    public static final int eg_try_different_spelling = 0x7f14078b;
    public static final int eg_tv_car_details = 0x7f14078d;
    public static final int eg_tv_choose_replacement = 0x7f14078f;
    public static final int eg_tv_collector_info = 0x7f140790;
    public static final int eg_tv_language = 0x7f140798;
    public static final int eg_tv_next_delivery = 0x7f14079c;
    public static final int eg_tv_payment_methods = 0x7f1407a4;
    /**
     * The ID carries no format arguments. If the string it names holds placeholders, they are
     * filled by passing arguments along with the ID to a formatting lookup such as getString(int,
     * Object...).
     */
    public static final int eg_tv_slot_format = 0x7f1407ad;
    public static final int eg_tv_title_today = 0x7f1407b1;
    public static final int eg_tv_title_tomorrow = 0x7f1407b2;
    public static final int eg_unable_to_set_def_location = 0x7f1407bc;
    public static final int eg_unable_update_profile = 0x7f1407bd;
    public static final int eg_use_new_card = 0x7f1407c4;
    public static final int eg_valid_phone = 0x7f1407c8;
    public static final int eg_verify_card_details = 0x7f1407ca;
    public static final int eg_view_all_categories = 0x7f1407cc;
    public static final int eg_view_details = 0x7f1407cd;
    public static final int eg_voucher = 0x7f1407d0;
    public static final int eg_voucher_redeemed_failure = 0x7f1407d2;
    public static final int eg_voucher_redeemed_success = 0x7f1407d3;
    public static final int eg_we_couldn_t_find_results = 0x7f1407df;
    public static final int eg_we_couldn_t_find_results_at_our_stores = 0x7f1407e0;
    public static final int eg_which_car = 0x7f1407e8;
    public static final int eg_wrong_info = 0x7f1407ea;
    /**
     * From here the names lack the eg_ prefix, and the value jumps from 0x07ea to 0x090f, a gap of
     * 293 entry indices. The fields are still in ascending value order. An array built from them
     * in file order is therefore sorted, and a binary search over it holds.
     */
    public static final int free = 0x7f14090f;
    /**
     * Value 0x7f140c4d; the next field sits at 0x0c52, five entries later. Its value is not this
     * one plus one, so it must be referenced by name.
     */
    public static final int pay_later_with_tabby = 0x7f140c4d;
    public static final int pay_tabby_terms_conditions_details = 0x7f140c52;
    public static final int smiles_market = 0x7f140e5b;
    /**
     * Highest ID here, 0x7f140eed, with entry index 3821. Every field lies in 0x7f140351 to
     * 0x7f140eed. A range check on those bounds accepts each field but also accepts indices
     * between them that no field names, so it cannot test whether an int is one of these
     * constants.
     */
    public static final int tabby = 0x7f140eed;
}
