/*
 * Drawable resource ids held as public static final ints. Because they are compile-time constants,
 * javac copies each value into the code that reads it, so changing a value here only reaches
 * callers once they are recompiled.
 */
package ae.quavivik.smiles.addressbook;

public final class R$drawable {
    /**
     * The three address_* ids are consecutive (…c2, …c3, …c4), in the same order as their names
     * sort.
     */
    public static final int address_hotel = 0x7f0800c2;

    public static final int address_other = 0x7f0800c3;

    public static final int address_work = 0x7f0800c4;

    public static final int ic_add_addresses = 0x7f0805b2;

    public static final int ic_delete_address = 0x7f080618;

    public static final int ic_delete_address_confirm = 0x7f080619;

    public static final int ic_home_address = 0x7f08067c;

    public static final int ic_map_info_bg_arrow = 0x7f0806ad;

    public static final int ic_navigation_icon = 0x7f080746;

    public static final int ic_next_location = 0x7f08074a;

    public static final int ic_search_filter = 0x7f0807a5;

    public static final int ic_stw_cross = 0x7f0807cc;

    public static final int icon_current_location = 0x7f080809;

    public static final int icon_delete_address_tick = 0x7f08080b;

    public static final int map_pin_new = 0x7f080881;

    public static final int place_marker = 0x7f08093b;
}
