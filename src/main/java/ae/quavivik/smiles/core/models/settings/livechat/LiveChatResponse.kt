/*
 * Response that holds a live chat URL, a chatbot URL, a chatbot type and an optional list of extra
 * info, and can be flattened into a Parcel and rebuilt from one. writeToParcel and
 * CREATOR.createFromParcel must stay in step: both handle the list first, then the three strings
 * in the same order. chatbotType carries no Gson annotations, unlike the other fields.
 */
package ae.quavivik.smiles.core.models.settings.livechat

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LiveChatResponse(
    @SerializedName("additionalInfo")
    @Expose
    val additionalInfo: List<AdditionalInfo>? = null,

    @SerializedName("liveChatUrl")
    @Expose
    val liveChatUrl: String? = null,
    
    @SerializedName("chatbotUrl")
    @Expose
    val chatbotUrl: String? = null,

    var chatbotType: String? = null
) : BaseResponse() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker tells whether the list is null, followed by its size and items
        if (additionalInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many entries to rebuild and
            // can size its list up front.
            parcel.writeInt(additionalInfo.size)
            for (info in additionalInfo) {
                info.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(liveChatUrl)
        parcel.writeString(chatbotUrl)
        parcel.writeString(chatbotType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LiveChatResponse> = object : Parcelable.Creator<LiveChatResponse> {
                override fun createFromParcel(parcel: Parcel): LiveChatResponse {
                    // The marker is read back first: 0 restores null, and any other value reads a
                    // size and then that many items, so an empty list returns as empty rather than
                    // null. For example, a two-item list arrives as 1, 2, item, item.
                    val additionalInfo: ArrayList<AdditionalInfo>? = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        val list = ArrayList<AdditionalInfo>(size)
                        for (i in 0 until size) {
                            list.add(AdditionalInfo.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    // Kotlin evaluates arguments left to right, so these three reads match the
                    // write order liveChatUrl, chatbotUrl, chatbotType.
                    return LiveChatResponse(additionalInfo, parcel.readString(), parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<LiveChatResponse?> {
                    return arrayOfNulls(size)
                }
            }

    }
}
