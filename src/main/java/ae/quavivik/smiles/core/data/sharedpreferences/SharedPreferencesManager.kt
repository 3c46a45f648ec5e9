/*
 * Keeps the app's settings, user values and cached lists in one private SharedPreferences file,
 * reached through a single shared manager instance. Each setter stages its value on one lazily
 * created Editor and commits it synchronously. Getters read with a fixed default per key, so an
 * absent key returns that default rather than failing. Structured values such as the config model,
 * the consent and country lists, search history and the touch-id map are stored as Gson JSON
 * strings and decoded on read. logout wipes the file and writes back a chosen set of device-level
 * values, and the trailing properties delegate to the Java-style accessors.
 */
package ae.quavivik.smiles.core.data.sharedpreferences

import ae.quavivik.smiles.core.models.addressbook.PermissionDialogDetail
import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.home.consentdialogue.ConsentConfig
import ae.quavivik.smiles.core.models.home.getconfiginfoitems.ConfigInfoModel
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country
import ae.quavivik.smiles.core.models.search.recommendedsearch.RecommendedSearchDto
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap
import java.util.Locale
import org.norvevik.g.maps.model.LatLng

/**
 * The constructor is private, so instances come only from the companion's getInstance(Context).
 * The Context is captured by the lazy preference field below and used on first access. The lint
 * suppression is needed because edit() is called once and kept, with commit happening later in the
 * setters rather than in the same expression.
 */
class SharedPreferencesManager @SuppressLint("CommitPrefEdits") private constructor(mContext: Context) {

    companion object {
        /**
         * Holds the one manager for the process once getInstance(Context) has run. It is never
         * reset, so logout wipes the stored data but keeps this object and its shared editor.
         */
        private var sInstance: SharedPreferencesManager? = null

        @JvmStatic
        fun getInstance(mContext: Context): SharedPreferencesManager {
            // The instance is created only on the first call. Later calls ignore their Context
            // argument and return the instance built from the first one.
            if (sInstance == null)
                sInstance = SharedPreferencesManager(mContext)
            return sInstance!!
        }

        @JvmStatic
        fun getInstance(): SharedPreferencesManager {
            // Precondition: getInstance(Context) must have run earlier in the process. Otherwise
            // sInstance is still null and the !! throws NullPointerException.
            return sInstance!!
        }

        /** Property form of getInstance() for Kotlin callers. */
        val instance: SharedPreferencesManager
            @JvmName("instanceValue") get() = getInstance()
    }

    /**
     * The file is opened on first use rather than in the constructor. Every key in this class
     * lives in this one file, so the clear() in logout reaches all of them at once.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        mContext.getSharedPreferences("SMILES_APP_SHARED_PREFS", Context.MODE_PRIVATE)
    }
    /**
     * One Editor is shared by every setter. Puts accumulate on it, and each commit writes whatever
     * is pending, so a value staged by one method is flushed by the next commit from any other
     * method.
     */
    private val prefsEditor: SharedPreferences.Editor by lazy {
        sharedPrefs.edit()
    }

    fun getAccountType(): String? {
        // A null default keeps an absent key distinct from a stored empty string. Passing null to
        // setAccountType removes the key, because putString with null acts as remove, so this
        // getter then returns null again.
        return sharedPrefs.getString("ACCOUNT_TYPE", null)
    }

    fun setAccountType(accountType: String?) {
        prefsEditor.putString("ACCOUNT_TYPE", accountType)
        // commit writes to disk before returning and reports success as a Boolean, which is
        // discarded here. The setters below follow the same put-then-commit pattern.
        prefsEditor.commit()
    }

    fun getAppLanguage(): String? {
        // The key contains a space and must match setAppLanguage's key character for character.
        // Otherwise values would be written under one name and read under another.
        return sharedPrefs.getString("APPLICATION LANGUAGE", null)
    }

    fun getMCFCSubscriptionStatus(): Boolean {
        // Defaults to false until a value has been stored.
        return sharedPrefs.getBoolean("MCFC_SUBSCRIPTION_STATUS", false)
    }

    fun setMCFCSubscriptionStatus(mcfcSubscriptionStatus: Boolean) {
        prefsEditor.putBoolean("MCFC_SUBSCRIPTION_STATUS", mcfcSubscriptionStatus)
        prefsEditor.commit()
    }

    fun setAppLanguage(key_app_language: String?) {
        prefsEditor.putString("APPLICATION LANGUAGE", key_app_language)
        prefsEditor.commit()
    }

    fun getAuthToken(): String {
        // With a non-null default, getString cannot return null for a String entry, because
        // storing null removes the key. An empty result means no token is stored. A non-String
        // value under this key would make getString throw ClassCastException.
        return sharedPrefs.getString("AUTH_TOKEN", "")!!
    }

    fun setAuthToken(authToken: String) {
        // The auth token is not among the values logout writes back, so after logout this key is
        // gone and getAuthToken returns "".
        prefsEditor.putString("AUTH_TOKEN", authToken)
        prefsEditor.commit()
    }

    fun getBaseURL(): String {
        // Gives the same result as the !! form used elsewhere; the elvis fallback simply avoids
        // the assertion.
        return sharedPrefs.getString("KEY_BASE_URL", "") ?: ""
    }

    fun setBaseURL(baseURL: String) {
        // Not restored by logout, so getBaseURL returns an empty string after a logout until the
        // URL is set again.
        prefsEditor.putString("KEY_BASE_URL", baseURL)
        prefsEditor.commit()
    }

    fun setBirthDayPopupShown(enabled: Boolean) {
        // isBirthDayPopupShown and the property of the same name read this key, defaulting to
        // false when it is absent.
        prefsEditor.putBoolean("BIRTHDAY_POPUP_SHOWN_KEY", enabled)
        prefsEditor.commit()
    }

    fun isBirthDayPopupShown(): Boolean {
        return sharedPrefs.getBoolean("BIRTHDAY_POPUP_SHOWN_KEY", false)
    }

    fun getCityId(): Int {
        // -1 marks "no city stored", so callers must treat a negative id as unset.
        return sharedPrefs.getInt("CITY_ID_KEY", -1)
    }

    fun setCityId(cityId: Int) {
        // Storing -1 here makes the city indistinguishable from one that was never set.
        prefsEditor.putInt("CITY_ID_KEY", cityId)
        prefsEditor.commit()
    }

    fun getConfigItemInfo(): ConfigInfoModel {
        // A missing key and a stored empty string both become "", which the blank check below
        // turns into a default model.
        val configString = sharedPrefs.getString("CONFIG_ITEM_INFO", "") ?: ""
        val gson = Gson()
        // There are three outcomes. Blank text returns ConfigInfoModel(). Valid JSON returns the
        // decoded model. Text Gson cannot parse, such as "{bad", throws, is printed, and also
        // yields ConfigInfoModel().
        return try {
            if (configString.isBlank()) {
                ConfigInfoModel()
            } else {
                // Decodes with the model's runtime class, so JSON written by setConfigItemInfo
                // round-trips through the same field names.
                gson.fromJson(
                    configString,
                    ConfigInfoModel::class.java
                )
            }
        } catch (e: Exception) {
            // The exception is printed and swallowed, so callers never see a parse failure, only a
            // default model.
            e.printStackTrace()
            ConfigInfoModel()

        }
    }

