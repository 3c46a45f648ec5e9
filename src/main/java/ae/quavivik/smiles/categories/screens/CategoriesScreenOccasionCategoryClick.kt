/*
 * Top-banner tap handler for occasion categories: it opens the category's redirectionUrl as a
 * deeplink with the current personalization source.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.occasiontheme.OccasionCategory
import android.content.Context

internal class CategoriesScreenOccasionCategoryClick(
    private val viewModel: CategoriesViewModel,
    private val context: Context,
) : (OccasionCategory?) -> Unit {
    override fun invoke(category: OccasionCategory?) {
        // A null category yields a null URL, which is still passed to openDeeplink.
        viewModel.openDeeplink(
            category?.redirectionUrl, context,
            viewModel.getPersonalizationSource()
        )
    }
}
