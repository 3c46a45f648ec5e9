/*
 * Callback that delivers the full list of selected account models at once.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;

import java.util.List;

public interface OnAccountSelect {
    void onSelectAccount(List<AccountModel> selectedAccountlist);
}
