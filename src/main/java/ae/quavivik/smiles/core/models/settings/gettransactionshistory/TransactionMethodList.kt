/*
 * Models one line of a transaction's method breakdown, parsed by Gson and carried between Android
 * components as a Parcelable. writeToParcel writes title, description, amount, an optional Type
 * and value, in that order. createFromParcel reads them back in the same order straight into the
 * constructor. Transaction embeds these objects by calling writeToParcel and CREATOR directly, so
 * this layout is also part of Transaction's parcel format.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TransactionMethodList(
    @SerializedName("title")
    @Expose
    private val title: String?,


    @SerializedName("description")
    @Expose
    val description: String?,


    @SerializedName("amount")
    @Expose
    val amount: Double,

    @SerializedName("type")
    @Expose
    val type: Type?,

    @SerializedName("value")
    @Expose
    val value: String?,



): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeDouble(amount)
        // Flag 0 marks a null type; flag 1 is followed by Type's key and value.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransactionMethodList> {
        override fun createFromParcel(parcel: Parcel): TransactionMethodList {
            return TransactionMethodList(
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readInt().let { if (it == 0) null else Type.CREATOR.createFromParcel(parcel) },
                parcel.readString())
        }

        override fun newArray(size: Int): Array<TransactionMethodList?> {
            return arrayOfNulls(size)
        }
    }
}
