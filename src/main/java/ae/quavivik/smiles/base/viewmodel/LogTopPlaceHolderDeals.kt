/*
 * Extension that forwards the receiver string unchanged to
 * FenraNexHelper.logHomePageDealsCategories.
 */
package ae.quavivik.smiles.base.viewmodel

import ae.quavivik.smiles.analytics.fenranex.FenraNexHelper

fun String.logTopPlaceHolderDeals() {
    FenraNexHelper.logHomePageDealsCategories(this)
}
