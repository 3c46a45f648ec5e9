/*
 * Holds the details of one order as read from JSON through Gson's @SerializedName mapping, and
 * carries them between Android components as a Parcelable. Data comes in through Gson, or through
 * the constructor, whose defaults fill any value that is left out. It leaves through writeToParcel
 * and comes back through Creator.createFromParcel, and both must walk the fields in the same
 * sequence. The getters at the end build display values from the raw fields: they pick a
 * description, mask the card, classify the tracking mode and join the restaurant name with its
 * address. Only orderStatus, smallImageAnimationUrl and the body status-text properties can change
 * after construction.
 */
package ae.quavivik.smiles.core.models.mamba.orderdetails

import ae.quavivik.smiles.core.models.base.ValidationHelper
import ae.quavivik.smiles.core.models.mamba.mambarating.OrderRating
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner
import ae.quavivik.smiles.core.models.smilessubscription.SubscriptionBannerV2
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OrderDetails(
    @SerializedName("deliveryCharges")
    val deliveryCharges: Double = 0.0,

    @SerializedName("latitude")
    val latitude: Double = 0.0,

    @SerializedName("longitude")
    val longitude: Double = 0.0,

    @SerializedName("deliveryLatitude")
    val deliveryLatitude: Double = 0.0,

    @SerializedName("deliveryLongitude")
    val deliveryLongitude: Double = 0.0,

    @SerializedName("totalSaving")
    val totalSaving: Double = 0.0,

    @SerializedName("orderNumber")
    val orderNumber: String? = null,

    @SerializedName("grandTotal")
    val grandTotal: Double = 0.0,

    @SerializedName("paymentReference")
    private val paymentReference: String? = null,

    @SerializedName("orderStatus")
    var orderStatus: Int = 0,

    @SerializedName("discount")
    private val discount: String? = null,

    @SerializedName("orderDescription")
    val orderDescription: String? = null,

    @SerializedName("orderDescriptionRange")
    private val orderDescriptionRange: String? = null,

    @SerializedName("orderDescriptionRangeV2")
    private val orderDescriptionRangeV2: String? = null,

    @SerializedName("points")
    private val points: Int = 0,

    @SerializedName("totalAmount")
    val totalAmount: Double = 0.0,

    @SerializedName("orderTime")
    val orderTime: String? = null,

    @SerializedName("restaurantAddress")
    val restaurantAddress: String? = null,

    @SerializedName("restaurantName")
    val restaurantName: String? = null,

    @SerializedName("vatPrice")
    val vatPrice: Double = 0.0,

    @SerializedName("recipient")
    val recipient: String? = null,

    @SerializedName("deliveryRegion")
    private val deliveryRegion: String? = null,

    @SerializedName("promoCodeDiscount")
    val promoCodeDiscount: Double = 0.0,

    @SerializedName("promoCode")
    val promoCode: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("orderTimeOut")
    val orderTimeOut: Long = 0,

    @SerializedName("deliveryAdrress")
    val deliveryAdrress: String? = null,

    @SerializedName("deliveryTime")
    private val deliveryTime: Int = 0,

    @SerializedName("deliveryTimeRange")
    val deliveryTimeRange: String? = null,

    @SerializedName("deliveryTimeRangeV2")
    val deliveryTimeRangeV2: String? = null,

    @SerializedName("addressTitle")
    val addressTitle: String? = null,

    @SerializedName("isCancelationAllowed")
    val isCancelationAllowed: Boolean = false,

    @SerializedName("determineStatus")
    val isDetermineStatus: Boolean = false,

    @SerializedName("orderType")
    val orderType: String? = null,

    @SerializedName("creditCard")
    private val creditCard: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("driverName")
    val driverName: String? = null,

    @SerializedName("restaurentNumber")
    val restaurantNumber: String? = null,

    @SerializedName("liveTracking")
    private val liveTracking: Boolean = false,

    @SerializedName("iconUrl")
    val iconUrl: String? = null,

    @SerializedName("imageUrl")
    private val imageUrl: String? = null,

    @SerializedName("cookingInstruction")
    val cookingInstruction: String? = null,

    @SerializedName("paymentType")
    val paymentType: String? = null,

    @SerializedName("paidAedPoints")
    val paidAedPoints: Double = 0.0,

    @SerializedName("paidAedAmount")
    val paidAedAmount: Double = 0.0,

    @SerializedName("paidCashVoucher")
    val paidCashVoucher: Double = 0.0,

    @SerializedName("trackingType")
    private val trackingType: String? = null,

    @SerializedName("liveTrackingUrl")
    val liveTrackingUrl: String? = null,

    @SerializedName("reOrder")
    val isReOrder: Boolean = false,

    @SerializedName("isFirstOrder")
    private val isFirstOrder: Boolean = false,

    @SerializedName("earnPoints")
    val earnPoints: Int = 0,

    @SerializedName("refundTitle")
    val refundTitle: String? = null,

    @SerializedName("refundDescription")
    val refundDescription: String? = null,

    @SerializedName("refundIcon")
    val refundIcon: String? = null,

    @SerializedName("refundType")
    private val refundType: String? = null,

    @SerializedName("refundAmount")
    private val refundAmount: String? = null,

    @SerializedName("inlineItemIncluded")
    val isInlineItemIncluded: Boolean = false,

    @SerializedName("virtualEventIcon")
    val virtualEventIcon: String? = null,

    @SerializedName("virtualEventTitle")
    val virtualEventTitle: String? = null,

    @SerializedName("virtualEventDescription")
    val virtualEventDescription: String? = null,

    @SerializedName("virtualRestaurantIncluded")
    val virtualRestaurantIncluded: Boolean = false,

    @SerializedName("inlineItemTotal")
    val inlineItemTotal: Double = 0.0,

    @SerializedName("virtualOrderTitle")
    val virtualOrderTitle: String? = null,

    @SerializedName("isVatable")
    private val isVatable: Boolean = false,

    @SerializedName("vatDescription")
    val vatDescription: String? = null,

    @SerializedName("inlineItemTotalDesc")
    val inlineItemTotalDesc: String? = null,

    @SerializedName("reOrderText")
    val reOrderText: String? = null,

    @Expose
    @SerializedName("isDeliveryFree")
    val isDeliveryFree: Boolean = false,

    @Expose
    @SerializedName("subscriptionBanner")
    val subscriptionBanner: SubscriptionBanner? = null,

    @Expose
    @SerializedName("subscriptionBannerV2")
    val subscriptionBannerV2: SubscriptionBannerV2? = null,

    @SerializedName("changeTypeTimer")
    val changeTypeTimer: Int = 0,

    @SerializedName("liveTrackingId")
    val liveTrackingId: String? = null,

    @SerializedName("orderRatings")
    val orderRatings: List<OrderRating>? = null,

    @Expose
    @SerializedName("deliveryTip")
    val deliveryTip: Int = 0,

    @Expose
    @SerializedName("restaurantId")
    val restaurantId: String? = null,

    @Expose
    @SerializedName("subTitle")
    val subTitle: String? = null,

    @Expose
    @SerializedName("isLiveChatEnable")
    val liveChatEnable: Boolean = false,

    @SerializedName("partnerNumber")
    @Expose
    val partnerNumber: String? = null,

    @SerializedName("orderId")
    val orderId: String? = null,

    @SerializedName("deliveredTime")
    private val deliveredTime: String? = null,

    @SerializedName("subStatusText")
    val subStatusText: String? = null,

    @SerializedName("delayAlert")
    val delayAlert: DelayAlert? = null,

    @SerializedName("deliveryBy")
    val deliveryBy: String? = null,

    @SerializedName("deliveryTimeRangeText")
    val deliveryTimeRangeText: String? = null,

    @SerializedName("driverStatusText")
    val driverStatusText: String? = null,

    @SerializedName("delayStatusText")
    val delayStatusText: String? = null,

    @SerializedName("smallImageAnimationUrl")
    var smallImageAnimationUrl: String? = null,

    @SerializedName("largeImageAnimationUrl")
    val largeImageAnimationUrl: String? = null,

    @SerializedName("trackingColorCode")
    private val trackingColorCode: String? = null,

    @SerializedName("earnPointsText")
    val earnPointText: String? = null
) : Parcelable {

    // Status texts of the tracking screens (Gson fills them; not carried in the parcel).
    @SerializedName("orderStatusMessage")
    var orderStatusMessage: String? = null

    @SerializedName("friendlyMessage")
    var friendlyMessage: String? = null

    // These body properties are not constructor parameters, so every construction starts them at
    // null, including createFromParcel; they hold values only when Gson or a caller sets them.
    @SerializedName("friendlyMessageValue")
    var friendlyMessageValue: String? = null

    @SerializedName("friendlyMessageSecondValue")
    var friendlyMessageSecondValue: String? = null

    @SerializedName("statusIconUrl")
    var statusIconUrl: String? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = OrderDetails.Creator()
    }

    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            // The arguments are positional, so each read must match both the constructor parameter
            // order and the write order in writeToParcel, with the same primitive type. Reading
            // one value out of place shifts every value after it. Booleans come back from an int,
            // where any non-zero value means true. Each nullable object is preceded by a presence
            // int, where 0 means null.
            return OrderDetails(
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else SubscriptionBanner.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else SubscriptionBannerV2.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A presence int of 0 means the list was null when written, so null is
                    // restored rather than an empty list.
                    null
                } else {
                    // Ratings are written as a size followed by each entry
                    val size = parcel.readInt()
                    // The size read here was written just before the entries, so the list is
                    // allocated with exactly that capacity.
                    val ratings = ArrayList<OrderRating>(size)
                    // A size of 0 runs no iterations and yields an empty list. So a null list
                    // round-trips as the single int 0, while an empty list is written as 1 then 0
                    // and reads back as empty, not null.
                    repeat(size) {
                        ratings.add(OrderRating.CREATOR.createFromParcel(parcel))
                    }
                    ratings
                },
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) DelayAlert.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * The framework calls this when it unparcels arrays; the slots start null and are filled
         * afterwards.
         */
        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }

    // Returning 0 declares that the parcel contains no file descriptors, which holds because only
    // primitives, strings and nested Parcelables are written.
    override fun describeContents(): Int {
        return 0
    }

    // Writes mirror createFromParcel one for one. Adding a field means inserting its write and its
    // read at the same position, and placing the constructor parameter to match.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(deliveryCharges)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeDouble(deliveryLatitude)
        parcel.writeDouble(deliveryLongitude)
        parcel.writeDouble(totalSaving)
        parcel.writeString(orderNumber)
        parcel.writeDouble(grandTotal)
        // Private fields are parcelled too, so an unparcelled copy still has the values that
        // getters such as creditCardMask, isLiveTracking and orderActualDescription depend on.
        parcel.writeString(paymentReference)
        parcel.writeInt(orderStatus)
        parcel.writeString(discount)
        parcel.writeString(orderDescription)
        parcel.writeString(orderDescriptionRange)
        parcel.writeString(orderDescriptionRangeV2)
        parcel.writeInt(points)
        parcel.writeDouble(totalAmount)
        parcel.writeString(orderTime)
        parcel.writeString(restaurantAddress)
        parcel.writeString(restaurantName)
        parcel.writeDouble(vatPrice)
        parcel.writeString(recipient)
        parcel.writeString(deliveryRegion)
        parcel.writeDouble(promoCodeDiscount)
        parcel.writeString(promoCode)
        parcel.writeString(title)
        parcel.writeLong(orderTimeOut)
        parcel.writeString(deliveryAdrress)
        parcel.writeInt(deliveryTime)
        parcel.writeString(deliveryTimeRange)
        parcel.writeString(deliveryTimeRangeV2)
        parcel.writeString(addressTitle)
        // Booleans are written as 1 or 0 because the reader turns the int back with a non-zero
        // test.
        parcel.writeInt(if (isCancelationAllowed) 1 else 0)
        parcel.writeInt(if (isDetermineStatus) 1 else 0)
        parcel.writeString(orderType)
        parcel.writeString(creditCard)
        parcel.writeString(phone)
        parcel.writeString(driverName)
        parcel.writeString(restaurantNumber)
        parcel.writeInt(if (liveTracking) 1 else 0)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(cookingInstruction)
        parcel.writeString(paymentType)
        parcel.writeDouble(paidAedPoints)
        parcel.writeDouble(paidAedAmount)
        parcel.writeDouble(paidCashVoucher)
        parcel.writeString(trackingType)
        parcel.writeString(liveTrackingUrl)
        parcel.writeInt(if (isReOrder) 1 else 0)
        parcel.writeInt(if (isFirstOrder) 1 else 0)
        parcel.writeInt(earnPoints)
        parcel.writeString(refundTitle)
        parcel.writeString(refundDescription)
        parcel.writeString(refundIcon)
        parcel.writeString(refundType)
        parcel.writeString(refundAmount)
        parcel.writeInt(if (isInlineItemIncluded) 1 else 0)
        parcel.writeString(virtualEventIcon)
        parcel.writeString(virtualEventTitle)
        parcel.writeString(virtualEventDescription)
        parcel.writeInt(if (virtualRestaurantIncluded) 1 else 0)
        parcel.writeDouble(inlineItemTotal)
        parcel.writeString(virtualOrderTitle)
        parcel.writeInt(if (isVatable) 1 else 0)
        parcel.writeString(vatDescription)
        parcel.writeString(inlineItemTotalDesc)
        parcel.writeString(reOrderText)
        parcel.writeInt(if (isDeliveryFree) 1 else 0)
        // A presence int comes before the nested object so the reader knows whether to call
        // SubscriptionBanner.CREATOR. When the banner is null, only the 0 is written and nothing
        // else.
        if (subscriptionBanner == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionBanner.writeToParcel(parcel, flags)
        }

        // Uses the same presence-int scheme as the banner above, independently, so either banner
        // can be null without the other.
        if (subscriptionBannerV2 == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subscriptionBannerV2.writeToParcel(parcel, flags)
        }
        parcel.writeInt(changeTypeTimer)
        parcel.writeString(liveTrackingId)
        // The list is written as a presence int, then the size, then each rating in list order.
        // This is exactly the sequence the reader consumes.
        if (orderRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orderRatings.size)
            orderRatings.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(deliveryTip)
        parcel.writeString(restaurantId)
        parcel.writeString(subTitle)
        parcel.writeInt(if (liveChatEnable) 1 else 0)
        parcel.writeString(partnerNumber)
        parcel.writeString(orderId)
        parcel.writeString(deliveredTime)
        parcel.writeString(subStatusText)
        // DelayAlert uses the same presence-int scheme; the reader's non-zero test treats the
        // written 1 as present.
        if (delayAlert == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delayAlert.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryBy)
        parcel.writeString(deliveryTimeRangeText)
        parcel.writeString(driverStatusText)
        parcel.writeString(delayStatusText)
        // This is a var, so whatever value it holds at write time is what the copy receives.
        parcel.writeString(smallImageAnimationUrl)
        parcel.writeString(largeImageAnimationUrl)
        parcel.writeString(trackingColorCode)
        parcel.writeString(earnPointText)
    }

    // Scales the raw value by 1000; for example, an orderTimeOut of 90 gives 90000.
    val orderTimeOutValue: Long
        get() = orderTimeOut * 1000

    // If creditCard is null, the non-null assertion throws, the catch returns creditCard, and the
    // result is null. If masking throws for a non-null card, the unmasked card string is returned
    // instead.
    val creditCardMask: String?
        get() {
            var cardMask: String?
            cardMask = try {
                ValidationHelper.maskCardNumber(creditCard!!)
            } catch (e: Exception) {
                creditCard
            }
            return cardMask
        }

    // TextUtils.isEmpty is true for null or a zero-length string, and either gives "Driver". A
    // name made only of spaces is not empty, so it is returned as it is.
    val driverNameValue: String
        get() = if (TextUtils.isEmpty(driverName)) "Driver" else driverName!!

    // The comparison ignores case and is false when trackingType is null, so "LIVE" and "Live"
    // both count as live.
    fun isLiveTracking(): Boolean {
        return "live".equals(trackingType, ignoreCase = true)
    }

    // A pick-up order counts as normal tracking whatever trackingType holds. Any other order
    // counts only when trackingType equals "regular" ignoring case, so a null trackingType gives
    // false.
    val isNormalTracking: Boolean
        get() = if ("PICK_UP".equals(orderType, ignoreCase = true)) true else "regular".equals(
            trackingType,
            ignoreCase = true
        )

    // The order of preference is orderDescriptionRangeV2, then orderDescriptionRange, then
    // orderDescription, and null or empty values are skipped. For example, V2 "" with range
    // "30-40" gives "30-40". If both range fields are empty, orderDescription is returned even
    // when it is null or empty.
    val orderActualDescription: String?
        get() = if (!orderDescriptionRangeV2.isNullOrEmpty()) orderDescriptionRangeV2 else if (!orderDescriptionRange.isNullOrEmpty()) orderDescriptionRange else orderDescription

    // Matches "DELIVERY" in any letter case; a null orderType gives false.
    val isDeliveryType: Boolean
        get() = "DELIVERY".equals(orderType, ignoreCase = true)

    // True only when trackingType equals "no" ignoring case, so isLiveTracking, isNoTracking and
    // the trackingType branch of isNormalTracking cannot be true together.
    val isNoTracking: Boolean
        get() = "no".equals(trackingType, ignoreCase = true)

    val restaurantAddressLine: String
        get() {
            // trim { it <= ' ' } strips spaces and control characters from both ends of each part
            // before they are joined with ", ". For example, " Cafe " and "Main St " give "Cafe,
            // Main St".
            if (!TextUtils.isEmpty(restaurantAddress)) return String.format("%s, %s", restaurantName!!.trim { it <= ' ' }, restaurantAddress!!.trim { it <= ' ' })
            // When the address is null or empty, the name is returned as stored, without trimming.
            return restaurantName!!
        }
}
