/*
 * Runs the travel screen as the view side of a presenter. onCreate reads the requested section id,
 * binds the views, builds the travel component that injects travelPresenter, and asks it to load
 * the travel section. The presenter answers through the TravelContract.View callbacks. A loaded
 * section fills the header and list, requests the user's points and records a personalization
 * event, and the later points reply updates the adapter. Other callbacks send partner URLs to
 * deep-link handling, choose between web and native live chat, and confirm point conversions in a
 * dialog before the presenter runs them.
 */
package ae.quavivik.smiles.travel;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkHelper;
import ae.quavivik.smiles.core.deeplink.interfaces.DeepLinkInterface;
import ae.quavivik.smiles.core.models.home.registerpersonalizationevent.RegisterPersonalizationEventRequest;
import ae.quavivik.smiles.core.models.payment.paymentinfo.PaymentInfoResponse;
import ae.quavivik.smiles.core.models.settings.gettravelpartnerurl.GetTravelPartnerUrlResponse;
import ae.quavivik.smiles.core.models.settings.gettravelsection.GetTravelSectionResponse;
import ae.quavivik.smiles.core.models.settings.livechat.LiveChatResponse;
import ae.quavivik.smiles.customviews.CustomDialogModel;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.ixtatro.IxtaTroHelper;
import ae.quavivik.smiles.interfaces.OnPointsConversion;
import ae.quavivik.smiles.invitefriends.InviteFriendsActivity;
import ae.quavivik.smiles.livechat.LiveChatActivity;
import ae.quavivik.smiles.livechat.LiveChatWebViewActivity;
import ae.quavivik.smiles.login.WarningDialogFragment;
import ae.quavivik.smiles.travel.adapters.TravelAdapter;
import ae.quavivik.smiles.travel.di.component.DaggerTravelComponent;
import ae.quavivik.smiles.travel.di.component.TravelComponent;
import ae.quavivik.smiles.travel.di.module.TravelMvpModule;
import ae.quavivik.smiles.travel.mvp.TravelContract;
import ae.quavivik.smiles.travel.mvp.TravelPresenter;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;

public class TravelActivity extends BaseActivity implements DeepLinkInterface, TravelContract.View, OnPointsConversion {

    @Inject
    TravelPresenter travelPresenter;

    /**
     * Built in onCreate from the app-wide component plus a TravelMvpModule that wraps this
     * activity.
     */
    TravelComponent travelComponent;

    /**
     * Comes from the SECTION_ID extra, or is -1 when that extra is absent. It picks the section
     * for the personalization event and serves as the event's offer id.
     */
    private int sectionId;

