/*
 * Integer resource identifier for the dimension this package references.
 */
package ae.quavivik.smiles.ehealth;

public final class R$dimen {
  public static final int x_16 = 2131167118;
}
