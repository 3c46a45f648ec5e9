/*
 * Shows the answer entries for one FAQ item as a vertical list, loaded by a presenter from an id
 * passed in the launching intent. onCreate builds a Dagger component on top of the app-wide
 * component, injects the presenter, binds views with ButterKnife and only then runs initUI, which
 * reads the intent extras and asks the presenter to load. Load results come back through
 * onGetFAQDetailsSuccess and onGetFAQDetailsFailure, which swap between the list and an empty
 * layout. Pull-to-refresh reloads the same id. The other callbacks pass live chat, travel partner
 * URL, notification and personalization requests to the presenter, and send their results on to
 * chat screens or the deep link helper.
 */
package ae.quavivik.smiles.helpandsupport;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.settings.getfaqdetails.GetFAQDetailsResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.ixtatro.IxtaTroHelper;
import ae.quavivik.smiles.helpandsupport.adapters.FAQDetailsAdapter;
import ae.quavivik.smiles.helpandsupport.di.component.DaggerFAQDetailsActivityComponent;
import ae.quavivik.smiles.helpandsupport.di.component.FAQDetailsActivityComponent;
import ae.quavivik.smiles.helpandsupport.di.module.FAQDetailsActivityMvpModule;
import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityContract$View;
import ae.quavivik.smiles.helpandsupport.mvp.FAQDetailsActivityPresenter;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

