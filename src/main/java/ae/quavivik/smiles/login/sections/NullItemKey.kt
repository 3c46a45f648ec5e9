/*
 * Key function that ignores its item and always returns null.
 */
package ae.quavivik.smiles.login.sections

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
