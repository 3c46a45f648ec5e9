/*
 * Integer resource identifiers for the colors this package references.
 */
package ae.quavivik.smiles.ehealth;

public final class R$color {
  public static final int benefits_section_bg_color = 2131099721;

  public static final int faq_item_color = 2131100064;
}
