/*
 * Key function that returns null for every item it receives.
 */
package ae.quavivik.smiles.foodorder

private object NullItemKey : (Any?) -> Nothing? {

    override fun invoke(value: Any?): Nothing? {
        return null
    }
}
