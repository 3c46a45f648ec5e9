/*
 * No-argument callback that calls showHideCitiesBottomSheet on the held view model with false.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.addressbook.viewmodels.SetUserLocationViewModel

internal class HideCitiesSheet(private val viewModel: SetUserLocationViewModel) : Function0<Unit> {
    override fun invoke() = viewModel.showHideCitiesBottomSheet(false)
}
