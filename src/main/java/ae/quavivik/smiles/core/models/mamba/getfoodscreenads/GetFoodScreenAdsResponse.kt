/*
 * Response holding the food-screen ad groups, the slider interval and an event name. It is
 * flattened to a Parcel in a fixed order: group count, each FoodScreenAdsDto, sliderTimeout, then
 * eventName. addsDelayTime turns the interval into milliseconds, so the default of 5 gives 5000.
 */
package ae.quavivik.smiles.core.models.mamba.getfoodscreenads

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GetFoodScreenAdsResponse(
    @SerializedName("adsDto")
    val adsDto: ArrayList<FoodScreenAdsDto> = arrayListOf(),

    @Expose
    @SerializedName("sliderTimeout")
    private val sliderTimeout: Long = 5,

    @Expose
    @SerializedName("eventName")
    val eventName: String? = null
) : BaseResponse() {
    // sliderTimeout is given in seconds
    val addsDelayTime: Long
        get() = sliderTimeout * 1000L

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size goes first so createFromParcel knows how many nested groups to read before it
        // reaches sliderTimeout.
        parcel.writeInt(adsDto.size)
        for (dto in adsDto) {
            dto.writeToParcel(parcel, flags)
        }
        parcel.writeLong(sliderTimeout)
        parcel.writeString(eventName)
    }

    companion object CREATOR : Parcelable.Creator<GetFoodScreenAdsResponse> {
        override fun createFromParcel(parcel: Parcel): GetFoodScreenAdsResponse {
            val size = parcel.readInt()
            val adsDto = ArrayList<FoodScreenAdsDto>(size)
            for (i in 0 until size) {
                adsDto.add(FoodScreenAdsDto.CREATOR.createFromParcel(parcel))
            }
            // Kotlin evaluates named arguments in the order written here. So sliderTimeout is read
            // before eventName, matching the write order.
            return GetFoodScreenAdsResponse(
                adsDto = adsDto,
                sliderTimeout = parcel.readLong(),
                eventName = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetFoodScreenAdsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
