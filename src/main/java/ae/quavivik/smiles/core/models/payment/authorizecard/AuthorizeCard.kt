/*
 * Carries three non-null display strings, a title, a description and an icon title, across
 * Parcels, writing and reading them in the order title, desc, iconTitle.
 */
package ae.quavivik.smiles.core.models.payment.authorizecard

import android.os.Parcel
import android.os.Parcelable

data class AuthorizeCard(val title: String,
                         val desc: String,
                         val iconTitle: String):Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<AuthorizeCard> {
                // readString() returns String?, so !! throws if a null is read; writeToParcel
                // never writes one, because all three fields are non-nullable.
                override fun createFromParcel(source: Parcel) = AuthorizeCard(
                    title = source.readString()!!,
                    desc = source.readString()!!,
                    iconTitle = source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<AuthorizeCard>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(title)
            writeString(desc)
            writeString(iconTitle)
        }
    }

}
