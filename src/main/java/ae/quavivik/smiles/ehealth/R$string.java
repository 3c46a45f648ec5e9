/*
 * Integer resource identifiers for the strings this package references.
 */
package ae.quavivik.smiles.ehealth;

public final class R$string {
  public static final int error = 2132019250;

  public static final int ok = 2132020200;

  public static final int try_again_later = 2132021040;
}
