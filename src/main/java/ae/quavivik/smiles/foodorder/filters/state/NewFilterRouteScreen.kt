/*
 * Two fixed filter screens, each an object holding a private route string.
 */
package ae.quavivik.smiles.foodorder.filters.state

sealed class NewFilterRouteScreen(private val route: String) {
    object FilterBy : NewFilterRouteScreen("FilterBy")
    object Cuisines : NewFilterRouteScreen("Cuisines")
}
