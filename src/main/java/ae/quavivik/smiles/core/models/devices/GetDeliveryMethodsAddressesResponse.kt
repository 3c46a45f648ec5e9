/*
 * Carries two nullable lists, one of delivery address entries and one of delivery method entries,
 * in a BaseResponse that can be written to and rebuilt from a Parcel. Both lists share one layout:
 * a presence flag, the size, then for each item its own flag, followed by the item's parcel data
 * when it is present. createFromParcel must read the lists in the order writeToParcel writes them,
 * addresses first.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable

class GetDeliveryMethodsAddressesResponse(
        var deliveryDetails: ArrayList<DeliveryAddressModel?>? = null,
        val deliveryMethod: ArrayList<DeliveryMethodsModel?>? = null
) : BaseResponse() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copying the var into a local lets Kotlin smart-cast it to non-null in the else branch;
        // deliveryMethod is a val, so it needs no copy.
        val deliveryDetails = this.deliveryDetails
        if (deliveryDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryDetails.size)
            for (i in deliveryDetails) {
                // A null item is written as a 0 flag so positions survive; for example [a, null]
                // writes 1, 2, 1, the data of a, then 0.
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (deliveryMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryMethod.size)
            for (i in deliveryMethod) {
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<GetDeliveryMethodsAddressesResponse> {
        override fun createFromParcel(parcel: Parcel): GetDeliveryMethodsAddressesResponse {
            var deliveryDetails: ArrayList<DeliveryAddressModel?>? = null
            // A 0 leaves the list null, so a null list comes back null while an empty list comes
            // back empty.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                deliveryDetails = ArrayList(size)
                for (i in 0 until size) {
                    // A zero flag stores null without reading item data, keeping each later item
                    // aligned with its bytes.
                    val flag = parcel.readInt()
                    if (flag == 0) {
                        deliveryDetails.add(null)
                    } else {
                        deliveryDetails.add(DeliveryAddressModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            var deliveryMethod: ArrayList<DeliveryMethodsModel?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                deliveryMethod = ArrayList(size)
                for (i in 0 until size) {
                    val flag = parcel.readInt()
                    if (flag == 0) {
                        deliveryMethod.add(null)
                    } else {
                        deliveryMethod.add(DeliveryMethodsModel.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            // Named arguments tie each list to its own parameter whatever the constructor order
            // is.
            return GetDeliveryMethodsAddressesResponse(
                    deliveryDetails = deliveryDetails,
                    deliveryMethod = deliveryMethod)
        }

        override fun newArray(size: Int): Array<GetDeliveryMethodsAddressesResponse?> {
            return arrayOfNulls(size)
        }
    }
}
