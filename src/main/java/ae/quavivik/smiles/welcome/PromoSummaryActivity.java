/*
 * Shows the success summary for a claimed free promo offer, using the offer, image URL and
 * transaction number from the launching intent. onCreate stores those extras, binds the views and
 * only then runs initUI, which sets up the toolbar and calls fillDetails, so the extras and views
 * are ready before any text is set. The retryBtn button is relabelled to open the coupon and
 * passes the stored transaction number to VoucherActivity, while continueButton just closes the
 * screen.
 */
package ae.quavivik.smiles.welcome;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel;
import ae.quavivik.smiles.kt.presentation.couponsandvouchersdetails.VoucherActivity;
import ae.quavivik.smiles.util.ImageUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class PromoSummaryActivity extends BaseActivity {

    @BindView(R.id.maskImageView)
    ImageView maskImageView;
    @BindView(R.id.paymentResult)
    TextView paymentResult;
    @BindView(R.id.resultIcon)
    ImageView resultIcon;
    @BindView(R.id.summaryMessage)
    TextView summaryMessage;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.checkoutImageView)
    ImageView checkoutImageView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.costPTS)
    TextView costPTS;
    @BindView(R.id.costAED)
    TextView costAED;
    @BindView(R.id.AEDText)
    TextView AEDText;
    @BindView(R.id.PTSText)
    TextView PTSText;
    @BindView(R.id.continueButton)
    Button continueButton;

    /**
     * Offer parcelled under PROMO_OFFER_KEY; when it is null, the title, summary message and
     * subtitle keep whatever the layout gives them.
     */
    private OfferModel offerModel;
    private String transactionNum;
    private String offerListingImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_summary);
        offerModel = getIntent().getParcelableExtra("PROMO_OFFER_KEY");
        offerListingImageUrl = getIntent().getStringExtra("IMAGE_URL_KEY");
        // Null when the launcher did not put a transaction number.
        transactionNum = getIntent().getStringExtra("TRANSACTION_NUMBER");
        // Binding has to follow setContentView because the fields are looked up in the inflated
        // layout; initUI would otherwise touch unset fields.
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        initToolBar();
        setToolBarTitle(R.string.summary);
        hideBackButton();
        maskImageView.setBackgroundResource(R.drawable.summary_mask);
        fillDetails();
    }


    private void fillDetails() {
        // The price is shown as the free label alone, so the AED amount and both unit labels are
        // hidden.
        costPTS.setText(R.string.free);
        costAED.setVisibility(View.GONE);
        AEDText.setVisibility(View.GONE);
        PTSText.setVisibility(View.GONE);
        paymentResult.setText(R.string.welcome_gift);
        // The image is loaded only for a non-null, non-empty URL; otherwise checkoutImageView
        // keeps its layout content.
        if (offerListingImageUrl != null && !offerListingImageUrl.isEmpty()) {
            ImageUtil.loadImage(this, offerListingImageUrl, checkoutImageView);
        }
        if (offerModel != null && offerModel.getPartnerName() != null) {
            title.setText(offerModel.getPartnerName());
            // The partner name is substituted into the promo_summary_message format string.
            summaryMessage.setText(String.format(getString(R.string.promo_summary_message), offerModel.getPartnerName()));
        }
        if (offerModel != null && offerModel.getOfferTitle() != null) {
            subTitle.setText(offerModel.getOfferTitle());

        }
        // The button bound as retryBtn acts here as the see-coupon button; its click handler opens
        // the voucher.
        retryBtn.setText(getString(R.string.see_coupon));
        resultIcon.setBackgroundResource(R.drawable.success_image);
    }


    @OnClick(R.id.retryBtn)
    void onRetryBtnClick() {
        Intent intent = new Intent(PromoSummaryActivity.this, VoucherActivity.class);
        // The value is passed on unchanged, so VoucherActivity receives null when no transaction
        // number came in.
        intent.putExtra("TRANSACTION_NUMBER", transactionNum);
        startActivity(intent);
    }

    @OnClick(R.id.continueButton)
    void onContinueButtonClick() {
        finish();
    }

}
