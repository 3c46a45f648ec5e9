/*
 * Wraps a no-argument search lambda as a Function0, forwarding each call.
 */
package ae.quavivik.smiles.addressbook.ui

internal class SearchLocationCallback(private val searchLocation: () -> Unit) : Function0<Unit> {
    override fun invoke() = searchLocation.invoke()
}
