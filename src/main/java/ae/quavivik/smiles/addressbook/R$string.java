/*
 * String resource ids held as compile-time int constants, one per text key used by the address
 * book screens. Values rise in the same order as the names sort alphabetically, so a new key falls
 * between its neighbours. Callers inline these ints, so edits here need dependent code recompiled.
 */
package ae.quavivik.smiles.addressbook;

public final class R$string {
    /**
     * Example of the ordering: add_new_address (0x7f140053) comes before address_book_full_message
     * (0x7f140058).
     */
    public static final int add_new_address = 0x7f140053;

    public static final int address_book_full_message = 0x7f140058;

    public static final int address_book_full_title = 0x7f140059;

    public static final int address_has_been_deleted = 0x7f14005a;

    public static final int app_settings = 0x7f1400e9;

    public static final int area = 0x7f1400f9;

    public static final int building_name = 0x7f140138;

    public static final int change = 0x7f1401bf;

    public static final int confirm_address = 0x7f140275;

    public static final int confirm_location = 0x7f140279;

    /**
     * currentLocation is the only camel-case name here, and references must use exactly that
     * spelling.
     */
    public static final int currentLocation = 0x7f1402b1;

    public static final int delete_address = 0x7f1402dc;

    public static final int deliver_address = 0x7f1402dd;

    public static final int done = 0x7f14033c;

    public static final int edit_address = 0x7f140350;

    public static final int enter = 0x7f140809;

    public static final int enter_address_details = 0x7f140811;

    public static final int error = 0x7f140832;

    public static final int flat_no = 0x7f1408fa;

    public static final int invalid_membership_no = 0x7f140a44;

    public static final int location = 0x7f140a90;

    public static final int manage = 0x7f140af1;

    public static final int manage_addresses = 0x7f140af4;

    public static final int map_pin_move = 0x7f140af9;

    public static final int nearby_landmark = 0x7f140ba9;

    public static final int nick_name_address_details = 0x7f140bb1;

    public static final int no_keep_it = 0x7f140bba;

    public static final int permission_rationale_title = 0x7f140c6b;

    public static final int recent = 0x7f140cde;

    /**
     * save_address and save_address_as differ by exactly one (0x7f140d3c and 0x7f140d3d), as
     * adjacent names in the sort.
     */
    public static final int save_address = 0x7f140d3c;

    public static final int save_address_as = 0x7f140d3d;

    public static final int saved_addresses = 0x7f140d42;

    public static final int search_dot = 0x7f140df5;

    public static final int search_for_area = 0x7f140df6;

    public static final int set_your_location = 0x7f140e36;

    public static final int txt_ui_okay = 0x7f140f3f;

    public static final int update_your_location = 0x7f140f5a;

    public static final int use_current_location = 0x7f140f64;

    /**
     * yes_delete and no_keep_it are separate keys even though they are used side by side.
     */
    public static final int yes_delete = 0x7f140fe6;

    public static final int your_location = 0x7f140ffb;
}
