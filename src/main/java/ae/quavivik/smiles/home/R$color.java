/*
 * Color resource ids of this module, held as int constants and passed to resource lookups rather
 * than read as values.
 */
package ae.quavivik.smiles.home;

public final class R$color {
  public static final int home_search_container_bg = 2131100140;

  public static final int home_search_container_light_bg = 2131100141;

  public static final int home_search_text_color = 2131100142;

  public static final int home_search_text_dark_color = 2131100143;

  public static final int home_top_reward_points_container_bg = 2131100145;

  public static final int white = 2131101700;
}
