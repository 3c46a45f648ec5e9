/*
 * Request model carrying an optional category id, 14 unless the caller passes another value, that
 * can be sent through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on
 * one layout: a presence flag, then the id only when the flag is 1.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import ae.quavivik.smiles.core.models.base.BaseRequest
import android.os.Parcel
import android.os.Parcelable

class GetInsuranceSectionRequestV2(private val categoryId: Int? = 14) : BaseRequest(), Parcelable {

    // A leading 0/1 flag marks whether the category id is present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categoryId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetInsuranceSectionRequestV2> {
        override fun createFromParcel(parcel: Parcel): GetInsuranceSectionRequestV2 {
            // The flag is read first and the id only when the flag is nonzero, so a null id comes
            // back as null rather than 0.
            return GetInsuranceSectionRequestV2(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<GetInsuranceSectionRequestV2?> {
            return arrayOfNulls(size)
        }
    }
}
