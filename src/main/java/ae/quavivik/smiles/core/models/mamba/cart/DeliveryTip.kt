/*
 * Holds delivery tip text, plain and HTML, plus an optional list of TipDetails, and flattens it
 * into an Android Parcel and back. writeToParcel and the private Parcel constructor must visit
 * fields in the same order, four strings then the list, because the parcel carries no field names.
 * CREATOR is the entry point Android uses to rebuild the object.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

class DeliveryTip(
    @Expose private val tipDescription: String? = null,
    @Expose private val tipHeader: String? = null,
    @Expose val tipDescriptionHtml: String? = null,
    @Expose val tipHeaderHtml: String? = null,
    @Expose val tipDetails: MutableList<TipDetails>? = null
)
    : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else ArrayList<TipDetails>().apply {
                repeat(parcel.readInt()) {
                    add(TipDetails.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipDescription)
        parcel.writeString(tipHeader)
        parcel.writeString(tipDescriptionHtml)
        parcel.writeString(tipHeaderHtml)
        if (tipDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tipDetails.size)
            // Each TipDetails writes itself into the same parcel, right after the count.
            tipDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryTip> {
        override fun createFromParcel(parcel: Parcel): DeliveryTip {
            return DeliveryTip(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryTip?> {
            return arrayOfNulls(size)
        }
    }
}
