/*
 * Holds a parsed subscription-packages reply whose theme, eligibility flag and offer list Gson
 * fills from the annotated keys, with equality, hashing and text form all built from those three
 * fields.
 */
package ae.quavivik.smiles.core.models.mamba.explorer.subscription

import ae.quavivik.smiles.core.models.base.BaseResponse
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ExplorerSubscriptionPackagesResponse : BaseResponse() {
    @Expose
    @SerializedName("themeResources")
    private var themeResources: ExplorerSubscriptionTheme? = null

    /**
     * Read from the key isCustomerElgibile as spelled; it has no accessor, so it shows only
     * through equals, hashCode and toString.
     */
    @Expose
    @SerializedName("isCustomerElgibile")
    private var isCustomerEligible: Boolean? = null

    @SerializedName("lifestyleOffers")
    @Expose
    val subscriptionPackage: ArrayList<LifestyleOffer>? = null
    fun getThemeResources(): ExplorerSubscriptionTheme? {
        return themeResources
    }

    /**
     * Compares only the three fields declared here and nothing inherited from BaseResponse,
     * matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplorerSubscriptionPackagesResponse) return false
        if (themeResources != other.themeResources) return false
        if (isCustomerEligible != other.isCustomerEligible) return false
        if (subscriptionPackage != other.subscriptionPackage) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 for a null theme.
        var result = themeResources.hashCode()
        result = 31 * result + (isCustomerEligible?.hashCode() ?: 0)
        result = 31 * result + (subscriptionPackage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExplorerSubscriptionPackagesResponse(themeResources=$themeResources, isCustomerEligible=$isCustomerEligible, subscriptionPackage=$subscriptionPackage)"
    }
}
