/*
 * Event reporting no selected store, with a visibility value and an int screen type that uses the
 * codes declared below.
 */
package com.ixtatro.shoppercore.bus.event;

public class NoStoreSelected {

    /**
     * Screen-type codes: STORE is 1, SHOPPING_LIST 2, CART 3, OTHER 4 and
     * SINGLE_STORE_NOT_AVAILABLE 5. They are non-final, so any code can reassign them.
     */
    public static int OTHER = 4;
    public static int CART = 3;
    public static int SHOPPING_LIST = 2;
    public static int STORE = 1;
    public static int SINGLE_STORE_NOT_AVAILABLE = 5;
    private final int visibility;
    private final int screenType;

    public NoStoreSelected(int visibility) {
        // The screen type defaults to the current value of STORE.
        this(visibility, STORE);
    }

    public int getScreenType() {
        return screenType;
    }

    public int getVisibility() {
        return visibility;
    }

    public NoStoreSelected(int visibility, int screenType) {
        this.visibility = visibility;
        this.screenType = screenType;
    }

}
