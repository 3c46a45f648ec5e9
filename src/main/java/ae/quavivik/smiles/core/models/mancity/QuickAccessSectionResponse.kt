/*
 * Wraps an optional QuickAccess as a response, with equality that delegates to the wrapped object.
 */
package ae.quavivik.smiles.core.models.mancity

import ae.quavivik.smiles.core.models.base.BaseResponse

class QuickAccessSectionResponse(val quickAccess: QuickAccess? =null) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickAccessSectionResponse) return false

        if (quickAccess != other.quickAccess) return false

        return true
    }

    /**
     * A missing quickAccess hashes to 0, which agrees with equals treating two null wrappers as
     * equal.
     */
    override fun hashCode(): Int {
        return quickAccess?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "QuickAccessSectionResponse(quickAccess=$quickAccess)"
    }
}
