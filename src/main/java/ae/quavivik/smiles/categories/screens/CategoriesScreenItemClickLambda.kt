/*
 * Wraps the guest bottom sheet callback as a named Function0 that forwards each call.
 */
package ae.quavivik.smiles.categories.screens

internal class CategoriesScreenItemClickLambda(
    private val onItemClickShowGuestBottomSheet: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        onItemClickShowGuestBottomSheet.invoke()
    }
}
