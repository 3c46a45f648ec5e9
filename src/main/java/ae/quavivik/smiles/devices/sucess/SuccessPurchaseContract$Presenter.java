/*
 * Names this screen's presenter type and adds nothing to BasePresenter.
 */
package ae.quavivik.smiles.devices.sucess;

import ae.quavivik.smiles.BasePresenter;

public interface SuccessPurchaseContract$Presenter extends BasePresenter {
}
