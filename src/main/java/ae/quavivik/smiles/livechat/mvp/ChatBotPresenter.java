/*
 * Loads chatbot details for the help-and-support screen. getLiveChatDetails builds a request
 * carrying only the bot type, runs the repository call on an IO thread and reports the outcome to
 * the view on the main thread. The subscription is kept in the inherited compositeDisposable,
 * which dispose() clears when the screen finishes.
 */
package ae.quavivik.smiles.livechat.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatBotPresenter extends BaseActivityPresenter {

    private final LiveChatContract$View view;

    public ChatBotPresenter(DigitalRepository remoteRepository, LiveChatContract$View view) {
        super(remoteRepository, view);
        this.view = view;
    }

    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getLiveChatDetails() {
        // Returns silently, with no progress dialog and no callback, when any of the stored
        // MSISDN, auth token or device id is empty.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        LiveChatRequest request = new LiveChatRequest();
        request.setChatbotType(SharedPreferencesManager.getInstance().getSmilesLiveChatBotType());
        // Marks the app busy for Espresso tests; doOnTerminate releases it after success or error.
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        compositeDisposable.add(digitalRepository.getChatBotDetails(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    // Only a null responseMessage counts as success; a response whose message is
                    // an empty string still goes to the failure callback with the generic error
                    // text.
                    if (response != null && response.getResponseMessage() == null) {
                        view.onLiveChatDetailsSuccess(response);
                    } else view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }, error -> {
                    view.hideProgressDialog();
                    view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }));
    }
}
