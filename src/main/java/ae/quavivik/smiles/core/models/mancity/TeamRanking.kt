/*
 * Response holding a list of ManCityTeamRanking rows. It is parceled as a count followed by each
 * row, written inline by that row's own writeToParcel.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

import android.os.Parcel
import android.os.Parcelable

class TeamRanking(
    val teamRankings: List<ManCityTeamRanking>): BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TeamRanking) return false

        if (teamRankings != other.teamRankings) return false

        return true
    }

    override fun hashCode(): Int {
        return teamRankings.hashCode()
    }

    override fun toString(): String {
        return "TeamRanking(teamRankings=$teamRankings)"
    }

    /**
     * Example: two rows write 2, then row one's nine strings and int, then row two's.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(teamRankings.size)
        teamRankings.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TeamRanking> {
        override fun createFromParcel(parcel: Parcel): TeamRanking {
            // The count sizes the array, and each slot is filled in order by reading one row, so
            // the list keeps every entry. A count of 0 yields an empty list.
            val size = parcel.readInt()
            val array = arrayOfNulls<ManCityTeamRanking>(size)
            array.forEachIndexed { index, _ ->
                array[index] = ManCityTeamRanking.createFromParcel(parcel)
            }
            return TeamRanking(array.filterNotNull().toList())
        }

        override fun newArray(size: Int): Array<TeamRanking?> {
            return arrayOfNulls(size)
        }
    }
}