    fun getPermissionReminderDetail(): PermissionDialogDetail {
        // The key begins with a space. setPermissionReminderDetail writes the identical string, so
        // both must be changed together or stored details would no longer be found.
        val configString =
            sharedPrefs.getString(" is_permission_reminder_dialog_shown", "") ?: ""
        val gson = Gson()
        // Uses the same blank, valid and unparseable handling as getConfigItemInfo, falling back
        // to PermissionDialogDetail().
        return try {
            if (configString.isBlank()) {
                PermissionDialogDetail()
            } else {
                gson.fromJson(
                    configString,
                    PermissionDialogDetail::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // As in getConfigItemInfo, the failure is printed and replaced by a default detail
            // object instead of reaching the caller.
            PermissionDialogDetail()

        }
    }


    fun setPermissionReminderDetail(configItemInfo: PermissionDialogDetail) {
        // The whole object is serialised on every call and replaces the previous JSON rather than
        // merging with it.
        val configItemInfoString = Gson().toJson(configItemInfo)
        prefsEditor.putString(" is_permission_reminder_dialog_shown", configItemInfoString)
        prefsEditor.commit()
    }


    fun setConfigItemInfo(configItemInfo: ConfigInfoModel?) {
        // Serialises the whole model and replaces any earlier config JSON, which getConfigItemInfo
        // decodes on the next read.
        val configItemInfoString = Gson().toJson(configItemInfo)
        prefsEditor.putString("CONFIG_ITEM_INFO", configItemInfoString)
        prefsEditor.commit()
    }

    fun getConsentDialogues(): ArrayList<ConsentConfig> {
        val gson = Gson()
        // The local name says countries, but the key read is the consent list. A missing key gives
        // "" through the default.
        val countriesListString = sharedPrefs.getString("CONSENT_DIALOGUE", "")!!
        // Empty text returns a fresh empty list. There is no try/catch here, so malformed JSON
        // makes Gson throw to the caller, unlike getConfigItemInfo.
        return if (countriesListString.isEmpty()) {
            arrayListOf()
        } else {
            // The anonymous TypeToken keeps the element type at runtime so Gson builds
            // ConsentConfig objects. Gson's default List implementation is ArrayList, which
            // matches the declared return type.
            gson.fromJson(
                countriesListString,
                object : TypeToken<List<ConsentConfig>>() {}.type
            )
        }

    }

    fun setConsentDialogues(consentConfigList: ArrayList<ConsentConfig>?) {
        // A null list leaves the previously stored consent JSON untouched. An empty list is
        // written as "[]" and reads back as an empty list.
        if (consentConfigList == null) return
        val consentConfigListString = Gson().toJson(consentConfigList)
        prefsEditor.putString("CONSENT_DIALOGUE", consentConfigListString)
        prefsEditor.commit()
    }


    fun getCountriesLastModifiedDate(): String {
        // Empty string when never set. logout reads this before clearing and writes a non-empty
        // value back.
        return sharedPrefs.getString("COUNTRIES_LAST_MODIFICATION_DATE", "")!!
    }

    fun setCountriesLastModifiedDate(lastModifiedDate: String) {
        prefsEditor.putString("COUNTRIES_LAST_MODIFICATION_DATE", lastModifiedDate)
        prefsEditor.commit()
    }

    fun getCountryList(): ArrayList<Country> {
        val gson = Gson()
        // Empty string when never set. The list survives logout because logout reads it first and
        // rewrites it afterwards.
        val countriesListString = sharedPrefs.getString("COUNTRIES_LIST", "")!!
        // Follows the same empty and decode behaviour as getConsentDialogues, with Country
        // elements; parse errors propagate to the caller.
        return if (countriesListString.isEmpty()) {
            arrayListOf()
        } else {
            gson.fromJson(countriesListString, object : TypeToken<List<Country>>() {}.type)
        }

    }

    fun setCountryList(countries: ArrayList<Country>?) {
        // Serialises the whole list and replaces the previous one. logout calls this to restore
        // the countries it saved before clearing.
        val countriesListString = Gson().toJson(countries)
        prefsEditor.putString("COUNTRIES_LIST", countriesListString)
        prefsEditor.commit()
    }

    fun getCustomerType(): String? {
        // Null default, so an unset customer type reads as null rather than as an empty string.
        return sharedPrefs.getString("CUSTOMER_TYPE", null)
    }

    fun setCustomerType(customerType: String?) {
        prefsEditor.putString("CUSTOMER_TYPE", customerType)
        prefsEditor.commit()
    }

    fun setDailyScratchCardType(dailyScratchCardType: Int) {
        prefsEditor.putInt("KEY_DAILY_SCRATCH_CARD_TYPE", dailyScratchCardType)
        prefsEditor.commit()
    }

    fun getDailyScratchCardType(): Int {
        // Defaults to type 1 when nothing has been stored.
        return sharedPrefs.getInt(
            "KEY_DAILY_SCRATCH_CARD_TYPE",
            1
        )
    }

    fun getDevicePointEarned(): Int {
        return 0
    }

    fun setDevicePointEarned(devicePointEarned: Int) {
        prefsEditor.putInt("KEY_DEVICE_POINT_EARNED", devicePointEarned)
        prefsEditor.commit()
    }

    fun getDeviceId(): String {
        return sharedPrefs.getString("KEY_DEVICE_ID", "")!!
    }

    fun setDeviceId(deviceId: String) {
        // The device id is not among the values logout restores, so it reads as "" after a logout.
        prefsEditor.putString("KEY_DEVICE_ID", deviceId)
        prefsEditor.commit()
    }

    fun getDevicesMaxStandaloneQuantity(): Int {
        // Defaults to 1 when no maximum has been stored.
        return sharedPrefs.getInt("DEVICES_MAX_STANDALONE_QUANTITY_KEY", 1)
    }

    fun setDevicesMaxStandaloneQuantity(quantity: Int) {
        prefsEditor.putInt("DEVICES_MAX_STANDALONE_QUANTITY_KEY", quantity)
        prefsEditor.commit()
    }

    fun setDevicesTermsAndConditions(devicesTermsAndConditions: String) {
        prefsEditor.putString("KEY_DEVICES_TERMS_AND_CONDITIONS", devicesTermsAndConditions)
        prefsEditor.commit()
    }

    fun getDateFirstLaunch(): Long {
        // 0 means no first-launch value has been recorded yet. Whatever unit callers store is
        // returned unchanged.
        return sharedPrefs.getLong("KEY_DATE_FIRST_LAUNCH", 0)
    }

    fun setDateFirstLaunch(dateFirstLaunch: Long) {
        prefsEditor.putLong("KEY_DATE_FIRST_LAUNCH", dateFirstLaunch)
        prefsEditor.commit()
    }

    fun setDobMessage(message: String) {
        prefsEditor.putString("DOB_MESSAGE_KEY", message)
        prefsEditor.commit()
    }

    fun setDobNationalityMessage(message: String) {
        prefsEditor.putString("DOB_NATIONALITY_MESSAGE_KEY", message)
        prefsEditor.commit()
    }

    fun setEligibleFeatures(eligibleFeatures: List<String>?) {
        // The HashSet copy drops duplicates and ordering. A null list makes the HashSet copy
        // constructor throw NullPointerException before anything is staged.
        prefsEditor.putStringSet("KEY_ELIGIBLE_FEATURES", HashSet(eligibleFeatures))
        prefsEditor.commit()
    }

    fun getNonEligibleFeatures(): Set<String> {
        // Returns a new empty set when nothing is stored. Under the SharedPreferences contract,
        // callers must not modify the set returned by getStringSet.
        return sharedPrefs.getStringSet(
            "KEY_NON_ELIGIBLE_FEATURES",
            HashSet()
        )!!
    }

    fun setNonEligibleFeatures(nonEligibleFeatures: List<String>?) {
        // Duplicates collapse and order is lost, so ["a", "A", "a"] is stored as {"a", "A"}. As
        // with setEligibleFeatures, a null list throws from the HashSet copy constructor.
        prefsEditor.putStringSet("KEY_NON_ELIGIBLE_FEATURES", HashSet(nonEligibleFeatures))
        prefsEditor.commit()
    }

    fun getNotEligibleText(): String {
        return sharedPrefs.getString("KEY_NOT_ELIGIBLE_TEXT", "")!!
    }

    fun setNotEligibleText(notEligibleText: String) {
        prefsEditor.putString("KEY_NOT_ELIGIBLE_TEXT", notEligibleText)
        prefsEditor.commit()
    }

    fun getFoodLiveChatBotType(): String {
        // Returns a fixed default chatbot type until setFoodLiveChatBotType stores one.
        return sharedPrefs.getString("food_live_chatbot_type", "MAMBA_OCEANA")!!
    }

    fun setFoodLiveChatBotType(chatbotType: String) {
        prefsEditor.putString("food_live_chatbot_type", chatbotType)
        prefsEditor.commit()
    }

    fun getGcmToken(): String {
        return sharedPrefs.getString("KEY_GCM_TOKEN", "")!!
    }

    fun setGcmToken(token: String) {
        // The GCM token is one of the values logout writes back, provided it is non-empty.
        prefsEditor.putString("KEY_GCM_TOKEN", token)
        prefsEditor.commit()
    }

    fun getHashId(): String {
        return sharedPrefs.getString("KEY_HASH_ID", "")!!
    }

    fun setHashId(deviceId: String) {
        // Stored under KEY_HASH_ID. It is not restored by logout, so it is empty afterwards.
        prefsEditor.putString("KEY_HASH_ID", deviceId)
        prefsEditor.commit()
    }

    fun getKeyOffersForFreeBannerTitle(): String {
        return sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_TITLE", "")!!
    }

    fun getOffersForFreeBannerToolTipText(): String {
        // This key is lowercase, unlike its sibling banner keys; setOffersForFreeBannerToolTipText
        // writes the identical string.
        return sharedPrefs.getString("offers_for_free_banner_tool_tip_text", "")!!
    }

    fun getOffersForFreeBannerSubTitle(): String {
        return sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_SUB_TITLE", "")!!
    }

    fun getOffersForFreeBannerPaymentTitle(): String {
        return sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_PAYMENT_TITLE", "")!!
    }

    fun getOffersForFreeBannerPaymentSubTitle(): String {
        return sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_PAYMENT_SUB_TITLE", "")!!
    }

    fun getOffersForFreeBannerIcon(): String {
        return sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_ICON", "")!!
    }


    fun saveLastKnownLocation(latitude: String?, longitude: String?) {
        // Both coordinates are staged before one commit, so they are written together. A null
        // value removes that key, which then makes getLastKnowLocation return null.
        prefsEditor.putString("LAST_KNOWN_LATITUDE_KEY", latitude)
        prefsEditor.putString("LAST_KNOWN_LONGITUDE_KEY", longitude)
        prefsEditor.commit()
    }

    /**
     * Reads the pair saved by saveLastKnownLocation, not the LATITUDE_KEY/LONGITUDE_KEY pair
     * written by saveUserLocation.
     */
    fun getLastKnowLocation(): LatLng? {
        val lastKnownLatitude =
            sharedPrefs.getString("LAST_KNOWN_LATITUDE_KEY", "") ?: ""
        val lastKnownLongitude =
            sharedPrefs.getString("LAST_KNOWN_LONGITUDE_KEY", "") ?: ""
        // If either coordinate is missing or empty, the result is null, so a half-saved pair
        // counts as no location at all.
        return if (lastKnownLatitude.isEmpty() || lastKnownLongitude.isEmpty()) {
            null
        } else {
            // Text that is present but not numeric becomes 0.0 for that axis only. For example,
            // stored "25.2" and "abc" give LatLng(25.2, 0.0).
            LatLng(
                lastKnownLatitude.toDoubleOrNull() ?: 0.0,
                lastKnownLongitude.toDoubleOrNull() ?: 0.0
            )
        }
    }

    fun getLatitude(): String {
        // Reads the latitude written by saveUserLocation; returns an empty string when none has
        // been saved.
        return sharedPrefs.getString("LATITUDE_KEY", "")!!
    }

    fun getLaunchCount(): Long {
        // Returns 0 when no launch count has been stored.
        return sharedPrefs.getLong("KEY_LAUNCH_COUNT", 0)
    }

    fun setLaunchCount(launchCount: Long) {
        prefsEditor.putLong("KEY_LAUNCH_COUNT", launchCount)
        prefsEditor.commit()
    }

    fun getLocation(): String {
        return sharedPrefs.getString("LOCATION_KEY", "")!!
    }

    fun getLocationId(): String {
        return sharedPrefs.getString("LOCATION_ID_KEY", "")!!
    }

    fun getLoyaltyID(): String {
        // This key is lowercase, unlike most keys in this file; setLoyaltyID uses the same string.
        return sharedPrefs.getString("loyalty_id", "")!!
    }

    fun setLoyaltyID(loyaltyId: String) {
        prefsEditor.putString("loyalty_id", loyaltyId)
        prefsEditor.commit()
    }

    fun setLastUsedCreditCardEnabled(isEnabled: Boolean) {
        prefsEditor.putBoolean("last_used_card_enabled", isEnabled)
        prefsEditor.commit()
    }

    fun isLastUsedCreditCardDisplayEnabled(): Boolean {
        // Returns false until setLastUsedCreditCardEnabled(true) is called. The
        // lastUsedCreditCardEnabled property reads and writes the same key.
        return sharedPrefs.getBoolean("last_used_card_enabled", false)
    }

    fun setFullPointsPaymentTrxnConfirmationMessage(title: String) {
        prefsEditor.putString("full_points_payment_trxn_confirmation_popup", title)
        prefsEditor.commit()
    }

    fun getFullPointsPaymentTrxnConfirmationMessage(): String {
        return sharedPrefs.getString(
            "full_points_payment_trxn_confirmation_popup",
            ""
        )!!
    }

    fun setPartialPointsPaymentTrxnConfirmationMessage(title: String) {
        // The key is spelled "parital", and the getter and setter share this exact spelling.
        // Changing it in one place only would strand any stored message.
        prefsEditor.putString("parital_points_payment_trxn_confirmation_popup", title)
        prefsEditor.commit()
    }

    fun getPartialPointsPaymentTrxnConfirmationMessage(): String {
        return sharedPrefs.getString(
            "parital_points_payment_trxn_confirmation_popup",
            ""
        )!!
    }

    fun setHomeSectionGame(gameType: String) {
        prefsEditor.putString("home_section_game", gameType)
        prefsEditor.commit()
    }

    fun setGameType(gameType: String) {
        prefsEditor.putString("game_type", gameType)
        prefsEditor.commit()
    }

    fun getGameType(): String {
        // Empty string when no game type is stored. home_section_game is a separate key with its
        // own accessors.
        return sharedPrefs.getString("game_type", "")!!
    }

    fun getGamificationBannerType(): String {
        return sharedPrefs.getString("gamification_banner_type", "")!!
    }

    fun setGamificationBannerType(type: String) {
        prefsEditor.putString("gamification_banner_type", type)
        prefsEditor.commit()
    }

    fun setSmilesLiveChatBotType(chatbotType: String) {
        prefsEditor.putString("smiles_live_chatbot_type", chatbotType)
        prefsEditor.commit()
    }

    fun getSmilesLiveChatBotType(): String {
        // Returns a fixed default chatbot type until one is stored.
        return sharedPrefs.getString("smiles_live_chatbot_type", "SMILES")!!
    }

    fun getHomeSectionGame(): String {
        return sharedPrefs.getString("home_section_game", "")!!
    }

    fun getRewardPointsEmojiUrl(): String {
        return sharedPrefs.getString("key_reward_points_emoji_url", "")!!
    }

    fun setRewardPointsEmojiUrl(url: String) {
        prefsEditor.putString("key_reward_points_emoji_url", url)
        prefsEditor.commit()
    }

    fun getRewardPoints(): String {
        return sharedPrefs.getString("key_reward_points", "")!!
    }

    fun setRewardPoints(url: String) {
        prefsEditor.putString("key_reward_points", url)
        prefsEditor.commit()
    }

    fun getRewardsTier(): Int {
        // Defaults to tier 3 when no tier has been stored.
        return sharedPrefs.getInt("REWARDS_TIER_KEY", 3)
    }

    fun setRewardsTier(rewardsTier: Int) {
        prefsEditor.putInt("REWARDS_TIER_KEY", rewardsTier)
        prefsEditor.commit()
    }

    fun getLongitude(): String {
        return sharedPrefs.getString("LONGITUDE_KEY", "")!!
    }

    fun getMambaId(): String {
        return sharedPrefs.getString("MAMBA_ID_KEY", "")!!
    }

    fun setMambaId(mambaId: String) {
        prefsEditor.putString("MAMBA_ID_KEY", mambaId)
        prefsEditor.commit()
    }

    fun getMcfcVideoUrl(): String {
        // Returns an empty string when no video link is stored.
        return sharedPrefs.getString("MCFC_WELCOME_VIDEO_LINK", "") ?: ""
    }

    fun setMcfcVideoUrl(mcfcVideoUrl: String) {
        prefsEditor.putString("MCFC_WELCOME_VIDEO_LINK", mcfcVideoUrl)
        prefsEditor.commit()
    }

    fun getMsisdn(): String {
        // Empty when no number is stored. logout clears it, while the touch-id map keyed by msisdn
        // is written back.
        return sharedPrefs.getString("MSISDN", "")!!
    }

    fun setMsisdn(msisdn: String) {
        prefsEditor.putString("MSISDN", msisdn)
        prefsEditor.commit()
    }

    fun getNationalityId(): Int {
        // -1 stands for "no nationality stored".
        return sharedPrefs.getInt("KEY_NATIONALITY_ID", -1)
    }

    fun setNationalityId(nationalityId: Int) {
        prefsEditor.putInt("KEY_NATIONALITY_ID", nationalityId)
        prefsEditor.commit()
    }

    fun getNickName(): String {
        return sharedPrefs.getString("NICKNAME_ID_KEY", "")!!
    }

    /**
     * Stores the nickname under NICKNAME_ID_KEY; the parameter's name has no effect on which key
     * is written.
     */
    fun setNickName(mambaId: String) {
        prefsEditor.putString("NICKNAME_ID_KEY", mambaId)
        prefsEditor.commit()
    }

    fun getNotificationInterval(): Long {
        // The default is one day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
        return sharedPrefs.getLong("KEY_NOTIFICATION_INTERVAL", 86400000L)
    }

    fun setNotificationInterval(notificationInterval: Long) {
        prefsEditor.putLong("KEY_NOTIFICATION_INTERVAL", notificationInterval)
        prefsEditor.commit()
    }

    fun getOTPExpiryMessage(): String {
        return sharedPrefs.getString("KEY_OTP_EXPIRY_MESSAGE", "")!!
    }

    fun setOTPExpiryMessage(message: String) {
        prefsEditor.putString("KEY_OTP_EXPIRY_MESSAGE", message)
        prefsEditor.commit()
    }

    fun getOffersAndVouchersSectionTitle(): String {
        return sharedPrefs.getString("OFFERS_AND_VOUCHERS_SECTION_TITLE", "")!!
    }

    fun setOffersAndVouchersSectionTitle(title: String) {
        prefsEditor.putString("OFFERS_AND_VOUCHERS_SECTION_TITLE", title)
        prefsEditor.commit()
    }

    fun getTouchId(): String {
        // The value is trimmed on read, so a stored " ab12 " comes back as "ab12". logout writes
        // the trimmed form back, so the stored copy also loses its outer spaces after a logout.
        return sharedPrefs.getString("KEY_TOUCH_ID", "")!!.trim()
    }

    fun setTouchId(touchId: String) {
        // The text is stored as given; only reads through getTouchId are trimmed.
        prefsEditor.putString("KEY_TOUCH_ID", touchId)
        prefsEditor.commit()
    }

    fun getTwitterTag(): String {
        // Returns a fixed default tag until setTwitterTag stores one.
        return sharedPrefs.getString("KEY_TWITTER_TAG", "#RewardsByExampleTelecom")!!
    }

    fun setTwitterTag(twitterTag: String) {
        prefsEditor.putString("KEY_TWITTER_TAG", twitterTag)
        prefsEditor.commit()
    }

    fun getUpdateURL(): String {
        return sharedPrefs.getString("UPDATE_URL", "")!!
    }

    fun setUpdateURL(url: String) {
        prefsEditor.putString("UPDATE_URL", url)
        prefsEditor.commit()
    }

    fun getUserEmail(): String {
        return sharedPrefs.getString("USER_EMAIL", "")!!
            .lowercase(Locale.getDefault())
    }

    fun setUserEmail(userEmail: String) {
        prefsEditor.putString("USER_EMAIL", userEmail)
        prefsEditor.commit()
    }

    fun getUserName(): String {
        return sharedPrefs.getString("USER_NAME", "")!!
    }

    fun setUserName(userName: String) {
        prefsEditor.putString("USER_NAME", userName)
        prefsEditor.commit()
    }

    fun getUserProfileImage(): String {
        return sharedPrefs.getString("KEY_USER_PROFILE_IMAGE", "")!!
    }

    fun setUserProfileImage(userProfileImage: String) {
        prefsEditor.putString("KEY_USER_PROFILE_IMAGE", userProfileImage)
        prefsEditor.commit()
    }

    fun getVatPercentage(): String {
        // Stored as text with a default of "5"; callers receive a string and must parse it
        // themselves.
        return sharedPrefs.getString("KEY_VAT_PERCENTAGE", "5")!!
    }

    fun setVatPercentage(vatPercentage: String) {
        prefsEditor.putString("KEY_VAT_PERCENTAGE", vatPercentage)
        prefsEditor.commit()
    }

    fun isAllNotificationsRead(): Boolean {
        // Defaults to true, so before any write all notifications are reported as read.
        return sharedPrefs.getBoolean("KEY_ALL_NOTIFICATIONS_READ", true)
    }

    fun setAllNotificationsRead(notificationsRead: Boolean) {
        prefsEditor.putBoolean("KEY_ALL_NOTIFICATIONS_READ", notificationsRead)
        prefsEditor.commit()
    }

    fun isAppGiftingEnabled(): Boolean {
        return sharedPrefs.getBoolean("APP_GIFTING_ENABLED_KEY", false)
    }

    fun setAppGiftingEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("APP_GIFTING_ENABLED_KEY", enabled)
        prefsEditor.commit()
    }

    fun isAppNotificationEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_NOTIFICATION_ENABLED", false)
    }

