/*
 * Creates a payment for a CODContract$View and reports the outcome through the view's callbacks.
 * createPayment first checks stored session values, then runs the repository call on the io
 * scheduler and handles the result on the main thread. The subscription goes into the
 * compositeDisposable inherited from BaseActivityPresenter, which dispose() clears.
 * prepareChangeList is a separate helper that trims a list of change amounts.
 */
package ae.quavivik.smiles.mamba.payment.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.mamba.MambaError;
import ae.quavivik.smiles.core.models.payment.createpayment.CreatePaymentRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.lang3.StringUtils;

public class CODPresenter extends BaseActivityPresenter {
    private CODContract$View view;

    public CODPresenter(DigitalRepository digitalRepository, CODContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void createPayment(CreatePaymentRequest request) {
        // The request is sent, and the dialog shown, only if the stored msisdn, auth token and
        // device ID are all non-empty. If any of them is empty, the call does nothing.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

            view.showProgressDialog();
            EspressoIdlingResource.increment();
            // subscribeOn runs the repository call on the io scheduler. observeOn delivers the
            // callbacks below on the main thread, where the view is touched.
            compositeDisposable.add(
                    digitalRepository.createPayment(request)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate(() -> {
                                if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                                    EspressoIdlingResource.decrement();
                                }
                            })
                            .subscribe(response -> {
                                view.hideProgressDialog();
                                if (response != null) {
                                    // An error code equal to 0000252, in any letter case, logs the
                                    // user out. Handling ends there, after the dialog was already
                                    // hidden.
                                    if (checkLogoutErrorCode(response.getErrorCode())) return;

                                    // A non-empty cart status code is passed to the view, but
                                    // processing continues. The success or failure callback below
                                    // still runs for the same response.
                                    if (response.getCartStatusDetails() != null && !StringUtils.isEmpty(response.getCartStatusDetails().getCartStatusCode())) {
                                        view.onCartItemOutOfStockOrPriceChange(response.getCartStatusDetails());
                                    }

                                    // Only a null message counts as success. Any message, even an
                                    // empty one, goes to onCreatePaymentFailure with
                                    // MambaError.OTHER.
                                    if (response.getResponseMessage() == null) {
                                        view.onMambaError(MambaError.NONE);
                                        view.onCreatePaymentSuccess(response);
                                    } else {
                                        view.onMambaError(MambaError.OTHER);
                                        view.onCreatePaymentFailure(response.getResponseMessage());
                                    }
                                } else {
                                    view.onMambaError(MambaError.OTHER);
                                    view.onCreatePaymentFailure(view.getGenericErrorMessage());
                                }
                            }, error -> {
                                // Stream errors are mapped through the base getMambaError, and the
                                // view shows its generic message rather than the throwable's text.
                                view.onMambaError(getMambaError(error));
                                view.hideProgressDialog();
                                view.onCreatePaymentFailure(view.getGenericErrorMessage());
                            }));
        }
    }

    @Override
    public boolean checkLogoutErrorCode(String errorCode) {
        if (errorCode != null && errorCode.equalsIgnoreCase("0000252")) {
            view.logOut();
            return true;
        }

        return false;
    }

    /**
     * Changes the given list in place and returns it. Numeric entries not above maxChange are
     * removed until the first numeric entry above it, and everything after that is kept.
     * Non-numeric entries such as "x", "-5" or "" are kept. Example: ["5","10","x","20","7"] with
     * maxChange 12 gives ["x","20","7"].
     */
    public ArrayList<String> prepareChangeList(ArrayList<String> changeList, double maxChange) {
        Iterator<String> changeListIterator = changeList.iterator();
        while (changeListIterator.hasNext()) {
            String change = changeListIterator.next();
            if (StringUtils.isNumeric(change)) {
                if (Integer.parseInt(change) > maxChange) {
                    break;
                } else {
                    changeListIterator.remove();
                }
            }
        }

        return changeList;
    }

    /**
     * After this, the CompositeDisposable disposes any subscription added to it at once.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
