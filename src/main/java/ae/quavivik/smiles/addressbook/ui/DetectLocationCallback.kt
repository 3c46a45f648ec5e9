/*
 * Wraps a no-argument lambda as a Function0 that forwards each call.
 */
package ae.quavivik.smiles.addressbook.ui

internal class DetectLocationCallback(private val detectLocation: () -> Unit) : Function0<Unit> {
    override fun invoke() = detectLocation.invoke()
}
