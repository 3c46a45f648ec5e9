/*
 * Holds display text, images and partner links for a virtual restaurant, parsed by Gson from
 * several possible JSON key names and passed between components as a Parcelable. The alternate
 * names let one class read differently shaped payloads. The parcel constructor and writeToParcel
 * must keep the same fourteen-value order.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class VirtualRestaurantDetails(@SerializedName(value = "addressIconUrl", alternate = ["addressCartIconUrl"]) val iconUrl: String? = null,
					                @SerializedName(value = "title", alternate = ["addressTitle", "addressCartTitle"]) val title: String? = null,
					                @SerializedName(value = "subTitle", alternate = ["addressDescription", "addressCartDescription"]) val subTitle: String? = null,
					                @SerializedName(value = "partnerImageURL", alternate = ["partnerImgUrl", "paymentImageUrl"]) var partnerImageURL:String? = null,
					                @SerializedName(value = "partnerRedirectionURL", alternate = ["paymentRedirectionUrl"]) var partnerRedirectionURL:String? = null,
					                @SerializedName(value = "partnerTitle", alternate = ["paymentTitle"]) var partnerTitle:String? = null,
					                @SerializedName(value = "partnerSubTitle", alternate = ["paymentDescription"]) var partnerSubTitle:String? = null,
									@SerializedName(value = "restaurantId") private val restaurantId: String? = null,
					                @SerializedName(value = "virtualRestaurantId")  private val virtualRestaurantId: String? = null,
                                    @SerializedName(value = "termAndCondition", alternate = ["termsAndCondition"]) val termAndCondition: List<String>? = null,
									@SerializedName("instructionText") val instructionText: String? = null,
									@SerializedName("vatDescription") val vatDescription: String? = null,
					                @SerializedName("isVatable") val isVatable: Boolean = false,
					                @SerializedName("buttonText") val buttonText: String? = null
) : Parcelable{
	// Reads fourteen values in writeToParcel's order: nine strings, the terms list, two strings,
	// isVatable as an int, then buttonText.
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.createStringArrayList(),
		parcel.readString(),
		parcel.readString() ,
		parcel.readInt() != 0,
		parcel.readString(),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(iconUrl)
		parcel.writeString(title)
		parcel.writeString(subTitle)
		parcel.writeString(partnerImageURL)
		parcel.writeString(partnerRedirectionURL)
		parcel.writeString(partnerTitle)
		parcel.writeString(partnerSubTitle)
		parcel.writeString(restaurantId)
		parcel.writeString(virtualRestaurantId)
		// writeStringList writes a null list as a marker that createStringArrayList turns back
		// into null, so an absent terms list stays absent.
		parcel.writeStringList(termAndCondition)
		parcel.writeString(instructionText)
		parcel.writeString(vatDescription)
		// isVatable true is written as 1 and read back as 1 != 0, which is true.
		parcel.writeInt(if (isVatable) 1 else 0)
		parcel.writeString(buttonText)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<VirtualRestaurantDetails> {
		override fun createFromParcel(parcel: Parcel): VirtualRestaurantDetails {
			return VirtualRestaurantDetails(parcel)
		}

		override fun newArray(size: Int): Array<VirtualRestaurantDetails?> {
			return arrayOfNulls(size)
		}
	}
}