    @BindView(R.id.img_partner)
    ImageView imageView;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.travelRecycler)
    RecyclerView travelRecycler;

    /**
     * Created only when a loaded section list is non-empty. Otherwise it stays null and points
     * updates are skipped.
     */
    private TravelAdapter travelAdapter;

    @Override
    public void showLoading() {
        // Shows only the spinner and hides the header and list until hideLoading reverses all
        // three visibilities.
        progressBar.setVisibility(View.VISIBLE);
        appBarLayout.setVisibility(View.GONE);
        travelRecycler.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
        appBarLayout.setVisibility(View.VISIBLE);
        travelRecycler.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel);
        sectionId = getIntent().getIntExtra("SECTION_ID", -1);

        // Must follow setContentView, because the bound ids belong to the activity_travel layout.
        ButterKnife.bind(this);

        initUI();

        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // Injection must finish before travelPresenter is used below; until then the field is
        // null.
        travelComponent = DaggerTravelComponent.builder()
                .travelMvpModule(new TravelMvpModule(this))
                .appComponent(appComponent)
                .build();
        travelComponent.injectTravelActivity(this);

        // Starts the flow that ends in onGetTravelSectionSuccess or onGetTravelSectionFailure.
        travelPresenter.loadTravelSection();

        AdjustHelper.trackEvent("ADJUST_EVENT_TOKEN");
    }


    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.travel);
    }

    private void openLiveChatActivity() {
        Intent intent = new Intent(this, LiveChatActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // travelPresenter is null if onCreate never reached injection.
        if (travelPresenter != null)
            travelPresenter.dispose();
    }

    @Override
    public void getTravelPartnerUrl(int partnerId) {
        // The reply arrives in onGetTravelPartnerUrlSuccess or onGetTravelPartnerUrlFailure.
        travelPresenter.loadTravelPartnerUrl(partnerId);
    }

    @Override
    public void convertPoints(String etihadMembershipNumber, long etihadMiles, long accountBalance) {
        // Asks for confirmation first. The negative button only dismisses, while the positive one
        // dismisses and then has the presenter convert using the same three values.
        FragmentManager manager = getSupportFragmentManager();
        WarningDialogFragment dialogFragment = WarningDialogFragment.newInstance();
        dialogFragment.onNegative(v -> dialogFragment.dismissAllowingStateLoss());
        dialogFragment.onPositive(v -> {
            dialogFragment.dismissAllowingStateLoss();
            travelPresenter.convertLoyaltyToEtihadPoints(etihadMembershipNumber, etihadMiles, accountBalance);
        });
        dialogFragment.setPositiveText(getString(R.string.convert));
        dialogFragment.hideTitle();
        // Arguments go in as miles, then balance, then membership number, so the placeholders in
        // redeemEtihadConfirmMessage must accept them in that order and type.
        dialogFragment.setMessage(String.format(getString(R.string.redeemEtihadConfirmMessage), etihadMiles, accountBalance, etihadMembershipNumber));
        // The dialog is skipped once the activity is finishing or destroyed. A show after state
        // has been saved throws IllegalStateException, which is caught and logged.
        if (!isDestroyed() && !isFinishing()) {
            try {
                dialogFragment.show(manager, dialogFragment.getClass().getSimpleName());
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initIxtaTro(Context context, DeepLinkInterface deepLinkHelper, boolean trackingEnabledForper, String gender, String dateOfBirth, String region, String CBDUrlString, boolean showClearAllDataButton) {
        // Forwards every argument unchanged to IxtaTroHelper.
        IxtaTroHelper.Companion.initIxtaTro(context, deepLinkHelper, trackingEnabledForper, gender, dateOfBirth, region, CBDUrlString, showClearAllDataButton);
    }

    @Override
    public void onGetTravelSectionSuccess(GetTravelSectionResponse travelSectionResponse) {
        // Points are requested before the adapter exists, and onGetPaymentInfoSuccess applies them
        // only if an adapter gets created below.
        travelPresenter.loadUserAvailablePoints();
        // A null or empty header field leaves the layout's existing text or image in place.
        if (travelSectionResponse.getMainTitle() != null && !travelSectionResponse.getMainTitle().isEmpty()) {
            title.setText(travelSectionResponse.getMainTitle());
        }
        if (travelSectionResponse.getMainSubTitle() != null && !travelSectionResponse.getMainSubTitle().isEmpty()) {
            subTitle.setText(travelSectionResponse.getMainSubTitle());
        }
        if (travelSectionResponse.getMainImage() != null && !travelSectionResponse.getMainImage().isEmpty()) {
            ImageUtil.loadImage(this, travelSectionResponse.getMainImage(), imageView);
        }
        // With no sections, no adapter is built and no personalization event is sent.
        if (travelSectionResponse.getSections() != null && !travelSectionResponse.getSections().isEmpty()) {
            travelAdapter = new TravelAdapter(this, travelSectionResponse.getSections());
            travelAdapter.setPersonalizationSourcee(personalizationSource);
            travelRecycler.setLayoutManager(new LinearLayoutManager(this));
            travelRecycler.setAdapter(travelAdapter);
            travelAdapter.expandAllParents();
            // For a positive sectionId, the first section whose id matches sends an event carrying
            // its first data value. For example, sectionId 3 over sections with ids 1 and 3 stops
            // at index 1. If no section matches, no event is sent. A sectionId of zero or below,
            // including the -1 default, sends one event with no value.
            if (sectionId > 0) {
                for (int i = 0; i < travelSectionResponse.getSections().size(); i++) {
                    if (sectionId == travelSectionResponse.getSections().get(i).getSectionId()) {
                        if (travelSectionResponse.getSections().get(i).getSectionData() != null && !travelSectionResponse.getSections().get(i).getSectionData().isEmpty())
                            registerPersonalizationEvent(travelSectionResponse.getSections().get(i).getSectionData().get(0).getValue());
                        else
                            registerPersonalizationEvent(null);
                        break;
                    }
                }
            } else registerPersonalizationEvent(null);
        }
    }

    /**
     * Builds and sends one online_travel_section event carrying the stored account type and the
     * activity's personalizationSource.
     */
    private void registerPersonalizationEvent(String value) {
        RegisterPersonalizationEventRequest request = new RegisterPersonalizationEventRequest();
        request.setEventName("online_travel_section");
        request.setAccountType(SharedPreferencesManager.getInstance().getAccountType());
        // The offer id is left out only for the -1 default, so a sectionId of 0 is sent as "0".
        if (sectionId != -1) request.setOfferId(String.valueOf(sectionId));
        // A null or empty value leaves the URL scheme unset.
        if (value != null && !value.isEmpty()) request.setUrlScheme(value);
        request.setSource(personalizationSource);
        travelPresenter.registerPersonalizationEvent(request);
    }

    @Override
    public void registerIxtaTroPersonalizationEvent(RegisterPersonalizationEventRequest registerPersonalizationEventRequest) {
        // Passes the request to the presenter unchanged.
        travelPresenter.registerPersonalizationEvent(registerPersonalizationEventRequest);
    }

    @Override
    public void onGetTravelSectionFailure(String errorMessage) {
        showErrorDialog(errorMessage);
    }

    @Override
    public void getUserCBDDetails() {

    }

    @Override
    public void verifyUserEmail(String emailHash, String token) {

    }

    @Override
    public void onGetTravelPartnerUrlSuccess(GetTravelPartnerUrlResponse travelPartnerUrlResponse) {
        // A non-empty URL goes to the deep-link handler, with this activity as both the context
        // and the DeepLinkInterface. Otherwise InviteFriendsActivity opens.
        if (travelPartnerUrlResponse.getUrl() != null && !travelPartnerUrlResponse.getUrl().isEmpty()) {
            DeepLinkHelper.handleURLSchema(travelPartnerUrlResponse.getUrl(), this, this, false, personalizationSource, null);
        } else {
            Intent intent = new Intent(this, InviteFriendsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onGetTravelPartnerUrlFailure(String errorMessage) {

    }

    @Override
    public void onLiveChatDetailsSuccess(LiveChatResponse output, String liveChatTypeKey) {
        // A chatbot URL selects the web chat screen, which receives the whole response and the
        // type key as extras. Without one, the native LiveChatActivity opens.
        if (output.getChatbotUrl() != null && !output.getChatbotUrl().isEmpty()) {
            Intent intent = new Intent(this, LiveChatWebViewActivity.class);
            intent.putExtra("LIVE_CHAT_OUTPUT_KEY", output);
            intent.putExtra("LIVE_CHAT_TYPE", liveChatTypeKey);
            startActivity(intent);
        } else {
            openLiveChatActivity();
        }
    }

    @Override
    public void onLiveChatDetailsFailure(String errorMessage) {
        // On failure the native chat screen opens instead of an error being shown.
        openLiveChatActivity();
    }

    @Override
    public void getLiveChatDetails(String liveChatTypeKey) {
        travelPresenter.getLiveChatDetails(liveChatTypeKey);
    }

    @Override
    public void onGetPaymentInfoSuccess(PaymentInfoResponse paymentInfoResponse) {
        if (travelAdapter != null) {
            // The points are cast to long before the adapter stores them, and notifyDataSetChanged
            // rebinds every row.
            travelAdapter.setUserAvailablePoints((long) paymentInfoResponse.getUserAvailablePoints());
            travelAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onGetPaymentInfoFailure(String errorMessage) {

    }

    @Override
    public void logOut() {

    }

    @Override
    public void logFirebaseEvent(String event, Bundle params) {
        logEvent(event, params);
    }

    @Override
    public void markNotificationRead(String key) {
        // Base handling runs first, and then the presenter gets the same key.
        super.markNotificationRead(key);

        travelPresenter.markNotificationRead(key);
    }

    @Override
    public void loadSwipeRefresh() {

    }

    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void onConvertPointsFailure(String errorMessage) {
        // A null or empty message shows nothing.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            showErrorDialog(errorMessage);
        }
    }

    @Override
    public void onConvertPointsSuccess(String errorMessage) {
        // The parameter carries the success text. When it is present, it is shown in a dialog that
        // has no negative button.
        if (errorMessage != null && !errorMessage.isEmpty()) {
            CustomDialogModel customDialogModel = new CustomDialogModel(this);
            customDialogModel.hideTitle();
            customDialogModel.setMessage(errorMessage);
            customDialogModel.setHideNegativeButton(true);
            customDialogModel.setType("SUCCESSFULLY_UPDATED_DIALOG");
            customDialogModel.show();
        }
        // Points are reloaded whether or not a message was shown, so the adapter gets the new
        // balance through onGetPaymentInfoSuccess.
        travelPresenter.loadUserAvailablePoints();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen. The item is still passed to the superclass,
        // and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
