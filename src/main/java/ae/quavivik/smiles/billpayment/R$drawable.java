/*
 * Holds integer resource ids for the selected and unselected drawables used by this module.
 */
package ae.quavivik.smiles.billpayment;

public final class R$drawable {
  public static final int money_selected = 2131232937;

  public static final int money_unselected = 2131232938;

  public static final int shopping_ecommerce_selected = 2131233326;

  public static final int shopping_ecommerce_unselected = 2131233327;
}
