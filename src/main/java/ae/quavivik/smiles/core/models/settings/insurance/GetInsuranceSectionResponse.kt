/*
 * Gson response model holding an optional list of insurance section items, read from the
 * insuranceSection key.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import ae.quavivik.smiles.core.models.base.BaseResponse
import com.google.gson.annotations.SerializedName

class GetInsuranceSectionResponse(@SerializedName("insuranceSection") val insuranceSection: List<InsuranceSectionItem>? = null) : BaseResponse()
