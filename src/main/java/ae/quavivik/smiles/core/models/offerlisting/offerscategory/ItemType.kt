/*
 * Marks whether a list item is a header or a category.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerscategory

enum class ItemType {
    HEADER,
    CATEGORY
}
