/*
 * Forwards each invocation to the search-navigation callback, giving it a named Function0 type.
 */
package ae.quavivik.smiles.categories.screens

internal class OccasionThemeToolbarNavigateLambda(
    private val navigateToSearchActivity: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        navigateToSearchActivity.invoke()
    }
}
