/*
 * Lists the bottom sheet kinds as enum constants: filter, sort, upgrade and NONE.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

enum class SubscriptionBottomSheetType {
    FILTER_BOTTOM_SHEET,
    SORT_BOTTOM_SHEET,
    UPGRADE_BOTTOM_SHEET,
    NONE
}
