/*
 * Runs four network requests for the search screen using the repository and subscription container
 * inherited from the base presenter. Each follows the same shape: build a request from stored
 * preferences or arguments, raise the Espresso idling counter, run the call on the io scheduler,
 * deliver on the main thread, lower the counter when it terminates, and route the outcome to a
 * success or failure callback on the view. The travel partner URL and live chat calls first
 * require a stored msisdn, auth token and device id, and otherwise do nothing. dispose ends all
 * running calls together and should come last, because a disposed container disposes anything
 * added afterwards at once.
 */
package ae.quavivik.smiles.search.mvp;

import ae.quavivik.smiles.base.BaseActivityPresenter;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.cbd.getusercbddetails.UserCBDDetailsRequest;
import ae.quavivik.smiles.core.models.search.getsearchtags.GetSearchTagsRequest;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlRequest;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatRequest;
import ae.quavivik.smiles.data.DigitalRepository;
import ae.quavivik.smiles.util.EspressoIdlingResource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SearchTagsPresenter extends BaseActivityPresenter {

    /**
     * The view is kept under its specific contract type as well as being passed to the base class,
     * so the callbacks of this contract can be called without a cast.
     */
    private final SearchTagsContract$View view;

    public SearchTagsPresenter(DigitalRepository digitalRepository,
                               SearchTagsContract$View view) {
        super(digitalRepository, view);
        this.view = view;
    }

    /**
     * compositeDisposable and digitalRepository are not declared here and come from
     * BaseActivityPresenter. After this call any later load subscribes and is disposed
     * immediately, so no callbacks arrive.
     */
    public void dispose() {
        if (this.compositeDisposable != null)
            this.compositeDisposable.dispose();
    }

    /**
     * communication to get search tags  WS
     */
    public void loadSearchTags() {
        GetSearchTagsRequest getSearchTagsRequest = new GetSearchTagsRequest();
        // The request carries only the msisdn read from shared preferences at call time, so it
        // uses whichever number is stored when the load starts.
        getSearchTagsRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());

        //Espresso testing
        EspressoIdlingResource.increment();
        // doOnTerminate fires on success or error but not on disposal, so a request disposed
        // mid-flight does not reach the decrement below.
        this.compositeDisposable
                .add(this.digitalRepository.getSearchTags(getSearchTagsRequest)
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribeOn(Schedulers.io())
                                           .doOnTerminate(() -> {
                                               //Espresso testing
                                               if (!EspressoIdlingResource.getIdlingResource()
                                                                          .isIdleNow()) {
                                                   // The decrement is issued only while the idling
                                                   // resource reports busy.
                                                   EspressoIdlingResource.decrement();
                                               }
                                           })
                                           .subscribe(getSearchTagsResponse -> {
                                                          if (getSearchTagsResponse != null) {
                                                              // A null responseMessage is the success signal; any
                                                              // non-null message, even an empty one, is forwarded
                                                              // as the failure text.
                                                              if (getSearchTagsResponse.getResponseMessage() == null) {
                                                                  this.view.onGetSearchTagsSuccess(getSearchTagsResponse);
                                                              } else {
                                                                  this.view.onGetSearchTagsFailure(getSearchTagsResponse.getResponseMessage());
                                                              }
                                                          } else {
                                                              // A null body is treated like a transport error and
                                                              // gets the view's generic message.
                                                              this.view.onGetSearchTagsFailure(this.view.getGenericErrorMessage());
                                                          }
                                                      },
                                                      throwable -> {
                                                          // The throwable is dropped, and the view shows only
                                                          // its generic error message.
                                                          this.view.onGetSearchTagsFailure(this.view.getGenericErrorMessage());
                                                      }));
    }

    /**
     * WS to get UserCBDDetails
     */
    public void loadUserCBDDetails() {
        UserCBDDetailsRequest userCBDDetailsRequest = new UserCBDDetailsRequest();
        // Both the msisdn and the app language come from shared preferences, so the details are
        // requested in the language stored at call time.
        userCBDDetailsRequest.setMsisdn(
                SharedPreferencesManager.getInstance().getMsisdn());
        userCBDDetailsRequest.setLang(
                SharedPreferencesManager.getInstance().getAppLanguage());

        //Espresso testing
        EspressoIdlingResource.increment();

        this.compositeDisposable
                .add(this.digitalRepository.getUserCBDDetails(userCBDDetailsRequest)
                                           .observeOn(AndroidSchedulers.mainThread())
                                           .subscribeOn(Schedulers.io())
                                           .doOnTerminate(() -> {
                                               //Espresso testing
                                               if (!EspressoIdlingResource.getIdlingResource()
                                                                          .isIdleNow()) {
                                                   EspressoIdlingResource.decrement();
                                               }
                                           })
                                           .subscribe(getUserCBDDetailsResponse -> {
                                                          if (getUserCBDDetailsResponse != null) {
                                                              // The same rule applies as for search tags: a null
                                                              // message means success, and otherwise the server's
                                                              // message is passed to the failure callback as is.
                                                              if (getUserCBDDetailsResponse.getResponseMessage() == null) {
                                                                  this.view.onGetUserCBDDetailsSuccess(getUserCBDDetailsResponse);
                                                              } else {
                                                                  this.view.onGetUserCBDDetailsFailure(getUserCBDDetailsResponse.getResponseMessage());
                                                              }
                                                          } else {
                                                              this.view.onGetUserCBDDetailsFailure(this.view.getGenericErrorMessage());
                                                          }
                                                      },
                                                      throwable -> {
                                                          // Network or parsing errors end here with the
                                                          // generic message and no detail from the throwable.
                                                          this.view
                                                                  .onGetUserCBDDetailsFailure(this.view.getGenericErrorMessage());
                                                      }));
    }

    /**
     * WS to get TravelPartnerUrl
     */
    public void loadTravelPartnerUrl(int urlType) {
        // Both msisdn and auth token must be non-empty strings. If either is empty, the method
        // returns without a callback, a request or an idling increment.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            // A missing device id also ends the call silently, after the msisdn and token checks
            // have passed.
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

            GetTravelPartnerUrlRequest getTravelPartnerUrlRequest = new GetTravelPartnerUrlRequest();
            // urlType is passed through unchanged; its meaning is decided by the server and the
            // caller.
            getTravelPartnerUrlRequest.setUrlType(urlType);
            getTravelPartnerUrlRequest.setMsisdn(SharedPreferencesManager.getInstance().getMsisdn());

            //Espresso testing
            EspressoIdlingResource.increment();
            this.compositeDisposable
                    .add(this.digitalRepository.getTravelPartnerUrl(getTravelPartnerUrlRequest)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .doOnTerminate(() -> {
                                                   //Espresso testing
                                                   if (!EspressoIdlingResource.getIdlingResource()
                                                                              .isIdleNow()) {
                                                       EspressoIdlingResource.decrement();
                                                   }
                                               })
                                               .subscribe(getTravelPartnerUrlResponse -> {
                                                              if (getTravelPartnerUrlResponse != null) {
                                                                  // The logout check runs before the message check, so
                                                                  // a response it accepts is dropped with no view
                                                                  // callback. In this class it always returns false,
                                                                  // so only a subclass override can make this branch
                                                                  // return early.
                                                                  if (checkLogoutErrorCode(getTravelPartnerUrlResponse.getErrorCode()))
                                                                      return;

                                                                  // Success again means a null responseMessage; a
                                                                  // non-null message goes to
                                                                  // onGetTravelPartnerUrlFailure verbatim.
                                                                  if (getTravelPartnerUrlResponse.getResponseMessage() == null) {
                                                                      this.view.onGetTravelPartnerUrlSuccess(getTravelPartnerUrlResponse);
                                                                  } else {
                                                                      this.view.onGetTravelPartnerUrlFailure(getTravelPartnerUrlResponse.getResponseMessage());
                                                                  }
                                                              } else {
                                                                  this.view.onGetTravelPartnerUrlFailure(this.view.getGenericErrorMessage());
                                                              }
                                                          },
                                                          throwable -> this.view.onGetTravelPartnerUrlFailure(this.view.getGenericErrorMessage())));
        }
    }

    /**
     * WS to get LiveChatDetails
     */
    public void getLiveChatDetails(String type) {
        // The live chat request runs only for a user with a stored msisdn and auth token;
        // otherwise nothing happens and no dialog appears.
        if (!SharedPreferencesManager.getInstance().getMsisdn().isEmpty() &&
                !SharedPreferencesManager.getInstance().getAuthToken().isEmpty()) {
            // An empty device id returns before the progress dialog is shown, so no dialog is left
            // open.
            if (SharedPreferencesManager.getInstance().getDeviceId().isEmpty()) return;

            LiveChatRequest chatRequest = new LiveChatRequest();
            // Only the chatbot type goes into the request; no msisdn or language is set here.
            chatRequest.setChatbotType(type);

            //Espresso testing
            EspressoIdlingResource.increment();
            // The dialog is shown before subscribing and hidden first thing in both the success
            // and error handlers.
            this.view.showProgressDialog();
            this.compositeDisposable
                    .add(this.digitalRepository.getChatBotDetails(chatRequest)
                                               .observeOn(AndroidSchedulers.mainThread())
                                               .subscribeOn(Schedulers.io())
                                               .doOnTerminate(() -> {
                                                   //Espresso testing
                                                   if (!EspressoIdlingResource.getIdlingResource()
                                                                              .isIdleNow()) {
                                                       EspressoIdlingResource.decrement();
                                                   }
                                               })
                                               .subscribe(liveChatResponse -> {
                                                              this.view.hideProgressDialog();
                                                              // Unlike the other loads, a non-null server message
                                                              // is not forwarded: a null body and a body with a
                                                              // message both produce the generic error text.
                                                              if (liveChatResponse != null
                                                                      && liveChatResponse.getResponseMessage() == null) {
                                                                  // The original type argument is handed back with the
                                                                  // response so the view can act on the chat it asked
                                                                  // for.
                                                                  this.view.onLiveChatDetailsSuccess(liveChatResponse, type);
                                                              } else {
                                                                  this.view.onLiveChatDetailsFailure(this.view.getGenericErrorMessage());
                                                              }
                                                          },
                                                          throwable -> {
                                                              // The dialog is closed before reporting the failure,
                                                              // so the view sees no open progress dialog when it
                                                              // handles the error.
                                                              this.view.hideProgressDialog();
                                                              this.view.onLiveChatDetailsFailure(this.view.getGenericErrorMessage());
                                                          }));
        }
    }

    /**
     * Returns false for every input, including null, so callers here never treat a response as a
     * logout; the method is public and can be overridden to change that.
     */
    public boolean checkLogoutErrorCode(String errorCode) {
        return false;
    }
}
