/*
 * Request body sending one subscriptionSegment value; the field is private, so it is set only
 * through the constructor.
 */
package ae.quavivik.smiles.core.models.smilessubscription.segmentbenefits

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SegmentBenefitsRequest(
@Expose
@SerializedName("subscriptionSegment")
private var subscriptionSegment: String?): BaseRequest()
