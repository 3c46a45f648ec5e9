/*
 * Holds a tab's title, its icon and a ribbon-text flag that defaults to off.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.Icon

data class TabModel(val title: String, val icon: Icon, val isShowPickupRibbonText: Boolean = false)
