/*
 * Links a loyalty program account. linkConversionProgramAccount builds a link request from the
 * program's target value, the auth parameter and an action, sends it through DigitalRepository on
 * the io scheduler and reports on the main thread. The progress dialog is shown before the call
 * and hidden before any callback. Only a response code of exactly "200" counts as success. A
 * non-200 code yields the response's own message, while a null response or an error yields the
 * view's generic message.
 */
package ae.quavivik.smiles.blockchain.addmembership.mvp;

import ae.quavivik.smiles.core.models.blockchain.LinkConversionProgramAccountRequest;
import ae.quavivik.smiles.core.models.blockchain.LoyaltyProgram;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class AddMembershipPresenter {
    private DigitalRepository digitalRepository;
    private AddMembershipContract$View view;
    private CompositeDisposable compositeDisposable;

    public AddMembershipPresenter(DigitalRepository digitalRepository, AddMembershipContract$View view) {
        this.digitalRepository = digitalRepository;
        this.view = view;

        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Call this when the view goes away; any request started afterwards is disposed as soon as it
     * is added and reports nothing.
     */
    public void dispose() {
        if (null != compositeDisposable) {
            compositeDisposable.dispose();
        }
    }

    public void linkConversionProgramAccount(LoyaltyProgram sourceLoyaltyProgram, String authParamValue, String action) {
        view.showProgressDialog();

        LinkConversionProgramAccountRequest request = new LinkConversionProgramAccountRequest();
        request.setTargetLoyaltyProgramCode(sourceLoyaltyProgram.getTargetLoyaltyProgramValue());
        request.setAuthParamValue(authParamValue);
        request.setAction(action);

        // The app stays busy for Espresso until doOnTerminate runs, which happens on success or
        // error but not when the subscription is disposed.
        EspressoIdlingResource.increment();

        compositeDisposable.add(digitalRepository.linkConversionProgramAccount(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();

                    if (null != response) {

                        // Example: a code of "200" calls onLinkConversionProgramAccountSuccess
                        // with the whole response; "404" passes the response's message to the
                        // failure callback.
                        if (null != response.getResponseCode() && response.getResponseCode().equals("200")) {
                            view.onLinkConversionProgramAccountSuccess(response);
                        } else {
                            view.onLinkConversionProgramAccountFailure(response.getResponseMessage());
                        }

                    } else {
                        view.onLinkConversionProgramAccountFailure(view.getGenericErrorMessage());
                    }
                }, e -> {
                    view.hideProgressDialog();
                    view.onLinkConversionProgramAccountFailure(view.getGenericErrorMessage());
                }));
    }
}
