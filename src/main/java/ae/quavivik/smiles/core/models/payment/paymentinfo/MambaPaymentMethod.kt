/*
 * Groups a payment type, its display text and its sub-methods, plus a paymentDescription that
 * carries no serialization annotations, and moves the whole tree through a Parcel. writeToParcel
 * writes two strings, then a flagged and counted list of SubPaymentMethod entries, then the
 * description, and CREATOR reads them back in the same order.
 */
package ae.quavivik.smiles.core.models.payment.paymentinfo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class MambaPaymentMethod(
    @SerializedName("paymentType")
    @Expose
    val paymentType: String? = null,
    @SerializedName("paymentTypeText")
    @Expose
    val paymentTypeText: String? = null,
    @SerializedName("paymentMethod")
    @Expose
    var paymentMethod: List<SubPaymentMethod>? = null,
    var paymentDescription: String? = null
) : Parcelable {

    /**
     * Equality compares all four properties, so two instances with the same sub-method lists but
     * different descriptions are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MambaPaymentMethod) return false

        if (paymentType != other.paymentType) return false
        if (paymentTypeText != other.paymentTypeText) return false
        if (paymentMethod != other.paymentMethod) return false
        if (paymentDescription != other.paymentDescription) return false

        return true
    }

    /**
     * Each null property contributes 0. With only paymentType set to "a", the steps give 97, 3007,
     * 93217 and then 2889727.
     */
    override fun hashCode(): Int {
        var result = paymentType?.hashCode() ?: 0
        result = 31 * result + (paymentTypeText?.hashCode() ?: 0)
        result = 31 * result + (paymentMethod?.hashCode() ?: 0)
        result = 31 * result + (paymentDescription?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(paymentTypeText)
        if (paymentMethod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // paymentMethod is a var, so Kotlin cannot smart-cast it after the null check, and the
            // non-null assertion is used instead.
            parcel.writeInt(paymentMethod!!.size)
            paymentMethod!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(paymentDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MambaPaymentMethod> {
        override fun createFromParcel(parcel: Parcel): MambaPaymentMethod {
            return MambaPaymentMethod(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // Each SubPaymentMethod is rebuilt from the parcel in turn, so the count must
                    // equal what was written, or the trailing description is read from the wrong
                    // place.
                    val count = parcel.readInt()
                    val paymentMethodList = ArrayList<SubPaymentMethod>(count)
                    repeat(count) {
                        paymentMethodList.add(SubPaymentMethod.CREATOR.createFromParcel(parcel))
                    }
                    paymentMethodList
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MambaPaymentMethod?> {
            return arrayOfNulls(size)
        }
    }
}
