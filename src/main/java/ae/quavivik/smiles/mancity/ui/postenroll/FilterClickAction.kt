package ae.quavivik.smiles.mancity.ui.postenroll

/**
 * Forwards the filter click.
 *
 * @param onFilterClick Callback invoked on filter click
 */
class FilterClickAction(
    private val onFilterClick: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        // Only forwards the call; nothing is read or changed here.
        onFilterClick.invoke()
    }
}
