/*
 * Maps a list position to its item's content type; index must lie within items.
 */
package ae.quavivik.smiles.foodorder

private class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
