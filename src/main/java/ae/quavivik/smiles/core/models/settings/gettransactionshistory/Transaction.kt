/*
 * Models one history entry that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel and CREATOR.createFromParcel form a pair, and the reader must
 * take values in exactly the order and shape the writer produced. Adding, removing or reordering a
 * field therefore means changing both. Nested TransactionType and TransactionMethodList objects go
 * into the same parcel through their own writeToParcel and CREATOR.
 */
package ae.quavivik.smiles.core.models.settings.gettransactionshistory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Transaction(
    @SerializedName("referenceNo")
    @Expose
    private val referenceNo: String? = null,

    @SerializedName("confirmationNumber")
    @Expose
    val confirmationNumber: String? = null,

    @SerializedName("accountNo")
    @Expose
    val accountNo: String? = null,

    @SerializedName("transactionDate")
    @Expose
    val transactionDate: String? = null,

    @SerializedName("transactionType")
    @Expose
    val transactionType: TransactionType? = null,

    @SerializedName("transactionDetails")
    @Expose
    val transactionDetails: String? = null,

    @SerializedName("transactionMethodList")
    @Expose
    val transactionMethodList: List<TransactionMethodList>? = null,

    @SerializedName("earningTransactionMethodList")
    @Expose
    val earningTransactionMethodList: List<TransactionMethodList>? = null,

    @SerializedName("points")
    @Expose
    val points: Long =0L,

    @SerializedName("amount")
    @Expose
    val amount: Double = 0.0


) : Parcelable {
    /**
     * Writes the four strings first, then puts an int presence flag in front of each nullable
     * nested value, and ends with the two primitives.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referenceNo)
        parcel.writeString(confirmationNumber)
        parcel.writeString(accountNo)
        parcel.writeString(transactionDate)
        // The 0/1 flag lets the reader tell a missing type from a present one, because
        // TransactionType writes no marker of its own.
        if (transactionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            transactionType.writeToParcel(parcel, flags)
        }
        parcel.writeString(transactionDetails)
        // A present list is written as flag 1, then its size, then each element, so two methods
        // give 1, 2, element, element. An empty list is written as 1, 0 and comes back empty, not
        // null.
        if (transactionMethodList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionMethodList.size)
            transactionMethodList.forEach { it.writeToParcel(parcel, flags) }
        }
        if (earningTransactionMethodList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(earningTransactionMethodList.size)
            earningTransactionMethodList.forEach { it.writeToParcel(parcel, flags) }
        }
        // points and amount are primitives with no null flag, so they are always written and read
        // last.
        parcel.writeLong(points)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android requires the name CREATOR for a Parcelable. createFromParcel passes the values to
     * the constructor by position, so their order must match the parameter list.
     */
    companion object CREATOR : Parcelable.Creator<Transaction> {
        override fun createFromParcel(parcel: Parcel): Transaction {
            // Each list is rebuilt as an ArrayList by reading the flag, then the size, then that
            // many elements in order.
            return Transaction(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else TransactionType.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else ArrayList<TransactionMethodList>().apply { repeat(parcel.readInt()) { add(TransactionMethodList.CREATOR.createFromParcel(parcel)) } } },
                parcel.readInt().let { if (it == 0) null else ArrayList<TransactionMethodList>().apply { repeat(parcel.readInt()) { add(TransactionMethodList.CREATOR.createFromParcel(parcel)) } } },
                parcel.readLong(),
                parcel.readDouble())
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
