/*
 * Holds the theme settings for a lottery series, such as text and slice colours, image and
 * animation URLs, spin timing and terms and conditions. Gson fills it from JSON, and Android moves
 * it between components as a Parcelable. The public getters return the stored values unchanged.
 * The private fields have no accessor and are only carried through the parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in the same field order, because the parcel is read back by
 * position. Nested TermsAndConditions objects are wrapped in a 0/1 presence flag so the reader
 * knows whether a body follows.
 */
package ae.quavivik.smiles.core.models.gamification.getlotteryseries

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ThemeResources (@Expose
                       @SerializedName("titleTextColor")
                       @JvmField val titleTextColor: String?,
                      @Expose
                      @SerializedName("backgroundImageAUrl")
                      @JvmField val backgroundImageAUrl: String?,
                      @Expose
                      @SerializedName("backgroundImageBUrl")
                      private val backgroundImageBUrl: String?,
                      @Expose
                      @SerializedName("subTitleTextColor")
                      @JvmField val subTitleTextColor: String?,
                      @Expose
                      @SerializedName("bannerWheelUrl")
                      @JvmField val bannerWheelUrl: String?,
                      @Expose
                      @SerializedName("rewardTextColor")
                      @JvmField val rewardTextColor: String?,
                      @Expose
                      @SerializedName("wheelBorderColor")
                      @JvmField val wheelBorderColor: String?,
                      @Expose
                      @SerializedName("bannerTurnsTextColor")
                      @JvmField val bannerTurnsTextColor: String?,
                      @Expose
                      @SerializedName("spinSeconds")
                      @JvmField val spinSeconds: Int,
                      @Expose
                      @SerializedName("bannerSubTitleTextColor")
                      private val bannerSubTitleTextColor: String?,
                      @Expose
                      @SerializedName("spinSelectedSliceColor")
                      @JvmField val spinSelectedSliceColor: String?,
                      @Expose
                      @SerializedName("bannerEndsInTextColor")
                      private val bannerEndsInTextColor: String?,
                      @Expose
                      @SerializedName("bannerTurnsBackgroundColor")
                      @JvmField val bannerTurnsBackgroundColor: String?,
                      @Expose
                      @SerializedName("bannerExpiryTextColor")
                      private val bannerExpiryTextColor: String?,
                      @Expose
                      @SerializedName("autoStartGameSeconds")
                      private val autoStartGameSeconds: String?,
                      @Expose
                      @SerializedName("bannerTitleTextColor")
                      private val bannerTitleTextColor: String?,
                      @Expose
                      @SerializedName("wheelCenterUrl")
                      @JvmField val wheelCenterUrl: String?,
                      @Expose
                      @SerializedName("spinSliceVariationColor2")
                      @JvmField val spinSliceVariationColor2: String?,
                      @Expose
                      @SerializedName("spinSliceVariationColor1")
                      @JvmField val spinSliceVariationColor1: String?,
                      @Expose
                      @SerializedName("spinBannerBackgroundColor")
                      private val spinBannerBackgroundColor: String?,
                      @Expose
                      @SerializedName("spinBannerBackgroundColorV1")
                      @JvmField val spinBannerBackgroundColorV1: String?,
                      @Expose
                      @SerializedName("confettiAnimationUrl")
                      private val confettiAnimationUrl: String?,
                      @Expose
                      @SerializedName("termsAndConditions")
                      @JvmField val termsAndConditions: TermsAndConditions?,
                      @Expose
                      @SerializedName("termsAndConditionsAR")
                      @JvmField val termsAndConditionsAR: TermsAndConditions?,
                      @Expose
                      @SerializedName("genericRewardTermsAndConditions")
                      @JvmField val genericRewardTermsAndConditions: TermsAndConditions?,
                      @Expose
                      @SerializedName("genericRewardTermsAndConditionsAR")
                      @JvmField val genericRewardTermsAndConditionsAR: TermsAndConditions?,
                      @Expose
                      @SerializedName("rewardListTitleAr")
                      @JvmField val rewardListTitleAr: String?,
                      @Expose
                      @SerializedName("rewardListDescAr")
                      @JvmField val rewardListDescAr: String?,
                      @Expose
                      @SerializedName("rewardListTitleEn")
                      @JvmField val rewardListTitleEn: String?,
                      @Expose
                      @SerializedName("rewardListDescEn")
                      @JvmField val rewardListDescEn: String?,
                      @Expose
                      @SerializedName("bannerPlayWheelUrl")
                      private val bannerPlayWheelUrl: String?,
                      @Expose
                      @SerializedName("bannerExpiryClockTextColor")
                      @JvmField val bannerExpiryClockTextColor: ArrayList<String>?,
                      @Expose
                      @SerializedName("bannerExpiryTimerTextColor")
                      @JvmField val bannerExpiryTimerTextColor: String?,
                      @Expose
                      @SerializedName("bannerExpiryTimerUpperBoxColor")
                      @JvmField val bannerExpiryTimerUpperBoxColor: ArrayList<String>?,
                      @Expose
                      @SerializedName("bannerExpiryTimerBottomBoxColor")
                      @JvmField val bannerExpiryTimerBottomBoxColor: ArrayList<String>?,
                      @Expose
                      @SerializedName("bannerExpiryTimerHookColor")
                      @JvmField val bannerExpiryTimerHookColor: ArrayList<String>?,
                      @Expose
                      @SerializedName("spinBannerBackgroundOpacity")
                      private val spinBannerBackgroundOpacity: Int,
                      @Expose
                      @SerializedName("bannerExpiryTimerBoxColor")
                      @JvmField val bannerExpiryTimerBoxColor: String?,
                      @Expose
                      @SerializedName("bannerArrowIconUrl")
                      @JvmField val bannerArrowIconUrl: String?,
                      @Expose
                      @SerializedName("bannerArrowIconBorderColor")
                      @JvmField val bannerArrowIconBorderColor: String?,
                      @Expose
                      @SerializedName("bannerTitleTextColorV1")
                      @JvmField val bannerTitleTextColorV1: String?,
                      @Expose
                      @SerializedName("bannerSubTitleTextColorV1")
                      @JvmField val bannerSubTitleTextColorV1: String?,
                      @Expose
                      @SerializedName("bannerExpiryTimerTextColorV1")
                      @JvmField val bannerExpiryTimerTextColorV1: String?

    ) : Parcelable {
    // Returns the raw colour string with no fallback; callers must handle null themselves.
    fun getTitleTextColor() : String?{
        return this.titleTextColor
    }
    fun getBackgroundImageAUrl(): String? {
        return this.backgroundImageAUrl
    }

    fun getSubTitleTextColor(): String? {
        return this.subTitleTextColor
    }

    fun getBannerWheelUrl(): String? {
        return this.bannerWheelUrl
    }

    fun getRewardTextColor(): String? {
        return this.rewardTextColor
    }

    fun getWheelBorderColor(): String? {
        return this.wheelBorderColor
    }

    fun getBannerTurnsTextColor(): String? {
        return this.bannerTurnsTextColor
    }

    // Unlike the string fields, spinSeconds is a primitive Int, so it is never null. It is
    // parcelled with writeInt/readInt rather than as a string.
    fun getSpinSeconds(): Int {
        return this.spinSeconds
    }

    fun getSpinSelectedSliceColor(): String? {
        return this.spinSelectedSliceColor
    }

    fun getBannerTurnsBackgroundColor(): String? {
        return this.bannerTurnsBackgroundColor
    }



    fun getWheelCenterUrl() : String? {
        return this.wheelCenterUrl
    }

    fun getSpinSliceVariationColor2() : String? {
        return this.spinSliceVariationColor2
    }

    fun getSpinSliceVariationColor1() : String? {
        return this.spinSliceVariationColor1
    }

    // The English and AR terms are kept as separate objects; nothing here chooses between them, so
    // the caller picks one by language.
    fun getTermsAndConditions() : TermsAndConditions? {
        return this.termsAndConditions
    }

    fun getTermsAndConditionsAR() : TermsAndConditions? {
        return this.termsAndConditionsAR
    }

    fun getGenericRewardTermsAndConditions() : TermsAndConditions? {
        return this.genericRewardTermsAndConditions
    }

    fun getGenericRewardTermsAndConditionsAR() : TermsAndConditions? {
        return this.genericRewardTermsAndConditionsAR
    }

    fun getRewardListTitleAr() : String? {
        return this.rewardListTitleAr
    }

    fun getRewardListDescAr() : String? {
        return this.rewardListDescAr
    }

    fun getRewardListTitleEn() : String? {
        return this.rewardListTitleEn
    }

    fun getRewardListDescEn() : String? {
        return this.rewardListDescEn
    }

    // Returns the stored ArrayList itself, not a copy, so changes a caller makes to the list are
    // seen by this object too.
    fun getBannerExpiryClockTextColor() : ArrayList<String>? {
        return this.bannerExpiryClockTextColor
    }

    fun getBannerExpiryTimerUpperBoxColor() : ArrayList<String>? {
        return this.bannerExpiryTimerUpperBoxColor
    }

    fun getBannerExpiryTimerBottomBoxColor() : ArrayList<String>? {
        return this.bannerExpiryTimerBottomBoxColor
    }

    fun getBannerExpiryTimerHookColor() : ArrayList<String>? {
        return this.bannerExpiryTimerHookColor
    }

    // The V1 colours are separate fields from the unsuffixed ones, such as the private
    // bannerTitleTextColor. This getter never falls back to the other field.
    fun getBannerTitleTextColorV1() : String?
    {
        return bannerTitleTextColorV1
    }

    fun getBannerSubTitleTextColorV1(): String?
    {
        return bannerSubTitleTextColorV1
    }

    fun getBannerArrowIconUrl(): String?
    {
        return bannerArrowIconUrl
    }

    fun getBannerArrowIconBorderColor(): String?
    {
        return bannerArrowIconBorderColor
    }

    fun getBannerExpiryTimerBoxColor(): String?
    {
        return bannerExpiryTimerBoxColor
    }

    fun getSpinBannerBackgroundColorV1(): String?
    {
        return spinBannerBackgroundColorV1
    }

    fun getBannerExpiryTimerTextColorV1(): String?
    {
        return bannerExpiryTimerTextColorV1
    }

    // Returns 0 because no field holds a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Fields are written in constructor order, one write per field. Strings use writeString, the
    // two Int fields use writeInt, and the colour lists use writeStringList. createFromParcel
    // reads them back purely by position, so reordering or skipping a write here shifts every
    // later read.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleTextColor)
        out.writeString(backgroundImageAUrl)
        out.writeString(backgroundImageBUrl)
        out.writeString(subTitleTextColor)
        out.writeString(bannerWheelUrl)
        out.writeString(rewardTextColor)
        out.writeString(wheelBorderColor)
        out.writeString(bannerTurnsTextColor)
        // spinSeconds is the ninth value written. The reader takes its ninth value with readInt,
        // so both sides must keep this slot an int.
        out.writeInt(spinSeconds)
        out.writeString(bannerSubTitleTextColor)
        out.writeString(spinSelectedSliceColor)
        out.writeString(bannerEndsInTextColor)
        out.writeString(bannerTurnsBackgroundColor)
        out.writeString(bannerExpiryTextColor)
        // autoStartGameSeconds is declared as String?, so it is written as a string even though
        // spinSeconds is an int.
        out.writeString(autoStartGameSeconds)
        out.writeString(bannerTitleTextColor)
        out.writeString(wheelCenterUrl)
        out.writeString(spinSliceVariationColor2)
        out.writeString(spinSliceVariationColor1)
        out.writeString(spinBannerBackgroundColor)
        out.writeString(spinBannerBackgroundColorV1)
        out.writeString(confettiAnimationUrl)
        // Writes 0 for a missing object, or 1 followed by the object's own fields. For example,
        // with termsAndConditions null, only the int 0 is written, and the reader's flag check
        // returns null. Its next readInt is then the flag for termsAndConditionsAR.
        if(termsAndConditions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            termsAndConditions?.writeToParcel(out, flags)
        }

        // Same 0/1 flag scheme for the Arabic terms; it must stay right after the English terms to
        // match the reader.
        if(termsAndConditionsAR == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            termsAndConditionsAR?.writeToParcel(out, flags)
        }

        // Same flag scheme for the generic reward terms, followed by their Arabic variant below.
        if(genericRewardTermsAndConditions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            genericRewardTermsAndConditions?.writeToParcel(out, flags)
        }
        if(genericRewardTermsAndConditionsAR == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            genericRewardTermsAndConditionsAR?.writeToParcel(out, flags)
        }
        out.writeString(rewardListTitleAr)
        out.writeString(rewardListDescAr)
        out.writeString(rewardListTitleEn)
        out.writeString(rewardListDescEn)
        out.writeString(bannerPlayWheelUrl)
        // writeStringList records a null list as a length of -1, and createStringArrayList turns
        // that back into null. A null list therefore survives the round trip as null rather than
        // as an empty list.
        out.writeStringList(bannerExpiryClockTextColor)
        out.writeString(bannerExpiryTimerTextColor)
        out.writeStringList(bannerExpiryTimerUpperBoxColor)
        out.writeStringList(bannerExpiryTimerBottomBoxColor)
        out.writeStringList(bannerExpiryTimerHookColor)
        // The opacity is a private Int, written as an int and read back with readInt at the same
        // position.
        out.writeInt(spinBannerBackgroundOpacity)
        out.writeString(bannerExpiryTimerBoxColor)
        out.writeString(bannerArrowIconUrl)
        out.writeString(bannerArrowIconBorderColor)
        out.writeString(bannerTitleTextColorV1)
        out.writeString(bannerSubTitleTextColorV1)
        out.writeString(bannerExpiryTimerTextColorV1)
    }

    // Naming the companion object CREATOR makes Kotlin expose a static field called CREATOR, which
    // is what Android looks up to rebuild a Parcelable.
    companion object CREATOR : Parcelable.Creator<ThemeResources> {
        /**
         * Reads values in the exact order writeToParcel wrote them and passes them to the
         * constructor positionally. For each terms object it first reads the int flag: 0 gives
         * null, and anything else reads a nested TermsAndConditions from the current position.
         */
        override fun createFromParcel(parcel: Parcel): ThemeResources {
            return ThemeResources(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else TermsAndConditions.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator requires
         * for typed array unparcelling.
         */
        override fun newArray(size: Int): Array<ThemeResources?> {
            return arrayOfNulls(size)
        }

    }

}
