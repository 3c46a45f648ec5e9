/*
 * Holds one offer's full details as read from JSON (each annotated property maps to the key in its
 * @SerializedName) and carries them between Android components as a Parcelable. writeToParcel
 * writes the constructor fields in declaration order, and the private Parcel constructor reads
 * them back in exactly that order, so the two must always change together. Nullable lists and
 * nested objects go through the stream behind an int presence flag. equals, hashCode and toString
 * all walk every constructor field, recursing into nested models and child offers.
 * isPointsEnabled, value, recommendationModelEvent and listingCategoryId have no Gson annotations.
 */
package ae.quavivik.smiles.core.models.offerlisting.offerdetails

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and an
 * instance built through it starts from these values. Most lists default to null, but
 * whatYouGetList and additionalInfo default to empty lists. value defaults to 1, listingCategoryId
 * to -1, and isPointsEnabled and isAccountTotalLimit to true. voucherPromoText and
 * accountTotalLimit are private, yet they still take part in parcelling, equality and toString.
 */
class OfferDetailsResponse(@Expose @SerializedName("offerId")
                           var offerId: String? = null,
                           @Expose @SerializedName("offerTitle")
                           var offerTitle: String? = null,
                           @Expose @SerializedName("pointsValue")
                           var pointsValue: Int = 0,
                           @Expose @SerializedName("dirhamValue")
                           var dirhamValue: Double = 0.0,
                           @Expose @SerializedName("offerType")
                           var offerType: String? = null,
                           @Expose @SerializedName("offerTypeAr")
                           var offerTypeAr: String? = null,
                           @Expose @SerializedName("categoryId")
                           var categoryId: Int = 0,
                           @Expose @SerializedName("whatYouGetList")
                           var whatYouGetList: ArrayList<String>? = ArrayList(),
                           @Expose @SerializedName("description")
                           val description: String? = null,
                           @Expose @SerializedName("voucherDenominations")
                           val voucherDenominations: List<VoucherDenominationModel>? = null,
                           @Expose @SerializedName("merchantLocation")
                           val merchantLocation: List<MerchantLocationModel>? = null,
                           @Expose @SerializedName("termsAndConditions")
                           var termsAndConditions: String? = null,
                           @Expose @SerializedName("offerImageUrl")
                           var offerImageUrl: String? = null,
                           @Expose @SerializedName("relatedOffers")
                           val relatedOffers: List<OfferModel>? = null,
                           @Expose @SerializedName("showLocationFlag")
                           val isShowLocationFlag: Boolean = false,
                           @Expose @SerializedName("offerValidDate")
                           val offerValidDate: String? = null,
                           @Expose @SerializedName("estimatedSavings")
                           val estimatedSavings: String? = null,
                           @Expose @SerializedName("partnerName")
                           var partnerName: String? = null,
                           @Expose @SerializedName("additionalInfo")
                           var additionalInfo: List<AdditionalInfo?>? = ArrayList(),
                           @Expose @SerializedName("eligibleFlag")
                           var eligibleFlag: String? = null,
                           @Expose @SerializedName("ineligibleMsg")
                           val ineligibleMsg: String? = null,
                           @Expose @SerializedName("ineligibleTitle")
                           val ineligibleTitle: String? = null,
                           @Expose @SerializedName("isWishlisted")
                           val wishlisted: Boolean = false,
                           @Expose @SerializedName("partnerPointRate")
                           var partnerPointRate: Double = 0.0,
                           @Expose @SerializedName("sharingBonus")
                           val sharingBonus: Int = 0,
                           @Expose @SerializedName("partnerImageUrl")
                           val partnerImageUrl: String? = null,
                           @Expose @SerializedName("cinemaOfferFlag")
                           val isCinemaOfferFlag: Boolean = false,
                           @Expose @SerializedName("vatFactor")
                           var vatFactor: Double = 0.0,
                           @Expose @SerializedName("dealVouchers")
                           val dealVouchers: List<DealVoucher>? = null,
                           @Expose @SerializedName("minVoucherDenomination")
                           val minVoucherDenomination: VoucherDenominationModel? = null,
                           @Expose @SerializedName("maxVoucherDenomination")
                           val maxVoucherDenomination: VoucherDenominationModel? = null,
                           @Expose @SerializedName("incrementalDenomination")
                           val incrementalDenomination: Int = 0,
                           @Expose @SerializedName("dynamicDenomination")
                           val isDynamicDenomination: Boolean = false,
                           @Expose @SerializedName("maximumQuantity")
                           var maximumQuantity: Int = 0,
                           @Expose @SerializedName("originalPointsValue")
                           val originalPointsValue: Int = 0,
                           @Expose @SerializedName("originalDirhamValue")
                           val originalDirhamValue: Double = 0.0,
                           @Expose @SerializedName("lifestyleSubscriberFlag")
                           val isLifestyleSubscriberFlag: Boolean = false,
                           @Expose @SerializedName("voucherSharingFlag")
                           val isVoucherSharingFlag: Boolean = false,
                           @Expose @SerializedName("voucherPromoText")
                           private val voucherPromoText: String? = null,
                           @Expose @SerializedName("isBirthdayOffer")
                           val isBirthdayOffer: Boolean = false,
                           @Expose @SerializedName("isRedeemedOffer")
                           val isRedeemedOffer: Boolean = false,
                           @Expose @SerializedName("redeemedTxt")
                           val redeemedTxt: String? = null,
                           @Expose @SerializedName("birthdayTxt")
                           val birthdayTxt: String? = null,
                           @Expose @SerializedName("offerPromotionText")
                           val offerPromotionText: String? = null,
                           @Expose @SerializedName("paymentMethods")
                           var paymentOptions: List<PaymentOption>? = null,
                           @Expose @SerializedName("childOffers")
                           val childOffers: List<OfferDetailsResponse>? = null,
                           var isPointsEnabled: Boolean = true,
                           @Expose @SerializedName("offerDescription")
                           val offerDescription: String? = null,
                           var value: Int = 1,
                           @Expose @SerializedName("orderFoodDetails")
                           val orderFoodDetails: OrderFoodDetails? = null,
                           @Expose @SerializedName("isAccountTotalLimit")
                           val isAccountTotalLimit: Boolean = true,
                           @Expose @SerializedName("accountTotalLimit")
                           private val accountTotalLimit: Int = 0,
                           var recommendationModelEvent: String? = null,
                           var listingCategoryId:Int = -1) : BaseResponse() {
    // Lists and nested objects are preceded by a presence flag (0 = null)
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.createStringArrayList(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { VoucherDenominationModel.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { MerchantLocationModel.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OfferModel.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { if (parcel.readInt() == 0) null else AdditionalInfo.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { DealVoucher.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else VoucherDenominationModel.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else VoucherDenominationModel.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { PaymentOption.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OfferDetailsResponse.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else OrderFoodDetails.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt()) {
    }

    // Value equality over all the constructor fields listed in the class header, field by field,
    // returning at the first mismatch. Lists compare by their elements in order, so nested models
    // and child offers are compared through their own equals. Any field added to the constructor
    // must be added here, in hashCode, toString and both parcel paths.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any other type; the class is final, so no subclass can break symmetry.
        if (other !is OfferDetailsResponse) return false

        if (offerId != other.offerId) return false
        if (offerTitle != other.offerTitle) return false
        if (pointsValue != other.pointsValue) return false
        // compareTo gives a total order on doubles, so NaN matches NaN and 0.0 differs from -0.0.
        // That agrees with the bit-based Double.hashCode used in hashCode, where plain == would
        // follow IEEE rules.
        if (dirhamValue.compareTo(other.dirhamValue) != 0) return false
        if (offerType != other.offerType) return false
        if (offerTypeAr != other.offerTypeAr) return false
        if (categoryId != other.categoryId) return false
        // ArrayList equality is by content and order, so ["a","b"] and ["b","a"] differ, and an
        // empty list differs from null.
        if (whatYouGetList != other.whatYouGetList) return false
        if (description != other.description) return false
        if (voucherDenominations != other.voucherDenominations) return false
        if (merchantLocation != other.merchantLocation) return false
        if (termsAndConditions != other.termsAndConditions) return false
        if (offerImageUrl != other.offerImageUrl) return false
        if (relatedOffers != other.relatedOffers) return false
        if (isShowLocationFlag != other.isShowLocationFlag) return false
        if (offerValidDate != other.offerValidDate) return false
        if (estimatedSavings != other.estimatedSavings) return false
        if (partnerName != other.partnerName) return false
        if (additionalInfo != other.additionalInfo) return false
        if (eligibleFlag != other.eligibleFlag) return false
        if (ineligibleMsg != other.ineligibleMsg) return false
        if (ineligibleTitle != other.ineligibleTitle) return false
        if (wishlisted != other.wishlisted) return false
        if (partnerPointRate.compareTo(other.partnerPointRate) != 0) return false
        if (sharingBonus != other.sharingBonus) return false
        if (partnerImageUrl != other.partnerImageUrl) return false
        if (isCinemaOfferFlag != other.isCinemaOfferFlag) return false
        if (vatFactor.compareTo(other.vatFactor) != 0) return false
        if (dealVouchers != other.dealVouchers) return false
        if (minVoucherDenomination != other.minVoucherDenomination) return false
        if (maxVoucherDenomination != other.maxVoucherDenomination) return false
        if (incrementalDenomination != other.incrementalDenomination) return false
        if (isDynamicDenomination != other.isDynamicDenomination) return false
        if (maximumQuantity != other.maximumQuantity) return false
        if (originalPointsValue != other.originalPointsValue) return false
        if (originalDirhamValue.compareTo(other.originalDirhamValue) != 0) return false
        if (isLifestyleSubscriberFlag != other.isLifestyleSubscriberFlag) return false
        if (isVoucherSharingFlag != other.isVoucherSharingFlag) return false
        if (voucherPromoText != other.voucherPromoText) return false
        if (isBirthdayOffer != other.isBirthdayOffer) return false
        if (isRedeemedOffer != other.isRedeemedOffer) return false
        if (redeemedTxt != other.redeemedTxt) return false
        if (birthdayTxt != other.birthdayTxt) return false
        if (offerPromotionText != other.offerPromotionText) return false
        if (paymentOptions != other.paymentOptions) return false
        // Recurses into each child offer's equals, so the cost grows with how deeply offers are
        // nested.
        if (childOffers != other.childOffers) return false
        if (isPointsEnabled != other.isPointsEnabled) return false
        if (offerDescription != other.offerDescription) return false
        if (value != other.value) return false
        if (orderFoodDetails != other.orderFoodDetails) return false
        if (isAccountTotalLimit != other.isAccountTotalLimit) return false
        if (accountTotalLimit != other.accountTotalLimit) return false
        if (recommendationModelEvent != other.recommendationModelEvent) return false
        if (listingCategoryId != other.listingCategoryId) return false

        // Reached only when every field matched.
        return true
    }

    /** Kotlin name of [isPointsEnabled]. */
    var pointsEnabled: Boolean
        // Reads and writes the same isPointsEnabled property, so both names always see one value,
        // and equals, hashCode and the parcel only ever use isPointsEnabled.
        @JvmName("pointsEnabledValue") get() = isPointsEnabled
        // On the JVM, isPointsEnabled already produces isPointsEnabled() and
        // setPointsEnabled(boolean). This property's default accessors would be getPointsEnabled()
        // and a second setPointsEnabled(boolean), which clashes. Renaming both accessors to
        // pointsEnabledValue avoids it; Java callers see pointsEnabledValue() and
        // pointsEnabledValue(boolean).
        @JvmName("pointsEnabledValue") set(value) {
            isPointsEnabled = value
        }

    // Combines the fields in the same order as equals with the usual multiply-by-31 fold, so equal
    // objects always hash equally. Int overflow simply wraps, which is harmless for a hash.
    override fun hashCode(): Int {
        // A null field adds 0. For example, with offerId and offerTitle null and pointsValue 5,
        // result goes 0, then 0, then 5, and with dirhamValue 0.0 the next step is 31 * 5 + 0 =
        // 155.
        var result = offerId?.hashCode() ?: 0
        result = 31 * result + (offerTitle?.hashCode() ?: 0)
        result = 31 * result + pointsValue
        // Double.hashCode is derived from the value's bits, matching the compareTo test in equals.
        result = 31 * result + dirhamValue.hashCode()
        result = 31 * result + (offerType?.hashCode() ?: 0)
        result = 31 * result + (offerTypeAr?.hashCode() ?: 0)
        result = 31 * result + categoryId
        result = 31 * result + (whatYouGetList?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (voucherDenominations?.hashCode() ?: 0)
        result = 31 * result + (merchantLocation?.hashCode() ?: 0)
        result = 31 * result + (termsAndConditions?.hashCode() ?: 0)
        result = 31 * result + (offerImageUrl?.hashCode() ?: 0)
        result = 31 * result + (relatedOffers?.hashCode() ?: 0)
        // Boolean.hashCode is 1231 for true and 1237 for false, so each flag still moves the
        // result.
        result = 31 * result + isShowLocationFlag.hashCode()
        result = 31 * result + (offerValidDate?.hashCode() ?: 0)
        result = 31 * result + (estimatedSavings?.hashCode() ?: 0)
        result = 31 * result + (partnerName?.hashCode() ?: 0)
        result = 31 * result + (additionalInfo?.hashCode() ?: 0)
        result = 31 * result + (eligibleFlag?.hashCode() ?: 0)
        result = 31 * result + (ineligibleMsg?.hashCode() ?: 0)
        result = 31 * result + (ineligibleTitle?.hashCode() ?: 0)
        result = 31 * result + wishlisted.hashCode()
        result = 31 * result + partnerPointRate.hashCode()
        result = 31 * result + sharingBonus
        result = 31 * result + (partnerImageUrl?.hashCode() ?: 0)
        result = 31 * result + isCinemaOfferFlag.hashCode()
        result = 31 * result + vatFactor.hashCode()
        result = 31 * result + (dealVouchers?.hashCode() ?: 0)
        result = 31 * result + (minVoucherDenomination?.hashCode() ?: 0)
        result = 31 * result + (maxVoucherDenomination?.hashCode() ?: 0)
        result = 31 * result + incrementalDenomination
        result = 31 * result + isDynamicDenomination.hashCode()
        result = 31 * result + maximumQuantity
        result = 31 * result + originalPointsValue
        result = 31 * result + originalDirhamValue.hashCode()
        result = 31 * result + isLifestyleSubscriberFlag.hashCode()
        result = 31 * result + isVoucherSharingFlag.hashCode()
        result = 31 * result + (voucherPromoText?.hashCode() ?: 0)
        result = 31 * result + isBirthdayOffer.hashCode()
        result = 31 * result + isRedeemedOffer.hashCode()
        result = 31 * result + (redeemedTxt?.hashCode() ?: 0)
        result = 31 * result + (birthdayTxt?.hashCode() ?: 0)
        result = 31 * result + (offerPromotionText?.hashCode() ?: 0)
        result = 31 * result + (paymentOptions?.hashCode() ?: 0)
        // Recurses into each child offer's hashCode, like equals does.
        result = 31 * result + (childOffers?.hashCode() ?: 0)
        result = 31 * result + isPointsEnabled.hashCode()
        result = 31 * result + (offerDescription?.hashCode() ?: 0)
        result = 31 * result + value
        result = 31 * result + (orderFoodDetails?.hashCode() ?: 0)
        result = 31 * result + isAccountTotalLimit.hashCode()
        result = 31 * result + accountTotalLimit
        result = 31 * result + (recommendationModelEvent?.hashCode() ?: 0)
        result = 31 * result + listingCategoryId
        return result
    }

    // Prints every constructor field, including the private voucherPromoText and
    // accountTotalLimit. Nested lists print through their elements' own toString, so child offers
    // print in full.
    override fun toString(): String {
        return "OfferDetailsResponse(offerId=$offerId, offerTitle=$offerTitle, pointsValue=$pointsValue, dirhamValue=$dirhamValue, offerType=$offerType, offerTypeAr=$offerTypeAr, categoryId=$categoryId, whatYouGetList=$whatYouGetList, description=$description, voucherDenominations=$voucherDenominations, merchantLocation=$merchantLocation, termsAndConditions=$termsAndConditions, offerImageUrl=$offerImageUrl, relatedOffers=$relatedOffers, isShowLocationFlag=$isShowLocationFlag, offerValidDate=$offerValidDate, estimatedSavings=$estimatedSavings, partnerName=$partnerName, additionalInfo=$additionalInfo, eligibleFlag=$eligibleFlag, ineligibleMsg=$ineligibleMsg, ineligibleTitle=$ineligibleTitle, wishlisted=$wishlisted, partnerPointRate=$partnerPointRate, sharingBonus=$sharingBonus, partnerImageUrl=$partnerImageUrl, isCinemaOfferFlag=$isCinemaOfferFlag, vatFactor=$vatFactor, dealVouchers=$dealVouchers, minVoucherDenomination=$minVoucherDenomination, maxVoucherDenomination=$maxVoucherDenomination, incrementalDenomination=$incrementalDenomination, isDynamicDenomination=$isDynamicDenomination, maximumQuantity=$maximumQuantity, originalPointsValue=$originalPointsValue, originalDirhamValue=$originalDirhamValue, isLifestyleSubscriberFlag=$isLifestyleSubscriberFlag, isVoucherSharingFlag=$isVoucherSharingFlag, voucherPromoText=$voucherPromoText, isBirthdayOffer=$isBirthdayOffer, isRedeemedOffer=$isRedeemedOffer, redeemedTxt=$redeemedTxt, birthdayTxt=$birthdayTxt, offerPromotionText=$offerPromotionText, paymentOptions=$paymentOptions, childOffers=$childOffers, isPointsEnabled=$isPointsEnabled, offerDescription=$offerDescription, value=$value, orderFoodDetails=$orderFoodDetails, isAccountTotalLimit=$isAccountTotalLimit, accountTotalLimit=$accountTotalLimit, recommendationModelEvent=$recommendationModelEvent, listingCategoryId=$listingCategoryId)"
    }

    // Writes the fields in the same sequence the private constructor reads them. Strings, ints and
    // doubles go as-is, and booleans as 1 or 0, read back as != 0. Nullable lists and objects are
    // prefixed by a presence flag. Any reordering, or a field written here but not read there,
    // shifts every later read and corrupts the rest of the object.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerId)
        parcel.writeString(offerTitle)
        parcel.writeInt(pointsValue)
        parcel.writeDouble(dirhamValue)
        parcel.writeString(offerType)
        parcel.writeString(offerTypeAr)
        parcel.writeInt(categoryId)
        // writeStringList stores its own length, and null, so createStringArrayList can restore
        // whatYouGetList without a separate flag.
        parcel.writeStringList(whatYouGetList)
        parcel.writeString(description)
        // A null list writes a single 0. Otherwise it writes 1, the element count, then each
        // element in order, e.g. two denominations become 1, 2, item0, item1, and an empty list
        // becomes 1, 0. The elvis branch fires only because the let block ends in forEach and
        // yields Unit. If that block ever evaluated to null, a stray 0 would also be written.
        voucherDenominations?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        merchantLocation?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        parcel.writeString(termsAndConditions)
        parcel.writeString(offerImageUrl)
        relatedOffers?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        parcel.writeInt(if(isShowLocationFlag) 1 else 0)
        parcel.writeString(offerValidDate)
        parcel.writeString(estimatedSavings)
        parcel.writeString(partnerName)
        // Elements may be null here, so each element gets its own flag: 1 followed by its data, or
        // just 0. The reader mirrors this with a per-element check. For example, [a, null] writes
        // 1, 2, 1, a, 0.
        additionalInfo?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it?.let{ writeInt(1);it.writeToParcel(this, flags) }?:writeInt(0) }  } }
                ?:parcel.writeInt(0)
        parcel.writeString(eligibleFlag)
        parcel.writeString(ineligibleMsg)
        parcel.writeString(ineligibleTitle)
        parcel.writeInt(if(wishlisted) 1 else 0)
        parcel.writeDouble(partnerPointRate)
        parcel.writeInt(sharingBonus)
        parcel.writeString(partnerImageUrl)
        parcel.writeInt(if(isCinemaOfferFlag) 1 else 0)
        parcel.writeDouble(vatFactor)
        dealVouchers?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        // Single nested object: 1 followed by its data, or just 0 when absent. The reader checks
        // the same flag before calling the model's CREATOR.
        minVoucherDenomination?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        maxVoucherDenomination?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        parcel.writeInt(incrementalDenomination)
        parcel.writeInt(if(isDynamicDenomination) 1 else 0)
        parcel.writeInt(maximumQuantity)
        parcel.writeInt(originalPointsValue)
        parcel.writeDouble(originalDirhamValue)
        parcel.writeInt(if(isLifestyleSubscriberFlag) 1 else 0)
        parcel.writeInt(if(isVoucherSharingFlag) 1 else 0)
        parcel.writeString(voucherPromoText)
        parcel.writeInt(if(isBirthdayOffer) 1 else 0)
        parcel.writeInt(if(isRedeemedOffer) 1 else 0)
        parcel.writeString(redeemedTxt)
        parcel.writeString(birthdayTxt)
        parcel.writeString(offerPromotionText)
        paymentOptions?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        // Each child offer writes itself through this same method, so nested offers are written
        // depth-first and read back the same way.
        childOffers?.let { list -> with(parcel) { writeInt(1);writeInt(list.count()); list.forEach { it.writeToParcel(this, flags) }  } }
                ?:parcel.writeInt(0)
        // isPointsEnabled has no JSON key but is still parcelled, so a value set in code survives
        // the trip.
        parcel.writeInt(if(isPointsEnabled) 1 else 0)
        parcel.writeString(offerDescription)
        parcel.writeInt(value)
        // Same flag scheme as the voucher denomination objects above.
        orderFoodDetails?.let { parcel.writeInt(1);it.writeToParcel(parcel, flags) }?:parcel.writeInt(0)
        parcel.writeInt(if(isAccountTotalLimit) 1 else 0)
        parcel.writeInt(accountTotalLimit)
        parcel.writeString(recommendationModelEvent)
        // Last field; the reader's final readInt must stay paired with it.
        parcel.writeInt(listingCategoryId)
    }

    // Parcelable.Creator for this class; the Parcel constructor is private, and this nested class
    // is the only shown code that calls it.
    class Creator : Parcelable.Creator<OfferDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): OfferDetailsResponse {
            // Delegates to the private constructor, which consumes the fields in writeToParcel's
            // order.
            return OfferDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OfferDetailsResponse?> {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferDetailsResponse> = Creator()
    }
}
