/*
 * Callbacks the conversion history presenter uses to deliver a page of conversion history, the
 * partner list used for filtering, or a failure message to its screen.
 */
package ae.quavivik.smiles.blockchain.conversionhistory.mvp;

import ae.quavivik.smiles.core.models.blockchain.ConnectedPartnersResponse;
import ae.quavivik.smiles.core.models.blockchain.ConversionHistoryListResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ConversionHistoryContract$View extends BaseView {

    void onLoadingConversionHistoryListSuccess(ConversionHistoryListResponse result);

    void onLoadingConversionHistoryListFailure(String errorMessage);

    void onLoadingFilterListSuccess(ConnectedPartnersResponse result);

}
