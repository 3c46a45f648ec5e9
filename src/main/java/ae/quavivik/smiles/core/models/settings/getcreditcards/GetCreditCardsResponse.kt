/*
 * Carries the list of saved cards, whether removing a card is allowed, and the texts for the
 * delete confirmation, as mapped from JSON by Gson. writeToParcel writes these fields, and CREATOR
 * rebuilds the object by reading them in the same order: the card list, the flag, then the four
 * strings. Fields held by BaseResponse are not part of what this writeToParcel writes.
 */
package ae.quavivik.smiles.core.models.settings.getcreditcards

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GetCreditCardsResponse(

    @Expose
    @SerializedName("creditCardsList")
    val creditCardsList: List<CreditCard?>?,

    @Expose
    @SerializedName("isRemoveCardAllowed")
    val isRemoveCardAllowed: Boolean,

    @Expose
    @SerializedName("deleteCardConfirmMsg")
    val deleteCardConfirmMsg: String?,

    @Expose
    @SerializedName("deleteCardConfirmTitle")
    val deleteCardConfirmTitle: String?,

    @Expose
    @SerializedName("deleteCardConfirmDescription")
    val deleteCardConfirmDescription: String?,

    @Expose
    @SerializedName("removeCardNote")
    val removeCardNote: String?

) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag for the list, then the size and each card with its own presence flag
        val creditCardsList = this.creditCardsList
        // Cards may be null inside the list, so each card gets its own 0 or 1 flag after the list
        // flag and size. For example, a list [card, null] writes 1, 2, 1, the card's fields, then
        // 0.
        if (creditCardsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(creditCardsList.size)
            for (card in creditCardsList) {
                if (card == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                card.writeToParcel(parcel, flags)
            }
        }
        // The flag travels as an int, 1 or 0, and createFromParcel treats any non-zero value as
        // true.
        parcel.writeInt(if (isRemoveCardAllowed) 1 else 0)
        parcel.writeString(deleteCardConfirmMsg)
        parcel.writeString(deleteCardConfirmTitle)
        parcel.writeString(deleteCardConfirmDescription)
        parcel.writeString(removeCardNote)
    }

    companion object CREATOR : Parcelable.Creator<GetCreditCardsResponse> {
        override fun createFromParcel(parcel: Parcel): GetCreditCardsResponse {
            val creditCardsList: ArrayList<CreditCard?>?
            if (parcel.readInt() == 0) {
                creditCardsList = null
            } else {
                val size = parcel.readInt()
                creditCardsList = ArrayList(size)
                repeat(size) {
                    creditCardsList.add(
                        if (parcel.readInt() == 0) null else CreditCard.CREATOR.createFromParcel(parcel)
                    )
                }
            }
            val isRemoveCardAllowed = parcel.readInt() != 0
            val deleteCardConfirmMsg = parcel.readString()
            val deleteCardConfirmTitle = parcel.readString()
            val deleteCardConfirmDescription = parcel.readString()
            val removeCardNote = parcel.readString()
            // The constructor arguments follow the declaration order, which here is also the read
            // order.
            return GetCreditCardsResponse(
                creditCardsList,
                isRemoveCardAllowed,
                deleteCardConfirmMsg,
                deleteCardConfirmTitle,
                deleteCardConfirmDescription,
                removeCardNote
            )
        }

        override fun newArray(size: Int): Array<GetCreditCardsResponse?> {
            return arrayOfNulls(size)
        }
    }


}
