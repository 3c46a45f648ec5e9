/*
 * Describes one selectable property of a SKU, such as a colour or a storage size, with display
 * text, colour code, value, key and a mutable selection flag. Instances are parcelled field by
 * field. They count as equal when their values match, or for colours when their colour codes
 * match. They sort by the numeric part of their values when both contain digits, so sizes in GB
 * and TB order by actual size.
 */
package ae.quavivik.smiles.core.models.devices

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Locale
import java.util.Objects

class SkuCoreProperties(@SerializedName("displayText")
                        @Expose
                        val displayText: String? = null,

                        @SerializedName("colorCode")
                        @Expose
                        val colorCode: String? = null,

                        @SerializedName("value")
                        @Expose
                        val value: String? = null,

                        @SerializedName("key")
                        @Expose
                        val key: String? = null,

                        var isSelected: Boolean = false

) : Parcelable, Comparable<SkuCoreProperties> {
    /**
     * Reads the four strings and then the selection flag, in the order writeToParcel stores them.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0)

    private fun containsDigit(
            value: String?
    ): Boolean {
        // Null or empty text has no digits. Otherwise the first digit found returns true.
        if (value.isNullOrEmpty()) return false
        for (char in value.toCharArray()) {
            if (Character.isDigit(char)) {
                return true
            }
        }
        return false
    }

    // Numeric part of the value; values ending in "tb" are scaled by 1024, unparsable ones give 0
    private fun getDigitsValue(
            value: String?
    ): Int {
        if (value.isNullOrEmpty()) return 0
        // The check ignores case using the default locale, so "2TB" ends in "tb" and gets a
        // multiplier of 1024.
        val mult = if (value.lowercase(Locale.getDefault()).endsWith("tb")) 1024 else 1
        val nonDecimal = "[^0-9]".toRegex()
        // Every non-digit is removed, so "1.5TB" becomes 15 and then scales to 15360. A value with
        // no digits leaves an empty string.
        val result: String = nonDecimal.replace(value, "")
        return try {
            result.toInt().times(mult)
        } catch (ignored: Exception) {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    // Equal when the values match, or when both are colours with the same colour code
    override fun equals(
            other: Any?
    ): Boolean {
        other as SkuCoreProperties
        // Both checks ignore case, and two null values also count as a match. For example, "128GB"
        // equals "128gb" whatever the keys. Two "Colour" entries with codes "#FFF" and "#fff" are
        // equal even if their values differ.
        return (this.value.equals(other.value, true)
                or (this.key.equals("Colour", true)
                && other.key.equals("Colour", true) && this.colorCode.equals(other.colorCode, true)))

    }

    override fun hashCode(): Int {
        // equals can match on value or on colour code, so no field can take part in the hash.
        return 0
    }

    override fun writeToParcel(
            parcel: Parcel,
            flags: Int
    ) {
        parcel.writeString(displayText)
        parcel.writeString(colorCode)
        parcel.writeString(value)
        parcel.writeString(key)
        // The selection flag goes last as 1 or 0, matching the constructor's final readInt.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SkuCoreProperties> {
        override fun createFromParcel(
                parcel: Parcel
        ): SkuCoreProperties {
            return SkuCoreProperties(parcel)
        }

        override fun newArray(
                size: Int
        ): Array<SkuCoreProperties?> {
            return arrayOfNulls(size)
        }
    }

    override fun compareTo(
            other: SkuCoreProperties
    ): Int {
        val first = this.value
        val second = other.value
        // Returns 0 when either value is null or empty. When both values contain digits, the
        // larger number sorts later: "1TB" (1024) sorts after "512GB" (512). Otherwise plain
        // case-sensitive string order applies, so "Black" sorts before "blue".
        return if (!first.isNullOrEmpty() && !second.isNullOrEmpty()) {
            if (containsDigit(first) && containsDigit(second))
                getDigitsValue(first).compareTo(getDigitsValue(second))
            else first.compareTo(second)
        } else 0
    }


}
