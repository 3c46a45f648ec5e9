/*
 * Base activity for the offer summary flow that offers a share, runs the share screen and then
 * reports the result. showShareWithBonus stores the bonus, transaction and offer data in fields
 * and shows a share prompt; the prompt's positive button opens ShareActivity with request code
 * 130. onActivityResult logs the share, then either requests bonus points through earnBonusPoints,
 * whose answer arrives in onEarnBonusPointsSuccess, or goes straight to showShareSuccessDialog.
 * earnBonusPoints and registerEvent(RegisterEventRequest) do nothing here and are protected so
 * that a subclass can send the requests.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.analytics.adjust.AdjustHelper;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.OfferDetailsResponse;
import ae.quavivik.smiles.core.models.payment.earnbonuspoints.EarnBonusPointsRequest;
import ae.quavivik.smiles.playwin.mvp.SummaryContract;
import ae.quavivik.smiles.wishlist.UpdateWishListActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class SummaryActivity extends UpdateWishListActivity implements SummaryContract.View {

    /**
     * Read by onActivityResult when it builds the bonus request.
     */
    protected String transactionId;
    protected String estimatedSavings;
    protected String giftType;
    /**
     * Extra event data; registerEvent appends the share type to this same list.
     */
    private List<AdditionalInfo> params;
    /**
     * Bonus for the current share. It is reset to 0 when the bonus is refused, so the success
     * dialog hides its points section.
     */
    private int sharingBonusNumber;
    private String offerId;
    private String offerType;
    /**
     * Stays -1 until a share result carries a shareType extra.
     */
    private int shareTypeClassLevel = -1;

    public void onRegisterEventSuccess() {
        // Do nothing
    }

    public void onRegisterEventFailure(String failureResponse) {
        // Do nothing
    }

    @Override
    public void onEarnBonusPointsSuccess(int responseCode) {
        // Codes 2 and -1 still show the dialog, but with a zero bonus; any other code shows
        // nothing.
        switch (responseCode) {
            case 1:
                showShareSuccessDialog();
                break;
            case 2:
                sharingBonusNumber = 0;
                showShareSuccessDialog();
                break;
            case -1:
                sharingBonusNumber = 0;
                showShareSuccessDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEarnBonusPointsFailure(String message) {
        // Do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 130 matches the request code used in openShareActivityWithInt; any other result is only
        // passed on to super.
        if (resultCode == RESULT_OK && requestCode == 130) {
            if (data != null && data.getExtras() != null && !data.getExtras().isEmpty()) {
                if (data.getExtras().containsKey("shareType")) {
                    // The previous value is kept when the extra is absent.
                    shareTypeClassLevel = data.getExtras().getInt("shareType");
                }
            }
            if (offerId != null && !offerId.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putString("offer_id", offerId);
                // 85 selects the name ending in _success_sharing_FB; any other value, including
                // -1, logs the name ending in _success_sharing_TW.
                logEvent(offerId + "_" + (85 == shareTypeClassLevel ? "success_sharing_FB" : "success_sharing_TW"), bundle);
            }
            // With no bonus the dialog is shown at once; otherwise it waits for
            // onEarnBonusPointsSuccess.
            if (sharingBonusNumber > 0) {
                final EarnBonusPointsRequest earnBonusPointsRequest = new EarnBonusPointsRequest();
                earnBonusPointsRequest.setPoints(sharingBonusNumber);
                earnBonusPointsRequest.setTransactionId(transactionId);
                earnBonusPoints(earnBonusPointsRequest);
            } else {
                showShareSuccessDialog();
            }
        }
    }

    /**
     * Does nothing here, so after a positive bonus no success dialog follows unless a subclass
     * sends the request and reports back.
     */
    protected void earnBonusPoints(EarnBonusPointsRequest earnBonusPointsRequest){
        // Do nothing
    }

    protected void registerEvent(RegisterEventRequest registerEventRequest){
        // Do nothing
    }

    /**
     * Saves the bonus and params so that onActivityResult and registerEvent can use them later,
     * then starts ShareActivity for a result.
     */
    public void openShareActivityWithInt(boolean showSavedFlag, int sharingBonus, String transactionId, String offerType,
                                         String partnerNameKey, String redemptionUrl, String imageUrl, String benefitKey, boolean redeemFlag, List<AdditionalInfo> param) {
        sharingBonusNumber = sharingBonus;
        params = param;
        Intent intent = new Intent(this, ShareActivity.class);
        intent.putExtra("SHOW_SAVED_FLAG", showSavedFlag);
        intent.putExtra(ShareDialogFragment.SHARING_BONUS_KEY_NUMBER, sharingBonus);
        intent.putExtra("REDEEM_FLAG_KEY", redeemFlag);
        intent.putExtra("IMAGE_URL_KEY", imageUrl);
        intent.putExtra("TRANSACTION_ID_KEY", transactionId);
        intent.putExtra("OFFER_TYPE_KEY", offerType);
        intent.putExtra("IS_BONUS_NUMBER", true);
        intent.putExtra("PARTNER_NAME", partnerNameKey);
        // A null gift type is sent as an empty string.
        intent.putExtra("GIFT_TYPE_KEY", giftType==null?"":giftType);

        startActivityForResult(intent, 130);
    }

    public void showShareSuccessDialog() {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        // The gamification flag is always false here, so the visibility of smilesPintsTxt follows
        // only the bonus branches of the dialog.
        final ShareSuccessDialogFragment shareDialogFragment = ShareSuccessDialogFragment.newInstanceWithNumber(sharingBonusNumber, false);
        // The listener is set before show, as the fragment requires, because it attaches the
        // listener when it creates its view.
        shareDialogFragment.onPositive(view -> {
            shareDialogFragment.dismissAllowingStateLoss();
            // The rating prompt runs only while the rating has not been done.
            if (!SharedPreferencesManager.getInstance().isRateDone()) {
                SharedPreferencesManager.getInstance().setLaunchCount(2);
                rateApp();
            }
        });
        shareDialogFragment.setCancelable(false);
        // Showing is skipped on a destroyed or finishing activity, but the event below is still
        // registered.
        if (!isDestroyed() && !isFinishing()) {
            shareDialogFragment.show(fragmentManager, shareDialogFragment.getClass().getSimpleName());
        }
        if (SharedPreferencesManager.getInstance().isGamificationEnabled()) {
            registerEvent();
        }
    }

    public void showShareWithBonus(boolean showSavedFlag, int sharingBonus, String transactionId, String offerId, String offerType,
                                   String partnerNameKey, String redemptionUrl, String imageUrl, String benefitKey, boolean redeemFlag, List<AdditionalInfo> param) {
        sharingBonusNumber = sharingBonus;
        this.transactionId = transactionId;
        this.offerId = offerId;
        this.offerType = offerType;
        params = param;
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final ShareDialogFragment shareDialogFragment;
        // Estimated savings are passed only when the saved section is to be shown.
        if (showSavedFlag)
            shareDialogFragment = ShareDialogFragment.newInstanceWitNumber(showSavedFlag, sharingBonusNumber, redeemFlag, estimatedSavings);
        else
            shareDialogFragment = ShareDialogFragment.newInstanceWitNumber(showSavedFlag, sharingBonusNumber, redeemFlag);
        shareDialogFragment.onNegative(view -> {
            shareDialogFragment.dismissAllowingStateLoss();
            if(!SharedPreferencesManager.getInstance().isRateDone()) {
                SharedPreferencesManager.getInstance().setLaunchCount(2);
                rateApp();
            }
        });
        shareDialogFragment.onPositive(view -> {
            shareDialogFragment.dismissAllowingStateLoss();
            // Reuses the stored params, so the share screen gets the same list this method
            // received.
            openShareActivityWithInt(showSavedFlag, sharingBonus, offerId, offerType, partnerNameKey, redemptionUrl, imageUrl, benefitKey, redeemFlag, params);
        });
        shareDialogFragment.setCancelable(false);
        if (!isDestroyed() && !isFinishing()) {
            shareDialogFragment.show(fragmentManager, shareDialogFragment.getClass().getSimpleName());
        }
    }

    protected void trackOffersSummaryAdjustEvents(OfferDetailsResponse offer) {
        // Category 9 can send two events when the offer type matches; categories without a case,
        // such as 2 or 10, send none.
        switch (offer.getListingCategoryId()) {
            case 1:
                AdjustHelper.trackEvent("hme7fb");
                break;
            case 3:
                AdjustHelper.trackEvent("1nxx56");
                break;
            case 4:
                AdjustHelper.trackEvent("toboo2");
                break;
            case 5:
                AdjustHelper.trackEvent("i6uii9");
                break;
            case 6:
                AdjustHelper.trackEvent("eg1w8s");
                break;
            case 7:
                AdjustHelper.trackEvent("2ukk1x");
                break;
            case 8:
                AdjustHelper.trackEvent("uidehr");
                break;
            case 9:
                AdjustHelper.trackEvent("72l93l");
                if (offer.getOfferType() != null) {
                    // Trimming and lowercasing let a value like " Voucher " match the voucher
                    // case; other types add no second event.
                    switch (offer.getOfferType().trim().toLowerCase()) {
                        case "etisalat bundle":
                        case "discount":
                            AdjustHelper.trackEvent("sklvcr");
                            break;
                        case "voucher":
                        case "deal voucher":
                            AdjustHelper.trackEvent("rudsi4");
                            break;
                    }
                }
                break;
            case 11:
                AdjustHelper.trackEvent("dnvuel");
                break;
            case 12:
                AdjustHelper.trackEvent("20ex9v");
                break;
        }
    }

    public void registerEvent() {
        final RegisterEventRequest registerEventRequest = new RegisterEventRequest();
        registerEventRequest.setEventType(8);

        // Tells Twitter and Facebook shares apart.
        final AdditionalInfo additionalInfo = new AdditionalInfo();
        additionalInfo.setName("shareType");
        // Sends "-1" when no share type came back from the share screen.
        additionalInfo.setValue(shareTypeClassLevel+"");
        // Creates the list on first use; each call appends one more shareType entry to the shared
        // params list.
        if (params == null) {
            params = new ArrayList<>();
        }
        params.add(additionalInfo);
        registerEventRequest.setAdditionalInfo(params);

        registerEvent(registerEventRequest);
    }

}
