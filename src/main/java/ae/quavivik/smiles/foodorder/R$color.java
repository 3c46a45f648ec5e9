/*
 * Holds the int resource ids of the colors this module uses. Pass one to a lookup such as
 * Resources.getColor to get the actual color value.
 */
package ae.quavivik.smiles.foodorder;

public final class R$color {
  public static final int black = 2131099729;

  public static final int black30 = 2131099732;

  public static final int black50 = 2131099734;

  public static final int greyishThree = 2131100121;

  public static final int order_cancelled_color = 2131101030;

  public static final int order_confirmation_color = 2131101032;

  public static final int order_delivered_color = 2131101033;

  public static final int order_tracking_purple = 2131101038;

  public static final int transparent = 2131101656;

  public static final int white = 2131101700;
}
