/*
 * Holds one row of a league table as a Parcelable, so it can be passed between Android components.
 * Every statistic is kept as a String and only teamID is an Int. writeToParcel and
 * CREATOR.createFromParcel must stay in lockstep: nine strings in declaration order, then one int.
 * equals and hashCode cover all ten properties, so two rows match only when every field matches as
 * text.
 */
package ae.quavivik.smiles.core.models.mancity

import android.os.Parcel
import android.os.Parcelable

class ManCityTeamRanking(
    val drawn: String,
    val goalDifference: String,
    val imageUrl: String,
    val lost: String,
    val played: String,
    val points: String,
    val position: String,
    val teamName: String,
    val won: String,
    val teamID: Int
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Numbers are compared as text, so "03" and "3" count as different positions or points.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ManCityTeamRanking) return false

        if (drawn != other.drawn) return false
        if (goalDifference != other.goalDifference) return false
        if (imageUrl != other.imageUrl) return false
        if (lost != other.lost) return false
        if (played != other.played) return false
        if (points != other.points) return false
        if (position != other.position) return false
        if (teamName != other.teamName) return false
        if (won != other.won) return false
        if (teamID != other.teamID) return false

        return true
    }

    /**
     * Uses the same fields as equals, folded with a multiply-by-31 chain, and teamID is added as
     * its raw Int. Objects that are equal therefore always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = drawn.hashCode()
        result = 31 * result + goalDifference.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + lost.hashCode()
        result = 31 * result + played.hashCode()
        result = 31 * result + points.hashCode()
        result = 31 * result + position.hashCode()
        result = 31 * result + teamName.hashCode()
        result = 31 * result + won.hashCode()
        result = 31 * result + teamID
        return result
    }

    override fun toString(): String {
        return "ManCityTeamRanking(drawn=$drawn, goalDifference=$goalDifference, imageUrl=$imageUrl, lost=$lost, played=$played, points=$points, position=$position, teamName=$teamName, won=$won, teamID=$teamID)"
    }

    /**
     * Writes the nine strings in constructor order, then teamID. Any reordering here must be
     * mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drawn)
        parcel.writeString(goalDifference)
        parcel.writeString(imageUrl)
        parcel.writeString(lost)
        parcel.writeString(played)
        parcel.writeString(points)
        parcel.writeString(position)
        parcel.writeString(teamName)
        parcel.writeString(won)
        parcel.writeInt(teamID)
    }

    companion object CREATOR : Parcelable.Creator<ManCityTeamRanking> {
        /**
         * Reads fields back in the exact write order. Each !! throws if the parcel holds a null
         * string at that slot, which writeToParcel cannot produce because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): ManCityTeamRanking {
            return ManCityTeamRanking(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ManCityTeamRanking?> {
            return arrayOfNulls(size)
        }
    }
}
