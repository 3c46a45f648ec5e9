// Stand-in for the Google Places SDK: a place's details (only the requested fields are set).
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS, ADDRESS_COMPONENTS, TYPES, PHONE_NUMBER, WEBSITE_URI }

    private final String id;
    private final String name;
    private final LatLng latLng;
    private final String address;
    private final AddressComponents addressComponents;

    private Place(Builder b) {
        id = b.id; name = b.name; latLng = b.latLng; address = b.address; addressComponents = b.addressComponents;
    }
    public String getId() { return id; }
    public String getName() { return name; }
    public LatLng getLatLng() { return latLng; }
    public String getAddress() { return address; }
    public AddressComponents getAddressComponents() { return addressComponents; }
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        private String id, name, address;
        private LatLng latLng;
        private AddressComponents addressComponents;
        public Builder setId(String v) { id = v; return this; }
        public Builder setName(String v) { name = v; return this; }
        public Builder setLatLng(LatLng v) { latLng = v; return this; }
        public Builder setAddress(String v) { address = v; return this; }
        public Builder setAddressComponents(AddressComponents v) { addressComponents = v; return this; }
        public Place build() { return new Place(this); }
    }
}
