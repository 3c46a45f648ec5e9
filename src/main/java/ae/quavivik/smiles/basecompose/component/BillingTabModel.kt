/*
 * Holds a billing tab's title and its selected and unselected icons.
 */
package ae.quavivik.smiles.basecompose.component

import ae.quavivik.smiles.basecompose.icon.Icon

data class BillingTabModel(
    val title: String,
    val selectedIcon: Icon.DrawableResourceIcon,
    val unSelectedIcon: Icon.DrawableResourceIcon
)
