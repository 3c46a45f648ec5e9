/*
 * Holds a user's card-holder details, mapped from JSON by Gson through the Expose and
 * SerializedName annotations, and passes them between Android components as a Parcelable. The
 * parcel constructor must read values in exactly the order writeToParcel writes them. Each
 * nullable nested object and the list is preceded by a 0 or 1 presence flag, and the list also by
 * its size. CREATOR rebuilds instances through that constructor.
 */
package ae.quavivik.smiles.core.models.cbd.getusercbddetails

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserCBDDetailsResponse(
	@Expose
	@SerializedName("isCbdCardHolder")
	val isCbdCardHolder: Boolean = false,
	@Expose
	@SerializedName("contactNumber")
	var contactNumber: String?= null,
	@Expose
	@SerializedName("dob")
	val dob: String?= null,
	@Expose
	@SerializedName("email")
	var email: String ?= null,
	@Expose
	@SerializedName("language")
	val language: String?= null,
	@Expose
	@SerializedName("name")
	var name: String?= null,
	@Expose
	@SerializedName("nationality")
	var nationality: Int = 0,
	@Expose
	@SerializedName("type")
	val type: String?= null,
	@Expose
	@SerializedName("cdbPermissionScreenList")
	val cdbPermissionScreenList: CdbPermissionScreenList?= null,
	@Expose
	@SerializedName("cbdCard")
	val cbdCard: CbdCard?= null,
	@Expose
	@SerializedName("cbdCardDetailsList")
	val cbdCardDetailsList: List<CbdCardDetailsList>?= null,
	@Expose
	@SerializedName("cbdRedirectionUrl")
	val cbdRedirectionUrl: String?= null,
	@Expose
	@SerializedName("userDetailSectionHidden")
	val userDetailSectionHidden: Boolean = false,
	@Expose
	@SerializedName("isExternalRedirectionPopup")
	val isExternalRedirectionPopup: Boolean = false,
) : BaseResponse(), Parcelable {

	/**
	 * Values are read by position in the same sequence writeToParcel writes them, so reordering or
	 * adding a field on only one side shifts every later read.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readInt().let { if (it == 0) null else CdbPermissionScreenList.CREATOR.createFromParcel(parcel) },
		parcel.readInt().let { if (it == 0) null else CbdCard.CREATOR.createFromParcel(parcel) },
		if (parcel.readInt() != 0) {
			// For example, two cards are stored as flag 1, count 2, then each card's fields. An
			// empty list is stored as flag 1, count 0 and comes back as an empty list, not null.
			parcel.readInt().let { count ->
				ArrayList<CbdCardDetailsList>(count).apply {
					repeat(count) {
						add(CbdCardDetailsList.CREATOR.createFromParcel(parcel))
					}
				}
			}
		} else null,
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readInt() != 0

	) {

	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Booleans are stored as 1 for true and 0 for false, and any nonzero value reads back as
		// true.
		parcel.writeInt(if (isCbdCardHolder) 1 else 0)
		parcel.writeString(contactNumber)
		parcel.writeString(dob)
		parcel.writeString(email)
		parcel.writeString(language)
		parcel.writeString(name)
		parcel.writeInt(nationality)
		parcel.writeString(type)
		// A flag of 0 means null and nothing follows, while a flag of 1 means the nested object's
		// own fields follow.
		if (cdbPermissionScreenList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cdbPermissionScreenList.writeToParcel(parcel, flags)
		}
		if (cbdCard == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			cbdCard.writeToParcel(parcel, flags)
		}
		if (cbdCardDetailsList == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The size is written before the elements so the reader knows how many to create.
			parcel.writeInt(cbdCardDetailsList.size)
			cbdCardDetailsList.forEach {
				it.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(cbdRedirectionUrl)
		parcel.writeInt(if (userDetailSectionHidden) 1 else 0)
		parcel.writeInt(if (isExternalRedirectionPopup) 1 else 0)
	}

	/**
	 * newArray returns an array of nulls of the requested size for the framework to fill.
	 */
	companion object CREATOR : Parcelable.Creator<UserCBDDetailsResponse> {
		override fun createFromParcel(parcel: Parcel): UserCBDDetailsResponse {
			return UserCBDDetailsResponse(parcel)
		}

		override fun newArray(size: Int): Array<UserCBDDetailsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
