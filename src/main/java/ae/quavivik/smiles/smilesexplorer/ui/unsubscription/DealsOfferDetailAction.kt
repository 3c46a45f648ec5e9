/*
 * A click action that does nothing; deals rows use it instead of opening details.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

internal object DealsOfferDetailAction : () -> Unit {
    override fun invoke() {
    }
}
