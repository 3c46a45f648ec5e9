/*
 * Gson model for an expandable insurance detail group: a title plus child description rows, which
 * it exposes to the expandable RecyclerView library through Parent.
 */
package ae.quavivik.smiles.core.models.settings.insurance

import com.bignerdranch.expandablerecyclerview.model.Parent
import com.google.gson.annotations.SerializedName

class InsuranceDetailItem : Parent<InsuranceDetailDescItem> {
    @field:SerializedName("insuranceDetailDesc")
    private val insuranceDetailDesc: List<InsuranceDetailDescItem>? = null

    @field:SerializedName("title")
    val title: String? = null

    override fun getChildList(): List<InsuranceDetailDescItem> {
        // Throws a NullPointerException if the JSON had no insuranceDetailDesc, because !! is
        // applied to the nullable list.
        return insuranceDetailDesc!!
    }

    override fun isInitiallyExpanded(): Boolean {
        // Every group starts out collapsed.
        return false
    }

    override fun toString(): String {
        return "InsuranceDetailItem{" +
                "insuranceDetailDesc = '" + insuranceDetailDesc + '\'' +
                ",title = '" + title + '\'' +
                "}"
    }
}
