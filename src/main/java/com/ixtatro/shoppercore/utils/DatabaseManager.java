/*
 * Static access point for two stores. The first is an in-memory retailer map held by
 * SessionManager and keyed by the integer retailer id. The second is AppPreferences, which keeps
 * user addresses, user info and the selected retailer id. saveRetailers fills the map and turns
 * delivery zone, slots and categories into JSON strings, and getSelectedRetailerDeliveryZone later
 * parses the zone string back. The selected retailer comes from the cached mRetailer when it is
 * set, or else from the map under the id stored in preferences. Address methods flip
 * isDefaultAddress flags and report the chosen default address to event logging.
 */
package com.ixtatro.shoppercore.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.ixtatro.shoppercore.database.BasketManager;
import com.ixtatro.shoppercore.database.tmpDB.SessionManager;
import com.ixtatro.shoppercore.eventLogging.EventLoggerFactory;
import com.ixtatro.shoppercore.interfaces.DatabaseCallback;
import com.ixtatro.shoppercore.interfaces.GeneralCallback;
import com.ixtatro.shoppercore.model.Retailer;
import com.ixtatro.shoppercore.model.products.ProductModel;
import com.ixtatro.shoppercore.model.retailer.RetailerDeliveryZone;
import com.ixtatro.shoppercore.model.userInfo.UserInfo;
import com.ixtatro.shoppercore.model.userLocations.AddressResponse;
import com.ixtatro.shoppercore.model.userLocations.EditUserAddress;
import com.ixtatro.shoppercore.model.userLocations.UserAddress;
import com.ixtatro.shoppercore.ui.activity.Home;
import com.ixtatro.shoppercore.ui.store.model.entity.local.RetailerSubCategories;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

@Keep
public class DatabaseManager {

    /**
     * getSelectedRetailer checks this cache before the map; saveRetailers with isInactive and
     * resetRetailerId set it back to null.
     */
    private static Retailer mRetailer;

    public static final String TAG = "DatabaseOperationLogs";

    public static boolean isStoreSaved(int storeID) {
        // True when the session map holds an entry for this id.
        return getRetailerFromIndex(storeID) != null;
    }

    public static Retailer getRetailerFromIndex(int storeID) {
        // The map is keyed by getIdInt, the same key saveRetailers uses when it puts entries in.
        final Retailer retailer = SessionManager.getInstance().getDbRetailers().get(storeID);
        return retailer;
    }

    /**
     * This reads SessionManager's service list, which is separate from the id-keyed map filled by
     * saveRetailers.
     */
    public static List<Retailer> getAllRetailers() {
        return SessionManager.getInstance().getServiceRetailers();
    }


    public static ArrayList<Integer> getAvailableRetailerIds() {
        // A null service list gives an empty list, as in getAvailableRetailers.
        List<Retailer> retailers = SessionManager.getInstance().getServiceRetailers();
        ArrayList<Integer> availableRetailerIds = new ArrayList<Integer>();
        if (retailers != null) {
            for (Retailer retailer : retailers) {
                availableRetailerIds.add(retailer.getIdInt());
            }
        }
        return availableRetailerIds;
    }

