/*
 * Holds the three text fields of a gift-send reply, parsed by Gson and parcelable between Android
 * components. The parcel constructor and writeToParcel handle the strings in the same order, and
 * CREATOR builds instances through that constructor.
 */
package ae.quavivik.smiles.core.models.vouchers.sendvouchergift

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class SendVoucherAsGiftResponse(
	@SerializedName("appGiftingTitle") val appGiftingTitle: String? = null,
	@SerializedName("appGiftingNotification") val appGiftingNotification: String? = null,
	@SerializedName("appGiftingDesc") val appGiftingDesc: String? = null) : BaseResponse() {

	/**
	 * Order matters here: swapping two reads would, for example, put the notification text into
	 * the title.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(appGiftingTitle)
		parcel.writeString(appGiftingNotification)
		parcel.writeString(appGiftingDesc)
	}

	companion object CREATOR : Parcelable.Creator<SendVoucherAsGiftResponse> {
		override fun createFromParcel(parcel: Parcel): SendVoucherAsGiftResponse {
			return SendVoucherAsGiftResponse(parcel)
		}

		override fun newArray(size: Int): Array<SendVoucherAsGiftResponse?> {
			return arrayOfNulls(size)
		}
	}
}
