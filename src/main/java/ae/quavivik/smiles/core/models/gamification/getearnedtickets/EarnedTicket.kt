/*
 * One earned-ticket entry (image, title, subtitle and count), whose fields Gson fills from the
 * annotated JSON names.
 */
package ae.quavivik.smiles.core.models.gamification.getearnedtickets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class EarnedTicket {
    @Expose
    @SerializedName("image")
    val image: String? = null

    @Expose
    @SerializedName("subtitle")
    val subtitle: String? = null

    /**
     * Stays 0 when the JSON has no ticketsEarned value.
     */
    @Expose
    @SerializedName("ticketsEarned")
    val ticketsEarned: Int = 0

    @Expose
    @SerializedName("title")
    val title: String? = null
}
