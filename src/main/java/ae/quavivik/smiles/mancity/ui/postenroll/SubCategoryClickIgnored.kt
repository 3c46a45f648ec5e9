/*
 * Being an object, this one shared instance fits any parameter typed as a function from
 * subcategory to Unit.
 */
package ae.quavivik.smiles.mancity.ui.postenroll

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType

// Ignores subcategory clicks.
object SubCategoryClickIgnored : Function1<SubCategoryType, Unit> {
    override fun invoke(it: SubCategoryType) {
        // No-op
    }
}
