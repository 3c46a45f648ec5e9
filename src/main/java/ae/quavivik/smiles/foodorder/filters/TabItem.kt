/*
 * A plain value type holding one tab's title text.
 */
package ae.quavivik.smiles.foodorder.filters

data class TabItem(val title: String)
