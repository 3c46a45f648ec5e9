/*
 * Holds price range defaults and selections plus brand, capacity and colour lists, filled by Gson
 * under the shown JSON names and passed between Android components as a Parcel. writeToParcel and
 * createFromParcel must stay in step: the five scalar fields come first, then each list as a
 * presence flag, a size and its items. Only capacities may contain null items, so each capacity
 * gets its own flag, while brand and colour items are written directly.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The two selected price bounds default to -1 unless given, unlike the default bounds, which
 * default to 0.
 */
class Filter(
        @Expose
        @SerializedName("priceRangeMinDefault")
        val priceRangeMinDefault: Int = 0,

        @Expose
        @SerializedName("priceRangeMaxDefault")
        val priceRangeMaxDefault: Int = 0,

        @Expose
        @SerializedName("priceRangeMinSelected")
        var priceRangeMinSelected: Int = -1,

        @Expose
        @SerializedName("priceRangeMaxSelected")
        var priceRangeMaxSelected: Int = -1,

        @Expose
        @SerializedName("priceProperty")
        val priceProperty: String? = null,

        @Expose
        @SerializedName("brands")
        val brands: ArrayList<Brand>? = null,

        @Expose
        @SerializedName("capacities")
        val capacities: ArrayList<Capacity?>? = null,

        @Expose
        @SerializedName("colors")
        val deviceColors: ArrayList<DeviceColor>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here defines the Parcel layout; createFromParcel reads the same sequence, so an
     * added field must take the same position on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(priceRangeMinDefault)
        dest.writeInt(priceRangeMaxDefault)
        dest.writeInt(priceRangeMinSelected)
        dest.writeInt(priceRangeMaxSelected)
        dest.writeString(priceProperty)
        // A 0 marks a null list and nothing more is written; a 1 is followed by the size and the
        // items, so an empty list writes 1 then 0 and comes back empty, not null.
        if (brands == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(brands.size)
            // The element type is non-null, so brand items are written without a per-item flag.
            for (i in brands) {
                i.writeToParcel(dest, flags)
            }
        }
        if (capacities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(capacities.size)
            for (i in capacities) {
                // Each capacity gets its own flag; for example [c, null] writes 1, 2, 1, the
                // fields of c, then 0.
                if (i == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
        if (deviceColors == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deviceColors.size)
            for (i in deviceColors) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
     * Android looks for a Parcelable's creator.
     */
    companion object CREATOR : Parcelable.Creator<Filter> {
        override fun createFromParcel(parcel: Parcel): Filter {
            val priceRangeMinDefault = parcel.readInt()
            val priceRangeMaxDefault = parcel.readInt()
            val priceRangeMinSelected = parcel.readInt()
            val priceRangeMaxSelected = parcel.readInt()
            val priceProperty = parcel.readString()
            var brands: ArrayList<Brand>? = null
            // Any nonzero presence flag means a size and that many items follow.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // The size sets only the initial capacity; the loop then reads exactly that many
                // items from the parcel.
                brands = ArrayList(size)
                for (i in 0 until size) {
                    brands.add(Brand.CREATOR.createFromParcel(parcel))
                }
            }
            var capacities: ArrayList<Capacity?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                capacities = ArrayList(size)
                for (i in 0 until size) {
                    // A zero flag adds a null slot without reading item data, so list length and
                    // positions match what was written.
                    val flag = parcel.readInt()
                    if (flag == 0) {
                        capacities.add(null)
                    } else {
                        capacities.add(Capacity.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            var deviceColors: ArrayList<DeviceColor>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                deviceColors = ArrayList(size)
                for (i in 0 until size) {
                    deviceColors.add(DeviceColor.CREATOR.createFromParcel(parcel))
                }
            }
            // Positional arguments must follow the constructor's parameter order, which here
            // matches the read order.
            return Filter(priceRangeMinDefault,
                    priceRangeMaxDefault,
                    priceRangeMinSelected,
                    priceRangeMaxSelected,
                    priceProperty,
                    brands,
                    capacities,
                    deviceColors)
        }

        override fun newArray(size: Int): Array<Filter?> {
            return arrayOfNulls(size)
        }
    }
}
