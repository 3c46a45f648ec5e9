/*
 * Adds no fields, so it holds only what BaseResponse defines.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse

class StampLoginLogoutResponse : BaseResponse() {
}
