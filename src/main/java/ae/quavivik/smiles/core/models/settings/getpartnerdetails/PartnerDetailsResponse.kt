/*
 * Holds the JSON reply for one partner's details: name, distance, image, code, descriptive texts,
 * merchant locations and offers, on top of BaseResponse. Every field is nullable or defaulted, so
 * a key the JSON lacks leaves null, or false for the subscriber flag.
 */
package ae.quavivik.smiles.core.models.settings.getpartnerdetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.MerchantLocationModel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * partnerDistance is kept as a string, so any unit or format is whatever the JSON holds;
 * isLifestyleSubscriberFlag maps to the JSON key lifestyleSubscriberFlag.
 */
public class PartnerDetailsResponse(
    @Expose
    @SerializedName(value = "partnerName")
    public val partnerName: String? = null,
    @Expose
    @SerializedName(value = "partnerDistance")
    public val partnerDistance: String? = null,
    @Expose
    @SerializedName(value = "imageURL")
    public val imageURL: String? = null,
    @Expose
    @SerializedName(value = "partnerCode")
    public val partnerCode: String? = null,
    @Expose
    @SerializedName(value = "merchantLocations")
    public val merchantLocations: List<MerchantLocationModel>? = null,
    @Expose
    @SerializedName(value = "whatYouGet")
    public val whatYouGet: String? = null,
    @Expose
    @SerializedName(value = "partnerDescription")
    public val partnerDescription: String? = null,
    @Expose
    @SerializedName(value = "termsAndConditions")
    public val termsAndConditions: String? = null,
    @Expose
    @SerializedName(value = "partnerOffers")
    public val partnerOffers: ArrayList<OfferModel>? = null,
    @Expose
    @SerializedName(value = "lifestyleSubscriberFlag")
    public val isLifestyleSubscriberFlag: Boolean = false,
) :
    BaseResponse()
