/*
 * Response body for a quick-access section, made of a title, a subtitle and a list of Link items.
 * All three are nullable and can be set after construction.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

class QuickAccess(): BaseResponse() {

    var links: List<Link>? =null

    var subTitle: String? =null

    var title: String? =null

    /**
     * Compares only the three properties declared here, not anything inherited from BaseResponse.
     * List equality defers to each Link's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickAccess) return false

        if (links != other.links) return false
        if (subTitle != other.subTitle) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = links?.hashCode() ?: 0
        result = 31 * result + (subTitle?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QuickAccess(links=$links, subTitle=$subTitle, title=$title)"
    }

}
