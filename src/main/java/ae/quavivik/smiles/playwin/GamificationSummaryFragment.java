/*
 * Fragment form of the share-and-register flow. openShareActivity records the shared item and
 * starts ShareActivity with request code 130, onActivityResult turns a successful result into a
 * RegisterEventRequest for the registerEvent hook, and onRegisterEventSuccess calls
 * eventRegistered and shows a success dialog. There are two openShareActivity overloads: the text
 * one carries a bonus string and a puzzle status, the numeric one a bonus number and a reward
 * type, and isNumber records which one ran so the dialog matches. The item fields are saved in
 * onSaveInstanceState and read back in onCreate, and the dialogs check that the fragment is
 * attached before showing.
 */
package ae.quavivik.smiles.playwin;

import ae.quavivik.smiles.R;
import ae.quavivik.smiles.base.BaseActivity;
import ae.quavivik.smiles.base.BaseFragment;
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager;
import ae.quavivik.smiles.core.models.gamification.registerevent.RegisterEventRequest;
import ae.quavivik.smiles.core.models.offerlisting.offerdetails.AdditionalInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class GamificationSummaryFragment extends BaseFragment {
    protected String achievementId;
    private String itemId;
    private String itemType;
    private List<AdditionalInfo> params;
    private int sharingBonus;
    private String sharingBonusString;
    private String shareRewardsType;
    private int status = -1;
    private boolean isNumber = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading these back in onCreate sets the fields again by the time a share result reaches
        // the recreated fragment. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            itemId = savedInstanceState.getString("gs_itemId");
            itemType = savedInstanceState.getString("gs_itemType");
            // The defaults match the field initialisers: status -1 and isNumber false when a key
            // is absent.
            status = savedInstanceState.getInt("gs_status", -1);
            isNumber = savedInstanceState.getBoolean("gs_isNumber", false);
            sharingBonus = savedInstanceState.getInt("gs_sharingBonus");
            sharingBonusString = savedInstanceState.getString("gs_sharingBonusString");
            shareRewardsType = savedInstanceState.getString("gs_shareRewardsType");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every state field except params and achievementId is saved.
        outState.putString("gs_itemId", itemId);
        outState.putString("gs_itemType", itemType);
        outState.putInt("gs_status", status);
        outState.putBoolean("gs_isNumber", isNumber);
        outState.putInt("gs_sharingBonus", sharingBonus);
        outState.putString("gs_sharingBonusString", sharingBonusString);
        outState.putString("gs_shareRewardsType", shareRewardsType);
    }

    /**
     * Empty hook: subclasses send the request and report back through onRegisterEventSuccess or
     * onRegisterEventFailure.
     */
    protected void registerEvent(RegisterEventRequest registerEventRequest) {
    }

    public void eventRegistered(String itemType) {

    }

    /**
     * Entry order is itemId, params, shareType, achievementId, then status. Example: an offer
     * shared with shareType -1 and no achievement gives event type 8 with only the itemId entry
     * plus any params.
     */
    private void onRegisterEvent(int shareType) {
        RegisterEventRequest registerEventRequest = new RegisterEventRequest();
        List<AdditionalInfo> additionalInfoList = new ArrayList<>();
        AdditionalInfo itemIdInfo = new AdditionalInfo();
        itemIdInfo.setName("itemId");
        itemIdInfo.setValue(itemId);
        additionalInfoList.add(itemIdInfo);
        // itemType has to be set first; unknown or differently cased types leave the event type
        // unset.
        switch (itemType) {
            case "notification":
                registerEventRequest.setEventType(6);
                break;
            case "offer":
                registerEventRequest.setEventType(8);
                break;
            case "special raffle":
                registerEventRequest.setEventType(5);
                break;
            case "puzzle":
                registerEventRequest.setEventType(3);
                break;
            case "badge":
                registerEventRequest.setEventType(1);
                break;
        }
        if (params != null && params.size() > 0)
            additionalInfoList.addAll(params);
        // -1 means ShareActivity returned no shareType.
        if (shareType != -1) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("shareType");
            achievementInfo.setValue(String.valueOf(shareType));
            additionalInfoList.add(achievementInfo);
        }
        if (achievementId != null && !achievementId.isEmpty()) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("achievementId");
            achievementInfo.setValue(String.valueOf(achievementId));
            additionalInfoList.add(achievementInfo);
        }
        // status is -1 after the numeric overload, so those events carry no status entry.
        if (itemType.equalsIgnoreCase("puzzle") && status != -1) {
            AdditionalInfo achievementInfo = new AdditionalInfo();
            achievementInfo.setName("status");
            achievementInfo.setValue(String.valueOf(status));
            additionalInfoList.add(achievementInfo);
        }
        registerEventRequest.setAdditionalInfo(additionalInfoList);
        registerEvent(registerEventRequest);
    }

    public void onRegisterEventSuccess() {
        // eventRegistered runs before the dialog appears.
        eventRegistered(itemType);
        showShareSuccessDialog();
    }

    public void onRegisterEventFailure(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The constant is read from Activity because a fragment does not inherit it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Must stay equal to the request code used in both openShareActivity overloads.
                case 130:
                    int shareType = data.getIntExtra("shareType", -1);
                    // With gamification disabled, a successful share is neither registered nor
                    // confirmed by the dialog.
                    if (SharedPreferencesManager.getInstance().isGamificationEnabled()) {
                        onRegisterEvent(shareType);
                    }
                    break;
            }
        }
    }

    /**
     * Numeric overload. isNumber=true makes the success dialog show sharingBonus with shareType.
     * status is reset, so a puzzle status from an earlier call to the other overload is not sent.
     */
    public void openShareActivity(boolean showAlignedMessage, int offerShareRewards, String shareType, String shareMsg, String itemID, String itemType, String shareImage, boolean isRedeemFlag) {
        sharingBonus = offerShareRewards;
        this.itemId = itemID;
        this.itemType = itemType;
        isNumber = true;
        this.status = -1;
        shareRewardsType = shareType;
        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("SHOW_SAVED_FLAG", showAlignedMessage);
        // The bonus goes in as an int here, while the text overload puts a String under the same
        // key; IS_BONUS_NUMBER marks the int form, so a reader of SHARING_BONUS_KEY has to match
        // the type.
        intent.putExtra("SHARING_BONUS_KEY", offerShareRewards);
        intent.putExtra("REDEEM_FLAG_KEY", isRedeemFlag);
        // Unlike the text overload, the share message comes from the caller rather than from a
        // fixed string resource.
        intent.putExtra("IMAGE_URL_KEY", shareImage);
        intent.putExtra("TRANSACTION_ID_KEY", itemID);
        intent.putExtra("OFFER_TYPE_KEY", itemType);
        intent.putExtra("SHARE_MESSAGE_KEY", shareMsg);
        intent.putExtra("SHARE_REWARDS_TYPE", shareType);
        intent.putExtra("GAMIFICATIN_FLAG", true);
        intent.putExtra("IS_BONUS_NUMBER", true);
        startActivityForResult(intent, 130);
    }

    public void showShareSuccessDialog() {
        // The child manager ties the dialog to this fragment's lifecycle rather than the
        // activity's.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        if (isNumber) {
            ShareSuccessDialogFragment shareSuccessDialogFragment = ShareSuccessDialogFragment.newInstanceWithNumber(sharingBonus,
                    shareRewardsType, true);
            shareSuccessDialogFragment.onPositive(v -> {
                shareSuccessDialogFragment.dismissAllowingStateLoss();
                if (!SharedPreferencesManager.getInstance().isRateDone()) {
                    SharedPreferencesManager.getInstance().setLaunchCount(2);
                    // Checked again inside the click because the fragment may be detached while
                    // the dialog is open. The host must be a BaseActivity for this cast.
                    if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                        ((BaseActivity) getActivity()).rateApp();
                }
            });
            // The back press and outside taps do not dismiss it.
            shareSuccessDialogFragment.setCancelable(false);
            // Skips showing when the fragment is detached or the host is going away, when
            // getActivity may be null.
            if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                shareSuccessDialogFragment.show(supportFragmentManager, shareSuccessDialogFragment.getClass().getSimpleName());
        } else {
            ShareSuccessDialogFragment shareSuccessDialogFragment = ShareSuccessDialogFragment.newInstance(sharingBonusString);
            shareSuccessDialogFragment.onPositive(v -> {
                shareSuccessDialogFragment.dismissAllowingStateLoss();
                if (!SharedPreferencesManager.getInstance().isRateDone()) {
                    SharedPreferencesManager.getInstance().setLaunchCount(2);
                    if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                        ((BaseActivity) getActivity()).rateApp();
                }
            });
            shareSuccessDialogFragment.setCancelable(false);
            if (isAdded() && getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing())
                shareSuccessDialogFragment.show(supportFragmentManager, shareSuccessDialogFragment.getClass().getSimpleName());
        }
    }

    /**
     * Text overload: clears the numeric fields so the dialog shows sharingBonusString, and keeps
     * puzzleStatus for puzzle events.
     */
    public void openShareActivity(boolean showAlignedMessage, String offerShareRewards, String itemID, String itemType, String shareMessage, boolean isRedeemFlag, int puzzleStatus) {
        this.sharingBonusString = offerShareRewards;
        this.itemId = itemID;
        this.itemType = itemType;
        this.status = puzzleStatus;
        isNumber = false;
        shareRewardsType = null;

        Intent intent = new Intent(getActivity(), ShareActivity.class);
        intent.putExtra("SHOW_SAVED_FLAG", showAlignedMessage);
        intent.putExtra("SHARING_BONUS_KEY", offerShareRewards);
        intent.putExtra("REDEEM_FLAG_KEY", isRedeemFlag);
        // shareMessage is sent under IMAGE_URL_KEY, while the share message extra is always the
        // fixed string resource.
        intent.putExtra("IMAGE_URL_KEY", shareMessage);
        intent.putExtra("TRANSACTION_ID_KEY", itemID);
        intent.putExtra("OFFER_TYPE_KEY", itemType);
        intent.putExtra("SHARE_MESSAGE_KEY", getString(R.string.share_your_victory_and_get_rewarded));
        intent.putExtra("GAMIFICATIN_FLAG", true);
        // Started from the fragment, so the result comes back to this fragment's onActivityResult.
        startActivityForResult(intent, 130);
    }

}
