/*
 * Sealed action type for substitutions. Its one case wraps a SubstitutionsResponse.
 */
package com.ixtatro.shoppercore.substitutions

import com.ixtatro.shoppercore.checkout.SubstitutionsResponse

sealed class SubstitutionsActions {

    data class SubstitutionsDetails(val substitutionResponse: SubstitutionsResponse) :
        SubstitutionsActions()
}