    fun setAppNotificationEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_NOTIFICATION_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun isDevicePromoCodeEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_DEVICE_PROMO_CODE_ENABLED", false)
    }

    fun setDevicePromoCodeEnabled(devicePromoCodeEnabled: Boolean) {
        prefsEditor.putBoolean("KEY_DEVICE_PROMO_CODE_ENABLED", devicePromoCodeEnabled)
        prefsEditor.commit()
    }

    fun setDeviceShopEnabled(deviceShopEnabled: Boolean) {
        prefsEditor.putBoolean("KEY_DEVICE_SHOP_ENABLED", deviceShopEnabled)
        prefsEditor.commit()
    }

    fun setELifePrimaryAccountEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("E_LIFE_PRIMARY_ACCOUNT_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun isELifePrimaryAccountEnabled(): Boolean {
        return sharedPrefs.getBoolean("E_LIFE_PRIMARY_ACCOUNT_ENABLED", false)
    }

    fun isEShopEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_E_SHOP_ENABLED", false)
    }

    fun setEShopEnabled(eShopEnabled: Boolean) {
        prefsEditor.putBoolean("KEY_E_SHOP_ENABLED", eShopEnabled)
        prefsEditor.commit()
    }

    fun isEmailVerified(): Boolean {
        // Defaults to true until false is stored.
        return sharedPrefs.getBoolean("KEY_EMAIL_VERIFIED", true)
    }

    fun setEmailVerified(isEmailVerified: Boolean) {
        prefsEditor.putBoolean("KEY_EMAIL_VERIFIED", isEmailVerified)
        prefsEditor.commit()
    }

    fun isEtisalatBundleVat(): Boolean {
        // Defaults to true until a value is stored.
        return sharedPrefs.getBoolean("KEY_ETISALAT_BUNDLE_VAT", true)
    }

    fun setEtisalatBundleVat(vat: Boolean) {
        prefsEditor.putBoolean("KEY_ETISALAT_BUNDLE_VAT", vat)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerTitle(title: String) {
        prefsEditor.putString("KEY_OFFERS_FOR_FREE_BANNER_TITLE", title)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerToolTipText(toolTipText: String) {
        prefsEditor.putString("offers_for_free_banner_tool_tip_text", toolTipText)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerSubTitle(subTitle: String) {
        prefsEditor.putString("KEY_OFFERS_FOR_FREE_BANNER_SUB_TITLE", subTitle)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerPaymentTitle(title: String) {
        prefsEditor.putString("KEY_OFFERS_FOR_FREE_BANNER_PAYMENT_TITLE", title)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerPaymentSubTitle(subTitle: String) {
        prefsEditor.putString("KEY_OFFERS_FOR_FREE_BANNER_PAYMENT_SUB_TITLE", subTitle)
        prefsEditor.commit()
    }

    fun setOffersForFreeBannerIcon(offersForFreeBannerIcon: String) {
        prefsEditor.putString("KEY_OFFERS_FOR_FREE_BANNER_ICON", offersForFreeBannerIcon)
        prefsEditor.commit()
    }

    fun isEtisalatUser(): Boolean {
        // Defaults to true until a value is stored.
        return sharedPrefs.getBoolean("KEY_ETISALAT_USER", true)
    }

    fun setEtisalatUser(isEtisalatUser: Boolean) {
        prefsEditor.putBoolean("KEY_ETISALAT_USER", isEtisalatUser)
        prefsEditor.commit()
    }

    fun isFetchBirthdayGiftRequired(): Boolean {
        // Returns false until the flag is set.
        return sharedPrefs.getBoolean("FETCH_BIRTHDAY_GIFT_REQUIRED_KEY", false)
    }

    fun setFetchBirthdayGiftRequired(enabled: Boolean) {
        prefsEditor.putBoolean("FETCH_BIRTHDAY_GIFT_REQUIRED_KEY", enabled)
        prefsEditor.commit()
    }

    fun isFirstTime(): Boolean {
        // The key is spelled ISFIRISTTIME. The value is true until setFirstTime(false) commits,
        // and the clear in logout makes it read true again.
        return sharedPrefs.getBoolean("ISFIRISTTIME", true)
    }

    fun setFirstTime(firstTime: Boolean) {
        prefsEditor.putBoolean("ISFIRISTTIME", firstTime)
        prefsEditor.commit()
    }

    fun checkTouchIdEnabled(): Boolean {
        // This is the global on/off flag. The overload taking an msisdn consults the per-number
        // TOUCH_IDS map instead.
        return sharedPrefs.getBoolean("KEY_TOUCH_ID_ENABLED", false)
    }

    fun checkNonEligibleFeatures(feature: String?): Boolean {
        // The local is named eligibleFeatures, but it holds the non-eligible set read from
        // KEY_NON_ELIGIBLE_FEATURES.
        val eligibleFeatures = getNonEligibleFeatures()
        // Performs a linear, case-insensitive scan; with {"Gifting"} stored, "gifting" returns
        // true. A null feature never matches, because equals with a null argument returns false,
        // so the method then returns false.
        for (featureName in eligibleFeatures) {
            if (featureName.equals(feature, true)) {
                return true
            }
        }
        return false
    }

    fun setTouchIdEnabled(touchIdEnabled: Boolean) {
        // removeTouchId also writes false here when the last registered number is removed, and
        // logout writes back whatever value was stored before the clear.
        prefsEditor.putBoolean("KEY_TOUCH_ID_ENABLED", touchIdEnabled)
        prefsEditor.commit()
    }

    fun setEtisalatOffersForYouEnabled(enable: Boolean) {
        prefsEditor.putBoolean("ETISALAT_OFFERS_FOR_YOU_ENABLED_KEY", enable)
        prefsEditor.commit()
    }

    fun isGPSEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_GPS_ENABLED", false)
    }

    fun setGPSEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_GPS_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun isGamificationEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_GAMIFICATION_ENABLED", true)
    }

    fun setGamificationEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_GAMIFICATION_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun setHasLinkedAccounts(hasLinkedAccounts: Boolean) {
        prefsEditor.putBoolean("KEY_HAS_LINKED_ACCOUNTS", hasLinkedAccounts)
        prefsEditor.commit()
    }

    fun setKeyBecomeAPartnerEnabled(becomePartnerEnableFlag: Boolean) {
        prefsEditor.putBoolean("KEY_BECOME_A_PARTNER", becomePartnerEnableFlag)
        prefsEditor.commit()
    }

    fun isKeyBecomeAPartnerEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_BECOME_A_PARTNER", false)
    }

    fun isLifeStyleDiscountFlag(): Boolean {
        return sharedPrefs.getBoolean("KEY_LIFE_STYLE_DISCOUNT_FLAG", false)
    }

    fun setLifeStyleDiscountFlag(lifeStyleDiscountFlag: Boolean) {
        prefsEditor.putBoolean("KEY_LIFE_STYLE_DISCOUNT_FLAG", lifeStyleDiscountFlag)
        prefsEditor.commit()
    }

    fun isLifeStyleVoucherFlag(): Boolean {
        return sharedPrefs.getBoolean("KEY_LIFE_STYLE_VOUCHER_FLAG", false)
    }

    fun setLifeStyleVoucherFlag(lifeStyleVoucherFlag: Boolean) {
        prefsEditor.putBoolean("KEY_LIFE_STYLE_VOUCHER_FLAG", lifeStyleVoucherFlag)
        prefsEditor.commit()
    }

    fun setLoadVouchersList(loadVouchersList: Boolean) {
        prefsEditor.putBoolean("KEY_LOAD_VOUCHERS_LIST", loadVouchersList)
        prefsEditor.commit()
    }

    fun isLocationEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_LOC_ENABLED", false)
    }

    fun setLocationEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_LOC_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun isLoggedIn(): Boolean {
        // Returns false by default and reads false again after logout.
        return sharedPrefs.getBoolean("ISUSERLOGGEDIN", false)
    }

    fun setLoggedIn(is_user_logged_in: Boolean) {
        prefsEditor.putBoolean("ISUSERLOGGEDIN", is_user_logged_in)
        prefsEditor.commit()
    }

    fun isManageCardEnabled(): Boolean {
        return sharedPrefs.getBoolean("MANAGE_CARD_ENABLED_KEY", false)
    }

    fun setManageCardEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("MANAGE_CARD_ENABLED_KEY", enabled)
        prefsEditor.commit()
    }

    fun setAveragePerPersonEnable(isEnabled: Boolean) {
        prefsEditor.putBoolean("MAMBA_AVERAGE_PER_PERSON_TAG_ENABLED_KEY", isEnabled)
        prefsEditor.commit()
    }

    fun isManualLocationUpdated(): Boolean {
        return sharedPrefs.getBoolean("MANUAL_LOCATION_UPDATED_KEY", false)
    }

    fun setManualLocationUpdated(locationUpdated: Boolean) {
        prefsEditor.putBoolean("MANUAL_LOCATION_UPDATED_KEY", locationUpdated)
        prefsEditor.commit()
    }

    fun isNeedToCallHomeScreenEvent(): Boolean {
        // Defaults to true, so the home-screen event is reported as needed until
        // setHomeScreenEvent(false). The homeScreenEvent property shares this key.
        return sharedPrefs.getBoolean("KEY_HOME_SCREEN_EVENT_NEW", true)
    }

    fun setHomeScreenEvent(homeEventFlag: Boolean) {
        prefsEditor.putBoolean("KEY_HOME_SCREEN_EVENT_NEW", homeEventFlag)
        prefsEditor.commit()
    }

    fun isCBDNewFlowFlag(): Boolean {
        return sharedPrefs.getBoolean("KEY_CBD_NEW_FLOW_FLAG", false)
    }

    fun setCBDNewFlowFlag(cBDNewFlowFlag: Boolean) {
        prefsEditor.putBoolean("KEY_CBD_NEW_FLOW_FLAG", cBDNewFlowFlag)
        prefsEditor.commit()
    }

    fun isLocationUpdated(): Boolean {
        return sharedPrefs.getBoolean("LOCATION_UPDATED_KEY", false)
    }

    fun setLocationUpdated(locationUpdated: Boolean) {
        prefsEditor.putBoolean("LOCATION_UPDATED_KEY", locationUpdated)
        prefsEditor.commit()
    }

    fun isNotificationsEnabled(): Boolean {
        // Defaults to true. This key is separate from KEY_NOTIFICATION_ENABLED, which
        // isAppNotificationEnabled reads.
        return sharedPrefs.getBoolean("KEY_NOTIFICATIONS", true)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_NOTIFICATIONS", enabled)
        prefsEditor.commit()
    }

    fun isOpenStreetMap(): Boolean {
        return sharedPrefs.getBoolean("KEY_OPEN_STREET_MAP", false)
    }

    fun setOpenStreetMap(isOpenStreetMap: Boolean) {
        prefsEditor.putBoolean("KEY_OPEN_STREET_MAP", isOpenStreetMap)
        prefsEditor.commit()
    }

    fun isPopupCancelled(): Boolean {
        return sharedPrefs.getBoolean("POPUP_CANCELLED", false)
    }

    fun setPopupCancelled(firstTime: Boolean) {
        prefsEditor.putBoolean("POPUP_CANCELLED", firstTime)
        prefsEditor.commit()
    }

    fun isRamadanFlag(): Boolean {
        return sharedPrefs.getBoolean("KEY_RAMADAN_2021", false)
    }

    fun setRamadanFlag(flag: Boolean) {
        prefsEditor.putBoolean("KEY_RAMADAN_2021", flag)
        prefsEditor.commit()
    }

    fun isRateDone(): Boolean {
        return sharedPrefs.getBoolean("KEY_RATE_DONE", false)
    }

    fun setRateDone(rateDone: Boolean) {
        prefsEditor.putBoolean("KEY_RATE_DONE", rateDone)
        prefsEditor.commit()
    }

    fun isShowRateAgain(): Boolean {
        // Defaults to true until setShowRateAgain(false) is called.
        return sharedPrefs.getBoolean("KEY_SHOW_RATE_AGAIN", true)
    }

    fun setShowRateAgain(showRateAgain: Boolean) {
        prefsEditor.putBoolean("KEY_SHOW_RATE_AGAIN", showRateAgain)
        prefsEditor.commit()
    }

    fun isShowSmileyAnimation(): Boolean {
        return sharedPrefs.getBoolean("KEY_SHOW_SMILEY_ANIMATION", false)
    }

    fun setShowSmileyAnimation(showSmileyAnimation: Boolean) {
        prefsEditor.putBoolean("KEY_SHOW_SMILEY_ANIMATION", showSmileyAnimation)
        prefsEditor.commit()
    }

    fun isSmartPayEnabled(): Boolean {
        return sharedPrefs.getBoolean("KEY_SMART_PAY_ENABLED", false)
    }

    fun setSmartPayEnabled(smartPayEnabled: Boolean) {
        prefsEditor.putBoolean("KEY_SMART_PAY_ENABLED", smartPayEnabled)
        prefsEditor.commit()
    }

    fun setTokenSentToServer(isSent: Boolean) {
        prefsEditor.putBoolean("GCM_TOKEN_SENT_TO_SERVER", isSent)
        prefsEditor.commit()
    }

    fun isTreasureChestEnabled(): Boolean {
        // Defaults to true until false is stored.
        return sharedPrefs.getBoolean("KEY_TREASURE_CHEST_ENABLED", true)
    }

    fun setTreasureChestEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_TREASURE_CHEST_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun isUserSelectedGuestMode(): Boolean {
        // Returns false until the user's choice is stored.
        return sharedPrefs.getBoolean("key_user_selected_guest_mode", false)
    }

    fun setUserSelectedGuestMode(guestModel: Boolean) {
        prefsEditor.putBoolean("key_user_selected_guest_mode", guestModel)
        prefsEditor.commit()
    }

    fun isVat(): Boolean {
        // Defaults to false when the key is absent.
        return sharedPrefs.getBoolean("KEY_VAT", false)
    }

    fun setCashVouchersCartNotification(flag: Boolean) {
        prefsEditor.putBoolean("KEY_CASH_VOUCHER_CART_NOTIFICATION", flag)
        prefsEditor.commit()
    }

    fun getCashVouchersCartNotification(): Boolean {
        // Defaults to true, like the other cart-notification flags below.
        return sharedPrefs.getBoolean("KEY_CASH_VOUCHER_CART_NOTIFICATION", true)
    }

    fun setBillPaymentsCartNotification(flag: Boolean) {
        prefsEditor.putBoolean("KEY_BILL_PAYMENTS_CART_NOTIFICATIONS", flag)
        prefsEditor.commit()
    }

    fun getBillPaymentsCartNotification(): Boolean {
        return sharedPrefs.getBoolean("KEY_BILL_PAYMENTS_CART_NOTIFICATIONS", true)
    }

    fun setDiscountCouponsCartNotification(flag: Boolean) {
        prefsEditor.putBoolean("KEY_DISCOUNT_COUPONS_CART_NOTIFICATION", flag)
        prefsEditor.commit()
    }

    fun getDiscountCouponsCartNotification(): Boolean {
        return sharedPrefs.getBoolean("KEY_DISCOUNT_COUPONS_CART_NOTIFICATION", true)
    }

    fun setDealVouchersCartNotification(flag: Boolean) {
        prefsEditor.putBoolean("KEY_DEAL_VOUCHER_CART_NOTIFICATION", flag)
        prefsEditor.commit()
    }

    fun getDealVouchersCartNotification(): Boolean {
        return sharedPrefs.getBoolean("KEY_DEAL_VOUCHER_CART_NOTIFICATION", true)
    }

    fun setEtisalatPackagesCartNotification(flag: Boolean?) {
        // Precondition: despite the nullable parameter type, flag must be non-null. A null value
        // throws NullPointerException from the !! before anything is staged.
        prefsEditor.putBoolean("KEY_ETISALAT_PACKAGES_CART_NOTIFICATION", flag!!)
        prefsEditor.commit()
    }

    fun getEtisalatPackagesCartNotification(): Boolean? {
        // Declared nullable, but getBoolean returns a primitive, so the value is never null; it
        // defaults to true.
        return sharedPrefs.getBoolean("KEY_ETISALAT_PACKAGES_CART_NOTIFICATION", true)
    }

    fun setRechargesCartNotification(flag: Boolean) {
        prefsEditor.putBoolean("KEY_RECHARGE_CART_NOTIFICATIONS", flag)
        prefsEditor.commit()
    }

    fun getRechargesCartNotification(): Boolean {
        return sharedPrefs.getBoolean("KEY_RECHARGE_CART_NOTIFICATIONS", true)
    }

    fun setLocation(location: String) {
        // getLocation and the location property read this key back.
        prefsEditor.putString("LOCATION_KEY", location)
        prefsEditor.commit()
    }

    fun setLocationId(locationId: String) {
        prefsEditor.putString("LOCATION_ID_KEY", locationId)
        prefsEditor.commit()
    }

    fun getMaxCreditCardsCount(): Int {
        // Defaults to 5 cards when no maximum has been stored.
        return sharedPrefs.getInt(
            "KEY_MAX_CREDIT_CARDS_COUNT",
            5
        )
    }

    fun setMaxCreditCardsCount(count: Int) {
        prefsEditor.putInt("KEY_MAX_CREDIT_CARDS_COUNT", count)
        prefsEditor.commit()
    }

    fun getSendFenraNexMambaHomeEvent(): Boolean {
        // Returns false until the flag is set.
        return sharedPrefs.getBoolean("send_app_ice_mamba_home_event", false)
    }

    fun setSendFenraNexMambaHomeEvent(send: Boolean) {
        prefsEditor.putBoolean("send_app_ice_mamba_home_event", send)
        prefsEditor.commit()
    }

    fun setHomeTopImage(imageUrl: String) {
        // The homeTopImage property below is the only reader of this key.
        prefsEditor.putString("KEY_HOME_TOP_IMAGE_2021", imageUrl)
        prefsEditor.commit()
    }

    fun setHomeBgImage(imageUrl: String) {
        prefsEditor.putString("KEY_HOME_BG_IMAGE_2021", imageUrl)
        prefsEditor.commit()
    }

    fun setHomeLifestyleBottomText(title: String) {
        prefsEditor.putString("home_lifestyle_bottom_text", title)
        prefsEditor.commit()
    }

    fun setNationalityMessage(message: String) {
        prefsEditor.putString("NATIONALITY_MESSAGE_KEY", message)
        prefsEditor.commit()
    }

    fun setRecentLocations(userInfoModels: ArrayList<UserInfoModel>?) {
        // Serialises the whole list under LOCATIONS_LIST, replacing the previous one.
        val searchItems = Gson().toJson(userInfoModels)
        prefsEditor.putString("LOCATIONS_LIST", searchItems)
        prefsEditor.commit()
    }

    fun getRecentLocations(): ArrayList<UserInfoModel> {
        val gson = Gson()
        val searchItemsString = sharedPrefs.getString("LOCATIONS_LIST", "")!!
        // Empty text gives an empty list. Otherwise Gson decodes UserInfoModel elements, and
        // malformed JSON throws to the caller.
        return if (searchItemsString.isEmpty()) {
            arrayListOf()
        } else {
            gson.fromJson(searchItemsString, object : TypeToken<List<UserInfoModel>>() {}.type)
        }
    }

    fun getRecentSearchItems(): ArrayList<RecommendedSearchDto> {
        val gson = Gson()
        // The key carries a V2 suffix, shared by the getter, the setter and
        // clearRecentSearchItems, and kept separate from the partners list.
        val searchItemsString = sharedPrefs.getString("RECENT_SEARCH_ITEMS_V2", "")!!
        return if (searchItemsString.isEmpty()) {
            arrayListOf()
        } else {
            gson.fromJson(searchItemsString, object : TypeToken<List<RecommendedSearchDto>>() {}.type)
        }
    }

    fun setRecentSearchItems(searchItems: ArrayList<RecommendedSearchDto>?) {
        val searchItemsString = Gson().toJson(searchItems)
        prefsEditor.putString("RECENT_SEARCH_ITEMS_V2", searchItemsString)
        prefsEditor.commit()
    }

    /**
     * Removing the key makes the next getRecentSearchItems call return an empty list; the partners
     * history is left untouched.
     */
    fun clearRecentSearchItems() {
        prefsEditor.remove("RECENT_SEARCH_ITEMS_V2")
        prefsEditor.commit()
    }

    fun getPartnersRecentSearchItems(): ArrayList<RecommendedSearchDto> {
        val gson = Gson()
        // Uses a separate key from the general recent searches, so the two histories never mix.
        val searchItemsString = sharedPrefs.getString("PARTNERS_RECENT_SEARCH_ITEMS_V2", "")!!
        return if (searchItemsString.isEmpty()) {
            arrayListOf()
        } else {
            gson.fromJson(searchItemsString, object : TypeToken<List<RecommendedSearchDto>>() {}.type)
        }
    }

    fun setPartnersRecentSearchItems(searchItems: ArrayList<RecommendedSearchDto>?) {
        val searchItemsString = Gson().toJson(searchItems)
        prefsEditor.putString("PARTNERS_RECENT_SEARCH_ITEMS_V2", searchItemsString)
        prefsEditor.commit()
    }

    fun setSpinTheWheelEnabled(enabled: Boolean) {
        prefsEditor.putBoolean("KEY_SPIN_THE_WHEEL_ENABLED", enabled)
        prefsEditor.commit()
    }

    fun getPopupMessage(): String {
        return sharedPrefs.getString("POPUP_MESSAGE", "")!!
    }

    fun setPopupMessage(url: String) {
        prefsEditor.putString("POPUP_MESSAGE", url)
        prefsEditor.commit()
    }

    fun setRestaurantDetailsBogo(isBogoEnabled: Boolean) {
        prefsEditor.putBoolean("RESTAURANT_DETAILS_BOGO_KEY", isBogoEnabled)
        prefsEditor.commit()
    }

    fun shouldRefreshOffersWishList(): Boolean {
        return sharedPrefs.getBoolean("SHOULD_REFRESH_OFFERS_WISHLIST", false)
    }

    fun setRefreshOffersWishList(shouldRefresh: Boolean) {
        prefsEditor.putBoolean("SHOULD_REFRESH_OFFERS_WISHLIST", shouldRefresh)
        prefsEditor.commit()
    }

    fun setRefreshRestaurantWishList(shouldRefresh: Boolean) {
        prefsEditor.putBoolean("SHOULD_REFRESH_RESTAURANT_WISHLIST", shouldRefresh)
        prefsEditor.commit()
    }

    fun shouldRefreshRestaurantWishList(): Boolean {
        return sharedPrefs.getBoolean("SHOULD_REFRESH_RESTAURANT_WISHLIST", false)
    }

    fun setLoadNearbyOffersRequiredBecauseOfFavouriteUpdate(shouldRefresh: Boolean) {
        prefsEditor.putBoolean("SHOULD_REFRESH_NEAR_BY_OFFERS", shouldRefresh)
        prefsEditor.commit()
    }

    fun saveUserLocation(latitude: String?, longitude: String?) {
        // Both coordinates are staged and then committed together. A null value removes its key,
        // and getLatitude or getLongitude then returns "".
        prefsEditor.putString("LATITUDE_KEY", latitude)
        prefsEditor.putString("LONGITUDE_KEY", longitude)
        prefsEditor.commit()
    }

    fun getString(key: String?): String {
        // A generic read for keys that no named accessor covers; returns an empty string when the
        // key is absent.
        return sharedPrefs.getString(key, "")!!
    }

    fun saveString(key: String?, value: String?) {
        // Uses apply, so the in-memory value changes at once but the disk write happens in the
        // background, unlike the commit used by the other setters. apply also flushes any other
        // puts pending on the shared editor.
        prefsEditor.putString(key, value).apply()
    }

    fun resetFoodAppRatingFlag() {
        // Writes true; setFoodAppRatingShown writes false to the same key, and the clear in logout
        // removes it.
        prefsEditor.putBoolean("ISORDERFIRSTRATING", true)
        prefsEditor.commit()
    }

    fun setFoodAppRatingShown() {
        prefsEditor.putBoolean("ISORDERFIRSTRATING", false)
        prefsEditor.commit()
    }

    fun addTouchID(msisdn: String, touchId: String) {
        // TOUCH_IDS holds a JSON object that maps each msisdn to its touch id.
        val touchIds: String = sharedPrefs.getString("TOUCH_IDS", "")!!
        // With no stored map, this starts a new map holding just this one entry.
        if (touchIds.isEmpty()) {
            val collectID: MutableMap<String, String> = HashMap()
            collectID[msisdn] = touchId
            prefsEditor.putString("TOUCH_IDS", Gson().toJson(collectID)).commit()
        } else {
            // The existing map is decoded, this msisdn's entry is replaced, and the whole map is
            // rewritten. With {"A":"t1"} stored, addTouchID("B","t2") stores {"A":"t1","B":"t2"},
            // and addTouchID("A","t3") then changes A to "t3".
            val listType = object : TypeToken<HashMap<String, String?>?>() {}.type
            // Malformed JSON makes Gson throw at this point, before anything is written.
            val collectID: HashMap<String, String> = Gson().fromJson(touchIds, listType)
            collectID.remove(msisdn)
            collectID[msisdn] = touchId
            prefsEditor.putString("TOUCH_IDS", Gson().toJson(collectID)).commit()
        }
    }

    /**
     * Returns true when no touch id is registered for this msisdn and false when one is. With
     * {"A":"t1"} stored, "A" gives false and "B" gives true; an absent or empty map gives true.
     */
    fun checkTouchIdEnabled(msisdn: String): Boolean {
        val touchIds: String = sharedPrefs.getString("TOUCH_IDS", "")!!
        if (touchIds.isEmpty()) return true
        val listType = object : TypeToken<HashMap<String?, String?>?>() {}.type
        val collectID: HashMap<*, *> = Gson().fromJson(touchIds, listType)
        return !collectID.containsKey(msisdn)
    }

    /**
     * Removes one msisdn's entry. If nothing is stored, it returns without writing.
     */
    fun removeTouchId(msisdn: String) {
        val touchIds = sharedPrefs.getString("TOUCH_IDS", "")!!
        if (touchIds.isEmpty()) return
        val listType = object : TypeToken<HashMap<String?, String?>?>() {}.type
        val collectID =
            Gson().fromJson<HashMap<String,String>>(touchIds, listType)
        collectID.remove(msisdn)
        // When the last entry is removed, the key is set to "" rather than "{}", so the isEmpty
        // checks in addTouchID and checkTouchIdEnabled(msisdn) take their empty path. The global
        // touch-id flag is also switched off.
        if (collectID.isEmpty()) {
            prefsEditor.putString("TOUCH_IDS", "").commit()
            setTouchIdEnabled(false)
        } else {
            // Otherwise the remaining entries are written back, and the global flag keeps its
            // current value.
            prefsEditor.putString("TOUCH_IDS", Gson().toJson(collectID)).commit()
        }
    }

    fun getPromoCodeErrorMessage(): String {
        // Returns an empty string when no message is stored.
        return sharedPrefs.getString("MAMBA_INVALID_PROMO_CODE_KEY", "")!!
    }

    fun setPromoCodeErrorMessage(message: String) {
        prefsEditor.putString("MAMBA_INVALID_PROMO_CODE_KEY", message)
        prefsEditor.commit()
    }

    fun isRestaurantDetailsBogo(): Boolean {
        return sharedPrefs.getBoolean("RESTAURANT_DETAILS_BOGO_KEY", false)
    }

    fun getReferralCode(): String? {
        // Returns null when no code is stored; setReferralCode(null) removes the key.
        return sharedPrefs.getString("REFERRAL_CODE", null)
    }

    fun setReferralCode(referralCode: String?) {
        prefsEditor.putString("REFERRAL_CODE", referralCode)
        prefsEditor.commit()
    }

    fun getReferralCodeMsg(): String? {
        return sharedPrefs.getString("REFERRAL_CODE_MSG", null)
    }

    fun setReferralCodeMsg(referralCodeMsg: String?) {
        prefsEditor.putString("REFERRAL_CODE_MSG", referralCodeMsg)
        prefsEditor.commit()
    }

    fun setGuestBottomSheetDesc(guestBottomSheetDesc: String) {
        prefsEditor.putString("KEY_GUEST_BOTTOM_SHEET_DESC", guestBottomSheetDesc)
        prefsEditor.commit()
    }

    fun setGuestBottomSheetTitle(guestBottomSheetTitle: String) {
        prefsEditor.putString("KEY_GUEST_BOTTOM_SHEET_TITLE", guestBottomSheetTitle)
        prefsEditor.commit()
    }

    fun getGuestBottomSheetTitle(): String {
        return sharedPrefs.getString("KEY_GUEST_BOTTOM_SHEET_TITLE", "")!!
    }

    fun getGuestBottomSheetDesc(): String {
        return sharedPrefs.getString("KEY_GUEST_BOTTOM_SHEET_DESC", "")!!
    }

    /**
     * Order matters here: every value to keep is read before clear(), because after that commit
     * the same reads would return only defaults.
     */
    fun logout() {
        // Device-level settings survive the clear and are written back afterwards
        val gcmToken = getGcmToken()
        val appLanguage = getAppLanguage()
        // The touch-id map is kept as raw JSON text, so it is written back exactly as stored,
        // without being decoded.
        val touchIds: String? = sharedPrefs.getString("TOUCH_IDS", "")
        val touchId: String = getTouchId()
        val touchIdEnabled: Boolean = checkTouchIdEnabled()
        val countryLastModification = getCountriesLastModifiedDate()
        val countryList: ArrayList<Country> = getCountryList()
        // clear removes every key in the file, including login state, tokens, ids and cached lists
        // that are not restored below.
        prefsEditor.clear().commit()
        // Writes an explicit false for the logged-in flag rather than leaving the key absent.
        setLoggedIn(false)
        // Each restore is guarded by a non-empty check, so a value that was empty before logout
        // stays absent afterwards and reads as its default.
        if (gcmToken.isNotEmpty()) {
            setGcmToken(gcmToken)
        }
        // The app language can be null, so isNullOrEmpty covers both an absent key and an empty
        // string.
        if (!appLanguage.isNullOrEmpty()) {
            setAppLanguage(appLanguage)
        }
        if (!touchIds.isNullOrEmpty()) {
            prefsEditor.putString("TOUCH_IDS", touchIds).commit()
        }
        if (touchId.isNotEmpty()) {
            setTouchId(touchId.trim())
        }
        // This flag is written back unconditionally, so a false value is stored explicitly instead
        // of being left to the default.
        setTouchIdEnabled(touchIdEnabled)
        if (countryLastModification.isNotEmpty()) {
            setCountriesLastModifiedDate(countryLastModification)
        }
        // Each restore commits on its own, so several synchronous disk writes follow the clear.
        if (countryList.isNotEmpty()) {
            setCountryList(countryList)
        }
    }

    // Property forms of the getter/setter pairs above, for the Kotlin callers that read and write
    // the preferences as properties. The JVM names differ so the Java-style methods stay as they
    // are.
    var accountType: String?
        @JvmName("accountTypeValue") get() = getAccountType()
        @JvmName("accountTypeValue") set(value) = setAccountType(value)

    var mcfcSubscriptionStatus: Boolean
        @JvmName("mcfcSubscriptionStatusValue") get() = getMCFCSubscriptionStatus()
        @JvmName("mcfcSubscriptionStatusValue") set(value) = setMCFCSubscriptionStatus(value)

    var authToken: String
        @JvmName("authTokenValue") get() = getAuthToken()
        @JvmName("authTokenValue") set(value) = setAuthToken(value)

    var baseURL: String
        @JvmName("baseURLValue") get() = getBaseURL()
        @JvmName("baseURLValue") set(value) = setBaseURL(value)

    var isBirthDayPopupShown: Boolean
        @JvmName("isBirthDayPopupShownValue") get() = isBirthDayPopupShown()
        @JvmName("isBirthDayPopupShownValue") set(value) = setBirthDayPopupShown(value)

    var cityId: Int
        @JvmName("cityIdValue") get() = getCityId()
        @JvmName("cityIdValue") set(value) = setCityId(value)

    var configItemInfo: ConfigInfoModel
        @JvmName("configItemInfoValue") get() = getConfigItemInfo()
        /**
         * The property type is non-null, so assigning through it never passes null to
         * setConfigItemInfo, even though that function accepts null.
         */
        @JvmName("configItemInfoValue") set(value) = setConfigItemInfo(value)

    var permissionReminderDetail: PermissionDialogDetail
        @JvmName("permissionReminderDetailValue") get() = getPermissionReminderDetail()
        @JvmName("permissionReminderDetailValue") set(value) = setPermissionReminderDetail(value)

    var consentDialogues: ArrayList<ConsentConfig>
        @JvmName("consentDialoguesValue") get() = getConsentDialogues()
        /**
         * Because the property is non-null, setConsentDialogues' null guard never triggers from
         * here, and every assignment writes.
         */
        @JvmName("consentDialoguesValue") set(value) = setConsentDialogues(value)

    var countriesLastModifiedDate: String
        @JvmName("countriesLastModifiedDateValue") get() = getCountriesLastModifiedDate()
        @JvmName("countriesLastModifiedDateValue") set(value) = setCountriesLastModifiedDate(value)

    var customerType: String?
        @JvmName("customerTypeValue") get() = getCustomerType()
        @JvmName("customerTypeValue") set(value) = setCustomerType(value)

    var dailyScratchCardType: Int
        @JvmName("dailyScratchCardTypeValue") get() = getDailyScratchCardType()
        @JvmName("dailyScratchCardTypeValue") set(value) = setDailyScratchCardType(value)

    var devicePointEarned: Int
        @JvmName("devicePointEarnedValue") get() = getDevicePointEarned()
        @JvmName("devicePointEarnedValue") set(value) = setDevicePointEarned(value)

    var deviceId: String
        @JvmName("deviceIdValue") get() = getDeviceId()
        @JvmName("deviceIdValue") set(value) = setDeviceId(value)

    var devicesMaxStandaloneQuantity: Int
        @JvmName("devicesMaxStandaloneQuantityValue") get() = getDevicesMaxStandaloneQuantity()
        @JvmName("devicesMaxStandaloneQuantityValue") set(value) = setDevicesMaxStandaloneQuantity(value)

    var dateFirstLaunch: Long
        @JvmName("dateFirstLaunchValue") get() = getDateFirstLaunch()
        @JvmName("dateFirstLaunchValue") set(value) = setDateFirstLaunch(value)

    var nonEligibleFeatures: Set<String>
        @JvmName("nonEligibleFeaturesValue") get() = getNonEligibleFeatures()
        /**
         * The set is turned into a list, and setNonEligibleFeatures copies it back into a HashSet.
         * The contents round-trip, but any ordering is lost.
         */
        @JvmName("nonEligibleFeaturesValue") set(value) = setNonEligibleFeatures(value.toList())

    var notEligibleText: String
        @JvmName("notEligibleTextValue") get() = getNotEligibleText()
        @JvmName("notEligibleTextValue") set(value) = setNotEligibleText(value)

    var foodLiveChatBotType: String
        @JvmName("foodLiveChatBotTypeValue") get() = getFoodLiveChatBotType()
        @JvmName("foodLiveChatBotTypeValue") set(value) = setFoodLiveChatBotType(value)

    var hashId: String
        @JvmName("hashIdValue") get() = getHashId()
        @JvmName("hashIdValue") set(value) = setHashId(value)

    /**
     * Read-only. Writes go through offersForFreeBannerTitle, which uses the same key, so both
     * names see the same value.
     */
    val keyOffersForFreeBannerTitle: String
        @JvmName("keyOffersForFreeBannerTitleValue") get() = getKeyOffersForFreeBannerTitle()

    var offersForFreeBannerToolTipText: String
        @JvmName("offersForFreeBannerToolTipTextValue") get() = getOffersForFreeBannerToolTipText()
        @JvmName("offersForFreeBannerToolTipTextValue") set(value) = setOffersForFreeBannerToolTipText(value)

    var offersForFreeBannerSubTitle: String
        @JvmName("offersForFreeBannerSubTitleValue") get() = getOffersForFreeBannerSubTitle()
        @JvmName("offersForFreeBannerSubTitleValue") set(value) = setOffersForFreeBannerSubTitle(value)

    var offersForFreeBannerPaymentTitle: String
        @JvmName("offersForFreeBannerPaymentTitleValue") get() = getOffersForFreeBannerPaymentTitle()
        @JvmName("offersForFreeBannerPaymentTitleValue") set(value) = setOffersForFreeBannerPaymentTitle(value)

    var offersForFreeBannerPaymentSubTitle: String
        @JvmName("offersForFreeBannerPaymentSubTitleValue") get() = getOffersForFreeBannerPaymentSubTitle()
        @JvmName("offersForFreeBannerPaymentSubTitleValue") set(value) = setOffersForFreeBannerPaymentSubTitle(value)

    var offersForFreeBannerIcon: String
        @JvmName("offersForFreeBannerIconValue") get() = getOffersForFreeBannerIcon()
        @JvmName("offersForFreeBannerIconValue") set(value) = setOffersForFreeBannerIcon(value)

    /**
     * Read-only; null when either last-known coordinate is missing or empty.
     */
    val lastKnowLocation: LatLng?
        @JvmName("lastKnowLocationValue") get() = getLastKnowLocation()

    /**
     * Read-only; written together with longitude by saveUserLocation.
     */
    val latitude: String
        @JvmName("latitudeValue") get() = getLatitude()

    var launchCount: Long
        @JvmName("launchCountValue") get() = getLaunchCount()
        @JvmName("launchCountValue") set(value) = setLaunchCount(value)

    var location: String
        @JvmName("locationValue") get() = getLocation()
        @JvmName("locationValue") set(value) = setLocation(value)

    var locationId: String
        @JvmName("locationIdValue") get() = getLocationId()
        @JvmName("locationIdValue") set(value) = setLocationId(value)

    var loyaltyID: String
        @JvmName("loyaltyIDValue") get() = getLoyaltyID()
        @JvmName("loyaltyIDValue") set(value) = setLoyaltyID(value)

    /**
     * Read-only; lastUsedCreditCardEnabled further down reads and writes the same key.
     */
    val isLastUsedCreditCardDisplayEnabled: Boolean
        @JvmName("isLastUsedCreditCardDisplayEnabledValue") get() = isLastUsedCreditCardDisplayEnabled()

    var fullPointsPaymentTrxnConfirmationMessage: String
        @JvmName("fullPointsPaymentTrxnConfirmationMessageValue") get() = getFullPointsPaymentTrxnConfirmationMessage()
        @JvmName("fullPointsPaymentTrxnConfirmationMessageValue") set(value) = setFullPointsPaymentTrxnConfirmationMessage(value)

    var partialPointsPaymentTrxnConfirmationMessage: String
        @JvmName("partialPointsPaymentTrxnConfirmationMessageValue") get() = getPartialPointsPaymentTrxnConfirmationMessage()
        @JvmName("partialPointsPaymentTrxnConfirmationMessageValue") set(value) = setPartialPointsPaymentTrxnConfirmationMessage(value)

    var gameType: String
        @JvmName("gameTypeValue") get() = getGameType()
        @JvmName("gameTypeValue") set(value) = setGameType(value)

    var gamificationBannerType: String
        @JvmName("gamificationBannerTypeValue") get() = getGamificationBannerType()
        @JvmName("gamificationBannerTypeValue") set(value) = setGamificationBannerType(value)

    var smilesLiveChatBotType: String
        @JvmName("smilesLiveChatBotTypeValue") get() = getSmilesLiveChatBotType()
        @JvmName("smilesLiveChatBotTypeValue") set(value) = setSmilesLiveChatBotType(value)

    var homeSectionGame: String
        @JvmName("homeSectionGameValue") get() = getHomeSectionGame()
        @JvmName("homeSectionGameValue") set(value) = setHomeSectionGame(value)

    var rewardPointsEmojiUrl: String
        @JvmName("rewardPointsEmojiUrlValue") get() = getRewardPointsEmojiUrl()
        @JvmName("rewardPointsEmojiUrlValue") set(value) = setRewardPointsEmojiUrl(value)

    var rewardPoints: String
        @JvmName("rewardPointsValue") get() = getRewardPoints()
        @JvmName("rewardPointsValue") set(value) = setRewardPoints(value)

    var rewardsTier: Int
        @JvmName("rewardsTierValue") get() = getRewardsTier()
        @JvmName("rewardsTierValue") set(value) = setRewardsTier(value)

    /**
     * No named getter exists for this key, so the property reads it directly with a false default.
     */
    var hasLinkedAccounts: Boolean
        @JvmName("hasLinkedAccountsValue") get() = sharedPrefs.getBoolean("KEY_HAS_LINKED_ACCOUNTS", false)
        @JvmName("hasLinkedAccountsValue") set(value) = setHasLinkedAccounts(value)

    /**
     * Read-only; written together with latitude by saveUserLocation.
     */
    val longitude: String
        @JvmName("longitudeValue") get() = getLongitude()

    var mambaId: String
        @JvmName("mambaIdValue") get() = getMambaId()
        @JvmName("mambaIdValue") set(value) = setMambaId(value)

    var mcfcVideoUrl: String
        @JvmName("mcfcVideoUrlValue") get() = getMcfcVideoUrl()
        @JvmName("mcfcVideoUrlValue") set(value) = setMcfcVideoUrl(value)

    var msisdn: String
        @JvmName("msisdnValue") get() = getMsisdn()
        @JvmName("msisdnValue") set(value) = setMsisdn(value)

    var nationalityId: Int
        @JvmName("nationalityIdValue") get() = getNationalityId()
        @JvmName("nationalityIdValue") set(value) = setNationalityId(value)

    var nickName: String
        @JvmName("nickNameValue") get() = getNickName()
        @JvmName("nickNameValue") set(value) = setNickName(value)

    var notificationInterval: Long
        @JvmName("notificationIntervalValue") get() = getNotificationInterval()
        @JvmName("notificationIntervalValue") set(value) = setNotificationInterval(value)

    var otpExpiryMessage: String
        @JvmName("otpExpiryMessageValue") get() = getOTPExpiryMessage()
        @JvmName("otpExpiryMessageValue") set(value) = setOTPExpiryMessage(value)

    var offersAndVouchersSectionTitle: String
        @JvmName("offersAndVouchersSectionTitleValue") get() = getOffersAndVouchersSectionTitle()
        @JvmName("offersAndVouchersSectionTitleValue") set(value) = setOffersAndVouchersSectionTitle(value)

    var twitterTag: String
        @JvmName("twitterTagValue") get() = getTwitterTag()
        @JvmName("twitterTagValue") set(value) = setTwitterTag(value)

    var updateURL: String
        @JvmName("updateURLValue") get() = getUpdateURL()
        @JvmName("updateURLValue") set(value) = setUpdateURL(value)

    var userEmail: String
        @JvmName("userEmailValue") get() = getUserEmail()
        @JvmName("userEmailValue") set(value) = setUserEmail(value)

    var userName: String
        @JvmName("userNameValue") get() = getUserName()
        @JvmName("userNameValue") set(value) = setUserName(value)

    var userProfileImage: String
        @JvmName("userProfileImageValue") get() = getUserProfileImage()
        @JvmName("userProfileImageValue") set(value) = setUserProfileImage(value)

    var vatPercentage: String
        @JvmName("vatPercentageValue") get() = getVatPercentage()
        @JvmName("vatPercentageValue") set(value) = setVatPercentage(value)

    var isAllNotificationsRead: Boolean
        @JvmName("isAllNotificationsReadValue") get() = isAllNotificationsRead()
        @JvmName("isAllNotificationsReadValue") set(value) = setAllNotificationsRead(value)

    var isAppGiftingEnabled: Boolean
        @JvmName("isAppGiftingEnabledValue") get() = isAppGiftingEnabled()
        @JvmName("isAppGiftingEnabledValue") set(value) = setAppGiftingEnabled(value)

    var isAppNotificationEnabled: Boolean
        @JvmName("isAppNotificationEnabledValue") get() = isAppNotificationEnabled()
        @JvmName("isAppNotificationEnabledValue") set(value) = setAppNotificationEnabled(value)

    var isDevicePromoCodeEnabled: Boolean
        @JvmName("isDevicePromoCodeEnabledValue") get() = isDevicePromoCodeEnabled()
        @JvmName("isDevicePromoCodeEnabledValue") set(value) = setDevicePromoCodeEnabled(value)

    var isELifePrimaryAccountEnabled: Boolean
        @JvmName("isELifePrimaryAccountEnabledValue") get() = isELifePrimaryAccountEnabled()
        @JvmName("isELifePrimaryAccountEnabledValue") set(value) = setELifePrimaryAccountEnabled(value)

    var isEShopEnabled: Boolean
        @JvmName("isEShopEnabledValue") get() = isEShopEnabled()
        @JvmName("isEShopEnabledValue") set(value) = setEShopEnabled(value)

    var isEmailVerified: Boolean
        @JvmName("isEmailVerifiedValue") get() = isEmailVerified()
        @JvmName("isEmailVerifiedValue") set(value) = setEmailVerified(value)

    var isEtisalatBundleVat: Boolean
        @JvmName("isEtisalatBundleVatValue") get() = isEtisalatBundleVat()
        @JvmName("isEtisalatBundleVatValue") set(value) = setEtisalatBundleVat(value)

    var isEtisalatUser: Boolean
        @JvmName("isEtisalatUserValue") get() = isEtisalatUser()
        @JvmName("isEtisalatUserValue") set(value) = setEtisalatUser(value)

    var isFetchBirthdayGiftRequired: Boolean
        @JvmName("isFetchBirthdayGiftRequiredValue") get() = isFetchBirthdayGiftRequired()
        @JvmName("isFetchBirthdayGiftRequiredValue") set(value) = setFetchBirthdayGiftRequired(value)

    var isFirstTime: Boolean
        @JvmName("isFirstTimeValue") get() = isFirstTime()
        @JvmName("isFirstTimeValue") set(value) = setFirstTime(value)

    var isGPSEnabled: Boolean
        @JvmName("isGPSEnabledValue") get() = isGPSEnabled()
        @JvmName("isGPSEnabledValue") set(value) = setGPSEnabled(value)

    var isGamificationEnabled: Boolean
        @JvmName("isGamificationEnabledValue") get() = isGamificationEnabled()
        @JvmName("isGamificationEnabledValue") set(value) = setGamificationEnabled(value)

    var isKeyBecomeAPartnerEnabled: Boolean
        @JvmName("isKeyBecomeAPartnerEnabledValue") get() = isKeyBecomeAPartnerEnabled()
        @JvmName("isKeyBecomeAPartnerEnabledValue") set(value) = setKeyBecomeAPartnerEnabled(value)

    var isLifeStyleDiscountFlag: Boolean
        @JvmName("isLifeStyleDiscountFlagValue") get() = isLifeStyleDiscountFlag()
        @JvmName("isLifeStyleDiscountFlagValue") set(value) = setLifeStyleDiscountFlag(value)

    var isLifeStyleVoucherFlag: Boolean
        @JvmName("isLifeStyleVoucherFlagValue") get() = isLifeStyleVoucherFlag()
        @JvmName("isLifeStyleVoucherFlagValue") set(value) = setLifeStyleVoucherFlag(value)

    var isLocationEnabled: Boolean
        @JvmName("isLocationEnabledValue") get() = isLocationEnabled()
        @JvmName("isLocationEnabledValue") set(value) = setLocationEnabled(value)

    var isLoggedIn: Boolean
        @JvmName("isLoggedInValue") get() = isLoggedIn()
        @JvmName("isLoggedInValue") set(value) = setLoggedIn(value)

    var isManageCardEnabled: Boolean
        @JvmName("isManageCardEnabledValue") get() = isManageCardEnabled()
        @JvmName("isManageCardEnabledValue") set(value) = setManageCardEnabled(value)

    var isManualLocationUpdated: Boolean
        @JvmName("isManualLocationUpdatedValue") get() = isManualLocationUpdated()
        @JvmName("isManualLocationUpdatedValue") set(value) = setManualLocationUpdated(value)

    /**
     * Read-only; homeScreenEvent further down is the writable form of the same key.
     */
    val isNeedToCallHomeScreenEvent: Boolean
        @JvmName("isNeedToCallHomeScreenEventValue") get() = isNeedToCallHomeScreenEvent()

    var isCBDNewFlowFlag: Boolean
        @JvmName("isCBDNewFlowFlagValue") get() = isCBDNewFlowFlag()
        @JvmName("isCBDNewFlowFlagValue") set(value) = setCBDNewFlowFlag(value)

    var isLocationUpdated: Boolean
        @JvmName("isLocationUpdatedValue") get() = isLocationUpdated()
        @JvmName("isLocationUpdatedValue") set(value) = setLocationUpdated(value)

    var isNotificationsEnabled: Boolean
        @JvmName("isNotificationsEnabledValue") get() = isNotificationsEnabled()
        @JvmName("isNotificationsEnabledValue") set(value) = setNotificationsEnabled(value)

    var isOpenStreetMap: Boolean
        @JvmName("isOpenStreetMapValue") get() = isOpenStreetMap()
        @JvmName("isOpenStreetMapValue") set(value) = setOpenStreetMap(value)

    var isPopupCancelled: Boolean
        @JvmName("isPopupCancelledValue") get() = isPopupCancelled()
        @JvmName("isPopupCancelledValue") set(value) = setPopupCancelled(value)

    var isRamadanFlag: Boolean
        @JvmName("isRamadanFlagValue") get() = isRamadanFlag()
        @JvmName("isRamadanFlagValue") set(value) = setRamadanFlag(value)

    var isRateDone: Boolean
        @JvmName("isRateDoneValue") get() = isRateDone()
        @JvmName("isRateDoneValue") set(value) = setRateDone(value)

    var isShowRateAgain: Boolean
        @JvmName("isShowRateAgainValue") get() = isShowRateAgain()
        @JvmName("isShowRateAgainValue") set(value) = setShowRateAgain(value)

    var isShowSmileyAnimation: Boolean
        @JvmName("isShowSmileyAnimationValue") get() = isShowSmileyAnimation()
        @JvmName("isShowSmileyAnimationValue") set(value) = setShowSmileyAnimation(value)

    var isSmartPayEnabled: Boolean
        @JvmName("isSmartPayEnabledValue") get() = isSmartPayEnabled()
        @JvmName("isSmartPayEnabledValue") set(value) = setSmartPayEnabled(value)

    var isTreasureChestEnabled: Boolean
        @JvmName("isTreasureChestEnabledValue") get() = isTreasureChestEnabled()
        @JvmName("isTreasureChestEnabledValue") set(value) = setTreasureChestEnabled(value)

    var isUserSelectedGuestMode: Boolean
        @JvmName("isUserSelectedGuestModeValue") get() = isUserSelectedGuestMode()
        @JvmName("isUserSelectedGuestModeValue") set(value) = setUserSelectedGuestMode(value)

    /**
     * Read-only; defaults to false when the key is absent.
     */
    val isVat: Boolean
        @JvmName("isVatValue") get() = isVat()

    var cashVouchersCartNotification: Boolean
        @JvmName("cashVouchersCartNotificationValue") get() = getCashVouchersCartNotification()
        @JvmName("cashVouchersCartNotificationValue") set(value) = setCashVouchersCartNotification(value)

    var billPaymentsCartNotification: Boolean
        @JvmName("billPaymentsCartNotificationValue") get() = getBillPaymentsCartNotification()
        @JvmName("billPaymentsCartNotificationValue") set(value) = setBillPaymentsCartNotification(value)

    var discountCouponsCartNotification: Boolean
        @JvmName("discountCouponsCartNotificationValue") get() = getDiscountCouponsCartNotification()
        @JvmName("discountCouponsCartNotificationValue") set(value) = setDiscountCouponsCartNotification(value)

    var dealVouchersCartNotification: Boolean
        @JvmName("dealVouchersCartNotificationValue") get() = getDealVouchersCartNotification()
        @JvmName("dealVouchersCartNotificationValue") set(value) = setDealVouchersCartNotification(value)

    /**
     * The type is nullable, but assigning null throws, because setEtisalatPackagesCartNotification
     * asserts its argument is non-null.
     */
    var etisalatPackagesCartNotification: Boolean?
        @JvmName("etisalatPackagesCartNotificationValue") get() = getEtisalatPackagesCartNotification()
        @JvmName("etisalatPackagesCartNotificationValue") set(value) = setEtisalatPackagesCartNotification(value)

    var rechargesCartNotification: Boolean
        @JvmName("rechargesCartNotificationValue") get() = getRechargesCartNotification()
        @JvmName("rechargesCartNotificationValue") set(value) = setRechargesCartNotification(value)

    var maxCreditCardsCount: Int
        @JvmName("maxCreditCardsCountValue") get() = getMaxCreditCardsCount()
        @JvmName("maxCreditCardsCountValue") set(value) = setMaxCreditCardsCount(value)

    var sendFenraNexMambaHomeEvent: Boolean
        @JvmName("sendFenraNexMambaHomeEventValue") get() = getSendFenraNexMambaHomeEvent()
        @JvmName("sendFenraNexMambaHomeEventValue") set(value) = setSendFenraNexMambaHomeEvent(value)

    var recentLocations: ArrayList<UserInfoModel>
        @JvmName("recentLocationsValue") get() = getRecentLocations()
        /**
         * Assigning replaces the whole stored list through setRecentLocations.
         */
        @JvmName("recentLocationsValue") set(value) = setRecentLocations(value)

    var recentSearchItems: ArrayList<RecommendedSearchDto>
        @JvmName("recentSearchItemsValue") get() = getRecentSearchItems()
        @JvmName("recentSearchItemsValue") set(value) = setRecentSearchItems(value)

    var partnersRecentSearchItems: ArrayList<RecommendedSearchDto>
        @JvmName("partnersRecentSearchItemsValue") get() = getPartnersRecentSearchItems()
        @JvmName("partnersRecentSearchItemsValue") set(value) = setPartnersRecentSearchItems(value)

    var popupMessage: String
        @JvmName("popupMessageValue") get() = getPopupMessage()
        @JvmName("popupMessageValue") set(value) = setPopupMessage(value)

    var promoCodeErrorMessage: String
        @JvmName("promoCodeErrorMessageValue") get() = getPromoCodeErrorMessage()
        @JvmName("promoCodeErrorMessageValue") set(value) = setPromoCodeErrorMessage(value)

    var isRestaurantDetailsBogo: Boolean
        @JvmName("isRestaurantDetailsBogoValue") get() = isRestaurantDetailsBogo()
        @JvmName("isRestaurantDetailsBogoValue") set(value) = setRestaurantDetailsBogo(value)

    var referralCode: String?
        @JvmName("referralCodeValue") get() = getReferralCode()
        @JvmName("referralCodeValue") set(value) = setReferralCode(value)

    var referralCodeMsg: String?
        @JvmName("referralCodeMsgValue") get() = getReferralCodeMsg()
        @JvmName("referralCodeMsgValue") set(value) = setReferralCodeMsg(value)

    var guestBottomSheetTitle: String
        @JvmName("guestBottomSheetTitleValue") get() = getGuestBottomSheetTitle()
        @JvmName("guestBottomSheetTitleValue") set(value) = setGuestBottomSheetTitle(value)

    var guestBottomSheetDesc: String
        @JvmName("guestBottomSheetDescValue") get() = getGuestBottomSheetDesc()
        @JvmName("guestBottomSheetDescValue") set(value) = setGuestBottomSheetDesc(value)

    /**
     * Uses the same key as isNeedToCallHomeScreenEvent, so writing false here also changes that
     * getter's result.
     */
    var homeScreenEvent: Boolean
        @JvmName("homeScreenEventValue") get() = isNeedToCallHomeScreenEvent()
        @JvmName("homeScreenEventValue") set(value) = setHomeScreenEvent(value)

    var homeTopImage: String
        /**
         * No named getter exists for this key, so the property reads it directly with an empty
         * default.
         */
        @JvmName("homeTopImageValue") get() = sharedPrefs.getString("KEY_HOME_TOP_IMAGE_2021", "") ?: ""
        @JvmName("homeTopImageValue") set(value) = setHomeTopImage(value)

    var homeBgImage: String
        @JvmName("homeBgImageValue") get() = sharedPrefs.getString("KEY_HOME_BG_IMAGE_2021", "") ?: ""
        @JvmName("homeBgImageValue") set(value) = setHomeBgImage(value)

    var loadVouchersList: Boolean
        /**
         * A direct read with a false default; the setter goes through setLoadVouchersList.
         */
        @JvmName("loadVouchersListValue") get() = sharedPrefs.getBoolean("KEY_LOAD_VOUCHERS_LIST", false)
        @JvmName("loadVouchersListValue") set(value) = setLoadVouchersList(value)

    /**
     * An alias of isFetchBirthdayGiftRequired; both names read and write the same key.
     */
    var fetchBirthdayGiftRequired: Boolean
        @JvmName("fetchBirthdayGiftRequiredValue") get() = isFetchBirthdayGiftRequired()
        @JvmName("fetchBirthdayGiftRequiredValue") set(value) = setFetchBirthdayGiftRequired(value)

    /**
     * An alias of isLocationUpdated, backed by the same key.
     */
    var locationUpdated: Boolean
        @JvmName("locationUpdatedValue") get() = isLocationUpdated()
        @JvmName("locationUpdatedValue") set(value) = setLocationUpdated(value)

    /**
     * An alias of isLoggedIn; after logout it reads false.
     */
    var loggedIn: Boolean
        @JvmName("loggedInValue") get() = isLoggedIn()
        @JvmName("loggedInValue") set(value) = setLoggedIn(value)

    var etisalatBundleVat: Boolean
        @JvmName("etisalatBundleVatValue") get() = isEtisalatBundleVat()
        @JvmName("etisalatBundleVatValue") set(value) = setEtisalatBundleVat(value)

    var gamificationEnabled: Boolean
        @JvmName("gamificationEnabledValue") get() = isGamificationEnabled()
        @JvmName("gamificationEnabledValue") set(value) = setGamificationEnabled(value)

    var ramadanFlag: Boolean
        @JvmName("ramadanFlagValue") get() = isRamadanFlag()
        @JvmName("ramadanFlagValue") set(value) = setRamadanFlag(value)

    var deviceShopEnabled: Boolean
        /**
         * No named getter exists for this key, so the property reads it directly with a false
         * default.
         */
        @JvmName("deviceShopEnabledValue") get() = sharedPrefs.getBoolean("KEY_DEVICE_SHOP_ENABLED", false)
        @JvmName("deviceShopEnabledValue") set(value) = setDeviceShopEnabled(value)

    var devicePromoCodeEnabled: Boolean
        @JvmName("devicePromoCodeEnabledValue") get() = isDevicePromoCodeEnabled()
        @JvmName("devicePromoCodeEnabledValue") set(value) = setDevicePromoCodeEnabled(value)

    var smartPayEnabled: Boolean
        @JvmName("smartPayEnabledValue") get() = isSmartPayEnabled()
        @JvmName("smartPayEnabledValue") set(value) = setSmartPayEnabled(value)

    var devicesTermsAndConditions: String
        /**
         * A direct read; empty string when unset.
         */
        @JvmName("devicesTermsAndConditionsValue") get() = sharedPrefs.getString("KEY_DEVICES_TERMS_AND_CONDITIONS", "") ?: ""
        @JvmName("devicesTermsAndConditionsValue") set(value) = setDevicesTermsAndConditions(value)

    /**
     * Uses the same key as keyOffersForFreeBannerTitle and is the writable form of that value.
     */
    var offersForFreeBannerTitle: String
        @JvmName("offersForFreeBannerTitleValue") get() = sharedPrefs.getString("KEY_OFFERS_FOR_FREE_BANNER_TITLE", "") ?: ""
        @JvmName("offersForFreeBannerTitleValue") set(value) = setOffersForFreeBannerTitle(value)

    var lifeStyleDiscountFlag: Boolean
        @JvmName("lifeStyleDiscountFlagValue") get() = isLifeStyleDiscountFlag()
        @JvmName("lifeStyleDiscountFlagValue") set(value) = setLifeStyleDiscountFlag(value)

    var lifeStyleVoucherFlag: Boolean
        @JvmName("lifeStyleVoucherFlagValue") get() = isLifeStyleVoucherFlag()
        @JvmName("lifeStyleVoucherFlagValue") set(value) = setLifeStyleVoucherFlag(value)

    var keyBecomeAPartnerEnabled: Boolean
        @JvmName("keyBecomeAPartnerEnabledValue") get() = isKeyBecomeAPartnerEnabled()
        @JvmName("keyBecomeAPartnerEnabledValue") set(value) = setKeyBecomeAPartnerEnabled(value)

    var eShopEnabled: Boolean
        @JvmName("eShopEnabledValue") get() = isEShopEnabled()
        @JvmName("eShopEnabledValue") set(value) = setEShopEnabled(value)

    var appGiftingEnabled: Boolean
        @JvmName("appGiftingEnabledValue") get() = isAppGiftingEnabled()
        @JvmName("appGiftingEnabledValue") set(value) = setAppGiftingEnabled(value)

    var etisalatOffersForYouEnabled: Boolean
        /**
         * A direct read of the offers-for-you flag with a false default; no named getter exists
         * for it.
         */
        @JvmName("etisalatOffersForYouEnabledValue") get() = sharedPrefs.getBoolean("ETISALAT_OFFERS_FOR_YOU_ENABLED_KEY", false)
        @JvmName("etisalatOffersForYouEnabledValue") set(value) = setEtisalatOffersForYouEnabled(value)

    var manageCardEnabled: Boolean
        @JvmName("manageCardEnabledValue") get() = isManageCardEnabled()
        @JvmName("manageCardEnabledValue") set(value) = setManageCardEnabled(value)

    var dobNationalityMessage: String
        /**
         * This and the next two message properties read their keys directly with empty defaults,
         * since no named getters exist for them.
         */
        @JvmName("dobNationalityMessageValue") get() = sharedPrefs.getString("DOB_NATIONALITY_MESSAGE_KEY", "") ?: ""
        @JvmName("dobNationalityMessageValue") set(value) = setDobNationalityMessage(value)

    var dobMessage: String
        @JvmName("dobMessageValue") get() = sharedPrefs.getString("DOB_MESSAGE_KEY", "") ?: ""
        @JvmName("dobMessageValue") set(value) = setDobMessage(value)

    var nationalityMessage: String
        @JvmName("nationalityMessageValue") get() = sharedPrefs.getString("NATIONALITY_MESSAGE_KEY", "") ?: ""
        @JvmName("nationalityMessageValue") set(value) = setNationalityMessage(value)

    var restaurantDetailsBogo: Boolean
        @JvmName("restaurantDetailsBogoValue") get() = isRestaurantDetailsBogo()
        @JvmName("restaurantDetailsBogoValue") set(value) = setRestaurantDetailsBogo(value)

    var averagePerPersonEnable: Boolean
        /**
         * A direct read with a false default.
         */
        @JvmName("averagePerPersonEnableValue") get() = sharedPrefs.getBoolean("MAMBA_AVERAGE_PER_PERSON_TAG_ENABLED_KEY", false)
        @JvmName("averagePerPersonEnableValue") set(value) = setAveragePerPersonEnable(value)

    var eLifePrimaryAccountEnabled: Boolean
        @JvmName("eLifePrimaryAccountEnabledValue") get() = isELifePrimaryAccountEnabled()
        @JvmName("eLifePrimaryAccountEnabledValue") set(value) = setELifePrimaryAccountEnabled(value)

    var homeLifestyleBottomText: String
        @JvmName("homeLifestyleBottomTextValue") get() = sharedPrefs.getString("home_lifestyle_bottom_text", "") ?: ""
        @JvmName("homeLifestyleBottomTextValue") set(value) = setHomeLifestyleBottomText(value)

    var lastUsedCreditCardEnabled: Boolean
        /**
         * Uses the same key as isLastUsedCreditCardDisplayEnabled.
         */
        @JvmName("lastUsedCreditCardEnabledValue") get() = sharedPrefs.getBoolean("last_used_card_enabled", false)
        @JvmName("lastUsedCreditCardEnabledValue") set(value) = setLastUsedCreditCardEnabled(value)

    var openStreetMap: Boolean
        @JvmName("openStreetMapValue") get() = isOpenStreetMap()
        @JvmName("openStreetMapValue") set(value) = setOpenStreetMap(value)

    /**
     * Assigning null removes the key, after which reading returns null. logout writes back a
     * non-empty language.
     */
    var appLanguage: String?
        @JvmName("appLanguageValue") get() = getAppLanguage()
        @JvmName("appLanguageValue") set(value) = setAppLanguage(value)

    /**
     * Kept across logout when the list is non-empty.
     */
    var countryList: ArrayList<Country>
        @JvmName("countryListValue") get() = getCountryList()
        @JvmName("countryListValue") set(value) = setCountryList(value)

    /**
     * Kept across logout when the token is non-empty.
     */
    var gcmToken: String
        @JvmName("gcmTokenValue") get() = getGcmToken()
        @JvmName("gcmTokenValue") set(value) = setGcmToken(value)

    /**
     * Reads are trimmed by getTouchId, while writes store the text unchanged.
     */
    var touchId: String
        @JvmName("touchIdValue") get() = getTouchId()
        @JvmName("touchIdValue") set(value) = setTouchId(value)
}
