/*
 * Place categories whose toString returns a lowercase label; TRANSPORT gives "transit", not its
 * own name.
 */
package io.fenranex.sdk;

public enum PlaceType {
    HOME("home"),
    OFFICE("office"),
    TRANSPORT("transit"),
    OTHER("other");

    private final String label;

    PlaceType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return this.label;
    }
}
