/*
 * Gson request describing one personalization event by name, plus optional context such as offer,
 * restaurant, category, product, screen and login details. Every field is nullable and mutable, so
 * callers build an instance and fill only what applies to that event.
 */
package ae.quavivik.smiles.core.models.home.registerpersonalizationevent

import ae.quavivik.smiles.core.models.base.BaseRequest
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RegisterPersonalizationEventRequest(


    @SerializedName("eventName")
    @Expose
    var eventName: String?= null,
    @SerializedName("accountType")
    @Expose
    var accountType: String?= null,
    @SerializedName("offerId")
    @Expose
    var offerId: String?= null,
    @SerializedName("cuisineName")
    @Expose
    var cuisineName : String?= null,
    @SerializedName("categoryName")
    @Expose
    var categoryName : String?= null,
    @SerializedName("bannerType")
    @Expose
    var bannerType: String?= null,
    @SerializedName("urlScheme")
    @Expose
    var urlScheme : String?= null,
    @SerializedName("restaurantId")
    @Expose
    var restaurantId: String ?= null,
    @SerializedName("menuItemType")
    @Expose
    var menuItemType: String ?= null,
    @SerializedName("recommendationModelEvent")
    @Expose
    var recommendationModelEvent : String?= null,

    @SerializedName("source")
    @Expose
    var source : String?= "app",
    @SerializedName("mambaSource")
    @Expose
    var mambaSource : String?= null,
    @SerializedName("loginType")
    @Expose
    var loginType: String? = null,
    @SerializedName("productId")
    @Expose
    var productId: String? = null,
    @SerializedName("productName")
    @Expose
    var productName: String? = null,
    @SerializedName("screenName")
    @Expose
    var screenName: String? = null,
    @SerializedName("controlname")
    @Expose
    var controlname: String? = null

        ) :
    BaseRequest()
