/*
 * Callbacks reporting whether an email verification succeeded or failed, with error text.
 */
package ae.quavivik.smiles.mamba.cart.mvp;

import ae.quavivik.smiles.interfaces.BaseView;

public interface EmailVerificationContract$View extends BaseView {
    void onVerifyEmailSuccess();

    void onVerifyEmailFailure(String error);
}
