/*
 * A lifestyle offer group with a title, a description, an optional list of offer details and a
 * promo-code flag, parcelled by hand so it can pass between Android components. writeToParcel lays
 * out the fields in a fixed order, and CREATOR reads them back in that same order through
 * constructor arguments evaluated left to right. Any field that is added or moved must change on
 * both sides together.
 */
package ae.quavivik.smiles.core.models.smilessubscription

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LifeStyleLinkedOffer(
    @Expose @SerializedName("title") var title: String? =null,
    @Expose @SerializedName("description") var description: String? =null,
    @Expose @SerializedName("offerDetails") var offerDetails: List<LifestyleOfferDetail>? =null,
    @Expose @SerializedName("isPromoCodeAllow") var isPromoCodeAllow: Boolean = false)
    : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // A leading int marks whether the list exists, so null and empty lists stay distinct after
        // the round trip; for example, two details write 1, 2, then both details.
        if (offerDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offerDetails!!.size)
            for (lifestyleOfferDetail in offerDetails!!) {
                lifestyleOfferDetail.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(if (isPromoCodeAllow) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<LifeStyleLinkedOffer> {
        override fun createFromParcel(parcel: Parcel): LifeStyleLinkedOffer {
            return LifeStyleLinkedOffer(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // size followed by each detail written without a presence flag
                        val size = parcel.readInt()
                        val list = ArrayList<LifestyleOfferDetail>(size)
                        for (i in 0 until size) {
                            list.add(LifestyleOfferDetail.CREATOR.createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LifeStyleLinkedOffer?> {
            return arrayOfNulls(size)
        }
    }
}
