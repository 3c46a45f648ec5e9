/*
 * Describes a player by id and name, and can point to another Player through selectedPlayer to
 * form a chain. equals, hashCode, toString and parceling all walk that chain recursively, so each
 * one ends only where a selectedPlayer is null. Gson fills playerId and playerName from keys of
 * the same names.
 */
package ae.quavivik.smiles.core.models.mancity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Player(
    @SerializedName("playerId")
    @Expose
    var playerId: String? = null,

    @SerializedName("playerName")
    @Expose
    var playerName: String? = null,

    var selectedPlayer: Player? =null
) :Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player) return false

        if (playerId != other.playerId) return false
        if (playerName != other.playerName) return false
        if (selectedPlayer != other.selectedPlayer) return false

        return true
    }

    override fun hashCode(): Int {
        var result = playerId?.hashCode() ?: 0
        result = 31 * result + (playerName?.hashCode() ?: 0)
        result = 31 * result + (selectedPlayer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Player(playerId=$playerId, playerName=$playerName, selectedPlayer=$selectedPlayer)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(playerId)
        parcel.writeString(playerName)
        // presence flag, then the nested player inline
        val selectedPlayer = this.selectedPlayer
        // Example: player A selecting player B writes A's id and name, then 1, then B's id and
        // name, then 0.
        if (selectedPlayer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedPlayer.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<Player> {
        /**
         * Reads the flag after the two strings. A flag of 0 means null, and any other value
         * recurses to rebuild the nested player from the bytes that follow.
         */
        override fun createFromParcel(parcel: Parcel): Player {
            return Player(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Player.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Player?> {
            return arrayOfNulls(size)
        }
    }
}
