/*
 * Callbacks for the result of an email address change: success with the response, or failure with
 * a message and an error code.
 */
package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.settings.changeemailaddress.ChangeEmailAddressResponse;
import ae.quavivik.smiles.interfaces.BaseView;

public interface ChangeEmailContract$View extends BaseView {
    void onChangeEmailAddressSuccess(ChangeEmailAddressResponse changeEmailAddressResponse);

    void onChangeEmailAddressFailure(String errorMessage, String errorCode);
}
