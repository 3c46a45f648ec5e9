/*
 * Holds an optional ConfigInfoModel, a loading flag and an error message, all unset by default.
 */
package ae.quavivik.smiles.login.ui

import ae.quavivik.smiles.core.models.home.getconfiginfoitems.ConfigInfoModel

data class PromoDetailsState(
    val data: ConfigInfoModel? = null,
    val isLoading: Boolean = false,
    val error: String? = null,
)
