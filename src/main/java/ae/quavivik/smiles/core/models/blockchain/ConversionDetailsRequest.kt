/*
 * Request naming one transaction and its source and target partner codes, sent by Gson under the
 * same names.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseRequest

import com.google.gson.annotations.SerializedName

class ConversionDetailsRequest : BaseRequest {
    @SerializedName("sourceTransactionId")
    var sourceTransactionId: String? = null

    @SerializedName("sourcePartnerCode")
    var sourcePartnerCode: String? = null

    @SerializedName("targetPartnerCode")
    var targetPartnerCode: String? = null

    /**
     * The no-argument form leaves all three fields null, for callers that set them afterwards.
     */
    constructor() {}
    constructor(sourceTransactionId: String?, sourcePartnerCode: String?, targetPartnerCode: String?) {
        this.sourceTransactionId = sourceTransactionId
        this.sourcePartnerCode = sourcePartnerCode
        this.targetPartnerCode = targetPartnerCode
    }
}
