/*
 * Turns a per-item key function into an index lookup over the given list.
 */
package ae.quavivik.smiles.login.sections

class ItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
