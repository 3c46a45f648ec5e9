/*
 * Maps each named text to an int identifier held in a public static final field, so callers refer
 * to a text by field name rather than by number. Each field is a constant expression, which lets
 * it appear as an annotation argument or a switch label. Fields are declared in name order and
 * their values rise in that same order, though not always by one.
 */
package ae.quavivik.smiles.login;

public final class R$string {
        public static final int activate_your_touch_id=2132017220;
        public static final int allow=2132017370;
        public static final int arabic=2132017397;
        public static final int biometric_sub_title=2132017449;
        public static final int biometric_title=2132017450;
        public static final int birthday_benefits_label=2132017451;
        public static final int cancel=2132017504;
        public static final int continueS=2132017800;
        public static final int date_of_birth=2132017858;
        public static final int device_id_message=2132017946;
        public static final int enable_touch_id=2132019204;
        public static final int english=2132019206;
        public static final int enter_code_sent_to_email=2132019221;
        public static final int enter_your_email=2132019240;
        /**
         * The err_ and error_ prefixes both occur; err_name_invalid sorts before
         * error_invalid_mobile_number because the underscore precedes the letter o.
         */
        public static final int err_empty_field=2132019243;
        public static final int err_name_invalid=2132019249;
        public static final int error_invalid_mobile_number=2132019258;
        /**
         * The nine ethnicities_ fields hold consecutive values, 2132019275 through 2132019283, in
         * declaration order.
         */
        public static final int ethnicities_african=2132019275;
        public static final int ethnicities_black=2132019276;
        public static final int ethnicities_east_asian=2132019277;
        public static final int ethnicities_hispanic=2132019278;
        public static final int ethnicities_indegenous=2132019279;
        public static final int ethnicities_middle_eastern=2132019280;
        public static final int ethnicities_other=2132019281;
        public static final int ethnicities_south_asian=2132019282;
        public static final int ethnicities_white_caucusian=2132019283;
        public static final int exit=2132019294;
        public static final int fingerprint_not_recognized_title=2132019443;
        /**
         * gender_female and gender_male are adjacent, while not_say_gender sorts elsewhere by name
         * and so lies far from them in value.
         */
        public static final int gender_female=2132019490;
        public static final int gender_male=2132019491;
        public static final int invalid_code=2132019777;
        public static final int invalid_referralCode=2132019782;
        public static final int login=2132019865;
        public static final int login_as_a_guest=2132019866;
        public static final int login_header_subtitle=2132019867;
        public static final int login_terms_conditions=2132019869;
        public static final int login_title_terms_conditions=2132019870;
        public static final int may_be_later=2132019991;
        public static final int network_error=2132020138;
        public static final int not_say_gender=2132020173;
        public static final int number_101=2132020187;
        public static final int ok=2132020200;
        /**
         * The six on_board_screen_ fields run from 2132020204 to 2132020209 in name order, which
         * places screen three's pair between screens one and two.
         */
        public static final int on_board_screen_one_subtitle=2132020204;
        public static final int on_board_screen_one_title=2132020205;
        public static final int on_board_screen_three_subtitle=2132020206;
        public static final int on_board_screen_three_title=2132020207;
        public static final int on_board_screen_two_subtitle=2132020208;
        public static final int on_board_screen_two_title=2132020209;
        /**
         * Within the otp_ group, values skip from 2132020267 for otp_login to 2132020270 for
         * otp_verify_phone_number, so a neighbour's value plus one is not a safe guess.
         */
        public static final int otp_enter_the_OTP_sent_to_your_number=2132020265;
        public static final int otp_having_trouble_please_call=2132020266;
        public static final int otp_login=2132020267;
        public static final int otp_verify_phone_number=2132020270;
        public static final int otp_we_have_sent_verification_code=2132020271;
        public static final int please_enter_email_to_continue=2132020364;
        public static final int please_enter_your_mobile_number_and_then_tap_continue_to_receive_otp_to_signup=2132020365;
        public static final int select_your_country=2132020763;
        public static final int send_code=2132020772;
        /**
         * touch_auth_failed and use_touch_id sit apart from activate_your_touch_id and
         * enable_touch_id because each sorts by its first word.
         */
        public static final int touch_auth_failed=2132021026;
        public static final int try_again_later=2132021040;
        public static final int uae=2132021062;
        public static final int use_touch_id=2132021100;
        public static final int user_detail_continue=2132021104;
        /**
         * The user_detail_ fields span 2132021104 to 2132021119, with gaps at 2132021114 and
         * 2132021118.
         */
        public static final int user_detail_day=2132021105;
        public static final int user_detail_email=2132021106;
        public static final int user_detail_first_name=2132021107;
        public static final int user_detail_gender=2132021108;
        public static final int user_detail_have_referal_promo_code=2132021109;
        public static final int user_detail_last_name=2132021110;
        public static final int user_detail_lets_get_started=2132021111;
        public static final int user_detail_month=2132021112;
        public static final int user_detail_nationality=2132021113;
        public static final int user_detail_select_gender=2132021115;
        public static final int user_detail_select_nationality=2132021116;
        public static final int user_detail_tell_few_details_about_yourself=2132021117;
        public static final int user_detail_year=2132021119;
        public static final int verify_email_id=2132021136;
        public static final int you_can_enable_disable=2132021227;
    }
