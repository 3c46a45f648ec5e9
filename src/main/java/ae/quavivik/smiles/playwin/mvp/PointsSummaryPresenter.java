/*
 * Fetches the live chat details for the stored chatbot type on an IO thread and passes them to the
 * summary view on the main thread while the progress dialog is shown. The subscription joins the
 * base presenter's compositeDisposable, which dispose() ends, and the Espresso idling counter
 * spans the request.
 */
package ae.quavivik.smiles.playwin.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks for the Smiles live chat details when the user taps the failed-redemption message.
 */
public class PointsSummaryPresenter extends BaseActivityPresenter {

    private final PointsSummaryContract.View view;

    public PointsSummaryPresenter(DigitalRepository digitalRepository, PointsSummaryContract.View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null) compositeDisposable.dispose();
    }

    public void getLiveChatDetails() {
        LiveChatRequest request = new LiveChatRequest();
        // The chatbot type is read from preferences at call time, so the request carries whatever
        // was last saved there.
        request.setChatbotType(SharedPreferencesManager.getInstance().getSmilesLiveChatBotType());
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getChatBotDetails(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow())
                        EspressoIdlingResource.decrement();
                })
                .subscribe(response -> {
                    // Hidden first on both paths so the dialog never outlives the answer.
                    view.hideProgressDialog();
                    // Success needs a response with no message at all; any message, even empty,
                    // gives the generic error rather than the server's text.
                    if (response != null && response.getResponseMessage() == null) {
                        view.onLiveChatDetailsSuccess(response);
                    } else {
                        view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                    }
                }, throwable -> {
                    view.hideProgressDialog();
                    view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }));
    }
}
