/*
 * Holds the integer resource id of a color used by this module.
 */
package ae.quavivik.smiles.billpayment;

public final class R$color {
  public static final int divider_gray = 2131099988;
}
