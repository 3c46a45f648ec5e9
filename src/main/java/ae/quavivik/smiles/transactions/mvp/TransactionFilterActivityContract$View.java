/*
 * Callbacks the filter presenter uses to report loaded transaction history filters, or an error
 * message, back to the filter screen.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.core.models.settings.gettransactionhistoryfilters.GetTransactionHistoryFiltersResponse;
import ae.quavivik.smiles.interfaces.MambaBaseView;

public interface TransactionFilterActivityContract$View extends MambaBaseView
{
    void onGetTransactionHistoryFiltersSuccess(GetTransactionHistoryFiltersResponse response);

    void onGetTransactionHistoryFiltersFailure(String errorMessage);
}
