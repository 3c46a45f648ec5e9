/*
 * Holds integer resource ids for string resources used by this module.
 */
package ae.quavivik.smiles.billpayment;

public final class R$string {
  public static final int aed_due = 2132017248;

  public static final int find_offers = 2132019434;

  public static final int pay_bill = 2132020298;
}
