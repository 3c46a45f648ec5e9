/*
 * Callbacks for adding or removing a permission on a single account model.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;

public interface OnAccountPermissionChanged {
    void addAccountPermission(AccountModel account);

    void removeAccountPermission(AccountModel account);
}
