/*
 * Describes one scratch card as decoded by Gson, with prize text, expiry, points balance and
 * point-to-ticket redemption ranges, and passes it as a Parcelable. writeToParcel flattens the
 * fields by position and the CREATOR reads them back in the same order, so both must change
 * together. The Boolean is written as an int. The nullable list is written as a presence flag,
 * then its size, then each element's own fields.
 */
package ae.quavivik.smiles.core.models.gamification.playdailyscratchcard

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScratchCard(
    @SerializedName("startPrice")
    @Expose
    val startPrice: Int,
    @SerializedName("whatYouWin")
    @Expose
    val whatYouWin: String?,
    @SerializedName("daysLeft")
    @Expose
    val daysLeft: Int,
    @SerializedName("resultType")
    @Expose
    val resultType: Int,
    @SerializedName("description")
    @Expose
    val description: String?,
    @SerializedName("active")
    @Expose
    private val active: Boolean,
    @SerializedName("terms")
    @Expose
    val terms: String?,
    @SerializedName("title")
    @Expose
    val title: String?,
    @SerializedName("prizeId")
    @Expose
    private val prizeId: String?,
    @SerializedName("image")
    @Expose
    val image: String?,
    @SerializedName("offerId")
    @Expose
    val offerId: String?,
    @SerializedName("expiry")
    @Expose
    val expiry: String?,
    @SerializedName("result")
    @Expose
    val result: String?,
    @SerializedName("name")
    @Expose
    private val name: String?,
    @SerializedName("pointsAvailable")
    @Expose
    val pointsAvailable: Long,
    @SerializedName("ticketRedemptionRanges")
    @Expose
    val ticketRedemptionRanges: List<TicketRedemptionRange>?,
    @SerializedName("raffleId")
    @Expose
    val raffleId: String?,
    @SerializedName("ticketsPurchased")
    @Expose
    val ticketsPurchased: Int,
    @SerializedName("sharingImageUrl")
    @Expose
    val sharingImageUrl: String?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: String?) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
       dest.writeInt(startPrice)
       dest.writeString(whatYouWin)
       dest.writeInt(daysLeft)
       dest.writeInt(resultType)
       dest.writeString(description)
       // The CREATOR turns any non-zero int back into true.
       dest.writeInt(if (active) 1 else 0)
       dest.writeString(terms)
       dest.writeString(title)
       dest.writeString(prizeId)
       dest.writeString(image)
       dest.writeString(offerId)
       dest.writeString(expiry)
       dest.writeString(result)
       dest.writeString(name)
       dest.writeLong(pointsAvailable)
       // A leading 0 or 1 records whether the list is null, because a size alone cannot tell null
       // from empty. For two ranges the parcel gets 1, 2, and then the points and tickets of each
       // range, six ints in all.
       if (ticketRedemptionRanges == null) {
           dest.writeInt(0)
       } else {
           dest.writeInt(1)
           dest.writeInt(ticketRedemptionRanges.size)
           ticketRedemptionRanges.forEach {
               // Each element writes its two ints inline with no marker of its own, so the reader
               // calls TicketRedemptionRange's CREATOR once per element.
               it.writeToParcel(dest, flags)
           }
       }
       dest.writeString(raffleId)
       dest.writeInt(ticketsPurchased)
       dest.writeString(sharingImageUrl)
       dest.writeString(subtitle)
    }

    companion object {
       @JvmField
        val CREATOR: Creator<ScratchCard> = object : Creator<ScratchCard> {
           // Reads run left to right in exactly the order writeToParcel wrote them. One missed or
           // extra read shifts every later value.
           override fun createFromParcel(source: Parcel) = ScratchCard(
               source.readInt(),
               source.readString(),
               source.readInt(),
               source.readInt(),
               source.readString(),
               source.readInt() != 0,
               source.readString(),
               source.readString(),
               source.readString(),
               source.readString(),
               source.readString(),
               source.readString(),
               source.readString(),
               source.readString(),
               source.readLong(),
               if (source.readInt() == 0) null else (1..source.readInt()).map {
                   // The size is read before mapping starts. For size 0 the range 1..0 is empty,
                   // so an empty list comes back as an empty list, not null.
                   TicketRedemptionRange.CREATOR.createFromParcel(source)
               },
               source.readString(),
               source.readInt(),
               source.readString(),
               source.readString()
           )
           override fun newArray(size: Int): Array<ScratchCard?> {
               return arrayOfNulls(size)
           }
       }
    }
}
