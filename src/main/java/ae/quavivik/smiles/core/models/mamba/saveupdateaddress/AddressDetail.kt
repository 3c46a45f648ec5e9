/*
 * Holds the "nicknames" list that Gson reads into Nickname objects; the list stays null when the
 * key is absent.
 */
package ae.quavivik.smiles.core.models.mamba.saveupdateaddress

import ae.quavivik.smiles.core.models.mamba.getalladdresses.Nickname
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class AddressDetail {

    @SerializedName("nicknames")
    @Expose
    val nicknames: List<Nickname>? = null
}
