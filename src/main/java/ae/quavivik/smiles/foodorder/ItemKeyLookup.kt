/*
 * Maps a list position to its item's key through the key function.
 */
package ae.quavivik.smiles.foodorder

private class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
