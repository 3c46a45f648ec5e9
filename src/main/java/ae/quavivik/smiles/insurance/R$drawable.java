/*
 * Holds a single drawable resource id as a static final int.
 */
package ae.quavivik.smiles.insurance;

public final class R$drawable {
  public static final int frame_627321 = 2131231974;
}
