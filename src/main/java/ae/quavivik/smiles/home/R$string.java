/*
 * String resource ids of this module, held as int constants.
 */
package ae.quavivik.smiles.home;

public final class R$string {
  public static final int email_verification_sent = 2132019201;

  public static final int error = 2132019250;
}
