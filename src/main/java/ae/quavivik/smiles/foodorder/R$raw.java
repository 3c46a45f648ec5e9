/*
 * Holds raw resource ids, which are read through Resources.openRawResource.
 */
package ae.quavivik.smiles.foodorder;

public final class R$raw {
  public static final int heart_animation = 2131951657;

  public static final int maps_theme_hms = 2131951663;
}
