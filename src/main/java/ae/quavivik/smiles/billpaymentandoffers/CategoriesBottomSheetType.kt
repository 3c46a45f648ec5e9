/*
 * Declares three bottom sheet choices: filter, sort, and NONE for neither.
 */
package ae.quavivik.smiles.billpaymentandoffers

enum class CategoriesBottomSheetType {
    FILTER_BOTTOM_SHEET, SORT_BOTTOM_SHEET, NONE
}
