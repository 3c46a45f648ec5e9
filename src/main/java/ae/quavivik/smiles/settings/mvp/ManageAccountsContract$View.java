package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.settings.linkedaccounts.LinkedAccountResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Interface for communication between presenter and view
 *
 * */
public interface ManageAccountsContract$View extends BaseView {
    /**
     * Called when retrieving linked accounts data fails
     * @param responseMessage response message with the cause of failure
     */
    void onGetLinkedAccountsFailure(String responseMessage);
    /**
     * Called when linked accounts data is successfully retrieved from the model
     * @param linkedAccountResponse the response object
     */
    void onGetLinkedAccountsSuccess(LinkedAccountResponse linkedAccountResponse);

    /**
     * Called when updating the linked account details fails
     * @param responseMessage response message with the cause of failure
     */
    void onUpdateLinkedAccountFailure(String responseMessage);
    /**
     * Called when linked account types are successfully updated
     */
    void onUpdateLinkedAccountSuccess();



    /**
     * Called when setting primary account fails
     * @param responseMessage response message with the cause of failure
     */
    void onSetPrimaryAccountFailure(String responseMessage);
    /**
     * Called when primary account is set successfully
     */
    void onSetPrimaryAccountSuccess(String message);



    /**
     * Called when log out fails
     * @param responseMessage response message with the cause of failure
     */
    void onLogOutFailure(String responseMessage);
    /**
     * Called when log out success
     */
    void onLogOutSuccess();
}
