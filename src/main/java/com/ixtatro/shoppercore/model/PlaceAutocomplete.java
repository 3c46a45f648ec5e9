package com.ixtatro.shoppercore.model;

/**
 * One place suggestion of the address search: its Places id, main text (area) and secondary
 * text (address).
 */
public class PlaceAutocomplete {

    private final CharSequence placeId;
    private final CharSequence area;
    private final CharSequence address;

    public PlaceAutocomplete(CharSequence placeId, CharSequence area, CharSequence address) {
        this.placeId = placeId;
        this.area = area;
        this.address = address;
    }

    public CharSequence getPlaceId() {
        return placeId;
    }

    public CharSequence getArea() {
        return area;
    }

    public CharSequence getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return area.toString();
    }
}
