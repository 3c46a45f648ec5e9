package ae.quavivik.smiles.core.models.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Common base of the API responses: the status fields every service sends next to its payload.
 * A null responseMessage means success; "0000252" (in either code) means the session ended.
 * Parcelable so subclasses can be parcelled; they write their own fields only.
 */
open class BaseResponse : Parcelable {

    @Expose
    @SerializedName("responseCode")
    var responseCode: String? = null

    @Expose
    @SerializedName("responseMessage")
    var responseMessage: String? = null

    @Expose
    @SerializedName("errorCode")
    var errorCode: String? = null

    @Expose
    @SerializedName("errorTitle")
    var errorTitle: String? = null

    @Expose
    @SerializedName("errorMsg")
    var errorMsg: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(responseCode)
        parcel.writeString(responseMessage)
        parcel.writeString(errorCode)
        parcel.writeString(errorTitle)
        parcel.writeString(errorMsg)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseResponse> = object : Parcelable.Creator<BaseResponse> {
            override fun createFromParcel(parcel: Parcel): BaseResponse = BaseResponse().apply {
                responseCode = parcel.readString()
                responseMessage = parcel.readString()
                errorCode = parcel.readString()
                errorTitle = parcel.readString()
                errorMsg = parcel.readString()
            }

            override fun newArray(size: Int): Array<BaseResponse?> = arrayOfNulls(size)
        }
    }
}
