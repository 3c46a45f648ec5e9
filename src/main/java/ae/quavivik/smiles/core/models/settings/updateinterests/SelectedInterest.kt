/*
 * One interest the user picked, which is sent to the server by its interestId.
 */
package ae.quavivik.smiles.core.models.settings.updateinterests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SelectedInterest {
    @Expose
    @SerializedName("interestId")
    var interestId: String? = null
}
