/*
 * Parcelable cart status message parsed from JSON: a status code, a title, a description and the
 * texts for a left and a right button, all nullable and mutable. The parcel constructor and
 * writeToParcel must list the five strings in the same order, because a parcel holds no field
 * names.
 */
package ae.quavivik.smiles.core.models.mamba.inlinecartitem

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CartStatusDetails (
    @SerializedName("cartStatusCode")
    @Expose
    var cartStatusCode: String? = null,

    @SerializedName("cartStatusTitle")
    @Expose
    var cartStatusTitle: String? = null,

    @SerializedName("cartStatusDescription")
    @Expose
    var cartStatusDescription: String? = null,

    @SerializedName("cartStatusLeftButton")
    @Expose
    var cartStatusLeftButton: String? = null,

    @SerializedName("cartStatusRightButton")
    @Expose
    var cartStatusRightButton: String? = null
):Parcelable{
    /**
     * Reads code, title, description, left button and right button in that order; swapping two
     * reads would put one text into another field without any error.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cartStatusCode)
        parcel.writeString(cartStatusTitle)
        parcel.writeString(cartStatusDescription)
        parcel.writeString(cartStatusLeftButton)
        parcel.writeString(cartStatusRightButton)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the CREATOR name when it unmarshals the class.
     */
    companion object CREATOR : Parcelable.Creator<CartStatusDetails> {
        override fun createFromParcel(parcel: Parcel): CartStatusDetails {
            return CartStatusDetails(parcel)
        }

        override fun newArray(size: Int): Array<CartStatusDetails?> {
            return arrayOfNulls(size)
        }
    }



}
