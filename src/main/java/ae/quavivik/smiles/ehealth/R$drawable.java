/*
 * Integer resource identifiers for the drawables this package references.
 */
package ae.quavivik.smiles.ehealth;

public final class R$drawable {
  public static final int ic_add_expend_icon = 2131232179;

  public static final int ic_remove = 2131232663;
}
