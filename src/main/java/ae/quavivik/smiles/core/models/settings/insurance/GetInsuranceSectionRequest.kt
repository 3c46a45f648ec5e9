/*
 * Request model that adds no fields of its own beyond those BaseRequest carries.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import ae.quavivik.smiles.core.models.base.BaseRequest

class GetInsuranceSectionRequest: BaseRequest() {

}
