/*
 * Holds one restaurant's listing, menu, cart, pricing, coupon and subscription data as parsed by
 * Gson, and lets it move between Android components as a Parcelable. JSON keys map onto backing
 * fields through @SerializedName, and several keys differ from the property names (restaurantMenu,
 * orderStatus, isBogoBanner, isDeliveryFree). writeToParcel flattens every field in one fixed
 * sequence, and CREATOR rebuilds the object by reading that same sequence back into the primary
 * constructor, so the two lists must always change together. Nested menu categories, cart, last
 * order, virtual restaurant details and subscription banner are handed to their own writeToParcel
 * and CREATOR behind a 0/1 presence flag.
 */
package ae.quavivik.smiles.core.models.mamba

import ae.quavivik.smiles.core.models.mamba.cart.CartDetails
import ae.quavivik.smiles.core.models.mamba.cart.VirtualRestaurantDetails
import ae.quavivik.smiles.core.models.mamba.restaurantbogosubscription.SubscriptionBanner
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Gson can create
 * the object through it and then overwrite only the fields whose keys appear in the JSON, leaving
 * absent keys at these defaults: null for references, false for flags and 0 or 0.0 for numbers.
 * Apart from restaurantId, the parameters are plain values that only seed the properties declared
 * in the body, and CREATOR passes every one of them by name.
 */