    public static List<Retailer> getAvailableRetailers() {
        long startTime = System.currentTimeMillis();
        // Every retailer is copied with no filter, and a null service list gives an empty list.
        List<Retailer> availableRetailers = new ArrayList<>();
        List<Retailer> retailers = getAllRetailers();
        if (retailers != null) {
            for (Retailer retailer : retailers) {
                availableRetailers.add(retailer);
            }
        }
        long gotAvailableRetailerTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "gotAvailableRetailers in: " + gotAvailableRetailerTime);
        return availableRetailers;
    }

    /**
     * There are three outcomes: no selected retailer gives a new empty zone, a selected retailer
     * without a zone string gives null, and otherwise the stored JSON is parsed.
     */
    public static RetailerDeliveryZone getSelectedRetailerDeliveryZone() {
        Retailer retailer = getSelectedRetailer();
        if (retailer == null) {
            return new RetailerDeliveryZone();
        }
        if (retailer.getRetailer_delivery_zone_string() == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(retailer.getRetailer_delivery_zone_string(), RetailerDeliveryZone.class);
    }

    public static Retailer getSelectedRetailer() {
        if (getmRetailer() != null) {
            return getmRetailer();
        } else {
            // Integer.parseInt throws NumberFormatException if the stored selected id is not a
            // decimal integer.
            return getRetailerFromIndex(Integer.parseInt(AppPreferences.getSelectedRetailerId()));
        }
    }

    public static int getSelectedRetailerId() {
        // Like the fallback above, this throws NumberFormatException when the stored id is not
        // numeric.
        return Integer.parseInt(AppPreferences.getSelectedRetailerId());
    }

    public static Retailer getmRetailer() {
        return mRetailer;
    }

    /**
     * With isInactive the map and the cache are emptied first, so data replaces everything;
     * without it, entries are merged and any id already present is overwritten. data must be
     * non-null. The callback runs on the calling thread after the loop.
     */
    public static void saveRetailers(List<Retailer> data, boolean isInactive, GeneralCallback statusCallback) {
        if (isInactive) {
            mRetailer = null;
            SessionManager.getInstance().getDbRetailers().clear();
        }

        Gson gson = new Gson();

        for (Retailer retailer : data) {
            // The zone string is always set; Gson writes the text null for a null zone object.
            retailer.setRetailer_delivery_zone_string(gson.toJson(retailer.getRetailer_delivery_zone_object()));
            // Every saved retailer is marked open.
            retailer.setRetailerOpenInIntervalTime(true);
            // A null slot list is treated as empty; slots_string is set only when slots exist, so
            // an empty list leaves the previous value in place.
            ArrayList<Object> deliverySlotsList = new ArrayList<>(retailer.getDeliverySlots() != null ? retailer.getDeliverySlots() : new ArrayList<>());
            if (!deliverySlotsList.isEmpty()) {
                retailer.setSlots_string(gson.toJson(deliverySlotsList));
            }
            // Categories follow the same rule: they are written only when the list is non-empty.
            if (retailer.getCategories() != null && !retailer.getCategories().isEmpty()) {
                retailer.setRetailerCategories(new Gson().toJson(retailer.getCategories()));
            }
            SessionManager.getInstance().getDbRetailers().put(retailer.getIdInt(), retailer);
        }

        if (statusCallback != null)
            statusCallback.actionCompleted();
    }

    /**
     * This copies dayAdded and storeOpened from the argument onto the selected retailer, then
     * stores that object under the argument's id. It runs on a new thread, so the caller returns
     * before the change is made.
     */
    public static void updateRetailer(Retailer retailer) {
        new Thread(() -> {
                Retailer db = getSelectedRetailer();
                if (db != null) {
                    db.setDayAdded(retailer.getDayAdded());
                    db.setStoreOpened(retailer.getStoreOpened());
                    SessionManager.getInstance().getDbRetailers().put(retailer.getIdInt(), db);
                }

        }).start();
    }
    /**
     * This serializes the categories onto the selected retailer on a background thread. The
     * callback fires on that thread, and only when a selected retailer exists.
     */
    public static void updateRetailer(ArrayList<RetailerSubCategories> categories, final DatabaseCallback<Object> statusCallback) {
        new Thread(() -> {
            Retailer db = getSelectedRetailer();
            if (db != null) {
                db.setRetailerCategories(new Gson().toJson(categories));
                SessionManager.getInstance().getDbRetailers().put(db.getIdInt(), db);
                statusCallback.onDatabaseOperationCompleted(null);
            }

        }).start();
    }

    /**
     * This sets inventoryControlled to isPublished and re-puts the retailer under its own id on a
     * background thread; a null retailer does nothing.
     */
    public static void updateRetailer(Retailer db, boolean isPublished) {
        new Thread(() -> {
                if (db != null) {
                    db.setInventoryControlled(isPublished);
                    SessionManager.getInstance().getDbRetailers().put(db.getIdInt(), db);
                }

        }).start();
    }

    /**
     * A null address is ignored. Flags are flipped on the objects first. Preferences and event
     * logging update when no old default exists, or when it has a different id.
     */
    public static void changeDefaultLocation(UserAddress newAddress) {
        long startTime = System.currentTimeMillis();
        if (newAddress != null) {
            // This returns null when no default exists.
            UserAddress oldAddress = getUserDefaultLocation(false);
            if (oldAddress != null) {
                oldAddress.setDefaultAddress(false);
            }
            newAddress.setDefaultAddress(true);
            // With no old default, the new address goes through updateUserAddress. With a
            // different old default, preferences receive both addresses. When the ids match, only
            // the in-memory flags change.
            if (oldAddress == null) {
                updateUserAddress(newAddress);
            } else if (newAddress.getId() != oldAddress.getId()) {
                AppPreferences.changeDefaultAddress(newAddress, oldAddress);
                Log.d(TAG, "AddressUpdate_248");
                EventLoggerFactory.INSTANCE.setDefaultAddress(newAddress);
                long changingDefaultLocationTime = System.currentTimeMillis() - startTime;
                Log.d(TAG, "changingDefaultLocation in: " + changingDefaultLocationTime);
            }
        }
    }

    @Nonnull
    public static List<UserAddress> getAllLocations() {
        // The result is annotated as never null, so callers below call isEmpty and iterate over it
        // without a null check.
        return AppPreferences.getUserAddresses();
    }

    public static void saveUserAddress(UserAddress userLocation) {
        // The address tag is stored as JSON text next to the object, and this address is always
        // marked default.
        userLocation.setAddressTagString(new Gson().toJson(userLocation.getAddressTag()));
        userLocation.setDefaultAddress(true);
        AppPreferences.saveUserAddress(userLocation);
        EventLoggerFactory.INSTANCE.setDefaultAddress(userLocation);
    }

    /**
     * A null address is skipped; only the timing is logged.
     */
    public static void updateUserAddress(UserAddress editAddress) {
        long startTime = System.currentTimeMillis();
        if (editAddress != null) {
            editAddress.setAddressTagString(new Gson().toJson(editAddress.getAddressTag()));
            AppPreferences.updateUserAddress(editAddress);
            Log.d(TAG, "AddressUpdate_190");
            EventLoggerFactory.INSTANCE.setDefaultAddress(editAddress);
        }
        long updatingUserAddressTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "UpdatingUserAddress in: " + updatingUserAddressTime);
    }

    /**
     * This returns the first address flagged default, in list order. With shouldOpenLocationScreen
     * true, an empty list or a missing default opens the location screen and returns null before
     * any event logging. With false, null is returned after logging.
     */
    public static UserAddress getUserDefaultLocation(boolean shouldOpenLocationScreen) {
        long startTime = System.currentTimeMillis();
        final UserAddress[] defaultUserAddress = new UserAddress[1];
        List<UserAddress> userAddresses = getAllLocations();
        if (userAddresses.isEmpty() && shouldOpenLocationScreen) {
            openLocationScreen();
            return null;
        }

        for (UserAddress address : userAddresses) {
            if (address.isDefaultAddress()) {
                defaultUserAddress[0] = address;
                break;
            }
        }
        if (defaultUserAddress[0] == null && shouldOpenLocationScreen) {
            openLocationScreen();
            return null;
        }

        long gotUserDefaultLocationTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "gotUserDefaultLocation in: " + gotUserDefaultLocationTime);
        // With shouldOpenLocationScreen false, this can pass null to event logging.
        EventLoggerFactory.INSTANCE.setDefaultAddress(defaultUserAddress[0]);
        return defaultUserAddress[0];
    }

    public static UserAddress getUserDefaultLocation() {
        return getUserDefaultLocation(true);
    }

    /**
     * This does nothing unless the current activity is a Home instance.
     */
    public static void openLocationScreen() {
        if (SessionManager.getInstance().getCurrentActivity() instanceof Home) {
            ((Home) SessionManager.getInstance().getCurrentActivity()).onHandle(2);
        }
    }

    public static void saveLocationForEdit(@Nonnull final UserAddress userLocation) {
        long startTime = System.currentTimeMillis();
        // Stored edit copies are cleared before the new copy is saved.
        if (getLocationForEdit() != null && getLocationForEdit().size() > 0) {
            clearLocationForEdit();
        }
        if (userLocation != null) {

            // A field-by-field copy of the address into an EditUserAddress.
            EditUserAddress editUserAddress = new EditUserAddress();
            editUserAddress.setId(userLocation.getId());
            editUserAddress.setAddressName(userLocation.getAddressName());
            editUserAddress.setStreet(userLocation.getStreet());
            editUserAddress.setBuildingName(userLocation.getBuildingName());
            editUserAddress.setApartmentNumber(userLocation.getApartmentNumber());
            editUserAddress.setLocationName(userLocation.getLocationName());
            editUserAddress.setLatitude(userLocation.getLatitude());
            editUserAddress.setLongitude(userLocation.getLongitude());
            editUserAddress.setAddressName(userLocation.getAddressName());
            editUserAddress.setLocationAddress(userLocation.getLocationAddress());
            editUserAddress.setDefaultAddress(userLocation.isDefaultAddress());
            editUserAddress.setCovered(userLocation.isCovered());
            editUserAddress.setAddressTypeId(userLocation.getAddressTypeId());
            editUserAddress.setAdditionalDirection(userLocation.getAdditionalDirection());
            editUserAddress.setFloor(userLocation.getFloor());
            editUserAddress.setHouseNumber(userLocation.getHouseNumber());
            // A null nickname is stored as an empty string.
            editUserAddress.setNickName(userLocation.getNickName() == null ? "" : userLocation.getNickName());
            editUserAddress.setPlaceID(userLocation.getPlaceID());
            editUserAddress.setCity(userLocation.getCity());
            editUserAddress.setCity(userLocation.getCity());

            // The edit copy is written only after all the fields above are set.
            AppPreferences.saveUserAddressForEdit(editUserAddress);
            Log.d(TAG, "AddressUpdate_285");
            long savingLocationForEditTime = System.currentTimeMillis() - startTime;
            Log.d(TAG, "savingLocationForEdit in: " + savingLocationForEditTime);
        }
    }

    public static List<EditUserAddress> getLocationForEdit() {
        return AppPreferences.getUserAddressesForEdit();
    }

    public static void clearLocationForEdit() {
        AppPreferences.clearUserAddressesForEdit();
    }

    public static void clearAddresses() {
        AppPreferences.clearUserAddresses();
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        AppPreferences.saveUserInfo(userInfo);
    }

    public static UserInfo getUserInfo() {
        return AppPreferences.getUserInfo();
    }

    /**
     * This clears the cached retailer and the selected delivery slot, then stores the new id, so
     * the next getSelectedRetailer looks up the map under currentID.
     */
    public static void resetRetailerId(String currentID) {
        mRetailer = null;
        SessionManager.getInstance().setSelectedDeliverySlot(null);
        AppPreferences.setSelectedRetailerId(currentID);
    }

    public static void removeOldAddressFromDefault() {
        long startTime = System.currentTimeMillis();
        // The no-argument overload opens the location screen when there are no addresses or no
        // default, and then returns null here.
        UserAddress oldAddress = getUserDefaultLocation();
        if (oldAddress != null) {
            // The flag is cleared and the address written back, so no stored address stays default
            // until another is set.
            oldAddress.setDefaultAddress(false);
            AppPreferences.updateUserAddress(oldAddress);
        }
    }

    public static void removeUserAddress(UserAddress userAddress) {
        AppPreferences.deleteUserAddress(userAddress);
    }

    /**
     * Returns the largest address id, or 0 for a null or empty list. For ids 4, 9, 7 the value
     * goes 4, then 9, and stays 9.
     */
    public static int getMaxAddressId() {
        long startTime = System.currentTimeMillis();
        List<UserAddress> userAddresses = getAllLocations();
        int id = 0;
        if (userAddresses != null && userAddresses.size() > 0) {
            for (UserAddress userAddress : userAddresses) {
                if (id == 0) {
                    id = userAddress.getId();
                } else if (id < userAddress.getId()) {
                    id = userAddress.getId();
                }
            }

        }
        long gotMaxAddressIdTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "gotMaxAddressId in: " + gotMaxAddressIdTime);
        return id;
    }

    public static void saveAndClearUserAddress(AddressResponse addressResponse) {
        long startTime = System.currentTimeMillis();
        // All stored addresses are removed first, so afterwards only the response's addresses
        // remain.
        clearAddresses();
        for (UserAddress address : addressResponse.getData().getUserAddresses()) {
            // A missing or empty email is filled from the stored user email before saving.
            if (address.getEmail() == null || address.getEmail().isEmpty()) {
                address.setEmail(AppPreferences.getUserEmail());
            }
            address.setAddressTagString(new Gson().toJson(address.getAddressTag()));
            AppPreferences.saveUserAddress(address);
        }
        long savingAndClearingUserAddressTime = System.currentTimeMillis() - startTime;
        Log.d(TAG, "SavingAndClearingUserAddress in: " + savingAndClearingUserAddressTime);
    }

    public static List<ProductModel> getMyBasketProducts() {
        // The basket is read from BasketManager and not from preferences.
        return BasketManager.getRetailerBasket();
    }
}
