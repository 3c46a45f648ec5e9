/*
 * Click callback object that opens search through searchActivity, using the context it was built
 * with, on each invocation.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import android.content.Context

internal class SearchActivityClick(
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        searchActivity(context)
    }
}