class RestaurantModel(
        @SerializedName("restaurantId")
        @Expose
        var restaurantId: String? = null,
        restaurantName: String? = null,
        location: String? = null,
        locationId: String? = null,
        cuisines: ArrayList<String>? = null,
        isRestaurantStatus: Boolean = false,
        isTempClosed: Boolean = false,
        imageUrl: String? = null,
        iconUrl: String? = null,
        deliveryTime: Int = 0,
        deliveryTimeRange: String? = null,
        deliveryCharges: Double = 0.0,
        subTotal: Double = 0.0,
        vatPrice: Double = 0.0,
        grandTotal: Double = 0.0,
        minimumOrder: Double = 0.0,
        offerTags: Int = 0,
        offerDiscountText: String? = null,
        restaurantRating: Double = 0.0,
        ratingCount: Int = 0,
        amountPerPerson: Double = 0.0,
        isLiveTracking: Boolean = false,
        restaurantDistance: Double = 0.0,
        openingTime: String? = null,
        closingTime: String? = null,
        restaurantStatusMessage: String? = null,
        restaurantStatusColorMessage: String? = null,
        restaurantMenuCategories: ArrayList<RestaurantMenuCategoryModel>? = null,
        cartDetails: CartDetails? = null,
        isOrderStatus: Boolean = false,
        isDelivery: Boolean = false,
        isPickup: Boolean = false,
        address: String? = null,
        isIndividualDeliver: Boolean = false,
        restaurantDiscountAmount: Double = 0.0,
        promotionsCount: Int = 0,
        earnPoints: Int = 0,
        isBogo: Boolean = false,
        couponDiscountAmount: Double = 0.0,
        couponDiscount: Double = 0.0,
        couponId: String? = null,
        couponName: String? = null,
        couponSponsored: String? = null,
        couponDescription: String? = null,
        couponTerms: String? = null,
        lastOrderDetail: LastOrderDetail? = null,
        latitude: Double = 0.0,
        longitude: Double = 0.0,
        totalPoints: Int = 0,
        pickupTime: Int = 0,
        bogoBannerStatus: Int = 0,
        bogoDiscountAmount: Double = 0.0,
        extraCharges: Double = 0.0,
        isRestInfo: Boolean = false,
        restaurantNumber: String? = null,
        description: String? = null,
        minOrderCheck: Double = 0.0,
        isFavoriteRestaurant: Boolean = false,
        isVirtualRestaurant: Boolean = false,
        virtualRestaurantDetails: VirtualRestaurantDetails? = null,
        inlineItemTotal: Double = 0.0,
        isFoodSubscription: Boolean = false,
        isSubscriptionDeliveryFree: Boolean = false,
        subscriptionBanner: SubscriptionBanner? = null,
        isEligibleBogo: Boolean = false,
        restaurantStatusType: String? = null,
        restaurantInfoShareText: String? = null,
        isRestaurantShareBtn: Boolean = false,
        deliveryTip: Int = 0,
        showVegSwitch: Boolean = false,
        showEggSwitch: Boolean = false,
        cityId: Int = 0,
        recommendationModelEvent: String? = null,
        userComments: String? = null,
        cookingInstruction: String? = null,
        deliveryBy: String? = null,
        sourceClick: String? = null
) : BaseRestaurantModel(), Parcelable {

    @SerializedName("restaurantName")
    @Expose
    var restaurantName: String? = restaurantName
        // The private setter makes the value read-only to callers. It is filled by the
        // constructor, by Gson writing the backing field directly, or by CREATOR, and the same
        // pattern repeats on most properties below.
        private set

    @SerializedName("location")
    @Expose
    var location: String? = location
        private set

    @SerializedName("locationId")
    @Expose
    var locationId: String? = locationId
        private set

    @SerializedName("cuisines")
    @Expose
    var cuisines: ArrayList<String>? = cuisines
        private set

    // Unlike most neighbours this flag has a public setter, so any holder can change it, and
    // writeToParcel sends whatever value it holds at that moment.
    @SerializedName("restaurantStatus")
    @Expose
    var isRestaurantStatus: Boolean = isRestaurantStatus

    @SerializedName("tempClosed")
    @Expose
    var isTempClosed: Boolean = isTempClosed
        private set

    @SerializedName("imageUrl")
    @Expose
    var imageUrl: String? = imageUrl
        private set

    @SerializedName("iconUrl")
    @Expose
    var iconUrl: String? = iconUrl
        private set

    @SerializedName("deliveryTime")
    @Expose
    var deliveryTime: Int = deliveryTime
        private set

    @SerializedName("deliveryTimeRange")
    @Expose
    var deliveryTimeRange: String? = deliveryTimeRange
        private set

    @SerializedName("deliveryCharges")
    @Expose
    var deliveryCharges: Double = deliveryCharges
        private set

    // Computed on each read with no backing field, so neither Gson nor the parcel stores it. It is
    // true only when deliveryCharges is exactly 0.0: 0.0 gives true, 0.01 gives false. The JSON
    // key isDeliveryFree is bound to isSubscriptionDeliveryFree, not to this getter.
    val isDeliveryFree: Boolean
        get() = deliveryCharges == 0.0

    @SerializedName("subTotal")
    @Expose
    var subTotal: Double = subTotal
        private set

    @SerializedName("vatPrice")
    @Expose
    var vatPrice: Double = vatPrice
        private set

    // Publicly settable like isRestaurantStatus, so the value parceled is the latest one assigned
    // rather than necessarily the parsed one.
    @SerializedName("grandTotal")
    @Expose
    var grandTotal: Double = grandTotal

    @SerializedName("minimumOrder")
    @Expose
    var minimumOrder: Double = minimumOrder
        private set

    // Private and read in this class only by writeToParcel, yet still filled from JSON and carried
    // through the parcel so a copy keeps it. The other private properties below follow the same
    // pattern, except couponSponsored, which isSmilesPromo also reads.
    @SerializedName("offerTags")
    @Expose
    private var offerTags: Int = offerTags

    @SerializedName("offerDiscountText")
    @Expose
    var offerDiscountText: String? = offerDiscountText
        private set

    @SerializedName("restaurantRating")
    @Expose
    var restaurantRating: Double = restaurantRating
        private set

    @SerializedName("ratingCount")
    @Expose
    var ratingCount: Int = ratingCount
        private set

    @SerializedName("amountPerPerson")
    @Expose
    var amountPerPerson: Double = amountPerPerson
        private set

    @SerializedName("liveTracking")
    @Expose
    var isLiveTracking: Boolean = isLiveTracking
        private set

    @SerializedName("restaurantDistance")
    @Expose
    var restaurantDistance: Double = restaurantDistance
        private set

    @SerializedName("openingTime")
    @Expose
    var openingTime: String? = openingTime
        private set

    @SerializedName("closingTime")
    @Expose
    var closingTime: String? = closingTime
        private set

    @SerializedName("restaurantStatusMessage")
    @Expose
    var restaurantStatusMessage: String? = restaurantStatusMessage

    @SerializedName("restaurantStatusColorMessage")
    @Expose
    private var restaurantStatusColorMessage: String? = restaurantStatusColorMessage

    // Bound to the JSON key restaurantMenu rather than to the property's own name. The parcel
    // writes it as a flag, then a count, then each category.
    @SerializedName("restaurantMenu")
    @Expose
    var restaurantMenuCategories: ArrayList<RestaurantMenuCategoryModel>? = restaurantMenuCategories
        private set

    @SerializedName("cartDetails")
    @Expose
    var cartDetails: CartDetails? = cartDetails
        private set


    // The wire name comes only from the annotation, so renaming the property keeps the orderStatus
    // mapping, but changing the string does not.
    @SerializedName("orderStatus")
    @Expose
    private var isOrderStatus: Boolean = isOrderStatus

    @SerializedName("isDelivery")
    @Expose
    var isDelivery: Boolean = isDelivery
        private set

    @SerializedName("isPickup")
    @Expose
    var isPickup: Boolean = isPickup
        private set

    @SerializedName("address")
    @Expose
    var address: String? = address
        private set

    @SerializedName("isIndividualDeliver")
    @Expose
    var isIndividualDeliver: Boolean = isIndividualDeliver
        private set

    @SerializedName("restaurantDiscountAmount")
    @Expose
    var restaurantDiscountAmount: Double = restaurantDiscountAmount
        private set

    // Returns the name with leading and trailing characters at or below the space character
    // removed, which covers spaces, tabs and line breaks. For example, two spaces, Cafe and a
    // newline become Cafe. TextUtils.isEmpty guards the !!, so null or an empty string comes back
    // unchanged, while a name of only spaces comes back empty. The stored restaurantName itself is
    // never altered.
    val restaurantNameValue: String?
        get() {
            if (!TextUtils.isEmpty(restaurantName)) return restaurantName!!.trim { it <= ' ' }

            return restaurantName
        }

    @SerializedName("promotionsCount")
    @Expose
    private var promotionsCount: Int = promotionsCount

    @SerializedName("earnPoints")
    @Expose
    var earnPoints: Int = earnPoints
        private set

    @SerializedName("isBogo")
    @Expose
    var isBogo: Boolean = isBogo
        private set

    @SerializedName("couponDiscountAmount")
    @Expose
    var couponDiscountAmount: Double = couponDiscountAmount
        private set

    @SerializedName("couponDiscount")
    @Expose
    var couponDiscount: Double = couponDiscount
        private set

    @SerializedName("couponId")
    @Expose
    var couponId: String? = couponId
        private set

    @SerializedName("couponName")
    @Expose
    var couponName: String? = couponName
        private set

    @SerializedName("couponSponsored")
    @Expose
    private var couponSponsored: String? = couponSponsored

    @SerializedName("couponDescription")
    @Expose
    var couponDescription: String? = couponDescription
        private set

    @SerializedName("couponTerms")
    @Expose
    private var couponTerms: String? = couponTerms

    // Has @SerializedName but no @Expose. A Gson instance built to exclude fields without @Expose
    // neither reads nor writes it, while the parcel still carries it. cookingInstruction,
    // deliveryBy and sourceClick are annotated the same way.
    @SerializedName("lastOrderDetails")
    var lastOrderDetail: LastOrderDetail? = lastOrderDetail
        private set

    @SerializedName("latitude")
    @Expose
    var latitude: Double = latitude
        private set

    @SerializedName("longitude")
    @Expose
    var longitude: Double = longitude
        private set

    @SerializedName("totalPoints")
    @Expose
    private var totalPoints: Int = totalPoints

    @SerializedName("pickupTime")
    @Expose
    var pickupTime: Int = pickupTime
        private set

    // Filled from the JSON key isBogoBanner and kept as an Int. It is therefore parceled with
    // writeInt and readInt directly, without the 1/0 conversion used for Boolean flags.
    @SerializedName("isBogoBanner")
    @Expose
    var bogoBannerStatus: Int = bogoBannerStatus
        private set

    // Declared val, so callers cannot reassign it. It still travels through the parcel in its slot
    // between bogoBannerStatus and extraCharges, and CREATOR restores it through the constructor
    // parameter.
    @SerializedName("bogoDiscountAmount")
    @Expose
    val bogoDiscountAmount: Double = bogoDiscountAmount

    @SerializedName("extraCharges")
    @Expose
    var extraCharges: Double = extraCharges
        private set

    @SerializedName("isRestInfo")
    @Expose
    var isRestInfo = isRestInfo
        private set

    @SerializedName("restaurantNumber")
    @Expose
    var restaurantNumber: String? = restaurantNumber
        private set

    @SerializedName("description")
    @Expose
    var description: String? = description
        private set



    // True only when couponSponsored equals the string "0" exactly. Null, an empty string or any
    // other text, including "0" with a surrounding space, gives false.
    val isSmilesPromo: Boolean
        get() = "0" == couponSponsored

    @SerializedName("minOrderCheck")
    @Expose
    var minOrderCheck: Double = minOrderCheck
        private set

    // Publicly settable so a holder can toggle the favourite state in place. The toggled value is
    // what the next writeToParcel copies.
    @SerializedName("isFavoriteRestaurant")
    @Expose
    var isFavoriteRestaurant: Boolean = isFavoriteRestaurant

    @SerializedName("isVirtualRestaurant")
    @Expose
    var isVirtualRestaurant: Boolean = isVirtualRestaurant
        private set

    @SerializedName("virtualRestaurantDetails")
    @Expose
    var virtualRestaurantDetails: VirtualRestaurantDetails? = virtualRestaurantDetails
        private set

    @SerializedName("inlineItemTotal")
    @Expose
    var inlineItemTotal: Double = inlineItemTotal
        private set


    @SerializedName("isFoodSubscription")
    @Expose
    var isFoodSubscription = isFoodSubscription
        private set

    // Reads the JSON key isDeliveryFree. That key feeds this subscription flag, not the computed
    // isDeliveryFree getter above, which depends only on deliveryCharges.
    @SerializedName("isDeliveryFree")
    @Expose
    var isSubscriptionDeliveryFree = isSubscriptionDeliveryFree
        private set


    @SerializedName("subscriptionBanner")
    @Expose
    var subscriptionBanner: SubscriptionBanner? = subscriptionBanner
        private set

    @SerializedName("isEligibleBogo")
    @Expose
    var isEligibleBogo: Boolean = isEligibleBogo
        private set

    @SerializedName("restaurantStatusType")
    @Expose
    private var restaurantStatusType: String? = restaurantStatusType

    @SerializedName("restaurantInfoShareText")
    @Expose
    var restaurantInfoShareText: String? = restaurantInfoShareText
        private set


    @SerializedName("isRestaurantShareBtn")
    @Expose
    var isRestaurantShareBtn: Boolean = isRestaurantShareBtn
        private set


    @SerializedName("deliveryTip")
    @Expose
    var deliveryTip: Int = deliveryTip
        private set

    // Carries no @SerializedName or @Expose. With Gson's default naming the key is the field name
    // itself, and a Gson instance that requires @Expose ignores it. Either way the value still
    // crosses the parcel, and showEggSwitch below is set up the same way.
    var showVegSwitch: Boolean = showVegSwitch

    var showEggSwitch: Boolean = showEggSwitch


    @SerializedName("cityId")
    @Expose
    private var cityId: Int = cityId


    @SerializedName("recommendationModelEvent")
    @Expose
    var recommendationModelEvent: String? = recommendationModelEvent
        private set


    @SerializedName("userComments")
    @Expose
    var userComments: String? = userComments
        private set

    @SerializedName("cookingInstruction")
    var cookingInstruction: String? = cookingInstruction
        private set

    @SerializedName("deliveryBy")
    private var deliveryBy: String? = deliveryBy

    @SerializedName("sourceClick")
    var sourceClick: String? = sourceClick
        private set

    // Returns 0, flagging no special contents such as file descriptors for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in one fixed sequence that createFromParcel must mirror exactly. A parcel
    // holds no field names, so adding, removing or reordering a write without the matching read
    // shifts every later value, or makes a nested reader run past its data. Booleans go out as 1
    // or 0, nullable strings keep null through writeString, and each nullable nested object is
    // preceded by a 0/1 presence flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(restaurantId)
        dest.writeString(restaurantName)
        dest.writeString(location)
        dest.writeString(locationId)
        // writeStringList keeps null distinct from an empty list. createStringArrayList on the
        // read side returns null, or the same strings in the same order.
        dest.writeStringList(cuisines)
        dest.writeInt(if (isRestaurantStatus) 1 else 0)
        dest.writeInt(if (isTempClosed) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(iconUrl)
        dest.writeInt(deliveryTime)
        dest.writeString(deliveryTimeRange)
        dest.writeDouble(deliveryCharges)
        dest.writeDouble(subTotal)
        dest.writeDouble(vatPrice)
        dest.writeDouble(grandTotal)
        dest.writeDouble(minimumOrder)
        dest.writeInt(offerTags)
        dest.writeString(offerDiscountText)
        dest.writeDouble(restaurantRating)
        dest.writeInt(ratingCount)
        dest.writeDouble(amountPerPerson)
        dest.writeInt(if (isLiveTracking) 1 else 0)
        dest.writeDouble(restaurantDistance)
        dest.writeString(openingTime)
        dest.writeString(closingTime)
        dest.writeString(restaurantStatusMessage)
        dest.writeString(restaurantStatusColorMessage)
        // The menu layout is flag, count, then each category. Null writes just 0. An empty list
        // writes 1 and 0 and reads back as an empty list, not null. Two categories write 1, 2 and
        // then both categories' own fields in list order.
        if (restaurantMenuCategories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(restaurantMenuCategories!!.size)
            for (menuCategory in restaurantMenuCategories!!) {
                // Each category appends its own fields. The read side hands the parcel to
                // RestaurantMenuCategoryModel.CREATOR at this point, so that class's write and
                // read must agree, or every field after the menu is misaligned.
                menuCategory.writeToParcel(dest, flags)
            }
        }
        // Uses the same presence-flag pattern as the menu but without a count: 0 alone for null,
        // or 1 followed by the cart's own fields.
        if (cartDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartDetails!!.writeToParcel(dest, flags)
        }
        // Private flags and numbers such as this one are written too, so a parcel round trip keeps
        // fields that outside code cannot read.
        dest.writeInt(if (isOrderStatus) 1 else 0)
        dest.writeInt(if (isDelivery) 1 else 0)
        dest.writeInt(if (isPickup) 1 else 0)
        dest.writeString(address)
        dest.writeInt(if (isIndividualDeliver) 1 else 0)
        dest.writeDouble(restaurantDiscountAmount)
        dest.writeInt(promotionsCount)
        dest.writeInt(earnPoints)
        dest.writeInt(if (isBogo) 1 else 0)
        dest.writeDouble(couponDiscountAmount)
        dest.writeDouble(couponDiscount)
        dest.writeString(couponId)
        dest.writeString(couponName)
        dest.writeString(couponSponsored)
        dest.writeString(couponDescription)
        dest.writeString(couponTerms)
        if (lastOrderDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            lastOrderDetail!!.writeToParcel(dest, flags)
        }
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(totalPoints)
        dest.writeInt(pickupTime)
        dest.writeInt(bogoBannerStatus)
        dest.writeDouble(bogoDiscountAmount)
        dest.writeDouble(extraCharges)
        dest.writeInt(if (isRestInfo) 1 else 0)
        dest.writeString(restaurantNumber)
        dest.writeString(description)
        dest.writeDouble(minOrderCheck)
        dest.writeInt(if (isFavoriteRestaurant) 1 else 0)
        dest.writeInt(if (isVirtualRestaurant) 1 else 0)
        if (virtualRestaurantDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            virtualRestaurantDetails!!.writeToParcel(dest, flags)
        }
        dest.writeDouble(inlineItemTotal)
        dest.writeInt(if (isFoodSubscription) 1 else 0)
        dest.writeInt(if (isSubscriptionDeliveryFree) 1 else 0)
        if (subscriptionBanner == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            subscriptionBanner!!.writeToParcel(dest, flags)
        }
        dest.writeInt(if (isEligibleBogo) 1 else 0)
        dest.writeString(restaurantStatusType)
        dest.writeString(restaurantInfoShareText)
        dest.writeInt(if (isRestaurantShareBtn) 1 else 0)
        dest.writeInt(deliveryTip)
        // The veg and egg switches travel as 1/0 ints like the other flags, even though they carry
        // no JSON annotations.
        dest.writeInt(if (showVegSwitch) 1 else 0)
        dest.writeInt(if (showEggSwitch) 1 else 0)
        dest.writeInt(cityId)
        dest.writeString(recommendationModelEvent)
        dest.writeString(userComments)
        dest.writeString(cookingInstruction)
        dest.writeString(deliveryBy)
        // sourceClick is the last value written. A new field belongs after it here and after it in
        // createFromParcel, so that both sequences stay aligned.
        dest.writeString(sourceClick)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantModel> {
            // Reads the fields in the same order as writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel): RestaurantModel {
                // Kotlin evaluates named arguments in the order they appear at the call, so each
                // read consumes the next value in the parcel. The order of this argument list, not
                // the constructor's parameter order, is what must match writeToParcel.
                return RestaurantModel(
                        restaurantId = parcel.readString(),
                        restaurantName = parcel.readString(),
                        location = parcel.readString(),
                        locationId = parcel.readString(),
                        cuisines = parcel.createStringArrayList(),
                        isRestaurantStatus = parcel.readInt() != 0,
                        isTempClosed = parcel.readInt() != 0,
                        imageUrl = parcel.readString(),
                        iconUrl = parcel.readString(),
                        deliveryTime = parcel.readInt(),
                        deliveryTimeRange = parcel.readString(),
                        deliveryCharges = parcel.readDouble(),
                        subTotal = parcel.readDouble(),
                        vatPrice = parcel.readDouble(),
                        grandTotal = parcel.readDouble(),
                        minimumOrder = parcel.readDouble(),
                        offerTags = parcel.readInt(),
                        offerDiscountText = parcel.readString(),
                        restaurantRating = parcel.readDouble(),
                        ratingCount = parcel.readInt(),
                        amountPerPerson = parcel.readDouble(),
                        isLiveTracking = parcel.readInt() != 0,
                        restaurantDistance = parcel.readDouble(),
                        openingTime = parcel.readString(),
                        closingTime = parcel.readString(),
                        restaurantStatusMessage = parcel.readString(),
                        restaurantStatusColorMessage = parcel.readString(),
                        restaurantMenuCategories = if (parcel.readInt() == 0) {
                            // A 0 flag means the list was null and no count follows.
                            null
                        } else {
                            // The count written after the flag presizes the list, and a count of 0
                            // yields an empty list. A negative count from a corrupted parcel makes
                            // the ArrayList constructor throw IllegalArgumentException.
                            val size = parcel.readInt()
                            val menuCategories = ArrayList<RestaurantMenuCategoryModel>(size)
                            for (i in 0 until size) {
                                // Each call consumes one category's full record. It leaves the
                                // parcel at the next category or, after the last one, at the cart
                                // flag.
                                menuCategories.add(RestaurantMenuCategoryModel.CREATOR.createFromParcel(parcel))
                            }
                            menuCategories
                        },
                        cartDetails = if (parcel.readInt() == 0) null else CartDetails.CREATOR.createFromParcel(parcel),
                        isOrderStatus = parcel.readInt() != 0,
                        isDelivery = parcel.readInt() != 0,
                        isPickup = parcel.readInt() != 0,
                        address = parcel.readString(),
                        isIndividualDeliver = parcel.readInt() != 0,
                        restaurantDiscountAmount = parcel.readDouble(),
                        promotionsCount = parcel.readInt(),
                        earnPoints = parcel.readInt(),
                        isBogo = parcel.readInt() != 0,
                        couponDiscountAmount = parcel.readDouble(),
                        couponDiscount = parcel.readDouble(),
                        couponId = parcel.readString(),
                        couponName = parcel.readString(),
                        couponSponsored = parcel.readString(),
                        couponDescription = parcel.readString(),
                        couponTerms = parcel.readString(),
                        lastOrderDetail = if (parcel.readInt() == 0) null else LastOrderDetail.CREATOR.createFromParcel(parcel),
                        latitude = parcel.readDouble(),
                        longitude = parcel.readDouble(),
                        totalPoints = parcel.readInt(),
                        pickupTime = parcel.readInt(),
                        bogoBannerStatus = parcel.readInt(),
                        bogoDiscountAmount = parcel.readDouble(),
                        extraCharges = parcel.readDouble(),
                        isRestInfo = parcel.readInt() != 0,
                        restaurantNumber = parcel.readString(),
                        description = parcel.readString(),
                        minOrderCheck = parcel.readDouble(),
                        isFavoriteRestaurant = parcel.readInt() != 0,
                        isVirtualRestaurant = parcel.readInt() != 0,
                        virtualRestaurantDetails = if (parcel.readInt() == 0) null else VirtualRestaurantDetails.CREATOR.createFromParcel(parcel),
                        inlineItemTotal = parcel.readDouble(),
                        isFoodSubscription = parcel.readInt() != 0,
                        isSubscriptionDeliveryFree = parcel.readInt() != 0,
                        subscriptionBanner = if (parcel.readInt() != 0) SubscriptionBanner.CREATOR.createFromParcel(parcel) else null,
                        isEligibleBogo = parcel.readInt() != 0,
                        restaurantStatusType = parcel.readString(),
                        restaurantInfoShareText = parcel.readString(),
                        isRestaurantShareBtn = parcel.readInt() != 0,
                        deliveryTip = parcel.readInt(),
                        showVegSwitch = parcel.readInt() != 0,
                        showEggSwitch = parcel.readInt() != 0,
                        cityId = parcel.readInt(),
                        recommendationModelEvent = parcel.readString(),
                        userComments = parcel.readString(),
                        cookingInstruction = parcel.readString(),
                        deliveryBy = parcel.readString(),
                        sourceClick = parcel.readString()
                )
            }

            // Returns an array of the requested length with every slot null, ready for Parcelable
            // array reading to fill; a size of 3 gives three null slots.
            override fun newArray(size: Int): Array<RestaurantModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
