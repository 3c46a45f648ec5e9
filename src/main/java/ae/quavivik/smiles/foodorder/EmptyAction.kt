/*
 * Function object that does nothing when invoked, usable as a placeholder callback.
 */
package ae.quavivik.smiles.foodorder

private object EmptyAction : () -> Unit {

    override fun invoke() {
    }
}
