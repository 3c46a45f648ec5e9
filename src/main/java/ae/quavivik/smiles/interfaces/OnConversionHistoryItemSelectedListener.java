/*
 * Callback that receives the conversion history item selected from a list.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryItem;

public interface OnConversionHistoryItemSelectedListener {
    void selectConversionHistoryItem(ConversionHistoryItem conversionHistoryItem);
}