public class FAQDetailsActivity extends BaseActivity implements FAQDetailsActivityContract$View,
        DeepLinkInterface {


    /**
     * Null until injectFAQDetailsActivity runs in onCreate, so it must not be used before that
     * call.
     */
    @Inject
    FAQDetailsActivityPresenter faqDetailsActivityPresenter;
    @BindView(R.id.faq_details_recycler)
    RecyclerView faqDetailsRecycler;
    @BindView(R.id.empty_layout)
    View emptyLayout;
    FAQDetailsActivityComponent faqDetailsActivityComponent;
    /**
     * FAQ id read from the intent extra, or -1 when the extra is absent; only positive values ever
     * trigger a load, both at start and on refresh.
     */
    private int faqId;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers an activity that is destroyed before injection ran in onCreate.
        if (faqDetailsActivityPresenter != null) {
            faqDetailsActivityPresenter.dispose();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq_details);
        // Order matters: the presenter must be injected before setPersonalizationSource is called
        // on it, and views must be bound before initUI touches faqDetailsRecycler.
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();
        faqDetailsActivityComponent = DaggerFAQDetailsActivityComponent.builder().
                fAQDetailsActivityMvpModule(new FAQDetailsActivityMvpModule(this)).appComponent(appComponent).build();
        faqDetailsActivityComponent.injectFAQDetailsActivity(this);
        // personalizationSource is not declared in this class, so it comes from BaseActivity; the
        // adapter later receives the same value.
        faqDetailsActivityPresenter.setPersonalizationSource(personalizationSource);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();

        if (getIntent() != null) {
            // A missing title extra falls back to the generic FAQ string resource.
            String title = getIntent().getStringExtra("KEY_FAQ_TITLE");
            if (title != null)
                setToolBarTitle(title);
            else
                setToolBarTitle(getString(R.string.faq));
            // For example, a missing extra gives -1 and an id of 0 gives 0; neither loads
            // anything, and the list keeps its laid-out state.
            faqId = getIntent().getIntExtra("KEY_FAQ_ID", -1);
            if(faqId > 0)
                faqDetailsActivityPresenter.loadFAQDetails(faqId);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        faqDetailsRecycler.setLayoutManager(layoutManager);
        // refreshLayout belongs to the base class and is null-checked because a layout may not
        // provide one; each refresh reuses the faqId stored above.
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> {
                if(faqId > 0)
                    faqDetailsActivityPresenter.loadFAQDetails(faqId);
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the item is still passed on to the base
        // implementation.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    private void openLiveChatActivity() {
        Intent intent = new Intent(this, LiveChatActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLiveChatDetailsFailure(String msg) {
        // Any failure to fetch chat details falls back to the native chat screen.
        openLiveChatActivity();
    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse response, String liveChatType) {
        // A non-empty chatbot URL opens the web view chat with the whole response and the chat
        // type as extras; a null or empty URL opens the native chat screen.
        if (response.getChatbotUrl() != null && !response.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(this, LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", response);
            intent.putExtra("LIVE_CHAT_TYPE", liveChatType);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    @Override
    public void getLiveChatDetails(String liveChatType) {
        // onLiveChatDetailsSuccess and onLiveChatDetailsFailure are the view callbacks for the
        // outcome of this request.
        faqDetailsActivityPresenter.getLiveChatDetails(liveChatType);
    }

    @Override
    public void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse getTravelPartnerUrlResponse) {
        String url = getTravelPartnerUrlResponse.getUrl();
        // A null or empty URL is ignored; otherwise this activity serves as both the context and
        // the DeepLinkInterface for the deep link helper.
        if (url != null && !url.isEmpty()) {
            DeepLinkHelper.handleURLSchema(url, this, this, false, personalizationSource, null);
        }
    }

    @Override
    public void onGetTravelPartnerUrlFailure(String errorMsg) {

    }

    @Override
    public void getTravelPartnerUrl(int faqId) {
        // The parameter shadows the field, so the id passed in is used, not the one from the
        // intent.
        faqDetailsActivityPresenter.loadTravelPartnerUrl(faqId);
    }

    @Override
    public void loadSwipeRefresh() {
        super.loadSwipeRefresh();
    }

    @Override
    public void cancelSwipeRefresh() {
        super.cancelSwipeRefresh();
    }

    @Override
    public void disableSwipeRefresh() {
        throw null;
    }

    @Override
    public void onGetFAQDetailsSuccess(GetFAQDetailsResponse getFAQDetailsResponse) {
        // A null or empty details list is handled like a failure, so the empty layout is shown and
        // the list is hidden.
        if(getFAQDetailsResponse.getFaqDetails() == null || getFAQDetailsResponse.getFaqDetails().isEmpty()) {
            onGetFAQDetailsFailure(getGenericErrorMessage());
            return;
        }
        // Each successful load, including one after a refresh, builds a new adapter that replaces
        // the earlier one.
        FAQDetailsAdapter faqDetailsAdapter = new FAQDetailsAdapter(getFAQDetailsResponse.getFaqDetails(), this);
        faqDetailsAdapter.setPersonalizationSource(personalizationSource);
        faqDetailsAdapter.notifyDataSetChanged();
        faqDetailsRecycler.setAdapter(faqDetailsAdapter);
        emptyLayout.setVisibility(View.GONE);
        faqDetailsRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetFAQDetailsFailure(String errorMsg) {
        // Only the visibility of the list and the empty layout changes here.
        faqDetailsRecycler.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void logFirebaseEvent(String eventName, Bundle params) {
        super.logEvent(eventName, params);
    }

    @Override
    public void markNotificationRead(String notificationId) {
        // Base class handling runs first, then the presenter is told about the same notification
        // id.
        super.markNotificationRead(notificationId);
        faqDetailsActivityPresenter.markNotificationRead(notificationId);
    }

    @Override
    public void logOut() {

    }

    @Override
    public void initIxtaTro(Context context, DeepLinkInterface deepLinkInterface, boolean shouldOpenHomeScreen, String city, String language, String url, String ixtaTroShopingSourceApiKey, boolean hasUserSelectedUnServiceableCountry) {
        // All arguments go unchanged to the helper's companion object.
        IxtaTroHelper.Companion.initIxtaTro(context, deepLinkInterface, shouldOpenHomeScreen, city, language, url, ixtaTroShopingSourceApiKey, hasUserSelectedUnServiceableCountry);
    }

    @Override
    public void registerIxtaTroPersonalizationEvent(RegisterPersonalizationEventRequest requestObject) {
        // Personalization requests raised through the IxtaTro flow are recorded by this screen's
        // presenter.
        faqDetailsActivityPresenter.registerPersonalizationEvent(requestObject);
    }

    @Override
    public void verifyUserEmail(String url, String email) {

    }

    @Override
    public void getUserCBDDetails() {

    }
}
