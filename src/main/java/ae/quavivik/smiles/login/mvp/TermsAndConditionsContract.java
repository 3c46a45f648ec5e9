package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Terms and conditions page: its address comes from the terms-and-conditions API.
 */
public interface TermsAndConditionsContract {

    interface View extends BaseView {
        void loadURL(String url);

        void onGetTermsAndConditionsFailure(String errorMessage);
    }
}
