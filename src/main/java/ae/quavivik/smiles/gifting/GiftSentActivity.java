/*
 * Shows the success screen after a voucher is sent as a gift, building on SummaryActivity's
 * sharing and event support. Title, redeem text and notification text come from the
 * SEND_VOUCHER_GIFT_RESPONSE parcel. The VOUCHER parcel drives share-button visibility, a "gift"
 * analytics event and the share flow. Sharing and event registration both describe the voucher
 * through the same six-entry additional-info list. Back, from the system or the toolbar, sets
 * RESULT_OK before finishing.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.core.models.vouchers.sendvouchergift.SendVoucherAsGiftResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.di.component.DaggerGiftSentComponent;
import ae.quavivik.smiles.gifting.di.module.GiftSentMvpModule;
import ae.quavivik.smiles.gifting.mvp.GiftSentContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftSentPresenter;
import ae.quavivik.smiles.playwin.SummaryActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class GiftSentActivity extends SummaryActivity implements GiftSentContract$View {

    @Inject
    GiftSentPresenter giftSentPresenter;
    @BindView(R.id.shareButton)
    Button shareButton;
    @BindView(R.id.textview_gift_notify_open)
    TextView textViewGiftNotifyOpen;
    @BindView(R.id.tv_gift_card_sent)
    TextView textViewGiftSentTitle;
    @BindView(R.id.redeemMessage)
    TextView textViewRedeemMessage;
    /**
     * Set only from the VOUCHER extra, and read by the share and event helpers.
     */
    private Voucher voucher;

    @Override
    public void logOut() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gift_sent);
        final AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        DaggerGiftSentComponent.builder()
                .giftSentMvpModule(new GiftSentMvpModule(this)).appComponent(appComponent)
                .build().injectGiftSentActivity(this);
        // Runs after injection, since the presenter field is null until then.
        // personalizationSource is the inherited value.
        giftSentPresenter.setPersonalizationSource(personalizationSource);
        ButterKnife.bind(this);

        initUI();
        // Registered after initUI. The enabled callback takes back presses so that
        // onBackButtonPressed sets the result.
        getOnBackPressedDispatcher().addCallback(this,onBackPressedCallback);
    }

    /**
     * Created enabled, so it intercepts back presses from the moment it is registered.
     */
    private final OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            onBackButtonPressed();
        }
    };


    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.success_);
        hideKeyBoard();


        // Response texts replace the layout text only when non-empty. An extra that is present but
        // holds a null parcel fails fast at requireNonNull.
        if (getIntent() != null && getIntent().hasExtra("SEND_VOUCHER_GIFT_RESPONSE")) {

            SendVoucherAsGiftResponse sendVoucherResponse = getIntent().getParcelableExtra("SEND_VOUCHER_GIFT_RESPONSE");
            Objects.requireNonNull(sendVoucherResponse);
            if (!StringUtils.isEmpty(sendVoucherResponse.getAppGiftingTitle()))
                textViewGiftSentTitle.setText(sendVoucherResponse.getAppGiftingTitle());
            if (!StringUtils.isEmpty(sendVoucherResponse.getAppGiftingDesc()))
                textViewRedeemMessage.setText(sendVoucherResponse.getAppGiftingDesc());
            if (!StringUtils.isEmpty(sendVoucherResponse.getAppGiftingNotification()))
                textViewGiftNotifyOpen.setText(sendVoucherResponse.getAppGiftingNotification());
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("VOUCHER")
                != null) {
            this.voucher = getIntent().getExtras().getParcelable("VOUCHER");
            if (voucher != null) {
                // Share is shown only when the voucher allows sharing and "share_voucher" is not
                // listed among the non-eligible features.
                shareButton.setVisibility(voucher.isVoucherSharingFlag()
                        && !SharedPreferencesManager.getInstance().checkNonEligibleFeatures("share_voucher")
                        ? View.VISIBLE : View.GONE);
                // Logs a "gift" event that includes offer_name only when the voucher has a name;
                // otherwise the bundle is empty.
                Bundle bundle = new Bundle();
                if (voucher.getVoucherName() != null) {
                    bundle.putString("offer_name", voucher.getVoucherName());
                }
                logEvent("gift", bundle);
            }

        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1030 trigger anything here, and only while gamification is
        // enabled.
        if (requestCode == 1030) {
            if (SharedPreferencesManager.getInstance().isGamificationEnabled())
                registerEvent();
        }
    }



    @OnClick
    void onShareButtonClick() {
        openShareActivity();
    }

    private void openShareActivity() {
        // The inherited fields giftType, estimatedSavings and transactionId are set before the
        // share call.
        giftType = "sent";

        if (this.voucher != null) {
            // Both images fall back to an empty string when null or empty.
            String partnerImage = "";
            if (this.voucher.getPartnerImage() != null && !this.voucher.getPartnerImage().isEmpty()) {
                partnerImage = this.voucher.getPartnerImage();
            }
            String offerImage = "";
            if (this.voucher.getOfferImage() != null && !this.voucher.getOfferImage().isEmpty()) {
                offerImage = this.voucher.getOfferImage();
            }

            estimatedSavings = voucher.getEstimatedSavings();
            transactionId = this.voucher.getTransactionId();
            if (this.voucher != null) {

                // "discount" is matched after trimming and ignoring case. Discount vouchers pass
                // true as the first argument and false as the ninth. Other vouchers pass true for
                // both when redeemed and false for both otherwise. Redeemed status also picks the
                // list's offerStatus. For example, type " Discount " with status "active" gives
                // true, false and offerStatus 2, while type "deal" with status "Redeemed" gives
                // true, true and offerStatus 3.
                if (this.voucher.getVoucherType() != null && this.voucher.getVoucherType().trim().equalsIgnoreCase("discount")) {
                    if (this.voucher.getVoucherStatus() != null && this.voucher.getVoucherStatus().equalsIgnoreCase("redeemed")) {
                        openShareActivityWithInt(true, this.voucher.getSharingBonus(),
                                this.voucher.getOfferId(), this.voucher.getVoucherType(),
                                this.voucher.getVoucherName(), this.voucher.getVoucherDescription(),
                                partnerImage, offerImage, false, getAdditionalInfoList(true));
                    } else {
                        openShareActivityWithInt(true, this.voucher.getSharingBonus(),
                                this.voucher.getOfferId(), this.voucher.getVoucherType(),
                                this.voucher.getVoucherName(), this.voucher.getVoucherDescription(),
                                partnerImage, offerImage, false, getAdditionalInfoList(false));
                    }
                } else {
                    if (this.voucher.getVoucherStatus() != null && this.voucher.getVoucherStatus().equalsIgnoreCase("redeemed")) {
                        openShareActivityWithInt(true, this.voucher.getSharingBonus(),
                                this.voucher.getOfferId(), this.voucher.getVoucherType(),
                                this.voucher.getVoucherName(), this.voucher.getVoucherDescription(),
                                partnerImage, offerImage, true, getAdditionalInfoList(true));
                    } else {
                        openShareActivityWithInt(false, this.voucher.getSharingBonus(),
                                this.voucher.getOfferId(), this.voucher.getVoucherType(),
                                this.voucher.getVoucherName(), this.voucher.getVoucherDescription(),
                                partnerImage, offerImage, false, getAdditionalInfoList(false));
                    }
                }
            }

        }
    }

    /**
     * Registers event type 8 with the info list built as redeemed, so offerStatus is "3".
     */
    @Override
    public void registerEvent() {
        RegisterEventRequest registerEventRequest = new RegisterEventRequest();
        registerEventRequest.setEventType(8);
        registerEventRequest.setAdditionalInfo(getAdditionalInfoList(true));
        giftSentPresenter.registerEvent(registerEventRequest);
    }

    /**
     * Forwards a caller-built request to the presenter unchanged.
     */
    @Override
    public void registerEvent(RegisterEventRequest registerEventRequest) {
        giftSentPresenter.registerEvent(registerEventRequest);
    }



    /**
     * Builds six name/value pairs in fixed order: categoryId, itemId, price, partnerName,
     * offerStatus and type. It reads voucher without a null check, so voucher must already be set
     * from the intent. offerStatus is "3" for redeemed and "2" otherwise.
     */
    private List<AdditionalInfo> getAdditionalInfoList(boolean isRedeemed) {
        List<AdditionalInfo> additionalInfoList = new ArrayList<>();
        AdditionalInfo addInfoCategoryId = new AdditionalInfo();
        addInfoCategoryId.setName("categoryId");
        addInfoCategoryId.setValue(String.valueOf(voucher.getCategoryId()));
        additionalInfoList.add(addInfoCategoryId);
        AdditionalInfo addInfoOfferId = new AdditionalInfo();
        addInfoOfferId.setName("itemId");
        addInfoOfferId.setValue(voucher.getOfferId());
        additionalInfoList.add(addInfoOfferId);
        AdditionalInfo addInfoPrice = new AdditionalInfo();
        addInfoPrice.setName("price");
        // price carries the estimated savings, and partnerName carries the voucher name.
        addInfoPrice.setValue(voucher.getEstimatedSavings());
        additionalInfoList.add(addInfoPrice);
        AdditionalInfo addInfoPartnerName = new AdditionalInfo();
        addInfoPartnerName.setName("partnerName");
        addInfoPartnerName.setValue(voucher.getVoucherName());
        additionalInfoList.add(addInfoPartnerName);
        AdditionalInfo addInfoOfferStatus = new AdditionalInfo();
        addInfoOfferStatus.setName("offerStatus");
        if (isRedeemed) {
            addInfoOfferStatus.setValue(String.valueOf(3));
        } else {
            addInfoOfferStatus.setValue(String.valueOf(2));
        }
        additionalInfoList.add(addInfoOfferStatus);
        AdditionalInfo addInfoType = new AdditionalInfo();
        addInfoType.setName("type");
        addInfoType.setValue(voucher.getVoucherType());
        additionalInfoList.add(addInfoType);
        return additionalInfoList;
    }


    @OnClick
    void onSendOtherGiftButtonClick() {
        // Opens the categories screen through the deep-link initializer, passing the integer
        // categoryId 9.
        Intent intent = DeepLinkInitializer.instance.getDeepLinkInitializerInterface().getCategoriesActivity(this);
        intent.putExtra("categoryId", 9);
        startActivity(intent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routes through the back dispatcher so the registered callback sets RESULT_OK and
            // finishes.
            getOnBackPressedDispatcher().onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the screen is destroyed.
        if (giftSentPresenter != null)
            giftSentPresenter.dispose();
    }

    /**
     * Both callbacks only defer to SummaryActivity.
     */
    @Override
    public void onRegisterEventSuccess() {
        super.onRegisterEventSuccess();
    }

    @Override
    public void onRegisterEventFailure(String message) {
        super.onRegisterEventFailure(message);
    }

    /**
     * Forwards the bonus-points request to the presenter.
     */
    @Override
    public void earnBonusPoints(EarnBonusPointsRequest earnBonusPointsRequest) {
        giftSentPresenter.earnBonusPoints(earnBonusPointsRequest);
    }

    private void onBackButtonPressed() {
        // The result is set before finish so the launching screen receives RESULT_OK. If finish
        // throws IllegalStateException, the trace is printed and finish is called once more.
        setResult(RESULT_OK);
        try {
            finish();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finish();
        }
    }
}
