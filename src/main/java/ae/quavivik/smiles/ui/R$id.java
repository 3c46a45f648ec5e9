/*
 * Names view identifiers as int constants, the values used to find views within a layout. Each is
 * a compile-time constant that Java copies into every class reading it, so a change needs those
 * classes recompiled.
 */
package ae.quavivik.smiles.ui;

public final class R$id {
    /**
     * Fields follow character-code order, which puts upper case first: FreeAndpointsAndAedLayout
     * (2131361805) precedes aedText (2131361973) and is a different identifier from freeLayout
     * (2131363304).
     */
    public static final int FreeAndpointsAndAedLayout = 2131361805;
    public static final int aedText = 2131361973;
    public static final int appBarLayout = 2131362015;
    public static final int btn_order_now = 2131362263;
    public static final int buttons_layout = 2131362329;
    /**
     * cancel here is a view identifier, 2131362355, unrelated to R$string.cancel (2132017504); the
     * same field name in two classes does not clash because each is reached through its own class.
     */
    public static final int cancel = 2131362355;
    public static final int cancelButton = 2131362356;
    public static final int confirmButton = 2131362624;
    public static final int container = 2131362650;
    public static final int description = 2131362817;
    public static final int expand = 2131363139;
    public static final int fragment_container = 2131363292;
    public static final int freeLayout = 2131363304;
    public static final int img_circular = 2131363703;
    public static final int img_cross = 2131363704;
    public static final int img_favorite = 2131363707;
    public static final int img_list = 2131363714;
    public static final int img_share = 2131363724;
    public static final int llRoot = 2131364420;
    public static final int lottie_favorite = 2131364488;
    public static final int offer_description = 2131364846;
    public static final int orTextView = 2131364903;
    /**
     * player, videoLayout and videoFragmentLayout are three separate view identifiers, so a lookup
     * by one of them does not return the view tagged with another.
     */
    public static final int player = 2131365087;
    public static final int pointsAndAedLayout = 2131365093;
    public static final int pointsTextView = 2131365096;
    public static final int smiley = 2131365760;
    public static final int thumbnail = 2131366272;
    public static final int title = 2131366305;
    public static final int toolbar = 2131366334;
    public static final int toolbar_title = 2131366339;
    public static final int tvRating = 2131366698;
    public static final int tv_expiry_time = 2131366950;
    public static final int tv_story_title = 2131367153;
    public static final int videoFragmentLayout = 2131367367;
    public static final int videoLayout = 2131367368;
    public static final int video_fragment_container_view = 2131367371;
    public static final int youtube_player_view = 2131367519;
}
