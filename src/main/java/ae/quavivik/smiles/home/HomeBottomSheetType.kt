/*
 * Lists the kinds of bottom sheet the home screen can show, with NONE meaning none.
 */
package ae.quavivik.smiles.home

enum class HomeBottomSheetType {
    VERIFY_EMAIL,
    PERMISSION,
    SEARCH_CITIES,
    CATEGORIES,
    AUTO_DETECT_LOCATION,
    NONE
}
