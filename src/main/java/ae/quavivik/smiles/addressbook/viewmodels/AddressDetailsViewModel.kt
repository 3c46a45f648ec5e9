/*
 * A Hilt-injected view model that adds no members of its own: it passes the injected use-case
 * provider straight to BaseSectionsViewModel and inherits all behaviour from it.
 */
package ae.quavivik.smiles.addressbook.viewmodels

import ae.quavivik.smiles.base.usecaseprovider.BaseSectionsUseCasesProvider
import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddressDetailsViewModel @Inject constructor(baseSectionsUseCasesProvider: BaseSectionsUseCasesProvider) : BaseSectionsViewModel(baseSectionsUseCasesProvider)
