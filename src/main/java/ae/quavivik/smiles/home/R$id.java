/*
 * A view id of this module, held as an int constant.
 */
package ae.quavivik.smiles.home;

public final class R$id {
  public static final int fragment_container_view = 2131363293;
}
