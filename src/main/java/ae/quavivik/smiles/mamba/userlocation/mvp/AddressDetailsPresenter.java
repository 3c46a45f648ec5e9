/*
 * Drives the address form. getNickNames and saveUpdateAddress each build a request and hand it to
 * call, which shows the progress dialog and runs the request on an IO thread. On the main thread
 * it then routes the answer to the matching success or failure callback on the view. Subscriptions
 * go into the base presenter's compositeDisposable.
 */
package ae.quavivik.smiles.mamba.userlocation.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.models.mamba.getalladdresses.UserAddress;
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressRequest;
import ae.quavivik.smiles.core.models.mamba.saveupdateaddress.SaveUpdateAddressResponse;
import ae.quavivik.smiles.data.DigitalRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the address form. Both calls go to the save-or-update address endpoint: sent
 * without an address it answers with the nickname catalogue (addressDetail.nicknames); sent with
 * one it saves it.
 */
public class AddressDetailsPresenter extends BaseActivityPresenter {

    private final AddressDetailsContract.View view;

    public AddressDetailsPresenter(DigitalRepository repository, AddressDetailsContract.View view) {
        super(repository, view);
        this.view = view;
    }

    public void getNickNames() {
        call(digitalRepository.saveUpdateAddress(new SaveUpdateAddressRequest()),
                view::onGetNickNamesSuccess, view::onGetNickNamesFailure);
    }

    public void saveUpdateAddress(UserAddress userAddress) {
        SaveUpdateAddressRequest request = new SaveUpdateAddressRequest();
        request.setAddress(userAddress);
        call(digitalRepository.saveUpdateAddress(request),
                view::onSaveUpdateAddressSuccess, view::onSaveUpdateAddressFailure);
    }

    /**
     * Outcome rule: a response counts as success only when its response message is null. Any
     * non-null message, whatever it says, goes to onFailure as the error text.
     */
    private void call(Observable<SaveUpdateAddressResponse> request,
                      Consumer<SaveUpdateAddressResponse> onSuccess, Consumer<String> onFailure) {
        view.showProgressDialog();
        compositeDisposable.add(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // The dialog is hidden before any branch, so the logout case also clears it
                    // even though it calls nothing back.
                    view.hideProgressDialog();
                    if (response == null) {
                        onFailure.accept(view.getGenericErrorMessage());
                    } else if (checkLogoutErrorCode(response.getErrorCode())) {
                        // Logged out: no result callback.
                    } else if (response.getResponseMessage() == null) {
                        onSuccess.accept(response);
                    } else {
                        onFailure.accept(response.getResponseMessage());
                    }
                }, throwable -> {
                    // Network or parsing errors never reach the view with their own text; the
                    // view's generic message is used instead.
                    view.hideProgressDialog();
                    onFailure.accept(view.getGenericErrorMessage());
                }));
    }
}
