/*
 * Result callbacks for fetching a complete address: user info on success, or a message on failure.
 */
package ae.quavivik.smiles.interfaces;

import ae.quavivik.smiles.core.models.base.UserInfoModel;

public interface CompleteAddressListener {
    void onGetCompleteAddressSuccess(UserInfoModel userInfoModel);

    void onGetCompleteAddressFailure(String message);
}
