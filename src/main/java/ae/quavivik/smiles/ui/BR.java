/*
 * Data binding field ids for this module; only _all, with id 0, exists.
 */
package ae.quavivik.smiles.ui;

public class BR {
  public static final int _all = 0;
}
