/*
 * Integer IDs for the color resources this module uses; code passes them to resource lookups to
 * obtain the actual colors.
 */
package ae.quavivik.smiles.smilesexplorer;

public final class R$color {
  public static final int explorer_bottom_bg_color = 2131100062;

  public static final int home_search_container_light_bg = 2131100141;

  public static final int lightGrey_details = 2131100275;

  public static final int light_blue = 2131100280;

  public static final int white = 2131101700;
}
