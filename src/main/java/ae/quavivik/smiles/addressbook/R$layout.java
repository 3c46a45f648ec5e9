package ae.quavivik.smiles.addressbook;

/**
 * The one int constant for the location-access layout resource.
 */
public final class R$layout {
    public static final int activity_location_access_v2 = 0x7f0d007f;
}
