/*
 * Callbacks through which the conversion details presenter hands a loaded details response, or an
 * error message, back to its screen.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConversionDetailsResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ConversionDetailsContract$View extends BaseView {

    void onLoadingTransactionDetailsSuccess(ConversionDetailsResponse result);

    void onLoadingTransactionDetailsFailure(String errorMessage);
}
