/*
 * Holds one saved delivery address as Gson maps it from server JSON keys; most text getters turn
 * null or empty values into an empty string, so display code can join parts without null checks.
 * getAdditionalAddress, getFormattedAddress and getFormattedAddressForHeader build display strings
 * from the parts according to addressTypeId. The two formatted methods use locationAddress whole
 * whenever it is non-empty. The address tag is kept either as a parsed object or as JSON text that
 * is parsed when read. toString writes the fields back as a JSON-shaped string, and
 * sortingLocation gives a sort key that separates the default address from the rest.
 */
package com.ixtatro.shoppercore.model.userLocations;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.ixtatro.shoppercore.R;
import com.ixtatro.shoppercore.ShopperInitializer;
import com.ixtatro.shoppercore.utils.AppPreferences;
import com.ixtatro.shoppercore.utils.AppUtils;
import com.ixtatro.shoppercore.webcalls.AddressTag;
import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.net.URLDecoder;

@Keep
public class UserAddress implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("address_name")
    @Expose
    private String addressName;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("building_name")
    @Expose
    private String buildingName;
    @SerializedName("apartment_number")
    @Expose
    private String apartmentNumber;
    @SerializedName("location_name")
    @Expose
    private String locationName;
    /**
     * Coordinates start at 0, so an address whose JSON has no coordinates reads as 0,0 rather than
     * as missing.
     */
    @SerializedName("longitude")
    @Expose
    private double longitude = 0;
    @SerializedName("latitude")
    @Expose
    private double latitude = 0;
    @SerializedName("location_address")
    @Expose
    private String locationAddress;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("default_address")
    @Expose
    private boolean isDefaultAddress;
    @SerializedName("is_covered")
    @Expose
    private boolean isCovered;
    /**
     * Chooses how the display strings are built: 0 and 2 use the apartment-style parts and 1 uses
     * house number plus street. Any other value gives an empty composed address.
     */
    @SerializedName("address_type_id")
    @Expose
    private int addressTypeId;
    @SerializedName("additional_direction")
    @Expose
    private String additionalDirection;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("house_number")
    @Expose
    private String houseNumber;
    /**
     * Starts as an empty string, but the setter or constructor can store null, which getPlaceID
     * then turns back into "".
     */
    @Expose
    @SerializedName("placeID")
    private String placeID = "";
    @Expose
    private String addressTagString;
    @SerializedName("address_tag")
    private AddressTag addressTag;
    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;
    @Expose
    @SerializedName("shopper_name")
    private String shopperName;
    @Expose
    @SerializedName("nick_name")
    private String nickName = "";
    @Expose
    @SerializedName("address_image")
    private String photoUrl = "";
    /**
     * Carries no annotations, so plain Gson maps it under the key "tagId", and a Gson limited to
     * exposed fields ignores it.
     */
    private int tagId;
    @Expose
    @SerializedName("city")
    private String city;
    /**
     * Stays false until setSyncWithServer is called; Gson uses the field name "isSyncWithServer"
     * as its key.
     */
    @Expose
    private boolean isSyncWithServer = false;

    @Expose
    @SerializedName("email")
    private String email;

    /**
     * Example for type 1 with houseNumber "12" and no street: "12" + " " + "" gives "12 ", which
     * is trimmed to "12". If no part is set, type 0 gives three spaces, and the method returns "".
     */
    public String getAdditionalAddress() {
        String address = "";
        if (addressTypeId == 0) {
            address = getApartmentNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
        } else if (addressTypeId == 1) {
            address = getHouseNumber() + " " + getStreet();
        } else if (addressTypeId == 2) {
            address = getApartmentNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
        }
        // This removes a lowercase "null" only when it stands as a whole word, never one inside a
        // longer word.
        address = address.replaceAll("\\bnull\\b", "");
        // Unlike the formatted methods, this result is always trimmed. Blank separators left by
        // empty parts therefore never reach the caller at either end.
        return ((!address.trim().isEmpty()) ? address : "").trim();
    }

    public String getAdditionalDirection() {
        if (additionalDirection != null && !additionalDirection.isEmpty()) {
            return additionalDirection;
        }
        return "";
    }

    public void setAdditionalDirection(String additionalDirection) {
        this.additionalDirection = additionalDirection;
    }

    public String getAddressName() {
        if (addressName != null && !addressName.isEmpty()) {
            return addressName;
        }
        return "";
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public AddressTag getAddressTag() {
        // The object set by setAddressTag or read from JSON wins. Otherwise the tag string is
        // parsed again on every call, so changes made to the returned tag are not stored back.
        if (addressTag == null) {
            if (TextUtils.isEmpty(addressTagString)) {
                return null;
            } else {
                return ((new Gson()).fromJson(addressTagString, AddressTag.class));
            }
        }
        return addressTag;
    }

    public void setAddressTag(AddressTag addressTag) {
        this.addressTag = addressTag;
    }

    public String getAddressTagString() {
        return addressTagString;
    }

    public void setAddressTagString(String addressTagString) {
        this.addressTagString = addressTagString;
    }

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public String getApartmentNumber() {
        if (apartmentNumber != null && !apartmentNumber.isEmpty()) {
            return apartmentNumber;
        }
        return "";
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public String getBuildingName() {
        if (buildingName != null && !buildingName.isEmpty()) {
            return buildingName;
        }
        return "";
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getCity() {
        // TextUtils.isEmpty treats null and "" alike, so both return "".
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCreatedAt() {
        if (createdAt == null)
            return "";
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * @return The floor
     */
    public String getFloor() {
        if (floor != null && !floor.isEmpty()) {
            return floor;
        }
        return "";
    }

    /**
     * @param floor The floor
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    /**
     * @return Formatted Address
     */
    public String getFormattedAddress() {
        String address = "";

        // A null locationAddress counts as empty here. A non-empty
        // locationAddress wins over the composed parts.
        if (!getLocationAddress().isEmpty()) {
            // Returns the raw field, not trimmed. For example, a locationAddress of " Main St "
            // comes back with its spaces.
            address = this.locationAddress;
        } else {
            if (addressTypeId == 0) {
                address = getApartmentNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
            } else if (addressTypeId == 1) {
                address = getHouseNumber() + " " + getStreet();
            } else if (addressTypeId == 2) {
                // For type 2, this method starts with the house number, while getAdditionalAddress
                // starts with the apartment number.
                address = getHouseNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
            }
            address = address.replaceAll("\\bnull\\b", "");
            // Not trimmed. For example, type 0 with only street "Oak" returns "   Oak", because
            // each empty part still leaves its separator.
            address = (!address.trim().isEmpty()) ? address : "";
        }
        return address;
    }

    /**
     * Builds the same text as getFormattedAddress but prefixes the nickname with ": ". Example:
     * nickName "Home" and locationAddress "5 Oak St" give "Home: 5 Oak St".
     */
    public String getFormattedAddressForHeader() {
        String address = "";

        if (!getLocationAddress().isEmpty()) {
            if(TextUtils.isEmpty(nickName)) {
                address = locationAddress;
            }else {
                address = nickName + ": " + locationAddress;
            }
        } else {
            if (addressTypeId == 0) {
                address = getApartmentNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
            } else if (addressTypeId == 1) {
                address = getHouseNumber() + " " + getStreet();
            } else if (addressTypeId == 2) {
                address = getHouseNumber() + " " + getFloor() + " " + getBuildingName() + " " + getStreet();
            }
            address = address.replaceAll("\\bnull\\b", "");
            address = (!address.trim().isEmpty()) ? address : "";
            // The prefix is added even when the composed text is empty. Nickname "Home" with no
            // address parts yields "Home: ".
            if(!TextUtils.isEmpty(nickName)){
                address = nickName + ": " + address ;
            }
        }
        return address;
    }

    /**
     * @return The houseNumber
     */
    public String getHouseNumber() {
        if (houseNumber != null && !houseNumber.isEmpty()) {
            return houseNumber;
        }
        return "";
    }

    /**
     * @param houseNumber The houseNumber
     */
    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    /**
     * @return The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return The latitude
     */
    public double getLatitude() {
        return latitude;
    }

    /**
     * @param latitude The latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * @return The locationAddress
     */
    public String getLocationAddress() {
        // Both formatted methods call this to test for emptiness, so a null field counts as
        // missing.
        if (locationAddress != null && !locationAddress.isEmpty()) {
            return locationAddress;
        }
        return "";
    }

    /**
     * @param locationAddress The locationAddress
     */
    public void setLocationAddress(String locationAddress) {
        this.locationAddress = locationAddress;
    }

    /**
     * @return The locationName
     */
    public String getLocationName() {
        if (locationName != null && !locationName.isEmpty()) {
            try {
                // Percent escapes and "+" are decoded. For example, "Main+St%20A" becomes "Main St
                // A". A malformed escape throws, and the method then returns "".
                return URLDecoder.decode(locationName, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * @param locationName The locationName
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    /**
     * @return The longitude
     */
    public double getLongitude() {
        return longitude;
    }

    /**
     * @param longitude The longitude
     */
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getNickName() {
        // Returns the field as stored, so it can be null if a null was set or passed to the
        // constructor.
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPhotoUrl() {
        // Null and empty photo URLs both return "".
        if (TextUtils.isEmpty(photoUrl)) {
            AppUtils.getStringValue(ShopperInitializer.Companion.initializeShopper().isSmiles() ? R.string.eg_google_geo_api_key_smiles : R.string.eg_google_geo_api_key);
            return "";
        } else
            return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    /**
     * @return The PlaceID
     */
    public String getPlaceID() {
        if (this.placeID == null)
            return "";
        else
            return placeID;
    }

    /**
     * @param placeID The PlaceID
     */
    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getStreet() {
        if (street != null && !street.isEmpty()) {
            return street;
        }
        return "";
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    /**
     * @return The isCovered
     */
    public boolean isCovered() {
        return isCovered;
    }

    /**
     * @param isCovered The is_covered
     */
    public void setCovered(boolean isCovered) {
        this.isCovered = isCovered;
    }

    /**
     * @return The isDefaultAddress
     */
    public boolean isDefaultAddress() {
        return isDefaultAddress;
    }

    /**
     * @param isDefaultAddress The isDefaultAddress
     */
    public void setDefaultAddress(boolean isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }

    public boolean isSyncWithServer() {
        return isSyncWithServer;
    }

    public void setSyncWithServer(boolean syncWithServer) {
        isSyncWithServer = syncWithServer;
    }

    public boolean isAddressInfoCompleted() {
        // Requires a building name, an apartment number and a non-empty user name from
        // AppPreferences. The user name comes from stored preferences, not from this address's
        // shopperName.
        return !(this.getBuildingName().isEmpty() || this.getApartmentNumber().isEmpty() || AppPreferences.getUserName().isEmpty());

    }

    public int sortingLocation() {
        // Gives 1 for the default address and 0 for any other, for use as a sort key.
        return isDefaultAddress() ? 1 : 0;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside quotes, and numbers and booleans are quoted as
        // strings too. Some keys match the @SerializedName keys, but the tag, phone, shopper name,
        // nickname, photo and tagId use other names. The tag key carries addressTagString, not the
        // parsed object.
        return "{\"building_name\": \"" + buildingName + "\", \"id\": \"" + id + "\", \"default_address\": \"" + isDefaultAddress + "\", \"location_name\": \"" + locationName + "\", \"street\": \"" + street
                + "\", \"address_type_id\": \"" + addressTypeId + "\", \"additional_direction\": \"" + additionalDirection + "\", \"floor\": \""
                + floor + "\", \"house_number\": \"" + houseNumber + "\", \"address_name\": \"" + addressName + "\", \"created_at\": \"" + createdAt + "\", \"location_address\": \"" + locationAddress
                + "\", \"longitude\": \"" + longitude + "\", \"latitude\": \"" + latitude + "\", \"is_covered\": \"" + isCovered + "\", \"apartment_number\": \"" + apartmentNumber + "\", \"placeID\": \""
                + placeID + "\", \"addressTag\": \"" + addressTagString + "\", \"phoneNumber\": \"" + phoneNumber
                + "\", \"shopperName\": \"" + shopperName + "\", \"nickName\": \"" + nickName
                + "\", \"photoUrl\": \"" + photoUrl + "\", \"tagId\": \"" + tagId + "\", \"city\": \""
                + city + "\", \"email\": \""
                + email + "\"}";
    }

    /**
     * Leaves city, phone number, shopper name, both tag fields, tagId and the sync flag at their
     * defaults. A null nickName, photoUrl or PlaceID replaces the "" initializers with null.
     */
    public UserAddress(int id, String addressName, String street, String buildingName,
                       String apartmentNumber, String locationName, double longitude,
                       double latitude, String locationAddress, String createdAt, boolean
                               isDefaultAddress, boolean isCovered, int addressTypeId,
                       String additionalDirection, String floor, String houseNumber, String
                               PlaceID, String email, String nickName, String photoUrl) {
        super();
        this.id = id;
        this.addressName = addressName;
        this.street = street;
        this.buildingName = buildingName;
        this.apartmentNumber = apartmentNumber;
        this.locationName = locationName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.locationAddress = locationAddress;
        this.createdAt = createdAt;
        this.isDefaultAddress = isDefaultAddress;
        this.isCovered = isCovered;
        this.addressTypeId = addressTypeId;
        this.additionalDirection = additionalDirection;
        this.floor = floor;
        this.houseNumber = houseNumber;
        this.placeID = PlaceID;
        this.email = email;
        this.nickName = nickName;
        this.photoUrl = photoUrl;
    }

    /**
     * Gson uses this constructor, so the field initializers run and their defaults hold when a key
     * is absent from the JSON.
     */
    public UserAddress() {
    }
}
