/*
 * Callbacks for the transactions screen: filter results or an error text, plus the video tutorial
 * outcome, whose failure callback gets the server response, or null when none arrived or the call
 * failed.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.core.models.home.getvideotutorial.GetVideoTutorialResponse;
import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface TransactionsContract$View extends BaseView
{
    void onGetTransactionHistoryFiltersSuccess(GetTransactionHistoryFiltersResponse response);

    void onGetTransactionHistoryFiltersFailure(String errorMessage);

    void onloadVideoTutorialSuccess(GetVideoTutorialResponse getVideoTutorialResponse);

    void onloadVideoTutorialFailure(GetVideoTutorialResponse getVideoTutorialResponse);
}
