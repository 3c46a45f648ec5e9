/*
 * Holds a view id used with findViewById to locate the map view.
 */
package ae.quavivik.smiles.foodorder;

public final class R$id {
  public static final int huaweiMapView = 2131363513;
}
