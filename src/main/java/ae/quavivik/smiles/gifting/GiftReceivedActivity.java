/*
 * Shows a received gift voucher. It reads a voucher parcel and/or a gift id from the launching
 * intent and asks the presenter to fetch the gift, keyed by gift id or voucher code. It then fills
 * the screen from the response. Both content groups stay hidden until the response arrives. They
 * appear at once if the response says the animation was already played, otherwise when the Lottie
 * animation ends through the animator listener callbacks. The view-voucher button either closes
 * the screen or opens voucher details, and the presenter is disposed with the activity.
 */
package ae.quavivik.smiles.gifting;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.control.AppControlKt;
import ae.quavivik.smiles.core.models.vouchers.getvoucherslist.Voucher;
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftRequest;
import ae.quavivik.smiles.core.models.vouchers.viewvouchergift.ViewVoucherAsGiftResponse;
import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.gifting.di.component.DaggerGiftReceivedComponent;
import ae.quavivik.smiles.gifting.di.module.GiftReceivedActivityMvpModule;
import ae.quavivik.smiles.gifting.mvp.GiftReceivedContract$View;
import ae.quavivik.smiles.gifting.mvp.GiftReceivedPresenter;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.uiutils.StatusBarUtils;
import ae.quavivik.smiles.util.ImageUtil;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.TextViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class GiftReceivedActivity extends BaseActivity implements GiftReceivedContract$View, Animator.AnimatorListener {

    @BindView(R.id.button_send_gift)
    Button buttonViewVoucher;
    @BindView(R.id.textview_logo_info)
    TextView textViewLogoInfo;
    @BindView(R.id.textview_gift_sent_message)
    TextView textviewGiftSentMessage;
    @BindView(R.id.textview_send_number)
    TextView textViewSendNumber;
    @BindView(R.id.textview_sender_name)
    TextView textviewSenderName;
    @BindView(R.id.tv_gift_message)
    TextView textViewMessage;
    @Inject
    GiftReceivedPresenter giftReceivedPresenter;
    @BindView(R.id.group_received_gift)
    Group groupReceivedGift;
    @BindView(R.id.group_view)
    Group groupView;
    @BindView(R.id.imageViewBackground)
    ImageView imageViewBackground;
    @BindView(R.id.imageview_logo)
    ImageView imageViewLogo;
    @BindView(R.id.animation_view)
    LottieAnimationView mLottieAnimationView;
    /**
     * Voucher from the intent's VOUCHER extra. When absent, it is filled from the fetch response,
     * so an intent voucher takes precedence over the response's.
     */
    private Voucher voucher;

    /**
     * Gift id from the GIFT_ID extra. It stays null when the extra is missing or empty, which
     * switches the request to voucher-code lookup and changes what the view-voucher button does.
     */
    private String giftId;

    /**
     * Contract callbacks with empty bodies; this screen takes no action on them.
     */
    @Override
    public void logOut() {

    }

    @Override
    public void disableSwipeRefresh() {

    }

    @Override
    public void loadSwipeRefresh() {
    }

    @Override
    public void cancelSwipeRefresh() {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_gift_preview);
        final AppComponent appComponent = AppControlKt.appControl(this).getAppComponent();

        // Injection has to happen before initUI, because getVoucherGiftDetail at the end of initUI
        // calls the injected presenter.
        DaggerGiftReceivedComponent.builder()
                .giftReceivedActivityMvpModule(new GiftReceivedActivityMvpModule(this)).appComponent(appComponent)
                .build().injectGiftReceiveActivity(this);
        // Binding must follow setContentView so the annotated views exist, and precede initUI,
        // which touches them.
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getParcelable("VOUCHER")
                != null)
            this.voucher = getIntent().getExtras().getParcelable("VOUCHER");

        // An empty GIFT_ID string counts as no extra and leaves giftId null.
        if (getIntent() != null && getIntent().getExtras() != null && !TextUtils.isEmpty(getIntent().getExtras().getString("GIFT_ID")))
            giftId = getIntent().getExtras().getString("GIFT_ID");

        initUI();
    }

    private void initUI() {
        mLottieAnimationView.setAnimation(R.raw.gift_received_animation);
        // The listener is added before any playback, so that onAnimationEnd runs when the
        // animation started in onViewVoucherSuccess finishes.
        mLottieAnimationView.addAnimatorListener(this);
        initToolBar();
        setToolBarTitle(R.string.gift_preview);
        hideKeyBoard();
        buttonViewVoucher.setText(R.string.view_voucher);

        // Both groups start hidden, and only onViewVoucherSuccess or onAnimationEnd makes them
        // visible.
        groupView.setVisibility(View.GONE);
        groupReceivedGift.setVisibility(View.GONE);
        textViewMessage.setMovementMethod(new ScrollingMovementMethod());
        // Message text auto-sizes from 12 to 50 in steps of 1, with unit 2 being
        // TypedValue.COMPLEX_UNIT_SP. The scrolling movement method set above lets overflowing
        // text scroll.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textViewMessage, 12, 50, 1, 2);
        getVoucherGiftDetail();
    }

    private void getVoucherGiftDetail() {
        ViewVoucherAsGiftRequest voucherAsGiftRequest = new ViewVoucherAsGiftRequest();

        // A voucher is requested only on the gift-id path. For example, giftId "G1" sends gift id
        // G1 with voucherRequired true, while no giftId sends the voucher's code with
        // voucherRequired false.
        voucherAsGiftRequest.setVoucherRequired(!TextUtils.isEmpty(giftId));

        if (TextUtils.isEmpty(giftId)) {
            voucherAsGiftRequest.setVoucherCode(voucher.getVoucherCode());
        } else {
            voucherAsGiftRequest.setGiftId(giftId);
        }



        giftReceivedPresenter.viewVoucherAsGift(voucherAsGiftRequest);

    }


    /**
     * Wired to the view-voucher button by the binding class. Without a gift id, only a voucher
     * whose sub-status equals "received" (any case) opens details. Anything else, including a null
     * voucher, just closes the screen.
     */
    @OnClick
    public void onViewVoucherClick() {

        if ((TextUtils.isEmpty(giftId)) && (voucher == null || voucher.getSubVoucherStatus() == null || !voucher.getSubVoucherStatus().equalsIgnoreCase("received"))) {
            finish();
            return;
        }
        Intent intent = new Intent(this, VoucherActivity.class);
        // With a known voucher, details open on a one-item id list and code list at index 0. With
        // only a gift id, the extras carry just the finish flag.
        if (this.voucher != null) {
            final ArrayList<String> voucherIdsList = new ArrayList<>();
            voucherIdsList.add(voucher.getVoucherId());
            final ArrayList<String> voucherCodesList = new ArrayList<>();
            voucherCodesList.add(voucher.getVoucherCode());
            intent.putStringArrayListExtra("VOUCHER_IDS_LIST_KEY", voucherIdsList);
            intent.putStringArrayListExtra("VOUCHER_CODES_LIST_KEY", voucherCodesList);
            intent.putExtra("SELECTED_VOUCHER_INDEX_KEY", 0);
        }
        intent.putExtra("FINISH_ON_VIEW_MESSAGE", true);
        startActivity(intent);


    }

    @Override
    public void onViewVoucherSuccess(ViewVoucherAsGiftResponse viewVoucherAsGiftResponse) {
        // If the response reports the animation as already played, the content is shown directly.
        // Otherwise the animation plays and onAnimationEnd reveals the content.
        if (viewVoucherAsGiftResponse.isAnimationPlayed()) {
            mLottieAnimationView.setVisibility(View.GONE);
            groupView.setVisibility(View.VISIBLE);
            groupReceivedGift.setVisibility(View.VISIBLE);
        } else {
            mLottieAnimationView.setVisibility(View.VISIBLE);
            mLottieAnimationView.playAnimation();

        }
        CustomizeBackgroundUtil.setCustomizeBackground(this, viewVoucherAsGiftResponse.getBackgroundDetails(), imageViewBackground);
        try {
            // URL-decodes the gift message as UTF-8, so "Hi%20there%21" becomes "Hi there!" and
            // '+' becomes a space. On UnsupportedEncodingException the view keeps its previous
            // text.
            textViewMessage.setText(URLDecoder.decode(viewVoucherAsGiftResponse.getGiftMessage(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A voucher passed in the intent is kept; the response's voucher fills in only when none
        // was passed.
        if(this.voucher == null)
            this.voucher = viewVoucherAsGiftResponse.getVoucher();
        // Each text or image is set only when its value is non-empty, keeping the layout defaults
        // otherwise. Sender name and number are also skipped entirely when no voucher is known,
        // and both are trimmed.
        if (this.voucher != null) {
            if (!StringUtils.isEmpty(this.voucher.getPartnerImage()))
                ImageUtil.loadImage(this, this.voucher.getPartnerImage(), imageViewLogo);
            if (!StringUtils.isEmpty(this.voucher.getVoucherDescription()))
                textViewLogoInfo.setText((this.voucher.getVoucherDescription()));
            if (!StringUtils.isEmpty(viewVoucherAsGiftResponse.getSenderName()))
                textviewSenderName.setText(viewVoucherAsGiftResponse.getSenderName().trim());
            if (!StringUtils.isEmpty(viewVoucherAsGiftResponse.getSenderNumber()))
                textViewSendNumber.setText(viewVoucherAsGiftResponse.getSenderNumber().trim());
        }
    }

    @Override
    public void onViewVoucherFailure(String message) {
        // Shows the message through the base class's error dialog.
        showErrorDialog(message);

    }

    @Override
    public void onAnimationStart(final Animator animator) {

    }

    @Override
    public void onAnimationEnd(final Animator animator) {
        // Same reveal as the already-played branch of onViewVoucherSuccess.
        mLottieAnimationView.setVisibility(View.GONE);
        groupView.setVisibility(View.VISIBLE);
        groupReceivedGift.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(final Animator animator) {

    }

    @Override
    public void onAnimationRepeat(final Animator animator) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work when the screen is destroyed.
        if (giftReceivedPresenter != null)
            giftReceivedPresenter.dispose();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the base class still handles the item
        // afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPositive(@NonNull Dialog dialog, View view, @NonNull String name) {
        super.onPositive(dialog, view, name);
        // A positive button on a dialog named INTRO_ERROR_DIALOG (case-insensitive) closes the
        // screen after the base handling.
        if ("INTRO_ERROR_DIALOG".equalsIgnoreCase(name)) {
            finish();
        }
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Status bar and toolbar both get colorSecondary. The toolbar inherited from the base
        // class is checked for null first.
        StatusBarUtils.setStatusBarColor(this, R.color.colorSecondary);
        if (toolbar != null)
            toolbar.setBackgroundResource(R.color.colorSecondary);
    }
}
