/*
 * A raw resource id of this module, held as an int constant.
 */
package ae.quavivik.smiles.home;

public final class R$raw {
  public static final int spinthewheel_widget = 2131951677;
}
