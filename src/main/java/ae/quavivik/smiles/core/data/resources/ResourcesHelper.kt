/*
 * Copies a list of key/value resource entries into typed settings on the object returned by
 * SharedPreferencesManager.getInstance(). extractResources walks the list in order, trims each key
 * and compares it, ignoring case, against a fixed chain of names. The first matching branch keeps
 * the value as a String or converts it to Boolean, Int or Long, then assigns it to one property.
 * Entries share no state apart from those properties, so when a key appears twice the later value
 * is the one left stored. Null or empty values are mostly skipped, which keeps the earlier stored
 * value, and unknown keys are ignored.
 */
package ae.quavivik.smiles.core.data.resources

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.home.resources.Resource
import android.text.TextUtils

/**
 * Holds no fields of its own. Every result is a side effect on the preferences manager, so calling
 * the method again with the same list rewrites the same properties.
 */
object ResourcesHelper {

    @JvmStatic
    fun extractResources(resourcesList: List<Resource?>) {

        // Entries are handled strictly in list order, and an empty list writes nothing. If a
        // conversion or null check throws partway through, the writes for earlier entries stay in
        // place and later entries are never read.
        for (resource in resourcesList) {
            // The element type allows null, but the !! throws NullPointerException on a null
            // entry. That ends the whole loop at that point.
            resource!!.let {
                // A null key also throws here. The predicate strips leading and trailing
                // characters at or below the space character, so " vat_percentage\n" becomes
                // "vat_percentage". Only the key is trimmed: a value of " true" still reaches
                // toBoolean with its space and yields false.
                val key = it.key!!.trim { char -> char <= ' ' }

                // Each key name appears in only one branch of this chain, so at most one
                // assignment runs per entry. Because case is ignored, "DISPLAY_VAT" and
                // "Display_Vat" both land here.
                if (key.equals("display_vat", ignoreCase = true)) {
                    // This pattern repeats in nearly every branch. The ?. skips null values, and
                    // takeIf turns an empty string into null so that let never runs. In both cases
                    // the earlier stored setting is kept. toBoolean gives true only for "true" in
                    // any letter case, so "TRUE" gives true while "yes" or "1" gives false.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().etisalatBundleVat = value.toBoolean()
                    }
                } else if (key.equals("vat_percentage", ignoreCase = true)) {
                    // The percentage is stored as the raw string without any numeric check. A
                    // value such as "5%" is kept exactly as received.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().vatPercentage = value
                    }
                } else if (key.equals("isGamificationEnabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().gamificationEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("abandonedCartNotificationInterval", ignoreCase = true)) {
                    // toLong throws NumberFormatException for text such as "30s" or "1.5", which
                    // stops the loop. The parsed number is multiplied by 1000, so "30" is stored
                    // as 30000L. Inputs above Long.MAX_VALUE / 1000 wrap around silently.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().notificationInterval =
                            value.toLong() * 1000
                    }
                } else if (key.equals("billPaymentsCartNotification", ignoreCase = true)) {
                    // Each of the cart notification keys from here through
                    // cashVouchersCartNotification sets its own Boolean. A key missing from the
                    // list leaves its flag untouched, and the other flags are not affected.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().billPaymentsCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("rechargesCartNotification", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().rechargesCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("etisalatPackagesCartNotification", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().etisalatPackagesCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("discountCouponsCartNotification", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().discountCouponsCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("dealVouchersCartNotification", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().dealVouchersCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("cashVouchersCartNotification", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().cashVouchersCartNotification =
                            value.toBoolean()
                    }
                } else if (key.equals("isRamadanEnabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().ramadanFlag = value.toBoolean()
                    }
                } else if (key.equals("home_top_image", ignoreCase = true)) {
                    // Unlike most branches, this one has an elvis fallback. A null or empty value
                    // stores "", which clears any previously stored image.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().homeTopImage = value
                    } ?: run {
                        // The run block is reached only when the value is null or empty. The let
                        // lambda ends in an assignment, so its result is Unit and never null, and
                        // a successful store cannot also trigger the fallback.
                        SharedPreferencesManager.getInstance().homeTopImage = ""
                    }
                } else if (key.equals("home_bg_image", ignoreCase = true)) {
                    // Follows the same rule as home_top_image: a non-empty value is stored, while
                    // a null or empty value resets the stored value to "".
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().homeBgImage = value
                    } ?: run {
                        SharedPreferencesManager.getInstance().homeBgImage = ""
                    }
                } else if (key.equals("deviceShopEnabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().deviceShopEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("devicePromoCodeEnabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().devicePromoCodeEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("smartPayEnabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().smartPayEnabled = value.toBoolean()
                    }
                } else if (key.equals("devices_terms_and_conditions", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().devicesTermsAndConditions = value
                    }
                } else if (key.equals("devicePointEarned", ignoreCase = true)) {
                    // toInt accepts signed numbers with no range check, so "-5" is stored as -5.
                    // Text that is not an integer throws NumberFormatException and ends the loop.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().devicePointEarned = value.toInt()
                    }
                } else if (key.equals("offers_for_free_banner_icon", ignoreCase = true)) {
                    // The banner texts in this group are stored verbatim, including any
                    // surrounding spaces, because values are never trimmed.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().offersForFreeBannerIcon = value
                    }
                } else if (key.equals("offers_for_free_banner_title", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().offersForFreeBannerTitle = value
                    }
                } else if (key.equals("offers_for_free_payment_title", ignoreCase = true)) {
                    // The key name and the property name differ here. A search for the key text
                    // alone will not find where the value is stored.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().offersForFreeBannerPaymentTitle =
                            value
                    }
                } else if (key.equals("offers_for_free_banner_sub_title", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().offersForFreeBannerSubTitle = value
                    }
                } else if (key.equals("offers_for_free_payment_sub_title", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance()
                            .offersForFreeBannerPaymentSubTitle = value
                    }
                } else if (key.equals("life_style_discount_flag", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().lifeStyleDiscountFlag =
                            value.toBoolean()
                    }
                } else if (key.equals("life_style_voucher_flag", ignoreCase = true)) {

                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().lifeStyleVoucherFlag =
                            value.toBoolean()
                    }
                } else if (key.equals("maxCreditCardsCount", ignoreCase = true)) {

                    // Parsed the same way as the other Int settings. Because the value is not
                    // trimmed, " 3" throws instead of giving 3.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().maxCreditCardsCount = value.toInt()
                    }
                } else if (key.equals("otp_expiry_msg", ignoreCase = true)) {

                    // This branch stores through a setter method rather than property syntax, but
                    // it follows the same non-empty rule.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().setOTPExpiryMessage(value)
                    }
                } else if (key.equals("twitterTag", ignoreCase = true)) {

                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().twitterTag = value
                    }
                } else if (key.equals("notEligibleText", ignoreCase = true)) {

                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().notEligibleText = value
                    }
                } else if (key.equals("explore_title", ignoreCase = true)) {
                    // Known key, nothing is stored for it.
                } else if (key.equals("nearby_offers_title", ignoreCase = true)) {
                    // Known key, nothing is stored for it.
                } else if (key.equals("etisalat_offers_title", ignoreCase = true)) {
                    // Known key, nothing is stored for it.
                } else if (key.equals("your_vouchers_title", ignoreCase = true)) {
                    // Known key, nothing is stored for it.
                } else if (key.equals("travel_offers_title", ignoreCase = true)) {
                    // Known key, nothing is stored for it.
                } else if (key.equals("become_a_partner_enable_flag", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().keyBecomeAPartnerEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("smiles_shop_enabled", ignoreCase = true)) {
                    // The key name and the property name differ: smiles_shop_enabled is stored
                    // into eShopEnabled.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().eShopEnabled = value.toBoolean()
                    }
                } else if (key.equals("app_gifting_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().appGiftingEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("device_max_standalone_qty", ignoreCase = true)) {
                    // Parsed with toInt, so the same NumberFormatException and no-range-check
                    // rules as devicePointEarned apply.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().devicesMaxStandaloneQuantity =
                            value.toInt()
                    }
                } else if (key.equals("etisalat_offers_for_you_enabled", ignoreCase = true)) {
                    // This branch has no null or empty check. A nullable String's toBoolean
                    // returns false for null, so a null or empty value sets the flag to false
                    // instead of keeping the earlier setting.
                    SharedPreferencesManager.getInstance().etisalatOffersForYouEnabled =
                        it.value.toBoolean()
                } else if (key.equals("is_manage_card_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().manageCardEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("dob_nationality_message", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().dobNationalityMessage = value
                    }
                } else if (key.equals("dob_message", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().dobMessage = value
                    }
                } else if (key.equals("nationality_message", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().nationalityMessage = value
                    }
                } else if (key.equals("restaurant_details_bogo_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().restaurantDetailsBogo =
                            value.toBoolean()
                    }
                } else if (key.equals("mamba_invalid_promo_code_text", ignoreCase = true)) {
                    // The key name and the property name differ: this value is stored into
                    // promoCodeErrorMessage.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().promoCodeErrorMessage = value
                    }
                } else if (key.equals("mamba_average_per_person_tag_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().averagePerPersonEnable =
                            value.toBoolean()
                    }
                }else if (key.equals("elife_primary_account_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().eLifePrimaryAccountEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("offers_and_vouchers_section_title", ignoreCase = true)) {
                    // The ?. has already removed null, so TextUtils.isEmpty here behaves like the
                    // isNotEmpty checks in other branches. Only empty strings are skipped.
                    it.value?.takeIf { value -> !TextUtils.isEmpty(value) }?.let { value ->
                        SharedPreferencesManager.getInstance().offersAndVouchersSectionTitle = value
                    }
                } else if (key.equals(
                        "parital_points_payment_trxn_confirmation_popup",
                        ignoreCase = true
                    )
                ) {
                    // Matching needs this exact key spelling, with only letter case ignored. A key
                    // spelled any other way falls through the chain with no write.
                    it.value?.takeIf { value -> !TextUtils.isEmpty(value) }?.let { value ->
                        SharedPreferencesManager.getInstance()
                            .partialPointsPaymentTrxnConfirmationMessage = value
                    }
                } else if (key.equals(
                        "full_points_payment_trxn_confirmation_popup",
                        ignoreCase = true
                    )
                ) {
                    it.value?.takeIf { value -> !TextUtils.isEmpty(value) }?.let { value ->
                        SharedPreferencesManager.getInstance()
                            .fullPointsPaymentTrxnConfirmationMessage = value
                    }
                } else if (key.equals("home_lifestyle_bottom_text", ignoreCase = true)) {
                    it.value?.takeIf { value -> !TextUtils.isEmpty(value) }?.let { value ->
                        SharedPreferencesManager.getInstance().homeLifestyleBottomText = value
                    }
                }else if (key.equals("last_used_credit_card_enabled", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().lastUsedCreditCardEnabled =
                            value.toBoolean()
                    }
                } else if (key.equals("smiles_live_chatbot_type", ignoreCase = true)) {
                    // The chatbot type is stored as a free string with no check against allowed
                    // values.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().smilesLiveChatBotType = value
                    }
                } else if (key.equals("food_live_chatbot_type", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().foodLiveChatBotType = value
                    }
                } else if (key.equals("offers_for_free_banner_tool_tip_text", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().offersForFreeBannerToolTipText = value
                    }
                } else if (key.equals("gamification_home_section_game", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().homeSectionGame = value
                    }
                } else if (key.equals("cbd_new_flow_flag", ignoreCase = true)) {
                    // Like the OTP message, this branch goes through a setter method. The Boolean
                    // parsing and the empty-value skip are the same as in the property branches.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().setCBDNewFlowFlag(value.toBoolean())
                    }
                } else if (key.equals("guest_login_popup_title", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().guestBottomSheetTitle = value
                    }
                } else if (key.equals("guest_login_popup_desc", ignoreCase = true)) {
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().guestBottomSheetDesc = value
                    }
                } else if (key.equals("switch_from_google_to_open_street_map", ignoreCase = true)) {
                    // This is the last branch. A key that matches none of the names falls out of
                    // the chain with no write and no error, and the loop moves on to the next
                    // entry.
                    it.value?.takeIf { value -> value.isNotEmpty() }?.let { value ->
                        SharedPreferencesManager.getInstance().openStreetMap = value.toBoolean()
                    }
                }
            }
        }
    }
}
