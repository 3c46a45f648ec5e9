package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse;
import ae.quavivik.smiles.interfaces.BaseView;

/**
 * Contract of the address form (AddressDetailsActivity): the nickname catalogue and the result of
 * saving the address, as AddressDetailsPresenter reports them.
 */
public interface AddressDetailsContract {

    interface View extends BaseView {
        void onGetNickNamesSuccess(SaveUpdateAddressResponse saveUpdateAddressResponse);

        void onGetNickNamesFailure(String error);

        void onSaveUpdateAddressSuccess(SaveUpdateAddressResponse response);

        void onSaveUpdateAddressFailure(String error);
    }
}
