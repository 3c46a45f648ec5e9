/*
 * Shows a gift preview and sends the gift. onCreate injects the presenter, binds the views, copies
 * the voucher, background, message, recipient and date from the intent extras into fields, and
 * renders them. The send button packs those fields into a SendVoucherAsGiftRequest for the
 * presenter. On success the response is stored, a gamification event may be registered, and the
 * Lottie animation plays. The animation listener hides the preview while it runs; when it ends it
 * opens GiftSentActivity for a result, and an OK result from there closes this screen with OK as
 * well.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.core.models.vouchers.giftcustomisebackground.BackgroundDetailsItem;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftRequest;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.di.component.DaggerGiftPreviewComponent;
import ae.quavivik.smiles.gifting.di.module.GiftPreviewActivityMvpModule;
import ae.quavivik.smiles.gifting.mvp.GiftPreviewContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftPreviewPresenter;
import ae.quavivik.smiles.playwin.SummaryActivity;
import ae.quavivik.smiles.uiutils.StatusBarUtils;
import ae.quavivik.smiles.util.ImageUtil;
import ae.quavivik.smiles.utils.DateValidator;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Activity that shows gift preview after selecting a voucher to gift to a recipient
 */
public class GiftPreviewActivity extends SummaryActivity implements GiftPreviewContract$View, Animator.AnimatorListener {

    /**
     * These view fields stay null until ButterKnife.bind in onCreate fills them.
     */
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;
    @BindView(R.id.tv_gift_message)
    TextView textViewMessage;
    @BindView(R.id.imageview_logo)
    ImageView imageViewLogo;
    @BindView(R.id.textview_logo_info)
    TextView textViewLogoInfo;
    @BindView(R.id.textview_voucher_delivery_date)
    TextView textViewVoucherDeliveryDate;
    @BindView(R.id.textview_voucher_expires_date)
    TextView textViewVoucherExpiresDate;
    @BindView(R.id.group_preview_gift)
    Group groupPreviewGift;
    @BindView(R.id.group_view)
    Group groupView;
    @BindView(R.id.animation_view)
    LottieAnimationView animationSentGift;

    @Inject
    GiftPreviewPresenter giftPreviewPresenter;

    /**
     * Empty rather than null, so that setText and URLEncoder.encode still get a value when no
     * GIFT_MESSAGE extra was passed.
     */
    private String giftMessage = "";
    /**
     * Only onSendVoucherSuccess sets this, and onAnimationEnd opens the sent screen only when it
     * is non-null.
     */
    private SendVoucherAsGiftResponse sendVoucherAsGiftResponse;
    private Voucher voucher;
    private BackgroundDetailsItem giftCustomizationBackgroundItem;
    /**
     * The country id and mobile number are stored separately and joined only when the request is
     * built.
     */
    private String selectedCountryId;
    private String mobileNumberText;
    /**
     * Raw string from the intent: initUI formats it for display, but the request sends it
     * unchanged.
     */
    private String deliveryDate;


