package ae.quavivik.smiles.addressbook;

/**
 * Int ids for the two views that the location-access binding looks up by id.
 */
public final class R$id {
    public static final int location_access_compose = 0x7f0a0a7b;

    public static final int spin_motion_layout = 0x7f0a0fb1;
}
