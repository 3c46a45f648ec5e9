/*
 * Carries display text and an image value for the subscription screens, each parsed by Gson from
 * its matching key and null when that key is absent.
 */
package ae.quavivik.smiles.core.models.mamba.explorer.subscription

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Being a data class, its equals, hashCode, toString and copy cover all seven properties, the four
 * private ones included, though only the first three can be read outside the class.
 */
data class ExplorerSubscriptionTheme(

    @Expose
    @SerializedName("explorerTopPlaceholderTitle")
    val explorerTopPlaceholderTitle: String? = null,

    @Expose
    @SerializedName("explorerSubscriptionTitle")
    val explorerSubscriptionTitle: String? = null,

    @Expose
    @SerializedName("explorerSubscriptionSubTitle")
    val explorerSubscriptionSubTitle: String? = null,

    @Expose
    @SerializedName("explorerPurchaseSuccessImage")
    private val explorerPurchaseSuccessImage: String? = null,

    @Expose
    @SerializedName("explorerPurchaseSuccessTitle")
    private val explorerPurchaseSuccessTitle: String? = null,

    @Expose
    @SerializedName("passPurchaseSuccessMsg")
    private val passPurchaseSuccessMsg: String? = null,

    @Expose
    @SerializedName("ticketPurchaseSuccessMsg")
    private val ticketPurchaseSuccessMsg: String? = null
)
