/*
 * Drawable resource ids of this module, held as int constants.
 */
package ae.quavivik.smiles.home;

public final class R$drawable {
  public static final int ic_birthday_gift = 2131232208;

  public static final int ic_green_check = 2131232340;

  public static final int ic_stw_cross = 2131232716;
}
