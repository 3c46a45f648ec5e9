package ae.quavivik.smiles.login.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Forgot password / username: the page address comes from the resources API under a key.
 */
public interface ForgotPasswordContract {

    interface View extends BaseView {
        void loadURL(String url);

        void onGetResourcesFailure(String errorMessage);
    }
}
