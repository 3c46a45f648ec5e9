/*
 * Names which categories bottom sheet to show: filter, sort, or none.
 */
package ae.quavivik.smiles.ui

enum class CategoriesBottomSheetType {
    FILTER_BOTTOM_SHEET,
    SORT_BOTTOM_SHEET,
    NONE
}
