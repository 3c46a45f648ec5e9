/*
 * Response holding a nullable list of nullable DeviceCategory entries, read from JSON field
 * "deviceCategory" and passed between components through a Parcel. The writer uses a presence
 * marker for the list, then the size, then a marker for each entry. CREATOR reads this same
 * sequence back, so the two sides must stay in step.
 */
package ae.quavivik.smiles.core.models.devices

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class DevicesCategoriesResponse(
    @SerializedName("deviceCategory")
    val deviceCategory: List<DeviceCategory?>? = null
) :
    BaseResponse(){

    /**
     * Only the category list is written. This override does not call the superclass version, so
     * any state held in BaseResponse is not put in the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker of 0 means a null list, as opposed to an empty one, which writes 1 and then a
        // size of 0.
        if (deviceCategory == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // For example, the list [catA, null] writes 1, 2, 1, then catA's own fields, then 0.
            parcel.writeInt(deviceCategory.size)
            deviceCategory.forEach {
                if (it == null){
                    parcel.writeInt(0)
                }else{
                    parcel.writeInt(1)
                    it.writeToParcel(parcel,flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicesCategoriesResponse> = object : Parcelable.Creator<DevicesCategoriesResponse> {
            override fun createFromParcel(parcel: Parcel): DevicesCategoriesResponse {
                // A 0 marker yields a null list, so a null list and an empty list each come back
                // as they were written.
                val list = if (parcel.readInt() == 0){
                    null
                }else{
                    val size = parcel.readInt()
                    // The list is pre-sized to the count that was read, and repeat consumes
                    // exactly that many entry markers.
                    ArrayList<DeviceCategory?>(size).apply {
                        repeat(size){
                            add(if (parcel.readInt() == 0){
                                null
                            }else{
                                // DeviceCategory.CREATOR reads the entry's fields from the current
                                // parcel position, just after its marker of 1.
                                DeviceCategory.CREATOR.createFromParcel(parcel)
                            })
                        }
                    }
                }
                return DevicesCategoriesResponse(list)
            }

            override fun newArray(size: Int): Array<DevicesCategoriesResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
