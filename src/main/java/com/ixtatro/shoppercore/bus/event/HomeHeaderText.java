/*
 * Event carrying header text for the home area, together with whether a drop-down is shown and
 * whether the current screen is the home screen.
 */
package com.ixtatro.shoppercore.bus.event;

public class HomeHeaderText {

    private final String message;
    private final boolean withDropDown;
    private boolean isHomeScreen;

    /**
     * isHomeScreen is not set here, so it keeps Java's default of false.
     */
    public HomeHeaderText(String message, boolean withDropDown) {
        this.message = message;
        this.withDropDown = withDropDown;
    }

    public HomeHeaderText(String message, boolean withDropDown, boolean isHomeScreen) {
        this.message = message;
        this.withDropDown = withDropDown;
        this.isHomeScreen = isHomeScreen;
    }

    public String getMessage() {
        return message;
    }

    public boolean isWithDropDown() {
        return withDropDown;
    }

    public boolean isHomeScreen() {
        return isHomeScreen;
    }
}
