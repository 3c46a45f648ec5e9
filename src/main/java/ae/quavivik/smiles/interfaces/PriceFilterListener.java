/*
 * Single-method callback that hands a chosen price Filters object to its implementer.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.mamba.getfilters.Filters;

public interface PriceFilterListener {
    void onPriceFilterSelect(Filters priceFilter);
}
