/*
 * Callback contract that hands one AccountModel to its implementer through earnPoints.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.settings.linkedaccounts.AccountModel;

public interface OnEarnPointsListener {
    void earnPoints(AccountModel account);
}
