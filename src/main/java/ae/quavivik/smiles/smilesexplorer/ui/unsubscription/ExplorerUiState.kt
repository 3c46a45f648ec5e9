/*
 * Immutable explorer screen state: the loading flag, any error, and explorer type, package,
 * voucher code and platinum limit, which start as null or false.
 */
package ae.quavivik.smiles.smilesexplorer.ui.unsubscription

import ae.quavivik.smiles.core.models.sections.SMILE_EXPLORER_TYPE

data class ExplorerUiState(
  val isLoading: Boolean = false,
  val onError: Throwable? = null,
  val explorerType: SMILE_EXPLORER_TYPE? = null,
  val explorerPackageType: String? = null,
  val explorerVoucherCode: String? = null,
  val platinumLimitReached: Boolean? = null
)
