/*
 * Describes one reward on the wheel: its selection id, its order, item and type ids, optional
 * metadata and optional display resources. Gson fills it from JSON and it is passed on as a
 * Parcelable. Only order, resources and selectionId have getters. The nested Metadata and
 * Resources are parcelled through their own CREATORs, each behind a 0/1 presence flag.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class WheelRewardsDetail(@Expose
                         @SerializedName("selectionId")
                         private val selectionId: String?,
                         @Expose
                         @SerializedName("order")
                         @JvmField val order: Int,
                         @Expose
                         @SerializedName("itemId")
                         private val itemId: String?,
                         @Expose
                         @SerializedName("itemTypeId")
                         private val itemTypeId: Int,
                         @Expose
                         @SerializedName("itemIdForResourceLookup")
                         private val itemIdForResourceLookup: String?,
                         @Expose
                         @SerializedName("itemTypeIdForResourceLookup")
                         private val itemTypeIdForResourceLookup: Int,
                         @Expose
                         @SerializedName("metadata")
                         private val metadata: Metadata?,
                         @Expose
                         @SerializedName("resources")
                         @JvmField val resources: Resources?

) : Parcelable {

    /**
     * Returns the order value as parsed. Nothing here sorts by it or checks that it is unique, so
     * duplicate or missing values (missing reads as 0 for an int) pass through unchanged.
     */
    fun getOrder(): Int {
        return order
    }

    /**
     * May be null; callers must check before reading any display data.
     */
    fun getResources(): Resources? {
        return resources
    }

    fun getSelectionId(): String? {
        return selectionId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the plain fields in constructor order, then the two nested objects. Each nested
     * object gets a flag first: 0 means null with no body, and 1 means its fields follow.
     * createFromParcel relies on this exact sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(selectionId)
        out.writeInt(order)
        out.writeString(itemId)
        out.writeInt(itemTypeId)
        out.writeString(itemIdForResourceLookup)
        out.writeInt(itemTypeIdForResourceLookup)
        if (metadata == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            metadata?.writeToParcel(out, flags)
        }

        // resources is written after metadata. The reader checks the metadata flag first, so
        // swapping these blocks would make it misread the data.
        if (resources == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resources?.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<WheelRewardsDetail> {
        /**
         * Reads in write order. For example, a parcel holding a flag of 0 for metadata and 1 for
         * resources yields null metadata, and the next values are read as a Resources body.
         */
        override fun createFromParcel(parcel: Parcel): WheelRewardsDetail {
            return WheelRewardsDetail(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else Metadata.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else Resources.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WheelRewardsDetail?> {
            return arrayOfNulls(size)
        }


    }

}
