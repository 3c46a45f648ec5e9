/*
 * Maps mancity string names, such as form labels, error text and button captions, to integer
 * resource IDs that code passes to resource lookups. Each is a static final int, so the Java
 * compiler copies the value into every class that reads it. A changed ID only reaches those
 * classes once they are compiled again.
 */
package ae.quavivik.smiles.mancity;

public final class R$string {
    public static final int attanded_mancity_matches = 2132017404;
    public static final int become_an_annual = 2132017438;
    public static final int buy_tickets = 2132017475;
    public static final int email = 2132019193;
    public static final int err_empty_field = 2132019243;
    public static final int fav_man_city_palyer = 2132019382;
    public static final int first_name = 2132019448;
    public static final int invite_friend = 2132019785;
    public static final int last_name = 2132019804;
    public static final int mancity_fan_club = 2132019959;
    public static final int mobile_num = 2132020017;
    public static final int no = 2132020146;
    public static final int or = 2132020224;
    public static final int pick_player = 2132020336;
    public static final int proceed_payment = 2132020392;
    public static final int referralcode = 2132020476;
    public static final int send_invite = 2132020774;
    public static final int share = 2132020794;
    public static final int upcoming_matches = 2132021077;
    public static final int who_fav_player = 2132021199;
    public static final int yes = 2132021219;
    public static final int your_details = 2132021240;
}