    /**
     * Must run after ButterKnife.bind and after the extras are read, because it uses the bound
     * views and those fields.
     */
    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.gift_preview);
        hideKeyBoard();

        // The listener is registered before any animation can play, so the start and end callbacks
        // are always in place.
        animationSentGift.addAnimatorListener(this);
        groupPreviewGift.setVisibility(View.VISIBLE);

        textViewMessage.setMovementMethod(new ScrollingMovementMethod());

        // Message text is auto-sized uniformly from 12sp to 50sp in 1sp steps, and text that still
        // overflows at 12sp scrolls because of the movement method above.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textViewMessage, 12, 50, 1, TypedValue.COMPLEX_UNIT_SP);
        //The user selected a Customise Gift for the recipient
        if (giftCustomizationBackgroundItem != null)
            CustomizeBackgroundUtil.setCustomizeBackground(this, giftCustomizationBackgroundItem, imageViewBackground);
        textViewMessage.setText(giftMessage);


        // Without a voucher extra, the logo, description and both dates keep whatever the layout
        // shows.
        if (voucher != null) {

            if (!StringUtils.isEmpty(voucher.getPartnerImage()))
                ImageUtil.loadImage(this, voucher.getPartnerImage(), imageViewLogo);


            textViewLogoInfo.setText(voucher.getVoucherDescription());
            // Each date is shown only when non-empty, formatted by DateValidator for the app
            // language stored in shared preferences.
            if (StringUtils.isNotEmpty(deliveryDate))
                textViewVoucherDeliveryDate.setText(DateValidator.getInstance().getVocuherGiftDate(deliveryDate, SharedPreferencesManager.getInstance().getAppLanguage()));

            if (StringUtils.isNotEmpty(voucher.getExpiryDate()))
                textViewVoucherExpiresDate.setText(DateValidator.getInstance().getVocuherGiftDate(voucher.getExpiryDate(), SharedPreferencesManager.getInstance().getAppLanguage()));
        }
    }

    /**
     * Sent gift animation listener method that is triggered when animation starts
     */
    @Override
    public void onAnimationStart(Animator animator) {
        StatusBarUtils.setStatusBarColor(this, R.color.lightGreyTwo);

        // Both groups are hidden while the animation covers the screen; nothing in this activity
        // makes them visible again.
        groupPreviewGift.setVisibility(View.GONE);
        groupView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    /**
     * Sent gift animation listener method that is triggered when animation ends
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        // With a null response nothing is opened, and only the status bar colour is reset.
        if (sendVoucherAsGiftResponse != null) {
            Intent intent = new Intent(this, GiftSentActivity.class);
            intent.putExtra("SEND_VOUCHER_GIFT_RESPONSE", sendVoucherAsGiftResponse);
            intent.putExtra("VOUCHER", voucher);
            // onActivityResult matches request code 1234 to close this screen once the sent screen
            // returns OK.
            startActivityForResult(intent, 1234);
        }
        //set color to default
        StatusBarUtils.setStatusBarColor(this, R.color.colorSecondary);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_preview);
        AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // Injection must come before the next line, because giftPreviewPresenter stays null until
        // the component fills it.
        DaggerGiftPreviewComponent.builder()
                .giftPreviewActivityMvpModule(new GiftPreviewActivityMvpModule(this))
                .appComponent(appComponent)
                .build()
                .injectGiftPreviewActivity(this);

        giftPreviewPresenter.setPersonalizationSource(personalizationSource);
        // Binding must come before initUI, since every view field is null until this call.
        ButterKnife.bind(this);

        // Each extra is copied only when present, so a missing one leaves its field at the initial
        // value: an empty message, and null for everything else.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("VOUCHER") != null) {
            voucher = getIntent().getExtras().getParcelable("VOUCHER");
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("CUSTOMIZED_BACKGROUND") != null) {
            giftCustomizationBackgroundItem = getIntent().getExtras().getParcelable("CUSTOMIZED_BACKGROUND");
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("GIFT_MESSAGE") != null) {
            giftMessage = getIntent().getExtras().getString("GIFT_MESSAGE");
        }

        if (getIntent() != null && getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID") != null) {
            selectedCountryId = getIntent().getStringExtra("KEY_SELECTED_COUNTRY_ID");
        }

        if (getIntent() != null && getIntent().getStringExtra("KEY_MOBILE_NUMBER") != null) {
            mobileNumberText = getIntent().getStringExtra("KEY_MOBILE_NUMBER");
        }

        if (getIntent() != null && getIntent().getSerializableExtra("KEY_DELIVERY_DATE") != null) {
            deliveryDate = getIntent().getStringExtra("KEY_DELIVERY_DATE");
        }

        // Runs after all extras are read, because initUI renders the fields set above.
        initUI();
        // The callback is tied to this activity's lifecycle, so it is removed automatically when
        // the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // This screen uses dark grey for both the status bar and the toolbar, and the toolbar is
        // null-checked before use.
        StatusBarUtils.setStatusBarColor(this, R.color.darkGrey);
        if (toolbar != null)
            toolbar.setBackgroundResource(R.color.darkGrey);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (giftPreviewPresenter != null) {
            giftPreviewPresenter.dispose();
        }
    }

    @Override
    public void onSendVoucherSuccess(SendVoucherAsGiftResponse sendVoucherAsGiftResponse) {
        // Stored before the animation starts so that onAnimationEnd can pass it to
        // GiftSentActivity.
        this.sendVoucherAsGiftResponse = sendVoucherAsGiftResponse;

        // The event is sent only when the gamification flag is on, and onRegisterEvent also skips
        // it when there is no voucher.
        if (SharedPreferencesManager.getInstance().isGamificationEnabled())
            onRegisterEvent();


        // Playing the animation hands control to the listener callbacks, which hide the preview
        // and then move to the sent screen.
        animationSentGift.setVisibility(View.VISIBLE);
        animationSentGift.playAnimation();
    }

    /**
     * Builds a request with event type 2 and nine name/value pairs, passes it to the presenter,
     * and does nothing without a voucher. Each pair takes its value from a voucher field, except
     * shareType, which is fixed at 85; categoryId is converted with String.valueOf.
     */
    private void onRegisterEvent() {
        if (voucher != null) {
            RegisterEventRequest registerEventRequest = new RegisterEventRequest();
            registerEventRequest.setEventType(2);
            ArrayList<AdditionalInfo> additionalInfoArrayList = new ArrayList<>();
            AdditionalInfo additionalInfo;
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("itemId");
            additionalInfo.setValue(voucher.getOfferId());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("shareType");
            additionalInfo.setValue(String.valueOf(85));
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("categoryId");
            additionalInfo.setValue(String.valueOf(voucher.getCategoryId()));
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("price");
            additionalInfo.setValue(voucher.getVoucherValue());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("partnerName");
            additionalInfo.setValue(voucher.getVoucherName());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("initialPrice");
            additionalInfo.setValue(voucher.getInitialPrice());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("dirhamAmount");
            additionalInfo.setValue(voucher.getDirhamAmount());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("pointsAmount");
            additionalInfo.setValue(voucher.getPointsAmount());
            additionalInfoArrayList.add(additionalInfo);
            additionalInfo = new AdditionalInfo();
            additionalInfo.setName("type");
            additionalInfo.setValue(voucher.getVoucherType());
            additionalInfoArrayList.add(additionalInfo);
            registerEventRequest.setAdditionalInfo(additionalInfoArrayList);
            giftPreviewPresenter.registerEvent(registerEventRequest);
        }
    }

    @Override
    public void onSendVoucherFailure(String errorMessage) {
        // Only an error dialog appears; the fields are kept, so the send button can be tapped
        // again.
        showErrorDialog(errorMessage);
    }

    /**
     * OnClick Listener method for send gift button
     */
    @OnClick
    public void onSendGiftClick() {
        // Fields that are null or empty are simply not set on the request, so it carries only what
        // the intent supplied.
        SendVoucherAsGiftRequest sendVoucherAsGiftRequest = new SendVoucherAsGiftRequest();
        try {
            // The message is form-URL-encoded as UTF-8, so "Hi there!" is sent as "Hi+there%21".
            // UTF-8 is a required charset on every Java platform.
            sendVoucherAsGiftRequest.setGiftMessage(URLEncoder.encode(giftMessage, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (deliveryDate != null) {
            sendVoucherAsGiftRequest.setGiftDate(deliveryDate);
        }
        if (voucher != null) {
            sendVoucherAsGiftRequest.setVoucherCode(voucher.getVoucherCode());
            sendVoucherAsGiftRequest.setVoucherId(voucher.getVoucherId());
        }
        if (giftCustomizationBackgroundItem != null) {
            sendVoucherAsGiftRequest.setBackgroundId(giftCustomizationBackgroundItem.getBackgroundId());
            sendVoucherAsGiftRequest.setBackgroundImg(giftCustomizationBackgroundItem.getBackgroundImage());
        }
        // Both parts must be non-empty, and they are joined with no separator: "971" and
        // "12345678" give "97112345678".
        if (!org.apache.commons.lang3.StringUtils.isEmpty(selectedCountryId) && !org.apache.commons.lang3.StringUtils.isEmpty(mobileNumberText)) {
            sendVoucherAsGiftRequest.setRecipientNumber(selectedCountryId + mobileNumberText);
        }
        // The recipient name and email are read from the intent at send time instead of being
        // copied in onCreate.
        if (getIntent().hasExtra("RECIPIENT_NAME")) {
            sendVoucherAsGiftRequest.setRecipientName(getIntent().getStringExtra("RECIPIENT_NAME"));
        }
        if (getIntent().hasExtra("RECIPIENTS_EMAIL")) {
            sendVoucherAsGiftRequest.setRecipientsEmail(getIntent().getStringExtra("RECIPIENTS_EMAIL"));
        }

        // The result arrives later through onSendVoucherSuccess or onSendVoucherFailure.
        giftPreviewPresenter.sendVoucherAsGift(sendVoucherAsGiftRequest);
    }

    @Override
    public void earnBonusPoints(EarnBonusPointsRequest earnBonusPointsRequest) {
        giftPreviewPresenter.earnBonusPoints(earnBonusPointsRequest);
    }

    @Override
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        giftPreviewPresenter.registerEvent(registerEventRequest);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code 1234 closes this screen and passes RESULT_OK to its
        // caller; any other result leaves this activity open with the preview hidden.
        if (resultCode == Activity.RESULT_OK && requestCode == 1234) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void logOut() {

    }

    /**
     * handle clicks on toolbar buttons
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Home is sent through the dispatcher so it obeys the same rule as the system back
                // button; super is still called afterwards.
                getOnBackPressedDispatcher().onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The callback is enabled from the start, so back presses go to onBackButtonPressed instead of
     * the default handling.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };

    /**
     * Handle back button
     */
    private void onBackButtonPressed() {
        // Back is ignored while the sent-gift animation plays, so the user cannot leave before
        // onAnimationEnd opens the sent screen.
        if (animationSentGift.isAnimating())
            return;

        finish();
    }
}
