package ae.quavivik.smiles.settings.mvp;

import ae.quavivik.smiles.core.models.home.geteligibilitymatrix.GetEligibilityMatrixResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * MVP contract interface between the view, presenter, models in the Settings screen.
 *
 * */
public interface SettingsContract$View extends BaseView {



    /**
     * This method is called when the get eligibility matrix model request succeeds.
     *
     * @param getEligibilityMatrixResponse The response of the get eligibility matrix model request.
     */
    void onGetEligibilityMatrixSuccess(GetEligibilityMatrixResponse getEligibilityMatrixResponse);

    /**
     * This method is called when the get eligibility matrix model request fails.
     *
     * @param errorMessage The error message of get eligibility matrix request failure.
     */
    void onGetEligibilityMatrixFailure(String errorMessage);
    /**
     * This method is called when the app log out model request succeeds.
     */
    void onLogoutSuccess();

    /**
     * This method is called when the app log out model request fails.
     *
     * @param errorMessage The error message of app log out request failure.
     */
    void onLogoutFailure(String errorMessage);

    /**
     * Called when updating the notification flag succeeds.
     */
    void onUpdateNotificationFlagSuccess();

    /**
     * Called when updating the notification flag fails.
     *
     * @param errorMessage error message.
     */
    void onUpdateNotificationFlagFailure(String errorMessage);

    /**
     * Called when enabling touch id on device succeeds.
     */
    void onEnableTouchIdSuccess();

    /**
     * Called when enabling touch id on device fails.
     *
     * @param errorMessage error message.
     */
    void onEnableTouchIdFailure(String errorMessage);


    /**
     * Called when sending the verification email succeeds.
     */
    void onSendVerificationEmailSuccess();

    /**
     * Called when sending the verification email fails.
     */
    void onSendVerificationEmailFailure(String errorMessage);
}
