/*
 * Fetches live chat details for the live chat screen. getLiveChatDetails sends the bot type,
 * MSISDN and app language, runs the call on an IO thread and routes the reply to the view's
 * success or failure callback on the main thread. Unlike the chatbot presenter, a non-empty server
 * responseMessage is shown to the view as the error text. The subscription lives in the inherited
 * compositeDisposable until dispose().
 */
package ae.quavivik.smiles.livechat.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LiveChatPresenter extends BaseActivityPresenter {

    private final LiveChatContract$View view;

    public LiveChatPresenter(DigitalRepository remoteRepository, LiveChatContract$View view) {
        super(remoteRepository, view);
        this.view = view;
    }

    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }

    public void dispose() {
        if (compositeDisposable != null)
            compositeDisposable.dispose();
    }

    public void getLiveChatDetails() {
        // Nothing happens when the stored MSISDN, auth token or device id is empty: no dialog, no
        // request and no callback.
        if (SharedPreferencesManager.getInstance().getMsisdn().isEmpty() || SharedPreferencesManager.getInstance().getAuthToken().isEmpty() || SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) {
            return;
        }
        LiveChatRequest request = new LiveChatRequest();
        request.setChatbotType(SharedPreferencesManager.getInstance().getSmilesLiveChatBotType());
        request.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());
        request.setLang(SharedPreferencesManager.getInstance().getAppLanguage());
        EspressoIdlingResource.increment();
        view.showProgressDialog();
        // observeOn moves the callbacks to the main thread while subscribeOn runs the request on
        // an IO thread; doOnTerminate releases the Espresso counter on both success and error.
        compositeDisposable.add(digitalRepository.getChatBotDetails(request).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnTerminate(() -> {
                    if (!EspressoIdlingResource.getIdlingResource().isIdleNow()) {
                        EspressoIdlingResource.decrement();
                    }
                })
                .subscribe(response -> {
                    view.hideProgressDialog();
                    if (response != null) {
                        if (checkLogoutErrorCode(response.getErrorCode())) {
                            return;
                        }
                        // TextUtils.isEmpty treats null and "" alike, so either counts as success,
                        // while a message such as "Invalid user" is passed to the view as the
                        // failure text.
                        if (TextUtils.isEmpty(response.getResponseMessage())) {
                            view.onLiveChatDetailsSuccess(response);
                        } else {
                            view.onLiveChatDetailsFailure(response.getResponseMessage());
                        }

                    } else
                        view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }, error -> {
                    // Errors from the stream never carry server text; the view gets its generic
                    // message instead.
                    view.hideProgressDialog();
                    view.onLiveChatDetailsFailure(view.getGenericErrorMessage());
                }));
    }

}
