/*
 * Models one menu choice: its id, name, price and type, its selection and quantity state, rules
 * about mandatory and multiple picks, and two nested lists of sub-choices and MenuChoiceDetail
 * groups. It is parceled field by field. Each MenuChoiceDetail holds its own MenuChoice list, so
 * writing a choice walks the whole nested tree, and reading rebuilds it in the same depth-first
 * order. getDefaultSelectionValue clamps the default index for mandatory choices.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuChoice(
        @Expose val choiceId: String? = null,
        @Expose val choiceName: String? = null,
        @Expose @SerializedName("choicePrize") val choicePrice: Double = 0.0,
        @Expose val choiceType: String? = null,
        var selected: Boolean = false,
        @Expose val isMultipleChoiceAllowed: Boolean = false,
        @Expose val isChoiceMandatory: Boolean = false,
        @Expose val multipleChoice: Long = 0L,
        @Expose @SerializedName("minimumChoice") val minimumChoice: Int = 0,
        @Expose private val defaultSelection: Int = 0,
        @Expose val subChoices: MutableList<MenuSubChoice>? = null,
        @Expose val choiceText: String? = null,
        @Expose val quantityFlag: Boolean = false,
        var quantity: Int = 0,
        @Expose val subMenuChoiceDetails: MutableList<MenuChoiceDetail>? = null
) : Parcelable {
    /**
     * Only a mandatory choice has its negative default folded to -1. A mandatory choice with -4
     * gives -1, while a non-mandatory choice with -4 returns -4 unchanged.
     */
    fun getDefaultSelectionValue(): Int {
        return if (isChoiceMandatory && defaultSelection < 0) {
            -1
        } else {
            defaultSelection
        }
    }

    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<MenuSubChoice>().apply {
            repeat(parcel.readInt()) {
                add(MenuSubChoice.createFromParcel(parcel))
            }
        },
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt(),
        if (parcel.readInt() == 0) null else ArrayList<MenuChoiceDetail>().apply {
            repeat(parcel.readInt()) {
                add(MenuChoiceDetail.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(choiceId)
        parcel.writeString(choiceName)
        parcel.writeDouble(choicePrice)
        parcel.writeString(choiceType)
        parcel.writeInt(if (selected) 1 else 0)
        parcel.writeInt(if (isMultipleChoiceAllowed) 1 else 0)
        parcel.writeInt(if (isChoiceMandatory) 1 else 0)
        parcel.writeLong(multipleChoice)
        parcel.writeInt(minimumChoice)
        // The raw defaultSelection is written, not getDefaultSelectionValue, so a parceled copy
        // keeps the original value.
        parcel.writeInt(defaultSelection)
        if(subChoices == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(subChoices.size)
            subChoices.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(choiceText)
        parcel.writeInt(if (quantityFlag) 1 else 0)
        parcel.writeInt(quantity)
        if(subMenuChoiceDetails == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(subMenuChoiceDetails.size)
            subMenuChoiceDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuChoice> {
        override fun createFromParcel(parcel: Parcel): MenuChoice {
            return MenuChoice(parcel)
        }

        override fun newArray(size: Int): Array<MenuChoice?> {
            return arrayOfNulls(size)
        }
    }
}
