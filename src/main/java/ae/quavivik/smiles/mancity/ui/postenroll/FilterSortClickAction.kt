package ae.quavivik.smiles.mancity.ui.postenroll

/**
 * Forwards the sort click.
 *
 * @param onFilterSortClick Callback invoked on sort click
 */
class FilterSortClickAction(
    private val onFilterSortClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Only forwards the call; nothing is read or changed here.
        onFilterSortClick.invoke()
    }
}
