/*
 * Callbacks the fragment presenter uses to deliver a loaded transactions history response or an
 * error message to the list.
 */
package ae.quavivik.smiles.transactions.mvp;

import ae.quavivik.smiles.core.models.settings.gettransactionshistory.GetTransactionsHistoryResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface TransactionsFragmentContract$View extends BaseView
{
    void onGetTransactionsHistorySuccess(GetTransactionsHistoryResponse response);

    void onGetTransactionsHistoryFailure(String errorMessage);
}
