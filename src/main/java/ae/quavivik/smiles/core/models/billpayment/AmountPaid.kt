package ae.quavivik.smiles.core.models.billpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of a payment summary: how much was paid (or earned) with one method, e.g. "150 pts"
 * or "25.00 AED". [icon] is a drawable resource id (0 for none); [iconUrl] a remote icon.
 */
data class AmountPaid(
    @Expose @SerializedName("title") var title: String? = null,
    @Expose @SerializedName("subTitle") var subTitle: String? = null,
    @Expose @SerializedName("value") var value: String? = null,
    @Expose @SerializedName("unit") var unit: String? = null,
    @Expose @SerializedName("icon") var icon: Int = 0,
    @Expose @SerializedName("iconUrl") var iconUrl: String? = null,
    @Expose @SerializedName("isRecurring") var isRecurring: Boolean = false,
    @Expose @SerializedName("isEarn") var isEarn: Boolean = false
) {
    /** Same flag as [isRecurring]. */
    var recurring: Boolean
        @JvmName("recurringValue") get() = isRecurring
        @JvmName("setRecurringValue") set(value) {
            isRecurring = value
        }

    /** Same flag as [isEarn]. */
    var earn: Boolean
        @JvmName("earnValue") get() = isEarn
        @JvmName("setEarnValue") set(value) {
            isEarn = value
        }
}
