/*
 * Groups a set of MenuChoice options under a header with default-index, mandatory, multiple-pick
 * and minimum rules, and resolves which option counts as selected. getSelectedMenu first looks for
 * an option flagged selected. Otherwise it falls back through getDefaultSelectedMenu to the option
 * at the clamped default index. The parcel layout puts the MenuChoice list between the two boolean
 * flags and multipleChoice, so reader and writer must keep that order.
 */
package ae.quavivik.smiles.core.models.mamba.cart

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MenuChoiceDetail(
        @Expose val choiceHeader: String? = null,
        @Expose val choiceText: String? = null,
        @Expose private val defaultSelection: Int = 0,
        @Expose val isChoiceMandatory: Boolean = false,
        @Expose val isMultipleChoiceAllowed: Boolean = false,
        @Expose val menuChoices: MutableList<MenuChoice>? = null,
        @Expose val multipleChoice: Long = 0L,
        @Expose @SerializedName("minimumChoice") val minimumChoice: Int = 0,
        @Expose val quantityFlag: Boolean = false
) : Parcelable {
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else ArrayList<MenuChoice>().apply {
            repeat(parcel.readInt()) {
                add(MenuChoice.createFromParcel(parcel))
            }
        },
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(choiceHeader)
        parcel.writeString(choiceText)
        parcel.writeInt(defaultSelection)
        parcel.writeInt(if (isChoiceMandatory) 1 else 0)
        parcel.writeInt(if (isMultipleChoiceAllowed) 1 else 0)
        if(menuChoices == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(menuChoices.size)
            menuChoices.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeLong(multipleChoice)
        parcel.writeInt(minimumChoice)
        parcel.writeInt(if (quantityFlag) 1 else 0)
    }

    fun getDefaultSelectionValue(): Int {
        return if (isChoiceMandatory && defaultSelection < 0) {
            -1
        } else {
            defaultSelection
        }
    }

    /**
     * Returns the option at the default index only when that index is in range. With three
     * choices, index 2 gives the third option, and index 3 or -1 gives null. A null menuChoices
     * list compares against -1, so it always yields null.
     */
    private fun getDefaultSelectedMenu(): MenuChoice? {
        return try {
            val defaultSelectionValue = getDefaultSelectionValue()
            if (defaultSelectionValue >= 0 && defaultSelectionValue < (menuChoices?.size ?: -1)) {
                menuChoices?.get(defaultSelectionValue)
            } else {
                null
            }
        } catch (ex: IndexOutOfBoundsException) {
            ex.printStackTrace()
            null
        }
    }

    // First selected choice, otherwise the default one
    fun getSelectedMenu(): MenuChoice? {
        // With a null list or no selected option this is null, and the default lookup decides the
        // result.
        val choice: MenuChoice? = menuChoices?.firstOrNull { it.selected }
        return choice ?: getDefaultSelectedMenu()

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuChoiceDetail> {
        override fun createFromParcel(parcel: Parcel): MenuChoiceDetail {
            return MenuChoiceDetail(parcel)
        }

        override fun newArray(size: Int): Array<MenuChoiceDetail?> {
            return arrayOfNulls(size)
        }
    }
}
