/*
 * Maps drawable names to integer resource IDs in one flat list of static final constants, with no
 * methods, instances or shared state. Values rise down the list but skip numbers, so no ID can be
 * worked out from its neighbour. Because the fields are constant variables, Java copies each value
 * into the classes that read it at compile time, so changing a value here only reaches callers
 * that are recompiled.
 */
package com.ixtatro.shoppercore;

public final class R$drawable {
    /**
     * Lowest ID in the class; the next field is 309 higher, at 2131231278, so the list is not a
     * contiguous range.
     */
    public static final int bg_bolor_primary_background_transparent_primary = 2131230969;
    public static final int eg_background_button_active_radius = 2131231278;
    public static final int eg_background_green_rect = 2131231292;
    public static final int eg_background_header_search = 2131231294;
    public static final int eg_background_header_search_primary = 2131231295;
    public static final int eg_background_order_note = 2131231308;
    public static final int eg_background_order_note_white = 2131231309;
    public static final int eg_background_promo_view = 2131231317;
    public static final int eg_background_search_result_unchecked = 2131231322;
    public static final int eg_background_search_view = 2131231323;
    public static final int eg_background_search_view_green = 2131231324;
    public static final int eg_background_selected_cat_ab_test = 2131231325;
    public static final int eg_background_selected_field = 2131231327;
    /**
     * Disabled, selected and unselected slot backgrounds are three IDs, 2131231330 to 2131231332;
     * a change of state means passing a different constant, because none of these fields changes
     * at run time.
     */
    public static final int eg_background_slot_button_disabled = 2131231330;
    public static final int eg_background_slot_selected = 2131231331;
    public static final int eg_background_slot_unselected = 2131231332;
    public static final int eg_background_smiles_gradient = 2131231333;
    /**
     * Callers reference this exact identifier; renaming it changes only source references, while
     * compiled callers keep the copied value 2131231336.
     */
    public static final int eg_background_staus_bar_substitution = 2131231336;
    public static final int eg_background_substitution_order = 2131231340;
    public static final int eg_background_unselected_sub_cat = 2131231342;
    public static final int eg_background_unselected_sub_cat_ab_test = 2131231343;
    public static final int eg_background_view_all = 2131231344;
    public static final int eg_background_white_circle = 2131231346;
    public static final int eg_background_white_rounded = 2131231348;
    public static final int eg_background_white_rounded_without_border = 2131231352;
    /**
     * Error looks such as this one and eg_edit_btn_bg_error are separate IDs from the normal
     * backgrounds, so nothing here switches between them.
     */
    public static final int eg_background_wrong_input = 2131231355;
    public static final int eg_border_full_oval_green_add_funds = 2131231368;
    public static final int eg_border_item_basket = 2131231370;
    public static final int eg_edit_btn_bg_error = 2131231407;
    public static final int eg_fragment_background = 2131231414;
    public static final int eg_fragment_top_rounded_background = 2131231416;
    public static final int eg_frame_animation_list = 2131231426;
    public static final int eg_header_white_bg = 2131231442;
    /**
     * This and the _smiles variant below are consecutive IDs, 2131231449 and 2131231450; the
     * choice of variant is not made in this class.
     */
    public static final int eg_ic_add_new_address_picker = 2131231449;
    public static final int eg_ic_add_new_address_picker_smiles = 2131231450;
    public static final int eg_ic_add_new_card = 2131231451;
    public static final int eg_ic_add_recipe = 2131231453;
    public static final int eg_ic_address_info = 2131231455;
    /**
     * The plain, gray and _smiles location pickers take 2131231458 to 2131231460, three
     * independent constants.
     */
    public static final int eg_ic_address_picker_location = 2131231458;
    public static final int eg_ic_address_picker_location_gray = 2131231459;
    public static final int eg_ic_address_picker_location_smiles = 2131231460;
    public static final int eg_ic_arrow_down_black = 2131231463;
    public static final int eg_ic_arrow_right_in_circle = 2131231464;
    public static final int eg_ic_arrow_up = 2131231467;
    public static final int eg_ic_arrow_up_black = 2131231468;
    public static final int eg_ic_basket_error = 2131231469;
    public static final int eg_ic_bolt = 2131231471;
    public static final int eg_ic_buy_it_again_ab_test = 2131231472;
    public static final int eg_ic_cancel_order_dialog = 2131231473;
    public static final int eg_ic_car = 2131231474;
    public static final int eg_ic_car_snackbar = 2131231475;
    public static final int eg_ic_card_machine = 2131231476;
    public static final int eg_ic_cart = 2131231478;
    /**
     * Active is 2131231479 and inactive is 2131231483, four apart, so one state's ID cannot be
     * reached by adding one to the other.
     */
    public static final int eg_ic_cart_active = 2131231479;
    public static final int eg_ic_cart_added_ingredient = 2131231481;
    public static final int eg_ic_cart_inactive = 2131231483;
    public static final int eg_ic_cart_payment_method = 2131231487;
    /**
     * Partial and full progress icons are neighbouring IDs, 2131231490 and 2131231491, but they
     * remain two unrelated constants.
     */
    public static final int eg_ic_cart_progress = 2131231490;
    public static final int eg_ic_cart_progress_full = 2131231491;
    public static final int eg_ic_cash_n = 2131231496;
    public static final int eg_ic_check2_inactive = 2131231504;
    public static final int eg_ic_close_search = 2131231510;
    public static final int eg_ic_collector_car = 2131231512;
    public static final int eg_ic_collector_details = 2131231514;
    public static final int eg_ic_deals_tile = 2131231522;
    public static final int eg_ic_delete_address_dialog = 2131231524;
    public static final int eg_ic_delete_black_item = 2131231525;
    public static final int eg_ic_delete_item = 2131231526;
    public static final int eg_ic_delete_product_cart = 2131231527;
    public static final int eg_ic_delivery = 2131231532;
    public static final int eg_ic_detail_down = 2131231534;
    public static final int eg_ic_detect_location_loader = 2131231535;
    public static final int eg_ic_down_arrow_location = 2131231536;
    /**
     * The crossed and open eye icons are two constants, 2131231548 and 2131231549, and nothing
     * here pairs them.
     */
    public static final int eg_ic_eye_crossed = 2131231548;
    public static final int eg_ic_eye_open = 2131231549;
    public static final int eg_ic_flag_uae = 2131231551;
    public static final int eg_ic_flag_uk = 2131231552;
    public static final int eg_ic_grid_view = 2131231556;
    public static final int eg_ic_grocery_and_pharmacy = 2131231559;
    public static final int eg_ic_header_back_white = 2131231562;
    public static final int eg_ic_header_search = 2131231566;
    public static final int eg_ic_in_categories = 2131231572;
    public static final int eg_ic_information = 2131231576;
    public static final int eg_ic_list_view = 2131231579;
    public static final int eg_ic_location = 2131231580;
    public static final int eg_ic_logo = 2131231586;
    public static final int eg_ic_master = 2131231592;
    public static final int eg_ic_mastercard_profile = 2131231593;
    public static final int eg_ic_minus = 2131231595;
    public static final int eg_ic_next_delivery = 2131231599;
    public static final int eg_ic_no_internet = 2131231602;
    public static final int eg_ic_notification = 2131231607;
    public static final int eg_ic_offer = 2131231609;
    /**
     * Nine order-status icons run from 2131231614 to 2131231625 with a gap after 2131231615;
     * nothing in this class maps an order state to one of them.
     */
    public static final int eg_ic_order_cancelled = 2131231614;
    public static final int eg_ic_order_delivered = 2131231615;
    public static final int eg_ic_order_on_the_way = 2131231619;
    public static final int eg_ic_order_on_the_way_cnc = 2131231620;
    public static final int eg_ic_order_packing = 2131231621;
    public static final int eg_ic_order_pending = 2131231622;
    public static final int eg_ic_order_ready_deliver = 2131231623;
    public static final int eg_ic_order_shoping_items = 2131231624;
    public static final int eg_ic_order_substitution = 2131231625;
    public static final int eg_ic_password_snackbar = 2131231628;
    /**
     * Selected and unselected payment-method marks are separate IDs, 2131231629 and 2131231630.
     */
    public static final int eg_ic_payment_method_selected = 2131231629;
    public static final int eg_ic_payment_method_unselected = 2131231630;
    public static final int eg_ic_plus_basket_gray = 2131231639;
    public static final int eg_ic_plus_gray = 2131231640;
    public static final int eg_ic_plus_primary = 2131231642;
    public static final int eg_ic_product_minus = 2131231647;
    public static final int eg_ic_product_plus = 2131231648;
    public static final int eg_ic_remove_product = 2131231661;
    public static final int eg_ic_remove_product_disabled = 2131231662;
    public static final int eg_ic_remove_recipe = 2131231663;
    public static final int eg_ic_replacement_selected = 2131231664;
    public static final int eg_ic_samsung_pay = 2131231670;
    /**
     * The four save-recipe icons cover empty or filled crossed with badge or circle; 2131231673
     * falls between the empty circle and the filled badge, so the four values are not one run.
     */
    public static final int eg_ic_save_recipe_empty_badge = 2131231671;
    public static final int eg_ic_save_recipe_empty_circle = 2131231672;
    public static final int eg_ic_save_recipe_filled_badge = 2131231674;
    public static final int eg_ic_save_recipe_filled_circle = 2131231675;
    public static final int eg_ic_search_history = 2131231679;
    public static final int eg_ic_shopping_list = 2131231686;
    public static final int eg_ic_shopping_list_ab_test = 2131231687;
    public static final int eg_ic_shopping_list_error = 2131231688;
    public static final int eg_ic_smiles_market = 2131231700;
    public static final int eg_ic_store_card_slot = 2131231708;
    public static final int eg_ic_store_error = 2131231710;
    /**
     * The plain and _smiles store-unavailable icons are consecutive IDs, 2131231712 and
     * 2131231713.
     */
    public static final int eg_ic_store_not_available = 2131231712;
    public static final int eg_ic_store_not_available_smiles = 2131231713;
    public static final int eg_ic_success_dialog = 2131231714;
    public static final int eg_ic_support_chat_read_white = 2131231716;
    public static final int eg_ic_tick_white = 2131231723;
    public static final int eg_ic_trending_search = 2131231727;
    public static final int eg_ic_visa = 2131231730;
    public static final int eg_img_shopping_list = 2131231733;
    public static final int eg_login_btn_bg = 2131231744;
    public static final int eg_order_card_circle_cancel = 2131231750;
    public static final int eg_order_card_circle_green = 2131231751;
    /**
     * The OTP error background and its _smiles form are 2131231755 and 2131231756, kept apart from
     * eg_otp_selector at 2131231758.
     */
    public static final int eg_otp_background_error = 2131231755;
    public static final int eg_otp_background_error_smiles = 2131231756;
    public static final int eg_otp_selector = 2131231758;
    public static final int eg_product_placeholder = 2131231769;
    public static final int eg_profile_sdk_menu = 2131231772;
    public static final int eg_promo = 2131231774;
    /**
     * This and the _arabic form below are distinct IDs, 2131231777 and 2131231778; no locale check
     * happens here.
     */
    public static final int eg_promo_one_corner = 2131231777;
    public static final int eg_promo_one_corner_arabic = 2131231778;
    public static final int eg_red_bg_rounded = 2131231786;
    public static final int eg_rounded_bordered_white_background = 2131231793;
    /**
     * The same split as the promo corner applies: 2131231824 and its _arabic form 2131231825 are
     * separate constants.
     */
    public static final int eg_smiles_one_corner = 2131231824;
    public static final int eg_smiles_one_corner_arabic = 2131231825;
    public static final int eg_white_circle = 2131231842;
    public static final int eg_white_curved_bg_with_border_green = 2131231846;
    /**
     * Sits 539 above eg_white_curved_bg_with_border_green, from 2131231846 to 2131232385, the
     * widest gap before the last entry.
     */
    public static final int ic_icon_delivery = 2131232385;
    /**
     * Highest ID in the class, 1119 above ic_icon_delivery; like the rest, it names a drawable to
     * look up, not a transparent color value.
     */
    public static final int transparentDrawable = 2131233504;
}
