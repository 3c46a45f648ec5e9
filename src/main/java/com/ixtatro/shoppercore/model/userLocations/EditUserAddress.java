/*
 * Models one address exchanged as JSON, where text fields may be URL-encoded. Gson writes the
 * fields directly and bypasses the setters, so JSON text is stored raw and the text getters decode
 * it in UTF-8. Those getters return "" for null, empty or undecodable input. The text setters also
 * decode on the way in, so a value passed through a setter is decoded once when stored and again
 * when read. isCompletedAddressInfo checks the decoded parts required for each address type.
 * sortingLocation turns the default flag into a 1/0 key.
 */
package com.ixtatro.shoppercore.model.userLocations;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class EditUserAddress implements Serializable {

    /**
     * Starts as "" while the other strings start null. getPlaceID also maps null to "" and never
     * decodes.
     */
    @Expose
    @SerializedName("placeID")
    private String placeID = "";

    @Expose
    @SerializedName("building_name")
    private String buildingName;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    @Expose
    @SerializedName("street")
    private String street;

    /**
     * Selects what isCompletedAddressInfo requires. Types 0 and 2 need building, floor, apartment
     * and street; type 1 needs house number and street; any other value never counts as complete.
     */
    @Expose
    @SerializedName("address_type_id")
    private int addressTypeId;

    @Expose
    @SerializedName("additional_direction")
    private String additionalDirection;

    /**
     * Floor is free text here and goes through the same URL decoding as the other address parts.
     */
    @Expose
    @SerializedName("floor")
    private String floor;

    @Expose
    @SerializedName("house_number")
    private String houseNumber;

    @Expose
    @SerializedName("address_name")
    private String addressName;

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    @Expose
    @SerializedName("location_address")
    private String locationAddress;

    /**
     * Primitive coordinates default to 0.0 when the key is absent. A real position at 0,0
     * therefore looks the same as no coordinates.
     */
    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("is_covered")
    private boolean isCovered;

    @Expose
    @SerializedName("apartment_number")
    private String apartmentNumber;

    @Expose
    @SerializedName("default_address")
    private boolean defaultAddress;

    @Expose
    @SerializedName("phone_number")
    private String phoneNumber;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("shopper_name")
    private String shopperName;

    @Expose
    @SerializedName("nick_name")
    private String nickName;

    /**
     * The Java name differs from the JSON key address_image. getPhotoUrl decodes it, so an escaped
     * URL comes back with characters such as ':' and '/' restored from %3A and %2F.
     */
    @Expose
    @SerializedName("address_image")
    private String photoUrl;

    @Expose
    @SerializedName("city")
    private String city;
    private int tagId;

    /**
     * URLDecoder turns '+' into a space and %XX runs into UTF-8 bytes, so "Gate+2%2C+left" reads
     * as "Gate 2, left". A malformed escape such as a trailing "50%" makes decode throw
     * IllegalArgumentException. The catch turns that into "", the same result as a null or empty
     * field.
     */
    public String getAdditionalDirection() {
        if (additionalDirection != null && !additionalDirection.isEmpty()) {
            try {
                return URLDecoder.decode(additionalDirection, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Same decode-or-"" rule as getAdditionalDirection. Every other text getter in this class that
     * calls URLDecoder follows it too.
     */
    public String getAddressName() {
        if (addressName != null && !addressName.isEmpty()) {
            try {
                return URLDecoder.decode(addressName, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public int getAddressTypeId() {
        return addressTypeId;
    }

    public String getApartmentNumber() {
        if (apartmentNumber != null && !apartmentNumber.isEmpty()) {
            try {
                return URLDecoder.decode(apartmentNumber, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getBuildingName() {
        if (buildingName != null && !buildingName.isEmpty()) {
            try {
                return URLDecoder.decode(buildingName, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * city, email, phoneNumber and shopperName are returned raw, with no decoding and no
     * null-to-"" mapping.
     */
    public String getCity() {
        return city;
    }

    /**
     * Maps null to "" but does not decode the stored text.
     */
    public String getCreatedAt() {
        return createdAt == null ? "" : createdAt;
    }

    public String getEmail() {
        return email;
    }

    public String getFloor() {
        if (floor != null && !floor.isEmpty()) {
            try {
                return URLDecoder.decode(floor, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getHouseNumber() {
        if (houseNumber != null && !houseNumber.isEmpty()) {
            try {
                return URLDecoder.decode(houseNumber, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getLocationAddress() {
        if (locationAddress != null && !locationAddress.isEmpty()) {
            try {
                return URLDecoder.decode(locationAddress, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getLocationName() {
        if (locationName != null && !locationName.isEmpty()) {
            try {
                return URLDecoder.decode(locationName, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public double getLongitude() {
        return longitude;
    }

    public String getNickName() {
        if (nickName != null && !nickName.isEmpty()) {
            try {
                return URLDecoder.decode(nickName, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoUrl() {
        if (photoUrl != null && !photoUrl.isEmpty()) {
            try {
                return URLDecoder.decode(photoUrl, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public String getPlaceID() {
        return placeID == null ? "" : placeID;
    }

    public String getShopperName() {
        return shopperName;
    }

    public String getStreet() {
        if (street != null && !street.isEmpty()) {
            try {
                return URLDecoder.decode(street, "UTF-8");
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Decodes before storing, and getAdditionalDirection decodes again. So "%2541" is stored as
     * "%41" and read back as "A", and "%2B" is stored as "+" and read back as a space. Only
     * UnsupportedEncodingException is caught, and every JVM supports UTF-8, so it does not occur.
     * A null argument or malformed escape throws out of the setter.
     */
    public void setAdditionalDirection(String additionalDirection) {
        try {
            this.additionalDirection = URLDecoder.decode(additionalDirection,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same double-decoding rule and exception behaviour as setAdditionalDirection. The same holds
     * for the apartment, building, floor, house number, location and street setters.
     */
    public void setAddressName(String addressName) {
        try {
            this.addressName = URLDecoder.decode(addressName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setAddressTypeId(int addressTypeId) {
        this.addressTypeId = addressTypeId;
    }

    public void setApartmentNumber(String apartmentNumber) {
        try {
            this.apartmentNumber = URLDecoder.decode(apartmentNumber,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setBuildingName(String buildingName) {
        try {
            this.buildingName = URLDecoder.decode(buildingName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCovered(boolean covered) {
        isCovered = covered;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFloor(String floor) {
        try {
            this.floor = URLDecoder.decode(floor,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setHouseNumber(String houseNumber) {
        try {
            this.houseNumber = URLDecoder.decode(houseNumber,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationAddress(String locationAddress) {
        try {
            this.locationAddress = URLDecoder.decode(locationAddress,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setLocationName(String locationName) {
        try {
            this.locationName = URLDecoder.decode(locationName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Catches every Exception, so a null argument or malformed escape is only printed. The field
     * keeps its previous value and nothing is thrown.
     */
    public void setNickName(String nickName) {
        try {
            this.nickName = URLDecoder.decode(nickName,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Like setNickName, any decoding failure is printed and leaves the old photoUrl in place.
     */
    public void setPhotoUrl(String photoUrl) {
        try {
            this.photoUrl = URLDecoder.decode(photoUrl,"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored without decoding. A null here still reads back as "" through getPlaceID.
     */
    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    /**
     * Tests the decoded getter results, so a field whose text cannot be decoded counts as empty.
     * Example: type 1 with houseNumber "12" and street "" gives false; setting street to "Main"
     * makes it true. Types 0 and 2 apply identical checks.
     */
    public boolean isCompletedAddressInfo() {
        switch (this.getAddressTypeId()) {
            case 0:
                return !this.getBuildingName().isEmpty() && !this.getFloor().isEmpty() && !this.getApartmentNumber().isEmpty() && !this.getStreet().isEmpty();
            case 1:
                return !this.getHouseNumber().isEmpty() && !this.getStreet().isEmpty();
            case 2:
                return !this.getBuildingName().isEmpty() && !this.getFloor().isEmpty() && !this.getApartmentNumber().isEmpty() && !this.getStreet().isEmpty();
            default:
                return false;
        }
    }

    public void setStreet(String street) {
        try {
            this.street = URLDecoder.decode(street,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public int getTagId() {
        return tagId;
    }

    public boolean isCovered() {
        return isCovered;
    }

    public boolean isDefaultAddress() {
        return defaultAddress;
    }

    /**
     * Returns 1 for the default address and 0 for every other one. Sorting on this value separates
     * the default from the rest, and the sort direction decides which end it lands at.
     */
    public int sortingLocation () {
        if (this.isDefaultAddress()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Prints raw fields rather than decoded getter values, so encoded text appears as stored and
     * nulls print as null. placeID and email are not included.
     */
    @Override
    public String toString(){
        return "{" +
                "buildingName='" + buildingName + '\'' +
                ", id='" + id + '\'' +
                ", defaultAddress='" + defaultAddress + '\'' +
                ", locationName='" + locationName + '\'' +
                ", street='" + street + '\'' +
                ", addressTypeId='" + addressTypeId + '\'' +
                ", additionalDirection='" + additionalDirection + '\'' +
                ", floor='" + floor + '\'' +
                ", houseNumber='" + houseNumber + '\'' +
                ", addressName='" + addressName + '\'' +
                ", createdAt='" + createdAt + '\'' +
                ", locationAddress='" + locationAddress + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", isCovered='" + isCovered + '\'' +
                ", apartmentNumber='" + apartmentNumber + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", shopperName='" + shopperName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", photoUrl='" + photoUrl + '\'' +
                ", tagId='" + tagId + '\'' +
                ", city='" + city + '\'' +
                '}';
    }
}
