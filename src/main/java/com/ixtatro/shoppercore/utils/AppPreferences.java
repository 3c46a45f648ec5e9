/*
 * Persists app state in one private SharedPreferences store, opened lazily from the application
 * context, through static getters and setters keyed by fixed strings. Plain values are stored as
 * primitives, while objects, lists and maps are turned into JSON with Gson and read back with
 * TypeToken types. Several keys carry a retailer id suffix, so cart-tracking maps, carousel ids
 * and product sets are kept per store, and each read uses whichever retailer is selected at the
 * moment of the call. The PG18 flag, promo code and delivery flag are passed through to
 * SessionManager instead of this store. All writes but putUserId use apply(), which updates the
 * in-memory values at once and writes to disk in the background.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ixtatro.shoppercore.NotificationData;
import com.ixtatro.shoppercore.application.ShopperCoreData;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.model.AuthTokenResponse;
import com.ixtatro.shoppercore.model.algoliaModels.SuggestionModel;
import com.ixtatro.shoppercore.model.credit_card.AdyenCreditCard;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.recipe.detail.RecipeDetail;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.webcalls.Configurations;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class AppPreferences {
    /**
     * Cached store handle shared by every method through getPreferences; it is null until the
     * first call and is not reassigned afterwards.
     */
    private static SharedPreferences preferences;

    /**
     * Opens the store on first use, so ShopperCoreData must already hold a context when any method
     * of this class is first called.
     */
    private static SharedPreferences getPreferences() {
        if (preferences == null) {
            // MODE_PRIVATE limits the file to this app; every key below lives in this single file.
            preferences = ShopperCoreData.getContext().getSharedPreferences("El_GROCER", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public static void setToolTipSlotMessageForSession(int status) {
        getPreferences().edit().putInt("TOOLTIP_SLOT_MESSAGE_FOR_SESSION", status).apply();
    }

    public static void setPaymentTermsConfirmed(boolean isConfirmed) {
        getPreferences().edit().putBoolean("PaymentTermsConfirmed", isConfirmed)
                .apply();
    }

    public static boolean isPaymentTermsConfirmed() {
        return getPreferences().getBoolean("PaymentTermsConfirmed", false);
    }

    public static void setRetailerLastOpenCloseStatus(boolean isOpen) {
        getPreferences().edit().putBoolean("RETAILER_LAST_OPEN_CLOSE_STATUS", isOpen)
                .apply();
    }

    public static boolean getRetailerLastOpenCloseStatus() {
        // Defaults to true, so before any status has been saved the retailer is treated as open.
        return getPreferences().getBoolean("RETAILER_LAST_OPEN_CLOSE_STATUS", true);
    }

    public static boolean isZendeskEnabled() {
        return false;
    }

    public static void savePaymentPendingStoreId(String storeId) {
        getPreferences().edit().putString("PaymentPendingStoreId", storeId).apply();
    }

    /**
     * A null info is written by Gson as the text "null", which getUserInfo treats the same as
     * nothing stored.
     */
    public static void saveUserInfo(UserInfo info) {
        Gson gson = new Gson();
        getPreferences().edit().putString("USER_INFO", gson.toJson(info)).apply();
    }

    public static void setIsFirstCallCategories(boolean isFirstCallCategories) {
        getPreferences().edit().putBoolean("IsFirstCallCategories", isFirstCallCategories).apply();
    }

    public static UserInfo getUserInfo() {
        // Both the unset case (default "") and a stored "null" text fall through to a fresh
        // UserInfo, so these two cases never yield null.
        if (!TextUtils.isEmpty(getPreferences().getString("USER_INFO", "")) && !TextUtils.equals(getPreferences().getString("USER_INFO", ""), "null")) {
            Gson gson = new Gson();
            UserInfo info = gson.fromJson(getPreferences().getString("USER_INFO", ""), UserInfo.class);
            return info;
        } else {
            return new UserInfo();
        }

    }

    public static Boolean isLogin() {
        return getPreferences().getBoolean("isLogin", false);
    }

    public static void putLogin(boolean isLogin) {
        getPreferences().edit().putBoolean("isLogin", isLogin).apply();

        // Runs after apply(), which updates the in-memory map at once, so any read of isLogin made
        // during this call already sees the new value.
        ShopperCoreData.getInstance().registerAlgoliaInsights();

    }

    public static void putUserName(String userName) {
        getPreferences().edit().putString("user_name", userName).apply();
    }


    public static void putUserEmail(String userEmail) {
        getPreferences().edit().putString("email", userEmail).apply();
    }

    public static void putPhone(String phoneNumber) {
        getPreferences().edit().putString("phone", phoneNumber).apply();
    }

    public static void putPolicyAccept(boolean isAccept) {
        getPreferences().edit().putBoolean("isPolicyAccept", isAccept).apply();
    }

    public static void putUserId(String userId) {
        // Unlike the other setters, commit() writes synchronously and blocks the calling thread
        // until the value is on disk.
        getPreferences().edit().putString("user_id", userId).commit();
    }

    public static void putAuthToken(String value) {
        getPreferences().edit().putString("authentication_token", value).apply();
    }

    public static void putGCMRegisterID(String regid) {
        getPreferences().edit().putString("REGID", regid).apply();
    }

    public static void putLastFragment(String s) {
        getPreferences().edit().putString("LAST_FRAGMENT", s).apply();
    }

    public static void setSelectionInDrawer(int selected) {
        getPreferences().edit().putInt("SelectedInDrawer", selected).apply();
    }

    public static void setSelectedRetailerId(String id) {
        getPreferences().edit().putString("selected_retailer_id", id).apply();
    }

    public static String getSelectedRetailerId() {
        // Returns "0" when no retailer has been chosen; getCarouselRetailerKey builds its key from
        // this value.
        return getPreferences().getString("selected_retailer_id", "0");
    }

    public static String getUserEmail() {
        return getPreferences().getString("email", "");
    }

    public static String getPhone() {
        return getPreferences().getString("phone", "");
    }

    public static String getUserName() {
        return getPreferences().getString("user_name", "");
    }

    public static String getUserId() {
        return getPreferences().getString("user_id", "");
    }

    public static String getAuthToken() {
        return getPreferences().getString("authentication_token", "");
    }

    public static String getGCMRegisterID() {
        return getPreferences().getString("REGID", "");
    }

    /**
     * One-way flag: it defaults to true and setFirstLocationSet only ever writes false, and
     * nothing in this class sets it back. The FirstStore and FirstOpen pairs below follow the same
     * pattern.
     */
    public static boolean isFirstLocationSet() {
        return getPreferences().getBoolean("FirstLocation", true);
    }

    public static void setFirstLocationSet() {
        getPreferences().edit().putBoolean("FirstLocation", false).apply();
    }

    public static boolean isFirstStoreSelected() {
        return getPreferences().getBoolean("FirstStore", true);
    }

    public static void setFirstStoreSelected() {
        getPreferences().edit().putBoolean("FirstStore", false).apply();
    }

    public static void setSelectionInSettings(int position) {
        getPreferences().edit().putInt("SelectedInSettings", position).apply();
    }

    public static boolean isFirstOpen() {
        return getPreferences().getBoolean("FirstOpen", true);
    }

    public static void setFirstOpened() {
        getPreferences().edit().putBoolean("FirstOpen", false).apply();
    }

    /**
     * With nothing stored, Gson parses an empty string and returns null, so callers must handle a
     * null result.
     */
    public static AuthTokenResponse getAuth() {
        Gson gson = new Gson();
        return gson.fromJson(getPreferences().getString("AuthData", ""), AuthTokenResponse.class);
    }

    public static void saveAuth(AuthTokenResponse authData) {
        Gson gson = new Gson();
        getPreferences().edit().putString("AuthData", gson.toJson(authData)).apply();
    }

    public static boolean getFAQ() {
        return getPreferences().getBoolean("isFAQ", false);
    }

    public static void setFAQ(boolean isFAQ) {
        getPreferences().edit().putBoolean("isFAQ", isFAQ).apply();
    }

    public static String getLastFragment() {
        return getPreferences().getString("LAST_FRAGMENT", "");
    }

    public static boolean getBackFromHelpShift() {
        return getPreferences().getBoolean("isBackFromHelpShift", false);
    }

    public static void setBackFromHelpShift(boolean isFAQ) {
        getPreferences().edit().putBoolean("isBackFromHelpShift", isFAQ).apply();
    }

    public static void setLanguage(String lang) {
        getPreferences().edit().putString("language", lang).apply();

    }

    public static String getLanguage() {
        return getPreferences().getString("language", "");
    }

    /**
     * Writes an empty string instead of removing the key; getUserAddresses treats both the same
     * way and returns an empty list.
     */
    public static void clearUserAddresses() {
        getPreferences().edit().putString("UserAddresses", "").apply();
    }

    public static void clearUserAddressesForEdit() {
        getPreferences().edit().putString("UserAddressesEdit", "").apply();
    }

    /**
     * Read-modify-write of the whole JSON list: the new address goes to index 0, so the list runs
     * newest first. Nothing is deduplicated, so saving the same id twice stores two entries.
     */
    public static void saveUserAddress(UserAddress address) {
        Gson gson = new Gson();
        ArrayList<UserAddress> list = getUserAddresses();
        // getUserAddresses already returns a new list when nothing is stored; this check covers a
        // null from Gson, for example when the stored text is "null".
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, address);
        String json = gson.toJson(list);
        getPreferences().edit().putString("UserAddresses", json).apply();

    }

    /**
     * Removes only the first entry whose id matches and then rewrites the list. An empty stored
     * list leaves storage untouched.
     */
    public static void deleteUserAddress(UserAddress address) {
        Gson gson = new Gson();
        ArrayList<UserAddress> list = getUserAddresses();
        if (!AppUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (address.getId() == list.get(i).getId()) {
                    list.remove(i);
                    break;
                }
            }
            String json = gson.toJson(list);
            getPreferences().edit().putString("UserAddresses", json).apply();
        }
    }


    /**
     * Moves address to the front and puts the passed address1 object in place of the stored entry
     * with the same id. Both checks in an iteration read list.get(i) after any move. Example:
     * stored [A,B,C], address=C, address1=A. At i=0 A is replaced in place, giving [A',B,C]. At
     * i=2 C moves to the front, giving [C,A',B]. The second check at i=2 then sees B.
     */
    public static void changeDefaultAddress(UserAddress address, UserAddress address1) {
        Gson gson = new Gson();
        ArrayList<UserAddress> list = getUserAddresses();
        if (!AppUtils.isEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                if (address.getId() == list.get(i).getId()) {
                    list.remove(i);
                    list.add(0, address);

                }
                if (address1.getId() == list.get(i).getId()) {
                    list.remove(i);
                    list.add(i, address1);
                }
            }


            String json = gson.toJson(list);
            getPreferences().edit().putString("UserAddresses", json).apply();
        }

    }


    /**
     * Replaces the first entry with a matching id and moves it to the front, for example [A,B,C]
     * with B' gives [B',A,C]. If no id matches, the list is rewritten unchanged.
     */
    public static void updateUserAddress(UserAddress updatedAddress) {
        Gson gson = new Gson();
        ArrayList<UserAddress> list = getUserAddresses();
        if (!AppUtils.isEmpty(list)) {

            for (int i = 0; i < list.size(); i++) {
                if (updatedAddress.getId() == list.get(i).getId()) {
                    list.remove(i);
                    list.add(0, updatedAddress);
                    break;
                }
            }


            String json = gson.toJson(list);
            getPreferences().edit().putString("UserAddresses", json).apply();
        }

    }

    public static void saveUserAddressForEdit(EditUserAddress address) {
        Gson gson = new Gson();
        ArrayList<EditUserAddress> list = getUserAddressesForEdit();
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(0, address);
        String json = gson.toJson(list);
        getPreferences().edit().putString("UserAddressesEdit", json).apply();

    }

    /**
     * Used by every address writer above, so a parse failure here resets the stored list for all
     * of them.
     */
    public static ArrayList<UserAddress> getUserAddresses() {
        Gson gson = new Gson();
        String json = getPreferences().getString("UserAddresses", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            try {
                ArrayList<UserAddress> list = gson.fromJson(json, new TypeToken<ArrayList<UserAddress>>() {
                }.getType());
                return list;
            } catch (Exception ex) {
                // The key is cleared before the recursive call, so that call sees "" and returns
                // an empty list. The recursion therefore stops after one level.
                clearUserAddresses();
                return getUserAddresses();
            }
        }
    }

    /**
     * Same parse-or-reset pattern as getUserAddresses, but for the separate UserAddressesEdit key.
     */
    public static ArrayList<EditUserAddress> getUserAddressesForEdit() {
        Gson gson = new Gson();
        String json = getPreferences().getString("UserAddressesEdit", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            try {
                ArrayList<EditUserAddress> list = gson.fromJson(json, new TypeToken<ArrayList<EditUserAddress>>() {
                }.getType());
                return list;
            } catch (Exception ex) {
                clearUserAddressesForEdit();
                return getUserAddressesForEdit();
            }
        }
    }


    public static int getSelectedSubstitutionSuggestionId() {
        // -1 means no substitution choice has been stored.
        return getPreferences().getInt("SUBSTITUTION_SUGGESTION", -1);
    }

    public static void setSelectedSubstitutionSuggestionId(int selectionData) {
        getPreferences().edit().putInt("SUBSTITUTION_SUGGESTION", selectionData).apply();
    }

    public static void setLastMinuteOrderId(int orderId) {
        getPreferences().edit().putInt("lastMinuteOrderId", orderId).apply();
    }

    public static void setOfflineOrderHistory(String offlineOrderHistory) {
        getPreferences().edit().putString("OFFLINE_ORDER_HISTORY", offlineOrderHistory).apply();
    }

    /**
     * Stored as milliseconds; the getter's default of 0 means the dialog has never been recorded
     * as triggered.
     */
    public static void setTimeLocationPickerTriggered(long millis) {
        getPreferences().edit().putLong("LOCATION_PICKER_DIALOG", millis).apply();

    }

    public static long getTimeLocationPickerTriggered() {
        return getPreferences().getLong("LOCATION_PICKER_DIALOG", 0);
    }


    public static void setTimeLocationFarTriggered(long millis) {
        getPreferences().edit().putLong("LOCATION_FAR_DIALOG", millis).apply();

    }

    public static long getTimeLocationFarTriggered() {
        return getPreferences().getLong("LOCATION_FAR_DIALOG", 0);
    }

    public static String getDeepLinkURL() {
        return getPreferences().getString("DEEP_LINK_URL", "");
    }

    public static void setDeepLinkURL(String data) {
        getPreferences().edit().putString("DEEP_LINK_URL", data).apply();
    }

    public static void setDeepLink_StoreId(String data) {
        getPreferences().edit().putString("DEEP_LINK_STORE_ID", data).apply();
    }

    public static void saveConfigurations(Configurations configurations) {
        Gson gson = new Gson();
        getPreferences().edit().putString("Configurations", gson.toJson(configurations)).apply();
    }

    /**
     * As with getAuth, an unset key gives a null result from Gson.
     */
    public static Configurations getConfigurations() {
        Gson gson = new Gson();
        return gson.fromJson(getPreferences().getString("Configurations", ""), Configurations.class);
    }

    /**
     * The key is per user, so userId "42" uses "PAYMENT_TYPE42"; the getter returns -1 when that
     * user has no stored type.
     */
    public static void setSelectedPaymentType(String userId, int paymentType) {
        getPreferences().edit().putInt("PAYMENT_TYPE" + userId, paymentType).apply();
    }

    public static int getSelectedPaymentType(String userId) {
        return getPreferences().getInt("PAYMENT_TYPE" + userId, -1);
    }

    /**
     * Keeps up to 8 distinct queries, newest first, as SuggestionModel entries tagged with the
     * search history group.
     */
    public static void saveSearchHistory(String searched, String s) {

        ArrayList<SuggestionModel> list = getSearchHistory();

        if (list == null) {
            list = new ArrayList<>();
        }

        // Search item already exists
        for (int k = 0; k < list.size(); k++) {
            if (TextUtils.equals(list.get(k).getQuery(), searched)) {
                // Returning here leaves an existing entry at its old position rather than moving
                // it to the top, and nothing is written.
                return;
            }
        }

        SuggestionModel suggestionModel = new SuggestionModel(searched, null, null, SuggestionModel.GROUP_SEARCH_HISTORY);
        suggestionModel.setPhotoUrl("");

        list.add(0, suggestionModel);

        // if size exceeds limit remove last element
        if (list.size() > 8) {
            // After the insert at 0, index 8 is the ninth and oldest entry. One removal is enough
            // when the stored list held at most 8, for example 8 stored entries plus 1 new gives
            // 9, then 8.
            list.remove(8);
        }

        Gson gson = new Gson();
        String json = gson.toJson(list);
        getPreferences().edit().putString("SearchHistory", json).apply();

    }

    public static void clearSearchHistory() {
        getPreferences().edit().putString("SearchHistory", "").apply();
    }

    /**
     * Same parse-or-reset pattern as getUserAddresses: a failed parse clears the key, and the
     * single recursive call returns an empty list.
     */
    public static ArrayList<SuggestionModel> getSearchHistory() {
        Gson gson = new Gson();
        String json = getPreferences().getString("SearchHistory", "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        } else {
            try {
                ArrayList<SuggestionModel> list = gson.fromJson(json, new TypeToken<ArrayList<SuggestionModel>>() {
                }.getType());
                return list;
            } catch (Exception ex) {
                clearSearchHistory();
                return getSearchHistory();
            }
        }
    }

    /**
     * Stores any list as JSON under the caller's key; reading it back needs a TypeToken for the
     * element type, as the getters in this class use.
     */
    public static void saveArray(String key, ArrayList<?> arrayList) {
        Gson gson = new Gson();
        String json = gson.toJson(arrayList);
        getPreferences().edit().putString(key, json).apply();
    }

    public static void setFragmentCall(String s) {
        getPreferences().edit().putString("fragment", s).apply();
    }

    public static void setPG18Confirmed(boolean isConfirm) {
        // Delegates to SessionManager, so this flag is not written to the preferences store.
        SessionManager.getInstance().setPg18Confirmed(isConfirm);
    }

    public static boolean isPg18Confirmed() {
        return SessionManager.getInstance().isPg18Confirmed();
    }

    public static void setSelectedCollector(int type) {
        getPreferences().edit().putInt("COLLECTOR", type).apply();
    }

    public static int getSelectedCollector() {
        // -1 means no collector has been stored; getSelectedCollectorCar uses the same convention.
        return getPreferences().getInt("COLLECTOR", -1);
    }


    /**
     * The key is suffixed with DatabaseManager's retailer id, so retailer 12 uses
     * "TopSortAddItem_12". A null map stores "", which the getter reads as an empty map.
     */
    public static void saveTopSortAddToCart(HashMap<Integer, Integer> topSortModelHashMap) {
        if (topSortModelHashMap == null) {
            getPreferences().edit().putString("TopSortAddItem_" + DatabaseManager.getSelectedRetailerId(), "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(topSortModelHashMap);
            getPreferences().edit().putString("TopSortAddItem_" + DatabaseManager.getSelectedRetailerId(), json).apply();

        }
    }

    public static HashMap<Integer, Integer> getTopSortAddToCart() {
        // Reads the key of the retailer selected now, so switching retailers between save and read
        // gives that other store's map, or an empty one.
        if (TextUtils.isEmpty(getPreferences().getString("TopSortAddItem_" + DatabaseManager.getSelectedRetailerId(), ""))) {
            return new HashMap<Integer, Integer>();
        } else {
            Gson gson = new Gson();
            HashMap<Integer, Integer> topSortModelHashMap = gson.fromJson(getPreferences().getString("TopSortAddItem_" + DatabaseManager.getSelectedRetailerId(), ""), new TypeToken<HashMap<Integer, Integer>>() {
            }.getType());
            return topSortModelHashMap;
        }
    }

    /**
     * Same per-retailer pattern as saveTopSortAddToCart, but with list-valued entries under the
     * AlgoliaAddItem_ prefix.
     */
    public static void saveAlgoliaAddToCart(HashMap<String, ArrayList<String>> hashMap) {
        if (hashMap == null) {
            getPreferences().edit().putString("AlgoliaAddItem_" + DatabaseManager.getSelectedRetailerId(), "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(hashMap);
            getPreferences().edit().putString("AlgoliaAddItem_" + DatabaseManager.getSelectedRetailerId(), json).apply();

        }
    }

    public static HashMap<String, ArrayList<String>> getAlgoliaAddToCartModel() {
        if (TextUtils.isEmpty(getPreferences().getString("AlgoliaAddItem_" + DatabaseManager.getSelectedRetailerId(), ""))) {
            return new HashMap<String, ArrayList<String>>();
        } else {
            Gson gson = new Gson();
            HashMap<String, ArrayList<String>> topSortModelHashMap = gson.fromJson(getPreferences().getString("AlgoliaAddItem_" + DatabaseManager.getSelectedRetailerId(), ""), new TypeToken<HashMap<String, ArrayList<String>>>() {
            }.getType());
            return topSortModelHashMap;
        }
    }

    /**
     * When isFirst is true the count is set to 1 and quantity is ignored. Otherwise quantity,
     * which may be negative, is added to an existing count. A product not yet in the map is
     * ignored unless isFirst is true.
     */
    public static void saveCarouselAddToCart(boolean isFirst, ProductModel productModel, int quantity) {
        HashMap<Integer, Integer> topSortModelHashMap = getCarouselAddToCart();
        if (isFirst) {
            topSortModelHashMap.put(productModel.getProductId(), 1);
        } else {
            if (topSortModelHashMap.containsKey(productModel.getProductId())) {
                // containsKey is checked first, so the get returns a value here. For example, a
                // stored 2 plus quantity -2 gives 0 and the entry is removed. Only exactly zero
                // removes an entry.
                int newQuantity = topSortModelHashMap.get(productModel.getProductId()) + quantity;
                if (newQuantity == 0) {
                    topSortModelHashMap.remove(productModel.getProductId());
                } else {
                    topSortModelHashMap.put(productModel.getProductId(), newQuantity);
                }
            }
        }


        // An empty map is stored as "" so getCarouselAddToCart returns a fresh map instead of
        // parsing "{}".
        if (topSortModelHashMap.isEmpty()) {
            getPreferences().edit().putString("CarouselAddItem_" + DatabaseManager.getSelectedRetailerId(), "").apply();
        } else {

            getPreferences().edit().putString("CarouselAddItem_" + DatabaseManager.getSelectedRetailerId(), new Gson().toJson(topSortModelHashMap)).apply();
        }


    }

    public static HashMap<Integer, Integer> getCarouselAddToCart() {
        if (TextUtils.isEmpty(getPreferences().getString("CarouselAddItem_" + DatabaseManager.getSelectedRetailerId(), ""))) {
            return new HashMap<Integer, Integer>();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(getPreferences().getString("CarouselAddItem_" + DatabaseManager.getSelectedRetailerId(), ""), new TypeToken<HashMap<Integer, Integer>>() {
            }.getType());
        }
    }

    /**
     * Clears only the CarouselAddItem_ count map; the CAROUSEL_ id list is cleared separately by
     * clearCarouselItems.
     */
    public static void clearCarouselProducts() {
        getPreferences().edit().putString("CarouselAddItem_" + DatabaseManager.getSelectedRetailerId(), "").apply();
    }

    /**
     * Removing "" drops the placeholder that an unset key yields, then the id is appended.
     * Duplicates are kept. Example: stored "5,7" plus "9" gives "5,7,9"; nothing stored gives
     * [""], then [], then "9".
     */
    public static void addCarouselProductId(String productId) {
        ArrayList carouselProductIds = getCarouselProductIds();
        carouselProductIds.remove("");
        carouselProductIds.add(productId);
        String joined = TextUtils.join(",", carouselProductIds);
        getPreferences().edit().putString(getCarouselRetailerKey(), joined).apply();
    }

    public static ArrayList getCarouselProductIds() {
        // An unset key yields "" and "".split(",") gives one empty element, so the list is never
        // empty. addCarouselProductId drops that empty element before storing.
        return new ArrayList<>(Arrays.asList(getPreferences().getString(getCarouselRetailerKey(), "").split(",")));
    }

    /**
     * Removes the key rather than writing "", and the next getCarouselProductIds call then returns
     * [""].
     */
    public static void clearCarouselItems() {
        getPreferences().edit().remove(getCarouselRetailerKey()).apply();
    }

    /**
     * Uses this class's getSelectedRetailerId, default "0", instead of DatabaseManager's, so
     * before any retailer is chosen the key is "CAROUSEL_0".
     */
    private static String getCarouselRetailerKey() {
        return "CAROUSEL_" + getSelectedRetailerId();
    }

    /**
     * Maps product ids to strings per retailer under the TopSortAddItemResolveIDs_ prefix; null
     * stores "" just like the other per-retailer maps.
     */
    public static void saveTopSortAddToCartResolveIds(HashMap<Integer, String> topSortResolveIDsModelHashMap) {
        if (topSortResolveIDsModelHashMap == null) {
            getPreferences().edit().putString("TopSortAddItemResolveIDs_" + DatabaseManager.getSelectedRetailerId(), "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(topSortResolveIDsModelHashMap);
            getPreferences().edit().putString("TopSortAddItemResolveIDs_" + DatabaseManager.getSelectedRetailerId(), json).apply();

        }
    }

    public static HashMap<Integer, String> getTopSortAddToCartResolveIds() {
        if (TextUtils.isEmpty(getPreferences().getString("TopSortAddItemResolveIDs_" + DatabaseManager.getSelectedRetailerId(), ""))) {
            return new HashMap<>();
        } else {
            Gson gson = new Gson();
            return gson.fromJson(getPreferences().getString("TopSortAddItemResolveIDs_" + DatabaseManager.getSelectedRetailerId(), ""), new TypeToken<HashMap<Integer, String>>() {
            }.getType());
        }
    }


    /**
     * Same per-retailer map pattern, keyed "DeepLinkAddItem_" plus DatabaseManager's retailer id.
     */
    public static void saveDeepLinkAddToCart(HashMap<Integer, String> deepLinkModelHashMap) {

        if (deepLinkModelHashMap == null) {
            getPreferences().edit().putString("DeepLinkAddItem_" + DatabaseManager.getSelectedRetailerId(), "").apply();
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(deepLinkModelHashMap);
            getPreferences().edit().putString("DeepLinkAddItem_" + DatabaseManager.getSelectedRetailerId(), json).apply();

        }
    }

    public static HashMap<Integer, String> getDeepLinkAddToCart() {
        if (TextUtils.isEmpty(getPreferences().getString("DeepLinkAddItem_" + DatabaseManager.getSelectedRetailerId(), ""))) {
            return new HashMap<Integer, String>();
        } else {
            Gson gson = new Gson();
            HashMap<Integer, String> deepLinkModelHashMap = gson.fromJson(getPreferences().getString("DeepLinkAddItem_" + DatabaseManager.getSelectedRetailerId(), ""), new TypeToken<HashMap<Integer, String>>() {
            }.getType());
            return deepLinkModelHashMap;
        }

    }


    private static Set<String> getCartIngredient(int productId) {
        // SharedPreferences does not allow changes to the set it returns, so the callers that
        // change it copy it first.
        return getPreferences().getStringSet("product" + productId, new HashSet<String>());
    }

    /**
     * Productid 10 with ingredient 3 adds "3" to the set under "product10" and "10" to the current
     * retailer's "store" set. The ids are stored as strings.
     */
    public static void saveCartIngredient(int productId, int ingredientId) {
        // A new set is built rather than changing the returned one, because changes to that
        // instance are not reliably persisted.
        Set<String> set = new HashSet<String>(getCartIngredient(productId));
        set.add("" + ingredientId);
        getPreferences().edit().putStringSet("product" + productId, set).apply();
        saveProductSet(productId);
    }

    private static void saveProductSet(int productId) {
        String key = "store" + DatabaseManager.getSelectedRetailerId();
        Set<String> set = new HashSet<String>(getPreferences().getStringSet(key, new HashSet<String>()));
        set.add("" + productId);
        getPreferences().edit().putStringSet(key, set).apply();

    }

    /**
     * Clears only the retailer's product set; the per-product ingredient sets stay until
     * consumeCartIngredient removes them.
     */
    public static void clearProductSetForCart() {
        String key = "store" + DatabaseManager.getSelectedRetailerId();
        getPreferences().edit().remove(key).apply();
    }


    public static Set<String> consumeCartIngredient(int productId) {
        // The set is read before the key is removed, so the caller gets the old contents. A second
        // call for the same product returns an empty set.
        Set<String> set = getCartIngredient(productId);
        getPreferences().edit().remove("product" + productId).apply();
        return set;
    }

    public static void setSelectedCollectorCar(int id) {
        getPreferences().edit().putInt("COLLECTOR_CAR", id).apply();
    }

    public static int getSelectedCollectorCar() {
        return getPreferences().getInt("COLLECTOR_CAR", -1);

    }

    /**
     * Stores the card as JSON under "card"; getAdyenCard returns that raw JSON text, which the
     * caller must parse.
     */
    public static void setAdyenCard(AdyenCreditCard card) {
        Gson gson = new Gson();
        getPreferences().edit().putString("card", gson.toJson(card)).apply();
    }

    public static void setAdyenSelectedCardId(String id) {
        getPreferences().edit().putString("KEY_ADYEN_SELECTED_CARD", id).apply();
    }

    public static String getAdyenCard() {
        return getPreferences().getString("card", "");
    }

    public static String getAdyenSelectedCardId() {
        return getPreferences().getString("KEY_ADYEN_SELECTED_CARD", "");
    }

    public static String getOrderId() {
        return getPreferences().getString("OrderId", "");
    }

    public static String getAppliedPromoCode() {
        return SessionManager.getInstance().getPromoCode();
    }

    public static void saveAppliedPromoCode(String promoCode) {
        SessionManager.getInstance().setPromoCode(promoCode);
    }

    /**
     * Parses the whole stored list, appends one recipe and rewrites it. An unset key makes Gson
     * return null, which becomes a new list. The same recipe added twice is stored twice.
     */
    public static void setRecipeForBasket(RecipeDetail recipeDetail) {
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<RecipeDetail>>() {
        }.getType();
        ArrayList<RecipeDetail> recipeList = gson.fromJson(getPreferences().getString("KEY_RECIPE_LIST", ""), type);
        if (recipeList == null) {
            recipeList = new ArrayList<>();
        }
        recipeList.add(recipeDetail);
        getPreferences().edit().putString("KEY_RECIPE_LIST", gson.toJson(recipeList)).apply();
    }

    public static void clearBasketRecipes() {
        getPreferences().edit().remove("KEY_RECIPE_LIST").apply();
    }

    public static void setLastSearchedItems(String s) {
        getPreferences().edit().putString("KEY_SEARCHED_ITEMS", s).apply();
    }

    public static String getLastSearchedItems() {
        return getPreferences().getString("KEY_SEARCHED_ITEMS", "");
    }


    public static void putNormalOrderNotes(String notesAsString) {
        getPreferences().edit().putString("NORMAL_ORDER_NOTES", notesAsString).apply();
    }

    public static Boolean isDelivery() {
        return SessionManager.getInstance().isDelivery();
    }

    /**
     * Overload that acts as the setter, delegating to SessionManager like the getter above.
     */
    public static void isDelivery(boolean value) {
        SessionManager.getInstance().setDelivery(value);
    }

    public static String getLastZendeskRequestId() {
        // Defaults to null rather than "", unlike the other string getters, so absence is checked
        // with a null test.
        return getPreferences().getString("ticket_id", null);
    }

    public static void removeLastZendeskRequestId() {
        getPreferences().edit().remove("ticket_id").apply();

    }


    public static void saveNotificationData(NotificationData notificationData) {
        Gson gson = new Gson();
        getPreferences().edit().putString("NOTIFICATION_DATA", gson.toJson(notificationData)).apply();
    }

    /**
     * Returns the raw JSON text; after clearNotificationData it is "" because clearing writes an
     * empty string instead of removing the key.
     */
    public static String getNotificationData() {
        return getPreferences().getString("NOTIFICATION_DATA", "");
    }

    public static void clearNotificationData() {
        getPreferences().edit().putString("NOTIFICATION_DATA", "").apply();
    }
}
