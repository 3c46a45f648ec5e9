/*
 * Models the membership payload: Gson fills the partner lists, header and benefit details from
 * JSON, and the Parcelable code writes the object to a Parcel and rebuilds it. writeToParcel and
 * CREATOR.createFromParcel walk the four properties in the same fixed order, each preceded by a
 * presence flag, so the two must be changed together. Each nested object is written and read by
 * its own type's parcel code.
 */
package ae.quavivik.smiles.core.models.blockchain

import ae.quavivik.smiles.core.models.base.BaseResponse
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All four properties default to null, so a missing JSON key leaves that property null. The key
 * partnerDetail fills membershipBenefitDetails.
 */
class MembershipDataResponse(@Expose
                                  @SerializedName("linkedPartners")
                                  val linkedPartners: List<LoyaltyProgram>? = null,

                                  @Expose
                                  @SerializedName("otherPartners")
                                  val otherPartners: List<LoyaltyProgram>? = null,

                                  @SerializedName("partnerHeader")
                                  val partnerHeader: PartnerHeader? = null,

                                  @Expose
                                  @SerializedName("partnerDetail")
                                  val membershipBenefitDetails: List<MembershipBenefitDetails>? = null):
        BaseResponse(){

    /**
     * Writes an int flag per property, 0 for null and 1 for present, then for lists the size
     * followed by each element. Example: two linked partners, no other partners, a header and an
     * empty detail list write 1, 2, the two programs, 0, 1, the header, 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(linkedPartners == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // The size tells the reader how many elements follow. An empty list still writes flag
            // 1 and size 0, so it comes back empty rather than null.
            parcel.writeInt(linkedPartners.size)
            linkedPartners.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(otherPartners == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(otherPartners.size)
            otherPartners.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if(partnerHeader == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            partnerHeader.writeToParcel(parcel, flags)
        }
        if(membershipBenefitDetails == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(membershipBenefitDetails.size)
            membershipBenefitDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }


    /**
     * Reads back in exactly the order writeToParcel wrote; any mismatch shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<MembershipDataResponse> {
        override fun createFromParcel(parcel: Parcel): MembershipDataResponse {

            var linkedPartners : ArrayList<LoyaltyProgram>? = null
            var otherPartners : ArrayList<LoyaltyProgram>? = null
            var partnerHeader : PartnerHeader? = null
            var membershipBenefitDetails : ArrayList<MembershipBenefitDetails>? = null


            if(parcel.readInt()==0){
                linkedPartners = null
            }else{
                // Preallocates with the written size and reads that many LoyaltyProgram entries,
                // each consuming its own data through its creator.
                val listSize = parcel.readInt()
                linkedPartners = ArrayList(listSize)
                for(i in 0 until listSize){
                    linkedPartners.add(LoyaltyProgram.CREATOR.createFromParcel(parcel))
                }
            }


            if(parcel.readInt()==0){
                otherPartners = null
            }else{
                val listSize = parcel.readInt()
                otherPartners = ArrayList(listSize)
                for(i in 0 until listSize){
                    otherPartners.add(LoyaltyProgram.CREATOR.createFromParcel(parcel))
                }
            }


            partnerHeader = if(parcel.readInt()==0){
                null
            }else{
                PartnerHeader.createFromParcel(parcel)
            }


            if(parcel.readInt()==0){
                membershipBenefitDetails = null
            }else{
                val listSize = parcel.readInt()
                membershipBenefitDetails = ArrayList(listSize)
                for(i in 0 until listSize){
                    membershipBenefitDetails.add(MembershipBenefitDetails.CREATOR.createFromParcel(parcel))
                }
            }

            return MembershipDataResponse(linkedPartners,otherPartners,partnerHeader,membershipBenefitDetails)
        }

        override fun newArray(size: Int): Array<MembershipDataResponse?> {
            return arrayOfNulls(size)
        }
    }


}
