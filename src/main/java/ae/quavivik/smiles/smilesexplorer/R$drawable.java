/*
 * Integer IDs for the drawable resources this module uses; code passes them to resource lookups
 * such as getDrawable to load the images.
 */
package ae.quavivik.smiles.smilesexplorer;

public final class R$drawable {
  public static final int arrows_diagrams = 2131230942;

  public static final int explorer_bottom_img = 2131231952;

  public static final int ic_tick_green = 2131232724;

  public static final int icon_copy_explorer = 2131232775;

  public static final int navigation_maps = 2131233035;

  public static final int pass_success_thumbs_up = 2131233075;

  public static final int success_image = 2131233459;

  public static final int voucher_gifts = 2131233524;
}
